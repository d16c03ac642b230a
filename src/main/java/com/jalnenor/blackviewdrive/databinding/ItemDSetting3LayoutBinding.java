/*
 * Gives typed access to the views of the item_d_setting3_layout row: the ll container, the sb
 * SeekBar and the tvEv text. An instance comes from one of two paths. An inflate overload builds a
 * new row, and bind wraps one inflated earlier; both forward to ViewDataBinding with
 * R.layout.item_d_setting3_layout. The final fields are set once from views that a subclass has
 * already located.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public abstract class ItemDSetting3LayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SeekBar sb;

  @NonNull
  public final TextView tvEv;

  /**
   * A subclass passes ll, sb and tvEv in this parameter order, so reordering the parameters
   * requires the same change in every caller.
   */
  protected ItemDSetting3LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, SeekBar sb, TextView tvEv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.sb = sb;
    this.tvEv = tvEv;
  }

  /**
   * root provides layout parameters, and the row is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemDSetting3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it accepts an explicit component.
   */
  @NonNull
  @Deprecated
  public static ItemDSetting3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDSetting3LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting3_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDSetting3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned row is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDSetting3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDSetting3LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting3_layout, null, false, component);
  }

  /**
   * Wraps a row already inflated from item_d_setting3_layout.
   */
  public static ItemDSetting3LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDSetting3LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this type.
    return (ItemDSetting3LayoutBinding)bind(component, view, R.layout.item_d_setting3_layout);
  }
}
