/*
 * Creates one shared instance on first request, and that constructor registers the Cactus library
 * with the app context, but only when AbstractMainNotificationService.enabled() is true.
 * Registration uses a shown notification, the one-pixel and worker options and background music,
 * and its callback only logs. The other two methods pass a caller's context straight to the Cactus
 * singleton to unregister or restart it.
 */
package com.prisavan.module_interaction.util;

import android.content.Context;

import com.gyf.cactus.Cactus;
import com.gyf.cactus.callback.CactusCallback;
import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_service.core.AbstractMainNotificationService;
import com.prisavan.module_service.util.MapLogger;
import com.cydetro.android.scaffold.app.Scaffold;

public class CactusUtils {

    private static CactusUtils mInstance;

    /**
     * The enabled check runs only here, once per process. If the service is disabled when the
     * instance is first built, this class never registers Cactus, even if the service is enabled
     * later.
     */
    private CactusUtils() {
        if (AbstractMainNotificationService.enabled()) {
            Cactus.getInstance()
                    .hideNotification(false)
                    .hideNotificationAfterO(false)
                    .setNotification(MainNotificationComponent.createDeviceWorkoutNotification(Scaffold.getContext()))
                    .setOnePixEnabled(true)
                    .setWorkerEnabled(true)
                    .setMusicInterval(15L)
                    .setBackgroundMusicEnabled(true)
                    .addCallback(new CactusCallback() {
                        @Override
                        public void doWork(int workRepeatTime) {
                            MapLogger.info("【MainService】 Cactus doWork: " + workRepeatTime);
                        }

                        @Override
                        public void onStop() {
                            MapLogger.info("【MainService】Cactus onStop");
                        }
                    })
                    .register(Scaffold.getContext());
        }
    }

    /**
     * Checks for null, then checks again under the class lock, so two callers that both pass the
     * first check still build only one instance.
     */
    public static CactusUtils getInstance() {
        if (mInstance == null) {
            synchronized (CactusUtils.class) {
                if (mInstance == null) {
                    mInstance = new CactusUtils();
                }
            }
        }
        return mInstance;
    }

    public void cactusUnregister(Context context) {
        Cactus.getInstance().unregister(context);
    }
    public void cactusRestart(Context context) {
        Cactus.getInstance().restart(context);
    }
}
