/*
 * The constructor inflates the picker layout into a full-screen translucent Dialog and wires three
 * clicks: cancel closes, confirm closes and reports the wheel's index, and a tap on the outer
 * container closes only when cancelable. The setters only store values; show() copies them onto
 * the NumberPicker each time, so changes take effect on the next show.
 */
package com.welmeza.timepickerviewlib.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.welmeza.timepickerviewlib.R;

import java.util.List;

/**
 * Bottom picker over a dimmed window with one wheel of options and cancel / confirm. Each item
 * shows its toString(). The list given to setPicker is read again on every show(), so the caller
 * may refill it after setting it.
 */
public class OptionsPickerView<T> {

    private final Dialog dialog;
    private final NumberPicker wvOption1;
    private List<T> optionsItems;
    /**
     * Preferred index to show, clamped into the list's range when show() runs.
     */
    private int option1;
    private boolean cyclic;
    private boolean cancelable;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.base_pickerview_layout, null);
        ViewGroup contentContainer = root.findViewById(R.id.content_container);
        inflater.inflate(R.layout.pickerview_options, contentContainer);
        wvOption1 = root.findViewById(R.id.options1);
        root.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Nothing is reported for a missing or empty list, whose wheel holds only one
                // blank label.
                if (optionsSelectListener != null && optionsItems != null && !optionsItems.isEmpty()) {
                    // The wheel's range starts at 0, so its value is the list index; the second
                    // and third values are 0 since there is only one wheel.
                    optionsSelectListener.onOptionsSelect(wvOption1.getValue(), 0, 0);
                }
            }
        });
        root.findViewById(R.id.outmost_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        // The dialog starts not cancelable, so neither the back key nor an outside tap closes it
        // until setCancelable(true).
        setCancelable(false);
    }

    /**
     * Whether a tap outside the picker or the back key closes it.
     */
    public void setCancelable(boolean isCancelable) {
        cancelable = isCancelable;
        dialog.setCancelable(isCancelable);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void setPicker(List<T> optionsItems) {
        this.optionsItems = optionsItems;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
    }

    public void show() {
        int size = optionsItems == null ? 0 : optionsItems.size();
        // At least one label keeps the wheel's range valid: 3 items give labels 0 to 2, and no
        // items give one blank label.
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(optionsItems.get(i));
        }
        // NumberPicker needs the displayed labels to cover its range, so the old labels are
        // cleared before the range changes and the new ones are set after.
        wvOption1.setDisplayedValues(null);
        wvOption1.setMinValue(0);
        wvOption1.setMaxValue(labels.length - 1);
        wvOption1.setDisplayedValues(labels);
        wvOption1.setWrapSelectorWheel(cyclic);
        // E.g. option1 = 5 with 3 items shows index 2, and a negative option1 shows index 0.
        wvOption1.setValue(Math.max(0, Math.min(option1, labels.length - 1)));
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
