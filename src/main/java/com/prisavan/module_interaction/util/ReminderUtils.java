/*
 * Turns reminder data into display values for a reminder list. It gives the type name by
 * delegating to the service module, an icon for each ReminderType, and a summary made of the time
 * followed by weekday abbreviations.
 */
package com.prisavan.module_interaction.util;

import android.graphics.drawable.Drawable;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;

import java.util.Calendar;

public class ReminderUtils {

    /**
     * This delegates to the service-module class with the same simple name, which is why the call
     * is fully qualified.
     */
    public static final String getTypeName(ReminderType reminderType) {
      return  com.prisavan.module_service.util.ReminderUtils.getTypeName(reminderType);
    }

    /**
     * Returns null for a null type. Any enum constant not listed in the switch gets the
     * custom-reminder icon.
     */
    public static Drawable getTypeIcon(ReminderType reminderType) {
        Drawable drawable = null;
        if (reminderType == null) return drawable;
        switch (reminderType) {
            case Sleep:
                drawable = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_sleep);
                break;
            case TakePills:
                drawable = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_medicine);
                break;
            case Meet:
                drawable = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_meeting);
                break;
            case Eat:
                drawable = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_eat);
                break;
            case TakeExercises:
                drawable = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_sport);
                break;
            case Personal:
                drawable = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_event);
                break;
            case BillingDate:
                drawable = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_bill);
                break;
            default:
                drawable = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_custom);
                break;
        }
        return drawable;
    }
    /**
     * Example: hour 7, minute 30 and week [4, 0] give the HH:mm time, then " " and the Monday
     * abbreviation, then " " and the Friday abbreviation. Days always come out Monday-first
     * whatever the list order, a duplicate index shows once, and an empty week gives only the
     * time. week must be non-null.
     */
    public static String getInfo(MyReminder myReminder) {
        StringBuilder info = new StringBuilder();
        info.append(DateUtils.formatDateHHmm(myReminder.hour, myReminder.minute));
        // week entries 0..6 stand for Monday..Sunday
        if (myReminder.week.contains(0)) {
            // Each stored index is mapped to a Calendar constant (Calendar.MONDAY is 2 and
            // Calendar.SUNDAY is 1), so the stored 0 cannot be passed to getWeekAbbr directly.
            info.append(" ").append(ResourceUtils.getWeekAbbr(Calendar.MONDAY));
        }
        if (myReminder.week.contains(1)) {
            info.append(" ").append(ResourceUtils.getWeekAbbr(Calendar.TUESDAY));
        }
        if (myReminder.week.contains(2)) {
            info.append(" ").append(ResourceUtils.getWeekAbbr(Calendar.WEDNESDAY));
        }
        if (myReminder.week.contains(3)) {
            info.append(" ").append(ResourceUtils.getWeekAbbr(Calendar.THURSDAY));
        }
        if (myReminder.week.contains(4)) {
            info.append(" ").append(ResourceUtils.getWeekAbbr(Calendar.FRIDAY));
        }
        if (myReminder.week.contains(5)) {
            info.append(" ").append(ResourceUtils.getWeekAbbr(Calendar.SATURDAY));
        }
        if (myReminder.week.contains(6)) {
            info.append(" ").append(ResourceUtils.getWeekAbbr(Calendar.SUNDAY));
        }
        return info.toString();
    }
}
