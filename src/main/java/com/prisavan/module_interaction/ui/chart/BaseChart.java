/*
 * Draws a generic chart frame as an Android view: x labels along the bottom, y labels in a side
 * column, dashed grid lines, and, for the selected entry, an optional dashed focus line and a
 * popup box in a strip reserved above the plot. Callers set the two axes and the entries, and each
 * setter requests layout; until both axes are set, onMeasure gives 0x0 and onDraw draws nothing.
 * Every draw first runs prepareDraw, which computes bodyRect, the plot area that every later step
 * is positioned against. The frame, body background, focus line, popup and body are then drawn in
 * that order, with the paint reset between steps. onDrawBodyBackground and onDrawBody are empty
 * hooks here, and chartDataRects holds one rect per entry whose horizontal center drives touch
 * selection and popup placement. Under a right-to-left locale the x labels and entries are
 * mirrored when they are set.
 */
package com.prisavan.module_interaction.ui.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.chart.charts.SleepChartData;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_service.util.DimensionUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BaseChart<T extends ChartData.Data> extends View {

    /**
     * Shared by every draw step; resetPaint clears it between steps so one step's color, text
     * size, alignment or dash does not leak into the next.
     */
    protected Paint paint;

    protected XAxis xAxis;
    protected YAxis yAxis;
    /**
     * Entries in display order; under RTL setChartDatas stores a mirrored or reordered copy, not
     * the caller's list as given.
     */
    protected ChartData<T>[] chartDatas;
    /**
     * One rect per entry, parallel to chartDatas; setChartDatas creates them empty, and a rect
     * that is still empty suppresses the focus line and popup for that entry.
     */
    protected RectF[] chartDataRects = new RectF[0];
    /**
     * Horizontal centers of the x labels, written by onDrawStruct and reused for the vertical grid
     * lines; setXAxis sizes it to the label count.
     */
    protected float[] xCrossAxisLineCoordinates = new float[0];
    /**
     * Y positions of the horizontal grid lines, one per y label; setYAxis sizes it to the label
     * count.
     */
    protected float[] yCrossAxisLineCoordinates = new float[0];
    /**
     * Plot area, recomputed by prepareDraw on every draw into this same instance.
     */
    protected final RectF bodyRect = new RectF();
    /**
     * Index into chartDatas of the highlighted entry, or -1 for none.
     */
    protected int selectedChartDataIndex = -1;
    protected boolean enableFocusLine;
    protected PathEffect focusLinePathEffect;
    protected PathEffect crossAxisLinePathEffect;
    /**
     * Gap between the bottom padding and the x label baseline.
     */
    protected float xAxisLabelOffset;
    /**
     * Extra insets of bodyRect from the left edge and from the y label column on the right.
     */
    protected float bodyRectLeftOffset;
    protected float bodyRectRightOffset;
    /**
     * Widest y label at the y text size, cached by prepareDraw.
     */
    protected float yAxisLabelMaxWidth;
    /**
     * Height reserved above bodyRect for the popup; 0 when the popup is disabled.
     */
    protected float popupWindowHeight;
    protected boolean enablePopupWindow;
    /**
     * Taken from the default locale's layout direction at construction, not from the view's own
     * layout direction.
     */
    public boolean isRTL;

    protected OnDataSelectedListener onDataSelectedListener;

    public BaseChart(Context context) {
        super(context);
        initView(context, null);
    }

    public BaseChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BaseChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public BaseChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * All constructors end here. Both flags are read only from the XML attribute set, so a view
     * built in code starts with the focus line and popup disabled.
     */
    protected void initView(Context context, @Nullable AttributeSet attrs) {
        Locale current = Locale.getDefault();
        int dir = TextUtilsCompat.getLayoutDirectionFromLocale(current);
        isRTL = dir == ViewCompat.LAYOUT_DIRECTION_RTL;
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.BaseChart, 0, 0
            );
            try {
                enableFocusLine = typedArray.getBoolean(R.styleable.BaseChart_enableFocusLine, false);
                enablePopupWindow = typedArray.getBoolean(R.styleable.BaseChart_enablePopupWindow, false);
            } finally {
                typedArray.recycle();
            }
        }
        // A 10 on, 5 off dash pattern, in pixels, shared by the focus line and the grid lines.
        focusLinePathEffect = new DashPathEffect(new float[]{10, 5}, 0);
        crossAxisLinePathEffect = new DashPathEffect(new float[]{10, 5}, 0);
        xAxisLabelOffset = DimensionUtils.applyDimension(
                1,
                DimensionUtils.Unit.DIP
        );
        bodyRectLeftOffset = DimensionUtils.applyDimension(
                12,
                DimensionUtils.Unit.DIP
        );
        bodyRectRightOffset = DimensionUtils.applyDimension(
                5,
                DimensionUtils.Unit.DIP
        );
        paint = new Paint();
        resetPaint();
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);
    }

    /**
     * Called before each draw step, because the steps leave color, text size, alignment, stroke
     * and dash set on the shared paint.
     */
    protected void resetPaint() {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Width takes the size the parent offers, whatever the mode. Height is built from the content:
     * x label text size and top padding, one crossAxisLineInterval per y label, the view padding,
     * plus the main axis line and popup strip when shown. Example: text size 30, label padding 6,
     * interval 50 with 4 y labels and no padding gives 30 + 6 + 200 = 236 px before the line and
     * popup.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = 0;
        int measuredHeight = 0;
        if (xAxis != null && yAxis != null) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            measuredHeight = (int) (xAxis.labelTextSize + xAxis.getLabelPaddingTop()
                    + yAxis.getCrossAxisLineInterval() * yAxis.labels.length
                    + getPaddingTop() + getPaddingBottom());
            if (xAxis.mainAxisLineVisibility) {
                measuredHeight += xAxis.getMainAxisLineWidth();
            }
            if (enablePopupWindow) {
                // Calls the method, not the field, because the field is only filled in by
                // prepareDraw during drawing.
                measuredHeight += popupWindowHeight();
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every draw step reads both axes, so nothing is drawn until both are set.
        if (xAxis == null || yAxis == null) {
            return;
        }
        // Must run first: it sets bodyRect, yAxisLabelMaxWidth and popupWindowHeight, which the
        // later steps read.
        prepareDraw();
        resetPaint();
        onDrawStruct(canvas);
        resetPaint();
        onDrawBodyBackground(canvas);
        resetPaint();
        onDrawFocusLine(canvas);
        resetPaint();
        onDrawPopupWindow(canvas);
        resetPaint();
        onDrawBody(canvas);
    }

    /**
     * The left edge leaves room for half the first x label, so that centered label is not clipped.
     * The right edge leaves half the last label and, except under RTL, the y label column. The top
     * sits under the popup strip and the bottom above the x labels and main axis line. Example
     * LTR: width 1000, no padding, y label column 40 + 8, right offset 10 and a last label 30 wide
     * give right = 1000 - 48 - 10 - 15 = 927.
     */
    protected void prepareDraw() {
        if (enablePopupWindow) {
            popupWindowHeight = popupWindowHeight();
        } else {
            popupWindowHeight = 0;
        }
        yAxisLabelMaxWidth = yAxisLabelMaxWidth();
        // The text size must be set before measureText, or the widths come from whatever size the
        // paint last had.
        paint.setTextSize(xAxis.labelTextSize);
        float labelLeftWidth = paint.measureText(xAxis.labels[0]);
        float labelRightWidth = paint.measureText(xAxis.labels[xAxis.labels.length - 1]);
        bodyRect.set(
                getPaddingLeft() + bodyRectLeftOffset + labelLeftWidth / 2,
                getPaddingTop() + popupWindowHeight,
                (isRTL?getWidth() - getPaddingRight():getWidth() - getPaddingRight() - yAxisLabelMaxWidth - yAxis.getLabelPaddingLeft()) - bodyRectRightOffset - labelRightWidth / 2,
                getHeight() - getPaddingBottom() - xAxis.labelTextSize - xAxis.getLabelPaddingTop()
                        - (xAxis.mainAxisLineVisibility ? xAxis.getMainAxisLineWidth() : 0)
        );
    }

    /**
     * Draws x labels, main axis line, vertical grid lines, y labels and horizontal grid lines,
     * recording the grid positions in the coordinate arrays as it goes; those arrays must already
     * have one slot per label, as setXAxis and setYAxis arrange.
     */
    protected void onDrawStruct(Canvas canvas) {
        paint.setColor(xAxis.labelTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        float offsetX = bodyRect.left;
        bodyRect.width();
        float offsetY = getHeight() - getPaddingBottom() - xAxisLabelOffset;
        // Labels are spread evenly, with the first at bodyRect.left and the last at
        // bodyRect.right; e.g. a width of 600 with 7 labels puts one every 100 px.
        float interval = bodyRect.width() / (xAxis.labels.length - 1);
        // Empty labels still hold a slot for spacing but do not count toward the width each label
        // may use.
        int validLabels = 0;
        for (String label : xAxis.labels) {
            if (!label.isEmpty()) {
                ++ validLabels;
            }
        }
        // e.g. a width of 600 with 4 non-empty labels allows each label 150 px.
        float maxWidthBetweenLabels = bodyRect.width() / validLabels;

        for (int i = 0, size = xAxis.labels.length; i < size; i ++) {
            // Restores the full size for each label, since the shrink loop below may have lowered
            // it for the previous one.
            paint.setTextSize(xAxis.labelTextSize);
            float labelWidth = paint.measureText(xAxis.labels[i]);
            // Shrinks one step at a time until the label fits its share, stopping at text size 10
            // even if it is still too wide.
            while (labelWidth > maxWidthBetweenLabels && paint.getTextSize() > 10) {
                paint.setTextSize(paint.getTextSize() - 1);
                labelWidth = paint.measureText(xAxis.labels[i]);
            }
            canvas.drawText(xAxis.labels[i], offsetX, offsetY, paint);

            // This is the label's center, because alignment is CENTER; it is reused below as the
            // vertical grid line position.
            xCrossAxisLineCoordinates[i] = offsetX;

            offsetX += interval;
        }
        // Undoes any shrink left over from the last label.
        paint.setTextSize(xAxis.labelTextSize);
        if (xAxis.mainAxisLineVisibility) {
            paint.setColor(xAxis.mainAxisLineColor);
            paint.setStrokeWidth(xAxis.getMainAxisLineWidth());
            // The line sits one stroke width below the plot bottom, inside the space prepareDraw
            // subtracted for it.
            offsetY = bodyRect.bottom + xAxis.getMainAxisLineWidth();
            canvas.drawLine(
                    getPaddingLeft(),
                    offsetY,
                    isRTL ? getWidth() - getPaddingRight() : getWidth() - getPaddingRight() - yAxisLabelMaxWidth - yAxis.getLabelPaddingLeft(),
                    offsetY,
                    paint
            );
        }
        if (xAxis.crossAxisLineVisibility) {
            paint.setColor(xAxis.crossAxisLineColor);
            paint.setStrokeWidth(xAxis.getCrossAxisLineWidth());
            paint.setPathEffect(crossAxisLinePathEffect);
            for (float coordinateX : xCrossAxisLineCoordinates) {
                canvas.drawLine(coordinateX, bodyRect.top, coordinateX, bodyRect.bottom, paint);
            }
        }
        // Y labels go left-aligned in the column right of the plot, or at the left edge under RTL.
        offsetX = getWidth() - getPaddingRight() - yAxisLabelMaxWidth;
        if (isRTL) {
            offsetX = 0;
        }
        paint.setColor(yAxis.labelTextColor);
        paint.setTextSize(yAxis.labelTextSize);
        paint.setTextAlign(Paint.Align.LEFT);
        // Walks upward from the plot bottom, so the first label sits one interval above it. With 4
        // labels and interval 50 the grid lines fall at bottom - 50, - 100, - 150 and - 200, and
        // no line is drawn at the bottom itself.
        offsetY = bodyRect.bottom;
        for (int i = 0, size = yAxis.labels.length; i < size; ++i) {
            offsetY -= yAxis.getCrossAxisLineInterval();
            // The baseline is one text size below the grid line, so each label hangs just beneath
            // its line.
            canvas.drawText(yAxis.labels[i], offsetX, offsetY + yAxis.labelTextSize, paint);
            yCrossAxisLineCoordinates[i] = offsetY;
        }
        if (yAxis.crossAxisLineVisibility) {
            paint.setColor(yAxis.crossAxisLineColor);
            paint.setStrokeWidth(yAxis.getCrossAxisLineWidth());
            paint.setPathEffect(crossAxisLinePathEffect);
            // Under RTL the lines start after the y label column on the left; otherwise they start
            // at the left padding.
            offsetX = isRTL?getPaddingLeft() + yAxisLabelMaxWidth + yAxis.getLabelPaddingLeft() : getPaddingLeft();
            // Horizontal grid lines stop at the y label column, which is on the left in RTL.
            float rightEnd = isRTL ? getWidth() - getPaddingRight() : getWidth() - getPaddingRight() - yAxisLabelMaxWidth - yAxis.getLabelPaddingLeft();
            for (int i = 0, size = yCrossAxisLineCoordinates.length; i < size; ++i) {
                offsetY = yCrossAxisLineCoordinates[i];
                canvas.drawLine(offsetX, offsetY, rightEnd, offsetY, paint);
            }
        }
    }

    /**
     * Draws a dashed vertical line through the center of the selected entry's rect, spanning the
     * plot height. It is skipped when the feature is off, nothing is selected, the entry has no
     * FocusLine, or its rect is still empty.
     */
    protected void onDrawFocusLine(Canvas canvas) {
        if (enableFocusLine
                && selectedChartDataIndex >= 0) {
            FocusLine focusLine = chartDatas[selectedChartDataIndex].focusLine;
            RectF chartDataRect = chartDataRects[selectedChartDataIndex];
            if (focusLine != null && !chartDataRect.isEmpty()) {
                paint.setColor(focusLine.color);
                paint.setPathEffect(focusLinePathEffect);
                paint.setStrokeWidth(focusLine.width);
                canvas.drawLine(chartDataRect.centerX(), bodyRect.top, chartDataRect.centerX(), bodyRect.bottom, paint);
            }
        }
    }

    /**
     * Draws the selected entry's popup in the strip above the plot: a rounded box, a divider, two
     * stacked left labels and one right label. Left-to-right, the box is centered on the rect's
     * horizontal center; under RTL it starts there and extends right. It is skipped in the same
     * cases as the focus line, with PopupWindow in place of FocusLine.
     */
    protected void onDrawPopupWindow(Canvas canvas) {
        if (enablePopupWindow
                && selectedChartDataIndex >= 0) {
            PopupWindow popupWindow = chartDatas[selectedChartDataIndex].popupWindow;
            RectF chartDataRect = chartDataRects[selectedChartDataIndex];
            if (popupWindow != null && !chartDataRect.isEmpty()) {
                // draw popup window
                float offsetX = chartDataRect.centerX();
                float offsetY = getPaddingTop();

                // calc dimension
                paint.setTextSize(popupWindow.leftLabel1TextSize);
                float leftLabel1Width = paint.measureText(popupWindow.leftLabel1);
                paint.setTextSize(popupWindow.leftLabel2TextSize);
                float leftLabel2Width = paint.measureText(popupWindow.leftLabel2);
                paint.setTextSize(popupWindow.rightLabelTextSize);
                float rightLabelWidth = paint.measureText(popupWindow.rightLabel);

                // Both halves get the widest label plus the horizontal padding; e.g. label widths
                // 60, 40 and 50 with padding 10 give (60 + 10) * 2 = 140.
                float width = (Math.max(Math.max(leftLabel1Width, leftLabel2Width), rightLabelWidth)
                        + popupWindow.paddingHorizontal) * 2;
                // This is the same formula as popupWindowHeight(), so the box fits the strip
                // prepareDraw reserved; e.g. sizes 20 and 16 stacked, against 30, with padding 8
                // give max(36, 30) + 16 = 52.
                float height = Math.max(popupWindow.leftLabel1TextSize + popupWindow.leftLabel2TextSize,
                        popupWindow.rightLabelTextSize)
                        + popupWindow.paddingVertical
                        + popupWindow.paddingVertical;

                // draw background
                paint.setColor(popupWindow.backgroundColor);
                if (isRTL) {
                    canvas.drawRoundRect(
                            offsetX,
                            offsetY,
                            offsetX + width,
                            offsetY + height,
                            popupWindow.getCornerRadius(),
                            popupWindow.getCornerRadius(),
                            paint
                    );
                } else {
                    canvas.drawRoundRect(
                            offsetX - width / 2,
                            offsetY,
                            offsetX + width / 2,
                            offsetY + height,
                            popupWindow.getCornerRadius(),
                            popupWindow.getCornerRadius(),
                            paint
                    );
                }
                // draw foreground
                paint.setColor(popupWindow.foregroundColor);
                if (isRTL) {
                    canvas.drawLine(
                            offsetX + width / 2,
                            offsetY + popupWindow.paddingVertical,
                            offsetX + width / 2,
                            offsetY + height - popupWindow.paddingVertical,
                            paint
                    );
                }
                else {
                    // For the first entry the divider shifts right by a tenth of the width, and
                    // the left labels below use an eighth instead of a quarter, while the box
                    // itself stays centered.
                    if (selectedChartDataIndex == 0) {
                        canvas.drawLine(
                                offsetX + width / 10,
                                offsetY + popupWindow.paddingVertical,
                                offsetX + width / 10,
                                offsetY + height - popupWindow.paddingVertical,
                                paint
                        );
                    }
                    else {
                        canvas.drawLine(
                                offsetX,
                                offsetY + popupWindow.paddingVertical,
                                offsetX,
                                offsetY + height - popupWindow.paddingVertical,
                                paint
                        );
                    }
                }
                // draw texts
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(popupWindow.leftLabel1TextSize);
                // This is the baseline of the first left label, chosen so both left lines together
                // are vertically centered; with height 52 and sizes 20 and 16 it is (52 - 36) / 2
                // + 20 = 28 below the top.
                offsetY += (height - popupWindow.leftLabel1TextSize - popupWindow.leftLabel2TextSize) / 2
                        + popupWindow.leftLabel1TextSize;
                if (isRTL) {
                    canvas.drawText(
                            popupWindow.leftLabel1,
                            (float) (offsetX + width * 0.7),
                            offsetY,
                            paint
                    );
                    offsetY += popupWindow.leftLabel2TextSize;
                    canvas.drawText(
                            popupWindow.leftLabel2,
                            (float) (offsetX + width * 0.7),
                            offsetY,
                            paint
                    );
                    // The right label is centered on its own, measured again from the top of the
                    // box.
                    offsetY = getPaddingTop() + (height - popupWindow.rightLabelTextSize) / 2
                            + popupWindow.rightLabelTextSize;
                    paint.setTextSize(popupWindow.rightLabelTextSize);
                    canvas.drawText(
                            popupWindow.rightLabel,
                            offsetX + width / 4,
                            offsetY,
                            paint
                    );
                }
                else {
                    if (selectedChartDataIndex == 0) {
                        canvas.drawText(
                                popupWindow.leftLabel1,
                                offsetX - width / 8,
                                offsetY,
                                paint
                        );
                    }
                    else {
                        canvas.drawText(
                                popupWindow.leftLabel1,
                                offsetX - width / 4,
                                offsetY,
                                paint
                        );
                    }
                    paint.setTextSize(popupWindow.leftLabel2TextSize);
                    offsetY += popupWindow.leftLabel2TextSize;
                    if (selectedChartDataIndex == 0) {
                        canvas.drawText(
                                popupWindow.leftLabel2,
                                offsetX - width / 8,
                                offsetY,
                                paint
                        );
                    }
                    else {
                        canvas.drawText(
                                popupWindow.leftLabel2,
                                offsetX - width / 4,
                                offsetY,
                                paint
                        );
                    }

                    offsetY = getPaddingTop() + (height - popupWindow.rightLabelTextSize) / 2
                            + popupWindow.rightLabelTextSize;
                    paint.setTextSize(popupWindow.rightLabelTextSize);
                    canvas.drawText(
                            popupWindow.rightLabel,
                            offsetX + width / 4,
                            offsetY,
                            paint
                    );
                }

            }
        }
    }

    protected void onDrawBodyBackground(Canvas canvas) {

    }

    protected void onDrawBody(Canvas canvas) {

    }

    /**
     * Returns the tallest popup over all entries, using the same height formula as
     * onDrawPopupWindow, so the strip stays reserved even while nothing is selected. Returns 0
     * when there are no entries or no popups.
     */
    protected float popupWindowHeight() {
        float maxPopupWindowHeight = 0;
        if (chartDatas != null && chartDatas.length > 0) {
            for (ChartData<T> chartData : chartDatas) {
                PopupWindow popupWindow = chartData.popupWindow;
                if (popupWindow != null) {
                    float popupWindowHeight = Math.max(
                            popupWindow.leftLabel1TextSize + popupWindow.leftLabel2TextSize,
                            popupWindow.rightLabelTextSize
                    ) + popupWindow.paddingVertical + popupWindow.paddingVertical;
                    if (popupWindowHeight > maxPopupWindowHeight) {
                        maxPopupWindowHeight = popupWindowHeight;
                    }
                }
            }
        }
        return maxPopupWindowHeight;
    }

    /**
     * Leaves the y text size set on the paint, and returns 0 for an empty label array.
     */
    protected float yAxisLabelMaxWidth() {
        paint.setTextSize(yAxis.labelTextSize);
        float labelMaxWidth = 0;
        for (String label : yAxis.labels) {
            float labelWidth = paint.measureText(label);
            if (labelWidth > labelMaxWidth) {
                labelMaxWidth = labelWidth;
            }
        }
        return labelMaxWidth;
    }

    /**
     * When the focus line or popup is enabled, the whole gesture is consumed, including down, so
     * that move and up events follow; those select the entry nearest horizontally. The view
     * redraws only when the selection changes, and the listener fires only when it changes to a
     * valid index.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enableFocusLine || enablePopupWindow) {
            int chartDataIndex = -1;
            if (MotionEvent.ACTION_UP == event.getAction()
                    || MotionEvent.ACTION_MOVE == event.getAction()) {
                chartDataIndex = findTouchChartData(event.getX(), event.getY());
                if (selectedChartDataIndex != chartDataIndex) {
                    selectedChartDataIndex = chartDataIndex;
                    invalidate();
                    if (onDataSelectedListener != null && chartDataIndex >= 0) {
                        onDataSelectedListener.onSelected(selectedChartDataIndex);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Picks the entry whose rect center is horizontally closest to the touch; touchY is ignored.
     * Strict comparison keeps the lower index on ties, and an empty array gives -1. Example:
     * centers 50, 150 and 250 with a touch at 180 pick index 1.
     */
    protected int findTouchChartData(float touchX, float touchY) {
        int nearestChartDataIndex = -1;
        if (chartDataRects != null) {
            float deltaX = Float.MAX_VALUE;
            for (int i = 0, size = chartDataRects.length; i < size; ++i) {
                float distance = Math.abs(touchX - chartDataRects[i].centerX());
                if (distance < deltaX) {
                    deltaX = distance;
                    nearestChartDataIndex = i;
                }
            }
        }
        return nearestChartDataIndex;
    }

    public void setXAxis(XAxis xAxis) {
        if (isRTL) {
            String[] labels = new String[xAxis.labels.length];
            System.arraycopy(xAxis.labels, 0, labels, 0, xAxis.labels.length);
            // Arrays.asList writes through to the copied array, so reversing the list reverses the
            // copy and leaves the caller's labels untouched.
            Collections.reverse(Arrays.asList(labels));
            this.xAxis = new XAxis(labels, xAxis.labelTextSize, xAxis.labelTextColor, xAxis.mainAxisLineVisibility, xAxis.mainAxisLineColor, xAxis.crossAxisLineVisibility, xAxis.crossAxisLineColor);

        } else {
            this.xAxis = xAxis;
        }
        // Resized to the label count before the next draw writes into it; requestLayout follows
        // because the measured height depends on the axes.
        xCrossAxisLineCoordinates = new float[xAxis.labels.length];
        requestLayout();
    }

    public void setYAxis(YAxis yAxis) {
        this.yAxis = yAxis;
        // One slot per y label for onDrawStruct to fill; requestLayout follows because the height
        // depends on the label count.
        yCrossAxisLineCoordinates = new float[yAxis.labels.length];
        requestLayout();
    }

    /**
     * Replaces all entries, allocates a fresh empty rect for each, and picks a default selection,
     * notifying the listener right away. Left-to-right, the default is the last entry whose data
     * has a value.
     */
    @SuppressWarnings("unchecked")
    public void setChartDatas(List<ChartData<T>> chartDatas) {
        ChartData<T>[] newChartDatas = new ChartData[chartDatas.size()];
        RectF[] newChartDataRects = new RectF[chartDatas.size()];
        int newSelectedChartDataIndex = -1;
        if (isRTL) {
            int index = chartDatas.size() - 1;
            for (int i = 0, size = chartDatas.size(); i < size; ++i) {
                ChartData<T> chartData = chartDatas.get(i);
                //折线图 x is rtl
                if (chartData.data instanceof LineChartData) {
                    LineChartData lineChartData = (LineChartData) chartData.data;
                    // Line points keep their order, but the horizontal value is flipped; e.g. 0.25
                    // becomes 0.75.
                    T newData1 = (T) new LineChartData(1 - lineChartData.horizontalValue, lineChartData.verticalValue, lineChartData.lineColor, lineChartData.color);
                    newChartDatas[i] = new ChartData<>(newData1, chartData.focusLine, chartData.popupWindow);
                    newChartDataRects[i] = new RectF();
                    if (newChartDatas[i].data.hasValue) {
                        newSelectedChartDataIndex = i;
                    }
                } else if (chartData.data instanceof BarChartData) {
                    // Bars are reversed in order instead of flipped: index counts down from the
                    // end, so new position i holds the caller's entry size - 1 - i.
                    newChartDatas[i] = chartDatas.get(index);
                    newChartDataRects[i] = new RectF();
                    // The first valued bar in reversed order is the last valued one in the
                    // caller's order, matching the left-to-right default.
                    if (newSelectedChartDataIndex == -1 && newChartDatas[i].data.hasValue) {
                        newSelectedChartDataIndex = i;
                    }
                    --index;
                } else if (chartData.data instanceof SleepChartData) {
                    SleepChartData sleepChartModel = (SleepChartData) chartData.data;
                    // Sleep segments have both horizontal edges flipped, while top and bottom are
                    // kept.
                    T model = (T) new SleepChartData(1 - sleepChartModel.leftValue, 1 - sleepChartModel.rightValue, sleepChartModel.topValue, sleepChartModel.bottomValue, sleepChartModel.color);
                    newChartDatas[i] = new ChartData<>(model, chartData.focusLine, chartData.popupWindow);
                    newChartDataRects[i] = new RectF();
                    if (newChartDatas[i].data.hasValue) {
                        newSelectedChartDataIndex = i;
                    }
                } else {
                    // Other data types are kept as given.
                    newChartDatas[i] = chartDatas.get(i);
                    newChartDataRects[i] = new RectF();
                    if (newChartDatas[i].data.hasValue) {
                        newSelectedChartDataIndex = i;
                    }
                }

            }
        } else {
            for (int i = 0, size = chartDatas.size(); i < size; ++i) {
                newChartDatas[i] = chartDatas.get(i);
                newChartDataRects[i] = new RectF();
                if (newChartDatas[i].data.hasValue) {
                    newSelectedChartDataIndex = i;
                }
            }
        }

        this.chartDatas = newChartDatas;
        this.chartDataRects = newChartDataRects;
        selectedChartDataIndex = newSelectedChartDataIndex;
        // The listener learns the default selection as soon as the data is set.
        if (selectedChartDataIndex >= 0 && onDataSelectedListener != null) {
            onDataSelectedListener.onSelected(selectedChartDataIndex);
        }
        requestLayout();
    }

    public OnDataSelectedListener getOnDataSelectedListener() {
        return onDataSelectedListener;
    }

    public void setOnDataSelectedListener(OnDataSelectedListener onDataSelectedListener) {
        this.onDataSelectedListener = onDataSelectedListener;

        // A listener set after the data still hears the current selection at once.
        if (selectedChartDataIndex >= 0 && onDataSelectedListener != null) {
            onDataSelectedListener.onSelected(selectedChartDataIndex);
        }
    }

    /**
     * The index refers to the stored entries, which under RTL may be reordered, so it need not
     * match the caller's list position.
     */
    public interface OnDataSelectedListener {
        void onSelected(int chartDataIndex);
    }
}
