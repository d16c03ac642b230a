/*
 * Gives typed access to the views of the fragment_g_sensor_file layout: the llBottom bar, the
 * rlDelete and rlDownload containers, the tvDelete text and the slv pull-to-refresh pinned-section
 * list. Callers get an instance in one of two ways: an inflate overload builds a new view tree,
 * and bind wraps a tree that already exists. Both paths end in ViewDataBinding with
 * R.layout.fragment_g_sensor_file. The view fields are set once in the constructor and are final,
 * so they always refer to the one layout instance the binding was made for.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.view.pull_to_refresh.PullToRefreshPinnedSectionListView;

public abstract class FragmentGSensorFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final PullToRefreshPinnedSectionListView slv;

  @NonNull
  public final TextView tvDelete;

  /**
   * A subclass passes in views it has already found in the inflated hierarchy, in exactly this
   * parameter order, so reordering the parameters means changing every caller the same way.
   */
  protected FragmentGSensorFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, RelativeLayout rlDelete, RelativeLayout rlDownload,
      PullToRefreshPinnedSectionListView slv, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.rlDelete = rlDelete;
    this.rlDownload = rlDownload;
    this.slv = slv;
    this.tvDelete = tvDelete;
  }

  /**
   * Uses the default binding component. root supplies layout parameters, and when attachToRoot is
   * true the new view is also added to root as a child.
   */
  @NonNull
  public static FragmentGSensorFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component; it is marked deprecated, so
   * new code calls the overload without it.
   */
  @NonNull
  @Deprecated
  public static FragmentGSensorFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGSensorFileBinding>inflateInternal(inflater, R.layout.fragment_g_sensor_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGSensorFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGSensorFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what keeps the returned view detached until the caller adds
    // it somewhere.
    return ViewDataBinding.<FragmentGSensorFileBinding>inflateInternal(inflater, R.layout.fragment_g_sensor_file, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_g_sensor_file instead of inflating a new one.
   */
  public static FragmentGSensorFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGSensorFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the cast narrows it to this type.
    return (FragmentGSensorFileBinding)bind(component, view, R.layout.fragment_g_sensor_file);
  }
}
