/*
 * Runs a prepared list of SetTask objects strictly in order, queuing each with
 * BluetoothSDK.addDataTask only after the previous one succeeds. Each task is given a chaining
 * callback that starts the next index on success, or on failure forwards the code to this object's
 * callback and ends the chain. A null or empty list reports success at once. The no-argument
 * constructor needs setTaskList and setCallback before start.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.base;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;

import java.util.List;

/**
 * 按顺序执行一组设备设置类任务
 */

public class PatchSetTask {

    // 待执行的任务列表
    private List<SetTask> taskList;

    private BoolCallback callback;

    public PatchSetTask(List<SetTask> taskList, BoolCallback callback) {
        this.taskList = taskList;
        this.callback = callback;
    }

    public PatchSetTask() {
    }

    public void start() {
        BleLog.d("PatchSetTask start");
        if (taskList == null || taskList.size() == 0) {
            if (callback != null) {
                this.callback.onSuccess();
            }
        } else {
            start(0);
        }
    }

    private void start(final int index) {
        // True once index reaches the list size, for example after the third success in a
        // three-task list.
        if (index > taskList.size() - 1) {
            if (this.callback != null) {
                this.callback.onSuccess();
            }
            return;
        }
        SetTask task = taskList.get(index);
        task.setCallback(new BoolCallback() {
            @Override
            public void onSuccess() {
                start(index + 1);
            }

            @Override
            public void onFail(int code) {
                if (PatchSetTask.this.callback != null) {
                    PatchSetTask.this.callback.onFail(code);
                }
            }
        });
        BluetoothSDK.addDataTask(task);
    }

    public BoolCallback getCallback() {
        return callback;
    }

    public void setCallback(BoolCallback callback) {
        this.callback = callback;
    }

    public List<SetTask> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<SetTask> taskList) {
        this.taskList = taskList;
    }
}
