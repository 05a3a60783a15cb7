package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitch;

/**
 * Result carrying the FeatureSwitch read from the watch.
 */
public abstract class FeatureSwitchCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(FeatureSwitch featureSwitch);
}
