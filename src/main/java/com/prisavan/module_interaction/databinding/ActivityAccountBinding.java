/*
 * Binds the account layout to an AccountViewModel and exposes its app bar and three menu rows
 * (user detail, password reset, logout) as typed fields. Every inflate and bind overload resolves
 * to R.layout.activity_account, with the shorter forms passing DataBindingUtil's default component
 * to the deprecated ones. setVm is left to a subclass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.AccountViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final DefaultMenuView onLogout;

  @NonNull
  public final DefaultMenuView onPasswordReset;

  @NonNull
  public final DefaultMenuView onUserDetail;

  /**
   * Last model given to setVm; getVm reads it back, and it is null before any model is set.
   */
  @Bindable
  protected AccountViewModel mVm;

  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, DefaultMenuView onLogout, DefaultMenuView onPasswordReset,
      DefaultMenuView onUserDetail) {
    // The local field count goes straight to the base class; the views arrive already looked up by
    // the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.onLogout = onLogout;
    this.onPasswordReset = onPasswordReset;
    this.onUserDetail = onUserDetail;
  }

  public abstract void setVm(@Nullable AccountViewModel vm);

  @Nullable
  public AccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned detached.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it serves as the parent, and the new view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the activity_account layout.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
