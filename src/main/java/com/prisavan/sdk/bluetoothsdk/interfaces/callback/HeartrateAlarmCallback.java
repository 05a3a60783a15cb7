package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Result carrying the heart-rate alarm switch and its limits in bpm.
 */
public abstract class HeartrateAlarmCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(boolean alarm, int lowerLimit, int upperLimit);
}
