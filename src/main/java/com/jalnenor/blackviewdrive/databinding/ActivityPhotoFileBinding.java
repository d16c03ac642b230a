/*
 * Abstract binding for activity_photo_file, exposing a top LinearLayout, two TextViews, a plain
 * View and a NoScrollViewPager. A subclass finds these views in the layout and passes them to the
 * constructor, which stores each in a final field. All the static inflate and bind methods reach
 * the base class with R.layout.activity_photo_file. Those without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and those without a parent inflate detached.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.view.NoScrollViewPager;

public abstract class ActivityPhotoFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvFrontRecord;

  @NonNull
  public final TextView tvLaterRecord;

  @NonNull
  public final View vLine;

  @NonNull
  public final NoScrollViewPager vp;

  /**
   * Parameters follow the field order, so a subclass must pass the views in exactly this sequence;
   * swapping the two TextViews would compile without error.
   */
  protected ActivityPhotoFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop, TextView tvFrontRecord, TextView tvLaterRecord, View vLine,
      NoScrollViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.tvFrontRecord = tvFrontRecord;
    this.tvLaterRecord = tvLaterRecord;
    this.vLine = vLine;
    this.vp = vp;
  }

  @NonNull
  public static ActivityPhotoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_photo_file, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityPhotoFileBinding>inflateInternal(inflater, R.layout.activity_photo_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_photo_file, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot: the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityPhotoFileBinding>inflateInternal(inflater, R.layout.activity_photo_file, null, false, component);
  }

  public static ActivityPhotoFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPhotoFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class builds for the existing view before the
    // cast.
    return (ActivityPhotoFileBinding)bind(component, view, R.layout.activity_photo_file);
  }
}
