/*
 * Declares the binding for the display-timeout widget layout. It holds an ObservableInt current
 * value and a BindingCommand<Integer>, each exposed through a getter and an abstract setter left
 * to a subclass. All static inflate and bind overloads use
 * R.layout.view_widget_watch_display_timeout, and the short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public abstract class ViewWidgetWatchDisplayTimeoutBinding extends ViewDataBinding {
  /**
   * Read through getCurrentValue; it stays null until a subclass's setCurrentValue assigns it.
   */
  @Bindable
  protected ObservableInt mCurrentValue;

  /**
   * Command typed on Integer; this class only stores and returns it and never invokes it.
   */
  @Bindable
  protected BindingCommand<Integer> mOnChangeValueCommand;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ViewWidgetWatchDisplayTimeoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCurrentValue(@Nullable ObservableInt currentValue);

  @Nullable
  public ObservableInt getCurrentValue() {
    return mCurrentValue;
  }

  public abstract void setOnChangeValueCommand(@Nullable BindingCommand<Integer> onChangeValueCommand);

  @Nullable
  public BindingCommand<Integer> getOnChangeValueCommand() {
    return mOnChangeValueCommand;
  }

  @NonNull
  public static ViewWidgetWatchDisplayTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the layout parent, and attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWatchDisplayTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetWatchDisplayTimeoutBinding>inflateInternal(inflater, R.layout.view_widget_watch_display_timeout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetWatchDisplayTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWatchDisplayTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<ViewWidgetWatchDisplayTimeoutBinding>inflateInternal(inflater, R.layout.view_widget_watch_display_timeout, null, false, component);
  }

  public static ViewWidgetWatchDisplayTimeoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetWatchDisplayTimeoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the display-timeout layout.
    return (ViewWidgetWatchDisplayTimeoutBinding)bind(component, view, R.layout.view_widget_watch_display_timeout);
  }
}
