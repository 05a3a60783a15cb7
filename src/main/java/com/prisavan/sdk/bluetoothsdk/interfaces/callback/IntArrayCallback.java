package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import java.util.List;

/**
 * Result carrying a list of numbers.
 */
public abstract class IntArrayCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<Integer> value);
}
