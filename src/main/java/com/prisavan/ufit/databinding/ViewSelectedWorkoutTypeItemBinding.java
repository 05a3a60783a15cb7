/*
 * Declares the binding for the view_selected_workout_type_item layout: it exposes an underline
 * View and the label TextView, and holds a WorkoutType for this entry plus a MutableLiveData with
 * the currently checked WorkoutType. The concrete subclass compares the two to style the entry and
 * observes the LiveData, so a change of selection restyles the entry without a new setter call.
 * The static inflate and bind overloads all resolve to this layout's resource id, substituting
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.prisavan.ufit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.ufit.R;

public abstract class ViewSelectedWorkoutTypeItemBinding extends ViewDataBinding {

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textView;

  /**
   * Holds the LiveData object itself, not its value, so one instance can be handed to several
   * entries.
   */
  @Bindable
  protected MutableLiveData<WorkoutType> mCheckedWorkoutType;

  /**
   * The entry's own type; the subclass derives the label text from it.
   */
  @Bindable
  protected WorkoutType mWorkoutType;

  /**
   * lineView and textView come from the bindings array built by the subclass.
   */
  protected ViewSelectedWorkoutTypeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View lineView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
    this.textView = textView;
  }

  public abstract void setWorkoutType(@Nullable WorkoutType workoutType);

  @Nullable
  public WorkoutType getWorkoutType() {
    return mWorkoutType;
  }

  public abstract void setCheckedWorkoutType(
      @Nullable MutableLiveData<WorkoutType> checkedWorkoutType);

  @Nullable
  public MutableLiveData<WorkoutType> getCheckedWorkoutType() {
    return mCheckedWorkoutType;
  }

  @NonNull
  public static ViewSelectedWorkoutTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectedWorkoutTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the inflated view to root.
    return ViewDataBinding.<ViewSelectedWorkoutTypeItemBinding>inflateInternal(inflater, R.layout.view_selected_workout_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectedWorkoutTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectedWorkoutTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSelectedWorkoutTypeItemBinding>inflateInternal(inflater, R.layout.view_selected_workout_type_item, null, false, component);
  }

  public static ViewSelectedWorkoutTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectedWorkoutTypeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSelectedWorkoutTypeItemBinding)bind(component, view, R.layout.view_selected_workout_type_item);
  }
}
