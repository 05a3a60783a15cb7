/*
 * Draws one vertical bar per chart entry, spread evenly across the body rectangle from its left
 * edge to its right edge, with each bar's height a fraction of the body height. prepareDraw
 * computes the geometry into shared fields and into the per-entry rectangles. onDrawBody then
 * reads those fields and paints each value in one of two ways. A value whose offset is not
 * positive becomes a solid bar from the baseline. A value with a positive offset becomes a
 * gradient segment with round caps, drawn between two heights.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_service.util.DimensionUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

public class BloodPressureChart extends BaseChart<BarChartData> {
    /**
     * Set in prepareDraw and read in onDrawBody, so drawing relies on prepareDraw having run for
     * the current data; startX is reused as a running x position by both methods.
     */
    float maxBarHeight;
    float startX;
    float startY;
    float interval;

    private float barWidth;
    private float[] barRadii;

    public BloodPressureChart(Context context) {
        super(context);
    }

    public BloodPressureChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    Paint circlePaint;
    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        barWidth = DimensionUtils.applyDimension(6.f, DimensionUtils.Unit.DIP);
        // The eight values are x/y radii for the corners, clockwise from the top left, so only the
        // two top corners are rounded, each by half the width: a 6dp bar gets a 3dp radius.
        barRadii = new float[]{barWidth / 2.f, barWidth / 2.f, barWidth / 2.f, barWidth / 2.f, 0.f, 0.f, 0.f, 0.f};
        circlePaint = new Paint();
    }

    @Override
    protected void prepareDraw() {
        super.prepareDraw();
        if (null != chartDatas && chartDatas.length > 0) {
            maxBarHeight = bodyRect.bottom - bodyRect.top;
            startX = bodyRect.left;
            startY = bodyRect.bottom;
            // With n entries there are n-1 gaps, so 5 entries over a 400px body give a 100px
            // interval and bars at 0, 100, 200, 300 and 400px; a single entry sits at the left
            // edge because interval is only added after it.
            interval = (bodyRect.width()) / (float) (chartDatas.length - 1);
            for (int i = 0; i < chartDatas.length; i++) {
                // totalValue is read as a fraction of the body height, so 0.5 gives a bar that
                // reaches halfway up.
                chartDataRects[i].set(startX - barWidth / 2.f, startY - maxBarHeight * chartDatas[i].data.totalValue, startX + barWidth / 2.f, startY);
                startX += interval;
            }
        }
    }

    @Override
    protected void onDrawBody(Canvas canvas) {
        if (null != chartDatas && chartDatas.length > 0) {
            startX = bodyRect.left;
            for (int i = 0; i < chartDatas.length; i++) {
                for (int j = 0; j < chartDatas[i].data.values.length; ++j) {
                    Logger.Companion.info("offsets:" + chartDatas[i].data.offsets[j]);
                    // An offset of zero or below draws a solid bar; a positive offset draws a
                    // raised segment.
                    if (chartDatas[i].data.offsets[j] <= 0) {
                        onDrawBodyNormalData(canvas, maxBarHeight, startX, startY, i, j);
                    } else {
                        onDrawBodyRisenData(canvas, maxBarHeight, startX, startY, i, j);
                    }
                }
                startX += interval;
            }
        }
    }

    private void onDrawBodyNormalData(Canvas canvas, float maxBarHeight, float startX, float startY, int index, int position) {
        paint.setShader(null);
        // Only the colour depends on position; the rectangle always spans the whole bar, so when a
        // bar has several normal values, the last one drawn sets its visible colour.
        paint.setColor(chartDatas[index].data.colors[position]);
        Path path = new Path();
        path.addRoundRect(startX - barWidth / 2.f, startY - maxBarHeight * chartDatas[index].data.totalValue, startX + barWidth / 2.f, startY, barRadii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /**
     * 升高的数据
     */
    private void onDrawBodyRisenData(Canvas canvas, float maxBarHeight, float startX, float startY, int index, int position) {
        // The gradient runs from the bar top (totalValue) down to the offset height; with
        // maxBarHeight 200, totalValue 0.8 and offset 0.5, the segment spans from 160px to 100px
        // above the baseline.
        paint.setShader(new LinearGradient(startX - barWidth / 2.f,
                startY - chartDatas[index].data.totalValue * maxBarHeight, startX + barWidth / 2.f,
                startY - chartDatas[index].data.offsets[position] * maxBarHeight,
                Color.parseColor("#69FF501C"), Color.parseColor("#6EAD4EEB"),
                Shader.TileMode.CLAMP));
        canvas.drawRoundRect(startX - barWidth / 2.f, startY - chartDatas[index].data.totalValue * maxBarHeight,
                startX + barWidth / 2.f, startY - chartDatas[index].data.offsets[position] * maxBarHeight, barWidth / 2, barWidth / 2, paint);

        circlePaint.setColor(Color.parseColor("#69FF501C"));
        // Each cap circle is moved half the bar width inward, so it sits flush with the segment's
        // top or bottom end.
        canvas.drawCircle(startX, startY - chartDatas[index].data.totalValue * maxBarHeight + barWidth / 2, barWidth / 2, paint);
        circlePaint.setColor(Color.parseColor("#6EAD4EEB"));
        canvas.drawCircle(startX, startY - chartDatas[index].data.offsets[position] * maxBarHeight - barWidth / 2, barWidth / 2, paint);
    }
}
