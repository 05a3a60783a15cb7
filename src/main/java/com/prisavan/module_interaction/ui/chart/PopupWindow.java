/*
 * Holds the look of a chart popup: three text labels, each with its own text size, plus background
 * and foreground colors and padding, all fixed at construction. Only the corner radius stays
 * mutable; it starts at 2 dip converted to pixels through DimensionUtils.
 */
package com.prisavan.module_interaction.ui.chart;

import com.prisavan.module_service.util.DimensionUtils;

import java.io.Serializable;

public class PopupWindow implements Serializable {

    private float cornerRadius;
    public final String leftLabel1, leftLabel2, rightLabel;
    public final int backgroundColor, foregroundColor;
    public final float leftLabel1TextSize, leftLabel2TextSize, rightLabelTextSize, paddingHorizontal, paddingVertical;

    public PopupWindow(String leftLabel1, String leftLabel2, String rightLabel, int backgroundColor, int foregroundColor, float leftLabel1TextSize, float leftLabel2TextSize, float rightLabelTextSize, float paddingHorizontal, float paddingVertical) {
        this.leftLabel1 = leftLabel1;
        this.leftLabel2 = leftLabel2;
        this.rightLabel = rightLabel;
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        this.leftLabel1TextSize = leftLabel1TextSize;
        this.leftLabel2TextSize = leftLabel2TextSize;
        this.rightLabelTextSize = rightLabelTextSize;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        // Converted once when the object is built; a value passed to setCornerRadius is stored as
        // given, with no unit conversion.
        this.cornerRadius = DimensionUtils.applyDimension(2F, DimensionUtils.Unit.DIP);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
