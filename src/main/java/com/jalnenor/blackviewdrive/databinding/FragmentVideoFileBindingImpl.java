package com.jalnenor.blackviewdrive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.view.pull_to_refresh.PullToRefreshPinnedSectionListView;

/**
 * Concrete binding for fragment_video_file. The layout declares no variables, so a rebind only
 * clears the dirty flag.
 */
public class FragmentVideoFileBindingImpl extends FragmentVideoFileBinding  {

    /**
     * No included layouts, so mapBindings has no include slots to fill here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its slot in the bindings array, in layout order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 1);
        sViewsWithIds.put(R.id.rl_download, 2);
        sViewsWithIds.put(R.id.rl_delete, 3);
        sViewsWithIds.put(R.id.tv_delete, 4);
        // slv at slot 5 is the highest, so the count passed to mapBindings is 6. It is cast to
        // PullToRefreshPinnedSectionListView, so the layout must declare that type.
        sViewsWithIds.put(R.id.slv, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentVideoFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus the 5 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the local field count: nothing is observed, matching onFieldChange always returning
     * false. rl_delete (slot 3) is passed before rl_download (slot 2).
     */
    private FragmentVideoFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the base constructor's (field) order; each index is the slot above.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (PullToRefreshPinnedSectionListView) bindings[5]
            , (TextView) bindings[4]
            );
        // Slot 0 is always the root, here a RelativeLayout, so this cast must match the layout's
        // root element.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done; setRootTag then ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marked dirty so the first pending rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. The lock pairs with the one in executeBindings,
                // so a set and a clear never interleave.
                mDirtyFlags = 0x1L;
        }
        // Called after the flag is set, so the scheduled rebind sees it dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
