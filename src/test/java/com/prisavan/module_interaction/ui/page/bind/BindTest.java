/*
 * Tests the watch binding pages, and the device managers behind them, against the watch and server
 * that Host provides, all under the app's Robolectric runner. Each test starts from the state
 * signedInWithAWatchNearby builds: permissions granted, location and Bluetooth on, no earlier
 * session, connection or bind, and a fresh sign-in. Tests drive BindDeviceActivity and its
 * fragments, waiting through until() for the view model's mode LiveData to reach a
 * BindDeviceActivityMode before checking the fragment shown. They then check the watch's flags,
 * DeviceBindManager, DeviceConnectManager and the server's bind record.
 */
package com.prisavan.module_interaction.ui.page.bind;

import static com.prisavan.module_interaction.ui.page.account.AccountBindUi.find;
import static com.prisavan.module_interaction.ui.page.account.AccountBindUi.shown;
import static com.prisavan.module_interaction.ui.page.account.AccountBindUi.showing;
import static com.prisavan.module_interaction.ui.page.account.AccountBindUi.tapDialogButton;
import static com.prisavan.module_interaction.ui.page.account.AccountBindUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.huawei.hms.hmsscankit.RemoteView;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.AccountBindUi;
import com.prisavan.module_interaction.ui.page.account.LoginActivity;
import com.prisavan.module_interaction.ui.page.system.WatchSystemActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UserRemote;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.schedule.DeviceReConnectScheduler;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.Watch;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bind flow (search, QR scan, classic pairing, QJS confirm, success and failure), re-pair, bind
 * help, the bind record's sync, auto-reconnect and Bluetooth-state tracking.
 */
@RunWith(AppRunner.class)
public class BindTest {

    private User user;

    @Before
    public void signedInWithAWatchNearby() {
        Host.server();
        Application app = RuntimeEnvironment.getApplication();
        // The permissions for scanning, connecting, the QR camera, images and location are granted
        // up front, so no permission prompt interrupts a flow.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location services and the adapter start enabled; switchBluetooth changes the adapter
        // within a test.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // A session left by an earlier test is ended; without a token there is nothing to log out.
        if (SecurityContextHolder.getToken() != null) {
            Host.await(GlobalTaskManager.logout());
        }
        // onErrorComplete turns a failed disconnect, such as when nothing is connected, into
        // completion, so setup never fails on this step.
        Host.await(DeviceComplexWorkflow.disconnect().onErrorComplete());
        // The bind record and the watch are cleared before signing in, so each test starts unbound
        // with its own user.
        DeviceBindManager.setBindDevice(null);
        BluetoothSDK.resetWatch();
        user = Host.signIn();
    }

    /**
     * The reconnect loop as a new process starts it: Robolectric drops what earlier tests of this class left queued
     * on the scheduler's thread, while the scheduler still counts itself started.
     */
    private static void reconnectLoopRunning() {
        // stop clears the started state first, so start schedules the loop again instead of
        // treating it as already running.
        DeviceReConnectScheduler.stop();
        DeviceReConnectScheduler.start();
    }

    @After
    public void closeScreens() {
        // Every activity is closed after each test, so no screen or its observers carry over into
        // the next.
        Host.closeActivities();
    }

    private static BindDeviceViewModel vm(BindDeviceActivity bind) {
        return bind.getAc().getViewModel();
    }

    private static Fragment page(BindDeviceActivity bind) {
        // The fragment in R.id.fragment_container_view is the page for the current mode.
        return bind.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
    }

    private static void tapButtonOf(Fragment page) {
        // The first MaterialButton on a page is the action these tests tap: pair on the pair page,
        // the restart on the failure page.
        find(page.requireView(), MaterialButton.class, 0).performClick();
    }

    /** Waits for the search list to show the watch and taps its row. */
    private static void tapFoundWatch(BindDeviceActivity bind) {
        RecyclerView list = find(page(bind).requireView(), RecyclerView.class, 0);
        // The search runs asynchronously, so the list is polled until a row appears.
        Host.until(() -> list.getChildCount() > 0, 15000);
        TextView name = find(list.getChildAt(0), TextView.class, 0);
        // The first row must be the watch itself, matched by its name.
        assertEquals(Host.watch().name, name.getText().toString());
        list.getChildAt(0).performClick();
    }

