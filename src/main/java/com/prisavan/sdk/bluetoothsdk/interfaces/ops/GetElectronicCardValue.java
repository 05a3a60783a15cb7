/*
 * Fetches the stored text value of the card chosen by id and returns it through a
 * TypedBaseInterfaceCallback of String. Unlike the fixed-frame tasks, the request is built on each
 * call from the id through ProtocolDataBuilder. The reply payload is decoded as UTF-8 once the
 * GetTask base reports DONE, and done delivers the string before the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BaseInterfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.TypedBaseInterfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;

public class GetElectronicCardValue extends GetTask {

    private String electronicCardValue;
    private final int id;

    public GetElectronicCardValue(int id, TypedBaseInterfaceCallback<String> callback) {
        super(callback);
        this.id = id;
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            electronicCardValue = new String(bytes, StandardCharsets.UTF_8);
        }
        return state;
    }

    @Override
    protected void done() {
        BaseInterfaceCallback callback = getCallback();
        if (callback == null) {
            super.done();
            return;
        }
        ((TypedBaseInterfaceCallback<String>)callback).onSuccess(electronicCardValue);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // The payload is a 0x01 lead byte followed by the id packed into two bytes, so it is three
        // bytes long whatever the id.
        byte[] ids = BytesUtils.intToBytes(id, 2);
        byte[] bytes = new byte[ids.length + 1];
        bytes[0] = (byte)0x01;
        System.arraycopy(ids, 0, bytes, 1, ids.length);
        return new ProtocolDataBuilder((byte)0x42, (byte)0x70).setData(bytes).build();
    }
}
