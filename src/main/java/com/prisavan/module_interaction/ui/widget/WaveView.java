/*
 * Draws a circle filled with two animated waves whose level is set through setWaveHeightPercent.
 * Each onDraw renders into a new square bitmap sized by the view width. It paints the circle, then
 * the second and first wave shapes with SRC_IN so they show only over the circle's pixels, copies
 * the bitmap to the screen, schedules the next frame and advances both phase counters. The two
 * counters and the level are the only state carried from one frame to the next.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DimensionUtils;

public class WaveView extends View {

    private static final int WAVE_COUNT =2;

    private final Paint circlePaint;
    private final Paint wavePaint;
    private final Paint wavePaint2;
    private final Path wavePath;
    private final Path wavePath2;
    private final float waveHeight;
    /**
     * Phase counters step through 1..25. The second starts at a different value so the two waves
     * stay out of step.
     */
    private int animationValue = 0;
    private int animationValue2 =12;
    /**
     * Fraction of the width by which the wave baseline sits above the bottom: 0 leaves it at the
     * bottom edge and 1 lifts it to the top.
     */
    private float waveHeightPercent;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        try {
            circlePaint = new Paint();
            circlePaint.setAntiAlias(true);
            circlePaint.setColor(Color.parseColor("#FAFAFA"));

            wavePaint = new Paint();
            wavePaint.setColor(ta.getColor(R.styleable.WaveView_wvColor, Color.BLACK));
            wavePaint.setStyle(Paint.Style.FILL);
            wavePaint.setAntiAlias(true);
            wavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            wavePaint2 = new Paint();
            wavePaint2.setColor(ta.getColor(R.styleable.WaveView_wvColor2, Color.BLACK));
            wavePaint2.setStyle(Paint.Style.FILL);
            wavePaint2.setAntiAlias(true);
            wavePaint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            wavePath = new Path();
            wavePath2 = new Path();

            waveHeight = DimensionUtils.applyDimension(8, DimensionUtils.Unit.DIP);
        } finally {
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is used for both sides. Bitmap.createBitmap rejects a zero size, so this needs
        // a laid-out view with a nonzero width.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getWidth(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);

        // background circle
        bitmapCanvas.drawCircle(getWidth()/2, getWidth()/2, getWidth()/2, circlePaint);


        //第二个color2
        wavePath2.reset();
        // Start x is -(25 - phase % 26)/25 of the width: phase 1 gives -0.96w and phase 25 gives
        // 0, so the wave slides right by about one width per cycle. Each rQuadTo pair below spans
        // one width, so the wave repeats every width and the wrap back looks continuous. The
        // baseline for width 200 and percent 0.3 is y = 140.
        wavePath2.moveTo(-(25-(animationValue2%26))/25f * getWidth(), getWidth() * (1 - waveHeightPercent));
        // Four wavelengths of one width each reach past the right edge from any start offset.
        for (int i = 0; i < 4; i++) {
            wavePath2.rQuadTo(getWidth()/2/2, waveHeight, getWidth()/2, 0);
            wavePath2.rQuadTo(getWidth()/2/2, -waveHeight, getWidth()/2, 0);
        }
        // Dropping to the bottom corners and closing fills everything below the wave line.
        wavePath2.lineTo(getWidth(), getWidth());
        wavePath2.lineTo(0, getWidth());
        wavePath2.close();
        // The second wave is drawn first, so the first color covers it wherever the two overlap.
        bitmapCanvas.drawPath(wavePath2, wavePaint2);


        //第一个color1
        // wave
        wavePath.reset();
        wavePath.moveTo(-(25-(animationValue%26))/25f * getWidth(), getWidth() * (1 - waveHeightPercent));
        for (int i = 0; i < 4; i++) {
            wavePath.rQuadTo(getWidth()/2/2, waveHeight, getWidth()/2, 0);
            wavePath.rQuadTo(getWidth()/2/2, -waveHeight, getWidth()/2, 0);
        }
        wavePath.lineTo(getWidth(), getWidth());
        wavePath.lineTo(0, getWidth());
        wavePath.close();
        bitmapCanvas.drawPath(wavePath, wavePaint);

        canvas.drawBitmap(bitmap, 0, 0, null);

        // Asks for the next frame about 64 ms later, so the animation runs for as long as the view
        // keeps drawing; a 25-step cycle takes about 1.6 s.
        this.postInvalidateDelayed(64);

        // 25 wraps to 1, keeping both counters in 1..25.
        animationValue = (animationValue%25) + 1;
        animationValue2= (animationValue2%25)+1;
    }

    public void setWaveHeightPercent(float percent) {
        waveHeightPercent = percent;
        // Redraws with the new level at once instead of waiting for the next scheduled frame.
        invalidate();
    }
}
