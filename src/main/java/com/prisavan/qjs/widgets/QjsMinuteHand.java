/*
 * Emits the minute hand script through pointerJS, using id "_minute", the value 0x99 and a
 * color-suffixed image. Resume rebuilds it through pointerResumeJs with the same id, value and
 * file name plus index. Only pointer.js is declared as a dependency.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsMinuteHand extends QjsWidget {

    /**
     * No color is set, so the file name uses QjsWidget's default getColor value.
     */
    public QjsMinuteHand(String label) {
        super(label);
    }

    public QjsMinuteHand(String label, int color) {
        super(label);
        this.setColor(color);
    }

    @Override
    public List<String> getImageNames() {
        List<String> list = new ArrayList<>();
        list.add("pointer_min");
        return list;
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> list = new ArrayList<>();

        list.add(new QjsDependence("pointer", "pointer.js"));
        return list;
    }

    @Override
    public String start() {
        // Color 6 gives pointer_min_6, and .bin is appended below.
        String imgName = "pointer_min_" + this.getColor() + "";
        return pointerJS("_minute", 0x99, imgName + ".bin");
    }

    @Override
    public String Resume() {
        // Recomputes the same name as start inline; 0x99 and the name must change together with
        // start.
        return pointerResumeJs("_minute", 0x99, "pointer_min_" + this.getColor() + ".bin", this.index);
    }

}
