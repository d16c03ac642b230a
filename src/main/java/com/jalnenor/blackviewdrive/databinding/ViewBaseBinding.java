/*
 * Describes a page shell layout, view_base, whose relative layout root holds a title view, a
 * content frame, an included loading binding and three state views. The shell is created by
 * inflation or by binding an existing root. The plain overloads fall back to the default binding
 * component and call the deprecated overloads, which pass R.layout.view_base to the base class.
 * The concrete subclass below fills the fields, including the nested loading binding.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.view.ErrorView;
import com.jalnenor.blackviewdrive.view.NoDataView;
import com.jalnenor.blackviewdrive.view.NoNetworkView;
import com.jalnenor.blackviewdrive.view.TitleView;

public abstract class ViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * This field is a nested binding rather than a view. Its own views are reached through it, for
   * example loading.loadingBar.
   */
  @NonNull
  public final ViewLoadingBinding loading;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TitleView title;

  @NonNull
  public final ErrorView vError;

  @NonNull
  public final NoDataView vNoData;

  @NonNull
  public final NoNetworkView vNoNet;

  /**
   * The seven parts arrive from the subclass in this order. It casts them from the mapped binding
   * array, so changing the order here requires the same change there.
   */
  protected ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ViewLoadingBinding loading, RelativeLayout rl, TitleView title,
      ErrorView vError, NoDataView vNoData, NoNetworkView vNoNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.loading = loading;
    this.rl = rl;
    this.title = title;
    this.vError = vError;
    this.vNoData = vNoData;
    this.vNoNet = vNoNet;
  }

  @NonNull
  public static ViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the relative layout root is added to the given parent; otherwise
    // the parent only provides layout parameters.
    return ViewDataBinding.<ViewBaseBinding>inflateInternal(inflater, R.layout.view_base, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ViewBaseBinding>inflateInternal(inflater, R.layout.view_base, null, false, component);
  }

  public static ViewBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ViewBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because the base bind method returns the general binding type.
    return (ViewBaseBinding)bind(component, view, R.layout.view_base);
  }
}
