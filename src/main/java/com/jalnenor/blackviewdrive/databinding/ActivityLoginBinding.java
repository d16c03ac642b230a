package com.jalnenor.blackviewdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnenor.blackviewdrive.R;

/**
 * Binding for the login layout: user name and password fields and the login button.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor. The Impl fills it from slot 1.
   */
  @NonNull
  public final EditText edtUserName;

  /**
   * Filled from slot 2. It has the same type as edtUserName, so a swapped slot would still compile
   * and cast.
   */
  @NonNull
  public final EditText edtUserPwd;

  @NonNull
  public final TextView tvLogin;

  /**
   * The Impl passes a local field count of 0, as the layout watches no observables.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtUserName, EditText edtUserPwd, TextView tvLogin) {
    // The subclass passes the views in this parameter order and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtUserName = edtUserName;
    this.edtUserPwd = edtUserPwd;
    this.tvLogin = tvLogin;
  }

  /**
   * With a null root, attachToRoot has no effect and the parent's layout params are not applied.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay
    // R.layout.activity_login for this return type to hold.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Uses the default component, the same one the non-deprecated inflate overloads use.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_login, or the cast fails.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
