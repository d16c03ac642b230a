/*
 * Holds eight views of the activity_data_update layout, one of them a
 * HorizontalProgressBarWithNumber from the app's own view package, and supplies factories that
 * inflate or bind that layout. Inflation and binding both pass R.layout.activity_data_update to
 * ViewDataBinding, and the overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The generated subclass calls the protected constructor
 * with the views it found, so each field is set once and never reassigned.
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

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public abstract class ActivityDataUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llUpdate;

  // Typed as the app's own progress view class, so callers reach its methods without a cast.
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

  // Fields are assigned in parameter order after the base constructor; a subclass must pass views
  // in exactly this order because several share a type.
  protected ActivityDataUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout llStart, LinearLayout llUpdate,
      HorizontalProgressBarWithNumber pb, TextView tvCancel, TextView tvNext, TextView tvPbMsg,
      TextView tvStart) {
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
  public static ActivityDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true; with false, root only
    // provides layout parameters.
    return ViewDataBinding.<ActivityDataUpdateBinding>inflateInternal(inflater, R.layout.activity_data_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDataUpdateBinding>inflateInternal(inflater, R.layout.activity_data_update, null, false, component);
  }

  public static ActivityDataUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree from this layout and casts the library's result to this type.
    return (ActivityDataUpdateBinding)bind(component, view, R.layout.activity_data_update);
  }
}
