package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits the second hand script through pointerJS, using id "_second", the value 0x9A and an image
 * whose name carries the color. Resume regenerates it through pointerResumeJs with the same id,
 * value and file name, adding index. Only pointer.js is listed as a dependency.
 */
public class QjsSecondHand extends QjsWidget {

    /**
     * Color is left at QjsWidget's default, which ends up in the file name.
     */
    public QjsSecondHand(String label) {
        super(label);
    }

    public QjsSecondHand(String label, int color) {
        super(label);
        this.setColor(color);
    }

    @Override
    public List<String> getImageNames() {
        List<String> list = new ArrayList<>();
        list.add("pointer_second");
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
        // Color 1 gives pointer_second_1, and start then adds .bin.
        String imgName = "pointer_second_" + this.getColor() + "";
        return pointerJS("_second", 0x9A, imgName + ".bin");
    }

    @Override
    public String Resume() {
        // Must use the same id, 0x9A and file name as start, since both are built separately.
        return pointerResumeJs("_second", 0x9A, "pointer_second_" + this.getColor() + ".bin", this.index);
    }
}
