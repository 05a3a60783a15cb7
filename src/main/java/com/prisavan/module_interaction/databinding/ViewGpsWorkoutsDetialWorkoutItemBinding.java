/*
 * Declares the typed binding for the view_gps_workouts_detial_workout_item layout, which holds a
 * WorkoutsListGpsViewModel.WorkoutItem as item and a WorkoutsListGpsViewModel as vm. Callers get
 * an instance from the static inflate or bind methods, which delegate to ViewDataBinding and
 * return the concrete subclass. The subclass implements the abstract setters, and the getters here
 * read the protected fields that those setters write.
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

public abstract class ViewGpsWorkoutsDetialWorkoutItemBinding extends ViewDataBinding {

    /**
     * Row data written by setItem in the subclass; null until an item is set.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem mItem;

    /**
     * View model that handles a tap on the row; the subclass reads it when the click happens, not
     * when views are bound.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel mVm;


    protected ViewGpsWorkoutsDetialWorkoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the item and schedule a rebind, so the row views change on the next
     * binding pass rather than inside this call.
     */
    public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem item);

    @Nullable
    public com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem getItem() {
        return mItem;
    }

    /**
     * Implementations only store the view model; no rebind is requested, because no bound view
     * depends on it.
     */
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ViewGpsWorkoutsDetialWorkoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGpsWorkoutsDetialWorkoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource into root and returns its binding, typed as
        // this class.
        return ViewDataBinding.<ViewGpsWorkoutsDetialWorkoutItemBinding>inflateInternal(inflater, R.layout.view_gps_workouts_detial_workout_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewGpsWorkoutsDetialWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGpsWorkoutsDetialWorkoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and never attaches, so the caller must add the returned root view
        // to a parent itself.
        return ViewDataBinding.<ViewGpsWorkoutsDetialWorkoutItemBinding>inflateInternal(inflater, R.layout.view_gps_workouts_detial_workout_item, null, false, component);
    }

    @NonNull
    public static ViewGpsWorkoutsDetialWorkoutItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGpsWorkoutsDetialWorkoutItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated instance of this layout, because the result is
        // cast to this type.
        return (ViewGpsWorkoutsDetialWorkoutItemBinding)bind(component, view, R.layout.view_gps_workouts_detial_workout_item);
    }
}
