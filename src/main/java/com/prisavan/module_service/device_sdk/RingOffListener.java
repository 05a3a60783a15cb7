/*
 * Ends the current phone call through PhoneUtil.endCall when the watch sends its hang-up command.
 * The log text mentions answering, but only endCall is invoked.
 */
package com.prisavan.module_service.device_sdk;

import com.prisavan.module_service.util.PhoneUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RingOffCallback;
import com.cydetro.android.scaffold.support.logger.Logger;

/**
 * 挂电话
 */
public class RingOffListener extends RingOffCallback {
    /**
     * 方法名：挂电话
     * 调用时机：【设备=>手机】
     */
    @Override
    public void onSuccess() {
        Logger.Companion.info("[PhoneUtil] 挂断/接听 电话");
        PhoneUtil.endCall();
    }
}
