/*
 * Declares the binding type for the alarm row layout of the watch list container. It holds a view
 * model and one alarm item as bindable fields, leaves their setters abstract, and offers static
 * factories. Every inflate and bind overload ends in a call that names
 * R.layout.view_watch_list_container_item_alarm, so the returned object wraps a view tree of that
 * layout. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() on
 * to the ones that take it.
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
import com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel;

public abstract class ViewWatchListContainerItemAlarmBinding extends ViewDataBinding {

  /**
   * Protected so the concrete setter can assign it; getVm returns whatever was last stored, which
   * is null before the first setVm.
   */
  @Bindable
  protected WatchListContainerViewModel mVm;

  @Bindable
  protected WatchListContainerViewModel.AlarmItem mItem;

  /**
   * _localFieldCount is the number of observable values the concrete binding watches, handed
   * unchanged to ViewDataBinding.
   */
  protected ViewWatchListContainerItemAlarmBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(WatchListContainerViewModel vm);

  public abstract void setItem(WatchListContainerViewModel.AlarmItem item);

  public WatchListContainerViewModel getVm() {
    return mVm;
  }

  public WatchListContainerViewModel.AlarmItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewWatchListContainerItemAlarmBinding inflate(
      @NonNull final LayoutInflater inflater, @NonNull final ViewGroup root,
      final boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewWatchListContainerItemAlarmBinding inflate(
      @NonNull final LayoutInflater inflater, @NonNull final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<ViewWatchListContainerItemAlarmBinding>inflateInternal(inflater, R.layout.view_watch_list_container_item_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWatchListContainerItemAlarmBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewWatchListContainerItemAlarmBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // No parent is given, so the row's root view is created without parent layout parameters and
    // is left unattached.
    return ViewDataBinding.<ViewWatchListContainerItemAlarmBinding>inflateInternal(inflater, R.layout.view_watch_list_container_item_alarm, null, false, component);
  }

  @NonNull
  public static ViewWatchListContainerItemAlarmBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewWatchListContainerItemAlarmBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes view was inflated from the alarm row layout; bind finds or creates the
    // binding for that view.
    return (ViewWatchListContainerItemAlarmBinding)bind(component, view, R.layout.view_watch_list_container_item_alarm);
  }
}
