package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;

import java.util.List;

/**
 * Result carrying the QuickReply records the watch holds.
 */
public abstract class QuickRepliesCallback extends BaseInterfaceCallback {
    public abstract void onSuccess(List<QuickReply> list);
}
