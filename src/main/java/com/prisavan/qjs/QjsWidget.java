/*
 * Holds the shared state of a watch-face widget (name, colour, size, location, styles) and
 * provides static helpers that build JavaScript source text for a script-driven UI runtime. Most
 * helpers append idx to the key, so each generated variable name, such as this.group<key><idx>, is
 * unique per widget. groupResumeJs and optionResumeJs re-emit only the value-reading part of
 * groupJS and optionJS, so they need the object those created with the same key and idx. The base
 * lifecycle methods emit nothing: they return empty strings or null.
 */
package com.prisavan.qjs;

import android.graphics.Point;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must supply getDependences; every other QjsCycle method has a default here.
 */
public abstract class QjsWidget implements QjsCycle {

    private String name;
    private int color;
    private Size size;
    private Point location;
    private int style;
    private int watchfaceStyle;
    private Point imgPoint;
    public int index;

    public static final int NONE = -1;

    /**
     * Database indices passed as db_idx into the generated lv.app_db_get_val_* calls and bind(...)
     * subscriptions, so each widget reads and follows one data item.
     */
    public static final int STEPS_NUM = 0;
    public static final int CALORIE_NUM =1;
    public static final int HEARTRATE_NUM =2;
    public static final int TEMPERATURE_NUM =4;
    public static final int DATE_NUM =17;
    public static final int WEATHER_NUM =21;
    public static final int WEEK_DATA = 52;
    public static final int BATTERY_NUM = 9;
    public static final int DISTANCE_NUM = 146;
    public static final int ACTIVITY_TIME = 214;
    public static final int HOUR_NUM = 12;
    public static final int MINUTE_NUM = 13;
    public static final int SECOND_NUM = 14;
    /**
     * pointerJS compares db_idx against HOUR_POINTER and MINUTE_POINTER to pick a fixed position
     * and pivot; every other index gets the third layout.
     */
    public static final int HOUR_POINTER = 150;
    public static final int MINUTE_POINTER = 153;
    public static final int SECOND_POINTER = 154;
    /**
     * Read as an enum in the generated weather text, where value 1 picks the ℉ suffix and anything
     * else picks ℃.
     */
    public static final int TEMPERATURE_TYPE_NUM = 73;
    /**
     * The colour defaults to 16777215 when none is given.
     */
    public QjsWidget(String name) {
        this.name = name;
        this.color = 16777215;
    }
    public QjsWidget(String name, int color) {
        this.name = name;
        this.color = color;
    }

