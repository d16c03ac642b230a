/*
 * Binds the fragment_car layout, exposing a FrameLayout, flVlc, and a RadioButton, rbSnapshot.
 * Static inflate and bind factories produce instances, each ending in a ViewDataBinding call that
 * carries this layout's id.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public abstract class FragmentCarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVlc;

  @NonNull
  public final RadioButton rbSnapshot;

  /**
   * Receives both views already resolved and stores them after the base constructor has set up the
   * root and local field count.
   */
  protected FragmentCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flVlc, RadioButton rbSnapshot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVlc = flVlc;
    this.rbSnapshot = rbSnapshot;
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; pass the fragment's container with attachToRoot false to get
    // parent-aware layout parameters without attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form takes the component as Object; inflateInternal inflates fragment_car
    // into root as requested.
    return ViewDataBinding.<FragmentCarBinding>inflateInternal(inflater, R.layout.fragment_car, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the root are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarBinding>inflateInternal(inflater, R.layout.fragment_car, null, false, component);
  }

  public static FragmentCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_car.
    return (FragmentCarBinding)bind(component, view, R.layout.fragment_car);
  }
}
