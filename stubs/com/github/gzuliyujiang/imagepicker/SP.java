// Stand-in for the AndroidPicker image picker's preference helper: saves an int in the picker's
// SharedPreferences file.
package com.github.gzuliyujiang.imagepicker;

import android.content.Context;

public class SP {

    static final String NAME = "image_picker";

    public static void spSaveInt(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
