/*
 * Typed handle for the view_chart_step layout. Static inflate and bind methods create the binding
 * or attach it to a view through ViewDataBinding. The StepChartViewModel is held in mVm, which
 * subclasses such as ViewChartStepBindingImpl assign in setVm.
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
import com.prisavan.module_interaction.ui.widget.main_activity.StepChartViewModel;

public abstract class ViewChartStepBinding extends ViewDataBinding {
  @NonNull
  public static ViewChartStepBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below takes the component
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartStepBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ViewChartStepBinding>inflateInternal(inflater, R.layout.view_chart_step, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartStepBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartStepBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ViewChartStepBinding>inflateInternal(inflater, R.layout.view_chart_step, null, false, component);
  }

  public static ViewChartStepBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartStepBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ViewChartStepBinding)bind(component, view, R.layout.view_chart_step);
  }

  // variables
  @Bindable
  protected StepChartViewModel mVm;


  /**
   * localFieldCount is the number of observable slots the subclass registers.
   */
  protected ViewChartStepBinding(@Nullable final Object bindingComponent, @NonNull final View root,
      final int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setVm(@Nullable final StepChartViewModel vm);

  @Nullable
  public StepChartViewModel getVm() {
    // Returns mVm as last stored by the subclass's setVm, or null before any call.
    return mVm;
  }
}
