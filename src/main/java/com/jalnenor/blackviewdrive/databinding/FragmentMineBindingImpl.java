/*
 * Concrete FragmentMineBinding that finds the seven views of fragment_mine that have ids and
 * tracks whether a binding pass is pending. The public constructor scans the root once into a slot
 * array, and the private constructor casts the slots into the typed fields. It then calls
 * invalidateAll, which marks the binding dirty and requests a rebind. setVariable stores nothing
 * and onFieldChange reports no change, so a binding pass only clears the dirty flag.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.view.percent.PercentLinearLayout;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and slot 0 is kept for the root. For
        // example, R.id.ll_about_us maps to 6, so bindings[6] becomes llAboutUs in the constructor
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_device_upgrad, 1);
        sViewsWithIds.put(R.id.ll_device_setting, 2);
        sViewsWithIds.put(R.id.ll_clear, 3);
        sViewsWithIds.put(R.id.tv_size, 4);
        sViewsWithIds.put(R.id.ll_helper, 5);
        sViewsWithIds.put(R.id.ll_about_us, 6);
        sViewsWithIds.put(R.id.v_red_point, 7);
    }
    // views
    @NonNull
    private final PercentLinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is one root slot plus the seven ids mapped above. sIncludes is null because
        // no included layouts are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[7]
            );
        // Slot 0 holds the root view itself, typed as PercentLinearLayout.
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first scheduled pass runs executeBindings and clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mean everything is dirty. The initial value with all bits
                // set also counts as dirty, because only zero means nothing is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable: any id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 as the local field count, so there is nothing observed to react
        // to and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a pass only resets the flag; after this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
