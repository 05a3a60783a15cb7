/*
 * Emits one image script for a center pin whose file name carries the color, placed at the
 * widget's location. It lists pointer_center as its image and img.js as its module, and keeps
 * QjsWidget's Resume since it does not override it.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsDot extends QjsWidget {
    public QjsDot(String label, int color) {
        super(label);
        this.setColor(color);
    }

    @Override
    public List<String> getImageNames() {
        List<String> list = new ArrayList<>();
        list.add("pointer_center");
        return list;
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> list = new ArrayList<>();
        list.add(new QjsDependence("img", "img.js"));
        return list;
    }

    @Override
    public String start() {
        // Color 7 yields pointer_center_7, and start then appends .bin.
        String imgName = "pointer_center_" + this.getColor() + "";
        // Uses getLocation directly, since this widget keeps no separate icon point.
        return imgJS("_dot", imgName + ".bin", this.getLocation(), this.index);
    }

}
