/*
 * Result type whose success hook delivers several texts at once as one list.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import java.util.List;

/**
 * Result carrying a list of texts.
 */
public abstract class StringListCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<String> value);
}