    private static void until(BindDeviceActivity bind, BindDeviceActivityMode mode) {
        // Waiting on the view model's mode ties each step to the activity's state. The extra run
        // lets the fragment transaction for that mode finish before page() is read.
        Host.until(() -> vm(bind).mode.getValue() == mode, 30000);
        Host.run(200);
    }

    // The watch found by the search, bound, connected, and the bind record sent
    @Test
    public void searchFindsTheWatchAndBindsIt() {
        BindDeviceActivity bind = Host.launch(BindDeviceActivity.class);
        assertTrue(page(bind) instanceof BindDeviceSearchFragment);
        tapFoundWatch(bind);
        until(bind, BindDeviceActivityMode.SUCCESS);

        assertTrue(page(bind) instanceof BindDeviceSuccessFragment);
        Watch watch = Host.watch();
        assertTrue(watch.connected);
        assertTrue(watch.bound);
        assertEquals(1, watch.bindState);
        assertEquals(watch.mac, DeviceBindManager.getBindDevice().deviceMac);
        assertEquals(watch.deviceId, DeviceConnectManager.getConnectDevice().deviceId);
        // The bind record reaches the server after the success page, so it is polled for.
        Host.until(() -> Host.server().bindOf(user.id) != null, 20000);
        assertEquals(watch.deviceId, Host.server().bindOf(user.id).get("deviceId"));
        assertEquals(watch.mac, Host.server().bindOf(user.id).get("deviceMac"));
    }

    // The QR code on the watch, read by the scan view
    @Test
    public void qrCodeOfTheWatchBindsIt() {
        BindDeviceActivity bind = Host.launch(BindDeviceActivity.class);
        // action1 of the bind page's app bar switches to the scan mode.
        bind.getAc().getBinding().appBar.binding.action1.performClick();
        until(bind, BindDeviceActivityMode.SCAN);
        RemoteView camera = find(page(bind).requireView(), RemoteView.class, 0);
        Watch watch = Host.watch();
        // The code's text joins the watch name, the MAC without colons and the device id with '|'.
        // The stored bind holds the MAC with colons again, which the assertion below checks.
        camera.onPreviewFrame(Host.qr("https://example.com/d?i=" + watch.name + "|" + watch.mac.replace(":", "") + "|" + watch.deviceId));
        until(bind, BindDeviceActivityMode.SUCCESS);

        assertTrue(watch.bound);
        assertEquals(watch.mac, DeviceBindManager.getBindDevice().deviceMac);
        assertEquals(watch.name, DeviceBindManager.getBindDevice().deviceName);
    }

    // A watch that needs the classic Bluetooth bond goes through the pairing page
    @Test
    public void watchThatNeedsABondIsPairedThenBound() {
        // HR04 is set before launch, so the watch the search finds is one that goes through the
        // pair page.
        Host.watch().deviceType = "HR04";
        BindDeviceActivity bind = Host.launch(BindDeviceActivity.class);
        tapFoundWatch(bind);
        until(bind, BindDeviceActivityMode.PAIR);
        assertTrue(page(bind) instanceof BindDevicePairFragment);
        // At the pair page the watch is not yet bound: binding waits until pairing is done.
        assertFalse(Host.watch().bound);

        tapButtonOf(page(bind));
        until(bind, BindDeviceActivityMode.SUCCESS);
        assertTrue(Host.watch().bonded);
        assertTrue(Host.watch().bound);
        assertEquals("HR04", DeviceBindManager.getBindDevice().productCode);
    }

    // The QJS confirm page while the watch binds, then the success page
    @Test
    public void qjsWatchShowsTheConfirmPageThenSuccess() {
        // HS01 is set before launch; with it the flow passes through the pair page and then the
        // QJS confirm page.
        Host.watch().deviceType = "HS01";
        BindDeviceActivity bind = Host.launch(BindDeviceActivity.class);
        List<BindDeviceActivityMode> modes = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // observeForever sees every value the mode takes, including short-lived ones that until()
        // would miss. executePendingTransactions commits that mode's fragment, so the page
        // recorded matches the mode.
        vm(bind).mode.observeForever(mode -> {
            modes.add(mode);
            bind.getSupportFragmentManager().executePendingTransactions();
            pages.add(page(bind));
        });
        tapFoundWatch(bind);
        until(bind, BindDeviceActivityMode.PAIR);
        tapButtonOf(page(bind));
        until(bind, BindDeviceActivityMode.SUCCESS);

        int confirm = modes.indexOf(BindDeviceActivityMode.QJSCONFIRM);
        // indexOf returns -1 when QJSCONFIRM never appeared, which fails confirm > 0. The check
        // also requires it after the first mode and before the last SUCCESS.
        assertTrue(modes.toString(), confirm > 0 && confirm < modes.lastIndexOf(BindDeviceActivityMode.SUCCESS));
        // pages shares its indexes with modes, so this is the fragment shown while the mode was
        // QJSCONFIRM.
        assertTrue(pages.get(confirm) instanceof BindDeviceQJSConfirmFragment);
        assertTrue(Host.watch().bound);
    }

