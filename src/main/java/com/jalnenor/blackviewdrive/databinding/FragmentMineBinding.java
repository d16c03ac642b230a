/*
 * Gives typed access to the views of the fragment_mine layout: the five LinearLayout rows
 * llAboutUs, llClear, llDeviceSetting, llDeviceUpgrad and llHelper, the tvSize text and the
 * vRedPoint view. An instance comes from one of two paths. An inflate overload builds a new tree,
 * and bind wraps an existing one; both reach ViewDataBinding with R.layout.fragment_mine.
 * FragmentMineBindingImpl calls the protected constructor and supplies the views in its parameter
 * order.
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

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llDeviceSetting;

  @NonNull
  public final LinearLayout llDeviceUpgrad;

  @NonNull
  public final LinearLayout llHelper;

  @NonNull
  public final TextView tvSize;

  /**
   * vRedPoint is typed as a plain View, so only View methods such as visibility changes are
   * available on it without a cast.
   */
  @NonNull
  public final View vRedPoint;

  /**
   * FragmentMineBindingImpl passes its slots in exactly this order, so reordering the parameters
   * requires the same change there.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAboutUs, LinearLayout llClear, LinearLayout llDeviceSetting,
      LinearLayout llDeviceUpgrad, LinearLayout llHelper, TextView tvSize, View vRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAboutUs = llAboutUs;
    this.llClear = llClear;
    this.llDeviceSetting = llDeviceSetting;
    this.llDeviceUpgrad = llDeviceUpgrad;
    this.llHelper = llHelper;
    this.tvSize = tvSize;
    this.vRedPoint = vRedPoint;
  }

  /**
   * root gives layout parameters, and attachToRoot decides whether the new view is also added to
   * root.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant is marked deprecated and takes an explicit component in place of the default.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view returned is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_mine, using the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of the base bind to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
