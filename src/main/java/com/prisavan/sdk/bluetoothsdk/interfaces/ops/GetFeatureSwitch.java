/*
 * Asks whether the feature switch chosen by a FeatureSwitchType is on and returns a FeatureSwitch
 * holding that type and the result, at High priority. The type value goes into the request and
 * then picks the bit tested in the reply.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.FeatureSwitchCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitchType;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

public class GetFeatureSwitch extends GetTask {

    private FeatureSwitchType type;
    private FeatureSwitch featureSwitch;

    public GetFeatureSwitch(FeatureSwitchCallback callback, FeatureSwitchType type) {
        super(callback);
        this.type = type;
        setPriority(Task.Priority.High);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            int value = 0;
            for (int i = 0; i < bytes.length; i++) {
                // Builds a little-endian bit mask, with byte i filling bits 8i upward: {0x05,
                // 0x01} gives 5 + 256 = 261, so type value 2 tests 1<<2 = 4 and reads as open.
                value += (bytes[i] & 0xff) << (i * 8);
            }
            boolean open = false;
            if (((1 << type.getValue()) & value) > 0) {
                open = true;
            }
            featureSwitch = new FeatureSwitch(type, open);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((FeatureSwitchCallback)getCallback()).onSuccess(featureSwitch);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // The sixth byte carries the type value cast to byte, so only its low eight bits are sent.
        return new byte[]{(byte)0x6f, (byte)0x90, (byte)0x70, (byte)0x01, (byte)0x00, (byte)type.getValue(), (byte)0x8f};
    }
}
