/*
 * Declares the typed binding for the view_chart_heart_rate layout, which holds a
 * HeartRateChartViewModel in mVm. Its static factories inflate that layout or bind an existing
 * view through ViewDataBinding, using the default DataBindingComponent unless one is passed. setVm
 * is abstract, so a concrete subclass decides how a new view model marks views for refresh.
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
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateChartViewModel;

public abstract class ViewChartHeartRateBinding extends ViewDataBinding {
  /**
   * Written by subclasses in setVm and returned by getVm.
   */
  @Bindable
  protected HeartRateChartViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass may register.
   */
  protected ViewChartHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable HeartRateChartViewModel vm);

  @Nullable
  public HeartRateChartViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewChartHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChartHeartRateBinding>inflateInternal(inflater, R.layout.view_chart_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChartHeartRateBinding>inflateInternal(inflater, R.layout.view_chart_heart_rate, null, false, component);
  }

  public static ViewChartHeartRateBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_chart_heart_rate; the result is cast to this
    // type.
    return (ViewChartHeartRateBinding)bind(component, view, R.layout.view_chart_heart_rate);
  }
}
