/*
 * A press-and-hold control that fills a circular arc while the finger stays down and fires a
 * listener once the circle is complete. onTouchEvent only posts and cancels messages on a
 * main-thread handler. The handler's callback advances the arc on each tick and then either
 * schedules the next tick or fires the listener and clears the arc. A reset message also clears
 * the arc.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.R;
import com.cydetro.android.scaffold.ui.canvas.ArcCanvasView;

public class LongClickView extends FrameLayout {

    private static final int WHAT_ANIMATION = 1;
    private static final int WHAT_RESET = 2;
    private static final int DURATION = 1500;
    private static final int INTERVAL_ANIMATION = 32;

    private ArcCanvasView arcCanvasView;
    private View.OnClickListener onCtmLongClickListener;

    public LongClickView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public LongClickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        arcCanvasView = new ArcCanvasView(context);
        arcCanvasView.setArcStartAngle(270f);
        arcCanvasView.setCvPaintColor(ContextCompat.getColor(context, R.color.primary_color));
        addView(arcCanvasView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public void setOnCtmLongClickListener(OnClickListener onCtmLongClickListener) {
        this.onCtmLongClickListener = onCtmLongClickListener;
    }

    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        // A tick does nothing while a reset message is queued, so the reset takes precedence over
        // any pending fill step.
        if (WHAT_ANIMATION == msg.what && !msg.getTarget().hasMessages(WHAT_RESET)) {
            // 360 degrees over DURATION ms, advanced every INTERVAL_ANIMATION ms
            arcCanvasView.setArcSweepAngle(arcCanvasView.getArcSweepAngle() + 7.68f);
            // Starting from 0, the sweep reaches 353.28 after 46 ticks and 360.96 on the 47th. The
            // listener therefore fires about 47 × 32 ≈ 1504 ms after touch down.
            if (arcCanvasView.getArcSweepAngle() < 359f) {
                msg.getTarget().sendEmptyMessageDelayed(WHAT_ANIMATION, INTERVAL_ANIMATION);
            } else {
                if (null != onCtmLongClickListener) {
                    // Inside this lambda, this refers to the LongClickView, so the listener
                    // receives the view itself.
                    onCtmLongClickListener.onClick(this);
                }
                arcCanvasView.setArcSweepAngle(0f);
            }
        } else if (WHAT_RESET == msg.what) {
            arcCanvasView.setArcSweepAngle(0f);
        }

        return true;
    });

    /**
     * Returns true for every event so the view keeps receiving the whole gesture. Moves are
     * ignored, so the fill continues while the finger slides. A new down clears any queued tick or
     * reset first, so only one tick chain runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        if (MotionEvent.ACTION_DOWN == action) {
            handler.removeMessages(WHAT_ANIMATION);
            handler.removeMessages(WHAT_RESET);
            handler.sendEmptyMessageDelayed(WHAT_ANIMATION, INTERVAL_ANIMATION);
        } else if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
            handler.removeMessages(WHAT_ANIMATION);
            handler.removeMessages(WHAT_RESET);
            // Release or cancel stops the chain and posts a reset that sets the arc back to 0, so
            // a short press never reaches the listener.
            handler.sendEmptyMessage(WHAT_RESET);
        }
        return true;
    }
}
