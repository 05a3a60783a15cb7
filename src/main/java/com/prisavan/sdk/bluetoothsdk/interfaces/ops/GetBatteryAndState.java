/*
 * Requests the battery level together with charging and power-saving flags, using one fixed frame
 * marked Urgent. parse decodes the reply only once the GetTask base returns DONE, and done passes
 * all three values to BatteryAndStateCallback before the base completion runs.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BatteryAndStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

public class GetBatteryAndState extends GetTask {

    private int value;
    private boolean charging;
    private boolean savingMode = false;

    public GetBatteryAndState(BatteryAndStateCallback callback) {
        super(callback);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Only an exact 0x01 counts as charging; any other byte gives false.
            charging = bytes[0] == 0x01;
            // Masked to 0..255, so a reply of {0x01, 0x55} gives charging true and a level of 85.
            value = bytes[1] & 0xff;
            // Two-byte replies leave savingMode at its false default.
            if (bytes.length >= 3) {
                savingMode = bytes[2] == 0x01;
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
        ((BatteryAndStateCallback)getCallback()).onSuccess(value, charging, savingMode);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{(byte)0x6f, (byte)0x08, (byte)0x70, (byte)0x01, (byte)0x00, (byte)0x01, (byte)0x8f};
    }
}
