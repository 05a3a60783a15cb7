/*
 * Result type for reading sleep data; all the watch's records arrive together as one list in
 * onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sleep;

import java.util.List;

/**
 * Result carrying the Sleep records the watch holds.
 */
public abstract class SleepsCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<Sleep> list);
}
