/*
 * Typed handle for the view_chart_stress layout. The static inflate and bind methods route through
 * ViewDataBinding with R.layout.view_chart_stress. The bound StressChartViewModel sits in mVm,
 * which the concrete subclass assigns in its setVm.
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
import com.prisavan.module_interaction.ui.widget.main_activity.StressChartViewModel;

public abstract class ViewChartStressBinding extends ViewDataBinding {
  @NonNull
  public static ViewChartStressBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the deprecated overload that takes it
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartStressBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewChartStressBinding>inflateInternal(inflater, R.layout.view_chart_stress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartStressBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartStressBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<ViewChartStressBinding>inflateInternal(inflater, R.layout.view_chart_stress, null, false, component);
  }

  public static ViewChartStressBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartStressBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Casts the binding found or created for view under the view_chart_stress layout to this type.
    return (ViewChartStressBinding)bind(component, view, R.layout.view_chart_stress);
  }

  // variables
  @Bindable
  protected StressChartViewModel mVm;


  /**
   * localFieldCount tells the base class how many observable slots the subclass uses.
   */
  protected ViewChartStressBinding(@Nullable final Object bindingComponent, @NonNull final View root,
      final int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setVm(@Nullable final StressChartViewModel vm);

  @Nullable
  public StressChartViewModel getVm() {
    // Null until the subclass's setVm stores a model.
    return mVm;
  }
}
