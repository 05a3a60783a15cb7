package com.prisavan.sdk.bluetoothsdk.interfaces.event;

/**
 * Events the watch raises on its own.
 */
public enum DeviceEvent {
    /** SOS pressed on the watch. */
    SOS,
    /** The watch asks the phone to sync the activity data. */
    SyncActivity,
    /** The watch asks for fresh weather. */
    SyncWeather,
    /** The watch asks for fresh GPS assistance data. */
    SyncAgps,
    /** A heart-rate measurement could not be taken. */
    HeartrateMonitorFailed,
    /** Keep-alive sent while the watch waits in OTA mode. */
    OtaBeat,
    /** An event this SDK does not know. */
    Unknown
}
