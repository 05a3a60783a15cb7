/*
 * A FrameLayout that paints its own white rounded card under its children and reserves a margin
 * for the shadow. setMyShadowLimit converts the dp room to pixels, sets the blur of the card
 * paint's shadow layer and reapplies padding, so children and the drawn rectangle stay inside the
 * same bounds. onDraw paints the card before the children are drawn on top.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

/**
 * White rounded card with a soft shadow around it. The shadow limit is the room, in dp, kept free
 * on each side for the shadow; the children sit inside it.
 */
public class DefaultCardView extends FrameLayout {

    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cardRect = new RectF();
    private final float cornerRadius;
    private int shadowLimit;
    private boolean shadowHiddenTop = false;

    public DefaultCardView(@NonNull Context context) {
        this(context, null);
    }

    public DefaultCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = 10 * getResources().getDisplayMetrics().density;
        cardPaint.setColor(Color.WHITE);
        // Shadow layers are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        // Default room of 5 dp on each side.
        setMyShadowLimit(5);
    }

    /**
     * Sets the shadow room in dp and pads the children by it.
     */
    public void setMyShadowLimit(int shadowLimitDp) {
        // At density 3, 5 dp becomes 15 px of room with a 9 px shadow blur; 0x33000000 is black at
        // about 20% alpha.
        shadowLimit = Math.round(shadowLimitDp * getResources().getDisplayMetrics().density);
        cardPaint.setShadowLayer(shadowLimit * 0.6f, 0, 0, 0x33000000);
        applyPadding();
    }

    /**
     * A hidden top puts the card flush with the top edge, so cards stacked in a list join up.
     */
    public void setShadowHiddenTop(boolean shadowHiddenTop) {
        this.shadowHiddenTop = shadowHiddenTop;
        applyPadding();
    }

    public void setThrottleClickListener(@Nullable OnClickListener listener) {
        // Null removes the click listener; any other listener is wrapped before being set.
        setOnClickListener(null == listener ? null : new ThrottledClickListener(listener));
    }

    private void applyPadding() {
        // Padding matches the card rectangle in onDraw so children sit on the card; only the top
        // can drop to 0.
        setPadding(shadowLimit, shadowHiddenTop ? 0 : shadowLimit, shadowLimit, shadowLimit);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bottom and sides are always inset, even with a hidden top.
        cardRect.set(shadowLimit, shadowHiddenTop ? 0 : shadowLimit, getWidth() - shadowLimit, getHeight() - shadowLimit);
        canvas.drawRoundRect(cardRect, cornerRadius, cornerRadius, cardPaint);
        super.onDraw(canvas);
    }
}