    /**
     * Returns a new empty list on each call, so the base widget reports no image files.
     */
    public List<String> getImageNames() {
        return new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public Point getLocation() {
        return location;
    }

    public void setLocation(Point location) {
        this.location = location;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getWatchfaceStyle() {
        return watchfaceStyle;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Point getImgPoint() {
        return imgPoint;
    }

    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
    }

    public void setWatchfaceStyle(int watchfaceStyle) {
        this.watchfaceStyle = watchfaceStyle;
    }

    /**
     * Emits script that creates a font-image label, places it, sets its text from db_idx and
     * rebinds it to db_idx so later changes redraw it. Example: key "_hour", idx 2 gives key
     * "_hour2", label this.group_hour2, path this.gpath_hour2 and text variable this.gtext_hour2.
     */
    public static String groupJS(String key,int db_idx, String gpath, Point pos, Size size, int align, int idx) {
        StringBuilder sb = new StringBuilder();
        // idx goes at the end of the key, so the later contains() checks on "_minute", "_battery"
        // and the others still match.
        key = key + idx;
        String groupKey = "this.group" + key;
        String gpathKey = "this.gpath" + key;
        String gpathStr = "this.path() + \""+gpath+"\"";;
        sb.append("\n");
        sb.append("\t\t" + gpathKey +" = "+ gpathStr +";\n");
        sb.append("\t\t" + groupKey + " = new label(this.root());\n");
        sb.append("\t\t" + groupKey +".set_long_mode(1);\n");
        // Minute and week keys are tested first, so a key matching both this and the hour/date
        // test takes this branch. Both named groups sit exactly at pos; only the emitted alignment
        // differs (0 here, 2 for hour/date).
        if (key.contains("_minute") || key.contains("_week")) {
            sb.append("\t\t" + groupKey +".set_pos("+ pos.x + ","+pos.y+");\n");
            align = 0;
        } else if (key.contains("_hour") || key.contains("_date")) {
            sb.append("\t\t" + groupKey+".set_pos("+ (pos.x) + ","+pos.y+");\n");
            align = 2;
        } else {
            // the incoming align selects the position; the emitted label alignment may differ from it
            switch (align) {
                case 0:
                    sb.append("\t\t" + groupKey+".set_pos("+ (pos.x-size.getWidth()/2+20) + ","+(pos.y-size.getHeight())+");\n");
                    align = 1;
                    break;
                case 1:
                    sb.append("\t\t" + groupKey +".set_pos("+ (pos.x-size.getWidth()/2+20) + ","+(pos.y+40)+");\n");
                    break;
                case 2:
                    sb.append("\t\t" + groupKey +".set_pos("+ (pos.x-size.getWidth()) + ","+(pos.y+7)+");\n");
                    break;
                case 3:
                    sb.append("\t\t" + groupKey +".set_pos("+ (pos.x+40) + ","+(pos.y+7)+");\n");
                    align = 0;
                    break;
                default:
                    align = 2;
            }
        }
        // Size and alignment are emitted for every branch, after align may have been replaced
        // above.
        sb.append("\t\t" + groupKey +".set_size("+size.getWidth()+","+size.getHeight()+");\n");
        sb.append("\t\t" + groupKey +".set_align("+align+");\n");
        // The font image reads the gpath variable assigned at the top, so that assignment has to
        // stay ahead of this line.
        sb.append("\t\t" + groupKey +".set_font_image(0, 0, "+ gpathKey +", 0);\n");

        String textKey = "this.gtext" + key;
        // The text is read once at creation, and the bind callback below refreshes the same
        // variable.
        sb.append(String.format("\t\t%s = lv.app_db_get_val_text(%d);\n", textKey, db_idx));
        // The suffix is chosen by key substring: "_battery" appends "%", "_weater" appends a unit
        // suffix chosen at run time, and any other key sets the bare text.
        if (key.contains("_battery")) {
            sb.append(String.format("\t\t%s.set_text(%s + %s);\n", groupKey, textKey, "\"%\""));
        } else if (key.contains("_weater")) {
            // The unit variable is named from idx alone, not from the key.
            sb.append(String.format("\t\tthis.temp_unit%d = lv.app_db_get_val_enum(%d);\n", idx, TEMPERATURE_TYPE_NUM));
            sb.append(String.format("\t\tif(this.temp_unit%d == 1) {\n\t\t\t%s.set_text(%s + %s);\n\t\t}\n", idx, groupKey, textKey, "\"℉\""));
            sb.append(String.format("\t\telse {\n\t\t\t%s.set_text(%s + %s);\n\t\t}\n\n", groupKey, textKey, "\"℃\""));
        } else {
            sb.append(String.format("\t\t%s.set_text(%s);\n", groupKey, textKey));
        }

        // The callback repeats the read and suffix logic from creation, so text after an update
        // looks the same as the initial text.
        sb.append(String.format("\t\t%s.bind(%d, function(idx, val)", groupKey, db_idx));
        sb.append(" {\n");

        sb.append(String.format("\t\t\t%s = lv.app_db_get_val_text(%d);\n", textKey, db_idx));
        if (key.contains("_battery")) {
            sb.append(String.format("\t\t\tthis.set_text(%s + %s);\n", textKey, "\"%\""));
        } else if (key.contains("_weater")) {
            sb.append(String.format("\t\t\tthis.temp_unit%d = lv.app_db_get_val_enum(%d);\n", idx, TEMPERATURE_TYPE_NUM));
            sb.append(String.format("\t\t\tif(this.temp_unit%d == 1) {\n\t\t\t\tthis.set_text(%s + %s);\n\t\t\t}\n", idx, textKey, "\"℉\""));
            sb.append(String.format("\t\t\telse {\n\t\t\t\tthis.set_text(%s + %s);\n\t\t\t}\n", textKey, "\"℃\""));
        } else {
            sb.append(String.format("\t\t\tthis.set_text(%s);\n", textKey));
        }
        sb.append("\t\t});\n");

        return sb.toString();
    }

    /**
     * Emits a static image at the absolute pos, with no data binding.
     */
    public static String imgJS(String key, String src, Point pos, int idx) {
        key = key + idx;
        String imgKey = "this.img" + key;
        String srcStr = "this.path() + \""+src+"\"";;
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("\t\t" + imgKey +" = new img(this.root());\n");
        sb.append("\t\t" + imgKey +".set_src("+ srcStr +");\n");
        sb.append("\t\t" + imgKey +".set_pos("+ pos.x + ","+pos.y+");");
        sb.append("\n");
        return sb.toString();
    }

    /**
     * The gif object's variable uses idx only, while its two source variables use key plus idx.
     * Both sources are assigned before anim_open references them.
     */
    public static String gifJS(String key, String gif, String gff, Point pos, int idx) {
        key = key + idx;
        String gifKey = "this.gif" + idx;
        String gifSrcKey = "this.gif" + key + "_src";
        String gffSrcKey = "this.gif" + key + "ff_src";

        String srcStr = "this.path() + \""+gif+"\"";;
        String gffStr = "this.path() + \""+gff+"\"";;

        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("\t\t\t" + gifSrcKey + " = " + srcStr + ";\n");
        sb.append("\t\t" + gffSrcKey + " =  " + gffStr + ";\n");
        sb.append("\t\t" + gifKey +" = new gif(this.root());\n");
        sb.append("\t\t" + gifKey + ".anim_open(" + gifSrcKey + ", " + gffSrcKey + ", 0, 0, 0, 100);");
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Emits an indexed image whose frame files share the prefix src. The current enum value of
     * db_idx selects the frame, and the bind callback reselects it on each update.
     */
    public static String optionJS(String key, int db_idx, String src, Point pos, int idx) {
        key = key + idx;
        String optionKey = "this.option" + key;
        String pathKey = "this.pe" + key;
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("\t\t" + optionKey +" = new idximg(this.root());\n");
        sb.append("\t\t" + optionKey +".set_pos("+ pos.x + ","+pos.y+");\n");
        sb.append("\t\t" + optionKey +".prefix(this.path() + \"" +src+"\");\n");
        sb.append(String.format("\t\t%s = lv.app_db_get_val_enum(%d);\n", pathKey, db_idx));
        sb.append(String.format("\t\t%s.select(%s);\n", optionKey, pathKey));
        sb.append(String.format("\t\t%s.bind(%d, function(idx, val)", optionKey, db_idx));
        sb.append(" {\n");
        sb.append(String.format("\t\t\t%s = lv.app_db_get_val_enum(%d);\n", pathKey, db_idx));
        sb.append(String.format("\t\t\tthis.select(%s);\n", pathKey));
        sb.append("\t\t});\n");
        return sb.toString();
    }

    /**
     * Re-reads db_idx and resets the text of the label made by groupJS under the same key and idx,
     * with the same battery and weather suffix rules.
     */
    public static String groupResumeJs(String key, int db_idx, String gpath, Point pos, Size size, int align, int idx) {
        StringBuilder sb = new StringBuilder();
        key = key + idx;
        String groupKey = "this.group" + key;
        sb.append("\n");
        String textKey = "this.gtext" + key;
        sb.append(String.format("\t\t%s = lv.app_db_get_val_text(%d);\n", textKey, db_idx));
        if (key.contains("_battery")) {
            sb.append(String.format("\t\t%s.set_text(%s + %s);\n", groupKey, textKey, "\"%\""));
        } else if (key.contains("_weater")) {
            sb.append(String.format("\t\tthis.temp_unit%d = lv.app_db_get_val_enum(%d);\n", idx, TEMPERATURE_TYPE_NUM));
            sb.append(String.format("\t\tif(this.temp_unit%d == 1) {\n\t\t\t%s.set_text(%s + %s);\n\t\t}\n", idx, groupKey, textKey, "\"℉\""));
            sb.append(String.format("\t\telse {\n\t\t\t%s.set_text(%s + %s);\n\t\t}\n\n", groupKey, textKey, "\"℃\""));
        } else {
            sb.append(String.format("\t\t%s.set_text(%s);\n", groupKey, textKey));
        }
        return sb.toString();
    }

    /**
     * Re-selects the frame of the idximg made by optionJS with the same key and idx.
     */
    public static String optionResumeJs(String key, int db_idx, String src, Point pos, int idx) {
        key = key + idx;
        String optionKey = "this.option" + key;
        String pathKey = "this.pe" + key;
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(String.format("\t\t%s = lv.app_db_get_val_enum(%d);\n", pathKey, db_idx));
        sb.append(String.format("\t\t%s.select(%s);\n", optionKey, pathKey));
        return sb.toString();
    }

    /**
     * Reapplies the pointer value with the same scaling as pointerJS: a read value of 5000 gives
     * 5000*3600/10000 = 1800, half of the 0 to 3600 range.
     */
    public static String pointerResumeJs(String key, int db_idx, String src,int idx) {
        key = key + idx;
        String pointerKey = "this.pointer" + key;
        String ppKey = "this.pp" + key;
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(String.format("\t\t%s = lv.app_db_get_val_percent(%d);\n", ppKey, db_idx));
        sb.append(String.format("\t\t%s.set_value(%s*3600/10000);\n", pointerKey, ppKey));
        return sb.toString();
    }

    /**
     * Builds a rotating pointer with fixed coordinates per hand. Unlike the other helpers, it does
     * not append an index to key.
     */
    public static String pointerJS(String key, int db_idx, String src) {
        Point pos = new Point();
        Point pivot = new Point();
        if (db_idx == HOUR_POINTER) {
            pos.set(226, 119);
            pivot.set(7, 114);
        } else if (db_idx == MINUTE_POINTER) {
            pos.set(226, 39);
            pivot.set(7, 194);
        } else {
            pos.set(230, 11);
            pivot.set(3, 222);
        }
        String pointerKey = "this.pointer" + key;
        String srcStr = "this.path() + \""+src+"\"";;
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("\t\t" + pointerKey +" = new pointer(this.root());\n");
        sb.append("\t\t" + pointerKey +".set_src("+ srcStr +");\n");
        // The 0 to 3600 range matches the *3600/10000 scaling below, so a read value of 10000
        // reaches the range end.
        sb.append("\t\t" + pointerKey +".set_range(0, 3600);\n");
        sb.append("\t\t" + pointerKey +".set_pos("+ pos.x + ","+pos.y+");\n");
        sb.append("\t\t" + pointerKey +".set_pivot("+ pivot.x + ","+pivot.y+");\n");

        String ppKey = "this.pp" + key;

        sb.append(String.format("\t\t%s = lv.app_db_get_val_percent(%d);\n", ppKey, db_idx));
        sb.append(String.format("\t\t%s.set_value(%s*3600/10000);\n", pointerKey, ppKey));
        // The bound callback recomputes the value with the same formula, keeping updates
        // consistent with the initial set_value.
        sb.append(String.format("\t\t%s.bind(%d, function(idx, val)", pointerKey, db_idx));
        sb.append(" {\n");
        sb.append(String.format("\t\t\t%s = lv.app_db_get_val_percent(%d);\n", ppKey, db_idx));
        sb.append(String.format("\t\t\tthis.set_value(%s*3600/10000);\n", ppKey));
        sb.append("\t\t});\n");
        return sb.toString();
    }

    public abstract List<QjsDependence> getDependences();
    @Override
    public String  toString() {
        return "QjsWidget{" +
                "name='" + name + '\'' +
                ", size=" + size +
                ", style=" + style +
                ", watchfaceStyle=" + watchfaceStyle +
                ", imgPoint=" + imgPoint +
                ", color=" + color +
                '}';
    }

    /**
     * pause, stop and Resume return empty strings here, while start, refresh and toQjs below
     * return null.
     */
    public String pause() {
        return "";
    }
    public String stop() {
        return "";
    }
    public String Resume() {
        return "";
    };

    @Override
    public String start() {
        return null;
    }

    @Override
    public String refresh() {
        return null;
    }

    @Override
    public String toQjs() {
        return null;
    }
}
