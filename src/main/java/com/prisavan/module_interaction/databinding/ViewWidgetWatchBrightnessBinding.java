/*
 * Declares the binding for the view_widget_watch_brightness layout. It holds a bindable
 * ObservableInt level and two click listeners, one for minus and one for plus, with a getter for
 * each and static factories that inflate or bind that layout. The setters are abstract, so storing
 * values and updating views is left to a subclass.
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

public abstract class ViewWidgetWatchBrightnessBinding extends ViewDataBinding {

  /**
   * Held as an ObservableInt, so the int inside can change and notify its listeners without
   * setLevel being called again.
   */
  @Bindable
  protected ObservableInt mLevel;

  /**
   * Listener for the minus control; like the plus listener, it may be null, and its getter returns
   * the field as stored.
   */
  @Bindable
  protected View.OnClickListener mOnMinusLevelClickListener;

  @Bindable
  protected View.OnClickListener mOnPlusLevelClickListener;

  protected ViewWidgetWatchBrightnessBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLevel(@Nullable ObservableInt level);

  @Nullable
  public ObservableInt getLevel() {
    return mLevel;
  }

  public abstract void setOnMinusLevelClickListener(
      @Nullable View.OnClickListener onMinusLevelClickListener);

  @Nullable
  public View.OnClickListener getOnMinusLevelClickListener() {
    return mOnMinusLevelClickListener;
  }

  public abstract void setOnPlusLevelClickListener(
      @Nullable View.OnClickListener onPlusLevelClickListener);

  @Nullable
  public View.OnClickListener getOnPlusLevelClickListener() {
    return mOnPlusLevelClickListener;
  }

  @NonNull
  public static ViewWidgetWatchBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWatchBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_widget_watch_brightness into root and attaches it
    // only when attachToRoot is true.
    return ViewDataBinding.<ViewWidgetWatchBrightnessBinding>inflateInternal(inflater, R.layout.view_widget_watch_brightness, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetWatchBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWatchBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view.
    return ViewDataBinding.<ViewWidgetWatchBrightnessBinding>inflateInternal(inflater, R.layout.view_widget_watch_brightness, null, false, component);
  }

  public static ViewWidgetWatchBrightnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetWatchBrightnessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view against this layout id and casts it to this type.
    return (ViewWidgetWatchBrightnessBinding)bind(component, view, R.layout.view_widget_watch_brightness);
  }
}
