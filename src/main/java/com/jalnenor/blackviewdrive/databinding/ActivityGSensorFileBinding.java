/*
 * Exposes the five views of the activity_g_sensor_file layout as final fields. Static factories
 * create a binding by inflating the layout or by binding a view already inflated from it.
 * Factories without a component argument take DataBindingUtil's default component and call the
 * deprecated Object-typed versions. Those give R.layout.activity_g_sensor_file to the data binding
 * runtime, which creates the concrete subclass.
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

public abstract class ActivityGSensorFileBinding extends ViewDataBinding {
    /**
     * The five view fields are written once by the constructor and marked non-null for callers.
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

    protected ActivityGSensorFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
     * With attachToRoot false the result is not added to root, and root, which may be null, only
     * provides layout parameters.
     */
    @NonNull
    public static ActivityGSensorFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityGSensorFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation is delegated by layout id, and the generic argument fixes the returned type.
        return ViewDataBinding.<ActivityGSensorFileBinding>inflateInternal(inflater, R.layout.activity_g_sensor_file, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGSensorFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityGSensorFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach: the caller adds the returned root view wherever it is needed.
        return ViewDataBinding.<ActivityGSensorFileBinding>inflateInternal(inflater, R.layout.activity_g_sensor_file, null, false, component);
    }

    public static ActivityGSensorFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityGSensorFileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is sound because the runtime resolves the binding from this same layout id.
        return (ActivityGSensorFileBinding)bind(component, view, R.layout.activity_g_sensor_file);
    }
}
