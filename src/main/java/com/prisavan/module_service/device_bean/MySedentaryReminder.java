/*
 * Holds the sedentary reminder settings in public fields and converts them to and from org.json
 * objects for caching. toJsonObject copies the fields into a map under fixed keys and wraps the
 * map. fromJsonObject reads the same keys back with the lenient opt getters, so a partial or null
 * object still yields a usable reminder.
 */
package com.prisavan.module_service.device_bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sedentary reminder as cached on the phone: on/off, daily start and end time, interval and the
 * days of the week (0 = Monday ... 6 = Sunday). Same JSON pattern as MyDrinkWaterReminder.
 */
public class MySedentaryReminder {
    public boolean on;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int interval;
    /**
     * The list is final, so callers and fromJsonObject change its contents instead of replacing
     * it.
     */
    public final List<Integer> week = new ArrayList<>(7);

    /**
     * A null reminder yields an empty JSON object. Each key here must match the one read in
     * fromJsonObject.
     */
    public static JSONObject toJsonObject(MySedentaryReminder mySedentaryReminder) {
        Map<String, Object> map = new HashMap<>();
        if (mySedentaryReminder != null) {
            map.put("on", mySedentaryReminder.on);
            map.put("startHour", mySedentaryReminder.startHour);
            map.put("startMinute", mySedentaryReminder.startMinute);
            map.put("endHour", mySedentaryReminder.endHour);
            map.put("endMinute", mySedentaryReminder.endMinute);
            map.put("interval", mySedentaryReminder.interval);
            // The list itself goes into the map, and fromJsonObject expects to read it back as an
            // array under the same key.
            map.put("week", mySedentaryReminder.week);
        }
        return new JSONObject(map);
    }

    /**
     * Missing keys become 0 or false, and a missing or non-array week leaves the list empty.
     * Nothing checks that start is before end or that interval is positive.
     */
    public static MySedentaryReminder fromJsonObject(JSONObject jsonObject) {
        // A null argument skips every read and returns this default instance with everything off,
        // zeroed and an empty week.
        MySedentaryReminder mySedentaryReminder = new MySedentaryReminder();
        if (jsonObject != null) {
            // For {"on":true,"interval":30} this gives on true and interval 30, with all four time
            // fields 0 and an empty week.
            mySedentaryReminder.on = jsonObject.optBoolean("on");
            mySedentaryReminder.startHour = jsonObject.optInt("startHour");
            mySedentaryReminder.startMinute = jsonObject.optInt("startMinute");
            mySedentaryReminder.endHour = jsonObject.optInt("endHour");
            mySedentaryReminder.endMinute = jsonObject.optInt("endMinute");
            mySedentaryReminder.interval = jsonObject.optInt("interval");
            List<Integer> weekList = new ArrayList<>(7);
            JSONArray jsonArray = jsonObject.optJSONArray("week");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // optInt turns an element that is not a number into 0, so ["1","x"] reads as
                    // [1, 0].
                    weekList.add(jsonArray.optInt(i));
                }
            }
            mySedentaryReminder.week.addAll(weekList);
        }
        return mySedentaryReminder;
    }
}
