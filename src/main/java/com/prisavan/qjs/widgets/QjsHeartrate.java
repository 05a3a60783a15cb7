package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Heart rate readout: a digit group and a heart icon, both placed from the point given to
 * setImgPoint.
 */
public class QjsHeartrate extends QjsWidget {
    private Point imgPoint;

    public QjsHeartrate(String label) {
        super(label);
    }

    public QjsHeartrate(String label, int color) {
        super(label);
        this.setColor(color);
    }

    @Override
    public List<String> getImageNames() {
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
        list.add("icon_heart");
        return list;
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> list = new ArrayList<>();
        list.add(new QjsDependence("label", "label.js"));
        list.add(new QjsDependence("img", "img.js"));
        return list;
    }

    /**
     * Color 255 gives prefix data_num_255_ and icon icon_heart_255.bin; 2 must match Resume.
     */
    @Override
    public String start() {
        String groupJS = groupJS("_hr", 2, "data_num_" + this.getColor() + "_", this.getLocation(), this.getSize(), this.getStyle(), this.index);
        String imgName = "icon_heart_" + this.getColor();
        groupJS += imgJS("_hr", imgName + ".bin", this.imgPoint, this.index);
        return groupJS;
    }

    /**
     * Must repeat the id, 2 and prefix used by start.
     */
    @Override
    public String Resume() {
        return groupResumeJs("_hr", 2, "data_num_" + this.getColor() + "_", this.getLocation(), this.getSize(), this.getStyle(), index);
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    /**
     * Narrowest readout here at 60 by 26; location is a copy of the point, and a null point
     * throws.
     */
    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
        this.setSize(new Size(60, 26));
        this.setLocation(new Point(imgPoint.x, imgPoint.y));
    }
}
