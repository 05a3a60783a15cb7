/*
 * Typed binding for the view_chart_sp_o2 layout that exposes an SpO2ChartViewModel. The inflate
 * and bind helpers pass the default component, or one the caller gives, to ViewDataBinding, and
 * cast the result for R.layout.view_chart_sp_o2 to this type.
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
import com.prisavan.module_interaction.ui.widget.main_activity.SpO2ChartViewModel;

public abstract class ViewChartSpO2Binding extends ViewDataBinding {

    /**
     * Holds the current model. getVm returns it, and the implementing subclass writes it in setVm.
     */
    @Bindable
    protected SpO2ChartViewModel mVm;

    protected ViewChartSpO2Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    //getters
    @Nullable
    public SpO2ChartViewModel getVm() {
        return mVm;
    }

    /**
     * The implementation stores the model and triggers a rebind. It accepts null.
     */
    public abstract void setVm(@Nullable SpO2ChartViewModel vm);
    @NonNull
    public static ViewChartSpO2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Calls the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChartSpO2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root.
        return (ViewChartSpO2Binding) ViewDataBinding.<ViewChartSpO2Binding>inflateInternal(inflater, R.layout.view_chart_sp_o2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewChartSpO2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChartSpO2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view is created unattached.
        return (ViewChartSpO2Binding) ViewDataBinding.<ViewChartSpO2Binding>inflateInternal(inflater, R.layout.view_chart_sp_o2, null, false, bindingComponent);
    }

    public static ViewChartSpO2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewChartSpO2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view of this layout rather than inflating a new one.
        return (ViewChartSpO2Binding)bind(bindingComponent, view, R.layout.view_chart_sp_o2);
    }
}
