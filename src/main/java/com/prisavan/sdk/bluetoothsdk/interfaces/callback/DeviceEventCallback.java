package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEvent;

/**
 * Listener for the events the watch raises on its own (SOS, sync requests...).
 */
public abstract class DeviceEventCallback {
    public abstract void onSuccess(DeviceEvent event);
}
