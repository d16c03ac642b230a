package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalnenor.blackviewdrive.R;

/**
 * Binding for the main layout: the tab radio group and its three buttons, the pager, the divider,
 * the update badge area rl1 and the root rl.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup contentRg;

  @NonNull
  public final RadioButton rbCar;

  @NonNull
  public final RadioButton rbFolder;

  @NonNull
  public final RadioButton rbMime;

  /**
   * rl and rl1 share a type, so passing them in swapped order would still compile and cast.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * Typed as plain View, so any widget in that slot is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * A plain ViewPager, unlike the NoScrollViewPager used by the file screens.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Parameters follow the field names sorted alphabetically, not layout order. Each argument the
   * subclass passes must match its position here.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup contentRg, RadioButton rbCar, RadioButton rbFolder, RadioButton rbMime,
      RelativeLayout rl, RelativeLayout rl1, View vLine, ViewPager vp) {
    // The subclass passes the views in this parameter order and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRg = contentRg;
    this.rbCar = rbCar;
    this.rbFolder = rbFolder;
    this.rbMime = rbMime;
    this.rl = rl;
    this.rl1 = rl1;
    this.vLine = vLine;
    this.vp = vp;
  }

  /**
   * With a null root, attachToRoot has no effect and the parent's layout params are not applied.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay R.layout.activity_main
    // for this return type to hold.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Uses the default component, the same one the non-deprecated inflate overloads use.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_main, or the cast fails.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
