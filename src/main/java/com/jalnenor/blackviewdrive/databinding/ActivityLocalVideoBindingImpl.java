/*
 * Concrete binding for the activity_local_video layout. The public constructor maps the view tree
 * into seven slots, and the private one casts the slots into the inherited fields and starts the
 * dirty-flag cycle. Nothing is observed and no expression is bound, so each rebind just resets the
 * flags.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnenor.blackviewdrive.R;

public class ActivityLocalVideoBindingImpl extends ActivityLocalVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives slot numbers to the six views with ids, leaving slot 0 for the root; for example
        // R.id.rv maps to 6, and bindings[6] becomes rv.
        sViewsWithIds.put(R.id.ll_bottom, 1);
        sViewsWithIds.put(R.id.rl_selected_all, 2);
        sViewsWithIds.put(R.id.cb1, 3);
        sViewsWithIds.put(R.id.rl_delete, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    @NonNull
    private final com.jalnenor.blackviewdrive.view.percent.PercentRelativeLayout mboundView0;

    public ActivityLocalVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLocalVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.jalnenor.blackviewdrive.view.percent.PercentRelativeLayout) bindings[0];
        // Removes the layout tag that mapBindings used, and setRootTag then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used; requestRebind then schedules executeBindings.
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
            // Clearing the flags under the lock is the whole rebind, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
