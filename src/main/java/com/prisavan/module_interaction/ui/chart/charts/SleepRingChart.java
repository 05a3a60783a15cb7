/*
 * Draws a donut chart in which each value of a SleepRingChartData is a fraction of a full turn.
 * The values are drawn as coloured arcs in sequence from the styled start angle, with two centred
 * lines of text inside the ring. The view is always as tall as it is wide. setChartData swaps in
 * the data and requests a redraw, and nothing is drawn until data is set.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DimensionUtils;

public class SleepRingChart extends View {

    private final RectF ringRect = new RectF();

    /**
     * The angle in degrees where the first arc begins; Android measures 0 at three o'clock and
     * increases clockwise.
     */
    private float startAngle;
    private float ringWidth;
    private float label1TextSize, label2TextSize;
    private int label1TextColor, label2TextColor;
    private float labelMargin;

    private Paint paint;
    private SleepRingChartData chartData;

    public SleepRingChart(Context context) {
        super(context);
        initView(context, null);
    }

    public SleepRingChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.RingChart, 0, 0);
            try {
                // Defaults to 0 when the attribute is absent or when the view is built in code.
                startAngle = typedArray.getFloat(R.styleable.RingChart_startAngle, 0f);
            } finally {
                typedArray.recycle();
            }
        }

        ringWidth = DimensionUtils.applyDimension(8F, DimensionUtils.Unit.DIP);
        label1TextSize = DimensionUtils.applyDimension(11F, DimensionUtils.Unit.SP);
        label1TextColor = 0xFF666666;
        label2TextSize = DimensionUtils.applyDimension(11F, DimensionUtils.Unit.SP);
        label2TextColor = 0xFF666666;
        labelMargin = DimensionUtils.applyDimension(5F, DimensionUtils.Unit.DIP);

        paint = new Paint();
        resetPaint();
        // Makes sure onDraw runs for this custom view.
        setWillNotDraw(false);
    }

    private void resetPaint() {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height follows the measured width so the ring is a circle; the height spec is
        // ignored.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (chartData == null)
            return;

        resetPaint();
        // The rect is inset by half the stroke width because a stroke is centred on the arc's
        // path, which keeps the ring inside the padding.
        ringRect.set(
                getPaddingLeft() + ringWidth / 2,
                getPaddingTop() + ringWidth / 2,
                getWidth() - getPaddingRight() - ringWidth / 2,
                getHeight() - getPaddingBottom() - ringWidth / 2
        );

        paint.setStrokeWidth(ringWidth);
        paint.setStyle(Paint.Style.STROKE);
        float startAngle = this.startAngle;
        // colors must be at least as long as values, since both arrays are indexed by i.
        for (int i = 0, size = chartData.values.length; i < size; i++) {
            paint.setColor(chartData.colors[i]);
            // Sweeps are cumulative: values {0.25, 0.75} with a start of 0 draw 0 to 90 degrees,
            // then 90 to 360.
            canvas.drawArc(ringRect, startAngle, chartData.values[i] * 360, false, paint);
            // Thin white separator at the start of each arc
            paint.setColor(Color.WHITE);
            // A one-degree white arc drawn over the start of each segment marks the boundary
            // between segments.
            canvas.drawArc(ringRect, startAngle, 1F, false, paint);
            startAngle += chartData.values[i] * 360;
        }

        resetPaint();
        paint.setColor(label1TextColor);
        paint.setTextSize(label1TextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // label1's baseline sits half a margin above the centre, so that text sits above the
        // midline.
        canvas.drawText(chartData.label1, ringRect.centerX(), ringRect.centerY() - labelMargin / 2, paint);

        paint.setColor(label2TextColor);
        paint.setTextSize(label2TextSize);
        // label2's baseline sits a margin plus its text size below the centre, which leaves
        // roughly a margin-sized gap under the midline before its glyphs start.
        canvas.drawText(chartData.label2, ringRect.centerX(), ringRect.centerY() + labelMargin + label2TextSize, paint);
    }

    public void setChartData(SleepRingChartData chartData) {
        this.chartData = chartData;
        invalidate();
    }
}
