/*
 * Emits one image script for bg.bin at the widget's location, declaring bg as its only image and
 * img.js as its only module. The file name does not depend on color, and Resume is inherited from
 * QjsWidget.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsImage extends QjsWidget {
    public QjsImage(String label) {
        super(label);
    }

    @Override
    public List<String> getImageNames() {
        List<String> list = new ArrayList<>();
        list.add("bg");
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
        // The "_bg" id and index label this piece; location comes straight from getLocation.
        return imgJS("_bg", "bg.bin", this.getLocation(), this.index);
    }
}
