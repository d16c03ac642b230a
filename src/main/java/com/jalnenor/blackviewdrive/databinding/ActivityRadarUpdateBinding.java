/*
 * Abstract binding for activity_radar_update, exposing an ImageView, two LinearLayouts, a
 * HorizontalProgressBarWithNumber and four TextViews. A subclass locates these views and passes
 * them to the constructor, which stores each in a final field in parameter order. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_radar_update. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and those without a parent
 * inflate detached. bind instead wraps a tree that was inflated elsewhere.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.view.HorizontalProgressBarWithNumber;

public abstract class ActivityRadarUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final HorizontalProgressBarWithNumber pb;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPbMsg;

  @NonNull
  public final TextView tvStart;

  /**
   * Eight view parameters map one to one onto the fields; four share the TextView type, so passing
   * them out of order would compile but wire the wrong views.
   */
  protected ActivityRadarUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout llStart, LinearLayout llUpdate, HorizontalProgressBarWithNumber pb,
      TextView tvCancel, TextView tvNext, TextView tvPbMsg, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.llStart = llStart;
    this.llUpdate = llUpdate;
    this.pb = pb;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvPbMsg = tvPbMsg;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityRadarUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_radar_update, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRadarUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityRadarUpdateBinding>inflateInternal(inflater, R.layout.activity_radar_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRadarUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_radar_update, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRadarUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, attachToRoot false: the caller must attach the returned root view.
    return ViewDataBinding.<ActivityRadarUpdateBinding>inflateInternal(inflater, R.layout.activity_radar_update, null, false, component);
  }

  public static ActivityRadarUpdateBinding bind(@NonNull View view) {
    // Uses the default component, as the no-component inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRadarUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base class builds the matching binding for the view.
    return (ActivityRadarUpdateBinding)bind(component, view, R.layout.activity_radar_update);
  }
}
