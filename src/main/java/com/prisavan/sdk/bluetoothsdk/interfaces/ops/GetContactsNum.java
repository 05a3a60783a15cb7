/*
 * Asks the device how many contacts it holds and returns the count through IntValueCallback. The
 * fixed Urgent request is sent and the GetTask base assembles the reply. parse then checks and
 * converts the payload, and done delivers the count before the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

/**
 * 获取联系人数组数量
 */
public class GetContactsNum extends GetTask {

    private int count;

    public GetContactsNum(IntValueCallback callback) {
        super(callback);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState parseState = super.parse(data);
        if (parseState == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // A payload under four bytes turns DONE into ERROR, so the caller sees ERROR and count
            // keeps its previous value, which is 0 for a new task.
            if (bytes.length < 4) {
                return DataParseState.ERROR;
            }
            count = BytesUtils.bytesToInt(bytes);
        }
        return parseState;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((IntValueCallback)getCallback()).onSuccess(count);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{(byte)0x6f, (byte)0x06, (byte)0x70, (byte)0x01, (byte)0x00, (byte)0x00, (byte)0x8f};
    }
}
