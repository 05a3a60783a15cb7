/*
 * Drives the watch system screens against the in-process server and the simulated watch, and
 * checks each action's effect on the watch, on the phone's bind and connect state, and on the
 * server. Every test starts from signedInWithTheWatchBound. It first clears any session,
 * connection and bind left by an earlier test, then signs in and binds again, so the tests do not
 * depend on their order. A test opens WatchSystemActivity with Host.launch, clicks a binding view
 * and confirms a dialog with tapDialogButton. It then polls with Host.until, which fails the test
 * if the effect does not show before the timeout. closeScreens closes the activities a test leaves
 * open.
 */
package com.prisavan.module_interaction.ui.page.system;

import static com.prisavan.module_interaction.ui.page.account.AccountBindUi.find;
import static com.prisavan.module_interaction.ui.page.account.AccountBindUi.shown;
import static com.prisavan.module_interaction.ui.page.account.AccountBindUi.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.DeviceLanguage;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.SportRemote;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The watch system page - restart, factory reset, unbind, the watch's language, clearing its data. */
@RunWith(AppRunner.class)
public class WatchSystemTest {

    /**
     * The account the setup signs in; tests use its id to look up the server's bind record and the
     * local sport rows.
     */
    private User user;

    @Before
    public void signedInWithTheWatchBound() {
        Host.server();
        // The Bluetooth scan and connect permissions and an enabled adapter are set before any
        // device call below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Logs out only when a token remains from an earlier test; a null token means nobody is
        // signed in.
        if (SecurityContextHolder.getToken() != null) {
            Host.await(GlobalTaskManager.logout());
        }
        // onErrorComplete turns a failed disconnect, such as one made when nothing is connected,
        // into completion, so the setup goes on.
        Host.await(DeviceComplexWorkflow.disconnect().onErrorComplete());
        // The phone's saved bind and the simulated watch are both cleared, so the bind below
        // starts from nothing.
        DeviceBindManager.setBindDevice(null);
        BluetoothSDK.resetWatch();
        user = Host.signIn();
        Host.bindWatch();
        // Waits up to 20 s for the server to hold a bind record for this user, so no test starts
        // before the bind is complete.
        Host.until(() -> Host.server().bindOf(user.id) != null, 20000);
    }

    @After
    public void closeScreens() {
        Host.closeActivities();
    }

    /**
     * Waits up to 5 s for the language adapter to attach rows; Host.until fails the test on
     * timeout.
     */
    private static RecyclerView languageList(DeviceLanguageActivity page) {
        RecyclerView list = page.getAc().getBinding().cyclerLanguage;
        Host.until(() -> list.getChildCount() > 0, 5000);
        return list;
    }

