/*
 * Checks the whole life of an e-card on the watch, driving the real screens through the device tab
 * of the main activity. A card name is typed, the code comes from a camera frame fed to the scan
 * screen, and saving is checked against the watch's stored cards. The list is then reopened, the
 * card's code is read back from the watch, and the card is deleted. Each screen is reached through
 * the one before it with `Host.next`, so the steps must run in this order.
 */
package com.prisavan.module_interaction.ui.page.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.LocationManager;

import com.huawei.hms.hmsscankit.RemoteView;
import com.prisavan.module_interaction.R;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.device.DeviceTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** QR/e-cards on the watch: added with a scanned code, read back, deleted; from the device tab. */
@RunWith(AppRunner.class)
public class WatchCardTest {

    @Test
    public void cardWithAScannedCodeIsStoredOnTheWatchReadBackAndDeleted() throws Exception {
        // The camera and image permissions are granted and location is switched on before anything
        // opens, so the card and scan screens find them already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(true);
        Host.watch().deviceType = "KW266_GV";   // a model with e-cards
        MainActivity main = DeviceTab.open();
        // Tapping the card row returns the list screen it opened; the wait after it gives the list
        // time to load before the add button is pressed.
        CardListActivity list = DeviceTab.tap(main, rows -> rows.cardMenuView);
        Host.run(500);
        list.getAc().getBinding().addBtn.performClick();
        Host.run(200);
        CardEditActivity edit = (CardEditActivity) Host.next(list);
        // The name field is clicked before text is set, because the name is typed into
        // `nameEditText` only after its frame has been tapped.
        edit.getAc().getBinding().nameFl.performClick();
        edit.getAc().getBinding().nameEditText.setText("Gym");

        // Tapping the QR container starts the scan screen, which is picked up from the edit screen
        // with `Host.next`.
        edit.getAc().getBinding().qrcodeContainer.performClick();
        Host.run(300);
        CardScanActivity scan = (CardScanActivity) Host.next(edit);
        // The camera preview is the first child of `rim`; feeding it a frame built from
        // "MEMBER-4711" stands in for pointing the phone at a real code.
        RemoteView camera = (RemoteView) scan.getAc().getBinding().rim.getChildAt(0);
        camera.onPreviewFrame(Host.qr("MEMBER-4711"));
        Host.run(200);
        // A decoded frame makes the scan screen set its result and finish on its own.
        assertTrue(scan.isFinishing());
        // The result is handed back by hand, as Android would when the scan screen closes, so that
        // the edit screen's view model receives the scanned value.
        shadowOf(edit).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Host.run(200);
        assertEquals("MEMBER-4711", edit.getAc().getViewModel().getValue().get());

        edit.getAc().getBinding().save.performClick();
        // Saving writes to the watch in the background, so the test polls for up to five seconds
        // before it reads the stored cards.
        Host.until(() -> !Host.watch().electronicCards.isEmpty(), 5000);
        // Entry 1 of the watch's card store holds the name and code pair that was just saved, here
        // {"Gym", "MEMBER-4711"}.
        assertArrayEquals(new String[]{"Gym", "MEMBER-4711"}, Host.watch().electronicCards.get(1));

        // back on the list the card shows; opening it reads its code from the watch
        edit.finish();
        // Reopening the list makes it load its cards from the watch again, so "Gym" appearing
        // proves the card was read back from the watch.
        CardListActivity reopened = DeviceTab.reopen(main, list, rows -> rows.cardMenuView);
        Host.until(() -> Host.find(reopened.getWindow().getDecorView(), "Gym") != null, 5000);
        DeviceTab.click(reopened, "Gym");
        Host.run(200);
        edit = (CardEditActivity) Host.next(reopened);
        CardEditViewModel read = edit.getAc().getViewModel();
        // The code arrives from the watch after the edit screen has opened, so the test waits for
        // the value before it checks both fields.
        Host.until(() -> "MEMBER-4711".equals(read.getValue().get()), 5000);
        assertEquals("Gym", read.getName().get());
        assertEquals("MEMBER-4711", read.getValue().get());

        // `action1` in the app bar asks for deletion; the card is removed only after the dialog's
        // confirm button is pressed.
        edit.getAc().getBinding().appBar.binding.action1.performClick();
        DeviceTab.clickInDialog(edit.getString(R.string.device_ui_module_list_container_dialog_delete_yes));
        Host.until(() -> Host.watch().electronicCards.isEmpty(), 5000);
    }
}
