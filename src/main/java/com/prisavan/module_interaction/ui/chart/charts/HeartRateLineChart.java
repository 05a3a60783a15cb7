/*
 * Extends the line chart with two extras. It fills the area under the plotted points with a
 * vertical gradient, and it highlights the selected point with a gradient vertical line and a dot.
 * Each point is the centre of its rect in `chartDataRects`, so both drawings rely on those rects
 * having been laid out already. The gradient is set as a shader on the shared `paint`.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.prisavan.module_interaction.ui.chart.line_chart.LineChart;
import com.prisavan.module_service.util.DimensionUtils;

public class HeartRateLineChart extends LineChart {

    private float focusLineDotRadius;

    public HeartRateLineChart(Context context) {
        super(context);
    }

    public HeartRateLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        // Radius of the dot drawn on the selected point.
        focusLineDotRadius = DimensionUtils.applyDimension(3, DimensionUtils.Unit.DIP);
    }

    @Override
    protected void onDrawBodyBackground(Canvas canvas) {
        // 渐变背景
        LinearGradient shader = new LinearGradient(
                bodyRect.centerX(), bodyRect.top,
                bodyRect.centerX(), bodyRect.bottom,
                0xffff501c, 0x30ffffff,
                Shader.TileMode.CLAMP);
        paint.setShader(shader);
        Path path = new Path();
        // The path starts on the baseline under the first point, follows every point's centre,
        // drops back to the baseline under the last point and closes. The result is a filled
        // polygon under the line. It needs at least one rect.
        path.moveTo(chartDataRects[0].centerX(), bodyRect.bottom);
        for (RectF rect : chartDataRects) {
            path.lineTo(rect.centerX(), rect.centerY());
        }
        path.lineTo(chartDataRects[chartDataRects.length - 1].centerX(), bodyRect.bottom);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDrawFocusLine(Canvas canvas) {
        if (enableFocusLine && selectedChartDataIndex >= 0) {
            RectF rect = chartDataRects[selectedChartDataIndex];
            // An empty rect means there is no point to mark, so nothing is drawn.
            if (rect.isEmpty()) {
                return;
            }
            // The line is white at both ends and tinted at a stop placed at `centerY /
            // bodyRect.bottom`. For example, a point at y 200 with a bottom of 400 puts the tint
            // at 0.5.
            LinearGradient shader = new LinearGradient(
                    bodyRect.centerX(), bodyRect.top,
                    bodyRect.centerX(), bodyRect.bottom,
                    new int[]{
                            0xffffffff, 0x99ff501c,
                            0xffffffff
                    },
                    new float[]{0, rect.centerY() / bodyRect.bottom, 1.0f},
                    Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setStrokeWidth(lineWidth);
            canvas.drawLine(rect.centerX(), bodyRect.top, rect.centerX(), bodyRect.bottom, paint);
            paint.setColor(0xffff501c);
            // The dot sits on the selected point, using the paint that still carries the stroke
            // width and shader set above.
            canvas.drawCircle(rect.centerX(), rect.centerY(), focusLineDotRadius, paint);
        }
    }
}
