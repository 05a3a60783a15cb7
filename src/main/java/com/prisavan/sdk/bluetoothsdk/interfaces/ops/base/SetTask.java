/*
 * Sends one command and reads back its 8-byte result frame. parse checks that byte 5 echoes
 * sendBytes()[1], then stores byte 6 as the status code, with 0 meaning success. done routes that
 * outcome to the BoolCallback's onSuccess or onFail before calling super.done, while failed
 * forwards a transport error code and calls clear.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.base;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

/**
 * 设置类结果接收的基础任务，解析结果后回调成功，或带错误码回调失败
 */

public class SetTask extends Task {

    /**
     * Command to send, set through setSendBytes. While it is null, sendBytes falls back to an
     * empty array, which makes parse return ERROR.
     */
    private byte[] bytes;

    private boolean result;
    private int code;

    public SetTask(BoolCallback callback) {
        super(callback);
    }

    public SetTask() {
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        if (bytes == null || bytes.length != 8) {
            return DataParseState.ERROR;
        }
        byte[] sent = sendBytes();
        if (sent.length < 2) {
            return DataParseState.ERROR;
        }
        if (bytes[5] != sent[1]) {
            BleLog.e("SetTask Parse Error:");
            BleLog.e("Send:" + HexUtil.encodeHexStr(sendBytes()));
            BleLog.e("Recv:" + HexUtil.encodeHexStr(bytes));
            return DataParseState.ERROR;
        } else {
            result = bytes[6] == 0x00;
            // Stored as a signed byte value, so a status byte of 0x80 gives code -128.
            code = bytes[6];
            return DataParseState.DONE;
        }
    }

    @Override
    public byte[] sendBytes() {
        if (bytes != null) {
            return bytes;
        }
        return new byte[0];
    }

    public void setSendBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        // getCallback must hold a BoolCallback here, or the cast throws ClassCastException.
        BoolCallback boolCallback = (BoolCallback) getCallback();
        if (!result) {
            boolCallback.onFail(code);
        } else {
            boolCallback.onSuccess();
        }
        super.done();
    }

    @Override
    public void failed(int code) {
        if (getCallback() != null) {
            getCallback().onFail(code);
        }
        clear();
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
