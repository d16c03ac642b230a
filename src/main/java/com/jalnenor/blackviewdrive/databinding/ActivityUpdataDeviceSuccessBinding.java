/*
 * Abstract binding for activity_updata_device_success, exposing three TextViews: tvMsg, tvSure and
 * tvVersionName. A subclass supplies them to the constructor, which stores each in a final field.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.activity_updata_device_success. Those lacking a component use
 * DataBindingUtil.getDefaultComponent(), and those lacking a parent inflate the tree detached.
 * bind attaches a binding to a view tree inflated elsewhere.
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

public abstract class ActivityUpdataDeviceSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVersionName;

  /**
   * All three parameters are TextViews, so the compiler cannot catch a swapped order; they must
   * arrive as tvMsg, tvSure, tvVersionName.
   */
  protected ActivityUpdataDeviceSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMsg, TextView tvSure, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
    this.tvSure = tvSure;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static ActivityUpdataDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_updata_device_success, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUpdataDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityUpdataDeviceSuccessBinding>inflateInternal(inflater, R.layout.activity_updata_device_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdataDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_updata_device_success, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUpdataDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, attachToRoot false: the returned root is not attached to any container.
    return ViewDataBinding.<ActivityUpdataDeviceSuccessBinding>inflateInternal(inflater, R.layout.activity_updata_device_success, null, false, component);
  }

  public static ActivityUpdataDeviceSuccessBinding bind(@NonNull View view) {
    // Uses the default component, as the no-component inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityUpdataDeviceSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gives the base class this layout's id so it builds the matching binding for the view, which
    // is then cast.
    return (ActivityUpdataDeviceSuccessBinding)bind(component, view, R.layout.activity_updata_device_success);
  }
}
