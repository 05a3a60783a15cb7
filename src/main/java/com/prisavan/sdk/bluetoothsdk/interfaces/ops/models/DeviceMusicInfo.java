/*
 * Plain holder for the music state shown on the watch, filled through setters and read through
 * getters; toString prints every field for logs.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Music shown on the watch: title, state, total duration and position in ms, volume 0..100.
 */
public class DeviceMusicInfo {
    private String name;
    /**
     * Null until setState runs.
     */
    private MusicState state;
    private long duration;
    /**
     * Uses the same ms unit as duration, so position divided by duration gives the fraction
     * played; for example 30000 of 120000 is a quarter.
     */
    private long position;
    /**
     * Only settable and printed; nothing here enforces the 0..100 range.
     */
    private int volumn;

    public DeviceMusicInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MusicState getState() {
        return state;
    }

    public void setState(MusicState state) {
        this.state = state;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setVolumn(int volumn) {
        this.volumn = volumn;
    }

    @Override
    public String toString() {
        return "DeviceMusicInfo{" +
                "name='" + name + '\'' +
                ", state=" + state +
                ", duration=" + duration +
                ", position=" + position +
                ", volumn=" + volumn +
                '}';
    }
}
