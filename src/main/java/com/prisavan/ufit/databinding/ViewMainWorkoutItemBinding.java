/*
 * Declares the binding for the view_main_workout_item layout, holding a WorkoutItem and a
 * MainWorkoutsViewModel as its two variables and exposing no views, since the concrete subclass
 * keeps them private. The static inflate and bind overloads resolve the layout by
 * R.layout.view_main_workout_item, using DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package com.prisavan.ufit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel;
import com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem;

public abstract class ViewMainWorkoutItemBinding extends ViewDataBinding {

  /**
   * The row's data; the subclass copies its fields into the text and image views.
   */
  @Bindable
  protected WorkoutItem mItem;

  /**
   * Kept for click handling: the subclass reads it when the row is clicked, not during binding.
   */
  @Bindable
  protected MainWorkoutsViewModel mVm;

  protected ViewMainWorkoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable WorkoutItem item);

  @Nullable
  public WorkoutItem getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable MainWorkoutsViewModel vm);

  @Nullable
  public MainWorkoutsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewMainWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent as root with attachToRoot false gives the row layout params from that
    // parent without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMainWorkoutItemBinding>inflateInternal(inflater, R.layout.view_main_workout_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMainWorkoutItemBinding>inflateInternal(inflater, R.layout.view_main_workout_item, null, false, component);
  }

  public static ViewMainWorkoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainWorkoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from view_main_workout_item.
    return (ViewMainWorkoutItemBinding)bind(component, view, R.layout.view_main_workout_item);
  }
}
