package com.jalnenor.blackviewdrive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

/**
 * Concrete binding for fragment_forder. The layout declares no variables, so a rebind only clears
 * the dirty flag.
 */
public class FragmentForderBindingImpl extends FragmentForderBinding  {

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
        sViewsWithIds.put(R.id.ll_video_file, 1);
        sViewsWithIds.put(R.id.ll_event_file, 2);
        sViewsWithIds.put(R.id.ll_g_sensor, 3);
        sViewsWithIds.put(R.id.ll_photo_file, 4);
        sViewsWithIds.put(R.id.ll_local_photo, 5);
        // Six views take slots 1 to 6, so the count passed to mapBindings is 7. ll_video_file at
        // slot 1 is passed last to super.
        sViewsWithIds.put(R.id.ll_local_video, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentForderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the 6 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the local field count: nothing is observed, matching onFieldChange always returning
     * false. All six casts are to LinearLayout, so a type change in the layout fails here.
     */
    private FragmentForderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the base constructor's (field) order; each index is the slot above.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            );
        // Slot 0 is always the root, so this cast must match the layout's root element.
        this.mboundView0 = (LinearLayout) bindings[0];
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
