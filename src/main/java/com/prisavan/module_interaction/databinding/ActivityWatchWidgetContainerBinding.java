/*
 * Gives typed access to the app bar of the activity_watch_widget_container layout and holds the
 * WatchWidgetContainerViewModel bound to it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The abstract setVm is
 * implemented by a concrete subclass, which writes the shared mVm field that getVm reads back.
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
import com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchWidgetContainerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  /**
   * Marked bindable so that notifyPropertyChanged(BR.vm) in the subclass's setVm reaches observers
   * of this property; it stays null until setVm is called.
   */
  @Bindable
  protected WatchWidgetContainerViewModel mVm;

  protected ActivityWatchWidgetContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  /**
   * An implementation must store the model in mVm and schedule a rebind; a null model is allowed.
   */
  public abstract void setVm(@Nullable WatchWidgetContainerViewModel vm);

  @Nullable
  public WatchWidgetContainerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchWidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and reuses the four-argument overload, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWatchWidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; the returned binding holds
    // the views of this layout either way.
    return ViewDataBinding.<ActivityWatchWidgetContainerBinding>inflateInternal(inflater, R.layout.activity_watch_widget_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchWidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWatchWidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view is not attached to any parent, and no parent's
    // layout params apply to it.
    return ViewDataBinding.<ActivityWatchWidgetContainerBinding>inflateInternal(inflater, R.layout.activity_watch_widget_container, null, false, component);
  }

  @NonNull
  public static ActivityWatchWidgetContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWatchWidgetContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast is needed; the view must be the root of
    // this layout.
    return (ActivityWatchWidgetContainerBinding)bind(component, view, R.layout.activity_watch_widget_container);
  }
}
