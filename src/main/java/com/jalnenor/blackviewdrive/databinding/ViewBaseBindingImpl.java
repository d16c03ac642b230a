/*
 * Builds the view_base binding from a view tree and keeps it in step with the included loading
 * binding. Construction maps the tree into a seven-slot array: the root at slot 0, the loading
 * include at slot 1, and views with ids at slots 2 to 6. It then registers the loading binding as
 * a contained child and marks itself dirty. Invalidation, pending checks, lifecycle owner changes
 * and binding execution each pass on to the loading binding. The long mDirtyFlags, guarded by the
 * instance lock, records pending work: bit 0x1 for a change reported by the loading binding and
 * bit 0x2 for a full invalidation.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.view.ErrorView;
import com.jalnenor.blackviewdrive.view.NoDataView;
import com.jalnenor.blackviewdrive.view.NoNetworkView;
import com.jalnenor.blackviewdrive.view.TitleView;

public class ViewBaseBindingImpl extends ViewBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in total: slot 0 for the root, slot 1 for the include, and slots 2 to 6 for
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view at slot 0, the root relative layout. Its view_loading
        // tag maps to slot 1 and is inflated as R.layout.view_loading, so bindings[1] holds a
        // ViewLoadingBinding rather than a plain view.
        sIncludes.setIncludes(0, new String[]{"view_loading"}, new int[]{1}, new int[]{R.layout.view_loading});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the private constructor reads. For example, R.id.fl_content
        // goes to slot 3, which becomes flContent.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
        sViewsWithIds.put(R.id.v_no_net, 4);
        sViewsWithIds.put(R.id.v_no_data, 5);
        sViewsWithIds.put(R.id.v_error, 6);
    }

    public ViewBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the array before the real constructor runs,
        // because a constructor call must come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field 0, which onFieldChange uses for the loading binding.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (ViewLoadingBinding) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TitleView) bindings[2]
                , (ErrorView) bindings[6]
                , (NoDataView) bindings[5]
                , (NoNetworkView) bindings[4]
        );
        // Clears the tag that mapBindings used to locate the root.
        this.rl.setTag(null);
        // Registers the loading binding as local field 0, so its change notices reach
        // onFieldChange.
        setContainedBinding(this.loading);
        // Stores this binding on the root so a later bind call on the same view can find it.
        setRootTag(root);
        // Runs last, after all fields are set, because invalidateAll touches loading.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, replacing any earlier bits, since a full rebind covers them all.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both layouts rebind together.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, even when the parent's own
        // flags are 0.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so both observe under one lifecycle.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the loading binding registered in the constructor; any other id
                // reports no change.
                return onChangeLoading((ViewLoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(ViewLoadingBinding Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 sets bit 0x1, and the true return asks the base class to
                    // schedule a rebind. Any other field id returns false and leaves the flags
                    // unchanged.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared under the lock before the child runs. A change reported during the
        // child's pass therefore sets a fresh bit rather than being lost.
        executeBindingsOn(loading);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
        flag mapping end*/
}
