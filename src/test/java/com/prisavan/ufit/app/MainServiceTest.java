/*
 * Checks in one test that starting the phone host leaves the main notification posted under its
 * id. It then makes the fake watch drop its connection and checks that the app notices, with the
 * connected device turning null. Once the watch is back in range, the app must reconnect on its
 * own within twenty seconds.
 */
package com.prisavan.ufit.app;

import static com.prisavan.ufit.app.PhoneHost.start;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The main service runs in the foreground from the start and its scheduler reconnects the bound watch. */
@RunWith(AppRunner.class)
public class MainServiceTest {

    @Test
    public void mainServiceRunsInTheForegroundAndReconnectsTheWatch() {
        start();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(MainNotificationComponent.NOTIFICATION_ID));

        Host.watch().dropConnection();
        // Waiting for null first proves the drop was seen, so the later non-null check can pass
        // only through a fresh reconnect.
        Host.until(() -> DeviceConnectManager.getConnectDevice() == null, 5000);
        Host.watch().inRange = true;
        Host.until(() -> DeviceConnectManager.getConnectDevice() != null, 20000);
        assertTrue(Host.watch().connected);
    }
}
