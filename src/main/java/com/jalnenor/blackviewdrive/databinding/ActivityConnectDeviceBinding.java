/*
 * Exposes four views of the activity_connect_device layout as final fields and builds the binding
 * through static factories. The inflate overloads create the view tree from
 * R.layout.activity_connect_device, while bind wraps a tree that already exists. Both routes end
 * in ViewDataBinding, and the short overloads fill in the default binding component.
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

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public abstract class ActivityConnectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvConnectDeviceWifi;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvWifiName;

  // The views arrive already resolved from the layout, so the constructor only stores them after
  // the base class records the root and the local field count.
  protected ActivityConnectDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llUpdate, TextView tvConnectDeviceWifi, TextView tvNext,
      TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llUpdate = llUpdate;
    this.tvConnectDeviceWifi = tvConnectDeviceWifi;
    this.tvNext = tvNext;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectDeviceBinding>inflateInternal(inflater, R.layout.activity_connect_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent, so the root is returned detached and without layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityConnectDeviceBinding>inflateInternal(inflater, R.layout.activity_connect_device, null, false, component);
  }

  public static ActivityConnectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the library's result is cast to this binding type.
    return (ActivityConnectDeviceBinding)bind(component, view, R.layout.activity_connect_device);
  }
}
