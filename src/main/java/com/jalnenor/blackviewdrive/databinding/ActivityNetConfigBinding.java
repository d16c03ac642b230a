/*
 * Abstract binding for the activity_net_config layout, keeping its two DeletableEditText fields
 * and one TextView, which a subclass supplies through the constructor. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout's id. Overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent(), and those without a parent inflate the tree
 * detached. The bind methods wrap a view tree that is already inflated instead of creating one.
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
import com.jalnenor.blackviewdrive.view.DeletableEditText;

public abstract class ActivityNetConfigBinding extends ViewDataBinding {
  @NonNull
  public final DeletableEditText edtWifiPwd;

  @NonNull
  public final DeletableEditText edtWifiSsid;

  @NonNull
  public final TextView tvUpdata;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityNetConfigBindingImpl passes 0.
   */
  protected ActivityNetConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeletableEditText edtWifiPwd, DeletableEditText edtWifiSsid, TextView tvUpdata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtWifiPwd = edtWifiPwd;
    this.edtWifiSsid = edtWifiSsid;
    this.tvUpdata = tvUpdata;
  }

  @NonNull
  public static ActivityNetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_net_config, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityNetConfigBinding>inflateInternal(inflater, R.layout.activity_net_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_net_config, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ActivityNetConfigBinding>inflateInternal(inflater, R.layout.activity_net_config, null, false, component);
  }

  public static ActivityNetConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNetConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout's binding to build for the view, and the
    // result is cast to this type.
    return (ActivityNetConfigBinding)bind(component, view, R.layout.activity_net_config);
  }
}
