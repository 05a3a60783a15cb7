/*
 * Declares the typed binding for the activity_watch_password layout. It holds the app bar and
 * three menu views taken from the inflated hierarchy, plus the bound WatchPasswordViewModel.
 * Static factories either inflate the layout or attach to an existing view. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with the layout id, so the caller gets back the
 * concrete subclass the data binding library pairs with that layout. setVm is left abstract for
 * that subclass.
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
import com.prisavan.module_interaction.ui.page.password.WatchPasswordViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivityWatchPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final DefaultMenuView changePasscodeView;

  @NonNull
  public final DefaultMenuView clearPasscodeView;

  @NonNull
  public final DefaultMenuView setPasscodeView;

  /**
   * Read by getVm and by the subclass when it binds. It is set only through setVm, so it stays
   * null until a model is supplied.
   */
  @Bindable
  protected WatchPasswordViewModel mVm;

  /**
   * The view arguments arrive already cast from the subclass's mapped views array.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityWatchPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, DefaultMenuView changePasscodeView, DefaultMenuView clearPasscodeView,
      DefaultMenuView setPasscodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.changePasscodeView = changePasscodeView;
    this.clearPasscodeView = clearPasscodeView;
    this.setPasscodeView = setPasscodeView;
  }

  public abstract void setVm(@Nullable WatchPasswordViewModel vm);

  @Nullable
  public WatchPasswordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, this falls back to the default component set on
    // DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchPasswordBinding>inflateInternal(inflater, R.layout.activity_watch_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller must add the root itself.
    return ViewDataBinding.<ActivityWatchPasswordBinding>inflateInternal(inflater, R.layout.activity_watch_password, null, false, component);
  }

  public static ActivityWatchPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_watch_password, since bind looks the
    // binding up by that layout id.
    return (ActivityWatchPasswordBinding)bind(component, view, R.layout.activity_watch_password);
  }
}
