/*
 * Reads a description of the features the device supports and returns its raw bytes through
 * BytesCallback. Once the GetTask base returns DONE, ValueUnit.valueUnitsWith splits the payload
 * into typed units, and the data of the first unit of type 2 is kept; done then passes it on
 * before the base completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.util.List;

/**
 * 获取设备支持的App功能介绍
 */
public class GetDeviceFeatures extends GetTask {

    private byte[] bytes;

    public GetDeviceFeatures(BytesCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());
            // When no units come back, or none has type 2, bytes stays null, DONE is still
            // returned and the callback receives null.
            if (units == null) {
                return state;
            }
            for (int i = 0; i < units.size();i++) {
                ValueUnit unit = units.get(i);
                if (unit.getType() == 2) {
                    bytes = unit.getData();
                    break;
                }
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
        ((BytesCallback)getCallback()).onSuccess(bytes);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{(byte)0x6f, (byte)0x41, (byte)0x70, (byte)0x01, (byte)0x00, (byte)0x02, (byte)0x8f};
    }
}
