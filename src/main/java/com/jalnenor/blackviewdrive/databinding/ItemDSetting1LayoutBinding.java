/*
 * Gives typed access to the views of the item_d_setting1_layout row: the ll container and the
 * tvTitle and tvMsg texts. An instance is made in one of two ways. An inflate overload builds a
 * new row, and bind wraps a row inflated earlier; both forward to ViewDataBinding with
 * R.layout.item_d_setting1_layout. The fields are final, so a binding keeps the same three views
 * for its lifetime.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public abstract class ItemDSetting1LayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass supplies ll, tvMsg and tvTitle in this order; swapping the two TextView parameters
   * would silently swap the fields, because both have the same type.
   */
  protected ItemDSetting1LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, TextView tvMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  /**
   * root provides layout parameters, and the row is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemDSetting1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it takes an explicit component.
   */
  @NonNull
  @Deprecated
  public static ItemDSetting1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDSetting1LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting1_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDSetting1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned row is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDSetting1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDSetting1LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting1_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_d_setting1_layout.
   */
  public static ItemDSetting1LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDSetting1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this type.
    return (ItemDSetting1LayoutBinding)bind(component, view, R.layout.item_d_setting1_layout);
  }
}
