/*
 * Wraps dialog_tishi_layout, keeping a LinearLayout and three TextViews whose ids use the warn
 * prefix. Creation goes through static inflate or bind; the no-component overloads fill in the
 * default component and call deprecated overloads that pass R.layout.dialog_tishi_layout to the
 * base class.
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

public abstract class DialogTishiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout warnBtLl;

  @NonNull
  public final TextView warnCancleBt;

  @NonNull
  public final TextView warnContentTv;

  @NonNull
  public final TextView warnSureBt;

  /**
   * warnBtLl is the only container among the fields; the other three are TextViews. All four are
   * final and are set once here after super registers the root.
   */
  protected DialogTishiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout warnBtLl, TextView warnCancleBt, TextView warnContentTv, TextView warnSureBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warnBtLl = warnBtLl;
    this.warnCancleBt = warnCancleBt;
    this.warnContentTv = warnContentTv;
    this.warnSureBt = warnSureBt;
  }

  @NonNull
  public static DialogTishiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; whether root gains the new views depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTishiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the Object-typed component, the parent and the attach flag unchanged to
    // inflateInternal.
    return ViewDataBinding.<DialogTishiLayoutBinding>inflateInternal(inflater, R.layout.dialog_tishi_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTishiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the two-argument deprecated form, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogTishiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTishiLayoutBinding>inflateInternal(inflater, R.layout.dialog_tishi_layout, null, false, component);
  }

  public static DialogTishiLayoutBinding bind(@NonNull View view) {
    // Binds to a view that already exists without inflating anything new; this uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogTishiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must have come from dialog_tishi_layout.
    return (DialogTishiLayoutBinding)bind(component, view, R.layout.dialog_tishi_layout);
  }
}
