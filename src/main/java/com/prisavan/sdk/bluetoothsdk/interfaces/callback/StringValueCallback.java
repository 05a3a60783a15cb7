/*
 * Result type whose success hook delivers a single text value.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Result carrying one text value.
 */
public abstract class StringValueCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(String value);
}
