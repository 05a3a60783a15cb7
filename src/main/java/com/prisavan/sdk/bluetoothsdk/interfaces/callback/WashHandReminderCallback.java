/*
 * Result type for reading the wash-hand reminder; the settings arrive as one WashHandReminder
 * object in onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WashHandReminder;

/**
 * Result carrying the WashHandReminder read from the watch.
 */
public abstract class WashHandReminderCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(WashHandReminder reminder);
}
