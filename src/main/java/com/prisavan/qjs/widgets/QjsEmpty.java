package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * An unused widget slot: it keeps its place in the widget list and writes no code, needs no images
 * and imports nothing.
 */
public class QjsEmpty extends QjsWidget {

    public QjsEmpty(String label) {
        super(label);
    }

    public QjsEmpty(String label, int color) {
        super(label, color);
    }

    @Override
    public List<QjsDependence> getDependences() {
        return new ArrayList<>();
    }

    @Override
    public String start() {
        return "";
    }
}
