package com.prisavan.module_interaction.ui.page.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityShareWorkoutsBinding;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.databinding.FragmentMainActivityBinding;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.activity.HealthRecords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * The day's activity composed on a card and shared. Offline here: every share target first tests that its site is
 * reachable, so none gets as far as the Facebook, Twitter, WeChat or QQ service.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    @Test
    public void theDaysActivityIsComposedOnACardAndSharedAsOffline() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        HealthRecords.seedDay(Host.watch(), 0);
        MainActivity main = HealthRecords.openMain();
        FragmentMainActivityBinding dashboard = HealthRecords.dashboard(main).getFc().getBinding();
        Host.until(() -> "1234".contentEquals(dashboard.stepValueText.getText()), 20000);

        // The dashboard wires its first app-bar action to the share page, and hides the action's icon.
        View share = dashboard.appBar.binding.action1;
        assertEquals(View.GONE, share.getVisibility());
        share.performClick();
        ShareWorkoutsActivity page = (ShareWorkoutsActivity) Host.next(main);
        ActivityShareWorkoutsBinding card = page.getAc().getBinding();
        Host.until(() -> "1234".contentEquals(card.shareStep.getText()), 10000);
        assertEquals("72", card.shareHeartRate.getText().toString());

        Drawable preset = card.shareBg.getBackground();
        card.sharePageNext.performClick();                                   // the next preset background
        assertNotSame(preset, card.shareBg.getBackground());

        card.shareAlbumBg.performClick();                                    // a photo from the gallery
        Host.run(300);
        Intent pick = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPhoto()));
        Host.run(300);
        Bitmap background = ((BitmapDrawable) card.shareBg.getBackground()).getBitmap();
        assertEquals(Color.BLUE, background.getPixel(background.getWidth() / 2, background.getHeight() / 2));

        // Each target first checks that its site is reachable; there is no way out to facebook.com here.
        card.shareFacebook.performClick();
        Host.until(() -> Host.dialogShows(page.getString(R.string.base_network_unavailable)), 10000);
        assertFalse(page.isFinishing());
    }

    @Test
    public void theCardOpenedBeforeTheUserHasLoadedShowsTheNameOnceItLoads() {
        SecurityContextHolder.logout();
        Host.run(100);
        ShareWorkoutsActivity page = Host.launch(ShareWorkoutsActivity.class);
        User user = Host.signIn();
        user.info_name = "Ann";
        SecurityContextHolder.setUser(user);
        Host.run(100);
        TextView name = (TextView) page.getAc().getBinding().shareTopLl.getChildAt(1);
        assertEquals("Ann", name.getText().toString());
    }

    /** A photo in the phone's gallery: a blue PNG behind a media content Uri. */
    private static Uri galleryPhoto() {
        Bitmap photo = Bitmap.createBitmap(686, 1004, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }
}
