/*
 * Retrieves the device identifier as text and returns it through StringValueCallback. parse
 * decodes the whole payload as UTF-8 once the GetTask base reports DONE, and done delivers the
 * string before calling the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.nio.charset.StandardCharsets;

public class GetDeviceID extends GetTask {

    private String value;

    public GetDeviceID(StringValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Decodes every payload byte; invalid UTF-8 sequences become the replacement character
            // instead of raising an error, and an empty payload gives "".
            value = new String(bytes, StandardCharsets.UTF_8);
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
        return new byte[]{(byte)0x6f, (byte)0x02, (byte)0x70, (byte)0x01, (byte)0x00, (byte)0x00, (byte)0x8f};
    }
}
