/*
 * Builds the script for a distance readout: a digit group with a color-carrying image prefix,
 * followed by a distance icon. start emits groupJS output for id "_dis" with the value 142 + 4,
 * then imgJS output for the icon at imgPoint; Resume re-emits only the group. The image list adds
 * one entry the step-style readouts lack, data_num_2e_g. setImgPoint supplies the icon point and
 * also sets a 100 by 26 size and the group location, so call it before start or Resume.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsDistance extends QjsWidget {
    /**
     * Icon position; null until setImgPoint is called.
     */
    private Point imgPoint;

    public QjsDistance(String label) {
        super(label);
    }

    public QjsDistance(String label, int color) {
        super(label);
        this.setColor(color);
    }

    @Override
    public List<String> getImageNames() {
        // Returned fresh on each call; start uses icon_distance_<color>.bin, so that colored file
        // must exist.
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
        list.add("data_num_2e_g");
        list.add("icon_distance");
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
        // Java folds 142 + 4 into the constant 146 at compile time; Resume passes the same sum,
        // and the two must change together.
        String groupJS = groupJS("_dis", 142 + 4, "data_num_" + this.getColor() + "_", this.getLocation(), this.getSize(), this.getStyle(), this.index);
        String imgName = "icon_distance_" + this.getColor();
        // Uses the same "_dis" id and index as the group so both pieces belong to one widget.
        groupJS += imgJS("_dis", imgName + ".bin", this.imgPoint, this.index);
        return groupJS;
    }

    @Override
    public String Resume() {
        return groupResumeJs("_dis", 142 + 4, "data_num_" + this.getColor() + "_", this.getLocation(), this.getSize(), this.getStyle(), index);
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
        // Fixed 100 by 26 box, replacing any size set before.
        this.setSize(new Size(100, 26));
        // A copy of the coordinates: mutating the caller's Point later moves imgPoint but leaves
        // the location where it was.
        this.setLocation(new Point(imgPoint.x, imgPoint.y));
    }
}
