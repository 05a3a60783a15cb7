/*
 * Nine metrics a detail page can show, each selecting its own data loader and models.
 */
package com.prisavan.module_interaction.ui.page.activity;

public enum ActivityDetailMode {

    STEP, CALORIE, SPO2, SLEEP, DISTANCE, HEART_RATE, STRESS, ACTIVE_TIME, BP;

}
