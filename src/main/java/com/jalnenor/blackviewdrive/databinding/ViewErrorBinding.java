/*
 * Gives typed access to the retry button and the linear layout named noNetworkRoot in the
 * view_error layout. The binding can come from inflating that layout or from binding a root view
 * that already exists. The plain overloads add the default binding component and forward to the
 * deprecated ones, which pass R.layout.view_error to the base class.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public abstract class ViewErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout noNetworkRoot;

  /**
   * The button and the layout arrive from the subclass and are stored after the base constructor
   * records the component, the root and the count of observed local fields.
   */
  protected ViewErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, LinearLayout noNetworkRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.noNetworkRoot = noNetworkRoot;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent(), which may be null when none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the given root only supplies layout parameters to the inflated
    // root view.
    return ViewDataBinding.<ViewErrorBinding>inflateInternal(inflater, R.layout.view_error, root, attachToRoot, component);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ViewErrorBinding>inflateInternal(inflater, R.layout.view_error, null, false, component);
  }

  public static ViewErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ViewErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding from the base class to this type.
    return (ViewErrorBinding)bind(component, view, R.layout.view_error);
  }
}
