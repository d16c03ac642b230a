/*
 * Collects fifteen views of the activity_device_setting layout, six LinearLayouts, one SeekBar and
 * eight TextViews, into final fields and provides inflate and bind factories. Inflation creates
 * the tree from R.layout.activity_device_setting, while bind wraps an existing tree. Both go
 * through ViewDataBinding, and the short overloads fill in the default binding component.
 * ActivityDeviceSettingBindingImpl resolves the views and feeds them through the protected
 * constructor in parameter order.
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

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFlicker;

  @NonNull
  public final LinearLayout llGSensor;

  @NonNull
  public final LinearLayout llLoopingVideo;

  @NonNull
  public final LinearLayout llMtd;

  @NonNull
  public final LinearLayout llVideoRes;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final SeekBar sb;

  @NonNull
  public final TextView tvEv;

  @NonNull
  public final TextView tvFlicker;

  @NonNull
  public final TextView tvGSensor;

  @NonNull
  public final TextView tvLoopingVideo;

  @NonNull
  public final TextView tvMtd;

  @NonNull
  public final TextView tvTongbu;

  @NonNull
  public final TextView tvVideoRes;

  @NonNull
  public final TextView tvVolume;

  // Parameters follow the alphabetical order of the field names, and arguments of the same type
  // can be swapped without a compile error, so a subclass must match each view to its name.
  protected ActivityDeviceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llFlicker, LinearLayout llGSensor,
      LinearLayout llLoopingVideo, LinearLayout llMtd, LinearLayout llVideoRes,
      LinearLayout llVolume, SeekBar sb, TextView tvEv, TextView tvFlicker, TextView tvGSensor,
      TextView tvLoopingVideo, TextView tvMtd, TextView tvTongbu, TextView tvVideoRes,
      TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFlicker = llFlicker;
    this.llGSensor = llGSensor;
    this.llLoopingVideo = llLoopingVideo;
    this.llMtd = llMtd;
    this.llVideoRes = llVideoRes;
    this.llVolume = llVolume;
    this.sb = sb;
    this.tvEv = tvEv;
    this.tvFlicker = tvFlicker;
    this.tvGSensor = tvGSensor;
    this.tvLoopingVideo = tvLoopingVideo;
    this.tvMtd = tvMtd;
    this.tvTongbu = tvTongbu;
    this.tvVideoRes = tvVideoRes;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which stays null unless a default was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false with a non-null root only borrows its layout
    // parameters.
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent, leaving the caller to attach the detached root.
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, null, false, component);
  }

  public static ActivityDeviceSettingBinding bind(@NonNull View view) {
    // Looks up the binding with the default component, for a view already inflated from
    // activity_device_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the binding generated for this layout.
    return (ActivityDeviceSettingBinding)bind(component, view, R.layout.activity_device_setting);
  }
}
