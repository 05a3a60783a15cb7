/*
 * Immutable color and stroke width that BaseChart uses to draw the dashed vertical line through
 * the selected entry.
 */
package com.prisavan.module_interaction.ui.chart;

import java.io.Serializable;

public class FocusLine implements Serializable {
    public final int color;
    public final float width;

    public FocusLine(int color, float width) {
        this.color = color;
        this.width = width;
    }
}
