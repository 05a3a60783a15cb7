/*
 * Lists the six watch settings a widget container page can show.
 */
package com.prisavan.module_interaction.ui.page.widget_container;

public enum WatchWidgetType {
    STRESS,
    SPO2,
    LIFT_WRIST_AWAKEN,
    ALWAYS_ON_DISPLAY,
    BRIGHTNESS,
    DISPLAY_TIMEOUT,
}
