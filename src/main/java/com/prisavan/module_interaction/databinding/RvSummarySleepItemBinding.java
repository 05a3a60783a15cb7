/*
 * Declares the binding for the rv_summary_sleep_item layout. It exposes the sleep-time TextView
 * and two bindable variables: a SleepSummaryViewModel and one of its ItemViewModel entries. Both
 * setters are abstract, and the subclass defines how values reach the TextViews. Every static
 * inflate and bind overload resolves through ViewDataBinding with R.layout.rv_summary_sleep_item,
 * so instances come from these factories.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel;

public abstract class RvSummarySleepItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView rvSleepItemTvSleepTime;

  /**
   * The view model whose formatting method the subclass uses for the row's time text; getVm
   * returns it unchanged.
   */
  @Bindable
  protected SleepSummaryViewModel mVm;

  /**
   * The ItemViewModel shown in this row; the subclass setter stores it here and getItem reads it
   * back.
   */
  @Bindable
  protected SleepSummaryViewModel.ItemViewModel mItem;

  /**
   * Accepts the TextView located in the inflated layout; the local field count goes to
   * ViewDataBinding for any observable fields the subclass watches.
   */
  protected RvSummarySleepItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rvSleepItemTvSleepTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSleepItemTvSleepTime = rvSleepItemTvSleepTime;
  }

  public abstract void setVm(@Nullable SleepSummaryViewModel vm);

  @Nullable
  public SleepSummaryViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable SleepSummaryViewModel.ItemViewModel item);

  @Nullable
  public SleepSummaryViewModel.ItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static RvSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; this is the usual call from an adapter creating a
    // row in its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects this binding type; root provides layout parameters and receives the
    // row only when attachToRoot is true.
    return ViewDataBinding.<RvSummarySleepItemBinding>inflateInternal(inflater, R.layout.rv_summary_sleep_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvSummarySleepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root view receives no container layout parameters.
    return ViewDataBinding.<RvSummarySleepItemBinding>inflateInternal(inflater, R.layout.rv_summary_sleep_item, null, false, component);
  }

  public static RvSummarySleepItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvSummarySleepItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from rv_summary_sleep_item, since the layout id chooses which binding
    // object is built and cast.
    return (RvSummarySleepItemBinding)bind(component, view, R.layout.rv_summary_sleep_item);
  }
}
