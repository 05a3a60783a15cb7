/*
 * Declares the binding for the activity_gps_workouts_type layout: it exposes the inflated app bar
 * and holds the bound WorkoutsGpsTypeViewModel, whose setter a concrete subclass provides. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which hand the layout id to ViewDataBinding to inflate or bind the views.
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
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel;

public abstract class ActivityGpsWorkoutsTypeBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  @Bindable
  protected WorkoutsGpsTypeViewModel mVm;

  protected ActivityGpsWorkoutsTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prisavan.module_interaction.ui.widget.AppBarView appBar) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  public abstract void setVm(@Nullable WorkoutsGpsTypeViewModel vm);

  @Nullable
  public WorkoutsGpsTypeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityGpsWorkoutsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGpsWorkoutsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGpsWorkoutsTypeBinding>inflateInternal(inflater, R.layout.activity_gps_workouts_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGpsWorkoutsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGpsWorkoutsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view is created without being attached.
    return ViewDataBinding.<ActivityGpsWorkoutsTypeBinding>inflateInternal(inflater, R.layout.activity_gps_workouts_type, null, false, component);
  }

  public static ActivityGpsWorkoutsTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGpsWorkoutsTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGpsWorkoutsTypeBinding)bind(component, view, R.layout.activity_gps_workouts_type);
  }
}
