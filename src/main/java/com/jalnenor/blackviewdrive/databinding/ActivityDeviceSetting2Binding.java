/*
 * Binding type for the activity_device_setting2 layout, exposing a single RecyclerView field plus
 * factories that inflate the layout or bind an existing tree. Every factory passes
 * R.layout.activity_device_setting2 to ViewDataBinding, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.blackviewdrive.R;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public abstract class ActivityDeviceSetting2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  // Only one view reference is stored; the base constructor first records the root and the
  // observed local field count.
  protected ActivityDeviceSetting2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivityDeviceSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree joins root only when attachToRoot is true; otherwise root, if given, only
    // shapes its layout parameters.
    return ViewDataBinding.<ActivityDeviceSetting2Binding>inflateInternal(inflater, R.layout.activity_device_setting2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached and without layout parameters from a container.
    return ViewDataBinding.<ActivityDeviceSetting2Binding>inflateInternal(inflater, R.layout.activity_device_setting2, null, false, component);
  }

  public static ActivityDeviceSetting2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSetting2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library returns for this layout and view.
    return (ActivityDeviceSetting2Binding)bind(component, view, R.layout.activity_device_setting2);
  }
}
