/*
 * A VideoView used as the trimmer's player, with its own measuring; the existing comment describes
 * the effect.
 */
package com.prisavan.module_interaction.ui.widget.trim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view of the trimmer. It takes the whole space its parent gives it instead of keeping the
 * video's aspect ratio.
 */
public class ZVideoView extends VideoView {

    public ZVideoView(Context context) {
        super(context);
    }

    public ZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) returns the spec's size for EXACTLY and AT_MOST, and 0 for
        // UNSPECIFIED, so the video may be stretched.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
