/*
 * Two tests check the main service. The first starts the app through PhoneHost.start, finds the
 * notification under MainNotificationComponent.NOTIFICATION_ID, drops the simulated watch's link
 * and waits for DeviceConnectManager to lose and then regain a device. The second stores step
 * counts through SM before building the service directly, so the notification title can only come
 * from those stored values.
 */
package com.prisavan.ufit.app;

import static com.prisavan.ufit.app.PhoneHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_interaction.core.MainService;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.SM;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The main service runs in the foreground from the start and its scheduler reconnects the bound watch. */
@RunWith(AppRunner.class)
public class MainServiceTest {

    @Test
    public void mainServiceRunsInTheForegroundAndReconnectsTheWatch() {
        start();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(MainNotificationComponent.NOTIFICATION_ID));

        Host.watch().dropConnection();
        // Waiting for null first proves the drop was seen; without it the later non-null check
        // could pass on the old connection.
        Host.until(() -> DeviceConnectManager.getConnectDevice() == null, 5000);
        // Only once the watch is back in range can the reconnect succeed.
        Host.watch().inRange = true;
        Host.until(() -> DeviceConnectManager.getConnectDevice() != null, 20000);
        assertTrue(Host.watch().connected);
    }

    @Test
    public void aRestartedServiceStillShowsTheStepsCountedBeforeTheRestart() {
        Application app = RuntimeEnvironment.getApplication();
        SM.spSaveLong(app, "STEP_TODAY", 5200);          // saved by the process that ended
        SM.spSaveLong(app, "STEP_YESTERDAY", 3000);
        // The service is created and started with flags 0 and start id 1, with no app launch, as
        // after a process restart.
        ServiceController<MainService> service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);   // Android restarts the main service in a new process

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(MainNotificationComponent.NOTIFICATION_ID);
        String title = String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        // The title is copied out before the service is destroyed, and the service is torn down
        // whether or not the assertions below pass.
        service.destroy();
        // Passing the title as the message shows the actual text when it lacks 5200.
        assertTrue(title, title.contains("5200"));
        // The restart must leave yesterday's stored count at 3000, not overwrite it.
        assertEquals(3000, SM.spLoadLong(app, "STEP_YESTERDAY"));
    }
}
