/*
 * Asks the device for one value with a fixed request frame and reports it as an int through
 * IntValueCallback. parse lets the GetTask base decide when the reply is complete and then stores
 * the value, and done hands it to the callback before running the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

public class GetBattery extends GetTask {

    private int value;

    public GetBattery(IntValueCallback callback) {
        super(callback);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Needs at least one payload byte, and the byte is not masked, so it is read as
            // signed: 0x64 gives 100, while 0x80 gives -128.
            value = bytes[0];
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((IntValueCallback)getCallback()).onSuccess(value);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{(byte)0x6f, (byte)0x08, (byte)0x70, (byte)0x01, (byte)0x00, (byte)0x00, (byte)0x8f};
    }
}
