/*
 * Fetches a single brightness byte with a fixed Urgent request and reports it through
 * IntValueCallback. parse stores the value only after the GetTask base returns DONE, and done then
 * calls the callback before the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

public class GetBrightness extends GetTask {

    private int brightness;

    public GetBrightness(IntValueCallback callback) {
        super(callback);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Uses the first payload byte only, read without masking, so values above 0x7F come
            // out negative; an empty payload has no byte 0.
            brightness = bytes[0];
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((IntValueCallback)getCallback()).onSuccess(brightness);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{(byte)0x6f, (byte)0x07, (byte)0x70, (byte)0x01, (byte)0x00, (byte)0x00, (byte)0x8f};
    }
}
