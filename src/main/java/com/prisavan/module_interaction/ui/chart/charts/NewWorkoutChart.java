/*
 * Draws a weekly-style workout chart as a custom Android View: three smooth curves for calorie,
 * distance and duration over evenly spaced columns, with X-axis labels, dashed vertical guides and
 * a popup for one selected column. setChartDataArr copies the data, allocates one empty RectF per
 * item, records each metric's maximum and picks a default selection. onDraw recomputes the body
 * area from the view size each frame, fills those rects and draws from them. onTouchEvent reads
 * the rects from the last draw to find the column nearest the finger, so the rects are all zero
 * until the first onDraw after new data.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动图表
 */
public class NewWorkoutChart extends View {
    /**
     * X轴文字绘画配置
     */
    private final Paint xAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * X轴_主线绘画配置
     */
    private final Paint xAxisMainLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * X轴_交叉线绘画配置
     */
    private final Paint xAxisCrossLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 卡路里绘制画笔
     */
    private final Paint caloriePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 里程绘制画笔
     */
    private final Paint distancePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 时长绘制画笔
     */
    private final Paint durationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 绘制外围白色环的画笔
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 绘制触控条弹窗窗口的画笔
     */
    private final Paint popupWindowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    /**
     * 旗下数据项集合
     */
    private NewWorkoutChartData[] chartDataArr;
    /**
     * 旗下数据项矩形集合
     */
    private RectF[] chartDataRectArr;

    /**
     * 最大里程
     */
    private long maxDistance = 0L;
    /**
     * 最大时长
     */
    private long maxDuration = 0L;
    /**
     * 最大卡路里
     */
    private long maxCalorie = 0L;
    /**
     *  最小里程
     */
    private long minDistance = 0L;
    /**
     * 最小时长
     */
    private long minDuration = 0L;
    /**
     * 最小卡路里
     */
    private long minCalorie = 0L;


    /**
     * 主体区域的边框矩形
     */
    private final RectF bodyRect = new RectF();

    /**
     * X轴文字到底部内容边框的距离
     */
    private float offsetForTextBaseline;
    /**
     * 图表X轴主线到X轴文字的距离
     */
    private float xAxisMainLineMarginBottom;
    /**
     * 弹窗窗口到内容主体的边框距离
     */
    private float popupWindowMarginBottom;
    /**
     * 最大的弹窗窗口高度
     */
    private float maxPopupWindowHeight;
    /**
     * 弹窗窗口中显示底部文字内容的字体大小
     */
    private float popupWindowTextSize;
    /**
     * 弹窗窗口中图标到文字的距离
     */
    private float popupWindowTextPaddingTop;
    /**
     * 弹窗中水平方向的边框距离
     */
    private float popupWindowPaddingHorizontal;
    /**
     * 弹窗中垂直方向的边框距离
     */
    private float popupWindowPaddingVertical;
    /**
     * 弹窗中，中间的分隔线的宽度
     */
    private float popupWindowDividerWidth;
    /**
     * 弹窗的圆角值
     */
    private float popupWindowCornerRadius;
    /**
     * 被选中数据点，外部圆环的半径
     */
    private float ringRadius;

    /**
     * Only this two-argument constructor exists, so the view is built through XML inflation or an
     * explicit AttributeSet; initView runs here, so all paints and dimensions are ready before the
     * first draw.
     */
    public NewWorkoutChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    /**
     * 初始化自定义视图
     * @param context xml中的上下文
     * @param attrs xml中的参数
     */
    private void initView(Context context, AttributeSet attrs) {
        // X轴文字配置
        xAxisLabelPaint.setTextSize(DimensionUtils.applyDimension(10, DimensionUtils.Unit.DIP));
        // Centre alignment makes the x passed to drawText the middle of the label, so each label
        // sits centred under its column's line.
        xAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        xAxisLabelPaint.setColor(0XFFFFFFFF);

        // X轴_主线配置
        xAxisMainLinePaint.setColor(0XDDFFFFFF);
        xAxisMainLinePaint.setStrokeWidth(DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));

