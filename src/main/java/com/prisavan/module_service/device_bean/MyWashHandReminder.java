/*
 * Holds the wash-hand reminder settings, including a duration, in public fields and converts them
 * to and from org.json objects for caching. toJsonObject puts each field into a map under a fixed
 * key and wraps it. fromJsonObject reads those keys back with the opt getters, so a missing key or
 * a null object still produces a reminder instead of an exception.
 */
package com.prisavan.module_service.device_bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wash-hand reminder as cached on the phone: on/off, daily start and end time, interval, duration and the
 * days of the week (0 = Monday ... 6 = Sunday). Same JSON pattern as MyDrinkWaterReminder.
 */
public class MyWashHandReminder {
    public boolean on;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int interval;
    public int duration;
    /**
     * Final, so both callers and fromJsonObject change its contents rather than assign a new list.
     */
    public final List<Integer> week = new ArrayList<>(7);

    /**
     * A null reminder yields an empty JSON object. Each key here must match the one read in
     * fromJsonObject.
     */
    public static JSONObject toJsonObject(MyWashHandReminder myWashHandReminder) {
        Map<String, Object> map = new HashMap<>();
        if (myWashHandReminder != null) {
            map.put("on", myWashHandReminder.on);
            map.put("startHour", myWashHandReminder.startHour);
            map.put("startMinute", myWashHandReminder.startMinute);
            map.put("endHour", myWashHandReminder.endHour);
            map.put("endMinute", myWashHandReminder.endMinute);
            map.put("interval", myWashHandReminder.interval);
            // duration is the only key this reminder adds to the sedentary layout. A cache entry
            // written without it reads back as 0.
            map.put("duration", myWashHandReminder.duration);
            map.put("week", myWashHandReminder.week);
        }
        return new JSONObject(map);
    }

    /**
     * Missing keys become 0 or false, and a missing or non-array week leaves the list empty.
     * Nothing checks that start is before end or that interval is positive.
     */
    public static MyWashHandReminder fromJsonObject(JSONObject jsonObject) {
        // With a null argument this instance is returned unchanged: off, all times, interval and
        // duration 0, and no days.
        MyWashHandReminder myWashHandReminder = new MyWashHandReminder();
        if (jsonObject != null) {
            myWashHandReminder.on = jsonObject.optBoolean("on");
            myWashHandReminder.startHour = jsonObject.optInt("startHour");
            myWashHandReminder.startMinute = jsonObject.optInt("startMinute");
            myWashHandReminder.endHour = jsonObject.optInt("endHour");
            myWashHandReminder.endMinute = jsonObject.optInt("endMinute");
            myWashHandReminder.interval = jsonObject.optInt("interval");
            myWashHandReminder.duration = jsonObject.optInt("duration");
            List<Integer> weekList = new ArrayList<>(7);
            // A missing "week" key or a value that is not an array leaves weekList empty, and
            // elements that are not numbers become 0, so ["2",true] gives [2, 0].
            JSONArray jsonArray = jsonObject.optJSONArray("week");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    weekList.add(jsonArray.optInt(i));
                }
            }
            myWashHandReminder.week.addAll(weekList);
        }
        return myWashHandReminder;
    }
}
