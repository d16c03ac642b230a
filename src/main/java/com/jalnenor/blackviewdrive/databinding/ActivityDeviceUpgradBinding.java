/*
 * Holds three LinearLayout references from the activity_device_upgrad layout and provides
 * factories that inflate that layout or bind a view already built from it. Every factory hands
 * R.layout.activity_device_upgrad to ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public abstract class ActivityDeviceUpgradBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDataUpdate;

  @NonNull
  public final LinearLayout llFirmwareUpdate;

  @NonNull
  public final LinearLayout llRadarUpdate;

  // The three parameters share a type, so their order must match the field assignments below; a
  // swap still compiles but mislabels the views.
  protected ActivityDeviceUpgradBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDataUpdate, LinearLayout llFirmwareUpdate, LinearLayout llRadarUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDataUpdate = llDataUpdate;
    this.llFirmwareUpdate = llFirmwareUpdate;
    this.llRadarUpdate = llRadarUpdate;
  }

  @NonNull
  public static ActivityDeviceUpgradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUpgradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true; otherwise a non-null root just
    // supplies layout parameters.
    return ViewDataBinding.<ActivityDeviceUpgradBinding>inflateInternal(inflater, R.layout.activity_device_upgrad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceUpgradBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUpgradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root is returned detached.
    return ViewDataBinding.<ActivityDeviceUpgradBinding>inflateInternal(inflater, R.layout.activity_device_upgrad, null, false, component);
  }

  public static ActivityDeviceUpgradBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceUpgradBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout and casts the result of the base bind to this type.
    return (ActivityDeviceUpgradBinding)bind(component, view, R.layout.activity_device_upgrad);
  }
}
