package com.prisavan.qjs;

/**
 * One image a widget needs, in one colour. The id names the asset ("_g" marks a digit glyph); the
 * key names the exported bin the generated code refers to: a glyph "time_s_30_g" in colour 7
 * becomes "time_s_7_30", any other image "icon_heart" becomes "icon_heart_7".
 */
public class QjsResource {
    private final String id;
    private final int color;

    public QjsResource(String id, int color) {
        this.id = id;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public int getColor() {
        return color;
    }

    public String getKey() {
        if (id.endsWith("_g")) {
            String name = id.substring(0, id.length() - 2);
            int split = name.lastIndexOf('_');
            return name.substring(0, split) + "_" + color + name.substring(split);
        }
        return id + "_" + color;
    }
}
