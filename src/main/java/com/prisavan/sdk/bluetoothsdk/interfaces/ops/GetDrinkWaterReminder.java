/*
 * Reads the drink-water reminder settings and hands them to DrinkWaterReminderCallback as a
 * DrinkWaterReminder built from the reply. parse waits for the GetTask base to report DONE, checks
 * the payload size and builds the model, and done then calls the callback before the base
 * completion.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DrinkWaterReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DrinkWaterReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

public class GetDrinkWaterReminder extends GetTask {

    private DrinkWaterReminder reminder;

    public GetDrinkWaterReminder(DrinkWaterReminderCallback callback) {
        super(callback);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // Fewer than two payload bytes turn DONE into ERROR and leave reminder null, so
            // DrinkWaterReminder never receives a payload shorter than two bytes.
            if (bytes.length < 2) {
                return DataParseState.ERROR;
            }
            reminder = new DrinkWaterReminder(bytes);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((DrinkWaterReminderCallback)getCallback()).onSuccess(reminder);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[]{(byte)0x6f, (byte)0x9d, (byte)0x70, (byte)0x01, (byte)0x00, (byte)0x00, (byte)0x8f};
    }
}
