/*
 * A custom view that draws a step label above one large, nearly closed arc, with two short arcs
 * below it on the lower left and lower right. Each arc is a white background stroke under a
 * colored, shadowed foreground stroke whose sweep is the matching ArcChartData value times that
 * arc's full sweep. setChartData stores the data and invalidates, and onDraw draws nothing until
 * data is set. Sizes are fixed dip and sp values converted in initView, and the measured height is
 * derived from them.
 */
package com.prisavan.module_interaction.ui.chart.arc_chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prisavan.module_service.util.DimensionUtils;

/**
 * 圆弧图：上方为步数圆弧，下方为卡路里和睡眠两段圆弧，前景弧段的长度代表完成度。
 */
public class ArcChart extends View {

    /**
     * Reused on every draw instead of being allocated in onDraw; both are set again at the start
     * of each draw.
     */
    private final RectF bodyRect = new RectF();
    private final RectF arcRect = new RectF();
    private Paint paint;
    private ArcChartData chartData;
    /**
     * Pixel sizes set in initView; they feed both the measured height and the arc rectangle in
     * onDraw.
     */
    private float arcShadowRadius, arcShadowOffsetY, arcWidth, arcHeight, arcMargin;
    private float stepsTextSize;
    private int arcBackgroundColor, stepArcForegroundColor, calorieArcForegroundColor, sleepArcForegroundColor;
    private int stepsTextColor, stepArcForegroundShadowColor, calorieArcForegroundShadowColor, sleepArcForegroundShadowColor;

    /**
     * Full sweep of each arc in degrees; a data value of 1 fills the whole sweep and 0.5 fills
     * half of it.
     */
    private final int stepSweepAngle = 320, calorieSweepAngle = 60, sleepSweepAngle = 60;

    public ArcChart(Context context) {
        super(context);
        initView(context, null);
    }

    public ArcChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    //region 属性初始化和重置

    private void initView(Context context, AttributeSet attrs) {
        // INFO: 初始化画笔
        paint = new Paint();
        resetPaint();
        // INFO: 初始化属性
        stepsTextColor = 0xff333333;
        stepsTextSize = DimensionUtils.applyDimension(26F, DimensionUtils.Unit.SP);
        arcWidth = DimensionUtils.applyDimension(6F, DimensionUtils.Unit.DIP);
        arcHeight = DimensionUtils.applyDimension(100F, DimensionUtils.Unit.DIP);
        arcMargin = DimensionUtils.applyDimension(45F, DimensionUtils.Unit.DIP);
        arcShadowRadius = DimensionUtils.applyDimension(6F, DimensionUtils.Unit.DIP);
        arcShadowOffsetY = DimensionUtils.applyDimension(20F, DimensionUtils.Unit.DIP);
        arcBackgroundColor = 0xffffffff;
        stepArcForegroundColor = 0xffffb13c;
        calorieArcForegroundColor = 0xffff3c78;
        sleepArcForegroundColor = 0xff0daa3d;
        stepArcForegroundShadowColor = 0x99ffb13c;
        calorieArcForegroundShadowColor = 0x99ff3c78;
        sleepArcForegroundShadowColor = 0x9942cf67;
        // INFO: 使画布能自动回调 onDraw
        setWillNotDraw(false);
    }

