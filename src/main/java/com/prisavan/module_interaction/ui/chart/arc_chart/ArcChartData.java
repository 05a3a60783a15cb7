/*
 * Holds the step label and three arc values for ArcChart. Each value goes through
 * NumberUtils.toPercentFloat, and ArcChart multiplies the stored result by that arc's sweep angle,
 * so 1 stands for a full arc.
 */
package com.prisavan.module_interaction.ui.chart.arc_chart;

import com.prisavan.module_service.util.NumberUtils;

public class ArcChartData {

    public final String arc1Label;
    public final float arc1Value;
    public final float arc2Value;
    public final float arc3Value;

    public ArcChartData(String arc1Label, float arc1Value, float arc2Value,float arc3Value) {
        this.arc1Label = arc1Label;
        this.arc1Value = NumberUtils.toPercentFloat(arc1Value);
        this.arc2Value = NumberUtils.toPercentFloat(arc2Value);
        this.arc3Value = NumberUtils.toPercentFloat(arc3Value);
    }
}
