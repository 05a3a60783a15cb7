/*
 * Abstract binding for the heart rate description layout, carrying one variable, a
 * HeartRateDescViewModel, in mVm. The static inflate and bind factories create or attach the view
 * tree for R.layout.activity_heart_rate_desc. The shorter forms pass DataBindingUtil's default
 * component to the longer, @Deprecated ones. Subclasses implement setVm and decide whether storing
 * a new view model also schedules a rebind.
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

public abstract class ActivityHeartRateDescBinding extends ViewDataBinding {

    @Bindable
    protected com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDescViewModel mVm;


    protected ActivityHeartRateDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Layouts and callers can also reach this through setVariable with BR.vm.
     */
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDescViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDescViewModel getVm() {
        // Returns whatever setVm stored last, or null before any call.
        return mVm;
    }

    @NonNull
    public static ActivityHeartRateDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHeartRateDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unless attachToRoot is true, root only lends its layout parameters to the inflated tree.
        return ViewDataBinding.<ActivityHeartRateDescBinding>inflateInternal(inflater, R.layout.activity_heart_rate_desc, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHeartRateDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHeartRateDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view has no container layout parameters.
        return ViewDataBinding.<ActivityHeartRateDescBinding>inflateInternal(inflater, R.layout.activity_heart_rate_desc, null, false, component);
    }

    @NonNull
    public static ActivityHeartRateDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHeartRateDescBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of a tree inflated from
        // activity_heart_rate_desc.
        return (ActivityHeartRateDescBinding)bind(component, view, R.layout.activity_heart_rate_desc);
    }
}
