/*
 * Reads a duration in seconds from the device with a fixed Urgent request and returns it through
 * IntValueCallback. parse converts the full payload with BytesUtils.bytesToInt after the GetTask
 * base reports DONE, and done delivers the number before calling the base completion; with no
 * callback, only the base completion runs.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class GetDisplayDuration extends GetTask {

    /**
     * Stays 0 unless a DONE reply has been parsed.
     */
    private int seconds;

    public GetDisplayDuration(IntValueCallback callback) {
        super(callback);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            this.seconds = BytesUtils.bytesToInt(bytes);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((IntValueCallback)getCallback()).onSuccess(seconds);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{(byte)0x6f, (byte)0x25, (byte)0x70, (byte)0x01, (byte)0x00, (byte)0x00, (byte)0x8f};
    }
}
