package com.prisavan.module_interaction.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem;
import com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType;
import com.cydetro.android.scaffold.app.Scaffold;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Watchface editor resources: the markers joined into stored names and paths, the style images
 * of each decal (classic and HR04 editors; a decal's style id indexes its array) and the font
 * colours.
 */
public class WatchfaceRes {

    /**
     * Separates a decal path from the rest of a stored name; split() takes them as patterns, so
     * they hold letters and underscores only.
     */
    public static final String ON_MY_WATCH_FACE = "_ON_MY_WATCH_FACE_";
    public static final String ON_MY_WATCH_FACE_LOG = "_ON_MY_WATCH_FACE_LOG_";
    public static final String ON_WATCH_FACE_SYSTEM = "_ON_WATCH_FACE_SYSTEM_";
    public static final String ON_WATCH_FACE_CENTER = "_ON_WATCH_FACE_CENTER_";
    public static final String UPDATE_WATCH_FACE_COLLECTS = "_UPDATE_WATCH_FACE_COLLECTS_";
    /**
     * Intent extra with the name of the watchface centre section to show.
     */
    public static final String WATCH_FACE_CENTER = "WATCH_FACE_CENTER";
    /**
     * Preference holding the path of the add-button image of the local face list.
     */
    public static final String ADD_IMG = "ADD_IMG";

    /**
     * Font colours of the editors, ARGB. Entry 11 is the editors' custom colour: they open the colour
     * bar for it and take the colour from there.
     */
    public static final int[] fontColorArr = {0xFFFFFFFF, 0xFF000000, 0xFFFF3B30, 0xFFFF9500, 0xFFFFCC00, 0xFF4CD964, 0xFF26D3FC, 0xFF007AFF, 0xFF5856D6, 0xFFFF2D55, 0xFF8E8E93, 0xFFFFFFFF};
    /**
     * Default wallpapers of the classic editors.
     */
    public static final int[] wallpaperArr = {R.drawable.watchface_res_wallpaper_1, R.drawable.watchface_res_wallpaper_2, R.drawable.watchface_res_wallpaper_3, R.drawable.watchface_res_wallpaper_4, R.drawable.watchface_res_wallpaper_5, R.drawable.watchface_res_wallpaper_6};
    /**
     * Swatches of the font colours, in the order of fontColorArr.
     */
    public static final int[] fontColorDArr = {R.drawable.watchface_res_font_color_1, R.drawable.watchface_res_font_color_2, R.drawable.watchface_res_font_color_3, R.drawable.watchface_res_font_color_4, R.drawable.watchface_res_font_color_5, R.drawable.watchface_res_font_color_6, R.drawable.watchface_res_font_color_7, R.drawable.watchface_res_font_color_8, R.drawable.watchface_res_font_color_9, R.drawable.watchface_res_font_color_10, R.drawable.watchface_res_font_color_11, R.drawable.watchface_res_font_color_custom};
    public static final int[] weatherArr = {R.drawable.watchface_res_weather_1, R.drawable.watchface_res_weather_2, R.drawable.watchface_res_weather_3, R.drawable.watchface_res_weather_4};
    public static final int[] batteryArr = {R.drawable.watchface_res_battery_1, R.drawable.watchface_res_battery_2, R.drawable.watchface_res_battery_3, R.drawable.watchface_res_battery_4};
    public static final int[] stepArr = {R.drawable.watchface_res_step_1, R.drawable.watchface_res_step_2, R.drawable.watchface_res_step_3, R.drawable.watchface_res_step_4};
    public static final int[] caloriesArr = {R.drawable.watchface_res_calories_1, R.drawable.watchface_res_calories_2, R.drawable.watchface_res_calories_3, R.drawable.watchface_res_calories_4};
    public static final int[] distanceArr = {R.drawable.watchface_res_distance_1, R.drawable.watchface_res_distance_2, R.drawable.watchface_res_distance_3, R.drawable.watchface_res_distance_4};
    public static final int[] activeTimeArr = {R.drawable.watchface_res_active_time_1, R.drawable.watchface_res_active_time_2, R.drawable.watchface_res_active_time_3, R.drawable.watchface_res_active_time_4};
    public static final int[] heartRateArr = {R.drawable.watchface_res_heart_rate_1, R.drawable.watchface_res_heart_rate_2, R.drawable.watchface_res_heart_rate_3, R.drawable.watchface_res_heart_rate_4};
    public static final int[] dateArr = {R.drawable.watchface_res_date_1, R.drawable.watchface_res_date_2, R.drawable.watchface_res_date_3, R.drawable.watchface_res_date_4};
    public static final int[] timeArr = {R.drawable.watchface_res_time_1, R.drawable.watchface_res_time_2, R.drawable.watchface_res_time_3, R.drawable.watchface_res_time_4};
    public static final int[] hourArr = {R.drawable.watchface_res_hour_1, R.drawable.watchface_res_hour_2, R.drawable.watchface_res_hour_3, R.drawable.watchface_res_hour_4};
    public static final int[] minuteArr = {R.drawable.watchface_res_minute_1, R.drawable.watchface_res_minute_2, R.drawable.watchface_res_minute_3, R.drawable.watchface_res_minute_4};
    public static final int[] secondArr = {R.drawable.watchface_res_second_1, R.drawable.watchface_res_second_2, R.drawable.watchface_res_second_3, R.drawable.watchface_res_second_4};
    public static final int[] weatherHR04Arr = {R.drawable.watchface_res_hr04_weather_1, R.drawable.watchface_res_hr04_weather_2, R.drawable.watchface_res_hr04_weather_3, R.drawable.watchface_res_hr04_weather_4};
    public static final int[] batteryHR04Arr = {R.drawable.watchface_res_hr04_battery_1, R.drawable.watchface_res_hr04_battery_2, R.drawable.watchface_res_hr04_battery_3, R.drawable.watchface_res_hr04_battery_4};
    public static final int[] stepHR04Arr = {R.drawable.watchface_res_hr04_step_1, R.drawable.watchface_res_hr04_step_2, R.drawable.watchface_res_hr04_step_3, R.drawable.watchface_res_hr04_step_4};
    public static final int[] caloriesHR04Arr = {R.drawable.watchface_res_hr04_calories_1, R.drawable.watchface_res_hr04_calories_2, R.drawable.watchface_res_hr04_calories_3, R.drawable.watchface_res_hr04_calories_4};
    public static final int[] distanceHR04Arr = {R.drawable.watchface_res_hr04_distance_1, R.drawable.watchface_res_hr04_distance_2, R.drawable.watchface_res_hr04_distance_3, R.drawable.watchface_res_hr04_distance_4};
    public static final int[] activeTimeHR04Arr = {R.drawable.watchface_res_hr04_active_time_1, R.drawable.watchface_res_hr04_active_time_2, R.drawable.watchface_res_hr04_active_time_3, R.drawable.watchface_res_hr04_active_time_4};
    public static final int[] heartRateHR04Arr = {R.drawable.watchface_res_hr04_heart_rate_1, R.drawable.watchface_res_hr04_heart_rate_2, R.drawable.watchface_res_hr04_heart_rate_3, R.drawable.watchface_res_hr04_heart_rate_4};
    public static final int[] dateTimeHR04Arr = {R.drawable.watchface_res_hr04_date_time_1, R.drawable.watchface_res_hr04_date_time_2};
    public static final int[] dateHR04Arr = {R.drawable.watchface_res_hr04_date_1};
    public static final int[] secondHr04 = {R.drawable.watchface_res_hr04_second_1};

    /**
     * Writes the add-button image to a file, remembers its path under ADD_IMG and returns it.
     */
    public static String viewConversionDrawable() {
        Context context = Scaffold.getContext();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_watch_add_logo);
        File file = new File(context.getFilesDir(), "watchface_add.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return "";
        }
        SPUtils.getInstance().put(ADD_IMG, file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * The editor category of a decal name of the HR04 view; none for an unknown name.
     */
    public static HR04WatchfaceType getType(String typeName) {
        switch (typeName) {
            case "wallpaper":
                return HR04WatchfaceType.wallpaper;
            case "battery":
                return HR04WatchfaceType.battery;
            case "weather":
                return HR04WatchfaceType.weather;
            case "exerciseStep":
                return HR04WatchfaceType.steps;
            case "exerciseCalories":
                return HR04WatchfaceType.calories;
            case "heartRate":
                return HR04WatchfaceType.hearRate;
            case "exerciseTime":
                return HR04WatchfaceType.activeTime;
            case "exerciseDistance":
                return HR04WatchfaceType.distance;
            case "dateTime":
            case "dateTimeBig":
                return HR04WatchfaceType.dateTime;
            case "date":
                return HR04WatchfaceType.date;
            case "clockHour":
                return HR04WatchfaceType.clockHour;
            case "clockMinute":
                return HR04WatchfaceType.clockMinute;
            case "clockSecond":
                return HR04WatchfaceType.clockSecond;
            default:
                return HR04WatchfaceType.none;
        }
    }

    /**
     * The element of a decal name of the HR04 view and its style id (0 top, 1 bottom, 2 left,
     * 3 right); null for a name with no element.
     */
    public static HR04WatchfaceItem getItem(String typeName, int itemIndex) {
        switch (typeName) {
            case "battery":
                return pick(itemIndex, HR04WatchfaceItem.batteryTop, HR04WatchfaceItem.batteryBottom, HR04WatchfaceItem.batteryLeft, HR04WatchfaceItem.batteryRight);
            case "weather":
                return pick(itemIndex, HR04WatchfaceItem.weatherTop, HR04WatchfaceItem.weatherBottom, HR04WatchfaceItem.weatherLeft, HR04WatchfaceItem.weatherRight);
            case "exerciseStep":
                return pick(itemIndex, HR04WatchfaceItem.stepsTop, HR04WatchfaceItem.stepsBottom, HR04WatchfaceItem.stepsLeft, HR04WatchfaceItem.stepsRight);
            case "exerciseCalories":
                return pick(itemIndex, HR04WatchfaceItem.caloriesTop, HR04WatchfaceItem.caloriesBottom, HR04WatchfaceItem.caloriesLeft, HR04WatchfaceItem.caloriesRight);
            case "heartRate":
                return pick(itemIndex, HR04WatchfaceItem.hearRateTop, HR04WatchfaceItem.hearRateBottom, HR04WatchfaceItem.hearRateLeft, HR04WatchfaceItem.hearRateRight);
            case "exerciseTime":
                return pick(itemIndex, HR04WatchfaceItem.activeTimeTop, HR04WatchfaceItem.activeTimeBottom, HR04WatchfaceItem.activeTimeLeft, HR04WatchfaceItem.activeTimeRight);
            case "exerciseDistance":
                return pick(itemIndex, HR04WatchfaceItem.distanceTop, HR04WatchfaceItem.distanceBottom, HR04WatchfaceItem.distanceLeft, HR04WatchfaceItem.distanceRight);
            case "dateTime":
                return HR04WatchfaceItem.dateTimeSmall;
            case "dateTimeBig":
                return HR04WatchfaceItem.dateTimeBig;
            case "date":
                return HR04WatchfaceItem.date1;
            case "clockHour":
                return HR04WatchfaceItem.clockHour;
            case "clockMinute":
                return HR04WatchfaceItem.clockMinute;
            case "clockSecond":
                return HR04WatchfaceItem.clockSecond;
            default:
                return null;
        }
    }

    private static HR04WatchfaceItem pick(int index, HR04WatchfaceItem... items) {
        return items[Math.max(0, Math.min(index, items.length - 1))];
    }
}
