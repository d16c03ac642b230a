/*
 * Wraps the activity_event_file layout: five final fields give typed access to its views. Static
 * factories either inflate the layout or bind a view already inflated from it. Calls without a
 * component use DataBindingUtil's default component and delegate to the deprecated Object-typed
 * overloads. Those hand R.layout.activity_event_file to ViewDataBinding, whose runtime creates the
 * concrete subclass that fills the fields.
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

public abstract class ActivityEventFileBinding extends ViewDataBinding {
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

    protected ActivityEventFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTop, TextView tvFrontRecord, TextView tvLaterRecord, View vLine,
            NoScrollViewPager vp) {
        // The base constructor records the component and root and prepares watchers for
        // _localFieldCount observed fields before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.llTop = llTop;
        this.tvFrontRecord = tvFrontRecord;
        this.tvLaterRecord = tvLaterRecord;
        this.vLine = vLine;
        this.vp = vp;
    }

    /**
     * When attachToRoot is true the new view becomes a child of root; when false, root is only
     * used for layout parameters.
     */
    @NonNull
    public static ActivityEventFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityEventFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through the runtime by layout id, so the object returned is the subclass
        // registered for that layout.
        return ViewDataBinding.<ActivityEventFileBinding>inflateInternal(inflater, R.layout.activity_event_file, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEventFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityEventFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the view stays detached.
        return ViewDataBinding.<ActivityEventFileBinding>inflateInternal(inflater, R.layout.activity_event_file, null, false, component);
    }

    public static ActivityEventFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityEventFileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid because the lookup uses this class's own layout id.
        return (ActivityEventFileBinding)bind(component, view, R.layout.activity_event_file);
    }
}
