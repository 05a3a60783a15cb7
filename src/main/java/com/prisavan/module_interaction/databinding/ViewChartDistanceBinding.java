/*
 * Declares the typed binding for the view_chart_distance layout, which holds a
 * DistanceChartViewModel in mVm. Its static factories either inflate that layout or bind an
 * already inflated view. All of them go through ViewDataBinding and use the default
 * DataBindingComponent unless one is passed in. setVm is abstract, and
 * ViewChartDistanceBindingImpl supplies it.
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
import com.prisavan.module_interaction.ui.widget.main_activity.DistanceChartViewModel;

public abstract class ViewChartDistanceBinding extends ViewDataBinding {
  /**
   * Kept in the base class so getVm works for any subclass; subclasses write it in setVm.
   */
  @Bindable
  protected DistanceChartViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields a subclass may register.
   */
  protected ViewChartDistanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable DistanceChartViewModel vm);

  @Nullable
  public DistanceChartViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewChartDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChartDistanceBinding>inflateInternal(inflater, R.layout.view_chart_distance, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChartDistanceBinding>inflateInternal(inflater, R.layout.view_chart_distance, null, false, component);
  }

  public static ViewChartDistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartDistanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_chart_distance; the result is cast to this type.
    return (ViewChartDistanceBinding)bind(component, view, R.layout.view_chart_distance);
  }
}
