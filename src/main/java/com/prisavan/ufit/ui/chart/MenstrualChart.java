/*
 * Draws a square chart: an open background ring, short ticks just inside it and, when data is
 * present, colored arcs built from runs of equal colors in the data. setChartData stores the data
 * and invalidates. onDraw then draws ticks plus color arcs, or thirty fixed-color ticks when the
 * data or its colors are null, or the showEmpty layout when drawing throws. One Paint and one
 * RectF are shared by every step, so each step resets the paint and the tick and arc helpers read
 * the ringRect set earlier in the same pass.
 */
package com.prisavan.ufit.ui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.prisavan.module_interaction.ui.chart.charts.MenstrualChartData;
import com.prisavan.module_service.util.DimensionUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MenstrualChart extends View {

    /**
     * Path bounds of the ring stroke, recomputed at the start of each draw and read afterwards by
     * onDrawChar and onDrawLine.
     */
    private final RectF ringRect;
    private Paint paint;
    private float ringWidth;
    private int ringBackgroundColor;
    private MenstrualChartData chartData;

    public MenstrualChart(Context context) {
        super(context);
        ringRect = new RectF();
        initView(context, null);
    }

    public MenstrualChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ringRect = new RectF();
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        paint = new Paint();
        resetPaint();
        ringWidth = DimensionUtils.applyDimension(10f, DimensionUtils.Unit.DIP);
        ringBackgroundColor = 0x24979797;
    }

    private void resetPaint() {
        // reset() also clears the flags, so anti-aliasing is set again after every reset.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides come from the width spec, so the view is always square and the height spec is
        // ignored.
        int length = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(length, length);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect is inset by half the ring width on every side because a stroke is centered on
        // its path; without the inset the outer half of the ring would spill into the padding.
        try {
            // 绘制圆环
            ringRect.set(
                    getPaddingLeft() + ringWidth / 2,
                    getPaddingTop() + ringWidth / 2,
                    getWidth() - getPaddingRight() - ringWidth / 2,
                    getHeight() - getPaddingBottom() - ringWidth / 2
            );
            resetPaint();
            paint.setStrokeWidth(ringWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ringBackgroundColor);
            paint.setStrokeCap(Paint.Cap.ROUND); //两头延伸出去半个圆角形状
            // Android measures arc angles clockwise from 3 o'clock, so starting at 145° and
            // sweeping 250° ends at 35°, leaving a 110° opening centered at the bottom.
            canvas.drawArc(ringRect, 145f, 250f, false, paint);
            // 内部分割线
            if (chartData != null && chartData.colors != null) {
                resetPaint();
                int monthNum = chartData.colors.length;
                for (int i = 0; i < monthNum; i++) {
                    // Ticks start at 243° and are spaced 243/monthNum degrees apart in double
                    // arithmetic; 4 colors give ticks at 243, 303.75, 364.5 and 425.25 degrees,
                    // each in its own color.
                    onDrawLine(canvas, 243d + (243d / monthNum * i), chartData.colors[i]);
                }
                resetPaint();
                // An empty colors array makes onDrawChar throw on colors[0], and the catch below
                // turns that into the showEmpty drawing.
                onDrawChar(canvas);
            } else {
                resetPaint();
                // Without data, thirty ticks 8° apart cover 243° to 475°.
                for (int i = 0; i < 30; i++) {
                    onDrawLine(canvas, 243d + (8 * i), 0xFFEBEBEB);
                }
            }
        } catch (Exception e) {
            // The failure is logged and the empty layout is drawn over whatever this pass had
            // already painted.
            Logger.Companion.info(null, e);
            showEmpty(canvas);
        }
    }

    /**
     * Draws the same background ring as onDraw plus 31 ticks in the ring's own color, starting at
     * 240° in steps of 250/31°, about 8.06°.
     */
    public void showEmpty(Canvas canvas) {
        // 绘制圆环
        ringRect.set(
                getPaddingLeft() + ringWidth / 2,
                getPaddingTop() + ringWidth / 2,
                getWidth() - getPaddingRight() - ringWidth / 2,
                getHeight() - getPaddingBottom() - ringWidth / 2
        );
        resetPaint();
        paint.setStrokeWidth(ringWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ringBackgroundColor);
        paint.setStrokeCap(Paint.Cap.ROUND); //两头延伸出去半个圆角形状
        canvas.drawArc(ringRect, 145f, 250f, false, paint);
        // 内部分割线
        for (int i = 0; i < 30 + 1; i++) {
            onDrawLine(canvas, 240d + (250d / 31 * i), ringBackgroundColor);
        }
    }

    //绘制颜色块
    private void onDrawChar(Canvas canvas) {
        //计算相同颜色相交的颜色块，创建集合
        List<Integer> illnessColorList = new ArrayList<>();
        List<Float> illnessColorFloat = new ArrayList<>();
        // Groups neighboring equal colors into runs: illnessColorList holds each run's color and
        // illnessColorFloat its share of the array. For {A, A, B} the lists start as [A] and [0],
        // the change at i = 2 adds A with 2/3, and the tail adds B with 1/3, giving sweeps of 0°,
        // about 166.7° and 83.3°. The shares add up to 1, so the arcs span the ring's 250°.
        int i, colorTemp = 0, countTemp = 0;
        int size = chartData.colors.length;
        //先遍历一次出现两种颜色的位置
        colorTemp = chartData.colors[0];
        illnessColorList.add(chartData.colors[0]);
        illnessColorFloat.add(0f);
        for (i = 0; i < size; i++) {
            if (colorTemp != chartData.colors[i]) {
                illnessColorList.add(colorTemp);
                // countTemp holds the index where the finished run began, so this is that run's
                // length over the array size.
                illnessColorFloat.add((i - countTemp) / (float) size);
                colorTemp = chartData.colors[i];
                countTemp = i;
            }
        }
        // The last run never meets a color change inside the loop, so it is appended here with
        // length size - countTemp.
        illnessColorList.add(chartData.colors[size - 1]);
        illnessColorFloat.add((size - countTemp) / (float) size);
        // 绘制颜色块
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The colored arcs follow the same ringRect with a stroke 15 px narrower than the
        // background ring.
        paint.setStrokeWidth(ringWidth - 15);
        paint.setStrokeCap(Paint.Cap.ROUND); //两头延伸出去半个圆角形状
        float startAngle = 145f;
        for (i = 0; i < illnessColorFloat.size(); i++) {
            paint.setColor(illnessColorList.get(i));
            // Each run's share of 250° becomes its sweep, and the next arc starts where this one
            // ended.
            float sweepAngle = illnessColorFloat.get(i) * 250;
            canvas.drawArc(ringRect, startAngle, sweepAngle, false, paint);
            startAngle += sweepAngle;
        }
    }

    /**
     * Draws one radial tick at an angle measured clockwise from 12 o'clock, since x is the upward
     * and y the rightward component; 243° here equals 153° in drawArc terms, near the ring's 145°
     * start. radius is the rect width, i.e. the ring diameter, so each tick runs from diameter/3
     * to diameter/2.5 from the center, about 0.67 to 0.8 of the ring's radius.
     */
    private void onDrawLine(Canvas canvas, double angle, int color) {
        paint.setColor(color);
        int width = getWidth();
        int height = getHeight();
        double a = Math.toRadians(angle);
        double radius = ringRect.width();
        double y = Math.sin(a) * radius;
        double x = Math.cos(a) * radius;
        canvas.drawLine(
                width / 2f + (float) (y / 2.5d),
                height / 2f - (float) (x / 2.5d),
                width / 2f + (float) (y / 3d),
                height / 2f - (float) (x / 3d),
                paint
        );
    }

    /**
     * Null is accepted and gives the data-less tick layout; invalidate schedules a redraw so the
     * new data appears on the next onDraw.
     */
    public void setChartData(MenstrualChartData chartData) {
        this.chartData = chartData;
        this.invalidate();
    }
}
