/*
 * Abstract binding for activity_show_images, exposing an ImageView, a TextView, a
 * MutipleTouchViewPager and a plain View. A subclass supplies these views to the constructor,
 * which keeps them in final fields. The static inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.activity_show_images, substituting
 * DataBindingUtil.getDefaultComponent() when no component is passed. The bind methods attach a
 * binding to a view tree that is already inflated.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.view.MutipleTouchViewPager;

public abstract class ActivityShowImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView showPhotosBackIv;

  @NonNull
  public final TextView showPhotosNum;

  @NonNull
  public final MutipleTouchViewPager showPhotosVp;

  @NonNull
  public final View vStatus;

  /**
   * Parameter order matches the field order; callers must keep showPhotosBackIv, showPhotosNum,
   * showPhotosVp, vStatus in that sequence.
   */
  protected ActivityShowImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView showPhotosBackIv, TextView showPhotosNum, MutipleTouchViewPager showPhotosVp,
      View vStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showPhotosBackIv = showPhotosBackIv;
    this.showPhotosNum = showPhotosNum;
    this.showPhotosVp = showPhotosVp;
    this.vStatus = vStatus;
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_show_images, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityShowImagesBinding>inflateInternal(inflater, R.layout.activity_show_images, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_show_images, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivityShowImagesBinding>inflateInternal(inflater, R.layout.activity_show_images, null, false, component);
  }

  public static ActivityShowImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityShowImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout's id tells the base class which binding to build for the view before the cast.
    return (ActivityShowImagesBinding)bind(component, view, R.layout.activity_show_images);
  }
}
