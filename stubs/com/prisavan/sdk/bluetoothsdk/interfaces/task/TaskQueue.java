// Stand-in for the watch (no device can be had here): part of the simulated watch behind
// BluetoothSDK. It runs the SDK's own tasks against the watch: the task's request frame goes to
// the watch, the watch's reply frames go through the task's own parse, and done/failed complete
// its callback, all on the main looper.
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskQueue {

    /** The watch side: the reply frames to a request, or null when the watch does not answer. */
    public interface Replier {
        List<byte[]> reply(byte[] request);
    }

    private static final Set<Task> running = ConcurrentHashMap.newKeySet();

    private static final TaskHandler handler = (task, code) -> {
        running.remove(task);
        task.failed(code);
    };

    private TaskQueue() {
    }

    public static int count() {
        return running.size();
    }

    /**
     * Sends the task to the watch. Without an answer the task's own timer fails it with 403.
     */
    public static void run(Task task, Replier watch) {
        running.add(task);
        task.addHandler(handler);
        new Handler(Looper.getMainLooper()).post(() -> {
            task.start();
            List<byte[]> frames = watch.reply(task.sendBytes());
            if (frames == null) return;
            for (byte[] frame : frames) {
                DataParseState state = task.parse(frame);
                if (state == DataParseState.DONE) {
                    running.remove(task);
                    task.done();
                    return;
                } else if (state == DataParseState.ERROR) {
                    running.remove(task);
                    task.failed(-1);
                    return;
                }
            }
        });
    }

    /**
     * Fails the task at once, as the SDK does when there is no link to send it over.
     */
    public static void fail(Task task, int code) {
        new Handler(Looper.getMainLooper()).post(() -> task.failed(code));
    }
}
