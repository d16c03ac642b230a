/*
 * Binds the view_no_network layout to typed references: its root RelativeLayout and a retry
 * TextView. Callers either inflate the layout through an inflate overload or wrap an already
 * inflated view with bind. Both paths hand off to ViewDataBinding, which builds the concrete
 * subclass and passes the found views into the constructor.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public abstract class ViewNoNetworkBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout noNetworkRoot;

  @NonNull
  public final TextView tvRetry;

  /**
   * Both references are final and set once here; _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected ViewNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout noNetworkRoot, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNetworkRoot = noNetworkRoot;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, so this behaves like the four-argument form
    // given DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoNetworkBinding>inflateInternal(inflater, R.layout.view_no_network, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout root comes back detached, and layout
    // params declared on it in XML are dropped.
    return ViewDataBinding.<ViewNoNetworkBinding>inflateInternal(inflater, R.layout.view_no_network, null, false, component);
  }

  public static ViewNoNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which concrete class to build around the given view.
    return (ViewNoNetworkBinding)bind(component, view, R.layout.view_no_network);
  }
}
