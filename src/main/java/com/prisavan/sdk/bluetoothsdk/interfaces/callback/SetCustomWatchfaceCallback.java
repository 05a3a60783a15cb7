package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Progress of installing a custom watchface: the widget layout is set first, then the background
 * image is transferred (start, progress 0..1), then onSuccess or onFail.
 */
public abstract class SetCustomWatchfaceCallback extends BaseInterfaceCallback {
    public abstract void onSetWidgetsSuccess();

    public abstract void onWatchfaceImageOtaStart();

    public abstract void onWatchfaceImageOtaProgress(float progress);

    public abstract void onSuccess();
}
