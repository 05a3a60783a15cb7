/*
 * Typed binding for the view_gps_workout_type_options_sports layout. It carries two bindable
 * variables, an OptionsSportsItem and a WorkoutsGpsTypeViewModel, and offers static factories that
 * inflate that layout or bind to an inflated one. The plain inflate and bind overloads fetch the
 * default binding component and delegate to the deprecated overloads. Those hand the layout id to
 * ViewDataBinding and return the instance it builds. Storing the variables and scheduling a rebind
 * is left to the subclass setters.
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

@SuppressWarnings("javadoc")
public abstract class ViewGpsWorkoutTypeOptionsSportsBinding extends ViewDataBinding {

    /**
     * Row data that the subclass reads when it binds; it stays null until setItem runs.
     */
    @Bindable
    protected WorkoutsGpsTypeViewModel.OptionsSportsItem mItem;

    @Bindable
    protected WorkoutsGpsTypeViewModel mVm;

    /**
     * _localFieldCount sizes the observable slots the subclass tracks; the row implementation
     * passes 2.
     */
    protected ViewGpsWorkoutTypeOptionsSportsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Both setters accept null; implementations store the value, set a dirty bit and request a
     * rebind.
     */
    public abstract void setItem(@Nullable WorkoutsGpsTypeViewModel.OptionsSportsItem item);
    public abstract void setVm(@Nullable WorkoutsGpsTypeViewModel vm);

    @Nullable
    public WorkoutsGpsTypeViewModel.OptionsSportsItem getItem() {
        return mItem;
    }

    @Nullable
    public WorkoutsGpsTypeViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ViewGpsWorkoutTypeOptionsSportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGpsWorkoutTypeOptionsSportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewGpsWorkoutTypeOptionsSportsBinding>inflateInternal(inflater, R.layout.view_gps_workout_type_options_sports, root, attachToRoot, component);
    }
    @NonNull
    public static ViewGpsWorkoutTypeOptionsSportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent and false attach return a detached root, which the caller must add to a
     * container itself.
     */
    @NonNull
    @Deprecated
    public static ViewGpsWorkoutTypeOptionsSportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewGpsWorkoutTypeOptionsSportsBinding>inflateInternal(inflater, R.layout.view_gps_workout_type_options_sports, null, false, component);
    }
    public static ViewGpsWorkoutTypeOptionsSportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only for views inflated from this layout.
     */
    @Deprecated
    public static ViewGpsWorkoutTypeOptionsSportsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewGpsWorkoutTypeOptionsSportsBinding)bind(component, view, R.layout.view_gps_workout_type_options_sports);
    }
}
