/*
 * Shows the summary card layout that matches the concrete SummaryViewModel subclass it receives.
 * setViewModel inflates a new layout only when none is bound yet, when either the old or the new
 * model is null, or when the model's class changes. Otherwise it keeps the current layout and only
 * swaps the model. After that, bindView hands the model to the layout and applies it at once.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.databinding.ViewSummaryActiveTimeBinding;
import com.prisavan.module_interaction.databinding.ViewSummaryBloodPressureBinding;
import com.prisavan.module_interaction.databinding.ViewSummaryCaloriesBinding;
import com.prisavan.module_interaction.databinding.ViewSummaryDistanceBinding;
import com.prisavan.module_interaction.databinding.ViewSummaryHeartRateBinding;
import com.prisavan.module_interaction.databinding.ViewSummarySleepBinding;
import com.prisavan.module_interaction.databinding.ViewSummarySpO2Binding;
import com.prisavan.module_interaction.databinding.ViewSummaryStepBinding;
import com.prisavan.module_interaction.databinding.ViewSummaryStressBinding;

public class SummaryView extends FrameLayout {

    private ViewDataBinding binding;
    private SummaryViewModel viewModel;

    public SummaryView(Context context) {
        super(context);
    }

    public SummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewModel(SummaryViewModel viewModel) {
        // A model of the same class as the current one reuses the existing layout without
        // inflating again. A null model goes through inflateView, which clears the children and
        // the binding, so bindView then does nothing.
        if (binding == null || this.viewModel == null || viewModel == null || this.viewModel.getClass() != viewModel.getClass()) {
            this.viewModel = viewModel;
            inflateView();
        } else {
            this.viewModel = viewModel;
        }
        bindView();
    }

    private void inflateView() {
        // The old card's views are removed first, so a newly inflated layout never sits on top of
        // the previous one.
        removeAllViews();

        if (viewModel == null) {
            binding = null;
        } else if (viewModel instanceof StepSummaryViewModel) {
            binding = ViewSummaryStepBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof CaloriesSummaryViewModel) {
            binding = ViewSummaryCaloriesBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof DistanceSummaryViewModel) {
            binding = ViewSummaryDistanceBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof ActiveTimeSummaryViewModel) {
            binding = ViewSummaryActiveTimeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof HeartRateSummaryViewModel) {
            binding = ViewSummaryHeartRateBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof StressSummaryViewModel) {
            binding = ViewSummaryStressBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof SpO2SummaryViewModel) {
            binding = ViewSummarySpO2Binding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof SleepSummaryViewModel) {
            binding = ViewSummarySleepBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof BloodPressureSummaryViewModel) {
            binding = ViewSummaryBloodPressureBinding.inflate(LayoutInflater.from(getContext()), this, true);
        }
    }

    private void bindView() {
        if (binding == null) {
            return;
        }
        // The model is set as the layout variable vm. executePendingBindings applies it now
        // instead of on the next frame, so the card never shows stale values.
        binding.setVariable(BR.vm, viewModel);
        binding.executePendingBindings();
    }
}
