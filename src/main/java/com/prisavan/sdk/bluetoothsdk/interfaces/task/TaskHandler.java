/*
 * A single-method callback, so a lambda can implement it.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

/**
 * Runs the tasks of a chain: told when a task has ended, with 0 or an error code (403 when the
 * task timed out).
 */
public interface TaskHandler {
    void taskDone(Task task, int code);
}
