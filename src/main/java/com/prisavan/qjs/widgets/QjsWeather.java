/*
 * Builds the script text for a weather widget made of a number group and an icon image, both named
 * from the widget colour. setImgPoint places the icon and also sets the number group's location to
 * the same point, with a fixed 86x26 size. start emits both the number group and the icon. Resume
 * emits only the number group.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsWeather extends QjsWidget {

    /**
     * Icon position; also copied into the inherited location by setImgPoint.
     */
    private Point imgPoint;

    public QjsWeather(String node) {
        super(node);
    }

    public QjsWeather(String node, int color) {
        super(node);
        setColor(color);
    }

    @Override
    public List<String> getImageNames() {
        List<String> images = new ArrayList<String>();
        images.add("data_num_2d_g");
        images.add("data_num_30_g");
        images.add("data_num_31_g");
        images.add("data_num_32_g");
        images.add("data_num_33_g");
        images.add("data_num_34_g");
        images.add("data_num_35_g");
        images.add("data_num_36_g");
        images.add("data_num_37_g");
        images.add("data_num_38_g");
        images.add("data_num_39_g");
        images.add("data_num_2103_g");
        images.add("data_num_2109_g");
        images.add("icon_weather");

        return images;
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> list = new ArrayList<QjsDependence>();
        list.add(new QjsDependence("label", "label.js"));
        list.add(new QjsDependence("img", "img.js"));
        return list;
    }

    @Override
    public String start() {
        // The number group uses the inherited location and size, so setImgPoint must have been
        // called first to give them the icon's point and the 86x26 box.
        String data = groupJS("_weater", 4, "data_num_" + getColor() + "_",
                getLocation(), getSize(), getStyle(), index);
        // For colour 2 this gives "icon_weather_2", which becomes "icon_weather_2.bin" below.
        String path = "icon_weather_" + getColor();
        String img = imgJS("_weater", path + ".bin", imgPoint, index);
        return data + img;
    }

    @Override
    public String Resume() {
        return groupResumeJs("_weater", 4, "data_num_" + getColor() + "_",
                getLocation(), getSize(), getStyle(), index);
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
        // Location gets a new Point copy, so later changes to the caller's point do not move the
        // number group.
        setSize(new Size(86, 26));
        setLocation(new Point(imgPoint.x, imgPoint.y));
    }
}
