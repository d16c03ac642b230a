/*
 * Builds centred dialogs that do not close on an outside touch. The first two inflate a fixed
 * layout, wire each button to call the caller's listener and then dismiss, and set the width to
 * the screen width less 50dp. The third wraps a data-binding root the caller has wired itself and
 * sizes it from Constants.DISPLAYW. dpToPx and getScreenWidth supply the width for the first two.
 */
package com.jalnenor.blackviewdrive.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.base.Constants;
import com.jalnenor.blackviewdrive.base.PageManager;
import com.jalnenor.blackviewdrive.listener.IDownLoadListener;

public class DialogUtil {


    /**
     * listener is called without a null check, so it must be given; cancelListener may be null.
     * The back key can still cancel the dialog, since only the outside touch is turned off.
     */
    public static Dialog getTiShiDialog(final Context context, String title, final View.OnClickListener listener, final View.OnClickListener cancelListener) {

        final Dialog tiShiDialog = new Dialog(context, R.style.float_base);

        View inflate = View.inflate(context, R.layout.layout_phone_dialog, null);
        TextView ok = inflate.findViewById(R.id.warn_sure_bt);
        TextView cancle = inflate.findViewById(R.id.warn_cancle_bt);
        TextView warn_content_tv = inflate.findViewById(R.id.warn_content_tv);
        warn_content_tv.setText(title);
        tiShiDialog.setContentView(inflate);
        tiShiDialog.setCanceledOnTouchOutside(false);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                tiShiDialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                tiShiDialog.dismiss();
            }
        });

        Window win = tiShiDialog.getWindow();
        // On a 1080-pixel-wide screen at density 3, this is 1080 - 150 = 930 pixels.
        win.getAttributes().width = getScreenWidth(context) - DialogUtil.dpToPx(context, 50);
        win.setGravity(Gravity.CENTER_VERTICAL);

        return tiShiDialog;
    }

    /**
     * title is a string resource id, which setText(int) looks up. iDownLoadListener must not be
     * null, because every button calls it before dismissing.
     */
    public static Dialog getDownTiShiDialog(final Context context, final IDownLoadListener iDownLoadListener, int title) {

        final Dialog tiShiDialog = new Dialog(context, R.style.float_base);

        View inflate = View.inflate(context, R.layout.dialog_down_tishi, null);
        TextView update = inflate.findViewById(R.id.tv_update);
        TextView cancle = inflate.findViewById(R.id.tv_cancel);
        TextView download = inflate.findViewById(R.id.tv_download);
        TextView warn_content_tv = inflate.findViewById(R.id.warn_content_tv);
        warn_content_tv.setText(title);

        tiShiDialog.setContentView(inflate);
        tiShiDialog.setCanceledOnTouchOutside(false);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iDownLoadListener.update();
                tiShiDialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                iDownLoadListener.cancel();
                tiShiDialog.dismiss();
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                iDownLoadListener.download();
                tiShiDialog.dismiss();
            }
        });

        Window win = tiShiDialog.getWindow();
        win.getAttributes().width = getScreenWidth(context) - DialogUtil.dpToPx(context, 50);
        win.setGravity(Gravity.CENTER_VERTICAL);

        return tiShiDialog;
    }


    public static Dialog getNewTiShiDialog(ViewDataBinding binding) {

        // Attaches to PageManager's current activity rather than to a passed context, and sets no
        // listeners, so the caller must wire the buttons in the binding.
        final Dialog tiShiDialog = new Dialog(PageManager.getCurrentActivity(), R.style.float_base);

        tiShiDialog.setContentView(binding.getRoot());
        tiShiDialog.setCanceledOnTouchOutside(false);

        Window win = tiShiDialog.getWindow();
        // The enter and exit animations come from the dialogconm style.
        win.getAttributes().windowAnimations = R.style.dialogconm;
        win.getAttributes().width = Constants.DISPLAYW - UIUtils.dip2px(50);
        win.setGravity(Gravity.CENTER_VERTICAL);
        return tiShiDialog;
    }
    /**
     * Rounds to the nearest pixel: 50dp at density 2.75 is 137.5, which gives 138.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * (context.getResources().getDisplayMetrics().density));
    }

    /**
     * Casts the context to Activity, so any other context throws ClassCastException. The result is
     * the default display's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
