/*
 * Holds one sleep segment's edges as fractions of the chart body, along with its fill colour,
 * built either from a stage type or from explicit edges.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_service.util.NumberUtils;

public class SleepChartData extends ChartData.Data {

    public final float leftValue;
    public final float rightValue;
    public final float topValue;
    public final float bottomValue;
    public final int color;

    public SleepChartData(float dateValue, float durationValue, int type, int color) {
        // durationValue is stored as the right edge, and the segment counts as present only when
        // its converted value is above zero.
        super(NumberUtils.toPercentFloat(durationValue) > 0f);
        this.leftValue = NumberUtils.toPercentFloat(dateValue);
        this.rightValue = NumberUtils.toPercentFloat(durationValue);
        // The type is clamped to 0..3 and picks one of four equal bands; type 2, for example,
        // spans 0.5 to 0.75 of the height, measured from the bottom.
        if (type < 0) {
            type = 0;
        } else if (type > 3) {
            type = 3;
        }
        this.topValue = NumberUtils.toPercentFloat(0.25f * (type + 1));
        this.bottomValue = NumberUtils.toPercentFloat(0.25f * type);
        this.color = color;
    }

    public SleepChartData(float leftValue, float rightValue, float topValue, float bottomValue, int color) {
        super(NumberUtils.toPercentFloat(rightValue) > 0f);
        // These edges are stored as given, without conversion; only the visibility test passes
        // rightValue through toPercentFloat.
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        this.topValue = topValue;
        this.bottomValue = bottomValue;
        this.color = color;
    }
}
