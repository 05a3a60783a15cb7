/*
 * Holds one watchface element as a mutable bean. It keeps the Android Size and Point objects by
 * reference, and Point is mutable, so changing the fields of a Point after passing it to
 * setPosition also moves this widget.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import android.graphics.Point;
import android.util.Size;

/**
 * One element of a custom watchface: its kind, size and position on the face in pixels, colour
 * (RGBA) and style number.
 */
public class Widget {
    private WidgetType type;
    private Size size;
    private Point position;
    /**
     * color prints in toString as a signed decimal int, so a value with the top bit set shows up
     * as negative.
     */
    private int color;
    /**
     * style is a plain number, and no range is checked here.
     */
    private int style;

    public Widget() {
    }

    public WidgetType getType() {
        return type;
    }

    public void setType(WidgetType type) {
        this.type = type;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public Point getPosition() {
        return position;
    }

    public void setPosition(Point position) {
        this.position = position;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public String toString() {
        // size and position print through their own toString, or as null when unset.
        return "Widget{" +
                "type=" + type +
                ", size=" + size +
                ", position=" + position +
                ", color=" + color +
                ", style=" + style +
                '}';
    }
}
