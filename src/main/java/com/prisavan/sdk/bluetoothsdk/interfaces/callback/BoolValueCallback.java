package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Result carrying an on/off value.
 */
public abstract class BoolValueCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(boolean value);
}
