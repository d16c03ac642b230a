/*
 * Binds the single time text view of the item_video_layout layout, created either by inflation or
 * from an existing root view. The plain overloads add the default component and forward to the
 * deprecated ones, which alone pass the layout id to the base class.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public abstract class ItemVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  /**
   * Only one view is stored. The component, root and count of observed local fields go to the base
   * class first.
   */
  protected ItemVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the one in the other inflate call and in bind, or the three
    // entry points would produce bindings for different layouts.
    return ViewDataBinding.<ItemVideoLayoutBinding>inflateInternal(inflater, R.layout.item_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a free-standing root view that the caller adds to a
    // container later.
    return ViewDataBinding.<ItemVideoLayoutBinding>inflateInternal(inflater, R.layout.item_video_layout, null, false, component);
  }

  public static ItemVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class result to this binding type.
    return (ItemVideoLayoutBinding)bind(component, view, R.layout.item_video_layout);
  }
}
