/*
 * Wraps the dialog_down_del_layout layout, exposing three TextViews and two plain Views as final
 * fields. Instances come only from the static inflate and bind factories, which route through
 * ViewDataBinding with this layout's id. DialogDownDelLayoutBindingImpl supplies the concrete
 * constructor and fills these fields.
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

public abstract class DialogDownDelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTitleLine;

  /**
   * The five views arrive already located; the subclass pulls them out of its slot array, and the
   * parameter order here must match the order of those casts.
   */
  protected DialogDownDelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvDownload, TextView tvSave, View vBottom, View vTitleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvSave = tvSave;
    this.vBottom = vBottom;
    this.vTitleLine = vTitleLine;
  }

  @NonNull
  public static DialogDownDelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot follow the usual LayoutInflater rules for
    // layout parameters and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDownDelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and passed to inflateInternal unchanged; the inflated root
    // decides which binding class comes back.
    return ViewDataBinding.<DialogDownDelLayoutBinding>inflateInternal(inflater, R.layout.dialog_down_del_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownDelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDownDelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<DialogDownDelLayoutBinding>inflateInternal(inflater, R.layout.dialog_down_del_layout, null, false, component);
  }

  public static DialogDownDelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogDownDelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to views that are already inflated; the view should be this layout's root for the cast
    // to hold.
    return (DialogDownDelLayoutBinding)bind(component, view, R.layout.dialog_down_del_layout);
  }
}
