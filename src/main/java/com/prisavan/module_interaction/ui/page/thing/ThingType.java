/*
 * Names the three device reminders that the reminder settings screen can edit.
 */
package com.prisavan.module_interaction.ui.page.thing;

public enum ThingType {
    /**
     * 喝水提醒
     */
    DRINK,
    /**
     * 洗手提醒
     */
    WASH,
    /**
     * 久坐提醒
     */
    INACTIVITY_ALERT,
}
