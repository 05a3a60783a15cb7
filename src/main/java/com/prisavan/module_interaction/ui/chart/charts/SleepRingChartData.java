/*
 * Holds ring segments as fractions of a full turn, with parallel colours and two centre labels;
 * both arrays are kept by reference.
 */
package com.prisavan.module_interaction.ui.chart.charts;

public class SleepRingChartData {

    public final float[] values;
    public final int[] colors;
    public final String label1;
    public final String label2;

    public SleepRingChartData(float[] values, int[] colors, String label1, String label2) {
        this.values = values;
        this.colors = colors;
        this.label1 = label1;
        this.label2 = label2;
    }
}