        // X轴_交叉线配置
        xAxisCrossLinePaint.setColor(0X99FFFFFF);
        xAxisCrossLinePaint.setStrokeWidth(DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));
        // The dash pattern is 10 px on and 5 px off in raw pixels, not dp, so dash length does not
        // scale with screen density.
        xAxisCrossLinePaint.setPathEffect(new DashPathEffect(new float[] {10f, 5f}, 0f));

        // 卡路里曲线绘画
        {
            caloriePaint.setStrokeWidth(DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP));
            caloriePaint.setColor(Color.parseColor("#FFF68C7A"));
            // Each curve is drawn as separate two-point path segments, so the stroke style keeps
            // the paths from being filled.
            caloriePaint.setStyle(Paint.Style.STROKE);
            // Round caps make the ends of neighbouring segments overlap smoothly where they meet
            // at a shared data point.
            caloriePaint.setStrokeCap(Paint.Cap.ROUND);
        }
        // 里程曲线绘画
        {
            distancePaint.setStrokeWidth(DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP));
            distancePaint.setColor(Color.parseColor("#FF499CF8"));
            distancePaint.setStyle(Paint.Style.STROKE);
            distancePaint.setStrokeCap(Paint.Cap.ROUND);
        }

        // 时长曲线绘制
        {
            durationPaint.setStrokeWidth(DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP));
            durationPaint.setColor(Color.parseColor("#FFC085EF"));
            durationPaint.setStyle(Paint.Style.STROKE);
            durationPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        // 选中数据点的圆环
        {
            ringPaint.setStrokeWidth(DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP));
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setColor(Color.WHITE);
        }

        // 图标加载
        {
            Drawable drawable;

            drawable = ContextCompat.getDrawable(context, R.drawable.chart_new_workout_distance);
            // A bitmap is taken only when the resource resolves to a BitmapDrawable; the popup
            // drawing later reads both the bitmap and its target rect for each icon.
            if(drawable instanceof BitmapDrawable) {
                distanceBitmap = ((BitmapDrawable) drawable).getBitmap();
                // The 9 dp square sets the drawn icon size and acts as the minimum width and
                // height of that icon's popup column.
                distanceDstRect = new RectF(0, 0, DimensionUtils.applyDimension(9, DimensionUtils.Unit.DIP),DimensionUtils.applyDimension(9, DimensionUtils.Unit.DIP));
            }
            drawable = ContextCompat.getDrawable(context, R.drawable.chart_new_workout_duration);
            if(drawable instanceof BitmapDrawable) {
                durationBitmap = ((BitmapDrawable) drawable).getBitmap();
                durationDstRect = new RectF(0, 0, DimensionUtils.applyDimension(9, DimensionUtils.Unit.DIP),DimensionUtils.applyDimension(9, DimensionUtils.Unit.DIP));
            }
            drawable = ContextCompat.getDrawable(context, R.drawable.chart_new_workout_calorie);
            if(drawable instanceof BitmapDrawable) {
                calorieBitmap = ((BitmapDrawable) drawable).getBitmap();
                calorieDstRect = new RectF(0, 0, DimensionUtils.applyDimension(9, DimensionUtils.Unit.DIP),DimensionUtils.applyDimension(9, DimensionUtils.Unit.DIP));
            }
        }

        // 弹窗窗口属性配置
        {
            // Popup text size also enters the popup height calculation in onDraw, so changing it
            // changes the popup box height.
            popupWindowTextSize = DimensionUtils.applyDimension(10, DimensionUtils.Unit.DIP);
            popupWindowTextPaddingTop = DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP);
            popupWindowPaddingHorizontal = DimensionUtils.applyDimension(6, DimensionUtils.Unit.DIP);
            popupWindowPaddingVertical = DimensionUtils.applyDimension(3, DimensionUtils.Unit.DIP);
            popupWindowCornerRadius = DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP);
            popupWindowDividerWidth = DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP);
        }

        offsetForTextBaseline = DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP);
        // This height is reserved above bodyRect so the popup has room; the popup's real height is
        // computed separately in onDraw and is not checked against it.
        maxPopupWindowHeight = DimensionUtils.applyDimension(30, DimensionUtils.Unit.DIP);
        xAxisMainLineMarginBottom =  DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP);
        popupWindowMarginBottom =  DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP);
        ringRadius = DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP);
    }

    /**
     * 中间图标资源
     */
    private Bitmap durationBitmap, distanceBitmap, calorieBitmap;
    /**
     * 里程，时长，卡路里，中间图标绘制的目标矩形
     */
    private RectF durationDstRect, distanceDstRect, calorieDstRect;

    /**
     * 重置边框区域，方便重复创建使用
     */
    private final RectF bitmapDstRect = new RectF();

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data set, or after an empty list, nothing is drawn.
        if (chartDataArr == null || this.chartDataRectArr == null) {
            return;
        }

        // X轴额外的长度
        float extraRightWidth, extraLeftWidth;

        // 计算获得X轴额外的左右延长长度
        {
            // 获得第一个X轴的一半宽度
            extraLeftWidth = xAxisLabelPaint.measureText(chartDataArr[0].xAxisLabel) / 2f;
            // 获得最后一个X轴的一半宽度
            extraRightWidth = xAxisLabelPaint.measureText(chartDataArr[chartDataArr.length - 1].xAxisLabel) / 2f;
        }

        // 绘画主体区域的边框
        {
            // Left and right are inset by half the first and last label widths so those centred
            // labels stay inside the padding; the top leaves room for the popup, and the bottom
            // leaves room for the label text, its margin and the axis line stroke.
            bodyRect.set(
                    getPaddingLeft() + extraLeftWidth,
                    getPaddingTop() + maxPopupWindowHeight + popupWindowMarginBottom,
                    getWidth() - getPaddingRight() - extraRightWidth,
                    getHeight() - getPaddingBottom() - xAxisLabelPaint.getTextSize() - xAxisMainLineMarginBottom - xAxisMainLinePaint.getStrokeWidth()
            );
        }

        // 计算获得每一个坐标的矩形
        {
            int length = chartDataArr.length;
            // Columns sit on both edges, so n items give n-1 gaps. Example: body width 600 and 7
            // items give 100 px per gap, placing columns at left+0, 100, …, 600. A single item
            // uses the full width and sits at bodyRect.left.
            float everyWidth = length > 1 ? bodyRect.width() / (length - 1) : bodyRect.width();

            for (int i=0; i < chartDataArr.length; i++) {
                // Each rect is a 2 px wide strip centred on its column; only centerX is used for
                // drawing and hit-testing, the vertical extent marks the body area.
                chartDataRectArr[i].set(
                        bodyRect.left + everyWidth * i - 1,
                        bodyRect.top,
                        bodyRect.left + everyWidth * i + 1,
                        bodyRect.bottom
                );
            }

            // 画X轴文字，每次计算都要求始字体大小
            float originTextSize = xAxisLabelPaint.getTextSize();
            // Labels are shrunk independently per column, so labels in one chart can end up at
            // different sizes.
            for (int i=0; i < chartDataArr.length; i++) {
                // 非常关键的一句，在下面decrease字体时，多次测量文字不断减小字体，会随着测量的次数字体越来越小，最后为10变不会恢复
                xAxisLabelPaint.setTextSize(originTextSize);
                float textFinalWidth = xAxisLabelPaint.measureText(chartDataArr[i].xAxisLabel);
                // The size drops by 1 px per pass until the label fits one column gap or the size
                // reaches 10 px (raw pixels). Example: a 48 px wide label with a 40 px gap keeps
                // shrinking until its measured width is ≤ 40.
                while (textFinalWidth > everyWidth && xAxisLabelPaint.getTextSize() > 10) {
                    xAxisLabelPaint.setTextSize(xAxisLabelPaint.getTextSize() - 1);
                    textFinalWidth = xAxisLabelPaint.measureText(chartDataArr[i].xAxisLabel);
                }
                canvas.drawText(
                    chartDataArr[i].xAxisLabel,
                    chartDataRectArr[i].centerX(),
                    getHeight() - getPaddingBottom() - offsetForTextBaseline,
                    xAxisLabelPaint
                );
            }
            // The other measurements in onDraw, including the next frame's half-label insets, read
            // this paint's size, so it must go back to the configured value here.
            xAxisLabelPaint.setTextSize(originTextSize); // 还原字体，不影响别的元素测量
        }

        final float paddingLeft = getPaddingLeft();
        final float paddingRight = getPaddingRight();

        // 绘画X轴主线
        {
            // The axis line is drawn one stroke width below the body area and runs across the full
            // padded width, past the inset body edges.
            float xAxisMainLineTop =   bodyRect.bottom + xAxisMainLinePaint.getStrokeWidth();
            canvas.drawLine(
                    paddingLeft,
                   xAxisMainLineTop,
                    getWidth() - paddingRight,
                    xAxisMainLineTop,
                    xAxisMainLinePaint
            );
        }

        // 绘画交叉线
        for (RectF rectF: chartDataRectArr) {
            // One dashed vertical guide per data column, from the top to the bottom of the body
            // area.
            canvas.drawLine(rectF.centerX(), bodyRect.top, rectF.centerX(), bodyRect.bottom, xAxisCrossLinePaint);
        }

        // Each Path is reused for every segment by resetting it, so each segment is drawn on its
        // own rather than as one continuous path.
        final Path calorieDrawPath = new Path();
        final Path distanceDrawPath = new Path();
        final Path durationDrawPath = new Path();
        // 绘画曲线
        {
            // 三条曲线各自数值为0时的Y坐标
            float calorieZeroY, distanceZeroY, durationZeroY;

            // Each metric has its own baseline so the three curves stack: calorie at mid-height,
            // distance at a quarter height above the bottom, duration at the bottom. Example: body
            // height 200 and halfHeight 100 put the calorie maximum at the top, the distance
            // maximum 150 above the bottom and the duration maximum 100 above the bottom.
            calorieZeroY = bodyRect.top + bodyRect.height() / 2f;
            distanceZeroY = bodyRect.bottom - bodyRect.height() / 4f;
            durationZeroY = bodyRect.bottom;

            // 半高，区分最大值时，为200%  区间为 0  ~ 100%
            float halfHeight = bodyRect.height() / 2f;
            int length = chartDataArr.length;
            // Each iteration draws the segment from point i-1 to point i, so one item draws no
            // curves and no rings, though the popup still appears.
            for (int i = 1; i < length; i ++) {

                // 计算数值对应的百分比比例和对应的Y轴，再绑定到坐标系中
                // CALORIE
                float previousCalorieX =  chartDataRectArr[i - 1].centerX();
                float previousCalorieY =  calorieZeroY;
                // A value of zero or below stays on its baseline, and a zero maximum skips the
                // division. Otherwise the point rises by value/max of halfHeight; for example,
                // calorie 500 with maximum 1000 and halfHeight 100 puts the point 50 px above the
                // calorie baseline.
                if (chartDataArr[i - 1].calorie > 0 && maxCalorie > 0) {
                     previousCalorieY -= chartDataArr[i - 1].calorie * 1f / maxCalorie * halfHeight;
                }
                float currentCalorieX = chartDataRectArr[i].centerX();
                float currentCalorieY = calorieZeroY;
                if (chartDataArr[i].calorie > 0 && maxCalorie > 0) {
                    currentCalorieY -= chartDataArr[i].calorie * 1f / maxCalorie * halfHeight;
                }

                // 使用控制点的三次贝赛尔曲线，用两点的中心点X轴为控制点的X轴
                float previousMidpointX = previousCalorieX + (currentCalorieX - previousCalorieX) / 2f;

                // Without the reset, the path would keep earlier segments and each draw would
                // repaint them.
                calorieDrawPath.reset();

                calorieDrawPath.moveTo(previousCalorieX, previousCalorieY);

                // Both control points share the midpoint X but keep the start and end Y, which
                // gives each data point a horizontal tangent. Example: from (0,100) to (60,40) the
                // controls are (30,100) and (30,40), an S-shaped step.
                calorieDrawPath.cubicTo(
                        previousMidpointX,
                        previousCalorieY,
                        previousMidpointX,
                        currentCalorieY,
                        currentCalorieX,
                        currentCalorieY
                );
                canvas.drawPath(calorieDrawPath, caloriePaint);

                // DISTANCE
                float previousDistanceX = chartDataRectArr[i - 1].centerX();
                float previousDistanceY = distanceZeroY;
                if (chartDataArr[i - 1].distance > 0 && maxDistance > 0) {
                    // Same scaling as the calorie curve, with the distance maximum and baseline;
                    // all three curves share halfHeight, so each metric's maximum rises the same
                    // distance above its own baseline.
                    previousDistanceY -= chartDataArr[i - 1].distance * 1f / maxDistance * halfHeight;
                }
                float currentDistanceX = chartDataRectArr[i].centerX();
                float currentDistanceY = distanceZeroY;
                if (chartDataArr[i].distance > 0 && maxDistance > 0) {
                    currentDistanceY -= chartDataArr[i].distance * 1f / maxDistance * halfHeight;
                }

                float distancePreviousMidpointX = previousDistanceX + (currentDistanceX - previousDistanceX) / 2f;

                distanceDrawPath.reset();

                distanceDrawPath.moveTo(previousDistanceX, previousDistanceY);

                distanceDrawPath.cubicTo(
                        distancePreviousMidpointX,
                        previousDistanceY,
                        distancePreviousMidpointX,
                        currentDistanceY,
                        currentDistanceX,
                        currentDistanceY
                );
                canvas.drawPath(distanceDrawPath, distancePaint);

                // DURATION
                float previousDurationX = chartDataRectArr[i - 1].centerX();
                float previousDurationY = durationZeroY;
                if (chartDataArr[i - 1].duration > 0 && maxDuration > 0) {
                    // Duration is scaled the same way from the bottom edge, so the duration
                    // maximum reaches the vertical middle of the body area.
                    previousDurationY -= chartDataArr[i - 1].duration * 1f / maxDuration * halfHeight;
                }
                float currentDurationX = chartDataRectArr[i].centerX();
                float currentDurationY = durationZeroY;
                if (chartDataArr[i].duration > 0 && maxDuration > 0) {
                    currentDurationY -= chartDataArr[i].duration * 1f / maxDuration * halfHeight;
                }

                float durationPreviousMidpointX = previousDurationX + (currentDurationX - previousDurationX) / 2f;

                durationDrawPath.reset();

                durationDrawPath.moveTo(previousDurationX, previousDurationY);

                durationDrawPath.cubicTo(
                        durationPreviousMidpointX,
                        previousDurationY,
                        durationPreviousMidpointX,
                        currentDurationY,
                        currentDurationX,
                        currentDurationY
                );
                canvas.drawPath(durationDrawPath, durationPaint);

                // 画交叉各交叉点的圆点
                if (selectedDataIndex == i - 1) {
                    // The ring for a selected column is drawn in the iteration where that column
                    // is the segment's start point, on top of the segment just drawn.
                    canvas.drawCircle(previousCalorieX, previousCalorieY, ringRadius, ringPaint);
                    canvas.drawCircle(previousDistanceX, previousDistanceY, ringRadius, ringPaint);
                    canvas.drawCircle(previousDurationX, previousDurationY, ringRadius, ringPaint);
                } else if (selectedDataIndex == i && i == length - 1) { // 最后一个无法画，所以只好这里画
                    // The last column is never a segment's start point, so its ring is drawn in
                    // the final iteration as the end point.
                    canvas.drawCircle(currentCalorieX, currentCalorieY, ringRadius, ringPaint);
                    canvas.drawCircle(currentDistanceX, currentDistanceY, ringRadius, ringPaint);
                    canvas.drawCircle(currentDurationX, currentDurationY, ringRadius, ringPaint);
                }
            }
        }

        // 画弹出窗口的文字
        if (selectedDataIndex >= 0 && selectedDataIndex < this.chartDataArr.length) {
            // The bounds check also covers the -1 "no selection" value, which draws no popup.
            NewWorkoutChartData data = this.chartDataArr[selectedDataIndex];
            // This paint's colour and stroke width change during the popup drawing, so it is reset
            // and rebuilt at the start of each frame.
            popupWindowPaint.reset();
            popupWindowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            popupWindowPaint.setTextSize(popupWindowTextSize);
            popupWindowPaint.setTextAlign(Paint.Align.CENTER);

            // 获取所有元素的宽度/高度
            // 里程文字宽度
            float distanceTextWidth = popupWindowPaint.measureText(data.distanceText);
            // 时长文字宽度
            float durationTextWidth = popupWindowPaint.measureText(data.durationText);
            // 卡路里文字宽度
            float calorieTextWidth = popupWindowPaint.measureText(data.calorieText);

            // 每个元素最大宽度
            float contentMaxWidth = Math.max(distanceDstRect.width(), distanceTextWidth)
                    + Math.max(durationDstRect.width(), durationTextWidth)
                    + Math.max(calorieDstRect.width(), calorieTextWidth);

            // 弹出窗口间距和分割线宽度，总宽度（除内容外）
            float allExtraWidth
                    = popupWindowDividerWidth * 2
                    + popupWindowPaddingHorizontal * (3 * 2);

            // Height holds the tallest icon, then the text size and the gap between icon and text.
            // With the default 9 dp icons, 10 dp text, 1 dp gap and 3 dp vertical padding on each
            // side, the box is 26 dp tall.
            float contentHeight
                    = Math.max(distanceDstRect.height(), Math.max(durationDstRect.height(), calorieDstRect.height()))
                    + popupWindowTextSize + popupWindowTextPaddingTop;

            // 每个元素最大高度
            float contentMaxHeight = contentHeight + popupWindowPaddingVertical * 2;

            // 弹出窗口最终宽度
            float finalLayoutWidth = contentMaxWidth + allExtraWidth;
            // 弹出窗口最终高度
            float finalLayoutHeight = contentMaxHeight;

            // 以选中数据点为中心的弹窗边界
            float finalLayoutLeft = this.chartDataRectArr[this.selectedDataIndex].centerX() - finalLayoutWidth / 2;
            // The popup is pinned to the top padding, inside the band reserved above bodyRect.
            float finalLayoutTop = getPaddingTop();
            float finalLayoutRight = this.chartDataRectArr[this.selectedDataIndex].centerX() + finalLayoutWidth / 2;
            float finalLayoutBottom = finalLayoutTop + finalLayoutHeight;

            // 左右溢出边界
            if (finalLayoutLeft < this.getPaddingLeft()) {
                // The popup is centred on the selected column but moved inward if it would cross
                // the left or right padding. If it is wider than the whole content area, only the
                // left clamp is applied because of the else-if.
                finalLayoutLeft = this.getPaddingLeft();
                finalLayoutRight = finalLayoutLeft + finalLayoutWidth;
            } else if (finalLayoutRight > this.getWidth() - this.getPaddingRight()) {
                finalLayoutRight = this.getWidth() - this.getPaddingRight();
                finalLayoutLeft = finalLayoutRight - finalLayoutWidth;
            }

            // 绑定绘画
            {
                // 画框框
                popupWindowPaint.setColor(0x2F000000);
                // The box is a translucent black rounded rectangle behind the three columns.
                canvas.drawRoundRect(
                        finalLayoutLeft, finalLayoutTop, finalLayoutRight, finalLayoutBottom,
                        popupWindowCornerRadius, popupWindowCornerRadius,
                        popupWindowPaint
                );
                // 画中间的分割线
                popupWindowPaint.setColor(0x99FFFFFF);
                popupWindowPaint.setStrokeWidth(popupWindowDividerWidth);
                // The first divider sits after the distance column, which has horizontal padding
                // on both sides.
                canvas.drawLine(
                        finalLayoutLeft + popupWindowPaddingHorizontal * 2 + Math.max(distanceDstRect.width(), distanceTextWidth),
                        finalLayoutTop + popupWindowPaddingVertical,
                        finalLayoutLeft + popupWindowPaddingHorizontal * 2 + Math.max(distanceDstRect.width(), distanceTextWidth),
                        finalLayoutBottom - popupWindowPaddingVertical,
                        popupWindowPaint
                );
                // The second divider is placed from the right edge, mirroring the first, before
                // the calorie column.
                canvas.drawLine(
                        finalLayoutRight - popupWindowPaddingHorizontal * 2 - Math.max(calorieDstRect.width(), calorieTextWidth),
                        finalLayoutTop + popupWindowPaddingVertical,
                        finalLayoutRight - popupWindowPaddingHorizontal * 2 - Math.max(calorieDstRect.width(), calorieTextWidth),
                        finalLayoutBottom - popupWindowPaddingVertical,
                        popupWindowPaint
                );

                // 绘画文字
                popupWindowPaint.setColor(Color.WHITE);
                // 第一个中心坐标X轴
                float currentCenterX = finalLayoutLeft
                        + popupWindowPaddingHorizontal
                        + Math.max(distanceDstRect.width(), distanceTextWidth) / 2f;
                // Icons are centred horizontally on their column and aligned to the top padding;
                // text is drawn later at the bottom padding, so icon and text share one centre X.
                bitmapDstRect.set(
                        currentCenterX - distanceDstRect.width() / 2,
                        finalLayoutTop + popupWindowPaddingVertical,
                        currentCenterX + distanceDstRect.width() / 2,
                        finalLayoutTop + popupWindowPaddingVertical + distanceDstRect.height()
                );
                // 画第一个中心图片
                canvas.drawBitmap(distanceBitmap, null, bitmapDstRect, null);
                // 画文字第一个文字（X轴中心对齐）
                canvas.drawText(
                        data.distanceText,
                        currentCenterX,
                        finalLayoutBottom - popupWindowPaddingVertical, // 由于文字是自下而上绘制，所以baseLine为底部到Padding
                        popupWindowPaint
                );

                // 第二个中心坐标X轴
                currentCenterX = finalLayoutLeft
                        + popupWindowPaddingHorizontal * 3
                        + Math.max(distanceDstRect.width(), distanceTextWidth)
                        + Math.max(durationDstRect.width(), durationTextWidth) / 2f;
                // The duration column starts after the first column plus three paddings: two
                // around the distance column and one before this column.
                bitmapDstRect.set(
                        currentCenterX - durationDstRect.width() / 2,
                        finalLayoutTop + popupWindowPaddingVertical,
                        currentCenterX + durationDstRect.width() / 2,
                        finalLayoutTop + popupWindowPaddingVertical + durationDstRect.height()
                );
                // 画第二个件
                canvas.drawBitmap(durationBitmap, null, bitmapDstRect, null);
                // 画文字第二个文字
                canvas.drawText(
                        data.durationText,
                        currentCenterX,
                        finalLayoutBottom - popupWindowPaddingVertical, // 由于文字是自下而上绘制，所以baseLine为底部到Padding
                        popupWindowPaint
                );

                // 第三个中心坐标X轴
                currentCenterX = finalLayoutRight
                        - popupWindowPaddingHorizontal
                        - Math.max(calorieDstRect.width(), calorieTextWidth) / 2f;
                // The calorie column is measured back from the right edge, so it stays flush with
                // the box even after clamping.
                bitmapDstRect.set(
                        currentCenterX - calorieDstRect.width() / 2,
                        finalLayoutTop + popupWindowPaddingVertical,
                        currentCenterX + calorieDstRect.width() / 2,
                        finalLayoutTop + popupWindowPaddingVertical + calorieDstRect.height()
                );
                // 画第三个件
                canvas.drawBitmap(calorieBitmap, null, bitmapDstRect, null);
                // 画文字第三个文字
                canvas.drawText(
                        data.calorieText,
                        currentCenterX,
                        finalLayoutBottom - popupWindowPaddingVertical, // 由于文字是自下而上绘制，所以baseLine为底部到Padding
                        popupWindowPaint
                );
            }

        }
    }

    /**
     * 正在选择的数据项
     */
    private int selectedDataIndex = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without data, returning false lets the touch pass to other views.
        if (chartDataArr == null || chartDataRectArr == null) {
            return false;
        }

        // ACTION_DOWN does not change the selection but falls through to return true, which keeps
        // the gesture so that MOVE and UP events arrive.
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_MOVE == event.getAction()) {
            // Only the x coordinate affects the result; y is passed but unused in the search.
            int touchCircle = findTouchChartData(event.getX(), event.getY());
            // The view is redrawn only when the nearest column changes, not on every move event.
            if (this.selectedDataIndex != touchCircle) {
                selectedDataIndex = touchCircle;
                invalidate();
            }
        }

        // Every event is consumed once data is present.
        return true;
    }

    /**
     * 找到触摸位置的矩形
     * @param x 触摸点X坐标
     * @param y 触摸点Y坐标
     * @return X轴距离最近的数据项下标，没有时为-1
     */
    private int findTouchChartData(float x, float y) {
        // Rects come from the last onDraw, so touches before the first draw compare against
        // all-zero centres and pick index 0.
        if (this.chartDataRectArr != null) {
            int finalSelectedIndex = -1;
            float minDistance = Float.MAX_VALUE;
            int length = chartDataRectArr.length;
            for (int i = 0; i < length; i++) {
                float rectXAxis = chartDataRectArr[i].centerX();
                // 根据X轴坐标，所以X轴距离最小的矩形为被选中的矩形
                float distance = Math.abs(x - rectXAxis);
                // Strict less-than sends ties to the lower index. Example: centres at 0, 100 and
                // 200 with x=150 give distance 50 to both columns 1 and 2, and column 1 wins;
                // x=160 picks column 2.
                if (distance < minDistance) {
                    minDistance = distance;
                    finalSelectedIndex = i;
                }
            }
            // This is -1 only for an empty rect array.
            return finalSelectedIndex;
        }
        return -1;
    }

    /**
     * Holds one column's raw values, used for curve heights and maxima, plus their display strings
     * for the popup, all built once in the constructor.
     */
    public static class NewWorkoutChartData {
        /**
         * X轴坐标
         */
        public final String xAxisLabel;
        /**
         * 里程 单位M
         */
        public final long distance;
        /**
         * 时常 单位S
         */
        public final long duration;
        /**
         * 卡路里 单位C
         */
        public final long calorie;


        /**
         * 里程文字描述 例：1.23 单位KM
         */
        public final String distanceText;
        /**
         * 时长文字描述 例：11.1 单位MIN
         */
        public final String durationText;
        /**
         * 卡路里文字描述 例：1234 单位大卡
         */
        public final String calorieText;

        /**
         *
         * @param xAxisLabel X轴坐标
         * @param distance 里程 单位M
         * @param duration 时常 单位S
         * @param calorie 卡路里 单位C
         */
        public NewWorkoutChartData(String xAxisLabel, long distance, long duration, long calorie) {
            this.xAxisLabel = xAxisLabel;
            this.distance = distance;
            this.duration = duration;
            this.calorie = calorie;

            // Metres are converted to kilometres and seconds to minutes before formatting.
            // Example: 1500 m gives 1.5 and 90 s gives 1.5.
            this.distanceText = NumberUtils.formatWithTwoDecimal(distance / 1000d);
            this.durationText = NumberUtils.formatWithOneDecimal(duration / 60d);
            // Integer division truncates toward zero, so 1234 becomes "1" and 999 becomes "0".
            this.calorieText = calorie / 1000 + "";
        }
    }

    /**
     * A null or empty list clears the data, so drawing and touch handling stop until a non-empty
     * list is set.
     */
    public void setChartDataArr(List<NewWorkoutChartData> chartDataArr) {
        if (chartDataArr != null && !chartDataArr.isEmpty()) {
            // The list is copied into an array, so later changes to the caller's list do not
            // affect the chart until this method is called again.
            this.chartDataArr = chartDataArr.toArray(new NewWorkoutChartData[0]);
            // New rects are all zero until the next onDraw fills them.
            RectF[] rectArr = new RectF[chartDataArr.size()];
            for (int i=0; i < rectArr.length; i++) {
                rectArr[i] = new RectF();
            }
            this.chartDataRectArr = rectArr;

            // The sentinels are always replaced, since the list is non-empty and every item is
            // compared. Negative values can make a maximum negative, and the drawing code then
            // keeps every point of that metric on its baseline.
            long maxDistance = Long.MIN_VALUE, maxDuration = Long.MIN_VALUE, maxCalorie = Long.MIN_VALUE;

            long minDistance = Long.MAX_VALUE, minDuration = Long.MAX_VALUE, minCalorie = Long.MAX_VALUE;

            for (int i=0; i < chartDataArr.size(); i++) {
                NewWorkoutChartData data = chartDataArr.get(i);
                if (data.distance > maxDistance) {
                    maxDistance = data.distance;
                }
                if (data.distance < minDistance) {
                     minDistance = data.distance;
                }
                if (data.duration > maxDuration) {
                    maxDuration = data.duration;
                }
                if (data.duration < minDuration) {
                    minDuration = data.duration;
                }
                if (data.calorie > maxCalorie) {
                    maxCalorie = data.calorie;
                }
                if (data.calorie < minCalorie) {
                    minCalorie = data.calorie;
                }

                // 选择最后一个有值的点，进行勾勒标注操作，别选了没值的地方，容易图标造成视觉疑惑
                if (data.distance > 0 && data.duration > 0 && data.calorie > 0) {
                    // The loop keeps overwriting, so the last item with all three values positive
                    // becomes selected. If no item qualifies, selectedDataIndex keeps whatever
                    // value it had before this call.
                    selectedDataIndex = i;
                }

            }

            // Fields are updated only after the full scan, so onDraw reads these maxima in its
            // per-value scaling.
            this.maxDistance = maxDistance;
            this.maxDuration = maxDuration;
            this.maxCalorie = maxCalorie;

            this.minDistance = minDistance;
            this.minDuration = minDuration;
            this.minCalorie = minCalorie;


        } else {
            // onDraw and onTouchEvent test this array for null to skip their work.
            this.chartDataArr = null;
        }
        //重绘制
        requestLayout();
        // requestLayout alone does not force a redraw, so invalidate is called as well; both run
        // for both branches.
        invalidate();
    }
    /**
     * 获取默认的图表数据
     * @return 一周七天、数值全为0的图表数据
     */
    public static List<NewWorkoutChartData> buildDefaultChartData() {
        // The list is mutable, so callers can change it before passing it to setChartDataArr.
        List<NewWorkoutChartData> chartData = new ArrayList<>();

        // Seven columns are labelled by ResourceUtils.getWeekAbbr with indices 1 to 7. All values
        // are zero, so every curve lies flat on its baseline and setChartDataArr picks no new
        // selection from this data.
        chartData.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(1), 0, 0, 0));
        chartData.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(2), 0, 0, 0));
        chartData.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(3), 0, 0, 0));
        chartData.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(4), 0, 0, 0));
        chartData.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(5), 0, 0, 0));
        chartData.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(6), 0, 0, 0));
        chartData.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(7), 0, 0, 0));

        return chartData;
    }
}
