/*
 * Declares the abstract binding type for the view_summary_calories layout, holding a
 * CaloriesSummaryViewModel in mVm for the layout. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, which inflate through
 * inflateInternal with that layout id. bind attaches to an already inflated view and casts the
 * result to this type. A concrete subclass provides setVm.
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
import com.prisavan.module_interaction.ui.widget.main_activity.CaloriesSummaryViewModel;

public abstract class ViewSummaryCaloriesBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected CaloriesSummaryViewModel mVm;

  protected ViewSummaryCaloriesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding; getVm returns whatever mVm currently holds, which is null
   * until a model is stored.
   */
  public abstract void setVm(@Nullable CaloriesSummaryViewModel Vm);

  @Nullable
  public CaloriesSummaryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewSummaryCaloriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSummaryCaloriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSummaryCaloriesBinding>inflateInternal(inflater, R.layout.view_summary_calories, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSummaryCaloriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSummaryCaloriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<ViewSummaryCaloriesBinding>inflateInternal(inflater, R.layout.view_summary_calories, null, false, component);
  }

  public static ViewSummaryCaloriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSummaryCaloriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_summary_calories.
    return (ViewSummaryCaloriesBinding)bind(component, view, R.layout.view_summary_calories);
  }
}