    // A watch that refuses the bind, and a QR code that is not a watch's, give the failure page; it restarts
    @Test
    public void refusedBindAndForeignQrCodeGiveTheFailurePage() {
        Host.watch().acceptBind = false;
        BindDeviceActivity bind = Host.launch(BindDeviceActivity.class);
        tapFoundWatch(bind);
        until(bind, BindDeviceActivityMode.FAILURE);
        assertTrue(page(bind) instanceof BindDeviceFailureFragment);
        // A refused bind leaves no bind and no connection behind.
        assertNull(DeviceBindManager.getBindDevice());
        assertNull(DeviceConnectManager.getConnectDevice());
        assertFalse(Host.watch().bound);

        tapButtonOf(page(bind));
        until(bind, BindDeviceActivityMode.ROOT);
        assertTrue(page(bind) instanceof BindDeviceSearchFragment);

        bind.getAc().getBinding().appBar.binding.action1.performClick();
        until(bind, BindDeviceActivityMode.SCAN);
        // A code whose text carries none of the watch fields is rejected: the app shows the
        // invalid-code dialog, and its OK leads to the failure page.
        find(page(bind).requireView(), RemoteView.class, 0).onPreviewFrame(Host.qr("https://example.com/not-a-watch"));
        Host.run(300);
        tapDialogButton(R.string.device_ui_module_connect_add_device_invalid_qr_code_ok);
        until(bind, BindDeviceActivityMode.FAILURE);
        // The failure page's button returns to the mode it was reached from: ROOT after the
        // search, SCAN after the scan.
        tapButtonOf(page(bind));
        until(bind, BindDeviceActivityMode.SCAN);                  // back to where the user came from
    }

    // The bound watch lost its pairing; the pair page pairs it again and opens the main screen
    @Test
    public void rePairPagePairsTheBoundWatchAgain() {
        Host.watch().deviceType = "HR04";
        // Host.bindWatch binds without the classic bond, as the next assertion shows, which is the
        // state the re-pair page handles.
        Host.bindWatch();
        assertFalse(Host.watch().bonded);
        BindDevicePairActivity pair = Host.launch(BindDevicePairActivity.class);
        pair.getAc().getBinding().pairButton.performClick();
        // The pair page finishes itself when pairing is done; the next screen is compared by
        // simple name.
        Host.until(pair::isFinishing, 20000);
        assertTrue(Host.watch().bonded);
        assertEquals("MainActivity", Host.next(pair).getClass().getSimpleName());
    }

    // The help page from the search page
    @Test
    public void helpPageListsTheFiveQuestions() {
        BindDeviceActivity bind = Host.launch(BindDeviceActivity.class);
        page(bind).requireView().findViewById(R.id.btn_describe).performClick();
        BindDeviceHelpActivity help = (BindDeviceHelpActivity) Host.next(bind);
        RecyclerView list = find(help.getWindow().getDecorView(), RecyclerView.class, 0);
        // The adapter must hold five items, even though the list may lay out fewer rows.
        assertEquals(5, list.getAdapter().getItemCount());
        Host.until(() -> list.getChildCount() > 0, 5000);
        List<String> texts = new ArrayList<>();
        // TextViews of the first row are read by index until find returns null, so every text in
        // that row is collected, however many there are.
        for (int i = 0; find(list.getChildAt(0), TextView.class, i) != null; i++) {
            texts.add(find(list.getChildAt(0), TextView.class, i).getText().toString());
        }
        assertTrue(texts.toString(), texts.contains(text(R.string.device_ui_module_connect_search_help_title1)));
    }

