/*
 * Clips its children, and optionally its own background, to a circle or a rounded rectangle, and
 * ignores touches that start outside that shape. RCHelper holds the clip path, an off-screen layer
 * rectangle and a touch region, which are rebuilt whenever the size changes or invalidate runs.
 * dispatchDraw draws the children into that layer and then erases everything outside the path.
 * While mRoundAsCircle stays true, the shape is the largest circle that fits inside the padding;
 * otherwise setRadius gives every corner of the padded rectangle the same radius.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public class CircleRelativeLayout extends RelativeLayout {

    RCHelper mRCHelper = new RCHelper();

    public CircleRelativeLayout(Context context) {
        this(context, null);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRCHelper.onSizeChanged(this, w, h);
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // Children are drawn into a separate layer, so the masking modes in onClipDraw erase only
        // their pixels and not what is already on the canvas beneath this view.
        canvas.saveLayer(mRCHelper.mLayer, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        mRCHelper.onClipDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // draw also paints the background, so clipping here trims the background to the same path;
        // dispatchDraw masks the children either way.
        if (mRCHelper.mClipBackground) {
            canvas.save();
            canvas.clipPath(mRCHelper.mClipPath);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //过滤掉不在圆角区域内的点击事件
        int action = event.getAction();
        // Returning false on a down event outside the shape declines the whole gesture, so the
        // later events of that gesture are not sent to this view.
        if (action == MotionEvent.ACTION_DOWN && !mRCHelper.mAreaRegion.contains((int) event.getX(), (int) event.getY())) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            refreshDrawableState();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture clears the pressed state so that a pressed drawable does not
            // stay shown.
            setPressed(false);
            refreshDrawableState();
        }
        return super.dispatchTouchEvent(event);
    }

    class RCHelper {
        /**
         * Corner radii in Path.addRoundRect order, one x/y pair per corner; they are used only
         * when mRoundAsCircle is false.
         */
        public float[] radii = new float[8];
        public boolean mRoundAsCircle = true;

        public boolean mClipBackground;
        public int mStrokeColor;
        public int mStrokeWidth;
        public int mDefaultStrokeColor;
        public ColorStateList mStrokeColorStateList;

        /**
         * Covers the whole view; it bounds the saved layer and also the outside area erased on
         * newer platforms.
         */
        public RectF mLayer = new RectF();
        public Path mClipPath = new Path();
        public Paint mPaint;
        public Region mAreaRegion = new Region();

        public RCHelper() {
            mPaint = new Paint();
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setAntiAlias(true);
        }

        public void onSizeChanged(View view, int w, int h) {
            mLayer.set(0, 0, w, h);
            refreshRegion(view);
        }

        public void refreshRegion(View view) {
            int w = (int) mLayer.width();
            int h = (int) mLayer.height();
            //边作区域padding值
            int paddingLeft = view.getPaddingLeft();
            int paddingTop = view.getPaddingTop();
            int paddingRight = view.getPaddingRight();
            int paddingBottom = view.getPaddingBottom();
            int viewWidth;
            int viewHeight;
            //每条边应该扣掉的padding值
            RectF rect = new RectF();
            //左侧可作区域
            rect.left = paddingLeft;
            //顶部可作区域
            rect.top = paddingTop;
            //右侧可作区域
            rect.right = w - paddingRight;
            //底部可作区域
            rect.bottom = h - paddingBottom;
            viewWidth = (int) (rect.right - rect.left);
            viewHeight = (int) (rect.bottom - rect.top);
            mClipPath.reset();
            if (mRoundAsCircle) {
                float radius;
                if (viewWidth >= viewHeight) {
                    // The radius is half the shorter padded side: a 200 by 120 view with no
                    // padding gives 60, and with 10px padding on every side it gives 50.
                    radius = (float) viewHeight / 2;
                } else {
                    radius = (float) viewWidth / 2;
                }
                // The centre uses the full size rather than the padded rectangle, and integer
                // division drops the half pixel on odd sizes.
                PointF center = new PointF(w / 2, h / 2);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                    mClipPath.addCircle(center.x, center.y, radius, Path.Direction.CW);
                    mClipPath.moveTo(0, 0);
                    mClipPath.moveTo(w, h);
                } else {
                    float startY = center.y - radius;
                    mClipPath.moveTo(rect.left, startY);
                    // startY + radius equals center.y, so this adds the same circle as the other
                    // branch, after a move to the left padding edge at the circle's top.
                    mClipPath.addCircle(center.x, startY + radius, radius, Path.Direction.CW);
                }
            } else {
                mClipPath.addRoundRect(rect, radii, Path.Direction.CW);
            }
            Region region = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            // The region is the path clipped to the padded rectangle, and dispatchTouchEvent tests
            // each down event against it.
            mAreaRegion.setPath(mClipPath, region);
        }

        public void onClipDraw(Canvas canvas) {
            // The stroke is centred on the path, so its outer half falls in the area the mask
            // later erases; both passes use twice mStrokeWidth, the first erasing the children
            // under that band and the second painting the band in mStrokeColor.
            if (mStrokeWidth > 0) {
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                mPaint.setColor(0xFFFFFFFF);
                mPaint.setStrokeWidth(mStrokeWidth * 2);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(mClipPath, mPaint);
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                mPaint.setColor(mStrokeColor);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(mClipPath, mPaint);
            }
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setStyle(Paint.Style.FILL);
            // Up to API 27, DST_IN keeps only the pixels inside the path; newer platforms use
            // DST_OUT to erase the layer rectangle minus the path, which leaves the same visible
            // area.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawPath(mClipPath, mPaint);
            } else {
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                Path outsidePath = new Path();
                outsidePath.addRect(0, 0, (int) mLayer.width(), (int) mLayer.height(), Path.Direction.CW);
                outsidePath.op(mClipPath, Path.Op.DIFFERENCE);
                canvas.drawPath(outsidePath, mPaint);
            }
        }
    }

    /**
     * 设置圆角大小
     */
    public void setRadius(int radius) {
        // All eight x and y radii get the same value, so every corner becomes a circular arc of
        // that radius; invalidate then rebuilds the path with it.
        for (int i = 0; i < mRCHelper.radii.length; i++) {
            mRCHelper.radii[i] = radius;
        }
        invalidate();
    }

    @Override
    public void invalidate() {
        // Field initializers run only after the superclass constructor returns, so an invalidate
        // called during that constructor sees mRCHelper as null.
        if (mRCHelper != null) {
            mRCHelper.refreshRegion(this);
        }
        super.invalidate();
    }


    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
    }

}
