/*
 * Describes the vertical axis of a chart: label strings, their text size and color, and whether
 * cross lines are drawn and in which color, all fixed at construction. Cross-line width, the
 * spacing between cross lines and the left padding of the labels stay mutable, starting at 1, 30
 * and 1 dip converted to pixels.
 */
package com.prisavan.module_interaction.ui.chart;

import com.prisavan.module_service.util.DimensionUtils;

import java.io.Serializable;

public class YAxis implements Serializable {

    /**
     * Pixel values that, unlike the public final fields, can be tuned after the axis is built;
     * setters store their argument without conversion.
     */
    private float crossAxisLineWidth, crossAxisLineInterval, labelPaddingLeft;
    public final int labelTextColor, crossAxisLineColor;
    public final float labelTextSize;
    public final String[] labels;
    public final boolean crossAxisLineVisibility;

    public YAxis(String[] labels, float labelTextSize, int labelTextColor, boolean crossAxisLineVisibility, int crossAxisLineColor) {
        this.labels = labels;
        this.labelTextSize = labelTextSize;
        this.labelTextColor = labelTextColor;
        this.crossAxisLineVisibility = crossAxisLineVisibility;
        this.crossAxisLineColor = crossAxisLineColor;
        this.crossAxisLineWidth = DimensionUtils.applyDimension(1F, DimensionUtils.Unit.DIP);
        // The spacing default is converted once here, like the width and padding defaults.
        this.crossAxisLineInterval = DimensionUtils.applyDimension(30F, DimensionUtils.Unit.DIP);
        this.labelPaddingLeft = DimensionUtils.applyDimension(1F, DimensionUtils.Unit.DIP);
    }

    public float getCrossAxisLineWidth() {
        return crossAxisLineWidth;
    }

    public void setCrossAxisLineWidth(float crossAxisLineWidth) {
        this.crossAxisLineWidth = crossAxisLineWidth;
    }

    public float getCrossAxisLineInterval() {
        return crossAxisLineInterval;
    }

    public void setCrossAxisLineInterval(float crossAxisLineInterval) {
        this.crossAxisLineInterval = crossAxisLineInterval;
    }

    public float getLabelPaddingLeft() {
        return labelPaddingLeft;
    }

    public void setLabelPaddingLeft(float labelPaddingLeft) {
        this.labelPaddingLeft = labelPaddingLeft;
    }
}
