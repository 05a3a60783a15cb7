/*
 * Alarm settings bean that can be copied, turned into a JSONObject, rebuilt from one, and compared
 * by value across all seven fields. week is final, so copying and parsing fill it with addAll
 * instead of replacing it. Missing JSON keys become 0, false or an empty week.
 */
package com.prisavan.module_service.device_bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAlarm implements Serializable {
    public int id;
    public boolean on;
    public String content;
    public int hour;
    public int minute;
    public int snooze;
    /**
     * Final list: it cannot be reassigned, only changed in place, so the object keeps the same
     * list instance for its whole lifetime.
     */
    public final List<Integer> week = new ArrayList<>(7);

    /**
     * A null source gives a default alarm. week entries are added to the new object's own list, so
     * later edits to one alarm's week do not change the other's.
     */
    public static MyAlarm copyFrom(MyAlarm from) {
        MyAlarm to = new MyAlarm();
        if (from != null) {
            to.id = from.id;
            to.on = from.on;
            to.content = from.content;
            to.hour = from.hour;
            to.minute = from.minute;
            to.snooze = from.snooze;
            to.week.addAll(from.week);
        }
        return to;
    }

    /**
     * A null alarm gives an empty JSONObject; otherwise all seven fields go in under their own
     * names, which fromJsonObject reads back.
     */
    public static JSONObject toJsonObject(MyAlarm myAlarm) {
        Map<String, Object> map = new HashMap<>();
        if (myAlarm != null) {
            map.put("id", myAlarm.id);
            map.put("on", myAlarm.on);
            map.put("content", myAlarm.content);
            map.put("hour", myAlarm.hour);
            map.put("minute", myAlarm.minute);
            map.put("snooze", myAlarm.snooze);
            map.put("week", myAlarm.week);
        }
        return new JSONObject(map);
    }

    public static MyAlarm fromJsonObject(JSONObject jsonObject) {
        MyAlarm myAlarm = new MyAlarm();
        if (jsonObject != null) {
            myAlarm.id = jsonObject.optInt("id");
            myAlarm.on = jsonObject.optBoolean("on");
            // A JSON null for content becomes a Java null, while a missing key gives optString's
            // empty string.
            myAlarm.content = jsonObject.opt("content") == JSONObject.NULL ? null : jsonObject.optString("content");
            myAlarm.hour = jsonObject.optInt("hour");
            myAlarm.minute = jsonObject.optInt("minute");
            myAlarm.snooze = jsonObject.optInt("snooze");
            List<Integer> weekList = new ArrayList<>(7);
            // A missing or non-array week leaves the list empty; entries that are not numbers
            // become 0 through optInt.
            JSONArray jsonArray = jsonObject.optJSONArray("week");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    weekList.add(jsonArray.optInt(i));
                }
            }
            myAlarm.week.addAll(weekList);
        }
        return myAlarm;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyAlarm myAlarm = (MyAlarm) o;
        return id == myAlarm.id
                && on == myAlarm.on
                && hour == myAlarm.hour
                && minute == myAlarm.minute
                && snooze == myAlarm.snooze
                && Objects.equals(content, myAlarm.content)
                && Objects.equals(week, myAlarm.week);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, on, content, hour, minute, snooze, week);
    }

    @Override
    public String toString() {
        return "MyAlarm{" +
                "id=" + id +
                ", on=" + on +
                ", content='" + content + '\'' +
                ", hour=" + hour +
                ", minute=" + minute +
                ", snooze=" + snooze +
                ", week=" + week +
                '}';
    }
}
