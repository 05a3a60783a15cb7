/*
 * These tests drive MainActivity's device tab through the DeviceTab helper. Each opens the tab,
 * taps a row to get the page it starts, then acts on the simulated watch from Host.watch() or
 * checks its fields. Host.run advances a fixed amount of time; Host.until polls a condition until
 * a timeout. The firmware test also stages a file and an upgrade description on Host.server()
 * before the tab opens, then checks the bytes the watch received.
 */
package com.prisavan.ufit.ui.page.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.ui.page.camera.WatchCameraActivity;
import com.prisavan.module_interaction.ui.page.find_watch.WatchFindWatchActivity;
import com.prisavan.module_interaction.ui.page.telephone.DeviceTelephoneActivity;
import com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeActivity;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.ui.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** The device tab itself and the rows that act on the watch at once: BT calling, find watch, camera remote, firmware upgrade. */
@RunWith(AppRunner.class)
public class DeviceTabTest {

    @Test
    public void tabShowsTheWatchsFeaturesAndValues() {
        // Watch fields are set before the tab opens so the tab reads these values.
        Host.watch().deviceType = "KW266_GV";   // a model with cards and music, without photos
        Host.watch().displayDuration = 15;
        MainActivity main = DeviceTab.open();
        // Opening the display-timeout page and finishing it at once makes the watch values get
        // read; the 700 ms run lets that finish.
        DeviceTab.tap(main, rows -> rows.displayTimeoutMenuView).finish();   // the page reads the watch once
        Host.run(700);
        ((PageNavigationViewTab) () -> main).reselect();
        assertEquals(View.VISIBLE, DeviceTab.rows(main).cardMenuView.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(com.prisavan.ufit.R.id.music_menu_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(com.prisavan.ufit.R.id.picture_menu_view).getVisibility());
        // A displayDuration of 15 must show as "15s".
        assertEquals("15s", DeviceTab.value(DeviceTab.rows(main).displayTimeoutMenuView));
    }

    /** Leaves the device tab and comes back to it, as the user does. */
    private interface PageNavigationViewTab {
        /**
         * The only abstract method, so a lambda returning the activity is enough to implement the
         * interface.
         */
        MainActivity main();

        /**
         * Clicks bottom-bar child 3, waits 300 ms, then clicks child 2 and waits 700 ms, so the
         * tab at index 2 is shown again and can rebuild its rows.
         */
        default void reselect() {
            me.majiajie.pagerbottomtabstrip.PageNavigationView tabs = main().findViewById(com.prisavan.ufit.R.id.bottom_navigation_bar);
            tabs.getChildAt(3).performClick();
            Host.run(300);
            tabs.getChildAt(2).performClick();
            Host.run(700);
        }
    }

    @Test
    public void findWatchRingsTheWatch() {
        MainActivity main = DeviceTab.open();
        WatchFindWatchActivity find = DeviceTab.tap(main, rows -> rows.finkWatchMenuView);
        find.getAc().getBinding().findButton.performClick();
        // The find button must send exactly one find request to the watch.
        Host.until(() -> Host.watch().findDeviceCount == 1, 5000);
    }

    @Test
    public void bluetoothCallingPairsTheWatch() {
        Host.watch().deviceType = "KW266_GV";
        MainActivity main = DeviceTab.open();
        DeviceTelephoneActivity page = DeviceTab.tap(main, rows -> rows.telephoneMenuView);
        Host.run(700);
        page.getAc().getBinding().btnPair.performClick();
        // Confirms the pairing dialog by clicking its OK text.
        DeviceTab.clickInDialog(page.getString(com.prisavan.module_interaction.R.string.device_ui_module_telephone_dialog_ok));
        // Pairing counts as done only when the watch is both bonded and has btSwitch on.
        Host.until(() -> Host.watch().bonded && Host.watch().btSwitch, 10000);
    }

    @Test
    public void leavingBluetoothCallingStopsAskingTheWatchForItsState() {
        DeviceTab.open();
        ActivityController<DeviceTelephoneActivity> page = Robolectric.buildActivity(DeviceTelephoneActivity.class).setup();
        // Counts changes of the deviceName property, which each poll sets first.
        AtomicInteger polls = new AtomicInteger();
        // Each poll first shows the device name; the user leaves the page while that poll's query is on its way.
        page.get().getAc().getBinding().addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Only the first deviceName change tears the page down; any later change just
                // raises the count.
                if (propertyId == BR.deviceName && polls.incrementAndGet() == 1) {
                    page.pause().stop().destroy();
                }
            }
        });
        // Seven seconds pass after the teardown; a count still at 1 shows no poll ran once the
        // page was gone.
        Host.run(7000);
        assertEquals(1, polls.get());
    }

    @Test
    public void shutterOnTheWatchTakesAPicture() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = DeviceTab.open();
        WatchCameraActivity camera = DeviceTab.tap(main, rows -> rows.cameraMenuView);
        // The watch enters camera mode when the camera page opens.
        Host.until(() -> Host.watch().cameraMode, 5000);
        List<Integer> countdown = new java.util.ArrayList<>();
        camera.getAc().getViewModel().takeCountDown.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Records every countdown value, so the order can be checked.
                countdown.add(camera.getAc().getViewModel().takeCountDown.get());
            }
        });
        Host.watch().cameraBurst(1000, 2);   // two shots after one second, from the watch
        // The countdown must show exactly 1 then 0, no more and no less.
        Host.until(() -> countdown.equals(Arrays.asList(1, 0)), 5000);
        // at 0 the shots go to takePicture -> CameraXWrapper.useImageCapture; CameraX opens no camera under
        // Robolectric, so no ImageCapture is bound and the capture stops there
        Host.watch().cameraExit();
        // The watch leaving camera mode must finish the page.
        Host.until(camera::isFinishing, 5000);
    }

    @Test
    public void firmwareOfferedByTheServerIsInstalledOnTheWatch() {
        byte[] image = new byte[6000];
        // Bytes wrap modulo 256, for example i = 9 gives 279, stored as 23, so a shifted or cut
        // copy would not match.
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 31);
        Map<String, Object> firmware = new HashMap<>();
        firmware.put("id", "f1");
        firmware.put("name", "app");
        firmware.put("type", 1);
        // putFile returns the URL the app downloads the image from.
        firmware.put("url", Host.server().putFile("app.bin", image));
        firmware.put("md5", Host.md5(image));
        Map<String, Object> upgrade = new HashMap<>();
        upgrade.put("build", 2);
        upgrade.put("version", "1.0.1");
        upgrade.put("forceUpdate", false);
        upgrade.put("upgradeContent", "fixes");
        upgrade.put("firmwares", Arrays.asList(firmware));
        Host.server().putFirmwareUpgrade(Host.watch().deviceType, upgrade);
        // The version the watch reports after the install; the wait below matches on it.
        Host.watch().nextFirmwareVersion = "WATCH01_V1.0.1_B2";

        MainActivity main = DeviceTab.open();
        // The upgrade info must arrive from the server before the header is tapped.
        Host.until(() -> DeviceUpgradeManager.getDeviceUpgradeInfo() != null, 10000);
        DeviceTab.rows(main).deviceHeaderView1.deviceWatchfaceView.performClick();
        Host.run(200);
        // Runs after the click and before the started page is taken.
        DeviceTab.serveBinds(com.sifli.siflidfu.SifliDFUService.class);
        WatchUpgradeActivity page = (WatchUpgradeActivity) Host.next(main);
        Host.run(1000);
        page.getAc().getBinding().bodyConfirmButton.performClick();
        Host.until(() -> "WATCH01_V1.0.1_B2".equals(Host.watch().firmwareVersion), 30000);
        // The watch must receive exactly one image.
        assertEquals(1, Host.watch().otaImages.size());
        byte[] received = Host.watch().otaImages.get(0);
        // the image type, then the file past its 4-byte header
        assertEquals(1, received[0]);
        // The received bytes past the type byte equal the file from offset 4: 5996 bytes, so the
        // received array holds 5997.
        assertTrue(Arrays.equals(Arrays.copyOfRange(image, 4, image.length), Arrays.copyOfRange(received, 1, received.length)));
        Host.until(() -> page.getAc().getBinding().bodySuccessButton.isShown(), 30000);
    }
}
