/*
 * Enumerates the kinds of element on an HR04 watch face, with none when no kind applies.
 */
package com.prisavan.module_interaction.ui.page.customize;

public enum HR04WatchfaceType {
    wallpaper,
    clock,
    dateTime,
    battery,
    steps,
    weather,
    calories,
    hearRate,
    activeTime,
    distance,
    date,
    clockHour,
    clockMinute,
    clockSecond,
    none
}
