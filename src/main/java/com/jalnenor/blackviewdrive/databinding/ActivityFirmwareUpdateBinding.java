/*
 * Gives typed access to the eight views of the activity_firmware_update layout, among them two
 * LinearLayouts, a HorizontalProgressBarWithNumber and four TextViews. Static factories obtain a
 * binding by inflating that layout or by attaching to a view already inflated from it. Each
 * convenience overload supplies DataBindingUtil's default component and delegates to a deprecated
 * Object-typed overload. That overload passes R.layout.activity_firmware_update to the data
 * binding runtime, which instantiates the concrete subclass.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.view.HorizontalProgressBarWithNumber;

public abstract class ActivityFirmwareUpdateBinding extends ViewDataBinding {
    /**
     * All eight fields are final and set only by the constructor, in the order of its parameters.
     */
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout llStart;
    @NonNull
    public final LinearLayout llUpdate;
    @NonNull
    public final HorizontalProgressBarWithNumber pb;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvPbMsg;
    @NonNull
    public final TextView tvStart;

    protected ActivityFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iv, LinearLayout llStart, LinearLayout llUpdate,
            HorizontalProgressBarWithNumber pb, TextView tvCancel, TextView tvNext,
            TextView tvPbMsg, TextView tvStart) {
        // Views are stored only after the base constructor has recorded the component and root.
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.llStart = llStart;
        this.llUpdate = llUpdate;
        this.pb = pb;
        this.tvCancel = tvCancel;
        this.tvNext = tvNext;
        this.tvPbMsg = tvPbMsg;
        this.tvStart = tvStart;
    }

    /**
     * root may be null; attachToRoot decides whether the inflated view is added to it or root just
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the runtime maps to the firmware-update layout id, typed by the
        // generic argument.
        return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the returned root view has no parent.
        return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, null, false, component);
    }

    public static ActivityFirmwareUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the runtime finds the binding class by
        // the same id, which makes the cast hold.
        return (ActivityFirmwareUpdateBinding)bind(component, view, R.layout.activity_firmware_update);
    }
}
