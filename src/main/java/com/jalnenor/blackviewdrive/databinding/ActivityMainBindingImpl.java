/*
 * Concrete binding for the main activity layout, holding a RadioGroup with three RadioButtons, two
 * RelativeLayouts, a plain View and a ViewPager. mapBindings fills an eight-slot array using the
 * id table below, and the private constructor passes those slots to the parent in a fixed order.
 * The layout has no variables or observed fields, so the dirty flag only records whether a bind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalnenor.blackviewdrive.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the private constructor reads; slot 0 is the root
        // and needs no entry.
        sViewsWithIds.put(R.id.content_rg, 1);
        sViewsWithIds.put(R.id.rb_car, 2);
        sViewsWithIds.put(R.id.rb_folder, 3);
        sViewsWithIds.put(R.id.rb_mime, 4);
        sViewsWithIds.put(R.id.rl1, 5);
        sViewsWithIds.put(R.id.v_line, 6);
        sViewsWithIds.put(R.id.vp, 7);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[5]
            , (View) bindings[6]
            , (ViewPager) bindings[7]
            );
        // Clears the root's tag before setRootTag attaches this binding to the same view.
        this.rl.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
 // Accepts any variable id and value without storing anything, so callers always get true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
