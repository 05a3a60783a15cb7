package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Root of every result callback of a device command: a command that cannot be carried out reports
 * its error code here (9 Bluetooth off, 13 not connected, 403 no reply in time, or the code the
 * watch answered).
 */
public abstract class BaseInterfaceCallback {
    public abstract void onFail(int errorCode);
}
