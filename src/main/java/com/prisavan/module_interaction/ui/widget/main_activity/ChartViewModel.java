/*
 * Base for the chart view models: keeps the range, selected date and raw records, reads the layout
 * direction from the default locale once per instance, and finds the last bar that has a value.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.prisavan.module_interaction.ui.chart.ChartData;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class ChartViewModel<T> {
    protected boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    protected final Date selectDate;
    public final TimeRange timeRange;
    protected final List<T> data;

    public ChartViewModel(TimeRange timeRange, Date selectDate, List<T> data) {
        this.timeRange = timeRange;
        this.selectDate = selectDate;
        this.data = data;
    }

    /**
     * Returns the position of the last entry whose data has a value, or -1 for a null list or
     * none; e.g. values at 0, 3 and 5 of 7 give 5.
     */
    protected <D extends ChartData.Data> int findLastDataIndex(List<ChartData<D>> datas) {
        int index = -1;

        if(datas != null) {
            int count = datas.size();
            for(int i = 0; i < count; i++) {
                if(datas.get(i) != null && datas.get(i).data != null && datas.get(i).data.hasValue) {
                    index = i;
                }
            }
        }

        return index;
    }
}
