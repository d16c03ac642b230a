/*
 * Declares typed fields for the six views of the activity_local_photo layout: a CheckBox, a
 * LinearLayout, two RelativeLayouts, a RecyclerView and a TextView. Static factories obtain a
 * binding by inflating the layout or by attaching to a view already inflated from it.
 * Component-less overloads fetch DataBindingUtil's default component and defer to the deprecated
 * Object-typed overloads, which pass the layout id to the data binding runtime.
 * ActivityLocalPhotoBindingImpl in this package is the subclass whose constructor fills these
 * fields from the mapped views.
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

public abstract class ActivityLocalPhotoBinding extends ViewDataBinding {
    /**
     * Set once in the constructor, whose parameters list the views in field order rather than in
     * the order of the Impl's binding slots.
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

    protected ActivityLocalPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
     * root may be null; attachToRoot true adds the inflated view to it, while false uses it only
     * for layout parameters.
     */
    @NonNull
    public static ActivityLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime inflates by layout id and returns its binding for that layout.
        return ViewDataBinding.<ActivityLocalPhotoBinding>inflateInternal(inflater, R.layout.activity_local_photo, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLocalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent layout parameters.
        return ViewDataBinding.<ActivityLocalPhotoBinding>inflateInternal(inflater, R.layout.activity_local_photo, null, false, component);
    }

    public static ActivityLocalPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityLocalPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an inflated view; the cast relies on the lookup using this same layout id.
        return (ActivityLocalPhotoBinding)bind(component, view, R.layout.activity_local_photo);
    }
}
