/*
 * Typed binding for the view_chart_sleep layout that exposes a SleepChartViewModel. Its static
 * inflate and bind methods use the default binding component, or one the caller supplies, and cast
 * what ViewDataBinding returns for R.layout.view_chart_sleep to this type.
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
import com.prisavan.module_interaction.ui.widget.main_activity.SleepChartViewModel;

public abstract class ViewChartSleepBinding extends ViewDataBinding {

    /**
     * Protected so that the subclass implementing setVm can store the model here, where getVm
     * reads it.
     */
    @Bindable
    protected SleepChartViewModel mVm;

    protected ViewChartSleepBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    //getters
    @Nullable
    public SleepChartViewModel getVm() {
        return mVm;
    }

    /**
     * The concrete binding stores the model and schedules a rebind. Null is allowed.
     */
    public abstract void setVm(@Nullable SleepChartViewModel vm);
    @NonNull
    public static ViewChartSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is what the non-deprecated overloads all
        // pass along.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChartSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewChartSleepBinding) ViewDataBinding.<ViewChartSleepBinding>inflateInternal(inflater, R.layout.view_chart_sleep, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewChartSleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChartSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view.
        return (ViewChartSleepBinding) ViewDataBinding.<ViewChartSleepBinding>inflateInternal(inflater, R.layout.view_chart_sleep, null, false, bindingComponent);
    }

    public static ViewChartSleepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewChartSleepBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (ViewChartSleepBinding)bind(bindingComponent, view, R.layout.view_chart_sleep);
    }
}
