/*
 * Abstract binding for the activity_permission_msg layout, keeping references to its two
 * TextViews, tvAgree and tvNoticeRead, which a subclass passes to the constructor. Inflation goes
 * through ViewDataBinding.inflateInternal with this layout's id. Overloads that take no component
 * fall back to DataBindingUtil.getDefaultComponent(), and those without a parent inflate detached.
 * The bind methods wrap a view tree that was already inflated.
 */
package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

public abstract class ActivityPermissionMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNoticeRead;

  /**
   * The subclass passes the TextViews it found; the fields are final, so they cannot be replaced
   * after construction.
   */
  protected ActivityPermissionMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvNoticeRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvNoticeRead = tvNoticeRead;
  }

  @NonNull
  public static ActivityPermissionMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortest path for callers with no custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_permission_msg, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPermissionMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityPermissionMsgBinding>inflateInternal(inflater, R.layout.activity_permission_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_permission_msg, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPermissionMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<ActivityPermissionMsgBinding>inflateInternal(inflater, R.layout.activity_permission_msg, null, false, component);
  }

  public static ActivityPermissionMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPermissionMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's id to the base class, which builds the binding for that
    // view.
    return (ActivityPermissionMsgBinding)bind(component, view, R.layout.activity_permission_msg);
  }
}
