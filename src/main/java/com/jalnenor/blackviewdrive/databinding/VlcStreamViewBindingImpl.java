/*
 * Locates the views of vlc_stream_view and hands them to the abstract parent; it has no bound
 * variables or expressions. The static table maps ten view ids to slots 1 to 10 of an eleven-entry
 * array, and mapBindings fills that array by walking the tree from root, with slot 0 as the root
 * itself. The private constructor casts each slot into the parent's parameter order and requests a
 * rebind. Because executeBindings only clears the dirty flags, that rebind changes no views.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public class VlcStreamViewBindingImpl extends VlcStreamViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.player, 1);
    sViewsWithIds.put(R.id.no_device_view, 2);
    sViewsWithIds.put(R.id.play_btn, 3);
    sViewsWithIds.put(R.id.recording_view, 4);
    sViewsWithIds.put(R.id.rb_rec, 5);
    sViewsWithIds.put(R.id.no_sdcard_iv, 6);
    sViewsWithIds.put(R.id.device_time_tv, 7);
    sViewsWithIds.put(R.id.audio_state_btn, 8);
    sViewsWithIds.put(R.id.iv_f_r, 9);
    sViewsWithIds.put(R.id.full_screen, 10);
  }

  public VlcStreamViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the ten id slots plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private VlcStreamViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the parent's parameter list: bindings[8], audio_state_btn, goes
    // first and bindings[0], the root, goes last. Zero local fields means nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (com.vlc.lib.VlcVideoView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // The root's tag is cleared, then setRootTag stores this binding on the root so it can later
    // be found from that view.
    this.videoRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 is the single flag meaning everything is dirty; requestRebind then schedules
      // executeBindings, which resets it to 0.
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
  /**
   * Starts with every bit set before the constructor body runs; invalidateAll there replaces it
   * with 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
