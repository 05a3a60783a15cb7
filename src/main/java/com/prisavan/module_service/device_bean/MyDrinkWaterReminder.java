/*
 * Drink-water reminder settings: an on flag, start and end time of day, interval, duration and a
 * week list. It converts to and from a JSONObject and compares by value. Unlike the alarm and
 * reminder beans, it is not Serializable and has no id and no copy helper. Parsing a null object,
 * or one with missing keys, leaves false, 0 and an empty week.
 */
package com.prisavan.module_service.device_bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyDrinkWaterReminder {
    public boolean on;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int interval;
    public int duration;
    /**
     * Final so that parsing fills it in place. It starts empty; the capacity of 7 does not limit
     * its size.
     */
    public final List<Integer> week = new ArrayList<>(7);

    /**
     * A null argument gives an empty JSONObject. Otherwise the keys match the field names, which
     * fromJsonObject reads back.
     */
    public static JSONObject toJsonObject(MyDrinkWaterReminder myDrinkWaterReminderF) {
        Map<String, Object> map = new HashMap<>();
        if (myDrinkWaterReminderF != null) {
            map.put("on", myDrinkWaterReminderF.on);
            map.put("startHour", myDrinkWaterReminderF.startHour);
            map.put("startMinute", myDrinkWaterReminderF.startMinute);
            map.put("endHour", myDrinkWaterReminderF.endHour);
            map.put("endMinute", myDrinkWaterReminderF.endMinute);
            map.put("interval", myDrinkWaterReminderF.interval);
            map.put("duration", myDrinkWaterReminderF.duration);
            map.put("week", myDrinkWaterReminderF.week);
        }
        return new JSONObject(map);
    }

    /**
     * Reads each int with optInt, so missing or non-numeric values become 0. Nothing checks that
     * start comes before end or keeps hours and minutes within range.
     */
    public static MyDrinkWaterReminder fromJsonObject(JSONObject jsonObject) {
        MyDrinkWaterReminder myDrinkWaterReminder = new MyDrinkWaterReminder();
        if (jsonObject != null) {
            myDrinkWaterReminder.on = jsonObject.optBoolean("on");
            myDrinkWaterReminder.startHour = jsonObject.optInt("startHour");
            myDrinkWaterReminder.startMinute = jsonObject.optInt("startMinute");
            myDrinkWaterReminder.endHour = jsonObject.optInt("endHour");
            myDrinkWaterReminder.endMinute = jsonObject.optInt("endMinute");
            myDrinkWaterReminder.interval = jsonObject.optInt("interval");
            myDrinkWaterReminder.duration = jsonObject.optInt("duration");
            List<Integer> weekList = new ArrayList<>(7);
            // Days are read in array order, and a missing array leaves week empty.
            JSONArray jsonArray = jsonObject.optJSONArray("week");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    weekList.add(jsonArray.optInt(i));
                }
            }
            myDrinkWaterReminder.week.addAll(weekList);
        }
        return myDrinkWaterReminder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyDrinkWaterReminder myDrinkWaterReminder = (MyDrinkWaterReminder) o;
        return on == myDrinkWaterReminder.on
                && startHour == myDrinkWaterReminder.startHour
                && startMinute == myDrinkWaterReminder.startMinute
                && endHour == myDrinkWaterReminder.endHour
                && endMinute == myDrinkWaterReminder.endMinute
                && interval == myDrinkWaterReminder.interval
                && duration == myDrinkWaterReminder.duration
                && Objects.equals(week, myDrinkWaterReminder.week);
    }

    @Override
    public int hashCode() {
        return Objects.hash(on, startHour, startMinute, endHour, endMinute, interval, duration, week);
    }

    @Override
    public String toString() {
        return "MyDrinkWaterReminder{" +
                "on=" + on +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", interval=" + interval +
                ", duration=" + duration +
                ", week=" + week +
                '}';
    }
}
