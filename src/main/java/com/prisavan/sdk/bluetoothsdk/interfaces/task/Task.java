/*
 * Base for a command task that supplies bytes to send, parses replies and fails on a timer running
 * on the main looper. start and refresh post a single timeout message, replacing any pending one.
 * done and clear cancel that message and drop the callback. When the timer fires, the task either
 * hands itself to its TaskHandler with code 403 or, with none attached, calls failed(403) and then
 * done.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BaseInterfaceCallback;

public abstract class Task {
    private BaseInterfaceCallback callback;

    private int id;
    private TaskHandler handler;
    private Priority priority = Priority.Normal;
    /**
     * Per-task timeout in seconds; zero or a negative value means the class default of 10 seconds
     * is used instead.
     */
    private int mTimeout = 0;

    public enum Priority {
        Normal(0), Top(1), High(2), Urgent(3);

        private int value;
        Priority(int val) {
            value = val;
        }

        /**
         * Maps 0 to 3 onto the constants in declaration order; any other value falls back to
         * Normal.
         */
        public static Priority valueOf(int val) {
            if(val == 0) {
                return Normal;
            } else if(val == 1) {
                return Top;
            } else if(val == 2) {
                return High;
            } else if(val == 3) {
                return Urgent;
            } else {
                return Normal;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Bound to the main looper, so timeout() runs on the main thread whichever thread started the
     * task.
     */
    private final TimeoutHandler timeoutHandler = new TimeoutHandler(Looper.getMainLooper());
    public final static int timeout 	    = 10;  // 单位：秒

    public Task() {
    }

    public Task(BaseInterfaceCallback callback){
        this.callback = callback;
    }

    protected void start() {
        //开始计时
        startTimer();
    }

    protected void refresh() {
        //重置定时器
        timeoutHandler.start();
    }

    protected void done() {
        //标记Task已完成
        clear();
    }

    protected void clear() {
        //清除Task
        timeoutHandler.cancel();
        // After done or clear, getCallback returns null until setCallback is called again.
        callback = null;
    }

    public abstract byte[] sendBytes();

    public abstract DataParseState parse(byte[] receivedData);

    public abstract void failed(int errorCode);

    private void startTimer() {
        //开始计时
        timeoutHandler.start();
    }

    /**
     * With a TaskHandler attached, failed and done are not called here; the handler receives the
     * task and code 403 instead.
     */
    private void timeout() {
        if(handler != null) {
            //链式命令的handler通知返回结果
            handler.taskDone(this, 403);
        } else {
            failed(403);
            done();
        }
    }

    public void addHandler(TaskHandler handler) {
        this.handler = handler;
    }

    public BaseInterfaceCallback getCallback() {
        return callback;
    }

    public void setCallback(BaseInterfaceCallback callback) {
        this.callback = callback;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public void setTimeout(int mTimeout) {
        this.mTimeout = mTimeout;
    }

    public int getTimeout() {
        return mTimeout;
    }

    final static int MESSAGE_WHAT_TIMEOUT = 403;

    private final class TimeoutHandler extends Handler {
        TimeoutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_WHAT_TIMEOUT:
                    timeout();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }

        public void start() {
            cancel();   // 确保只有一个计时在执行
            Message timeoutMsg = timeoutHandler.obtainMessage();
            timeoutMsg.what = MESSAGE_WHAT_TIMEOUT;
            if (getTimeout() > 0) {
                // For example, setTimeout(5) delays the message by 5000 ms; with the default 0 it
                // waits timeout * 1000 = 10000 ms.
                timeoutHandler.sendMessageDelayed(timeoutMsg, getTimeout() * 1000L);
            } else {
                timeoutHandler.sendMessageDelayed(timeoutMsg, timeout * 1000L);
            }

        }

        public void cancel() {
            removeMessages(MESSAGE_WHAT_TIMEOUT);
        }
    }
}
