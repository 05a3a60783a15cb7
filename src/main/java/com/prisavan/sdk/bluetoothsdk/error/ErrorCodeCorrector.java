package com.prisavan.sdk.bluetoothsdk.error;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;

/**
 * A write that fails or a reply that never comes is often the link going down. The code reported
 * then is the cause: 9 when Bluetooth is off, 13 when the watch is no longer connected, else the
 * code given.
 */
public class ErrorCodeCorrector {
    public static int correct(int errorCode) {
        if (!BluetoothSDK.isBluetoothEnabled()) {
            return 9;
        }
        if (!BluetoothSDK.isConnected()) {
            return 13;
        }
        return errorCode;
    }
}
