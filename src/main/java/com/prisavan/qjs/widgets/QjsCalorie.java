/*
 * Builds the script for a calorie readout: a digit group whose image prefix carries the color,
 * plus a kcal icon placed by setImgPoint. start joins groupJS output for id "_cal" with value 1
 * and imgJS output for the icon, in that order. Resume regenerates only the group, with the same
 * id, value and prefix. setImgPoint fixes the size at 86 by 26 and copies the icon point into the
 * location, so it must precede start and Resume for both to use that layout.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsCalorie extends QjsWidget {
    /**
     * Icon position, null until setImgPoint runs.
     */
    private Point imgPoint;

    public QjsCalorie(String label) {
        super(label);
    }

    /**
     * Color set here feeds both the digit prefix and the icon file name.
     */
    public QjsCalorie(String label, int color) {
        super(label);
        this.setColor(color);
    }

    @Override
    public List<String> getImageNames() {
        // A new list per call; start loads icon_kcal_<color>.bin, not the bare name listed.
        List<String> list = new ArrayList<>();
        list.add("data_num_2d_g");
        list.add("data_num_30_g");
        list.add("data_num_31_g");
        list.add("data_num_32_g");
        list.add("data_num_33_g");
        list.add("data_num_34_g");
        list.add("data_num_35_g");
        list.add("data_num_36_g");
        list.add("data_num_37_g");
        list.add("data_num_38_g");
        list.add("data_num_39_g");
        list.add("icon_kcal");
        return list;
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> list = new ArrayList<>();
        list.add(new QjsDependence("label", "label.js"));
        list.add(new QjsDependence("img", "img.js"));
        return list;
    }

    @Override
    public String start() {
        // With color 5 the prefix is data_num_5_; Resume must keep id "_cal", value 1 and this
        // prefix identical.
        String groupJS = groupJS("_cal", 1, "data_num_" + this.getColor() + "_", this.getLocation(), this.getSize(), this.getStyle(), this.index);
        String imgName = "icon_kcal_" + this.getColor();
        // Same id as the group, so both script pieces share the "_cal" id and this index.
        groupJS += imgJS("_cal", imgName + ".bin", this.imgPoint, this.index);
        return groupJS;
    }

    @Override
    public String Resume() {
        return groupResumeJs("_cal", 1, "data_num_" + this.getColor() + "_", this.getLocation(), this.getSize(), this.getStyle(), index);
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
        // Overwrites any earlier size with 86 by 26.
        this.setSize(new Size(86, 26));
        // Copies the coordinates, so the location does not follow later mutations of the caller's
        // Point.
        this.setLocation(new Point(imgPoint.x, imgPoint.y));
    }
}
