/*
 * Concrete binding for activity_device_information. It finds the layout's views in one pass, hands
 * them to the parent constructor and tracks pending work with a dirty flag. No variables or
 * expressions are bound, so invalidateAll sets the flag, requestRebind schedules executeBindings,
 * and executeBindings only clears it. Every access to the flag is synchronized on the binding.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public class ActivityDeviceInformationBindingImpl extends ActivityDeviceInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to a slot in the bindings array; slot 0 is the root, so seven IDs need
        // an array of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_data, 3);
        sViewsWithIds.put(R.id.tv_radar, 4);
        sViewsWithIds.put(R.id.ll_updata_wifi, 5);
        sViewsWithIds.put(R.id.tv_wifi_name, 6);
        sViewsWithIds.put(R.id.tv_find_device, 7);
    }
    @NonNull
    private final com.jalnenor.blackviewdrive.view.percent.PercentLinearLayout mboundView0;

    public ActivityDeviceInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the array by these slots; for example,
        // R.id.ll_updata_wifi maps to 5, so bindings[5] becomes llUpdataWifi.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.jalnenor.blackviewdrive.view.percent.PercentLinearLayout) bindings[0];
        // Clears the tag the root view carried, and setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied because no expressions are bound; clearing the flag makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
