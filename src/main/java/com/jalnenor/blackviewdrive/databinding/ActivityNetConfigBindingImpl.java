/*
 * Concrete binding for activity_net_config: mapBindings fills a four-slot array from the id table,
 * slot 0 being the PercentLinearLayout root. The constructor hands the three other slots to the
 * parent's fields and keeps the root privately. With no variables or observables, the dirty flag
 * only marks a pending bind that executeBindings clears.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.view.DeletableEditText;
import com.jalnenor.blackviewdrive.view.percent.PercentLinearLayout;

public class ActivityNetConfigBindingImpl extends ActivityNetConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots do not follow the parent's field order: edt_wifi_ssid is slot 1 and edt_wifi_pwd
        // slot 2, which is why the constructor passes bindings[2] before bindings[1].
        sViewsWithIds.put(R.id.edt_wifi_ssid, 1);
        sViewsWithIds.put(R.id.edt_wifi_pwd, 2);
        sViewsWithIds.put(R.id.tv_updata, 3);
    }
    @NonNull
    private final PercentLinearLayout mboundView0;

    public ActivityNetConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the highest slot, 3, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNetConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DeletableEditText) bindings[2]
            , (DeletableEditText) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the same view.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
