/*
 * Starts the interaction layer in a fixed order: it creates the notification channel, then starts
 * the main service, then watches the bound-device LiveData for the rest of the process and reposts
 * a step notification built with zeros whenever no device is bound. destroy only logs.
 */
package com.prisavan.module_interaction.app;

import android.app.Application;

import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_interaction.core.MainService;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

public class InteractionManager {

    /**
     * 初始化
     */
    public static void initialize(Application app) throws Exception {
        Logger.Companion.info("交互层初始化");
        MainNotificationComponent.createNotificationChannel(app);
        MainService.start(app);
        // observeForever has no lifecycle owner, so this observer is never removed, and destroy
        // does not detach it.
        DeviceBindManager.getBindDeviceLiveData().observeForever(bindDevice -> {
            try {
                // Acts only when the bound device becomes null; any exception is logged here so it
                // never escapes into the LiveData dispatch.
                if (bindDevice == null) {
                    MainNotificationComponent.notify(Scaffold.getContext(), 28256, MainNotificationComponent.createStepNotification(Scaffold.getContext(), 0, 0));
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        });

    }

    /**
     * 销毁
     */
    public static void destroy(Application app) throws Exception {
        Logger.Companion.info("交互层销毁");
    }
}
