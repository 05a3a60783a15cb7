package com.prisavan.sdk.bluetoothsdk.core.logs;

/**
 * Receiver of the SDK's log lines, registered with BleLog.registerLogger.
 */
public interface BleLogger {
    void d(String msg);

    void w(String msg);

    void i(String msg);

    void e(String msg);
}
