/*
 * Mutable holder with public fields and no checks; id is 0 and the rest null until assigned.
 */
package com.prisavan.module_service.device_bean;

import java.util.TimeZone;

/**
 * A world-clock city on the watch: the time-zone id from timezones.json, the shown name and the
 * zone whose time the clock shows.
 */
public class MyWorldClockCity {
    public int id;
    public String name;
    public TimeZone timeZone;
}
