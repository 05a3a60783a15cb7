/*
 * Declares the typed binding for the view_gps_workouts_type_my_sports layout, which holds a
 * WorkoutsGpsTypeBean as item and a WorkoutsGpsTypeViewModel as vm. The static inflate and bind
 * methods delegate to ViewDataBinding and return the concrete subclass. That subclass implements
 * the abstract setters, and the getters here return the protected fields those setters write.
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

public abstract class ViewGpsWorkoutsTypeMySportsBinding extends ViewDataBinding {

    /**
     * Entry shown by this view; null until setItem is called on the subclass.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean mItem;

    /**
     * View model that receives the tap; the subclass reads it when the click happens, not during
     * binding.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel mVm;


    protected ViewGpsWorkoutsTypeMySportsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the bean and schedule a rebind, so the icon and name change on the
     * next binding pass.
     */
    public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean item);

    @Nullable
    public com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean getItem() {
        return mItem;
    }

    /**
     * Implementations only store the view model and request no rebind.
     */
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ViewGpsWorkoutsTypeMySportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGpsWorkoutsTypeMySportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource into root and returns its binding, typed as
        // this class.
        return ViewDataBinding.<ViewGpsWorkoutsTypeMySportsBinding>inflateInternal(inflater, R.layout.view_gps_workouts_type_my_sports, root, attachToRoot, component);
    }

    @NonNull
    public static ViewGpsWorkoutsTypeMySportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGpsWorkoutsTypeMySportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and never attaches, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<ViewGpsWorkoutsTypeMySportsBinding>inflateInternal(inflater, R.layout.view_gps_workouts_type_my_sports, null, false, component);
    }

    @NonNull
    public static ViewGpsWorkoutsTypeMySportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGpsWorkoutsTypeMySportsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated instance of this layout, since the result is
        // cast to this type.
        return (ViewGpsWorkoutsTypeMySportsBinding)bind(component, view, R.layout.view_gps_workouts_type_my_sports);
    }
}
