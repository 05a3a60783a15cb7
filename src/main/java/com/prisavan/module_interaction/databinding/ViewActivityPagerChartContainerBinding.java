/*
 * Holds the single ChartView of view_activity_pager_chart_container and a bindable vm of type
 * ActivityDetailBodyViewModel.ViewPagerViewModel. setVm is abstract, so the concrete class can
 * store the value, mark itself dirty and schedule a rebind; getVm only returns the stored field.
 * The static inflate overloads all end in inflateInternal with this layout id, using the default
 * component when none is given. The bind overloads end in the base lookup for the same id.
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
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.ChartView;

public abstract class ViewActivityPagerChartContainerBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped views, so this chart is the layout's root view itself.
   */
  @NonNull
  public final ChartView chainView;

  @Bindable
  protected ActivityDetailBodyViewModel.ViewPagerViewModel mVm;

  protected ViewActivityPagerChartContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChartView chainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chainView = chainView;
  }

  /**
   * Implementations store vm and trigger a rebind, after which the chart receives the current
   * value of vm.chartViewModel.
   */
  public abstract void setVm(@Nullable ActivityDetailBodyViewModel.ViewPagerViewModel vm);

  @Nullable
  public ActivityDetailBodyViewModel.ViewPagerViewModel getVm() {
    // Returns null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static ViewActivityPagerChartContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_activity_pager_chart_container, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewActivityPagerChartContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, attaching only when attachToRoot is true, and casts the
    // binding.
    return ViewDataBinding.<ViewActivityPagerChartContainerBinding>inflateInternal(inflater, R.layout.view_activity_pager_chart_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActivityPagerChartContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_activity_pager_chart_container, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewActivityPagerChartContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and not attached, so the caller must place the returned root view.
    return ViewDataBinding.<ViewActivityPagerChartContainerBinding>inflateInternal(inflater, R.layout.view_activity_pager_chart_container, null, false, component);
  }

  public static ViewActivityPagerChartContainerBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewActivityPagerChartContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from view_activity_pager_chart_container.
    return (ViewActivityPagerChartContainerBinding)bind(component, view, R.layout.view_activity_pager_chart_container);
  }
}
