/*
 * Builds the script for a battery readout: a digit group whose image prefix carries the widget
 * color, followed by a battery icon. The inherited QjsWidget helpers turn the id "_battery", the
 * fixed value 9, the prefix, location, size, style and index into script text. start emits the
 * group and then the icon, while Resume emits the group alone. getImageNames and getDependences
 * list the base images and script modules the output uses. setImgPoint should run before start,
 * since it sets the icon point and also the group's location and size.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsBattery extends QjsWidget {
    /**
     * Where the icon is drawn; stays null until setImgPoint runs.
     */
    private Point imgPoint;

    /**
     * Color is not set here, so every file name uses whatever getColor returns by default.
     */
    public QjsBattery(String label) {
        super(label);
    }

    public QjsBattery(String label, int color) {
        super(label);
        this.setColor(color);
    }

    @Override
    public List<String> getImageNames() {
        // Each call returns a new list, so callers may change it freely. start loads
        // icon_battery_<color>.bin rather than the bare icon_battery name listed here.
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
        list.add("data_num_25_g");
        list.add("icon_battery");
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
        // The prefix carries the color, as the exported digit images do: color 255 gives
        // data_num_255_.
        String groupJS = groupJS("_battery", 9, "data_num_" + this.getColor() + "_", this.getLocation(), this.getSize(), this.getStyle(), this.index);
        String imgName = "icon_battery_" + this.getColor();
        // The icon goes after the group in the output and is placed at imgPoint; with color 3 it
        // loads icon_battery_3.bin.
        groupJS += imgJS("_battery", imgName + ".bin", this.imgPoint, this.index);
        return groupJS;
    }

    /**
     * Builds the same prefix as start and must pass the same id and 9 as start.
     */
    @Override
    public String Resume() {
        // Unlike start, nothing is emitted for the icon here.
        return groupResumeJs("_battery", 9, "data_num_" + this.getColor() + "_", this.getLocation(), this.getSize(), this.getStyle(), index);
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
        // Fixed 80 by 26 box for the group; this overwrites any size set earlier, so a later
        // setSize is needed to change it.
        this.setSize(new Size(80, 26));
        // A fresh Point, so if the caller later mutates its Point, imgPoint follows it but the
        // group location does not.
        this.setLocation(new Point(imgPoint.x, imgPoint.y));
    }
}
