/*
 * Reads an integer state from the device and returns it through IntValueCallback. The request is a
 * fixed Urgent frame, and parse converts the whole payload with BytesUtils.bytesToInt once the
 * GetTask base reports DONE. done delivers the stored number and then calls the base done; when no
 * callback was given, it only calls the base done.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class GetBindState extends GetTask {

    private int bindState;

    public GetBindState(IntValueCallback callback) {
        super(callback);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // The whole payload is converted, with no length check before the call.
            bindState = BytesUtils.bytesToInt(bytes);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((IntValueCallback)getCallback()).onSuccess(bindState);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{(byte)0x6f, (byte)0x94, (byte)0x70, (byte)0x01, (byte)0x00, (byte)0x00, (byte)0x8f};
    }
}
