/*
 * Result type for reading the upgrade status; the value read arrives as one UpgradeStatus object
 * in onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UpgradeStatus;

/**
 * Result carrying the UpgradeStatus read from the watch.
 */
public abstract class UpgradeStatusCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(UpgradeStatus upgradeStatus);
}
