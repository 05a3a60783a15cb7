package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DrinkWaterReminder;

/**
 * Result carrying the DrinkWaterReminder read from the watch.
 */
public abstract class DrinkWaterReminderCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(DrinkWaterReminder reminder);
}
