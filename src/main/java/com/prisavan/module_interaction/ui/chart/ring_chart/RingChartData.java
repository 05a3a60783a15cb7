/*
 * Immutable input for RingChart: value passes through NumberUtils.toPercentFloat and becomes the
 * arc sweep (× 360°), and the two labels are drawn at the centre.
 */
package com.prisavan.module_interaction.ui.chart.ring_chart;

import com.prisavan.module_service.util.NumberUtils;

public class RingChartData {

    public final float value;
    public final String label1;
    public final String label2;

    public RingChartData(float value, String label1, String label2) {
        this.value = NumberUtils.toPercentFloat(value);
        this.label1 = label1;
        this.label2 = label2;
    }

}
