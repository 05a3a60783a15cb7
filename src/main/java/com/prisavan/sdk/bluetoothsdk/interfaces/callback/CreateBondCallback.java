package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Result of pairing the phone with the watch.
 */
public abstract class CreateBondCallback extends BaseInterfaceCallback {
    public abstract void onSuccess();
}
