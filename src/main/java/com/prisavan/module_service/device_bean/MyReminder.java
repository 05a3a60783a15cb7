/*
 * Reminder settings bean with an id, an on flag, a ReminderType from the SDK, text, a time of day
 * and a week list. It can be copied, converted to and from a JSONObject, and compared by value.
 * The type is stored in JSON as its integer value and restored through ReminderType.valueOf, so
 * the two must agree on the numbering.
 */
package com.prisavan.module_service.device_bean;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyReminder implements Serializable {
    public int id;
    public boolean on;
    public ReminderType type;
    public String content;
    public int hour;
    public int minute;
    public final List<Integer> week = new ArrayList<>(7);

    /**
     * A null source gives a default reminder. week entries go into the copy's own list, while the
     * type and content references are shared.
     */
    public static MyReminder copyFrom(MyReminder reminder) {
        MyReminder copy = new MyReminder();
        if (reminder != null) {
            copy.id = reminder.id;
            copy.on = reminder.on;
            copy.type = reminder.type;
            copy.content = reminder.content;
            copy.hour = reminder.hour;
            copy.minute = reminder.minute;
            copy.id = reminder.id;
            copy.week.addAll(reminder.week);
        }
        return copy;
    }

    public static JSONObject toJsonObject(MyReminder myReminder) {
        Map<String, Object> map = new HashMap<>();
        if (myReminder != null) {
            map.put("id", myReminder.id);
            map.put("on", myReminder.on);
            // type goes in as its integer value, or null when it is unset, so fromJsonObject can
            // map it back.
            map.put("type", myReminder.type != null ? Integer.valueOf(myReminder.type.getValue()) : null);
            map.put("content", myReminder.content);
            map.put("hour", myReminder.hour);
            map.put("minute", myReminder.minute);
            map.put("week", myReminder.week);
        }
        return new JSONObject(map);
    }

    public static MyReminder fromJsonObject(JSONObject jsonObject) {
        MyReminder myReminder = new MyReminder();
        if (jsonObject != null) {
            myReminder.id = jsonObject.optInt("id");
            myReminder.on = jsonObject.optBoolean("on");
            // A missing type key passes -1 to valueOf, and ReminderType decides what that gives.
            myReminder.type = ReminderType.valueOf(jsonObject.optInt("type", -1));
            // optString gives "" for a missing key; a stored null marker gives null content.
            myReminder.content = jsonObject.opt("content") == JSONObject.NULL ? null : jsonObject.optString("content");
            myReminder.hour = jsonObject.optInt("hour");
            myReminder.minute = jsonObject.optInt("minute");
            List<Integer> weekList = new ArrayList<>(7);
            // A missing week array leaves the list empty, and entries that are not numbers become
            // 0.
            JSONArray jsonArray = jsonObject.optJSONArray("week");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    weekList.add(jsonArray.optInt(i));
                }
            }
            myReminder.week.addAll(weekList);
        }
        return myReminder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyReminder myReminder = (MyReminder) o;
        return id == myReminder.id
                && on == myReminder.on
                && hour == myReminder.hour
                && minute == myReminder.minute
                && type == myReminder.type
                && Objects.equals(content, myReminder.content)
                && Objects.equals(week, myReminder.week);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal reminders hash the same.
        return Objects.hash(id, on, type, content, hour, minute, week);
    }

    @Override
    public String toString() {
        return "MyReminder{" +
                "id=" + id +
                ", on=" + on +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", hour=" + hour +
                ", minute=" + minute +
                ", week=" + week +
                '}';
    }
}
