/*
 * Exposes the three TextViews of dialog_tishi1_layout, named tvContent, tvSure and tvTitle,
 * through a binding object. Callers either inflate the layout or bind an existing root. The public
 * overloads add the default component and forward to the deprecated ones, which name
 * R.layout.dialog_tishi1_layout.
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

public abstract class DialogTishi1LayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Super runs first so the base class owns the root before the view fields are set; the fields
   * are final and cannot be swapped later.
   */
  protected DialogTishi1LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTishi1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent root may be null; attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTishi1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTishi1LayoutBinding>inflateInternal(inflater, R.layout.dialog_tishi1_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTishi1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTishi1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation itself happens in ViewDataBinding.inflateInternal, which receives this layout's
    // resource id.
    return ViewDataBinding.<DialogTishi1LayoutBinding>inflateInternal(inflater, R.layout.dialog_tishi1_layout, null, false, component);
  }

  public static DialogTishi1LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogTishi1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view tree that is already inflated; the cast expects that tree to be
    // dialog_tishi1_layout.
    return (DialogTishi1LayoutBinding)bind(component, view, R.layout.dialog_tishi1_layout);
  }
}
