/*
 * Models one device reminder and decodes it from a byte message whose second byte is the id and
 * whose remaining bytes ValueUnit splits into typed units, each unit code filling one field. After
 * decoding, callers read and edit the fields through getters and setters. Per-weekday helpers set
 * or test bits of the week mask against WeekDay values. The year, month and day helpers read back
 * the Date built during decoding, and generateId picks a free id for a new reminder from an
 * existing list. Debug helpers turn the type, first time point and week mask into short text,
 * which toString uses.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Reminder {

    private int id;

    /**
     * Starts as RepeatPeriodUnit.None, so a reminder without a repeat unit holds that value rather
     * than null.
     */
    private RepeatPeriodUnit repeatPeriodUnit = RepeatPeriodUnit.None;
    private int repeatPeriodValue;
    private ReminderType type;
    private boolean on;

    private Date date;

    private String content;

    /**
     * Bit mask of weekdays; each bit matches one WeekDay value, and 0 means no day is selected.
     */
    private int week;

    /**
     * May hold several time points; decoding appends one per time-point unit in the order the
     * units arrive.
     */
    private List<TimePoint> timePointList;

    public Reminder() {
    }

    /**
     * Any exception while decoding is caught and logged, for example a message shorter than 2
     * bytes or a unit whose data is shorter than its case reads. The object then keeps the fields
     * parsed so far and defaults for the rest. Byte 0 is not read.
     */
    public Reminder(byte [] bytes) {
        try {
            if (bytes.length >= 2) {
                // The id is taken from the signed byte as is.
                this.id = bytes[1];
            }

            // The list is created before decoding starts, so it is non-null even when a later step
            // throws, unless bytes itself was null.
            this.timePointList = new ArrayList<>();
            List<ValueUnit> data = ValueUnit.valueUnitsWith(Arrays.copyOfRange(bytes, 2, bytes.length));
            for (ValueUnit valueUnit : data) {
                // Unit codes not listed here are skipped without error.
                switch (valueUnit.getType()) {
                    case 0x00:
                        this.type = ReminderType.valueOf(valueUnit.getData()[0]);
                        break;
                    case 0x01:
                        this.content =  new String(valueUnit.getData(), StandardCharsets.UTF_8);
                        break;
                    case 0x02:
                        this.week = valueUnit.getData()[0];
                        break;
                    case 0x03:
                        // Year is two bytes, little-endian
                        int year = (valueUnit.getData()[0] & 0xff) + ((valueUnit.getData()[1] & 0xff) << 8);
                        // Month is 1-based in the data while Calendar counts months from 0, hence
                        // month - 1. For example, year bytes E8 07 give 232 + 7*256 = 2024, and
                        // month 3 becomes Calendar index 2.
                        byte month = valueUnit.getData()[2];
                        byte day = valueUnit.getData()[3];
                        // Calendar.getInstance() starts at the current moment, and set(year,
                        // month, day) leaves hour, minute, second and millisecond unchanged, so
                        // the stored Date carries the time of day at which decoding ran.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month - 1, day);
                        this.date = calendar.getTime();
                        break;
                    case 0x04:
                        // The first two data bytes go to TimePoint in that order; repeated units
                        // add further points rather than replacing earlier ones.
                        TimePoint timePoint = new TimePoint(valueUnit.getData()[0], valueUnit.getData()[1]);
                        this.timePointList.add(timePoint);
                        break;
                    case 0x05:
                        // The first data byte selects the unit and the second is the repeat value.
                        this.repeatPeriodUnit = RepeatPeriodUnit.valueOf(valueUnit.getData()[0]);
                        this.repeatPeriodValue = valueUnit.getData()[1];
                        break;
                    case 0x06:
                        // The test is on the signed byte, so 1 to 127 mean on, while 0 and 0x80 to
                        // 0xFF (negative in Java) mean off.
                        this.on = valueUnit.getData()[0] > 0;
                        break;
                }
            }

        } catch (Exception e) {
            BleLog.e("Reminder Exception:" + e);
        }
    }

    /**
     * Replaces any existing list with a new one holding just this point; null leaves an empty
     * list, not null.
     */
    public void setTimePoint(TimePoint timePoint) {
        this.timePointList = new ArrayList<>();
        if (timePoint != null) {
            this.timePointList.add(timePoint);
        }
    }

    /**
     * Returns 0 when no date is set, as do getMonth and getDay.
     */
    public int getYear() {
        if (this.date == null) return 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.date);
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        if (this.date == null) return 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.date);
        // Adds 1 to turn Calendar's 0-based month back into the 1-based form used when decoding.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        if (this.date == null) return 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    // Returns the first id from 1 to 254 not used in the list
    public static int generateId(List<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Reminder> list) {
        // The map serves only as a set of taken ids, so duplicate ids in the list are harmless. An
        // empty list yields 1, and if every id from 1 to 254 is taken the method falls back to
        // 254. The list must not be null.
        Map<Integer, Boolean> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            map.put(list.get(i).getId(), true);
        }
        for (int i = 1; i <= 0xfe; i++) {
            if (!map.containsKey(i)) return i;
        }
        return 0xfe;
    }

    public String getNameForDebug() {
        List<String> typeList = getTypeListForDebug();
        // Requires type to be set, since a null type throws NullPointerException here; toString
        // calls this method, so it carries the same precondition. A value of 11 or more, past the
        // end of the name list, gives "Unknown".
        if (this.type.getValue() >= typeList.size()) {
            return "Unknown";
        }
        return typeList.get(this.type.getValue());
    }

    public String getTimeStringForDebug() {
        if (this.timePointList == null || this.timePointList.size() == 0) {
            return "--";
        }
        // Only the first time point is shown
        TimePoint timePoint = this.timePointList.get(0);
        // Both parts are zero-padded to two digits, so hour 7 and minute 5 give "07:05".
        return String.format("%02d:%02d", timePoint.getHour(), timePoint.getMinute());
    }

    /**
     * Returns null rather than throwing when there is no list or it is empty.
     */
    public TimePoint getFirstTimePoint() {
        if (this.timePointList == null || this.timePointList.size() == 0) {
            return null;
        }
        return this.timePointList.get(0);
    }

    public String getWeekStringForDebug() {
        // Every name after Monday carries a leading space, so a mask without Monday starts with a
        // space; Tuesday and Friday alone give " Tues Fri".
        if (this.week == 0) return "--";
        StringBuilder builder = new StringBuilder();
        if (this.hasMonday()) builder.append("Mon");
        if (this.hasTuesday()) builder.append(" Tues");
        if (this.hasWednesday()) builder.append(" Wed");
        if (this.hasThursday()) builder.append(" Thur");
        if (this.hasFriday()) builder.append(" Fri");
        if (this.hasSaturday()) builder.append(" Sat");
        if (this.hasSunday()) builder.append(" Sun");
        return builder.toString();
    }

    public boolean hasMonday() {
        // A day counts as set when the AND of the mask with its WeekDay value is non-zero; the
        // other has methods work the same way.
        return (this.week & WeekDay.Monday.getValue()) > 0;
    }

    public boolean hasTuesday() {
        return (this.week & WeekDay.Tuesday.getValue()) > 0;
    }

    public boolean hasWednesday() {
        return (this.week & WeekDay.Wednesday.getValue()) > 0;
    }

    public boolean hasThursday() {
        return (this.week & WeekDay.Thursday.getValue()) > 0;
    }

    public boolean hasFriday() {
        return (this.week & WeekDay.Friday.getValue()) > 0;
    }

    public boolean hasSaturday() {
        return (this.week & WeekDay.Saturday.getValue()) > 0;
    }

    public boolean hasSunday() {
        return (this.week & WeekDay.Sunday.getValue()) > 0;
    }

    public void setMonday(boolean on) {
       // OR sets the Monday bit and AND with its complement clears it, leaving the other days'
       // bits untouched; the remaining six setters follow the same pattern.
       if (on) {
           this.week |= WeekDay.Monday.getValue();
       } else {
           this.week &= ~WeekDay.Monday.getValue();
       }
    }

    public void setTuesday(boolean on){
        if (on) {
            this.week |= WeekDay.Tuesday.getValue();
        } else {
            this.week &= ~WeekDay.Tuesday.getValue();
        }
    }

    public void setWednesday(boolean on){
        if (on) {
            this.week |= WeekDay.Wednesday.getValue();
        } else {
            this.week &= ~WeekDay.Wednesday.getValue();
        }
    }

    public void setThursday(boolean on){
        if (on) {
            this.week |= WeekDay.Thursday.getValue();
        } else {
            this.week &= ~WeekDay.Thursday.getValue();
        }
    }

    public void setFriday(boolean on){
        if (on) {
            this.week |= WeekDay.Friday.getValue();
        } else {
            this.week &= ~WeekDay.Friday.getValue();
        }
    }

    public void setSaturday(boolean on){
        if (on) {
            this.week |= WeekDay.Saturday.getValue();
        } else {
            this.week &= ~WeekDay.Saturday.getValue();
        }
    }

    public void setSunday(boolean on){
        if (on) {
            this.week |= WeekDay.Sunday.getValue();
        } else {
            this.week &= ~WeekDay.Sunday.getValue();
        }
    }

    public List<String> getTypeListForDebug() {
        // getNameForDebug looks names up by type.getValue(), so each name's index is the type
        // value it is shown for, and the order must not change. A new list is built on every call.
        List<String> typeList = new ArrayList<>();
        typeList.add("Eat");
        typeList.add("TakePills");
        typeList.add("DrinkWater");
        typeList.add("Sleep");
        typeList.add("WakeUp");
        typeList.add("TakeExercises");
        typeList.add("Meet");
        typeList.add("Custom");
        typeList.add("BillingDate");
        typeList.add("Personal");
        typeList.add("WorkMethod");

        return typeList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RepeatPeriodUnit getRepeatPeriodUnit() {
        return repeatPeriodUnit;
    }

    public void setRepeatPeriodUnit(RepeatPeriodUnit repeatPeriodUnit) {
        this.repeatPeriodUnit = repeatPeriodUnit;
    }

    public int getRepeatPeriodValue() {
        return repeatPeriodValue;
    }

    public void setRepeatPeriodValue(int repeatPeriodValue) {
        this.repeatPeriodValue = repeatPeriodValue;
    }

    public ReminderType getType() {
        return type;
    }

    public void setType(ReminderType type) {
        this.type = type;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public List<TimePoint> getTimePointList() {
        return timePointList;
    }

    /**
     * Stores the given list reference itself, while decoding and setTimePoint each create their
     * own ArrayList.
     */
    public void setTimePointList(List<TimePoint> timePointList) {
        this.timePointList = timePointList;
    }

    @Override
    public String toString() {
        // The type is shown by its debug name through getNameForDebug rather than by the enum's
        // own text.
        return "Reminder{" +
                "id=" + id +
                ", repeatPeriodUnit=" + repeatPeriodUnit +
                ", repeatPeriodValue=" + repeatPeriodValue +
                ", type=" + getNameForDebug() +
                ", on=" + on +
                ", date=" + date +
                ", content='" + content + '\'' +
                ", week=" + week +
                ", timePointList=" + timePointList +
                '}';
    }
}