    /**
     * Paint.reset also drops the flags, so anti-aliasing has to be turned back on after it.
     */
    private void resetPaint() {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    //endregion 属性初始化和重置

    //region 自身趋势和方法

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // INFO: 高度要考虑“步数字号的半个高度”+“圆弧高度和间距”+“圆弧宽度”+“圆弧阴影上下偏移”+“模糊半径的1/2”
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (stepsTextSize / 2F + arcHeight + arcMargin + arcWidth + arcShadowOffsetY + arcShadowRadius / 2F));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without data even the white background arcs are skipped.
        if (chartData == null) return;
        // The paint still carries the stroke style, text settings and color left by the previous
        // draw.
        resetPaint();
        // Content area inside the padding; the later geometry is measured from it.
        bodyRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Inset left and right by half the stroke width plus half the shadow radius so the
        // round-capped strokes stay inside the body; the top sits half a text size down, so the
        // oval's top meets the middle of the step label.
        arcRect.set(bodyRect.left + arcWidth / 2F + arcShadowRadius / 2F, bodyRect.top + stepsTextSize / 2F, bodyRect.right - arcWidth / 2F - arcShadowRadius / 2F, bodyRect.top + stepsTextSize / 2F + arcHeight);
        // INFO: 绘制步数文字
        paint.setColor(stepsTextColor);
        paint.setFakeBoldText(true);
        paint.setLetterSpacing(0.05F);
        paint.setTextSize(stepsTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline is one text size below the top, which places the label in the gap at the
        // top of the step arc.
        canvas.drawText(chartData.arc1Label, bodyRect.centerX(), bodyRect.top + stepsTextSize, paint);
        // INFO: 绘制步数圆弧背景
        paint.setStrokeWidth(arcWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(arcBackgroundColor);
        Path stepBgPath = new Path();
        // Starts at 290 degrees (0 is three o'clock and angles run clockwise) and sweeps 320,
        // ending at 250, which leaves a 40-degree gap centered on the top; forceMoveTo starts a
        // fresh contour.
        stepBgPath.arcTo(arcRect, 180F - stepSweepAngle / 2F + 270F, stepSweepAngle, true);
        canvas.drawPath(stepBgPath, paint);
        // INFO: 绘制步数圆弧内容
        Path stepFgPath = new Path();
        // The foreground ends at the same 250-degree point as the background and grows back toward
        // its start: arc1Value 0.5 starts at 250 - 160 = 90 and sweeps 160, while 1 starts at -70,
        // the same point as 290.
        stepFgPath.arcTo(arcRect, stepSweepAngle / 2F + 90F - chartData.arc1Value * stepSweepAngle, chartData.arc1Value * stepSweepAngle, true);
        paint.setColor(stepArcForegroundColor);
        paint.setShadowLayer(arcShadowRadius, 0F, arcShadowOffsetY, stepArcForegroundShadowColor);
        canvas.drawPath(stepFgPath, paint);
        // Clears the shadow so the next background arc is drawn without one; each foreground below
        // repeats this.
        paint.setShadowLayer(0F, 0F, 0F, 0);
        // INFO: 绘制卡路里圆弧背景
        arcRect.offset(0, arcMargin);
        paint.setColor(arcBackgroundColor);
        Path calorieBgPath = new Path();
        // Spans 105 to 165 degrees, centered at 135 on the lower left of the shifted oval.
        calorieBgPath.arcTo(arcRect, 180F - calorieSweepAngle / 2F - 45F, calorieSweepAngle, true);
        canvas.drawPath(calorieBgPath, paint);
        // INFO: 绘制卡路里圆弧内容
        Path calorieFgPath = new Path();
        // Ends at 165 like its background; arc2Value 0.5 gives a start of 165 - 30 = 135 and a
        // 30-degree sweep.
        calorieFgPath.arcTo(arcRect, calorieSweepAngle / 2F + 135F - chartData.arc2Value * calorieSweepAngle, chartData.arc2Value * calorieSweepAngle, true);
        paint.setColor(calorieArcForegroundColor);
        paint.setShadowLayer(arcShadowRadius, 0F, arcShadowOffsetY, calorieArcForegroundShadowColor);
        canvas.drawPath(calorieFgPath, paint);
        paint.setShadowLayer(0F, 0F, 0F, 0);
        // INFO: 绘制睡眠圆弧背景
        paint.setColor(arcBackgroundColor);
        Path sleepBgPath = new Path();
        // Spans 15 to 75 degrees, centered at 45 on the lower right, mirroring the calorie arc.
        sleepBgPath.arcTo(arcRect, 45F - sleepSweepAngle / 2F, sleepSweepAngle, true);
        canvas.drawPath(sleepBgPath, paint);
        // INFO: 绘制睡眠圆弧内容
        Path sleepFgPath = new Path();
        // Ends at 75; arc3Value 1 starts at 15 and covers the whole background, while 0 draws an
        // empty sweep.
        sleepFgPath.arcTo(arcRect, sleepSweepAngle / 2F + 45F - chartData.arc3Value * sleepSweepAngle, chartData.arc3Value * sleepSweepAngle, true);
        paint.setColor(sleepArcForegroundColor);
        paint.setShadowLayer(arcShadowRadius, 0F, arcShadowOffsetY, sleepArcForegroundShadowColor);
        canvas.drawPath(sleepFgPath, paint);
        paint.setShadowLayer(0F, 0F, 0F, 0);
    }

    //endregion 自身趋势和方法

    //region 公开方法

    public void setChartData(ArcChartData chartData) {
        this.chartData = chartData;
        // Requests a redraw so the next onDraw reads the new data.
        invalidate();
    }

    //endregion 公开方法
}
