/*
 * Exposes the five views of the view_loading layout, a linear layout, a progress bar, a relative
 * layout, an RlNoTouchView and a plain view, as final fields. ViewLoadingBindingImpl maps the
 * RlNoTouchView as the layout root. The binding is created by inflation or from an existing root.
 * The plain overloads supply the default binding component and delegate to the deprecated
 * overloads, which hand R.layout.view_loading to the base class. ViewBaseBinding also reaches this
 * binding as its nested loading field.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.view.RlNoTouchView;

public abstract class ViewLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RlNoTouchView rlNTLoading;

  @NonNull
  public final View v;

  /**
   * Views arrive from the subclass in the declared order and are stored as given after the base
   * constructor has recorded the component, root and field count.
   */
  protected ViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, ProgressBar loadingBar, RelativeLayout rlLoading, RlNoTouchView rlNTLoading,
      View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.loadingBar = loadingBar;
    this.rlLoading = rlLoading;
    this.rlNTLoading = rlNTLoading;
    this.v = v;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root; otherwise root lends only layout
    // parameters.
    return ViewDataBinding.<ViewLoadingBinding>inflateInternal(inflater, R.layout.view_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<ViewLoadingBinding>inflateInternal(inflater, R.layout.view_loading, null, false, component);
  }

  public static ViewLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ViewLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this binding class.
    return (ViewLoadingBinding)bind(component, view, R.layout.view_loading);
  }
}
