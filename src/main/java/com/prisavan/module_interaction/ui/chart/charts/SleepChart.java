/*
 * Draws a sleep-stage timeline as rounded colour bars, one per ChartData entry, each spanning
 * fractions of the body rect horizontally and one vertical band. setChartDatas must run first,
 * because it sizes the per-segment corner-radius and connector arrays that onDrawBody indexes
 * alongside chartDataRects. onDrawBody first lays out every rectangle and stitches each one to its
 * predecessor: it squares their touching corners, closes the horizontal gap and, where the levels
 * are not adjacent, adds a vertical connector. A second pass paints the bars and then the gradient
 * connectors. The axes are fixed with empty labels and cannot be replaced.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_service.util.DimensionUtils;

import java.util.Arrays;
import java.util.List;

public class SleepChart extends BaseChart<SleepChartData> {

    private enum Corner {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    /**
     * Corner radius in pixels, applied to every corner until rightAngle squares it.
     */
    private float roundRadius;
    /**
     * Connector width in pixels; neighbours on non-adjacent levels are each extended by half of
     * it, so they overlap by exactly this width, which the connector then fills.
     */
    private float overlapWidth;
    // Per segment: 8 corner radii (x/y pairs for top-left, top-right, bottom-right, bottom-left)
    private float[][] radiis;
    /**
     * Per segment, the vertical connector to the previous segment; index 0 is never drawn, and an
     * empty rect is skipped when painting.
     */
    private RectF[] connectLines;

    public SleepChart(Context context) {
        super(context);
    }

    public SleepChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);

        roundRadius = DimensionUtils.applyDimension(2F, DimensionUtils.Unit.DIP);
        overlapWidth = DimensionUtils.applyDimension(2F, DimensionUtils.Unit.DIP);

        // The axes go in through super.setXAxis and super.setYAxis because this class's own
        // overrides throw; the two x and four y empty strings keep the axis slots without drawing
        // any text.
        XAxis xAxis = new XAxis(new String[]{"", ""}, 0F, 0, false, 0, false, 0);
        xAxis.setLabelPaddingTop(0F);
        super.setXAxis(xAxis);

        YAxis yAxis = new YAxis(new String[]{"", "", "", ""}, 0F, 0, false, 0);
        yAxis.setLabelPaddingLeft(0F);
        super.setYAxis(yAxis);
    }

    @Override
    protected void onDrawBody(Canvas canvas) {
        if (chartDatas == null || chartDatas.length <= 0)
            return;
        // Data fractions scale by these sizes: x grows from bodyRect.left and y grows upward from
        // bodyRect.bottom, so a topValue of 0.75 lands higher on screen (smaller y) than a
        // bottomValue of 0.5.
        final float offsetWidth = bodyRect.right - bodyRect.left;
        final float offsetHeight = bodyRect.bottom - bodyRect.top;

        int i, size = chartDatas.length;
        for (i = 0; i < size; i++) {
            // Example: with body left 0 and width 400, leftValue 0.25 and rightValue 0.5 give x
            // from 100 to 200.
            chartDataRects[i].set(
                    bodyRect.left + offsetWidth * chartDatas[i].data.leftValue,
                    bodyRect.bottom - offsetHeight * chartDatas[i].data.topValue,
                    bodyRect.left + offsetWidth * chartDatas[i].data.rightValue,
                    bodyRect.bottom - offsetHeight * chartDatas[i].data.bottomValue
            );

            // Join neighbouring segments: square the touching corners, close the horizontal gap
            // and, when the levels are not adjacent, add a vertical connector between them
            if (i > 0) {
                // A smaller top means this segment sits higher on screen than the previous one, so
                // the previous bar's top-right corner and this bar's bottom-left corner face each
                // other and are squared.
                if (chartDataRects[i].top < chartDataRects[i - 1].top) {
                    rightAngle(i - 1, Corner.TOP_RIGHT);
                    rightAngle(i, Corner.BOTTOM_LEFT);

                    // When this bar's bottom is within one pixel of the previous bar's top, the
                    // levels touch and no connector is needed.
                    if (Math.abs(chartDataRects[i].bottom - chartDataRects[i - 1].top) < 1f) {
                        // This is the horizontal gap between the bars, negative if they overlap,
                        // and each bar takes half of it so they meet mid-gap. Example: a previous
                        // right of 100 and a current left of 104 give a gap of 4, and both edges
                        // move to 102.
                        float overlapWidth = chartDataRects[i].left - chartDataRects[i - 1].right;
                        chartDataRects[i - 1].set(
                                chartDataRects[i - 1].left,
                                chartDataRects[i - 1].top,
                                chartDataRects[i - 1].right + overlapWidth / 2f,
                                chartDataRects[i - 1].bottom
                        );
                        chartDataRects[i].set(
                                chartDataRects[i].left - overlapWidth / 2f,
                                chartDataRects[i].top,
                                chartDataRects[i].right,
                                chartDataRects[i].bottom
                        );
                    } else {
                        // The levels are apart, so each bar also extends a further half of
                        // this.overlapWidth past the midpoint, leaving an overlap as wide as the
                        // connector. Example with a 4 px overlapWidth: edges at 100 and 104 become
                        // 104 and 100.
                        float overlapWidth = chartDataRects[i].left - chartDataRects[i - 1].right;
                        chartDataRects[i - 1].set(
                                chartDataRects[i - 1].left,
                                chartDataRects[i - 1].top,
                                chartDataRects[i - 1].right + overlapWidth / 2f + this.overlapWidth / 2f,
                                chartDataRects[i - 1].bottom
                        );
                        chartDataRects[i].set(
                                chartDataRects[i].left - overlapWidth / 2f - this.overlapWidth / 2f,
                                chartDataRects[i].top,
                                chartDataRects[i].right,
                                chartDataRects[i].bottom
                        );
                        // The connector fills that overlap horizontally and runs vertically from
                        // this bar's bottom down to the previous bar's top.
                        connectLines[i].set(
                                chartDataRects[i].left,
                                chartDataRects[i].bottom,
                                chartDataRects[i].left + this.overlapWidth,
                                chartDataRects[i - 1].top
                        );
                    }
                } else {
                    // Here this segment is at or below the previous one, so the previous bar's
                    // bottom-right corner and this bar's top-left corner face each other.
                    rightAngle(i - 1, Corner.BOTTOM_RIGHT);
                    rightAngle(i, Corner.TOP_LEFT);

                    if (Math.abs(chartDataRects[i].top - chartDataRects[i - 1].bottom) < 1f) {
                        float overlapWidth = chartDataRects[i].left - chartDataRects[i - 1].right;
                        chartDataRects[i - 1].set(
                                chartDataRects[i - 1].left,
                                chartDataRects[i - 1].top,
                                chartDataRects[i - 1].right + overlapWidth / 2f,
                                chartDataRects[i - 1].bottom
                        );
                        chartDataRects[i].set(
                                chartDataRects[i].left - overlapWidth / 2f,
                                chartDataRects[i].top,
                                chartDataRects[i].right,
                                chartDataRects[i].bottom
                        );
                    } else {
                        float overlapWidth = chartDataRects[i].left - chartDataRects[i - 1].right;
                        chartDataRects[i - 1].set(
                                chartDataRects[i - 1].left,
                                chartDataRects[i - 1].top,
                                chartDataRects[i - 1].right + overlapWidth / 2f + this.overlapWidth / 2f,
                                chartDataRects[i - 1].bottom
                        );
                        chartDataRects[i].set(
                                chartDataRects[i].left - overlapWidth / 2f - this.overlapWidth / 2f,
                                chartDataRects[i].top,
                                chartDataRects[i].right,
                                chartDataRects[i].bottom
                        );
                        // The connector runs from the previous bar's bottom down to this bar's
                        // top.
                        connectLines[i].set(
                                chartDataRects[i].left,
                                chartDataRects[i - 1].bottom,
                                chartDataRects[i].left + this.overlapWidth,
                                chartDataRects[i].top
                        );
                    }
                }
            }
        }

        // In the second pass, one Path is reset for each segment and paints that bar with whatever
        // rounded corners it still has.
        Path path = new Path();
        size = chartDatas.length;
        for (i = 0; i < size; i++) {
            // resetPaint clears the shader left over from the previous connector, so the bar is
            // filled with its flat colour.
            resetPaint();
            path.reset();
            paint.setColor(chartDatas[i].data.color);
            path.addRoundRect(chartDataRects[i], radiis[i], Path.Direction.CW);
            canvas.drawPath(path, paint);

            // Segment 0 has no predecessor, and an empty rect (zero width or height, as a freshly
            // made RectF has) means there is no connector.
            if (i <= 0 || connectLines[i] == null || connectLines[i].isEmpty())
                continue;
            // The gradient runs from the connector's top to its bottom, so it starts with the
            // colour of whichever bar sits higher: the previous bar's colour when this bar is
            // lower, otherwise this bar's.
            if (chartDataRects[i].top > chartDataRects[i - 1].top) {
                paint.setShader(new LinearGradient(
                        connectLines[i].centerX(),
                        connectLines[i].top,
                        connectLines[i].centerX(),
                        connectLines[i].bottom,
                        chartDatas[i - 1].data.color,
                        chartDatas[i].data.color,
                        Shader.TileMode.CLAMP
                ));
            } else {
                paint.setShader(new LinearGradient(
                        connectLines[i].centerX(),
                        connectLines[i].top,
                        connectLines[i].centerX(),
                        connectLines[i].bottom,
                        chartDatas[i].data.color,
                        chartDatas[i - 1].data.color,
                        Shader.TileMode.CLAMP
                ));
            }
            canvas.drawRect(connectLines[i], paint);
        }
    }

    @Override
    public void setXAxis(XAxis xAxis) {
        // The axes are fixed in initView, so replacing them is rejected.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setYAxis(YAxis yAxis) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setChartDatas(List<ChartData<SleepChartData>> chartDatas) {
        // Fresh arrays undo corners squared in an earlier layout: every corner radius is set back
        // to roundRadius, and every connector rect starts empty. Both branches fill the same
        // entries, only in opposite order.
        float[][] radiis = new float[chartDatas.size()][8];
        RectF[] connectLines = new RectF[chartDatas.size()];
        int i = 0;
        if (isRTL) {
            for (i = chartDatas.size() - 1; i >= 0; i--) {
                Arrays.fill(radiis[i], roundRadius);
                connectLines[i] = new RectF();
            }
        } else {
            for (; i < chartDatas.size(); i++) {
                Arrays.fill(radiis[i], roundRadius);
                connectLines[i] = new RectF();
            }
        }
        // These are assigned before super.setChartDatas, so the arrays already match the new
        // list's size when the base class takes the data.
        this.radiis = radiis;
        this.connectLines = connectLines;

        super.setChartDatas(chartDatas);
    }

    /**
     * Zeroes one corner's x and y radii, using the Path.addRoundRect order of top-left, top-right,
     * bottom-right, bottom-left pairs. The change lasts until setChartDatas rebuilds the arrays.
     */
    private void rightAngle(int index, Corner corner) {
        switch (corner) {
            case TOP_LEFT:
                radiis[index][0] = 0;
                radiis[index][1] = 0;
                break;
            case TOP_RIGHT:
                radiis[index][2] = 0;
                radiis[index][3] = 0;
                break;
            case BOTTOM_RIGHT:
                radiis[index][4] = 0;
                radiis[index][5] = 0;
                break;
            case BOTTOM_LEFT:
                radiis[index][6] = 0;
                radiis[index][7] = 0;
                break;
        }
    }
}
