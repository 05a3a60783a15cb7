/*
 * Declares the clock widget binding: three bindable ObservableField<String> slots for date, time
 * and name. Each is read through a getter and set through an abstract setter that a concrete
 * subclass implements. All static inflate and bind overloads use R.layout.view_widget_watch_clock.
 * The short forms pass DataBindingUtil.getDefaultComponent() on to the deprecated forms that take
 * an explicit component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public abstract class ViewWidgetWatchClockBinding extends ViewDataBinding {
  /**
   * Protected so the concrete subclass can assign it in its setter; it stays null until that
   * setter runs.
   */
  @Bindable
  protected ObservableField<String> mDate;

  @Bindable
  protected ObservableField<String> mTime;

  @Bindable
  protected ObservableField<String> mName;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ViewWidgetWatchClockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDate(@Nullable ObservableField<String> date);

  @Nullable
  public ObservableField<String> getDate() {
    return mDate;
  }

  public abstract void setTime(@Nullable ObservableField<String> time);

  @Nullable
  public ObservableField<String> getTime() {
    return mTime;
  }

  public abstract void setName(@Nullable ObservableField<String> name);

  @Nullable
  public ObservableField<String> getName() {
    return mName;
  }

  @NonNull
  public static ViewWidgetWatchClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the layout parent, and attachToRoot decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWatchClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetWatchClockBinding>inflateInternal(inflater, R.layout.view_widget_watch_clock, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetWatchClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWatchClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<ViewWidgetWatchClockBinding>inflateInternal(inflater, R.layout.view_widget_watch_clock, null, false, component);
  }

  public static ViewWidgetWatchClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetWatchClockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the clock layout.
    return (ViewWidgetWatchClockBinding)bind(component, view, R.layout.view_widget_watch_clock);
  }
}
