/*
 * Provides typed fields for the six views of the activity_local_video layout: a CheckBox, a
 * LinearLayout, two RelativeLayouts, a RecyclerView and a TextView. Static factories get a binding
 * by inflating the layout or by attaching to a view already inflated from it. Overloads lacking a
 * component argument use DataBindingUtil's default component and call the deprecated Object-typed
 * overloads, which hand R.layout.activity_local_video to the data binding runtime.
 * ActivityLocalVideoBindingImpl in this package fills the fields from its mapped view slots.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.blackviewdrive.R;

public abstract class ActivityLocalVideoBinding extends ViewDataBinding {
    /**
     * Each field is stored once by the constructor; its parameters follow field order, not the
     * slot order ActivityLocalVideoBindingImpl uses.
     */
    @NonNull
    public final CheckBox cb1;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RelativeLayout rlDelete;
    @NonNull
    public final RelativeLayout rlSelectedAll;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvDelete;

    protected ActivityLocalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cb1, LinearLayout llBottom, RelativeLayout rlDelete,
            RelativeLayout rlSelectedAll, RecyclerView rv, TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cb1 = cb1;
        this.llBottom = llBottom;
        this.rlDelete = rlDelete;
        this.rlSelectedAll = rlSelectedAll;
        this.rv = rv;
        this.tvDelete = tvDelete;
    }

    /**
     * attachToRoot decides whether the view joins root; when false, root, which may be null, only
     * lends layout parameters.
     */
    @NonNull
    public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id, and the generic argument types the returned binding.
        return ViewDataBinding.<ActivityLocalVideoBinding>inflateInternal(inflater, R.layout.activity_local_video, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view comes back detached.
        return ViewDataBinding.<ActivityLocalVideoBinding>inflateInternal(inflater, R.layout.activity_local_video, null, false, component);
    }

    public static ActivityLocalVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityLocalVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated; the cast holds because the lookup is by this layout id.
        return (ActivityLocalVideoBinding)bind(component, view, R.layout.activity_local_video);
    }
}
