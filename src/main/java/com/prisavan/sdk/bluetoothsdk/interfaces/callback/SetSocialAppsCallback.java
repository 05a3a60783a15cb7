/*
 * Declares the stage hooks a caller overrides to follow an app-list upload to the watch.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Progress of sending the notification app list (with icons) to the watch: onReady once the watch
 * accepts the transfer, onUpload with the part sent (0..1), then onSuccess or onFail.
 */
public abstract class SetSocialAppsCallback extends BaseInterfaceCallback {
    public abstract void onReady();

    /**
     * progress is a fraction, so 0.5 means half the data has been sent.
     */
    public abstract void onUpload(float progress);

    public abstract void onSuccess();
}
