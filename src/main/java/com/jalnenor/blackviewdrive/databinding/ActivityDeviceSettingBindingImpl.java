/*
 * Concrete binding for activity_device_setting. It resolves fifteen views plus the root in one
 * tree walk, passes them to the parent constructor and keeps a dirty flag for rebinding. No
 * variables or expressions are bound, so the rebind cycle is invalidateAll setting the flag,
 * requestRebind scheduling executeBindings, and executeBindings clearing it. The flag is read and
 * written only while synchronized on the binding.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public class ActivityDeviceSettingBindingImpl extends ActivityDeviceSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the views found by ID; slot 0 holds the root, so fifteen IDs need 16
        // entries in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_video_res, 1);
        sViewsWithIds.put(R.id.tv_video_res, 2);
        sViewsWithIds.put(R.id.ll_looping_video, 3);
        sViewsWithIds.put(R.id.tv_looping_video, 4);
        sViewsWithIds.put(R.id.ll_mtd, 5);
        sViewsWithIds.put(R.id.tv_mtd, 6);
        sViewsWithIds.put(R.id.ll_g_sensor, 7);
        sViewsWithIds.put(R.id.tv_g_sensor, 8);
        sViewsWithIds.put(R.id.ll_volume, 9);
        sViewsWithIds.put(R.id.tv_volume, 10);
        sViewsWithIds.put(R.id.ll_flicker, 11);
        sViewsWithIds.put(R.id.tv_flicker, 12);
        sViewsWithIds.put(R.id.tv_ev, 13);
        sViewsWithIds.put(R.id.sb, 14);
        sViewsWithIds.put(R.id.tv_tongbu, 15);
    }
    @NonNull
    private final com.jalnenor.blackviewdrive.view.percent.PercentLinearLayout mboundView0;

    public ActivityDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots tie IDs to parameters: R.id.sb is 14, so bindings[14] is cast to SeekBar and
        // passed as the seventh view argument, which becomes the sb field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which matches onFieldChange returning false in every case.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (com.jalnenor.blackviewdrive.view.percent.PercentLinearLayout) bindings[0];
        // Clears the tag the root view carried; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings only tests for a nonzero value, so setting one bit is enough
                // to report pending work.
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
        // No variables exist, so nothing is stored, yet every id is reported as set.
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
            // Only resets the flag; with no expressions there is no view update to run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
