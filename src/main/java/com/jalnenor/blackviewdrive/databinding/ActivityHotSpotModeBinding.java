/*
 * Binds the activity_hot_spot_mode layout, exposing its single tvNext view as a final field.
 * Static factories inflate the layout or attach to a view already inflated from it. Overloads
 * without a component take DataBindingUtil's default component and forward to deprecated
 * Object-typed ones, which pass the layout id to the data binding runtime.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public abstract class ActivityHotSpotModeBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and declared non-null.
     */
    @NonNull
    public final TextView tvNext;

    protected ActivityHotSpotModeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNext = tvNext;
    }

    /**
     * If attachToRoot is true the inflated view is added to root; otherwise root, possibly null,
     * only supplies layout parameters.
     */
    @NonNull
    public static ActivityHotSpotModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityHotSpotModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime resolves the binding class from the layout id.
        return ViewDataBinding.<ActivityHotSpotModeBinding>inflateInternal(inflater, R.layout.activity_hot_spot_mode, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHotSpotModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityHotSpotModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the root view detached.
        return ViewDataBinding.<ActivityHotSpotModeBinding>inflateInternal(inflater, R.layout.activity_hot_spot_mode, null, false, component);
    }

    public static ActivityHotSpotModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityHotSpotModeBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an existing view; the cast matches because the lookup uses this layout id.
        return (ActivityHotSpotModeBinding)bind(component, view, R.layout.activity_hot_spot_mode);
    }
}
