// Stand-in for MVVMHabit's ConvertUtils: dp to pixel conversion and drawable to bitmap.
package me.goldze.mvvmhabit.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ConvertUtils {

    /** dp to pixels at the screen density, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        return ImageUtils.drawableToBitmap(drawable);
    }
}
