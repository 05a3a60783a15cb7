package com.prisavan.sdk.bluetoothsdk.callback;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

/**
 * Result of connecting to a watch (BLE link, or the classic link of ClassicBluetooth).
 */
public abstract class ConnectCallback {
    public abstract void onSuccess(Device device);

    public abstract void onFail(int errorCode);
}
