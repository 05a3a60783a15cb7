/*
 * Reads the device passcode and returns it as a string through StringValueCallback. After the
 * GetTask base reports DONE, parse skips the first payload byte and turns the rest into
 * characters, and done delivers the string before the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * 获取设备密码
 */
public class GetDevicePasscode extends GetTask {

    private String value;

    public GetDevicePasscode(StringValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // A payload of zero or one byte yields "" rather than null.
            if (bytes.length <= 1) {
                value = "";
            } else {
                StringBuilder builder = new StringBuilder();
                for (int i = 1;i < bytes.length;i++) {
                    builder.append((char)bytes[i]);
                }
                value = builder.toString();
            }
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((StringValueCallback)getCallback()).onSuccess(value);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{(byte)0x6f, (byte)0x03, (byte)0x70, (byte)0x01, (byte)0x00, (byte)0x10, (byte)0x8f};
    }
}
