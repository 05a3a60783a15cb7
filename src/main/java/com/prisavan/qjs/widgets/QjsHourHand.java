/*
 * Emits the hour hand script through pointerJS, using id "_hour", the value 0x96 and an image
 * whose name carries the color. Resume regenerates it through pointerResumeJs with the same id,
 * value and file name plus index. Only pointer.js is declared as a dependency.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsHourHand extends QjsWidget {
    /**
     * Color stays at QjsWidget's default, so the default value ends up in the file name.
     */
    public QjsHourHand(String label) {
        super(label);
    }

    public QjsHourHand(String label, int color) {
        super(label);
        this.setColor(color);
    }

    @Override
    public List<String> getImageNames() {
        List<String> list = new ArrayList<>();
        list.add("pointer_hour");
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
        // Color 4 gives pointer_hour_4, and .bin is added below.
        String imgName = "pointer_hour_" + this.getColor() + "";
        return pointerJS("_hour", 0x96, imgName + ".bin");
    }

    @Override
    public String Resume() {
        // Builds the same file name as start inline; keep 0x96 and the name in step with start.
        return pointerResumeJs("_hour", 0x96, "pointer_hour_" + this.getColor() + ".bin", this.index);
    }
}
