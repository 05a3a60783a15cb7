/*
 * Declares the binding type for the watch system settings layout: view references for its app bar,
 * four menu rows and unbind button, plus a bindable WatchSystemViewModel. Every inflate and bind
 * overload resolves to R.layout.activity_watch_system, and the overloads without a component use
 * DataBindingUtil's default one. A subclass has to supply setVm.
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

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.system.WatchSystemViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivityWatchSystemBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final DefaultMenuView clearView;

  @NonNull
  public final DefaultMenuView deviceLanguage;

  @NonNull
  public final DefaultMenuView resetView;

  @NonNull
  public final DefaultMenuView restartView;

  @NonNull
  public final MaterialButton unbindButton;

  /**
   * Stays null until a subclass's setVm stores a view model; getVm returns this field as is.
   */
  @Bindable
  protected WatchSystemViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * arrive already resolved from the layout.
   */
  protected ActivityWatchSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, DefaultMenuView clearView, DefaultMenuView deviceLanguage,
      DefaultMenuView resetView, DefaultMenuView restartView, MaterialButton unbindButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clearView = clearView;
    this.deviceLanguage = deviceLanguage;
    this.resetView = resetView;
    this.restartView = restartView;
    this.unbindButton = unbindButton;
  }

  public abstract void setVm(@Nullable WatchSystemViewModel vm);

  @Nullable
  public WatchSystemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the returned binding's root view has no parent
    // until the caller adds it.
    return ViewDataBinding.<ActivityWatchSystemBinding>inflateInternal(inflater, R.layout.activity_watch_system, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityWatchSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityWatchSystemBinding>inflateInternal(inflater, R.layout.activity_watch_system, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWatchSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchSystemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view passed in must be the root of activity_watch_system, because the result is cast to
    // this type.
    return (ActivityWatchSystemBinding)bind(bindingComponent, view, R.layout.activity_watch_system);
  }
}
