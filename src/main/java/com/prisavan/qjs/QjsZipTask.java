/*
 * Runs a watch face's make() on a background thread, then posts the completion listener through
 * the given Handler so it runs on that Handler's thread.
 */
package com.prisavan.qjs;

import android.os.Handler;

import com.prisavan.qjs.callback.QjsZipCompletedListener;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class QjsZipTask implements Runnable{
    private QjsWatchface watchface;
    private Handler handler;
    private Executor executor;

    private QjsZipCompletedListener completedListener;
    public QjsZipTask(QjsWatchface watchface, Handler handler, QjsZipCompletedListener completedListener){
        this.watchface = watchface;
        this.handler = handler;
        // Each task gets its own single-thread executor, so repeated execute() calls on one task
        // run one after another.
        this.executor = Executors.newSingleThreadExecutor();
        this.completedListener = completedListener;
    }

    public void execute(){
        this.executor.execute(this);
    }
    @Override
    public void run() {
        this.watchface.make();
        // The callback is posted only after make() returns; if make() throws, it is never posted.
        this.handler.post(() -> {
            this.completedListener.onCompleted();
        });
    }
}
