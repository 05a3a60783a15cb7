// Stand-in for the Cactus keep-alive library. It keeps the app's callbacks' contract: register
// starts the keep-alive (once until unregistered) and calls doWork with the number of starts so
// far; unregister stops it and calls onStop; restart stops it if running and starts it again.
// While running, the notification it was given is shown unless hidden. The other means of
// staying alive (one-pixel activity, silent music, worker) have no counterpart here.
package com.gyf.cactus;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.gyf.cactus.callback.CactusCallback;

import java.util.ArrayList;
import java.util.List;

public class Cactus {

    private static final int NOTIFICATION_ID = 0x0CAC;
    private static final Cactus INSTANCE = new Cactus();

    private final List<CactusCallback> callbacks = new ArrayList<>();
    private boolean hideNotification;
    private boolean hideNotificationAfterO;
    private Notification notification;
    private boolean running;
    private int times;

    public static Cactus getInstance() {
        return INSTANCE;
    }

    public Cactus hideNotification(boolean hide) {
        hideNotification = hide;
        return this;
    }

    /** Whether to hide the notification on Android 8 and later as well. */
    public Cactus hideNotificationAfterO(boolean hide) {
        hideNotificationAfterO = hide;
        return this;
    }

    public Cactus setNotification(Notification notification) {
        this.notification = notification;
        return this;
    }

    /**
     * The argument is ignored in this stub, as it is by the next three setters.
     */
    public Cactus setOnePixEnabled(boolean enabled) {
        return this;
    }

    public Cactus setWorkerEnabled(boolean enabled) {
        return this;
    }

    public Cactus setMusicInterval(long interval) {
        return this;
    }

    public Cactus setBackgroundMusicEnabled(boolean enabled) {
        return this;
    }

    public Cactus addCallback(CactusCallback callback) {
        callbacks.add(callback);
        return this;
    }

    public synchronized void register(Context context) {
        if (running) {
            return;
        }
        running = true;
        times++;
        boolean hidden = hideNotification || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hideNotificationAfterO);
        if (notification != null && !hidden) {
            // The notification is only posted through NotificationManager in this stub, while
            // Cactus shows it from a foreground service.
            notificationManager(context).notify(NOTIFICATION_ID, notification);
        }
        for (CactusCallback callback : callbacks) {
            callback.doWork(times);
        }
    }

    public synchronized void unregister(Context context) {
        if (!running) {
            return;
        }
        running = false;
        notificationManager(context).cancel(NOTIFICATION_ID);
        for (CactusCallback callback : callbacks) {
            callback.onStop();
        }
    }

    /** Stops the keep-alive if it is running, then starts it. */
    public synchronized void restart(Context context) {
        unregister(context);
        register(context);
    }

    private static NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
