package com.prisavan.sdk.bluetoothsdk.core.callback;

import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;

/**
 * Result of a raw characteristic write. Data longer than one packet is written in packets; each
 * written packet is reported with its number (1-based) and the packet count.
 */
public abstract class WriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
