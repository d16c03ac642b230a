/*
 * Gives typed access to the views of the fragment_video_file layout: the llBottom bar, the
 * rlDelete and rlDownload containers, the tvDelete text and the slv pull-to-refresh pinned-section
 * list. An instance comes from one of two paths. An inflate overload builds a new tree, and bind
 * wraps one that was inflated earlier; both reach ViewDataBinding with
 * R.layout.fragment_video_file. The final fields are filled once by a subclass constructor with
 * views it has already located.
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

public abstract class FragmentVideoFileBinding extends ViewDataBinding {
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
   * Views arrive in this parameter order from the subclass, so reordering the parameters requires
   * the same change in every caller.
   */
  protected FragmentVideoFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * root supplies layout parameters, and the view is added to root as a child only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentVideoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it takes an explicit component in place of the default.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoFileBinding>inflateInternal(inflater, R.layout.fragment_video_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result carries no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag keep the view detached until the caller places it.
    return ViewDataBinding.<FragmentVideoFileBinding>inflateInternal(inflater, R.layout.fragment_video_file, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_video_file instead of inflating again.
   */
  public static FragmentVideoFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this binding type.
    return (FragmentVideoFileBinding)bind(component, view, R.layout.fragment_video_file);
  }
}
