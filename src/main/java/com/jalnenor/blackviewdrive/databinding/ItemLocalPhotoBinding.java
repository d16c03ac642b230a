/*
 * Gives typed access to the check box and image view of the item_local_photo layout, and creates
 * that binding either by inflating the layout or by attaching to a root view that is already
 * inflated. The plain inflate and bind overloads fill in the default binding component and forward
 * to the deprecated overloads. Those pass R.layout.item_local_photo to the data binding base
 * class, which returns the concrete subclass holding both views.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public abstract class ItemLocalPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView iv;

  /**
   * Subclasses pass in the views they found in the tree. The base constructor records the
   * component, the root and the count of observed local fields before the two views are stored.
   */
  protected ItemLocalPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.iv = iv;
  }

  @NonNull
  public static ItemLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root only lends layout parameters unless attachToRoot is true; in that case the inflated
    // views are also added to it.
    return ViewDataBinding.<ItemLocalPhotoBinding>inflateInternal(inflater, R.layout.item_local_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root has no layout parameters from any
    // container until it is added somewhere.
    return ViewDataBinding.<ItemLocalPhotoBinding>inflateInternal(inflater, R.layout.item_local_photo, null, false, component);
  }

  public static ItemLocalPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemLocalPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared base bind returns the general binding type, so the cast narrows it to this
    // layout's class.
    return (ItemLocalPhotoBinding)bind(component, view, R.layout.item_local_photo);
  }
}
