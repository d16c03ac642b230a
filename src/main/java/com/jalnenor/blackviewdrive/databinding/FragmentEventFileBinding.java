/*
 * Gives typed access to the fragment_event_file layout: a LinearLayout, two RelativeLayouts, a
 * PullToRefreshPinnedSectionListView and a TextView. The inflate overloads and the bind overloads
 * all reduce to one of two ViewDataBinding calls with R.layout.fragment_event_file. The public
 * forms fill in DataBindingUtil's default component before they delegate.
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

public abstract class FragmentEventFileBinding extends ViewDataBinding {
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
   * Takes the five views in alphabetical order of their field names; a subclass must match that
   * order when it passes them from its located views.
   */
  protected FragmentEventFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, RelativeLayout rlDelete, RelativeLayout rlDownload,
      PullToRefreshPinnedSectionListView slv, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.rlDelete = rlDelete;
    this.rlDownload = rlDownload;
    this.slv = slv;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static FragmentEventFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the inflated views their layout parameters; attachToRoot true also
    // adds them to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEventFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is where inflation happens for the attached and parent-aware paths; the component is
    // passed on as an untyped Object.
    return ViewDataBinding.<FragmentEventFileBinding>inflateInternal(inflater, R.layout.fragment_event_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the two-argument deprecated form, which inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEventFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller places the returned root view itself.
    return ViewDataBinding.<FragmentEventFileBinding>inflateInternal(inflater, R.layout.fragment_event_file, null, false, component);
  }

  public static FragmentEventFileBinding bind(@NonNull View view) {
    // Binds to views that are already inflated, using the app-wide default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEventFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for fragment_event_file, and the cast expects the view to
    // be that layout's root.
    return (FragmentEventFileBinding)bind(component, view, R.layout.fragment_event_file);
  }
}
