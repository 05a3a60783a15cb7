/*
 * A horizontal progress bar drawn on a canvas as two rounded rectangles: a background spanning the
 * whole view and a progress part whose width is progress over max of the view width. Colors,
 * corner radius, max, progress and a stroke-only mode come from the myprogressbar attributes, and
 * the setters change them later. onDraw recomputes the view centre on each pass before drawing. In
 * fill mode the bar grows from the right edge for right-to-left locales, and tiny non-zero values
 * get a minimum width.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.Locale;

public class MyProgressBar extends View {
    // 进度条背景颜色
    private int progressBarBgColor = 0xfff6f6f6;
    // 进度条进度颜色
    private int progressColor = ResourceUtils.getColor(R.color.primary_color);
    //中心坐标
    private int centerX;
    private int centerY;
    //所有进度
    private int max = 100;
    // 当前进度
    private float progress = 0;

    /**
     * Corner radius in pixels, used as both the x and y radius of both rectangles. The attribute
     * dimension is truncated to int.
     */
    private int rectRound = 100;

    private Paint mPaint;
    /**
     * Fixed at construction from the default locale, where 1 is the right-to-left direction. A
     * locale change afterwards does not flip the bar.
     */
    private boolean isRTL;

    private boolean isHorizonStroke;// 背景是否只绘制边框



    /**
     * 构造函数
     */
    public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.myprogressbar);
        progressBarBgColor = a.getColor(R.styleable.myprogressbar_progressBarBgColor, progressBarBgColor);
        progressColor = a.getColor(R.styleable.myprogressbar_progressColor, progressColor);
        rectRound = (int) a.getDimension(R.styleable.myprogressbar_rect_round, rectRound);
        max = a.getInteger(R.styleable.myprogressbar_max, max);
        // Read as a float attribute and not clamped here, unlike in setProgress.
        progress = a.getFloat(R.styleable.myprogressbar_progress, progress);
        isHorizonStroke = a.getBoolean(R.styleable.myprogressbar_isHorizonStroke, false);
        a.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
    }

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 绘制进度条
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The centre is taken from the current size on every draw, so the rectangles follow size
        // changes.
        centerX = this.getWidth() / 2;
        centerY = this.getHeight() / 2;
        drawHoriRectProgressBar(canvas, mPaint);
    }

    /**
     * 绘制横向圆角矩形
     */
    private void drawHoriRectProgressBar(Canvas canvas, Paint paint) {
        // 底部进度条
        paint.setColor(progressBarBgColor);
        if (isHorizonStroke) {
            paint.setStyle(Paint.Style.STROKE);  //空心
            paint.setStrokeWidth(1);
        } else {
            paint.setStyle(Paint.Style.FILL);  //实心
        }
        // The centre minus half the size gives the view's edges, so the background covers the
        // whole view.
        RectF rectF = new RectF(centerX - getWidth() * 1.0f / 2, centerY - getHeight() * 1.0f / 2,
                centerX + getWidth() * 1.0f / 2, centerY + getHeight() * 1.0f / 2);
        canvas.drawRoundRect(rectF, rectRound, rectRound, paint);

        // 顶部进度条
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressColor);
        if (isHorizonStroke) {
            // Stroke mode takes the percentage straight from progress, e.g. 30 of a max of 120 is
            // 25, putting the right edge at a quarter of the width. In this mode progress always
            // grows from the left, and no minimum width applies.
            float sweepWidth = 100f * progress / max;// 转化为百分比
            RectF rectProgress1 = new RectF(centerX - getWidth() * 1.0f / 2, centerY - getHeight() * 1.0f / 2,
                    sweepWidth * getWidth() / 100, centerY + getHeight() * 1.0f / 2);
            canvas.drawRoundRect(rectProgress1, rectRound, rectRound, paint);
        } else {
            try {
                float sweepWidth = 100f * progress / max; // 转化为百分比
                // A non-zero value under 5% is raised to a step between 2 and 4.5 percent, e.g.
                // 0.3% draws as 2% and 2.7% as 3.5%. Zero and values of 5% or more are left as
                // computed.
                if (sweepWidth > 0 && sweepWidth < 5) {
                    if (sweepWidth < 0.5) {
                        sweepWidth = 2;
                    } else if (sweepWidth < 1) {
                        sweepWidth = 2.5f;
                    } else if (sweepWidth < 2) {
                        sweepWidth = 3.0f;
                    } else if (sweepWidth < 3) {
                        sweepWidth = 3.5f;
                    } else if (sweepWidth < 4) {
                        sweepWidth = 4.0f;
                    } else {
                        sweepWidth = 4.5f;
                    }
                }

                // SRC_IN keeps progress pixels only where the destination already has alpha, such
                // as the background shape drawn above.
                PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
                paint.setXfermode(porterDuffXfermode);

                if (isRTL) {
                    // In right-to-left layouts the rectangle is anchored at the right edge and
                    // extends left by the same percentage of the width.
                    RectF rectProgress1 = new RectF(getWidth() - sweepWidth * getWidth() / 100, centerY - getHeight() * 1.0f / 2,
                            getWidth(), centerY + getHeight() * 1.0f / 2);
                    canvas.drawRoundRect(rectProgress1, rectRound, rectRound, paint);
                } else {
                    RectF rectProgress1 = new RectF(centerX - getWidth() * 1.0f / 2, centerY - getHeight() * 1.0f / 2,
                            sweepWidth * getWidth() / 100, centerY + getHeight() * 1.0f / 2);
                    canvas.drawRoundRect(rectProgress1, rectRound, rectRound, paint);
                }
                // The shared paint is reset so the next draw's background is not drawn with this
                // transfer mode.
                paint.setXfermode(null);
            } catch (Exception ex) {
                Logger.Companion.error(null, ex);
            }
        }
    }

    // /////////////////////////////////////////////////////
    // 对外的set方法

    /**
     * 设置当前进度
     *
     * @param progress 当前进度
     */
    public void setProgress(float progress) {
        // Values above max are clamped to max, while negative values pass through. postInvalidate
        // allows this to be called from any thread.
        this.progress = progress > max ? max : progress;
        postInvalidate();
    }

    /**
     * 设置最大进度
     */
    public void setMax(int maxSweepAngle) {
        // Stores the divisor for the progress percentage. No redraw is requested here, so the new
        // max shows on the next draw.
        this.max = maxSweepAngle;
    }

    /**
     * 设置进度条背景颜色
     */
    public void setProgressBarBgColor(int progressBarBgColor) {
        this.progressBarBgColor = progressBarBgColor;
        postInvalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        postInvalidate();
    }
}
