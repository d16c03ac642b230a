/*
 * Holds typed references to the check box, image view and three text views of the item_local_video
 * layout, and builds that binding by inflation or from an existing root view. The plain overloads
 * supply the default binding component and delegate to the deprecated overloads, which pass
 * R.layout.item_local_video to the base class. The concrete subclass returned there fills the five
 * final fields through the protected constructor.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public abstract class ItemLocalVideoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileTime;

  /**
   * The views arrive in the declared order and are stored as given. Because every field is final,
   * one binding always points at the same five view objects.
   */
  protected ItemLocalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, ImageView iv, TextView tvFileName, TextView tvFileSize, TextView tvFileTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.iv = iv;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are added to root; otherwise root only supplies
    // layout parameters for the inflated root.
    return ViewDataBinding.<ItemLocalVideoBinding>inflateInternal(inflater, R.layout.item_local_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
  ) {
    // No parent is given, so the returned root is detached and carries no layout parameters
    // derived from a container.
    return ViewDataBinding.<ItemLocalVideoBinding>inflateInternal(inflater, R.layout.item_local_video, null, false, component
);
  }

  public static ItemLocalVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemLocalVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // A cast is needed because the base bind method is typed to the general binding class rather
    // than this one.
    return (ItemLocalVideoBinding)bind(component, view, R.layout.item_local_video);
  }
}
