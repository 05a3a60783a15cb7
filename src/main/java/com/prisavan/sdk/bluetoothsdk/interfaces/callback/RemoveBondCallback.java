package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Result of removing the pairing.
 */
public abstract class RemoveBondCallback extends BaseInterfaceCallback {
    public abstract void onSuccess();
}
