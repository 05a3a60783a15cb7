/*
 * Shows a heart-rate line from data handed over in the launching intent. newBundle packs the line
 * data and the point map into a Bundle. onCreate unpacks them into HeartRateDetailViewModel and
 * then observes its state to close on finish.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityHeartRateDetailBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.cydetro.android.scaffold.framework.BMAC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeartRateDetailActivity extends MyBaseActivity<BMAC<ActivityHeartRateDetailBinding, HeartRateDetailViewModel>> {

    /**
     * Extra keys shared by newBundle and onCreate; both must use the same pair.
     */
    private static String BUNDLE_KEY_HEART_RATE = "BUNDLE_KEY_HEART_RATE";
    private static String BUNDLE_KEY_HEART_RATE_MAP = "BUNDLE_KEY_HEART_RATE_MAP";

    @Override
    protected BMAC<ActivityHeartRateDetailBinding, HeartRateDetailViewModel> newAC() {
        return new BMAC<ActivityHeartRateDetailBinding, HeartRateDetailViewModel>(
                this,
                R.layout.activity_heart_rate_detail,
                null,
                this,
                () -> new HeartRateDetailViewModel(getApplication()),
                BR.vm);
    }

    /**
     * Copies the list into an ArrayList and the map into a HashMap, both Serializable types, so
     * putSerializable accepts them. The copies also detach the bundle from later changes to the
     * caller's collections.
     */
    public static Bundle newBundle(List<ChartData<LineChartData>> data,
                                   Map<Integer, HeartRateChartViewModel.ItemDate> map) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_HEART_RATE, new ArrayList(data));
        bundle.putSerializable(BUNDLE_KEY_HEART_RATE_MAP, new HashMap<>(map));
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HeartRateDetailViewModel viewModel = getAc().getViewModel();

        // These are unchecked casts: the extras are expected to be exactly what newBundle wrote, a
        // list of line data and a map of ItemDate values.
        List<ChartData<LineChartData>> datas = (List<ChartData<LineChartData>>)
                getIntent().getSerializableExtra(BUNDLE_KEY_HEART_RATE);
        Map<Integer, HeartRateChartViewModel.ItemDate> map = (Map<Integer, HeartRateChartViewModel.ItemDate>)
                getIntent().getSerializableExtra(BUNDLE_KEY_HEART_RATE_MAP);

        // The view model is filled before the state observer is attached. The map is added into
        // the view model's existing map rather than replacing it.
        viewModel.chartLineDataObservableField.set(datas);
        viewModel.bpmMap.putAll(map);

        viewModel.state.observe(this, state -> {
            if(state == null) return;
            switch (state) {
                case finish:
                    finish();
                    break;
                default:
                    break;
            }
        });
    }
}
