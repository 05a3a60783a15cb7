/*
 * Pairs a custom watchface's image, size, thumbnail and thumbnail size, stored through the
 * CustomWatchface setters, with optional time and date colors.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import android.graphics.Bitmap;
import android.util.Size;

public class SimpleCustomWatchface extends CustomWatchface {

    /**
     * Integer rather than int, so either color may be null.
     */
    private Integer timeColor;
    private Integer dateColor;

    public SimpleCustomWatchface() { }

    public SimpleCustomWatchface(Bitmap image, Size size, Bitmap thumbnail, Size thumbnailSize, Integer timeColor, Integer dateColor) {
        setImage(image);
        setSize(size);
        setThumbnail(thumbnail);
        setThumbnailSize(thumbnailSize);
        this.timeColor = timeColor;
        this.dateColor = dateColor;
    }

    public Integer getTimeColor() {
        return timeColor;
    }

    public void setTimeColor(Integer timeColor) {
        this.timeColor = timeColor;
    }

    public Integer getDateColor() {
        return dateColor;
    }

    public void setDateColor(Integer dateColor) {
        this.dateColor = dateColor;
    }
}
