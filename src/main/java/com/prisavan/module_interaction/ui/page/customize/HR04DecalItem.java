/*
 * Plain holder for one decal placed on an HR04 watch face: the element kind, its color, its pixel
 * position, and whether it starts selected.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.graphics.Point;

public class HR04DecalItem {
    public HR04WatchfaceItem watchfaceItem;//表盘元素类型
    public int color;//颜色
    public Point position;//坐标格式：（像素x，像素y）
    public boolean initSelect;

    public HR04DecalItem(HR04WatchfaceItem watchfaceItem, int color, Point position, boolean initSelect) {
        this.watchfaceItem = watchfaceItem;
        this.color = color;
        this.position = position;
        this.initSelect = initSelect;
    }

    /**
     * This shorter constructor leaves initSelect at its default, false.
     */
    public HR04DecalItem(HR04WatchfaceItem watchfaceItem, int color, Point position) {
        this.watchfaceItem = watchfaceItem;
        this.color = color;
        this.position = position;
    }
}
