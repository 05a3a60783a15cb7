/*
 * Hosts one data-bound chart layout whose type follows the concrete class of the view model it is
 * given. setViewModel decides whether the layout must be rebuilt, and inflateView replaces the
 * child with the layout matching the model's class. bindView hands the model to that layout as its
 * vm variable. A model of the same class as the previous one reuses the existing layout and is
 * only rebound.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.databinding.ViewChartActiveTimeBinding;
import com.prisavan.module_interaction.databinding.ViewChartBloodPressureBinding;
import com.prisavan.module_interaction.databinding.ViewChartCaloriesBinding;
import com.prisavan.module_interaction.databinding.ViewChartDistanceBinding;
import com.prisavan.module_interaction.databinding.ViewChartHeartRateBinding;
import com.prisavan.module_interaction.databinding.ViewChartSleepBinding;
import com.prisavan.module_interaction.databinding.ViewChartSpO2Binding;
import com.prisavan.module_interaction.databinding.ViewChartStepBinding;
import com.prisavan.module_interaction.databinding.ViewChartStressBinding;

public class ChartView extends FrameLayout {
    private ViewDataBinding binding;
    private ChartViewModel viewModel;

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewModel(ChartViewModel viewModel) {
        // Reinflates when nothing is inflated yet, when either model is null, or when the class
        // changes, e.g. from steps to calories; a null model ends with no children and no binding.
        if(binding == null || this.viewModel == null || viewModel == null || this.viewModel.getClass() != viewModel.getClass()) {
            this.viewModel = viewModel;
            inflateView();
        } else  {
            this.viewModel = viewModel;
        }

        bindView();
    }

    private void inflateView() {
        // Clearing first keeps only one chart layout attached, since each inflate adds to this
        // view.
        removeAllViews();

        ChartViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            binding = null;
        } else if(viewModel instanceof StepChartViewModel) {
            binding = ViewChartStepBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if(viewModel instanceof CaloriesChartViewModel) {
            binding = ViewChartCaloriesBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if(viewModel instanceof DistanceChartViewModel) {
            binding = ViewChartDistanceBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if(viewModel instanceof ActiveTimeChartViewModel) {
            binding = ViewChartActiveTimeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if(viewModel instanceof HeartRateChartViewModel) {
            binding = ViewChartHeartRateBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if(viewModel instanceof StressChartViewModel) {
            binding = ViewChartStressBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if(viewModel instanceof SpO2ChartViewModel) {
            binding = ViewChartSpO2Binding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if(viewModel instanceof SleepChartViewModel) {
            binding = ViewChartSleepBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if(viewModel instanceof BloodPressureChartViewModel) {
            binding = ViewChartBloodPressureBinding.inflate(LayoutInflater.from(getContext()), this, true);
        }
    }

    private void bindView() {
        if(binding == null) {
            return;
        }

        // Each chart layout reads its model through the vm variable; executing pending bindings
        // applies the new model at once instead of on the next frame.
        binding.setVariable(BR.vm, viewModel);
        binding.executePendingBindings();
    }
}
