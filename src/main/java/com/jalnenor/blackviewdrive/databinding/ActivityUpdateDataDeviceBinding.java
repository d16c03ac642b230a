/*
 * Gives typed access to the views of the activity_update_data_device layout and builds that access
 * in one of two ways: by inflating the layout or by attaching to a view tree that already exists.
 * Each public factory fills in DataBindingUtil's default component and calls a deprecated
 * overload, and that overload passes the layout id to ViewDataBinding, so every creation path ends
 * in the base class.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.view.HorizontalProgressBarWithNumber;

public abstract class ActivityUpdateDataDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final HorizontalProgressBarWithNumber pb;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPbMsg;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then keeps the four
   * view references it is given; subclasses must have resolved them from the layout already.
   */
  protected ActivityUpdateDataDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, HorizontalProgressBarWithNumber pb, TextView tvMsg, TextView tvPbMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.pb = pb;
    this.tvMsg = tvMsg;
    this.tvPbMsg = tvPbMsg;
  }

  @NonNull
  public static ActivityUpdateDataDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is not null it supplies the layout parameters, and attachToRoot decides whether
    // the new views are added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUpdateDataDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateDataDeviceBinding>inflateInternal(inflater, R.layout.activity_update_data_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateDataDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached: root is null and attachToRoot is
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUpdateDataDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateDataDeviceBinding>inflateInternal(inflater, R.layout.activity_update_data_device, null, false, component);
  }

  public static ActivityUpdateDataDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityUpdateDataDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_update_data_device layout, so
    // the binding returned for that layout id has this type.
    return (ActivityUpdateDataDeviceBinding)bind(component, view, R.layout.activity_update_data_device);
  }
}
