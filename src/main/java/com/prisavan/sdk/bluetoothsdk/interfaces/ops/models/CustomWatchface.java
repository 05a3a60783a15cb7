/*
 * Mutable holder for a custom watchface: the images, sizes, style and widgets are set one by one
 * and read back unchanged, and nothing checks that a bitmap matches its size.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import android.graphics.Bitmap;
import android.util.Size;

import java.util.List;

/**
 * A custom watchface: background image and its size, thumbnail and its size, style number and
 * widgets.
 */
public class CustomWatchface {
    /**
     * 0 until setId runs.
     */
    private long id;
    private Bitmap image;
    /**
     * Set apart from the bitmap, so callers must keep the two in step.
     */
    private Size size;
    private Bitmap thumbnail;
    /**
     * Has only a setter; no getter reads it back in this class.
     */
    private Size thumbnailSize;
    private int style;
    /**
     * Kept by reference; the list is neither copied nor checked for null.
     */
    private List<Widget> widgetList;

    public CustomWatchface() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailSize(Size thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public List<Widget> getWidgetList() {
        return widgetList;
    }

    public void setWidgetList(List<Widget> widgetList) {
        this.widgetList = widgetList;
    }
}
