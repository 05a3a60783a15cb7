/*
 * Draws a rounded gradient bar with a ring thumb and turns a horizontal touch position into a
 * colour. Touches clamp the finger's x into a 0 to 1 fraction, redraw the thumb there and report
 * the interpolated colour through the optional listener. The gradient shader is cached on the
 * paint and dropped whenever the colours or the size change, so onDraw rebuilds it with the
 * current bar ends. Start and stop callbacks frame each drag, around the colour reports.
 */
package com.prisavan.module_interaction.ui.widget;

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

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Horizontal colour bar. The bar shows a gradient through the given colours (a hue spectrum until
 * setColors is called); touching or dragging along it picks the colour under the finger and
 * reports it.
 */
public class ColorPickerView extends View {

    public interface OnColorPickerChangeListener {
        void onColorChanged(@NonNull ColorPickerView picker, @ColorInt int color);

        void onStartTrackingTouch(@NonNull ColorPickerView picker);

        void onStopTrackingTouch(@NonNull ColorPickerView picker);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    /**
     * The default stops end on red again so both ends of the bar show the same hue.
     */
    private int[] colors = new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    /**
     * Position of the thumb along the bar, 0 to 1.
     */
    private float fraction = 0f;
    private OnColorPickerChangeListener onColorPickerChangeListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces the gradient stops. A single colour gives a plain bar. Null is ignored.
     */
    public void setColors(int... colors) {
        if (null == colors || colors.length == 0) {
            return;
        }
        // A lone colour is doubled because LinearGradient needs at least two colours; the array is
        // cloned so later changes by the caller don't alter the bar.
        this.colors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors.clone();
        barPaint.setShader(null);
        invalidate();
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener onColorPickerChangeListener) {
        this.onColorPickerChangeListener = onColorPickerChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 28 dp tall unless the parent fixes the height or limits it more tightly.
        int defaultHeight = (int) (28 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        // The bar is inset by the thumb radius at each end so the thumb circle stays inside the
        // view at 0 and at 1; vertically it takes the middle half.
        barRect.set(radius, getHeight() * 0.25f, getWidth() - radius, getHeight() * 0.75f);
        if (null == barPaint.getShader()) {
            // Built only when cleared, so the gradient always spans the current bar ends.
            barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0, colors, null, Shader.TileMode.CLAMP));
        }
        canvas.drawRoundRect(barRect, barRect.height() / 2, barRect.height() / 2, barPaint);
        float x = barRect.left + fraction * barRect.width();
        // The radius is reduced by the stroke width so the ring's stroke stays within the view
        // height.
        canvas.drawCircle(x, getHeight() / 2f, radius - thumbPaint.getStrokeWidth(), thumbPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached gradient ends depend on the width, so it has to be rebuilt for the new size.
        barPaint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the drag, so moving along the bar keeps
                // picking colours.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (null != onColorPickerChangeListener) {
                    onColorPickerChangeListener.onStartTrackingTouch(this);
                }
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release point is picked too, so the last colour reported before the stop
                // callback is the one under the finger.
                pick(event.getX());
                if (null != onColorPickerChangeListener) {
                    onColorPickerChangeListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pick(float x) {
        float radius = getHeight() / 2f;
        float width = getWidth() - 2 * radius;
        // With height 28 and width 228 the radius is 14 and the track 200, so x = 114 gives (114 -
        // 14) / 200 = 0.5; touches past either end clamp to 0 or 1.
        fraction = width <= 0 ? 0 : Math.max(0f, Math.min(1f, (x - radius) / width));
        invalidate();
        if (null != onColorPickerChangeListener) {
            onColorPickerChangeListener.onColorChanged(this, colorAt(fraction));
        }
    }

    /**
     * Linear blend between the two stops around the fraction, per ARGB channel.
     */
    private int colorAt(float fraction) {
        // With the seven default stops, fraction 0.5 gives position 3.0, index 3 and t 0, so
        // exactly CYAN; fraction 1 gives position 6, index capped at 5 and t 1, so the last stop.
        float position = fraction * (colors.length - 1);
        int index = Math.min((int) position, colors.length - 2);
        float t = position - index;
        int from = colors[index];
        int to = colors[index + 1];
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }
}
