/*
 * Result type for a raw write; onSuccess carries no data and signals only completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Result of writing one block of bytes to a characteristic.
 */
public abstract class WriteCallback extends BaseInterfaceCallback {
    public abstract void onSuccess();
}
