/*
 * Holds the dot colors that `MenstrualChart` draws around its ring, storing the array as passed.
 */
package com.prisavan.module_interaction.ui.chart.charts;

public class MenstrualChartData {

    public final int[] colors;

    public MenstrualChartData(int[] colors) {
        this.colors = colors;
    }
}
