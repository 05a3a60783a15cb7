// Stand-in for the MaterialIconLib drawable builder: builds a drawable of one of the few icons the
// app uses (circle, circle outline, eye, crossed-out eye, plus), drawn as plain shapes in a colour.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class MaterialDrawableBuilder {

    /**
     * Only these five icons exist in this stub, unlike the library, whose IconValue names every
     * icon of its Material Design icon set.
     */
    public enum IconValue {
        CIRCLE, CIRCLE_OUTLINE, EYE_OUTLINE, EYE_OFF_OUTLINE, PLUS
    }

    /** The icon size used by action bars, in dp. */
    private static final int ACTIONBAR_SIZE_DP = 24;

    private final Context context;
    private IconValue icon;
    private int color = 0xFF000000;
    private int sizePx = -1;

    private MaterialDrawableBuilder(Context context) {
        this.context = context;
    }

    public static MaterialDrawableBuilder with(Context context) {
        return new MaterialDrawableBuilder(context);
    }

    public MaterialDrawableBuilder setIcon(IconValue icon) {
        this.icon = icon;
        return this;
    }

    public MaterialDrawableBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public MaterialDrawableBuilder setToActionbarSize() {
        sizePx = Math.round(ACTIONBAR_SIZE_DP * context.getResources().getDisplayMetrics().density);
        return this;
    }

    public Drawable build() {
        return new IconDrawable(icon, color, sizePx);
    }

    /** Draws an icon in a square 24-unit grid scaled to its bounds. */
    static class IconDrawable extends Drawable {
        private final IconValue icon;
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IconDrawable(IconValue icon, int color, int size) {
            this.icon = icon;
            this.size = size;
            paint.setColor(color);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        /**
         * Draws each icon as a few simple shapes, unlike the library, which draws the icon's glyph
         * from its bundled icon font.
         */
        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float unit = Math.min(b.width(), b.height()) / 24f;
            canvas.save();
            canvas.translate(b.centerX() - 12 * unit, b.centerY() - 12 * unit);
            canvas.scale(unit, unit);
            paint.setStrokeWidth(2);
            switch (icon) {
                case CIRCLE:
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(12, 12, 10, paint);
                    break;
                case CIRCLE_OUTLINE:
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(12, 12, 9, paint);
                    break;
                case EYE_OUTLINE:
                case EYE_OFF_OUTLINE:
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawOval(new RectF(2, 6, 22, 18), paint);
                    canvas.drawCircle(12, 12, 3, paint);
                    if (icon == IconValue.EYE_OFF_OUTLINE) {
                        canvas.drawLine(3, 3, 21, 21, paint);
                    }
                    break;
                case PLUS:
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(12, 5, 12, 19, paint);
                    canvas.drawLine(5, 12, 19, 12, paint);
                    break;
            }
            canvas.restore();
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
