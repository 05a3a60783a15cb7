/*
 * Reads the watch-face layout settings into a FaceScreen but reports only the background style, as
 * an int, through the callback. parse fills the model from the payload after the GetTask base
 * reports DONE. done casts the callback to IntValueCallback, so the caller must pass one, even
 * though the constructor accepts any BaseInterfaceCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BaseInterfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FaceScreen;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

public class GetFaceScreen extends GetTask {

    private FaceScreen fs;

    public GetFaceScreen(BaseInterfaceCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            fs = new FaceScreen();
            // Needs at least six payload bytes; each is masked to 0..255 and mapped by its
            // position to one style field.
            fs.setDateStyle(bytes[0] & 0xff);
            fs.setTimeStyle(bytes[1] & 0xff);
            fs.setBatteryStyle(bytes[2] & 0xff);
            fs.setLunarCalendarStyle(bytes[3] & 0xff);
            fs.setScreenOrientation(bytes[4] & 0xff);
            fs.setBackgroundStyle(bytes[5] & 0xff);
            // A seven-byte reply leaves the heart-rate and username styles unset, because both
            // need eight bytes.
            if (bytes.length >= 8) {
                fs.setHeartrateStyle(bytes[6] & 0xff);
                fs.setUsernameStyle(bytes[7] & 0xff);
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
        ((IntValueCallback)getCallback()).onSuccess(fs.getBackgroundStyle());
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{(byte)0x6f, (byte)0x05, (byte)0x70, (byte)0x01, (byte)0x00, (byte)0x00, (byte)0x8f};
    }
}
