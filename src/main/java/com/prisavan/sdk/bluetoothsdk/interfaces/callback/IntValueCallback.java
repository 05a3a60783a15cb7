package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Result carrying one number.
 */
public abstract class IntValueCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(int value);
}
