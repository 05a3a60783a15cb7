/*
 * Holds the state of the heart-rate detail screen. That state is a day-hour x-axis, the same 40 to
 * 220 y-axis as the summary chart, the line data and point map supplied by
 * HeartRateDetailActivity, and the texts for a selected point. Selecting a point fills the texts
 * from bpmMap, and finishActivity tells the activity through state to close.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeartRateDetailViewModel extends MyBaseViewModel {

    public final ObservableField<String> selectedBpm = new ObservableField<>();

    public final ObservableField<String> selectedDate = new ObservableField<>();

    // bpm,date,min,max
    public Map<Integer, HeartRateChartViewModel.ItemDate> bpmMap = new HashMap<>();

    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(
            ActivityChartBuilder.buildDayHourXAxis());

    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(
            ActivityChartBuilder.buildYAxis(
                    new String[] {"40", "100", "160", "220"}));

    /**
     * Placeholder line until HeartRateDetailActivity sets the data from its intent.
     */
    public final ObservableField<List<ChartData<LineChartData>>> chartLineDataObservableField = new ObservableField<>(
            ActivityChartBuilder.buildLineChartData(
                    new float[] {0f, 0f, 0f},
                    new float[] {0f, 0f, 0f},
                    new  int[] {0, 0,0}
            ));

    /**
     * position is used directly as a bpmMap key, matching the point-numbered map the summary chart
     * builds for DAY. A point with bpm 0 or less leaves the previous texts unchanged, and both
     * texts stay null until a point is chosen.
     */
    public BaseChart.OnDataSelectedListener onDataSelectedListener = position -> {
        if(bpmMap.size() < 1) return;
        HeartRateChartViewModel.ItemDate itemDate = bpmMap.get(position);
        if (itemDate == null) return;

        if (itemDate.bpm > 0) {
            selectedDate.set(itemDate.date);
            selectedBpm.set(itemDate.bpm + "");
        }
    };

    public HeartRateDetailViewModel(Application application) {
        super(application);
    }


    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    /**
     * Must be called on the main thread, as LiveData setValue requires; the activity's observer
     * then finishes the screen.
     */
    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    public static enum ViewModelState {
        finish
    }
}
