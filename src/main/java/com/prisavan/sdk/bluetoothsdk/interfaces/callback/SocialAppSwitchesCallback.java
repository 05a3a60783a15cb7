/*
 * Result type for reading the per-app switches; all records arrive together as one list in
 * onSuccess, not one call per switch.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;

import java.util.List;

/**
 * Result carrying the SocialAppSwitch records the watch holds.
 */
public abstract class SocialAppSwitchesCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<SocialAppSwitch> list);
}
