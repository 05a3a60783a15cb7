/*
 * Holds the style numbers of the built-in watchface. Every field has a setter, but only
 * backgroundStyle can be read back; the rest are stored and not exposed by this class.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Styles of the built-in watchface as the watch reports them.
 */
public class FaceScreen {
    /**
     * Raw numbers as reported; all of them are 0 until their setter runs.
     */
    private int dateStyle;
    private int timeStyle;
    private int batteryStyle;
    private int lunarCalendarStyle;
    /**
     * An int like the styles, not a separate type.
     */
    private int screenOrientation;
    private int backgroundStyle;
    private int heartrateStyle;
    private int usernameStyle;

    public FaceScreen() {
    }

    public void setDateStyle(int dateStyle) {
        this.dateStyle = dateStyle;
    }

    public void setTimeStyle(int timeStyle) {
        this.timeStyle = timeStyle;
    }

    public void setBatteryStyle(int batteryStyle) {
        this.batteryStyle = batteryStyle;
    }

    public void setLunarCalendarStyle(int lunarCalendarStyle) {
        this.lunarCalendarStyle = lunarCalendarStyle;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    /**
     * The only getter in this class.
     */
    public int getBackgroundStyle() {
        return backgroundStyle;
    }

    public void setBackgroundStyle(int backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
    }

    public void setHeartrateStyle(int heartrateStyle) {
        this.heartrateStyle = heartrateStyle;
    }

    public void setUsernameStyle(int usernameStyle) {
        this.usernameStyle = usernameStyle;
    }
}
