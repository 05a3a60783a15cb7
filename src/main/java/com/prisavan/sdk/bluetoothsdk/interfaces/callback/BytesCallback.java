package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Result carrying raw bytes.
 */
public abstract class BytesCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(byte[] bytes);
}
