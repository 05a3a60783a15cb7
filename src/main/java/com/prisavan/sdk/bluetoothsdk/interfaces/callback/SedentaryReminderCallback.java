package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminder;

/**
 * Result carrying the SedentaryReminder read from the watch.
 */
public abstract class SedentaryReminderCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(SedentaryReminder reminder);
}