    /** The row of the list whose first name is this text, or -1. */
    private static int row(RecyclerView list, String name) {
        // Searches only the rows the RecyclerView has attached as children, so a language scrolled
        // off screen also gives -1. contentEquals compares the name with the CharSequence that
        // TextView returns.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name1)).getText())) return i;
        }
        return -1;
    }

    @Test
    public void languageChosenOnThePhoneIsSetOnTheWatchAndReadBack() {
        WatchSystemActivity system = Host.launch(WatchSystemActivity.class);
        system.getAc().getBinding().deviceLanguage.performClick();
        DeviceLanguageActivity page = (DeviceLanguageActivity) Host.next(system);
        RecyclerView list = languageList(page);
        int chinese = row(list, "简体中文");
        assertTrue(chinese >= 0);
        // The Chinese row must start unchecked; otherwise the tap could leave the watch unchanged
        // and the readback would prove nothing.
        assertFalse(((CheckBox) list.getChildAt(chinese).findViewById(R.id.checkbox_language)).isChecked());

        list.getChildAt(chinese).performClick();
        // Success is judged on the watch: within 10 s its language must equal the CHINESE code.
        Host.until(() -> DeviceLanguage.CHINESE.code.equals(Host.watch().language), 10000);
        Host.run(500);
        // The 500 ms run gives the success tip time to appear.
        assertTrue(shown(DialogSupport.defaultSuccessMessage()));

        page.finish();
        system.getAc().getBinding().deviceLanguage.performClick();     // the page opened again reads it back
        RecyclerView again = languageList((DeviceLanguageActivity) Host.next(system));
        Host.run(500);
        // row returns -1 for a missing name and getChildAt(-1) gives null, so a missing row fails
        // here with a NullPointerException rather than an assertion.
        assertTrue(((CheckBox) again.getChildAt(row(again, "简体中文")).findViewById(R.id.checkbox_language)).isChecked());
        assertFalse(((CheckBox) again.getChildAt(row(again, "English")).findViewById(R.id.checkbox_language)).isChecked());
    }

    @Test
    public void restartReachesTheWatch() {
        WatchSystemActivity system = Host.launch(WatchSystemActivity.class);
        system.getAc().getBinding().restartView.performClick();
        Host.run(300);
        tapDialogButton(R.string.device_ui_module_system_restart_yes);
        // The count must be exactly 1, because one confirmation sends one restart.
        Host.until(() -> Host.watch().rebootCount == 1, 10000);
        Host.until(system::isFinishing, 10000);          // once the success tip closes
    }

    @Test
    public void unbindClearsTheWatchThePhoneAndTheServer() {
        WatchSystemActivity system = Host.launch(WatchSystemActivity.class);
        system.getAc().getBinding().unbindButton.performClick();
        Host.run(300);
        tapDialogButton(R.string.device_ui_module_system_system_unbind_yes);
        // The page finishes once the unbind completes; every check below relies on that.
        Host.until(system::isFinishing, 20000);

        assertFalse(Host.watch().bound);
        assertFalse(Host.watch().connected);
        assertNull(DeviceBindManager.getBindDevice());
        assertNull(DeviceConnectManager.getConnectDevice());
        // The server record is polled for up to 10 s instead of being asserted at once.
        Host.until(() -> Host.server().bindOf(user.id) == null, 10000);
        // After the unbind, loadBind yields nothing, and toSingle("none") turns that empty result
        // into "none". A bind still stored would give its deviceId and fail the test.
        assertEquals("none", Host.await(DeviceBindManager.loadBind().map(bind -> bind.deviceId).toSingle("none")));   // nothing left to load
    }

    @Test
    public void factoryResetForgetsTheBindOnBothSides() {
        WatchSystemActivity system = Host.launch(WatchSystemActivity.class);
        system.getAc().getBinding().resetView.performClick();
        Host.run(300);
        tapDialogButton(R.string.device_ui_module_system_reset_yes);
        Host.until(system::isFinishing, 20000);

        // Exactly one reset must reach the watch.
        assertEquals(1, Host.watch().resetCount);
        assertFalse(Host.watch().connected);
        assertNull(DeviceBindManager.getBindDevice());
        Host.until(() -> Host.server().bindOf(user.id) == null, 10000);
    }

    @Test
    public void clearDataEmptiesTheWatchTheServerAndThePhone() {
        // Seeds sport data in all three places that clearing must empty, all under the watch's
        // deviceId: one record on the watch, one posted to the server and one row in the phone's
        // database.
        String deviceId = Host.watch().deviceId;
        Sport onWatch = new Sport();
        onWatch.setTime(System.currentTimeMillis());
        onWatch.setStep(1234);
        Host.watch().sports.add(onWatch);
        Map<String, Object> uploaded = new HashMap<>();
        uploaded.put("deviceId", deviceId);
        uploaded.put("time", 1_700_000_000_000L);
        uploaded.put("step", 4321);
        Host.await(RetrofitClient.retrofit().create(SportRemote.class).post(Collections.singletonMap("sports", List.of(uploaded))));
        DeviceSport stored = new DeviceSport();
        // The local row's id is the deviceId with "_1" appended.
        stored.id = deviceId + "_1";
        stored.userId = user.id;
        stored.deviceId = deviceId;
        stored.time = 1_700_000_000_000L;
        stored.step = 4321L;
        Host.await(DatabaseManager.database().sportLocal().insert(List.of(stored)));
        // Confirms that the server upload arrived before the clear, so the empty check afterwards
        // means something.
        assertEquals(1, Host.server().records("sports").size());

        WatchSystemActivity system = Host.launch(WatchSystemActivity.class);
        system.getAc().getBinding().clearView.performClick();
        WatchClearDataActivity clear = (WatchClearDataActivity) Host.next(system);
        clear.getAc().getBinding().deleteButton.performClick();
        Host.run(300);
        tapDialogButton(R.string.device_ui_module_system_clear_data_dialog_ok);
        Host.until(clear::isFinishing, 20000);

        assertTrue(Host.watch().sports.isEmpty());
        assertTrue(Host.server().records("sports").isEmpty());
        // The range 0 to Long.MAX_VALUE covers every stored time, so any row left for this user
        // and device fails the test.
        assertTrue(Host.await(DatabaseManager.database().sportLocal().select(user.id, deviceId, 0, Long.MAX_VALUE)).isEmpty());
        assertTrue(Host.watch().bound);                   // the bind stays
    }

    @Test
    public void pageRefusesWatchActionsWhileTheWatchIsAway() {
        WatchSystemActivity system = Host.launch(WatchSystemActivity.class);
        Host.watch().dropConnection();
        Host.until(() -> DeviceConnectManager.getConnectDevice() == null, 5000);

        system.getAc().getBinding().restartView.performClick();
        Host.run(300);
        // With no connection, the restart tap shows the disconnected message instead of the
        // confirm dialog. No next activity opens, and the watch's reboot count stays 0.
        assertTrue(shown(R.string.device_ui_disconnected_dialog_message));
        assertNull(Host.next(system));
        assertEquals(0, Host.watch().rebootCount);
    }
}
