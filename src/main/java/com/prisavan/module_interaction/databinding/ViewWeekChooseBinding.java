/*
 * Declares the binding for the view_week_choose layout. It holds two bindable values, a list of
 * selected day numbers and a command that takes a day number, and offers static factories that
 * inflate or bind that layout.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public abstract class ViewWeekChooseBinding extends ViewDataBinding {

  /**
   * Selected day numbers; ViewWeekChooseBindingImpl registers this list so that edits to it cause
   * a rebind.
   */
  @Bindable
  protected ObservableArrayList<Integer> mDays;

  /**
   * Command run with a day number when a day button is tapped.
   */
  @Bindable
  protected BindingCommand<Integer> mOnDayClickCommand;

  protected ViewWeekChooseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDays(@Nullable ObservableArrayList<Integer> days);

  @Nullable
  public ObservableArrayList<Integer> getDays() {
    return mDays;
  }

  public abstract void setOnDayClickCommand(
      @Nullable BindingCommand<Integer> onDayClickCommand);

  @Nullable
  public BindingCommand<Integer> getOnDayClickCommand() {
    return mOnDayClickCommand;
  }

  @NonNull
  public static ViewWeekChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeekChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_week_choose into root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewWeekChooseBinding>inflateInternal(inflater, R.layout.view_week_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWeekChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWeekChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view itself.
    return ViewDataBinding.<ViewWeekChooseBinding>inflateInternal(inflater, R.layout.view_week_choose, null, false, component);
  }

  public static ViewWeekChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeekChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view_week_choose on the given view and casts the result to this
    // type.
    return (ViewWeekChooseBinding)bind(component, view, R.layout.view_week_choose);
  }
}