    // On a new phone, logging in takes the bind record from the server and goes to the main screen
    @Test
    public void loginOnANewPhoneRestoresTheBindFromTheServer() {
        Map<String, Object> profile = new HashMap<>();
        profile.put("name", "Eve");
        profile.put("height", 1700);
        profile.put("weight", 60000);
        // The profile is saved on the server before the bind is made; isOk requires the server to
        // accept it.
        assertTrue(Host.await(RetrofitClient.retrofit().create(UserRemote.class).changeUserInfo(profile)).isOk());
        Host.bindWatch();
        // The server must hold the bind record before local data is deleted, or the login would
        // have nothing to restore.
        Host.until(() -> Host.server().bindOf(user.id) != null, 20000);

        Host.await(DeviceBindManager.deleteLocalBindData());      // the new phone has nothing stored
        // Logging out after the delete leaves no session and no local bind.
        Host.await(GlobalTaskManager.logout());
        assertNull(DeviceBindManager.getBindDevice());

        LoginActivity login = Host.launch(LoginActivity.class);
        AccountBindUi.logIn(login, user.email, "secret123", true);
        Host.until(login::isFinishing, 20000);
        assertEquals("MainActivity", Host.next(login).getClass().getSimpleName());
        // Both the device id and the MAC come back from the server's record.
        assertEquals(Host.watch().deviceId, DeviceBindManager.getBindDevice().deviceId);
        assertEquals(Host.watch().mac, DeviceBindManager.getBindDevice().deviceMac);
    }

    // The bound watch comes back in range and is connected again without the user
    @Test
    public void boundWatchIsReconnectedWhenItComesBack() {
        // The reconnect loop is restarted first, so it runs during this test.
        reconnectLoopRunning();
        Host.bindWatch();
        Host.run(500);
        // The watch drops the link and, as the check below relies on, stays out of range until
        // inRange is set.
        Host.watch().dropConnection();
        Host.until(() -> DeviceConnectManager.getConnectDevice() == null, 5000);
        // The long run gives the reconnect loop time to try, proving it does not connect while the
        // watch is away.
        Host.run(6000);
        assertNull(DeviceConnectManager.getConnectDevice());      // out of range: nothing to connect to

        Host.watch().inRange = true;
        // Only the watch changes and nothing in the UI is touched, so the connection must come
        // from the loop.
        Host.until(() -> DeviceConnectManager.getConnectDevice() != null, 20000);
        assertTrue(Host.watch().connected);
        assertEquals(Host.watch().deviceId, DeviceConnectManager.getConnectDevice().deviceId);
    }

    // The phone's Bluetooth switched off and on again, as the app tracks it
    @Test
    public void bluetoothOffDisconnectsAndAsksToTurnItOn() {
        reconnectLoopRunning();
        Host.bindWatch();
        // A screen stays open so the Bluetooth dialog has an activity to show on, and so the last
        // check can see that it was not closed.
        WatchSystemActivity screen = Host.launch(WatchSystemActivity.class);
        assertNotNull(DeviceConnectManager.getConnectDevice());

        switchBluetooth(false);
        // Turning Bluetooth off must drop the app's connection and the watch's link, and bring up
        // the go-to-settings dialog.
        Host.until(() -> DeviceConnectManager.getConnectDevice() == null && !Host.watch().connected
                && showing(R.string.base_permission_go_to_bluetooth_settings_title), 5000);
        assertNull(DeviceConnectManager.getConnectDevice());
        assertFalse(Host.watch().connected);
        assertTrue(showing(R.string.base_permission_go_to_bluetooth_settings_title));

        switchBluetooth(true);
        Host.until(() -> !showing(R.string.base_permission_go_to_bluetooth_settings_title), 5000);
        // shown is checked once showing is false: the dialog must have been displayed and then
        // dismissed when Bluetooth came back.
        assertTrue(shown(R.string.base_permission_go_to_bluetooth_settings_title));
        Host.until(() -> DeviceConnectManager.getConnectDevice() != null, 20000);     // and the watch comes back
        assertFalse(screen.isFinishing());
    }

    /** The phone's Bluetooth switch: the adapter's state, its broadcast, and the stand-in watch's view of it. */
    private static void switchBluetooth(boolean on) {
        // All three views of the switch change together: the shadow adapter the app queries, the
        // watch's flag, and the state broadcast the app receives.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        Host.watch().phoneBluetoothOn = on;
        Intent intent = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED);
        intent.putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
        // The previous state is always the opposite of the new one.
        intent.putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, on ? BluetoothAdapter.STATE_OFF : BluetoothAdapter.STATE_ON);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }
}
