/*
 * Sends a list of command byte arrays one after another, each as its own SetTask queued with
 * BluetoothSDK.addDataTask. A success callback posts message 1 to a main-looper handler, which
 * advances current and calls start for the next entry. The first failure is passed to the caller
 * and stops the chain, and success is reported once current reaches the list size.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;

import java.util.List;

/**
 * 连续发送多个set指令，并且等待返回
 */

public class MultiSetTask {

    private List<byte[]> sendBytes;

    private BoolCallback callback;

    private SendHandler sendHandler = new SendHandler(Looper.getMainLooper());

    // 当前发送到哪一位
    private int current = 0;

    public MultiSetTask(BoolCallback callback, List<byte[]> sendBytes) {
        this.sendBytes = sendBytes;
        this.callback = callback;
    }

    public void start() {
        // current is never reset, so calling start again after completion reports success at once,
        // as does an empty list.
        if (current == sendBytes.size()) {
            callback.onSuccess();
            return;
        }
        SetTask task = new SetTask(new BoolCallback() {
            @Override
            public void onSuccess() {
                sendHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        });
        task.setSendBytes(sendBytes.get(current));
        BluetoothSDK.addDataTask(task);

    }

    private class SendHandler extends Handler {

        public SendHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                current++;
                start();
            } else {
                super.handleMessage(msg);
            }
        }
    }

}
