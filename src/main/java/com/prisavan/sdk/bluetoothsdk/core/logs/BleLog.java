package com.prisavan.sdk.bluetoothsdk.core.logs;

/**
 * The SDK's log. Lines go to the registered BleLogger; with none registered they are dropped.
 */
public class BleLog {
    private static volatile BleLogger logger;

    public static void registerLogger(BleLogger bleLogger) {
        logger = bleLogger;
    }

    public static void d(String msg) {
        BleLogger l = logger;
        if (l != null) l.d(msg);
    }

    public static void i(String msg) {
        BleLogger l = logger;
        if (l != null) l.i(msg);
    }

    public static void w(String msg) {
        BleLogger l = logger;
        if (l != null) l.w(msg);
    }

    public static void e(String msg) {
        BleLogger l = logger;
        if (l != null) l.e(msg);
    }
}
