/*
 * Reads the device type as text and returns it through StringValueCallback. Once the GetTask base
 * reports DONE, parse drops the first payload byte and builds a string from the rest, and done
 * hands it to the callback before the base completion runs.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * 获取设备类型
 */
public class GetDeviceType extends GetTask {

    private String value;

    public GetDeviceType(StringValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            StringBuilder builder = new StringBuilder();
            // Because the loop starts at index 1, an empty or one-byte payload gives "", and each
            // later byte is cast to char; for example, 'W','1' after the lead byte gives "W1".
            for (int i = 1;i < bytes.length;i++) {
                builder.append((char)bytes[i]);
            }
            value = builder.toString();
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
        return new byte[]{(byte)0x6f, (byte)0x03, (byte)0x70, (byte)0x01, (byte)0x00, (byte)0x00, (byte)0x8f};
    }
}
