package com.prisavan.module_interaction.ui.page.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.RemoteView;
import com.prisavan.module_interaction.R;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.device.DeviceTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** QR/e-cards on the watch (D18): added with a scanned code, read back, deleted; from the device tab. */
@RunWith(AppRunner.class)
public class WatchCardJobsTest {

    /** What the camera sees: a QR code holding the text. */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        return bitmap;
    }

    @Test
    public void cardWithAScannedCodeIsStoredOnTheWatchReadBackAndDeleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(true);
        Host.watch().deviceType = "KW266_GV";   // a model with e-cards
        MainActivity main = DeviceTab.open();
        CardListActivity list = DeviceTab.tap(main, rows -> rows.cardMenuView);
        Host.run(500);
        list.getAc().getBinding().addBtn.performClick();
        Host.run(200);
        CardEditActivity edit = (CardEditActivity) Host.next(list);
        edit.getAc().getBinding().nameFl.performClick();
        edit.getAc().getBinding().nameEditText.setText("Gym");

        edit.getAc().getBinding().qrcodeContainer.performClick();
        Host.run(300);
        CardScanActivity scan = (CardScanActivity) Host.next(edit);
        RemoteView camera = (RemoteView) scan.getAc().getBinding().rim.getChildAt(0);
        camera.onPreviewFrame(qr("MEMBER-4711"));
        Host.run(200);
        assertTrue(scan.isFinishing());
        shadowOf(edit).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Host.run(200);
        assertEquals("MEMBER-4711", edit.getAc().getViewModel().getValue().get());

        edit.getAc().getBinding().save.performClick();
        Host.until(() -> !Host.watch().electronicCards.isEmpty(), 5000);
        assertArrayEquals(new String[]{"Gym", "MEMBER-4711"}, Host.watch().electronicCards.get(1));

        // back on the list the card shows; opening it reads its code from the watch
        edit.finish();
        list = DeviceTab.reopen(main, list, rows -> rows.cardMenuView);
        Host.run(500);
        DeviceTab.click(list, "Gym");
        Host.run(200);
        edit = (CardEditActivity) Host.next(list);
        Host.run(500);
        assertEquals("Gym", edit.getAc().getViewModel().getName().get());
        assertEquals("MEMBER-4711", edit.getAc().getViewModel().getValue().get());

        edit.getAc().getBinding().appBar.binding.action1.performClick();
        DeviceTab.clickInDialog(edit.getString(R.string.device_ui_module_list_container_dialog_delete_yes));
        Host.until(() -> Host.watch().electronicCards.isEmpty(), 5000);
    }
}
