/*
 * Holds one bar entry: its values, colors and offsets, with each value and offset run through
 * `NumberUtils.toPercentFloat`. `totalValue` is the largest value-plus-offset sum, and the chart
 * uses it as the bar's top. The single-value constructors wrap their arguments in one-element
 * arrays.
 */
package com.prisavan.module_interaction.ui.chart.bar_chart;

import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_service.util.NumberUtils;

public class BarChartData extends ChartData.Data {

    public final float totalValue;
    public final float[] values;
    public final int[] colors;
    public final float[] offsets;

    /**
     * This class will normalize the values and offsets to a percent val.
     */
    public BarChartData(float value, int color) {
        this(value, color, 0);
    }

    public BarChartData(float value, int color, float offset) {
        this(new float[]{value}, new int[]{color}, new float[]{offset});
    }

    public BarChartData(float[] values, int[] colors, float[] offsets) {
        // The parent receives `true` only when at least one converted value is above zero. A null
        // or empty array gives `false`.
        super(hasValue(values));

        // All three arrays take their length from `values`, so `colors` and `offsets` must be at
        // least that long.
        this.values = new float[values.length];
        this.colors = new int[values.length];
        this.offsets = new float[values.length];

        // `Float.MIN_VALUE` is the smallest positive float. If every sum is zero or negative, the
        // total stays at that tiny positive number.
        float totalVal = Float.MIN_VALUE;
        for (int i = 0, e = values.length; i < e; i++) {
            this.values[i] = NumberUtils.toPercentFloat(values[i]);
            this.colors[i] = colors[i];
            this.offsets[i] = NumberUtils.toPercentFloat(offsets[i]);

            // For example, values {0.3, 0.2} with offsets {0, 0.5} give sums 0.3 and 0.7, so the
            // total is 0.7.
            if ((this.values[i] + this.offsets[i]) > totalVal) {
                totalVal = this.values[i] + this.offsets[i];
            }
        }
        totalValue = NumberUtils.toPercentFloat(totalVal);
    }

    private static boolean hasValue(float[] values) {
        if (values != null) {
            for (float v : values) {
                if (NumberUtils.toPercentFloat(v) > 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
