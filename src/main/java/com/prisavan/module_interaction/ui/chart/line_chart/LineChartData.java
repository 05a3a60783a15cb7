/*
 * Holds one line-chart point: its fractional position, the colour of the segment leading into it,
 * and its dot colour.
 */
package com.prisavan.module_interaction.ui.chart.line_chart;

import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_service.util.NumberUtils;

public class LineChartData extends ChartData.Data {
    public final float horizontalValue;
    public final float verticalValue;
    public final int lineColor;// 连接线颜色
    public final int color;

    public LineChartData(float horizontalValue, float verticalValue, int lineColor) {
        // Without a separate dot colour the dot uses the line colour.
        this(horizontalValue, verticalValue, lineColor, lineColor);
    }

    public LineChartData(float horizontalValue, float verticalValue, int lineColor, int color) {
        // The flag passed up is derived from the raw vertical value before conversion, so it is
        // true only when the input exceeds zero.
        super(verticalValue > 0);
        this.horizontalValue = NumberUtils.toPercentFloat(horizontalValue);
        this.verticalValue = NumberUtils.toPercentFloat(verticalValue);
        this.lineColor = lineColor;
        this.color = color;
    }
}
