/*
 * Paints maskPaint over the whole view except a square frame, then draws an L-shaped mark at each
 * of the frame's four corners. The frame is recomputed from the display metrics on every draw into
 * one reused Rect, so drawing allocates nothing.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the QR scan screen: dims everything outside the scan frame and marks the frame's
 * corners. The frame is the one CardScanActivity gives the scanner: 240 dp square, centred
 * horizontally, its top at half the screen width minus half its size plus 100 px.
 */
public class ViewfinderView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        cornerPaint.setColor(0xFF26D3FC);
        cornerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The frame comes from the display width, not this view's width; at density 3 on a 1080 px
        // wide display, size is 720, left 180, right 900, top 280 and bottom 1000.
        float density = getResources().getDisplayMetrics().density;
        int width = getResources().getDisplayMetrics().widthPixels;
        int size = (int) (240 * density);
        frame.left = width / 2 - size / 2;
        frame.right = width / 2 + size / 2;
        frame.top = width / 2 - size / 2 + 100;
        frame.bottom = width / 2 + size / 2 + 100;

        // The mask is four rectangles: a full-width band above the frame, strips to its left and
        // right at frame height, and a full-width band below, leaving the frame itself unpainted.
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, w, h, maskPaint);

        // Each corner is an L of two bars, 20 dp long and 3 dp thick.
        int length = (int) (20 * density);
        int thick = (int) (3 * density);
        // Each pair starts at a frame corner, with one bar along the horizontal edge and one along
        // the vertical edge, both pointing into the frame.
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, cornerPaint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, cornerPaint);
    }
}
