/*
 * Carries one world-clock entry as a mutable bean: an integer id, a display name and the city's
 * java.util.TimeZone. Fields stay 0 or null until set, and toString prints the time zone through
 * TimeZone's own toString.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.util.TimeZone;

/**
 * A city shown by the world clock of the watch.
 */
public class WorldClockCity {
    private int id;
    private String name;
    private TimeZone timeZone;

    public WorldClockCity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String toString() {
        return "WorldClockCity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", timeZone=" + timeZone +
                '}';
    }
}
