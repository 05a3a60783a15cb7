/*
 * Drives dialogs through a launched Splash page and checks the click throttling that pages rely
 * on, under the app's own test runner. Each test starts the served backend with Host.server() and
 * then launches a real activity. It reads the dialogs back through Robolectric's ShadowDialog and
 * walks their view trees with the private text and button helpers. Timed behaviour, such as a tip
 * closing or a throttle window ending, is checked by advancing with Host.run by a fixed number of
 * milliseconds.
 */
package com.prisavan.module_interaction.scaffold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetro.android.scaffold.ui.dialog.AlertDialog;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.boot.SapsActivity;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.ui.page.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/**
 * The scaffold under a real screen: the start's Splash shows a wait dialog, an alert and a tip through
 * DialogSupport and MyBaseActivity; and the scaffold rules the screens rest on.
 */
@RunWith(AppRunner.class)
public class ScaffoldTest {

    @Test
    public void theSplashShowsAWaitAnAlertAndATipDialog() {
        Host.server();
        SplashActivity splash = Host.launch(SplashActivity.class);

        // resetMetadata comes first so that settings left on the page's defaultWaitDialog by
        // earlier use do not mix with this message.
        splash.defaultWaitDialog.resetMetadata().setMessage("Loading…").show();
        // The wait dialog is the most recent one shown, so the latest shadow dialog is the one
        // whose window is checked and then dismissed.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertTrue(text(wait.getWindow().getDecorView()).contains("Loading…"));
        splash.defaultWaitDialog.dismiss();
        assertFalse(wait.isShowing());

        AtomicInteger deleted = new AtomicInteger();
        // Cancel gets the default listener and Delete a lambda that counts into deleted, so the
        // test can tell which button ran. Cancel must leave the count at 0, and Delete must raise
        // it to 1.
        AlertDialog alert = DialogSupport.alertDialog(splash, DialogSupport.AlertDialogType.DANGEROUS)
                .setTitleResource(R.string.scaffold_user_data_attention)
                .setMessageResource(R.string.scaffold_user_data_attention_data)
                .setNegativeButtonTextResource(R.string.scaffold_user_data_cancel, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                .setPositiveButtonTextResource(R.string.scaffold_user_data_delete, dialog -> {
                    deleted.incrementAndGet();
                    dialog.dismiss();
                    return Unit.INSTANCE;
                });
        alert.show();
        // The view tree is taken once and searched again after the second show, so the test relies
        // on re-showing the same alert keeping this tree.
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(content).contains(splash.getString(R.string.scaffold_user_data_attention_data)));
        button(content, splash.getString(R.string.scaffold_user_data_cancel)).performClick();
        assertFalse("the default listener only dismisses", alert.isShowing());
        assertEquals(0, deleted.get());
        // The alert is shown again after Cancel so that Delete can be tapped on the same object.
        alert.show();
        button(content, splash.getString(R.string.scaffold_user_data_delete)).performClick();
        assertEquals(1, deleted.get());
        assertFalse(alert.isShowing());

        // resetMetadata clears what the Splash page may have set on its tip dialog before the
        // error icon and the default error message are applied.
        TipDialog tip = splash.defaultTipDialog.resetMetadata()
                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                .setMessageResource(DialogSupport.defaultErrorMessage());
        tip.show();
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(splash.getString(R.string.base_wait_tip_dialog_error)));
        assertTrue(tip.isShowing());
        // No dismiss is called, so the tip is expected to close on its own within 2300 ms of run
        // time.
        Host.run(2300);
        assertFalse("a tip closes by itself", tip.isShowing());
    }

    @Test
    public void throttledClicksKeepTheirRule() {
        Host.server();
        // a double tap on Agree opens the login page once
        SapsActivity saps = Host.launch(SapsActivity.class);
        // Two taps in a row fall inside the throttle window, so only one page may start. The first
        // Host.next gives the login page and the second finds nothing.
        saps.getAc().getBinding().authYesButton.performClick();
        saps.getAc().getBinding().authYesButton.performClick();
        assertEquals("LoginActivity", Host.next(saps).getClass().getSimpleName());
        assertNull(Host.next(saps));
        // a throttled listener passes a click again once its window is over
        AtomicInteger clicks = new AtomicInteger();
        // A bare view built on the page's context carries the listener, so the check depends on no
        // page code.
        View view = new View(saps);
        view.setOnClickListener(new ThrottledClickListener(v -> clicks.incrementAndGet()));
        view.performClick();
        view.performClick();
        assertEquals(1, clicks.get());
        // 600 ms is past the listener's window, so the third click counts again and the count goes
        // from 1 to 2.
        Host.run(600);
        view.performClick();
        assertEquals(2, clicks.get());
    }

    /**
     * Collects the text of every shown TextView under view, depth first, each followed by a
     * newline. Hidden text views add nothing, and buttons count because they extend TextView.
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Depth-first search for the first shown TextView whose text equals label exactly. It returns
     * null when nothing matches, so a caller's performClick on a missing label fails with a
     * NullPointerException.
     */
    private static View button(View view, String label) {
        if (view instanceof TextView && view.isShown() && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
