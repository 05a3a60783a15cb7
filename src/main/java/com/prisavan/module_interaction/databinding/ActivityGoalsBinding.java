/*
 * Declares the binding for the activity_goals layout: public references to the app bar and five
 * DefaultMenuView rows, plus a bindable GoalsViewModel held in mVm. The static inflate and bind
 * helpers all pass R.layout.activity_goals to ViewDataBinding, and the overloads without a
 * component supply DataBindingUtil's default one.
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
import com.prisavan.module_interaction.ui.page.goals.GoalsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivityGoalsBinding extends ViewDataBinding {
  @NonNull
  public final DefaultMenuView actionTimeClick;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final DefaultMenuView calorieClick;

  @NonNull
  public final DefaultMenuView distanceClick;

  @NonNull
  public final DefaultMenuView sleepClick;

  @NonNull
  public final DefaultMenuView stepsClick;

  @Bindable
  protected GoalsViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass watches; the view
   * references are stored as given.
   */
  protected ActivityGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultMenuView actionTimeClick, AppBarView appBar, DefaultMenuView calorieClick,
      DefaultMenuView distanceClick, DefaultMenuView sleepClick, DefaultMenuView stepsClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTimeClick = actionTimeClick;
    this.appBar = appBar;
    this.calorieClick = calorieClick;
    this.distanceClick = distanceClick;
    this.sleepClick = sleepClick;
    this.stepsClick = stepsClick;
  }

  /**
   * Implemented by the concrete subclass, which stores the model in mVm and schedules a rebind.
   */
  public abstract void setVm(@Nullable GoalsViewModel vm);

  @Nullable
  public GoalsViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true, and uses the
   * default binding component.
   */
  @NonNull
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoalsBinding>inflateInternal(inflater, R.layout.activity_goals, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoalsBinding>inflateInternal(inflater, R.layout.activity_goals, null, false, component);
  }

  /**
   * Binds an already inflated view from activity_goals; the cast assumes the view came from that
   * layout.
   */
  public static ActivityGoalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoalsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoalsBinding)bind(component, view, R.layout.activity_goals);
  }
}
