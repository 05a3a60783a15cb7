/*
 * Result type for reading the app list; every record arrives together as one list in onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialApp;

import java.util.List;

/**
 * Result carrying the SocialApp records the watch holds.
 */
public abstract class SocialAppsCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<SocialApp> list);
}
