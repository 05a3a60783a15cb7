/*
 * Maps a reminder type to its localized display name from string resources.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.R;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;

public class ReminderUtils {

    public static final String getTypeName(ReminderType type) {
        // A null type gives an empty string rather than a resource lookup.
        if (type == null)
            return "";
        switch (type) {
            case Meet:
                return ResourceUtils.getString(R.string.device_ui_module_reminder_edit_name_meeting);
            case Sleep:
                return ResourceUtils.getString(R.string.device_ui_module_reminder_edit_name_sleep);
            case Personal:
                return ResourceUtils.getString(R.string.device_ui_module_reminder_edit_name_event);
            case TakeExercises:
                return ResourceUtils.getString(R.string.device_ui_module_reminder_edit_name_sport);
            case TakePills:
                return ResourceUtils.getString(R.string.device_ui_module_reminder_edit_name_medicine);
            case Eat:
                return ResourceUtils.getString(R.string.device_ui_module_reminder_edit_name_eat);
            case BillingDate:
                return ResourceUtils.getString(R.string.device_ui_module_reminder_edit_name_bill);
            // Any type without its own case here falls back to the custom reminder name.
            default:
                return ResourceUtils.getString(R.string.device_ui_module_reminder_edit_name_custom);
        }
    }
}
