/*
 * Shared geometry for the watchface editor views. Each decal is an ImageGroup whose matrix places
 * its bitmap on the face; the point methods choose a fractional box inside the bitmap and send it
 * through mapBox, which scales the fractions by the bitmap size and maps the corners through that
 * matrix. Subclasses use the returned quadrilateral for drawing and hit tests, and they hold the
 * touch state kept here.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Base of the watchface editors: decals are bitmaps placed on the face by a matrix. It maps a
 * decal's box, or the part of it that takes touches, into view coordinates. Each result is four
 * corners as x,y pairs: top-left, top-right, bottom-left, bottom-right.
 */
public abstract class BaseView extends View {

    /**
     * Anti-aliasing and bitmap filtering smooth the edges and pixels of decals that the matrix
     * scales or rotates.
     */
    protected final Paint mPaintForBitmap = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * One decal: its bitmap and matrix, its style id, its colour and its position on the face.
     */
    public static class ImageGroup {
        public Bitmap bitmap;
        public int id, color;
        public Point position = new Point();
        public Matrix matrix = new Matrix();

        /**
         * Recycling and then nulling makes a second call harmless, but the point methods read the
         * bitmap's size and fail once it is gone.
         */
        public void release() {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }

    /**
     * The picture drawn between the background and the decals.
     */
    protected final ImageGroup mCropImageGroup = new ImageGroup();
    /**
     * Where the finger went down, and the touched decal's matrix then and while it moves.
     */
    protected float anchorX, anchorY;
    protected final Matrix downMatrix = new Matrix();
    protected final Matrix moveMatrix = new Matrix();

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a picture under the decals, stretched to the view.
     */
    public void setBackgroundBitmap(Bitmap bitmap) {
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * The whole bitmap.
     */
    protected float[] getBitmapPoint(ImageGroup group) {
        return mapBox(group, 0f, 0f, 1f, 1f);
    }

    /**
     * Touch box of a plain widget: the whole bitmap.
     */
    protected float[] getBitmapPoints(ImageGroup group) {
        return mapBox(group, 0f, 0f, 1f, 1f);
    }

    /**
     * Touch box of a date-time widget: the text strip from 10% to 90% of the width and 60% to 70%
     * of the height.
     */
    protected float[] getBitmapPointsDateAndTime(ImageGroup group) {
        // For a 200 by 100 bitmap the box runs from (20, 60) to (180, 70) before the matrix is
        // applied.
        return mapBox(group, 0.1f, 0.6f, 0.9f, 0.7f);
    }

    /**
     * Touch box of a date-only widget: the middle band, 30% to 70% of the height.
     */
    protected float[] getBitmapPointsDate(ImageGroup group) {
        return mapBox(group, 0f, 0.3f, 1f, 0.7f);
    }

    /**
     * Touch box of the battery widget: the middle half of the height.
     */
    protected float[] getBitmapPointsBattery(ImageGroup group) {
        return mapBox(group, 0f, 0.25f, 1f, 0.75f);
    }

    /**
     * Corners are built in the order top-left, top-right, bottom-left, bottom-right from fractions
     * of the bitmap size; since the matrix may rotate or skew, the result is a general
     * quadrilateral rather than an upright rectangle.
     */
    private float[] mapBox(ImageGroup group, float left, float top, float right, float bottom) {
        float w = group.bitmap.getWidth();
        float h = group.bitmap.getHeight();
        float[] src = new float[]{w * left, h * top, w * right, h * top, w * left, h * bottom, w * right, h * bottom};
        float[] points = new float[8];
        // The mapped corners go into a fresh array, so callers may keep or change the result.
        group.matrix.mapPoints(points, src);
        return points;
    }
}
