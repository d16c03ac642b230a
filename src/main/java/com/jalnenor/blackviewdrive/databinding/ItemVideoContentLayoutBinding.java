/*
 * Exposes the check box, type image and three text views of the item_video_content_layout layout
 * as final fields. It creates the binding by inflating that layout or by binding an existing root.
 * Each undeprecated entry point resolves the default binding component and calls its deprecated
 * twin. Only the twin names the layout id and reaches the base class, so a layout id change is
 * made in three places: both inflateInternal calls and the bind call.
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

public abstract class ItemVideoContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * The views come from the subclass, which locates them when the layout is mapped. They must be
   * passed in this exact order because all five parameters after the count share one constructor
   * signature, and the three text views have the same type.
   */
  protected ItemVideoContentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cb, ImageView ivType, TextView tvName, TextView tvSize,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.ivType = ivType;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemVideoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so callers get whatever component was
    // registered as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemVideoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoContentLayoutBinding>inflateInternal(inflater, R.layout.item_video_content_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemVideoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemVideoContentLayoutBinding>inflateInternal(inflater, R.layout.item_video_content_layout, null, false, component);
  }

  public static ItemVideoContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemVideoContentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general binding returned for the view to this class. The view should be the root
    // of this layout.
    return (ItemVideoContentLayoutBinding)bind(component, view, R.layout.item_video_content_layout);
  }
}
