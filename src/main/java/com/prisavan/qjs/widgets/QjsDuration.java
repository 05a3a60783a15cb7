/*
 * Builds the script for a duration readout: a digit group whose prefix carries the color, then a
 * clock-style icon named icon_time. start emits groupJS output for id "_dur" with value 214, then
 * imgJS output for the icon at imgPoint; Resume repeats only the group call with the same
 * arguments. setImgPoint stores the icon point, sets a 100 by 26 size and copies the point into
 * the location, so both start and Resume depend on it having run first.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsDuration extends QjsWidget {
    /**
     * Icon position, null until setImgPoint runs.
     */
    private Point imgPoint;

    /**
     * Leaves color at QjsWidget's default, which then appears in every file name.
     */
    public QjsDuration(String label) {
        super(label);
    }

    public QjsDuration(String label, int color) {
        super(label);
        this.setColor(color);
    }

    @Override
    public List<String> getImageNames() {
        // Each call builds a new list; start actually loads icon_time_<color>.bin.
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
        list.add("icon_time");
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
        // With color 2 the prefix becomes data_num_2_; Resume must pass the same id, 214 and
        // prefix.
        String groupJS = groupJS("_dur", 214, "data_num_" + this.getColor() + "_", this.getLocation(), this.getSize(), this.getStyle(), this.index);
        String imgName = "icon_time_" + this.getColor();
        // Shares the "_dur" id and index with the group above.
        groupJS += imgJS("_dur", imgName + ".bin", this.imgPoint, this.index);
        return groupJS;
    }

    @Override
    public String Resume() {
        return groupResumeJs("_dur", 214, "data_num_" + this.getColor() + "_", this.getLocation(), this.getSize(), this.getStyle(), index);
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
        // Overwrites any earlier size with 100 by 26.
        this.setSize(new Size(100, 26));
        // Copied coordinates, so later changes to the caller's Point do not shift the location.
        this.setLocation(new Point(imgPoint.x, imgPoint.y));
    }
}
