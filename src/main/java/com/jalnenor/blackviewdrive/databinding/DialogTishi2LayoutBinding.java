/*
 * Holds the four TextViews of dialog_tishi2_layout: tvCancel, tvContent, tvSure and tvTitle. It
 * offers three ways in, each with and without an explicit component: inflate attached to a parent,
 * inflate detached, or bind to an existing view. Every path carries R.layout.dialog_tishi2_layout
 * into ViewDataBinding.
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

public abstract class DialogTishi2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view parameters are assigned in the same order they are declared; a subclass must pass
   * them in exactly this order.
   */
  protected DialogTishi2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTishi2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; a non-null root only provides layout
    // parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTishi2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as plain Object here and passed on as is.
    return ViewDataBinding.<DialogTishi2LayoutBinding>inflateInternal(inflater, R.layout.dialog_tishi2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTishi2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the caller must attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTishi2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTishi2LayoutBinding>inflateInternal(inflater, R.layout.dialog_tishi2_layout, null, false, component);
  }

  public static DialogTishi2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogTishi2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of this layout, since the base bind resolves the
    // binding type from the layout id.
    return (DialogTishi2LayoutBinding)bind(component, view, R.layout.dialog_tishi2_layout);
  }
}
