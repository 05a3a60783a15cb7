/*
 * Declares the sleep summary layout binding. It exposes the nap-duration text view as a public
 * field and keeps the bound SleepSummaryViewModel in mVm for a subclass's setVm to apply. Static
 * inflate and bind helpers are tied to R.layout.view_summary_sleep.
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
import com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel;

public abstract class ViewSummarySleepBinding extends ViewDataBinding {
    public final TextView rvSleepTvNapDuration;
    /**
     * Stays null until setVm runs; getVm returns it unchanged.
     */
    @Bindable
    protected SleepSummaryViewModel mVm;

    protected ViewSummarySleepBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rvSleepTvNapDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSleepTvNapDuration = rvSleepTvNapDuration;
    }

    public abstract void setVm(@Nullable SleepSummaryViewModel Vm);

    @Nullable
    public SleepSummaryViewModel getVm() {
        return this.mVm;
    }

    @NonNull
    public static ViewSummarySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSummarySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewSummarySleepBinding) ViewDataBinding.<ViewSummarySleepBinding>inflateInternal(inflater, R.layout.view_summary_sleep, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSummarySleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSummarySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new view detached.
        return (ViewSummarySleepBinding) ViewDataBinding.<ViewSummarySleepBinding>inflateInternal(inflater, R.layout.view_summary_sleep, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout; the cast assumes it came from
     * view_summary_sleep.
     */
    public static ViewSummarySleepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSummarySleepBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSummarySleepBinding) bind(component, view, R.layout.view_summary_sleep);
    }
}
