/*
 * Result type for reading sport records; all of them arrive together as one list in onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;

import java.util.List;

/**
 * Result carrying the Sport records the watch holds.
 */
public abstract class SportsCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<Sport> list);
}
