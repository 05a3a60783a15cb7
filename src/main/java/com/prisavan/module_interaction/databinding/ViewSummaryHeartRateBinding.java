/*
 * Declares the heart-rate summary layout binding. It exposes the two unit text views as public
 * fields and keeps the bound HeartRateSummaryViewModel in mVm for a subclass's setVm to apply.
 * Static inflate and bind helpers build the binding for R.layout.view_summary_heart_rate.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel;

public abstract class ViewSummaryHeartRateBinding extends ViewDataBinding {
    public final TextView viewSummaryTvAvgHrUnit;
    public final TextView viewSummaryTvHrRangeUnit;
    /**
     * Written only through a subclass's setVm; it is null until a model is set.
     */
    @Bindable
    protected HeartRateSummaryViewModel mVm;

    protected ViewSummaryHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView viewSummaryTvAvgHrUnit, TextView viewSummaryTvHrRangeUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewSummaryTvAvgHrUnit = viewSummaryTvAvgHrUnit;
        this.viewSummaryTvHrRangeUnit = viewSummaryTvHrRangeUnit;
    }

    public abstract void setVm(@Nullable HeartRateSummaryViewModel Vm);

    @Nullable
    public HeartRateSummaryViewModel getVm() {
        return this.mVm;
    }

    @NonNull
    public static ViewSummaryHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSummaryHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal producing the binding registered for this layout id.
        return (ViewSummaryHeartRateBinding) ViewDataBinding.<ViewSummaryHeartRateBinding>inflateInternal(inflater, R.layout.view_summary_heart_rate, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSummaryHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSummaryHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewSummaryHeartRateBinding) ViewDataBinding.<ViewSummaryHeartRateBinding>inflateInternal(inflater, R.layout.view_summary_heart_rate, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ViewSummaryHeartRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSummaryHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSummaryHeartRateBinding) bind(component, view, R.layout.view_summary_heart_rate);
    }
}
