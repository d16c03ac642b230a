/*
 * Holds final references to the five views of the activity_device_video_file layout. It also has
 * static factories that build a binding, either by inflating that layout or by attaching to a view
 * already inflated from it. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated Object-typed ones. Those pass the layout id to the data
 * binding runtime, which creates the concrete subclass.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.view.NoScrollViewPager;

public abstract class ActivityDeviceVideoFileBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor, and the annotation promises callers a
     * non-null value.
     */
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final TextView tvFrontRecord;
    @NonNull
    public final TextView tvLaterRecord;
    @NonNull
    public final View vLine;
    @NonNull
    public final NoScrollViewPager vp;

    protected ActivityDeviceVideoFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTop, TextView tvFrontRecord, TextView tvLaterRecord, View vLine,
            NoScrollViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTop = llTop;
        this.tvFrontRecord = tvFrontRecord;
        this.tvLaterRecord = tvLaterRecord;
        this.vLine = vLine;
        this.vp = vp;
    }

    /**
     * When attachToRoot is true the inflated view is added to root; when false, root only lends
     * its layout parameters, and root may be null.
     */
    @NonNull
    public static ActivityDeviceVideoFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityDeviceVideoFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic argument types the result, and the runtime chooses the binding class from
        // the layout id.
        return ViewDataBinding.<ActivityDeviceVideoFileBinding>inflateInternal(inflater, R.layout.activity_device_video_file, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeviceVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityDeviceVideoFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the root view comes back detached, with no layout
        // parameters from a parent.
        return ViewDataBinding.<ActivityDeviceVideoFileBinding>inflateInternal(inflater, R.layout.activity_device_video_file, null, false, component);
    }

    public static ActivityDeviceVideoFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityDeviceVideoFileBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view instead of inflating one; the cast holds because the binding is
        // looked up by this same layout id.
        return (ActivityDeviceVideoFileBinding)bind(component, view, R.layout.activity_device_video_file);
    }
}
