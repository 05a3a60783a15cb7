/*
 * A square view that draws a ring of dots, one per color in `MenstrualChartData`. The dots are
 * evenly spaced clockwise starting from the top. A translucent full circle is painted first as the
 * ring's background, then the dots go on top. Number labels sit just inside the ring for the first
 * dot and every fifth dot. A single `Paint` is reset before each drawing phase. `setChartData`
 * swaps the data and asks for a redraw.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prisavan.module_service.util.DimensionUtils;

public class MenstrualChart extends View {

    private Paint paint;
    /**
     * The rect is recomputed on every draw, inset by the padding plus half the ring width so the
     * stroke stays inside the view.
     */
    private final RectF ringRect = new RectF();
    private int ringBackgroundColor;
    private float ringWidth;
    private float dotRadius;
    private int dotTextColor;
    private float dotTextSize;
    private float dotTextPositionOffset;

    private MenstrualChartData chartData;

    public MenstrualChart(Context context) {
        super(context);
        initView(context, null);
    }

    public MenstrualChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        paint = new Paint();
        // After `reset` the paint is plain again and anti-aliasing is turned back on.
        resetPaint();
        ringWidth = DimensionUtils.applyDimension(6, DimensionUtils.Unit.DIP);
        dotRadius = DimensionUtils.applyDimension(1.5f, DimensionUtils.Unit.DIP);
        dotTextColor = Color.BLACK;
        dotTextSize = DimensionUtils.applyDimension(6, DimensionUtils.Unit.SP);
        ringBackgroundColor = 0x24979797;
        // Labels are placed this far inward from the ring's centre line.
        dotTextPositionOffset = DimensionUtils.applyDimension(8, DimensionUtils.Unit.DIP);
    }

    private void resetPaint() {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is forced to equal the measured width, whatever the mode, so the ring is always a
        // circle.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ringRect.set(getPaddingLeft() + ringWidth / 2, getPaddingTop() + ringWidth / 2,
                getWidth() - getPaddingRight() - ringWidth / 2, getHeight() - getPaddingBottom() - ringWidth / 2);
        // ring background
        resetPaint();
        paint.setStrokeWidth(ringWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ringBackgroundColor);
        // The stroke is centred on a radius of half the rect width, so its outer edge touches the
        // padded bounds.
        canvas.drawCircle(ringRect.centerX(), ringRect.centerY(), ringRect.width() / 2, paint);

        if (chartData != null && chartData.colors != null) {
            // The reset clears the stroke style used for the background, so dots are drawn filled.
            resetPaint();
            int count = chartData.colors.length;
            // For example, 28 colors give a spacing of about 12.86° between dots.
            double rotateDegreeInterval = 360.0 / count;
            double degree;
            for (int i = 0; i < count; i++) {
                degree = rotateDegreeInterval * i;
                onDrawDot(canvas, degree, chartData.colors[i]);
                // Labels go on day 1 and on days 5, 10 and so on, and are skipped for the last
                // three positions. With 28 colors, the labels are 1, 5, 10, 15, 20 and 25.
                if ((i == 0 || (i + 1) % 5 == 0) && (count - i) > 3) {
                    onDrawDotText(canvas, degree, "" + (i + 1));
                }
            }
        }
    }

    /**
     * The angle is measured clockwise from the top: x uses sin and y subtracts cos. So 0° is the
     * top and 90° is the right side.
     */
    private void onDrawDot(Canvas canvas, double degree, int dotColor) {
        paint.setColor(dotColor);
        canvas.drawCircle(
                (float) (ringRect.centerX() + Math.sin(Math.toRadians(degree)) * ringRect.width() / 2),
                (float) (ringRect.centerY() - Math.cos(Math.toRadians(degree)) * ringRect.width() / 2),
                dotRadius,
                paint);
    }

    private void onDrawDotText(Canvas canvas, double degree, String dataText) {
        paint.setColor(dotTextColor);
        paint.setTextSize(dotTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(
                dataText,
                (float) (ringRect.centerX() + Math.sin(Math.toRadians(degree)) * (ringRect.width() / 2 - dotTextPositionOffset)),
                (float) (ringRect.centerY() - Math.cos(Math.toRadians(degree)) * (ringRect.width() / 2 - dotTextPositionOffset) + dotTextSize / 2),
                paint);
    }

    /**
     * `invalidate` triggers `onDraw` with the new colors. A null value leaves only the background
     * ring.
     */
    public void setChartData(MenstrualChartData chartData) {
        this.chartData = chartData;
        invalidate();
    }
}
