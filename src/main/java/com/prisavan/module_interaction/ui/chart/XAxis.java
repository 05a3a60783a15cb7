/*
 * Describes the horizontal axis of a chart: the label strings with their text size and color, and
 * whether the main axis line and the cross lines are drawn, each with its own color. These values
 * are final after construction, while the two line widths and the gap between the axis and its
 * labels stay mutable and start from dip defaults converted to pixels.
 */
package com.prisavan.module_interaction.ui.chart;

import com.prisavan.module_service.util.DimensionUtils;

import java.io.Serializable;

/**
 * X 轴（横坐标）。
 */
public class XAxis implements Serializable {

    /**
     * Held in pixels; the setters store their argument unchanged, so callers must pass values
     * already in pixels.
     */
    private float mainAxisLineWidth, crossAxisLineWidth, labelPaddingTop;
    public final int labelTextColor, mainAxisLineColor, crossAxisLineColor;
    public final float labelTextSize;
    /**
     * The caller's array reference is kept, so later edits to that array show up here.
     */
    public final String[] labels;
    public final boolean mainAxisLineVisibility, crossAxisLineVisibility;

    public XAxis(String[] labels, float labelTextSize, int labelTextColor, boolean mainAxisLineVisibility, int mainAxisLineColor, boolean crossAxisLineVisibility, int crossAxisLineColor) {
        this.labels = labels;
        this.labelTextSize = labelTextSize;
        this.labelTextColor = labelTextColor;
        this.mainAxisLineVisibility = mainAxisLineVisibility;
        this.mainAxisLineColor = mainAxisLineColor;
        this.crossAxisLineVisibility = crossAxisLineVisibility;
        this.crossAxisLineColor = crossAxisLineColor;
        // Both line widths start at 1 dip and the label gap at 5 dip, each converted to pixels
        // once here.
        this.mainAxisLineWidth = DimensionUtils.applyDimension(1F, DimensionUtils.Unit.DIP);
        this.crossAxisLineWidth = DimensionUtils.applyDimension(1F, DimensionUtils.Unit.DIP);
        this.labelPaddingTop = DimensionUtils.applyDimension(5F, DimensionUtils.Unit.DIP);
    }

    public float getMainAxisLineWidth() {
        return mainAxisLineWidth;
    }

    public void setMainAxisLineWidth(float mainAxisLineWidth) {
        this.mainAxisLineWidth = mainAxisLineWidth;
    }

    public float getCrossAxisLineWidth() {
        return crossAxisLineWidth;
    }

    public void setCrossAxisLineWidth(float crossAxisLineWidth) {
        this.crossAxisLineWidth = crossAxisLineWidth;
    }

    public float getLabelPaddingTop() {
        return labelPaddingTop;
    }

    public void setLabelPaddingTop(float labelPaddingTop) {
        this.labelPaddingTop = labelPaddingTop;
    }
}
