/*
 * Gives typed access to the single tvBtn text view of the item_d_setting2_layout row. Callers
 * inflate the row through an inflate overload or wrap an existing one with bind. Each path
 * forwards to ViewDataBinding with R.layout.item_d_setting2_layout, using the default component
 * unless one is passed in.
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

public abstract class ItemDSetting2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn;

  /**
   * A subclass passes the tvBtn view it has found, and the final field keeps it.
   */
  protected ItemDSetting2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the row is added to root.
   */
  @NonNull
  public static ItemDSetting2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it takes an explicit component in place of the default.
   */
  @NonNull
  @Deprecated
  public static ItemDSetting2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDSetting2LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDSetting2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDSetting2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDSetting2LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting2_layout, null, false, component);
  }

  /**
   * Wraps a row already inflated from item_d_setting2_layout.
   */
  public static ItemDSetting2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDSetting2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this binding type.
    return (ItemDSetting2LayoutBinding)bind(component, view, R.layout.item_d_setting2_layout);
  }
}
