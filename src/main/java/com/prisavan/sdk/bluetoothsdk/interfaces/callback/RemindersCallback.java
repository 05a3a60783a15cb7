package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Reminder;

import java.util.List;

/**
 * Result carrying the Reminder records the watch holds.
 */
public abstract class RemindersCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<Reminder> list);
}
