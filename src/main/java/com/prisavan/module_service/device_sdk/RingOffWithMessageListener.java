/*
 * Handles the watch's reject-with-reply command: it ends the current call and then texts the given
 * message to the given number through PhoneUtil.
 */
package com.prisavan.module_service.device_sdk;

import com.prisavan.module_service.util.PhoneUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RingOffWithMessageCallback;
import com.cydetro.android.scaffold.support.logger.Logger;

/**
 * 挂电话短信
 */
public class RingOffWithMessageListener extends RingOffWithMessageCallback {
    /**
     * 方法名：挂电话短信
     * 调用时机：【设备=>手机】
     *
     * @param who 对方号码
     * @param msg 短信内容
     */
    @Override
    public void onSuccess(String who, String msg) {
        Logger.Companion.info("[PhoneUtil] 电话控制 phone=" + who + ";msg=" + msg);
        // The hang-up comes before the SMS is sent, and sendSMS receives who and msg exactly as
        // the SDK passed them.
        PhoneUtil.endCall();
        PhoneUtil.sendSMS(who, msg);
    }
}
