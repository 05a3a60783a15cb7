/*
 * Draws a bar chart of labelled fractional values as a custom view, one rounded bar per item
 * spaced evenly across the padded width, with its label underneath. setChartDataList stores the
 * items (reversed under a right-to-left locale) and allocates one RectF per item. onSizeChanged
 * computes the padded body area and the gradient that bars share. onDraw lays out and paints every
 * bar. Touch moves and releases select the bar whose centre is horizontally nearest, and the
 * selected bar with positive value and non-null info gets a pill-shaped bubble above it showing
 * that info text.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.prisavan.module_service.util.DimensionUtils;

import java.util.List;
import java.util.Locale;

public class WorkoutChart extends View {
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valueBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoContainerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Parallel to chartDataRectArr: both are replaced together in setChartDataList, and slot i of
     * the rect array holds the bar bounds for item i, recomputed on every onDraw.
     */
    private ChartData[] chartDataArr;
    private RectF[] chartDataRectArr;
    /**
     * Index into chartDataArr of the touched bar, or -1 for none; reset to -1 whenever new data is
     * set.
     */
    private int selectedChartDataIndex = -1;
    private Shader valueBarShader;

    private final RectF bodyRect = new RectF();

    /**
     * Read from the default locale once per instance; setChartDataList checks it, so changing it
     * affects only data set afterwards.
     */
    public boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    private final float labelTextSize = DimensionUtils.applyDimension(14, DimensionUtils.Unit.SP);
    private final float labelTopMarginSize = DimensionUtils.applyDimension(10, DimensionUtils.Unit.DIP);
    private final float valueBarMaxHeight = DimensionUtils.applyDimension(140, DimensionUtils.Unit.DIP);
    private final float valueBarWidth = DimensionUtils.applyDimension(10, DimensionUtils.Unit.DIP);
    private final int valueBarBackgroundColor = Color.parseColor("#EEEEEE");
    private final float infoTextSize = DimensionUtils.applyDimension(10, DimensionUtils.Unit.SP);
    private final float infoTextPaddingHorizontal = DimensionUtils.applyDimension(6, DimensionUtils.Unit.DIP);
    private final float infoTextPaddingVertical = DimensionUtils.applyDimension(3, DimensionUtils.Unit.DIP);
    private final float infoTextBottomOffset = DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP);
    private final float infoTextBottomMarginSize = DimensionUtils.applyDimension(4, DimensionUtils.Unit.DIP);


    public WorkoutChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        labelPaint.setColor(Color.parseColor("#333333"));
        labelPaint.setFakeBoldText(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(labelTextSize);

        infoContainerPaint.setColor(Color.parseColor("#FF846D"));

        infoTextPaint.setColor(Color.parseColor("#FFFFFF"));
        infoTextPaint.setFakeBoldText(true);
        infoTextPaint.setTextAlign(Paint.Align.CENTER);
        infoTextPaint.setTextSize(infoTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec size whatever the mode, while height is fixed by content:
        // with no padding it is 14sp + 10dp + 140dp + 4dp + 10sp + 2 × 3dp in pixels, truncated to
        // int.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 标签高度 + 标签顶部间距 + 柱状条高度 + 资讯底部间距 + 资讯高度 + 资讯上下内间距 + 上下间距
        int height = (int) (labelTextSize + labelTopMarginSize
                + valueBarMaxHeight + infoTextBottomMarginSize + infoTextSize + 2 * infoTextPaddingVertical
                + getPaddingBottom() + getPaddingTop());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        bodyRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        // The gradient runs from y = 0 to the body bottom in view coordinates, so a bar's colours
        // depend on where it sits: short bars near the bottom show mostly the second colour, tall
        // bars reach toward the first.
        valueBarShader = new LinearGradient(bodyRect.centerX(), 0, bodyRect.centerX(), bodyRect.bottom,
                new int[]{0xFFFF846D, 0xFFC39FFC},
                new float[]{0f, 1f}, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null == chartDataArr) {
            return;
        }

        // Splitting into n + 1 parts leaves a one-part gap at each end; e.g. width 800 with 3
        // items gives parts 200 and centres at left + 200, 400, 600.
        float parts = bodyRect.width() / (1 + chartDataArr.length);
        for (int i = 0; i < chartDataArr.length; i++) {
            float centerX = bodyRect.left + parts + i * parts;
            // The bar slot spans the full max height and ends just above the label band (label
            // size plus top margin) at the body bottom.
            chartDataRectArr[i].set(centerX - (valueBarWidth / 2), bodyRect.bottom - labelTextSize - labelTopMarginSize - valueBarMaxHeight,
                    centerX + (valueBarWidth / 2), bodyRect.bottom - labelTextSize - labelTopMarginSize);

            // 绘制label
            float labelTextSize = this.labelPaint.getTextSize();
            float measureTextWidth = this.labelPaint.measureText(chartDataArr[i].label);
            // Shrinks the shared label paint one pixel at a time until the label fits its part
            // width, stopping at 10px even if it still overflows.
            while (measureTextWidth > parts) {
                if (this.labelPaint.getTextSize() <= 10) {
                    break;
                }
                this.labelPaint.setTextSize(this.labelPaint.getTextSize() - 1);
                measureTextWidth = this.labelPaint.measureText(chartDataArr[i].label);
            }
            canvas.drawText(chartDataArr[i].label, chartDataRectArr[i].centerX(), bodyRect.bottom, this.labelPaint);
            // Restores the size because the paint is shared; without this every later label would
            // start from the shrunken size.
            this.labelPaint.setTextSize(labelTextSize);

            // 绘制value bar
            valueBarPaint.reset();
            // reset() clears flags, shader and colour left from the previous bar, so anti-aliasing
            // must be turned back on.
            valueBarPaint.setAntiAlias(true);

            if (chartDataArr[i].value > 0) {// 有資訊
                valueBarPaint.setShader(valueBarShader);
                // Bar height is value × max height, e.g. value 0.5 gives a 70dp bar rising from
                // the slot bottom; radius half the width rounds the ends.
                canvas.drawRoundRect(chartDataRectArr[i].left,
                        chartDataRectArr[i].bottom - valueBarMaxHeight * chartDataArr[i].value,
                        chartDataRectArr[i].right, chartDataRectArr[i].bottom,
                        valueBarWidth / 2, valueBarWidth / 2, valueBarPaint);
                // 绘制信息
                if (selectedChartDataIndex == i && chartDataArr[i].info != null) {
                    float infoTextWidth = infoTextPaint.measureText(chartDataArr[i].info);
                    // The bubble sits the bottom margin above the bar top, is text size plus twice
                    // the vertical padding tall, and its radii are half of its
                    // width-padding-plus-text-size and half its height, giving pill ends.
                    canvas.drawRoundRect(chartDataRectArr[i].centerX() - (infoTextWidth / 2) - infoTextPaddingHorizontal,
                            chartDataRectArr[i].bottom
                                    - valueBarMaxHeight * chartDataArr[i].value
                                    - infoTextBottomMarginSize
                                    - 2 * infoTextPaddingVertical
                                    - infoTextSize,
                            chartDataRectArr[i].centerX() + (infoTextWidth / 2) + infoTextPaddingHorizontal,
                            chartDataRectArr[i].bottom
                                    - valueBarMaxHeight * chartDataArr[i].value
                                    - infoTextBottomMarginSize,
                            (2 * infoTextPaddingHorizontal + infoTextSize) / 2,
                            (2 * infoTextPaddingVertical + infoTextSize) / 2,
                            infoContainerPaint);
                    // Baseline is placed the vertical padding (plus a small offset) above the
                    // bubble bottom, centred on the bar.
                    canvas.drawText(chartDataArr[i].info, chartDataRectArr[i].centerX(),
                            chartDataRectArr[i].bottom
                                    - valueBarMaxHeight * chartDataArr[i].value
                                    - infoTextBottomMarginSize
                                    - infoTextPaddingVertical - infoTextBottomOffset,
                            infoTextPaint);
                }
            } else {// 无資訊
                // Zero or negative values draw the full-height slot as a grey track instead of a
                // gradient bar.
                valueBarPaint.setColor(valueBarBackgroundColor);
                canvas.drawRoundRect(chartDataRectArr[i],
                        valueBarWidth / 2, valueBarWidth / 2, valueBarPaint);
            }
        }
    }

    /**
     * Builds fresh arrays the size of the list so slot positions follow list positions, then swaps
     * them in, clears the selection (an old index may not fit the new data) and redraws.
     */
    public void setChartDataList(List<WorkoutChart.ChartData> chartDataList) {
        WorkoutChart.ChartData[] chartDataArr = new WorkoutChart.ChartData[chartDataList.size()];
        RectF[] chartDataRectArr = new RectF[chartDataList.size()];
        int firstDataIndex = -1;
        // Under right-to-left the list is read backwards so its first item is drawn at the right;
        // a null entry leaves its slot empty while i still advances.
        if (isRTL) {
            int i = 0;
            for (int j = chartDataList.size() - 1; j >= 0; j--) {
                WorkoutChart.ChartData chartData = chartDataList.get(j);
                if (null != chartData) {
                    chartDataArr[i] = new WorkoutChart.ChartData(chartData.label, chartData.value, chartData.info);
                    chartDataRectArr[i] = new RectF();
                    if (firstDataIndex < 0 && chartDataArr[i].value > 0) {
                        firstDataIndex = i;
                    }
                }
                i++;
            }
        } else {
            for (int i = 0, j = chartDataList.size(); i < j; i++) {
                chartDataArr[i] = chartDataList.get(i);
                chartDataRectArr[i] = new RectF();
                if (firstDataIndex < 0 && chartDataArr[i].value > 0) {
                    firstDataIndex = i;
                }
            }
        }
        this.chartDataArr = chartDataArr;
        this.chartDataRectArr = chartDataRectArr;
        this.selectedChartDataIndex = -1;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down events change nothing but returning true keeps the gesture coming, so the later
        // move and up events arrive and update the selection.
        if (MotionEvent.ACTION_UP == event.getAction()
                || MotionEvent.ACTION_MOVE == event.getAction()) {
            int newSelectedChartDataIndex = findTouchChartData(event.getX(), event.getY());
            // Redraws only when the nearest bar actually changes, so moving within one bar's zone
            // does not repaint.
            if (selectedChartDataIndex != newSelectedChartDataIndex) {
                selectedChartDataIndex = newSelectedChartDataIndex;
                invalidate();
            }
        }
        return true;
    }

    /**
     * Picks the rect whose centre x is nearest to x, ignoring y, so any touch selects some bar;
     * e.g. centres 200, 400, 600 and x = 310 give distances 110, 90, 290 and index 1. Ties keep
     * the lower index; -1 is returned with no rects or an empty array.
     */
    protected int findTouchChartData(float x, float y) {
        int result = -1;

        if (chartDataRectArr != null) {
            float minDistance = Float.MAX_VALUE;
            for (int i = 0, len = chartDataRectArr.length; i < len; i++) {
                float distance = Math.abs(x - chartDataRectArr[i].centerX());
                if (distance < minDistance) {
                    result = i;
                    minDistance = distance;
                }
            }
        }

        return result;
    }

    /**
     * Immutable item: value is used as a fraction of the max bar height, and info is the bubble
     * text shown when selected.
     */
    public static class ChartData {
        private final float value;
        private final String label;
        private final String info;

        public ChartData(String label, float value, String info) {
            this.label = label;
            this.value = value;
            this.info = info;
        }
    }
}
