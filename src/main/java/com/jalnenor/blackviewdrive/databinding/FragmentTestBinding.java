/*
 * Gives typed access to the two buttons of the fragment_test layout, btn and btnLoginOut. Callers
 * either inflate the layout or wrap an existing tree with bind. Every path forwards to
 * ViewDataBinding with R.layout.fragment_test, using the default component unless one is passed
 * in.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnLoginOut;

  /**
   * A subclass passes the two buttons in this order and the final fields keep them for the
   * binding's lifetime.
   */
  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, Button btnLoginOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnLoginOut = btnLoginOut;
  }

  /**
   * root supplies layout parameters; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it accepts an explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_test.
   */
  public static FragmentTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this type.
    return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
  }
}
