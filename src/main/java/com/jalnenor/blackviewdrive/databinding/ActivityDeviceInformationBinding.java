/*
 * Defines the binding type for the activity_device_information layout: one LinearLayout and six
 * TextViews held as final fields, plus static factories. The inflate overloads build the view tree
 * from R.layout.activity_device_information, and bind attaches to an existing tree. Each goes
 * through ViewDataBinding and uses the default binding component when none is given.
 * ActivityDeviceInformationBindingImpl extends this class and passes the resolved views into the
 * protected constructor.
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
public abstract class ActivityDeviceInformationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llUpdataWifi;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFindDevice;

  @NonNull
  public final TextView tvRadar;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWifiName;

  // The six TextView parameters share one type, so a caller that swaps two of them still compiles;
  // the implementation picks each view from its own slot in the bindings array.
  protected ActivityDeviceInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llUpdataWifi, TextView tvData, TextView tvDate,
      TextView tvFindDevice, TextView tvRadar, TextView tvVersion, TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llUpdataWifi = llUpdataWifi;
    this.tvData = tvData;
    this.tvDate = tvDate;
    this.tvFindDevice = tvFindDevice;
    this.tvRadar = tvRadar;
    this.tvVersion = tvVersion;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil.getDefaultComponent(), so a default component set there applies
    // here without the caller passing it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceInformationBinding>inflateInternal(inflater, R.layout.activity_device_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached, for the caller to add.
    return ViewDataBinding.<ActivityDeviceInformationBinding>inflateInternal(inflater, R.layout.activity_device_information, null, false, component);
  }

  public static ActivityDeviceInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the result of the base bind is cast to this type.
    return (ActivityDeviceInformationBinding)bind(component, view, R.layout.activity_device_information);
  }
}
