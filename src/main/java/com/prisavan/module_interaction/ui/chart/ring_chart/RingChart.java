/*
 * Draws a progress ring: a full background circle, then a round-capped foreground arc whose sweep
 * is chartData.value × 360 degrees starting at startAngle, then two centred text labels inside it.
 * The start angle and both ring colours come from XML attributes, while the ring width, label
 * sizes, label colours and the gap between labels are fixed in initView. The measured height
 * always equals the width the parent offers, so the view is square. Nothing is drawn until
 * setChartData supplies data, and that call also requests a redraw.
 */
package com.prisavan.module_interaction.ui.chart.ring_chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DimensionUtils;

/**
 * Quantity circle chart
 * Customise centre two font size, color, the gap between
 */
public class RingChart extends View {

    /**
     * Reused by every onDraw call, so no new rectangle is allocated each frame.
     */
    private final RectF ringRect = new RectF();
    private Paint paint;
    private RingChartData chartData;
    private float startAngle;
    private int ringForegroundColor;
    private int ringBackgroundColor;
    private float ringWidth;
    private float label1TextSize;
    private int label1TextColor;
    private float label2TextSize;
    private int label2TextColor;
    private float labelMargin;

    public RingChart(Context context) {
        super(context);
        initView(context, null);
    }

    public RingChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Without attrs, as when built from code, startAngle stays 0 and both ring colours stay int 0,
     * which is a fully transparent colour.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RingChart, 0, 0);
            try {
                startAngle = ta.getFloat(R.styleable.RingChart_startAngle, 0f);
                ringBackgroundColor = ta.getColor(R.styleable.RingChart_backgroundColor, 0xffe2e0e0);
                ringForegroundColor = ta.getColor(R.styleable.RingChart_foregroundColor, 0xff000000);
            } finally {
                ta.recycle();
            }
        }
        paint = new Paint();
        resetPaint();
        ringWidth = DimensionUtils.applyDimension(8, DimensionUtils.Unit.DIP);
        label1TextSize = DimensionUtils.applyDimension(20, DimensionUtils.Unit.SP);
        label1TextColor = 0xff333333;
        label2TextSize = DimensionUtils.applyDimension(12, DimensionUtils.Unit.SP);
        label2TextColor = 0xff999999;
        labelMargin = DimensionUtils.applyDimension(5, DimensionUtils.Unit.DIP);
    }

    /**
     * paint.reset() also clears the flags, so anti-aliasing is set again after every reset. onDraw
     * calls this between the ring and the text so stroke settings do not carry over into the
     * labels.
     */
    private void resetPaint() {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width size is read and reused as the height; the height spec and the mode of
        // both specs are ignored.
        final int iw = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(iw, iw);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (chartData == null) {
            return;
        }
        resetPaint();
        // The rectangle is inset by half the stroke width because a stroke is centred on its path.
        // For example, a 200px view with no padding and an 8px ring gives a rectangle from 4 to
        // 196, so the stroke exactly fills 0..200.
        ringRect.set(
                getPaddingLeft() + ringWidth / 2,
                getPaddingTop() + ringWidth / 2,
                getWidth() - getPaddingRight() - ringWidth / 2,
                getHeight() - getPaddingBottom() - ringWidth / 2
        );
        paint.setStrokeWidth(ringWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ringBackgroundColor);
        canvas.drawOval(ringRect, paint);
        paint.setColor(ringForegroundColor);
        // The sweep is in degrees, clockwise from startAngle, with 0 at three o'clock. A value of
        // 0.25 sweeps 90°, and a value of 1 closes the ring.
        canvas.drawArc(ringRect, startAngle, chartData.value * 360, false, paint);
        resetPaint();
        paint.setFakeBoldText(true);
        paint.setColor(label1TextColor);
        paint.setTextSize(label1TextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits labelMargin/2 above the centre, so the larger bold label lies mostly
        // above the centre line.
        canvas.drawText(chartData.label1, ringRect.centerX(), ringRect.centerY() - labelMargin / 2, paint);
        paint.setFakeBoldText(false);
        paint.setColor(label2TextColor);
        paint.setTextSize(label2TextSize);
        // The baseline is labelMargin plus the text size below the centre, which puts the top of
        // the smaller label about labelMargin under the centre. For example, a 10px margin with
        // 24px text gives a baseline at centreY + 34.
        canvas.drawText(chartData.label2, ringRect.centerX(), ringRect.centerY() + labelMargin + label2TextSize, paint);
    }

    /**
     * Passing null clears the chart: onDraw then returns early and paints nothing.
     */
    public void setChartData(RingChartData chartData) {
        this.chartData = chartData;
        invalidate();
    }

}
