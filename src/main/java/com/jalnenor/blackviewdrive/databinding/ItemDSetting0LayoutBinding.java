/*
 * Binding for the item_d_setting0_layout layout that exposes no child views, only the root held by
 * the base class. Callers inflate a new row through an inflate overload or wrap an existing one
 * with bind. Each path forwards to ViewDataBinding with R.layout.item_d_setting0_layout and the
 * default component unless one is supplied.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public abstract class ItemDSetting0LayoutBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since this type declares no view fields.
   */
  protected ItemDSetting0LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root gives layout parameters, and attachToRoot decides whether the row is added to root.
   */
  @NonNull
  public static ItemDSetting0LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it takes an explicit component.
   */
  @NonNull
  @Deprecated
  public static ItemDSetting0LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDSetting0LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting0_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDSetting0LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDSetting0LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDSetting0LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting0_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_d_setting0_layout.
   */
  public static ItemDSetting0LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDSetting0LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this type.
    return (ItemDSetting0LayoutBinding)bind(component, view, R.layout.item_d_setting0_layout);
  }
}
