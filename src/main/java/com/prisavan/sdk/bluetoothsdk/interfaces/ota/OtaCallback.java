/*
 * Subclasses must implement all four hooks, since none has a default body. onFail reports only an
 * integer code, whose meaning is set by whoever calls it.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ota;

/**
 * Progress of an upload to the watch: onReady once the watch has entered upload mode, onUpload
 * with the part sent (0..1), then onSuccess or onFail.
 */
public abstract class OtaCallback {
    public abstract void onReady();

    public abstract void onUpload(float progress);

    public abstract void onSuccess();

    public abstract void onFail(int errorCode);
}
