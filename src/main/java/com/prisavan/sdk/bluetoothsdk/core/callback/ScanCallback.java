package com.prisavan.sdk.bluetoothsdk.core.callback;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import java.util.List;

/**
 * Scan progress: onStarted(false) when the scan cannot start, onResult once per device found,
 * onFinished with every device found when the scan time is over or the scan is stopped.
 */
public abstract class ScanCallback {
    public abstract void onStarted(boolean success);

    public abstract void onResult(Device bleDevice);

    public abstract void onFinished(List<Device> resultList);
}
