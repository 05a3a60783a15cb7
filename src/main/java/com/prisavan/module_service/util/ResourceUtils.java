/*
 * Static helpers that read app resources through the application instance from
 * BaseApplication.getInstance() or the context from Scaffold.getContext(). They cover plain,
 * formatted and locale-specific strings, colors, drawables, a half-size decoded bitmap, PNG bytes
 * of a drawable, and month and weekday names from string arrays. Each weekday lookup maps day
 * number 1 to the last array entry and days 2 to 7 to entries 0 to 5, and getWeekAbbrArray builds
 * its result from that mapping. No method caches anything, so every call resolves resources again
 * against the current configuration.
 */
package com.prisavan.module_service.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.prisavan.module_service.R;
import com.cydetro.android.scaffold.app.Scaffold;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ResourceUtils {

    /**
     * Resolves against the application context, so the string follows the app's current locale; an
     * unknown id throws Resources.NotFoundException.
     */
    public static String getString(int resId) throws Resources.NotFoundException {
        return BaseApplication.getInstance().getString(resId);
    }

    public static String getAppNameString() throws Resources.NotFoundException {
        return BaseApplication.getInstance().getString(R.string.app_name);
    }

    /**
     * formatArgs fill the resource's format specifiers with String.format rules; for example,
     * "%1$d items" with 3 gives "3 items".
     */
    public static String getString(int resId, Object... formatArgs) throws Resources.NotFoundException {
        return BaseApplication.getInstance().getString(resId, formatArgs);
    }

    /**
     * Uses the theme-less Resources.getColor, so theme attributes inside color resources are not
     * applied.
     */
    public static int getColor(int colorId) throws Resources.NotFoundException {
        return BaseApplication.getInstance().getResources().getColor(colorId);
    }

    /**
     * Context.getDrawable inflates any drawable type, such as bitmap, vector or shape, using the
     * application theme.
     */
    public static Drawable getDrawable(int id) throws Resources.NotFoundException {
        return BaseApplication.getInstance().getDrawable(id);
    }

    /**
     * Uses a temporary context for one lookup in another locale, leaving the app's own locale
     * untouched; for example, a French Locale returns the values-fr string when one exists, else
     * the default string.
     */
    public static String getString(Locale locale, int resId, Object... formatArgs) {
        Context context = Scaffold.getContext();
        // The copy keeps setLocale off the Configuration object held by the live Resources.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context = context.createConfigurationContext(configuration);
        return context.getResources().getString(resId, formatArgs);
    }

    /**
     * Unlike getDrawable, the id must name a resource that openRawResource can stream, such as a
     * bitmap file. BitmapFactory.decodeStream returns null when the bytes are not an image.
     */
    public static Drawable getDrawables(int id) throws Resources.NotFoundException {
        InputStream is = BaseApplication.getInstance()
            .getResources()
            .openRawResource(id);
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // A sample size of 2 halves each side, so a 200x100 image decodes to 100x50, a quarter of
        // the pixels.
        options.inSampleSize = 2;
        Bitmap bmp = BitmapFactory.decodeStream(is, null, options);
        return new BitmapDrawable(bmp);
    }

    /**
     * Only works when getDrawable yields a BitmapDrawable; vector or shape drawables make the cast
     * throw ClassCastException.
     */
    public static byte[] getDrawableBytes(int id) throws Resources.NotFoundException {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) getDrawable(id);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the bytes hold the bitmap at
        // its decoded density-scaled size.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Month numbers 1 to 12 map to array indexes 0 to 11; for example, 3 reads index 2. The array
     * is fetched again on each call.
     */
    public static String getMonth(int month) {
        switch (month) {
            case 1:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[0];
            case 2:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[1];
            case 3:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[2];
            case 4:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[3];
            case 5:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[4];
            case 6:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[5];
            case 7:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[6];
            case 8:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[7];
            case 9:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[8];
            case 10:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[9];
            case 11:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[10];
            case 12:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[11];
        }
        // Reached for any value outside 1 to 12, such as 0 or 13.
        throw new IllegalArgumentException("getMonth() : " + month );
    }

    /**
     * Day 1 reads index 6 and days 2 to 7 read indexes 0 to 5, so the array must list the day
     * numbered 2 first and the day numbered 1 last; any other value throws.
     */
    public static String getWeek(int dayOfWeek) {
        switch (dayOfWeek) {
            case 1:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[6];
            case 2:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[0];
            case 3:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[1];
            case 4:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[2];
            case 5:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[3];
            case 6:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[4];
            case 7:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[5];
        }
        throw new IllegalArgumentException("getWeek() : " + dayOfWeek );
    }

    /**
     * Same 1-to-index-6 mapping as getWeek, applied to the abbreviation array.
     */
    public static String getWeekAbbr(int dayOfWeek) {
        switch (dayOfWeek) {
            case 1:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[6];
            case 2:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[0];
            case 3:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[1];
            case 4:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[2];
            case 5:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[3];
            case 6:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[4];
            case 7:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[5];
        }
        throw new IllegalArgumentException("getWeekAbbr() : " + dayOfWeek );
    }

    /**
     * Same rotation as getWeek, applied to the service_week_pref array; the parameter is a day
     * number from 1 to 7, not an array index.
     */
    public static String getWeekPref(int index) {
        switch (index) {
            case 1:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[6];
            case 2:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[0];
            case 3:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[1];
            case 4:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[2];
            case 5:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[3];
            case 6:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[4];
            case 7:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[5];
        }
        throw new IllegalArgumentException("getWeekPref() : " + index );
    }

    /**
     * Element 0 is array entry 6, followed by entries 0 to 5, so the result begins with the day
     * numbered 1. The array is loaded seven times, once per getWeekAbbr call.
     */
    public static String[] getWeekAbbrArray() {
        return new String[]{
                getWeekAbbr(1),
                getWeekAbbr(2),
                getWeekAbbr(3),
                getWeekAbbr(4),
                getWeekAbbr(5),
                getWeekAbbr(6),
                getWeekAbbr(7)
        };
    }

}
