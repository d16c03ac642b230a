/*
 * Binds the fragment_forder layout and keeps six LinearLayouts as final fields. Instances come
 * from inflating the layout or binding an existing root. The public methods add the default
 * component, and the deprecated overloads pass R.layout.fragment_forder to ViewDataBinding.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public abstract class FragmentForderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEventFile;

  @NonNull
  public final LinearLayout llGSensor;

  @NonNull
  public final LinearLayout llLocalPhoto;

  @NonNull
  public final LinearLayout llLocalVideo;

  @NonNull
  public final LinearLayout llPhotoFile;

  @NonNull
  public final LinearLayout llVideoFile;

  /**
   * All six parameters share the type LinearLayout, so the compiler cannot catch a swapped
   * argument; a subclass must pass them in the declared order llEventFile, llGSensor,
   * llLocalPhoto, llLocalVideo, llPhotoFile, llVideoFile.
   */
  protected FragmentForderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEventFile, LinearLayout llGSensor, LinearLayout llLocalPhoto,
      LinearLayout llLocalVideo, LinearLayout llPhotoFile, LinearLayout llVideoFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEventFile = llEventFile;
    this.llGSensor = llGSensor;
    this.llLocalPhoto = llLocalPhoto;
    this.llLocalVideo = llLocalVideo;
    this.llPhotoFile = llPhotoFile;
    this.llVideoFile = llVideoFile;
  }

  @NonNull
  public static FragmentForderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null, in which case attachToRoot has no parent to
    // attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentForderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as Object and forwards it, the parent and the flag to inflateInternal.
    return ViewDataBinding.<FragmentForderBinding>inflateInternal(inflater, R.layout.fragment_forder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached form, which uses a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentForderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForderBinding>inflateInternal(inflater, R.layout.fragment_forder, null, false, component);
  }

  public static FragmentForderBinding bind(@NonNull View view) {
    // Attaches to an existing fragment_forder view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentForderBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view must be the root of fragment_forder.
    return (FragmentForderBinding)bind(component, view, R.layout.fragment_forder);
  }
}
