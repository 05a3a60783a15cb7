/*
 * Draws one vertical bar per chart entry inside `bodyRect`, with the bars spread evenly from the
 * left edge to the right edge. `prepareDraw` fills `startY`, `maxBarHeight` and `interval` and
 * records each bar's bounds in `chartDataRects`. `onDrawBody` reuses those fields, so it depends
 * on `prepareDraw` having run first. For each value of an entry, `onDrawBody` draws one of two
 * shapes: a bar from the baseline to `totalValue` with rounded top corners, or a fully rounded
 * segment that floats above the baseline.
 */
package com.prisavan.module_interaction.ui.chart.bar_chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_service.util.DimensionUtils;

/**
 * WARN: 只实现了圆角顶部的效果
 */
public class BarChart extends BaseChart<BarChartData> {

    private float barWidth;
    private float[] barRadii;
    float interval;
    float maxBarHeight;
    float startX;
    float startY;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        // Bar width is 6 dp; the corner radii below are derived from it, so they must be set after
        // it.
        barWidth = DimensionUtils.applyDimension(6, DimensionUtils.Unit.DIP);
        // The radii come as x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
        // Only the two top corners are rounded, by half the width, so the bar gets a semicircular
        // cap.
        barRadii = new float[]{
                barWidth / 2, barWidth / 2,
                barWidth / 2, barWidth / 2,
                0, 0,
                0, 0
        };
    }

    @Override
    protected void prepareDraw() {
        super.prepareDraw();

        if (chartDatas != null && chartDatas.length > 0) {
            maxBarHeight = bodyRect.bottom - bodyRect.top;
            startX = bodyRect.left;
            startY = bodyRect.bottom;
            // The first bar is centred on the left edge and the last on the right edge. For
            // example, a body 300 px wide with 4 entries puts bars 100 px apart, at offsets 0,
            // 100, 200 and 300.
            interval = bodyRect.width() / (chartDatas.length - 1);

            for (int c = 0; c < chartDatas.length; c++) {
                // Bar height is `totalValue` as a fraction of the body height. A body 200 px tall
                // with `totalValue` 0.5 gives a bar reaching 100 px above the baseline.
                chartDataRects[c].set(
                        startX - barWidth / 2,
                        startY - maxBarHeight * chartDatas[c].data.totalValue,
                        startX + barWidth / 2,
                        startY);

                startX += interval;
            }
        }
    }

    @Override
    protected void onDrawBody(Canvas canvas) {
        if (chartDatas != null && chartDatas.length > 0) {
            // `prepareDraw` left `startX` past the last bar, so it is rewound here. `startY`,
            // `maxBarHeight` and `interval` are still the values `prepareDraw` computed.
            startX = bodyRect.left;

            for (int c = 0; c < chartDatas.length; c++) {
                for (int v = 0; v < chartDatas[c].data.values.length; v++) {
                    // An offset of zero or less means the value sits on the baseline; a positive
                    // offset draws it as a segment lifted off the baseline.
                    if (chartDatas[c].data.offsets[v] <= 0) {
                        onDrawBodyNormalData(canvas, maxBarHeight, startX, startY, c, v);
                    } else {
                        onDrawBodyRisenData(canvas, maxBarHeight, startX, startY, c, v);
                    }
                }

                startX += interval;
            }
        }
    }

    /**
     * The bar runs from the baseline up to the entry's `totalValue`, not to the single value at
     * `dataIndex`. A `Path` is used because only it accepts separate radii per corner.
     */
    private void onDrawBodyNormalData(Canvas canvas, float maxHeight, float startX, float startY, int chartDataIndex, int dataIndex) {
        paint.setColor(chartDatas[chartDataIndex].data.colors[dataIndex]);
        Path path = new Path();
        path.addRoundRect(
                startX - barWidth / 2,
                startY - maxHeight * chartDatas[chartDataIndex].data.totalValue,
                startX + barWidth / 2,
                startY,
                barRadii,
                Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /**
     * Every corner is rounded by half the bar width, and the segment spans from the offset up to
     * `totalValue`. With a body height of 200, offset 0.2 and `totalValue` 0.7, it covers 40 to
     * 140 px above the baseline.
     */
    private void onDrawBodyRisenData(Canvas canvas, float maxHeight, float startX, float startY, int chartDataIndex, int dataIndex) {
        paint.setColor(chartDatas[chartDataIndex].data.colors[dataIndex]);
        canvas.drawRoundRect(
                startX - barWidth / 2,
                startY - chartDatas[chartDataIndex].data.totalValue * maxHeight,
                startX + barWidth / 2,
                startY - chartDatas[chartDataIndex].data.offsets[dataIndex] * maxHeight,
                barWidth / 2,
                barWidth / 2,
                paint
        );
    }
}
