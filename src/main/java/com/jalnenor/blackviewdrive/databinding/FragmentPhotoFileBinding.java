/*
 * Gives typed access to the views of the fragment_photo_file layout: the llBottom bar, the
 * rlDelete and rlDownload containers, the tvDelete text and the slv pull-to-refresh pinned-section
 * list. Callers either inflate the layout through an inflate overload or wrap an existing tree
 * with bind. Every overload forwards to ViewDataBinding with R.layout.fragment_photo_file and the
 * default component unless one is given. The fields are final and set once, from views that a
 * subclass has already located.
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

public abstract class FragmentPhotoFileBinding extends ViewDataBinding {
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
   * A subclass supplies the located views in this parameter order, so changing the order means
   * changing every caller the same way.
   */
  protected FragmentPhotoFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * root provides layout parameters, and attachToRoot decides whether the inflated view is added
   * to root right away.
   */
  @NonNull
  public static FragmentPhotoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it takes an explicit binding component in place of the default.
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoFileBinding>inflateInternal(inflater, R.layout.fragment_photo_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root, the returned view has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag keep the new view detached until the caller attaches it.
    return ViewDataBinding.<FragmentPhotoFileBinding>inflateInternal(inflater, R.layout.fragment_photo_file, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_photo_file rather than building one.
   */
  public static FragmentPhotoFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this binding type.
    return (FragmentPhotoFileBinding)bind(component, view, R.layout.fragment_photo_file);
  }
}
