/*
 * Generic result type; a subclass fixes T and receives that value in onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Result callback carrying one value of type T.
 */
public abstract class TypedBaseInterfaceCallback<T> extends BaseInterfaceCallback {
    public abstract void onSuccess(T value);
}
