/*
 * Builds the script text for a digital clock widget made of hour, colon, minute, date and weekday
 * parts. Each time start or Resume runs, fitPositionAndSize first recomputes a position and size
 * for every part. The values come from a fixed table keyed by screen width, watch-face style and
 * the widget's own style. The results are passed with image name prefixes built from the colour to
 * the inherited groupJS, optionJS and imgJS helpers, or to their resume variants. The generated
 * pieces are concatenated in a fixed order. Watch-face style 4 emits only the date and weekday
 * parts.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsTime extends QjsWidget {

    /**
     * Top-left corners of each part, replaced with fresh Point objects on every fitPositionAndSize
     * call.
     */
    private Point hourPoint;
    private Point minutePoint;
    private Point colonPoint;
    private Point datePoint;
    private Point weekPoint;

    /**
     * Box sizes for the digit groups and colon; the weekday part is placed by point only and has
     * no size here.
     */
    private Size hourSize;
    private Size minuteSize;
    private Size colonSize;
    private Size dateSize;

    /**
     * Only width is read by the layout code, where it selects the 480, 466 or default table;
     * height is stored but not consulted in this class.
     */
    private int height;
    private int width;

    /**
     * Leaves width at 0, so layout always falls through to the default table.
     */
    public QjsTime(String node) {
        super(node);

    }

    public QjsTime(String node, int color, int width, int height) {
        super(node);
        setColor(color);
        this.width = width;
        this.height = height;
    }

    @Override
    public List<String> getImageNames() {
        List<String> images = new ArrayList<String>();
        images.add("time_s_30_g");
        images.add("time_s_31_g");
        images.add("time_s_32_g");
        images.add("time_s_33_g");
        images.add("time_s_34_g");
        images.add("time_s_35_g");
        images.add("time_s_36_g");
        images.add("time_s_37_g");
        images.add("time_s_38_g");
        images.add("time_s_39_g");
        images.add("time_s_25");

        images.add("time_b_30_g");
        images.add("time_b_31_g");
        images.add("time_b_32_g");
        images.add("time_b_33_g");
        images.add("time_b_34_g");
        images.add("time_b_35_g");
        images.add("time_b_36_g");
        images.add("time_b_37_g");
        images.add("time_b_38_g");
        images.add("time_b_39_g");
        images.add("time_b_25");

        images.add("week_00_g");
        images.add("week_01_g");
        images.add("week_02_g");
        images.add("week_03_g");
        images.add("week_04_g");
        images.add("week_05_g");
        images.add("week_06_g");

        images.add("date_num_30_g");
        images.add("date_num_31_g");
        images.add("date_num_32_g");
        images.add("date_num_33_g");
        images.add("date_num_34_g");
        images.add("date_num_35_g");
        images.add("date_num_36_g");
        images.add("date_num_37_g");
        images.add("date_num_38_g");
        images.add("date_num_39_g");

        return images;
    }

    /**
     * Style 0 gives the small family and any other style the big one; for example, colour 3 with
     * style 1 yields "time_b_3_".
     */
    public String getTimeImagePrefix() {
        String arith = "time_s_";
        if (getStyle() != 0) {
            arith = "time_b_";
        }
        String rgb = String.valueOf(getColor());
        return arith + rgb + "_";
    }

    /**
     * With colour 3 this yields "date_num_3_", and the same prefix is used for every layout.
     */
    public String getDateImagePrefix() {
        String rgb = String.valueOf(getColor());
        return "date_num_" + rgb + "_";
    }

    /**
     * With colour 3 this yields "week_3_".
     */
    public String getWeekImagePrefix() {
        String rgb = String.valueOf(getColor());
        return "week_" + rgb + "_";
    }

    /**
     * Unlike the prefixes, this is a complete file name; for example, style 0 with colour 3 gives
     * "time_s_25_3.bin".
     */
    public String getColonPath() {
        String path = "time_s_25";
        if (getStyle() != 0) {
            path = "time_b_25";
        }
        String rgb = String.valueOf(getColor());
        return path + "_" + rgb + ".bin";
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> list = new ArrayList<QjsDependence>();
        list.add(new QjsDependence("label", "label.js"));
        list.add(new QjsDependence("idximg", "idximg.js"));
        list.add(new QjsDependence("img", "img.js"));
        return list;
    }

    @Override
    public String start() {
        // Must run before any part is emitted, because the helpers below read the point and size
        // fields it rebuilds.
        fitPositionAndSize();
        StringBuilder str = new StringBuilder();

        // In watch-face style 4 the layout table sets only the date and weekday positions, so only
        // those two parts are generated.
        if (getWatchfaceStyle() == 4) {
            String date = groupJS("_date", 17, getDateImagePrefix(),
                    datePoint, dateSize, getStyle(), index);
            String week = optionJS("_week", 52, getWeekImagePrefix(),
                    weekPoint, index);

            str.append(date);
            str.append(week);

        }else{
            // Parts are appended as hour, colon, minute, date and weekday; hour and minute share
            // the same time prefix and differ only in label and numeric id.
            String time1 = groupJS("_hour", 12, getTimeImagePrefix(),
                    hourPoint, hourSize, getStyle(), index);
            String colon = imgJS("_colon", getColonPath(), colonPoint, index);
            String time2 = groupJS("_minute", 13, getTimeImagePrefix(),
                    minutePoint, minuteSize, getStyle(), index);
            String date = groupJS("_date", 17, getDateImagePrefix(),
                    datePoint, dateSize, getStyle(), index);
            String week = optionJS("_week", 52, getWeekImagePrefix(),
                    weekPoint, index);

            str.append(time1);
            str.append(colon);
            str.append(time2);
            str.append(date);
            str.append(week);
        }

        return str.toString();
    }

    /**
     * Chooses coordinates by screen width first (480, 466, anything else), then by watch-face
     * style 0 to 3 with a catch-all, then by the widget style, where 0 is the small layout and
     * anything else the big one.
     */
    private void fitPositionAndSize() {
        int style = getWatchfaceStyle();
        int timestyle = getStyle();

        // New points start at (0,0), so any part a branch does not set stays at the origin instead
        // of keeping an old position.
        hourPoint = new Point();
        minutePoint = new Point();
        colonPoint = new Point();
        datePoint = new Point();
        weekPoint = new Point();

        //480屏幕
        if (width == 480) {
            if (style == 0) {
                if (timestyle == 0) {
                    // Small layout pieces sit edge to edge: hour x 128 plus width 96 gives colon x
                    // 224, and 224 plus colon width 32 gives minute x 256.
                    hourPoint.set(128,70);
                    hourSize = new Size(96,94);
                    colonPoint.set(224, 70);
                    colonSize = new Size(32,94);
                    minutePoint.set(256, 70);
                    minuteSize = new Size(96,94);
                    // Date sits 112 below the digits (70 + 112 = 182) and the weekday 73 to its
                    // right (168 + 73 = 241).
                    datePoint.set(168, 182);
                    dateSize = new Size(56,40);
                    weekPoint.set(241,182);
                }else{
                    // Big layout uses the same adjacency with wider pieces: 96 + 124 = 220 for the
                    // colon and 220 + 40 = 260 for the minutes.
                    hourPoint.set(96,69);
                    hourSize = new Size(124,96);
                    colonPoint.set(220,69);
                    colonSize = new Size(40,96);
                    minutePoint.set(260,69);
                    minuteSize = new Size(124,96);
                    datePoint.set(168,183);
                    dateSize = new Size(56,40);
                    weekPoint.set(241,183);
                }
            }else if(style == 1){
                if (timestyle == 0) {
                    // Styles 1 and 2 keep the same digit row and shift it horizontally: right side
                    // here (237, 333, 365), left side in style 2 (17, 113, 145).
                    hourPoint.set(237,159);
                    hourSize = new Size(96,94);
                    colonPoint.set(333,159);
                    colonSize = new Size(32,94);
                    minutePoint.set(365,159);
                    minuteSize = new Size(96,94);
                    datePoint.set(277,271);
                    dateSize = new Size(56,40);
                    weekPoint.set(350,265);
                }else{
                    hourPoint.set(166,151);
                    hourSize = new Size(124,96);
                    colonPoint.set(290,151);
                    colonSize = new Size(40, 96);
                    minutePoint.set(330,151);
                    minuteSize = new Size(124,96);
                    datePoint.set(238,265);
                    dateSize = new Size(56,40);
                    weekPoint.set(311,265);
                }
            }else if(style == 2){
                if (timestyle == 0) {
                    hourPoint.set(17,159);
                    hourSize = new Size(96,94);
                    colonPoint.set(113,159);
                    colonSize = new Size(32,94);
                    minutePoint.set(145,159);
                    minuteSize = new Size(96,94);
                    datePoint.set(57,271);
                    dateSize = new Size(56,40);
                    weekPoint.set(130,265);
                }else{
                    hourPoint.set(8,151);
                    hourSize = new Size(124,96);
                    colonPoint.set(132,151);
                    colonSize = new Size(40, 96);
                    minutePoint.set(172,151);
                    minuteSize = new Size(124,96);
                    datePoint.set(80, 265);
                    dateSize = new Size(56,40);
                    weekPoint.set(153,265);
                }
            }else if(style == 3){
                if (timestyle == 0) {
                    hourPoint.set(128,259);
                    hourSize = new Size(96,94);
                    colonPoint.set(224, 259);
                    colonSize = new Size(32,94);
                    minutePoint.set(256, 259);
                    minuteSize = new Size(96,94);
                    datePoint.set(161, 371);
                    dateSize = new Size(56,40);
                    weekPoint.set(241, 371);
                }else{
                    hourPoint.set(96, 257);
                    hourSize = new Size(124, 96);
                    colonPoint.set(220, 257);
                    colonSize = new Size(40, 96);
                    minutePoint.set(260, 257);
                    minuteSize = new Size(124, 96);
                    datePoint.set(168, 371);
                    dateSize = new Size(56,40);
                    weekPoint.set(241, 371);
                }
            }else{
                // The catch-all for other watch-face styles, including 4, sets only date and
                // weekday; the hour, minute and colon sizes are not reassigned here.
                datePoint.set(168, 400);
                dateSize = new Size(56,40);
                weekPoint.set(241, 400);
            }
            //466屏幕
        }else if(width == 466){
            if (style == 0) {
                if (timestyle == 0) {
                    hourPoint.set(121,70);
                    hourSize = new Size(96,94);
                    colonPoint.set(217, 70);
                    colonSize = new Size(32,94);
                    minutePoint.set(249, 70);
                    minuteSize = new Size(96,94);
                    datePoint.set(161, 182);
                    dateSize = new Size(56,40);
                    weekPoint.set(234,182);
                }else{
                    hourPoint.set(90,69);
                    hourSize = new Size(124,96);
                    colonPoint.set(214,69);
                    colonSize = new Size(40,96);
                    minutePoint.set(254, 69);
                    minuteSize = new Size(124,96);
                    datePoint.set(161,183);
                    dateSize = new Size(56,40);
                    weekPoint.set(234,183);
                }
            }else if(style == 1){
                if (timestyle == 0) {
                    hourPoint.set(230,152);
                    hourSize = new Size(96,94);
                    colonPoint.set(326,152);
                    colonSize = new Size(32,94);
                    minutePoint.set(358,152);
                    minuteSize = new Size(96,94);
                    datePoint.set(270,264);
                    dateSize = new Size(56,40);
                    weekPoint.set(343,264);
                }else{
                    // These big-style values for style 1 match the 480 table exactly, and the
                    // style 2 big entries below also match.
                    hourPoint.set(166,151);
                    hourSize = new Size(124,96);
                    colonPoint.set(290,151);
                    colonSize = new Size(40, 96);
                    minutePoint.set(330,151);
                    minuteSize = new Size(124,96);
                    datePoint.set(238,265);
                    dateSize = new Size(56,40);
                    weekPoint.set(311,265);
                }
            }else if(style == 2){
                if (timestyle == 0) {
                    hourPoint.set(17,152);
                    hourSize = new Size(96,94);
                    colonPoint.set(113,152);
                    colonSize = new Size(32,94);
                    minutePoint.set(145,152);
                    minuteSize = new Size(96,94);
                    datePoint.set(57,264);
                    dateSize = new Size(56,40);
                    weekPoint.set(130,264);
                }else{
                    hourPoint.set(8,151);
                    hourSize = new Size(124,96);
                    colonPoint.set(132,151);
                    colonSize = new Size(40, 96);
                    minutePoint.set(172,151);
                    minuteSize = new Size(124,96);
                    datePoint.set(80, 265);
                    dateSize = new Size(56,40);
                    weekPoint.set(153,265);
                }
            }else if(style == 3){
                if (timestyle == 0) {
                    // Style 3 moves the row lower; in the 466 table the small digits sit at y 269
                    // and the date 112 lower at 381.
                    hourPoint.set(121,269);
                    hourSize = new Size(96,94);
                    colonPoint.set(217, 269);
                    colonSize = new Size(32,94);
                    minutePoint.set(249, 269);
                    minuteSize = new Size(96,94);
                    datePoint.set(161, 381);
                    dateSize = new Size(56,40);
                    weekPoint.set(234, 381);
                }else{
                    hourPoint.set(89, 257);
                    hourSize = new Size(124, 96);
                    colonPoint.set(213, 257);
                    colonSize = new Size(40, 96);
                    minutePoint.set(253, 257);
                    minuteSize = new Size(124, 96);
                    datePoint.set(161, 371);
                    dateSize = new Size(56,40);
                    weekPoint.set(234, 371);
                }
            }else{
                datePoint.set(161, 400);
                dateSize = new Size(56,40);
                weekPoint.set(234, 400);
            }
            //其他屏幕 默认
        }else{
            // Default table for any width other than 480 or 466, including 0 from the one-argument
            // constructor; the digit row keeps the same adjacency, for example 93 + 96 = 189 and
            // 189 + 32 = 221.
            if (style == 0) {
                if (timestyle == 0) {
                    hourPoint.set(93, 62);
                    hourSize = new Size(96,94);
                    colonPoint.set(189, 62);
                    colonSize = new Size(32,94);
                    minutePoint.set(221, 62);
                    minuteSize = new Size(96,94);
                    datePoint.set(133, 174);
                    dateSize = new Size(56,40);
                    // Here the weekday sits 6 above the date (174 versus 168), unlike the 480 and
                    // 466 tables, where they share a y.
                    weekPoint.set(206,168);
                }else{
                    hourPoint.set(61, 64);
                    hourSize = new Size(124, 96);
                    colonPoint.set(185, 64);
                    colonSize = new Size(40, 96);
                    minutePoint.set(225, 64);
                    minuteSize = new Size(124,96);
                    datePoint.set(133, 178);
                    dateSize = new Size(56,40);
                    weekPoint.set(206,172);
                }
            }else if(style == 1){
                if (timestyle == 0) {
                    hourPoint.set(93, 170);
                    hourSize = new Size(96,94);
                    colonPoint.set(189, 170);
                    colonSize = new Size(32,94);
                    minutePoint.set(221, 170);
                    minuteSize = new Size(96,94);
                    datePoint.set(133, 282);
                    dateSize = new Size(56,40);
                    weekPoint.set(206,276);
                }else{
                    hourPoint.set(61, 172);
                    hourSize = new Size(124, 96);
                    colonPoint.set(185, 172);
                    colonSize = new Size(40, 96);
                    minutePoint.set(225, 172);
                    minuteSize = new Size(124,96);
                    datePoint.set(133, 286);
                    dateSize = new Size(56,40);
                    weekPoint.set(206,280);
                }
            }else if(style == 2){
                if (timestyle == 0) {
                    hourPoint.set(42, 170);
                    hourSize = new Size(96,94);
                    colonPoint.set(138, 170);
                    colonSize = new Size(32,94);
                    minutePoint.set(170, 170);
                    minuteSize = new Size(96,94);
                    datePoint.set(82, 282);
                    dateSize = new Size(56,40);
                    weekPoint.set(155,276);
                }else{
                    hourPoint.set(10, 172);
                    hourSize = new Size(124, 96);
                    colonPoint.set(134, 172);
                    colonSize = new Size(40, 96);
                    minutePoint.set(174, 172);
                    minuteSize = new Size(124, 96);
                    datePoint.set(82, 286);
                    dateSize = new Size(56,40);
                    weekPoint.set(155, 280);
                }
            }else if(style == 3){
                if (timestyle == 0) {
                    hourPoint.set(93, 298);
                    hourSize = new Size(96,94);
                    colonPoint.set(189, 298);
                    colonSize = new Size(32,94);
                    minutePoint.set(221, 298);
                    minuteSize = new Size(96,94);
                    datePoint.set(133, 410);
                    dateSize = new Size(56,40);
                    weekPoint.set(206, 404);
                }else{
                    hourPoint.set(61, 300);
                    hourSize = new Size(124, 96);
                    colonPoint.set(185, 300);
                    colonSize = new Size(40, 96);
                    minutePoint.set(225, 300);
                    minuteSize = new Size(124, 96);
                    datePoint.set(133, 414);
                    dateSize = new Size(56,40);
                    weekPoint.set(206, 408);
                }
            }else{
                // Catch-all places the date at y 435 and the weekday at 429.
                datePoint.set(133, 435);
                dateSize = new Size(56,40);
                weekPoint.set(206, 429);
            }
        }
    }

    @Override
    public String Resume() {
        // Recomputes layout exactly as start does, then emits only the resume variants. No colon
        // is emitted here; the hour, minute, date and weekday order is kept.
        fitPositionAndSize();
        StringBuilder str = new StringBuilder();
        if (getWatchfaceStyle() == 4) {
            String date = groupResumeJs("_date", 17, getDateImagePrefix(),
                    datePoint, dateSize, getStyle(), index);
            String week = optionResumeJs("_week", 52, getWeekImagePrefix(),
                    weekPoint, index);

            str.append(date);
            str.append(week);
        } else {
            String time1 = groupResumeJs("_hour", 12, getTimeImagePrefix(),
                    hourPoint, hourSize, getStyle(), index);
            String time2 = groupResumeJs("_minute", 13, getTimeImagePrefix(),
                    minutePoint, minuteSize, getStyle(), index);
            String date = groupResumeJs("_date", 17, getDateImagePrefix(),
                    datePoint, dateSize, getStyle(), index);
            String week = optionResumeJs("_week", 52, getWeekImagePrefix(),
                    weekPoint, index);

            str.append(time1);
            str.append(time2);
            str.append(date);
            str.append(week);
        }

        return str.toString();
    }

}
