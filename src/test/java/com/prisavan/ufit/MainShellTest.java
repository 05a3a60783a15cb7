/*
 * Drives the main screen through the shared Host. Each test records consent, sets the first-run
 * guide flags in SPHelper, signs in, binds the watch and launches MainActivity through mainScreen.
 * It then taps the bottom tabs and checks which of the four fragment containers is visible. c1
 * first publishes a firmware upgrade on the server for the watch's device type, so the device
 * tab's message dot appears once the watch connects. c2 clears the guide flags and checks that
 * each guide's Next hides the shared overlay and persists its flag. c3 changes the shared watch's
 * device type.
 */
package com.prisavan.ufit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cydetro.android.scaffold.helper.SPHelper;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.ufit.databinding.ActivityMainBinding;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsFragment;
import com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsFragment;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * The main shell, reached from the launcher by a signed-in user with the watch bound. Tests run in name
 * order; the map watch comes last, as the watch's type outlives a test.
 */
@RunWith(AppRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainShellTest {

    /** Each of the four tabs shows its page; tab 2 carries the watch's upgrade badge. */
    @Test
    public void c1_mainShellShowsEachTabAndTheUpgradeBadge() throws Exception {
        // The same bytes are both uploaded and hashed, so the entry's url and md5 describe one
        // file.
        byte[] image = "firmware 1.0.1".getBytes();
        Map<String, Object> firmware = new HashMap<>();
        firmware.put("type", 0);
        firmware.put("url", Host.server().putFile("firmware_1.0.1.bin", image));
        firmware.put("md5", Host.md5(image));
        Map<String, Object> upgrade = new HashMap<>();
        // forceUpdate false makes this an optional upgrade; the test only looks for the tab badge
        // it causes.
        upgrade.put("build", 99);
        upgrade.put("version", "1.0.1");
        upgrade.put("forceUpdate", false);
        upgrade.put("firmwares", Collections.singletonList(firmware));
        // Keyed by the bound watch's device type, so this is the upgrade found when that watch
        // connects.
        Host.server().putFirmwareUpgrade(Host.watch().deviceType, upgrade);
        // false stores every ONCE_GUIDE_ flag as false, so no guide overlay covers the tabs
        // clicked below.
        MainActivity main = mainScreen(false);
        PageNavigationView tabs = main.findViewById(R.id.bottom_navigation_bar);
        assertEquals(4, tabs.getChildCount());
        int[] containers = {R.id.body_fragment_container0, R.id.body_fragment_container1,
                R.id.body_fragment_container2, R.id.body_fragment_container3};
        for (int tab = 3; tab >= 0; tab--) {
            tabs.getChildAt(tab).performClick();
            // Gives the click's fragment switch 300 ms before visibility is read.
            Host.run(300);
            assertTrue(main.isBodyVisible(tab));
            // Exactly one container may hold a visible fragment. For example, after tab 1 is
            // clicked, body 1 is visible and bodies 0, 2 and 3 are hidden.
            for (int other = 0; other < 4; other++) {
                Fragment fragment = main.getSupportFragmentManager().findFragmentById(containers[other]);
                // The message names both tab and body, so a failure shows which pair was wrong.
                assertEquals("tab " + tab + ", body " + other, other == tab, fragment.isVisible());
            }
        }
        // Body 3 is the Me page: its texts, joined by newlines, must contain the signed-in user's
        // e-mail.
        View body3 = main.getSupportFragmentManager().findFragmentById(containers[3]).requireView();
        assertTrue("Me shows the user's e-mail",
                String.join("\n", Host.texts(body3)).contains(SecurityContextHolder.getUser().email));
        View body2 = main.getSupportFragmentManager().findFragmentById(containers[2]).requireView();
        assertFalse("a bound watch hides 'add device'", body2.findViewById(R.id.add_device_button).isShown());
        // With the watch bound in mainScreen, container 1 holds the plain workouts page, unlike in
        // c3.
        assertTrue(main.getSupportFragmentManager().findFragmentById(containers[1]) instanceof MainWorkoutsFragment);

        // the watch's firmware upgrade, asked for when the bound watch connects, marks the device tab
        Host.until(() -> messageDot(tabs, 2).getVisibility() == View.VISIBLE, 10000);
        // Only the device tab gets the dot; the Me tab's dot stays GONE.
        assertEquals(View.GONE, messageDot(tabs, 3).getVisibility());
    }

    /** Each tab's first-run guide covers the screen until its Next is tapped, once. */
    @Test
    public void c2_onceGuidesShowOnceOverTheirTab() {
        // true removes the four guide flags, so every guide counts as not yet seen.
        MainActivity main = mainScreen(true);
        ActivityMainBinding binding = main.getAc().getBinding();
        // The overlay is the third ancestor of the dashboard guide's Next, and every guide below
        // is judged by its visibility.
        View overlay = (View) binding.onceGuideActivityNext.getParent().getParent().getParent();
        assertTrue("the dashboard guide shows", binding.onceGuideActivityNext.isShown());
        assertTrue(overlay.isShown());
        binding.onceGuideActivityNext.performClick();
        Host.run(200);
        assertFalse(overlay.isShown());
        // Reading with default true proves Next wrote false rather than leaving the key absent.
        assertFalse(SPHelper.Companion.getBoolean("ONCE_GUIDE_ACTIVITY", true));

        PageNavigationView tabs = main.findViewById(R.id.bottom_navigation_bar);
        tabs.getChildAt(1).performClick();
        Host.run(200);
        // Even with its flag removed, tab 1 shows no guide.
        assertFalse("the workouts guide is off by default", overlay.isShown());
        tabs.getChildAt(3).performClick();
        Host.run(200);
        assertTrue(binding.onceGuideMeNext.isShown());
        binding.onceGuideMeNext.performClick();
        Host.run(200);
        assertFalse(overlay.isShown());
        // The device guide is shown but its Next is never tapped, so ONCE_GUIDE_DEVICE stays unset
        // for the relaunch.
        tabs.getChildAt(2).performClick();
        Host.run(200);
        assertTrue(binding.onceGuideDeviceNext.isShown());

        // a new main screen shows only the guide not yet seen
        main = Host.launch(MainActivity.class);
        binding = main.getAc().getBinding();
        // The dashboard guide was dismissed above, so the new instance keeps it hidden.
        assertFalse(binding.onceGuideActivityNext.isShown());
        tabs = main.findViewById(R.id.bottom_navigation_bar);
        tabs.getChildAt(3).performClick();
        Host.run(200);
        // The same holds for the Me guide, whose Next was tapped on the first instance.
        assertFalse(binding.onceGuideMeNext.isShown());
    }

    /** A watch with the map feature gets the GPS workouts page in tab 1. */
    @Test
    public void c3_mapWatchGetsTheGpsWorkoutsTab() {
        // Set before mainScreen binds the watch; the change stays on the shared watch after this
        // test.
        Host.watch().deviceType = "HR04";
        MainActivity main = mainScreen(false);
        PageNavigationView tabs = main.findViewById(R.id.bottom_navigation_bar);
        tabs.getChildAt(1).performClick();
        Host.run(500);
        Fragment body1 = main.getSupportFragmentManager().findFragmentById(R.id.body_fragment_container1);
        // With this device type, container 1 holds MainWorkoutsGpsFragment instead of
        // MainWorkoutsFragment.
        assertTrue(body1 instanceof MainWorkoutsGpsFragment);
        assertTrue(body1.isVisible());
    }

    /**
     * Prepares the main screen in a fixed order: consent recorded, guide flags per the argument,
     * sign-in, watch binding, then launch. With guides true the four ONCE_GUIDE_ keys are removed
     * so their readers' defaults apply; with false each is stored as false.
     */
    private static MainActivity mainScreen(boolean guides) {
        SPHelper.Companion.putBoolean("ONCE_SAPS", true);
        for (String key : new String[] {"ACTIVITY", "WORKOUTS", "DEVICE", "ME"}) {
            if (guides) {
                SPHelper.Companion.remove("ONCE_GUIDE_" + key);
            } else {
                SPHelper.Companion.putBoolean("ONCE_GUIDE_" + key, false);
            }
        }
        Host.signIn();
        Host.bindWatch();
        return Host.mainScreen();
    }

    /**
     * Relies on the tab item's layout: the tab's first child is its icon box, and the box's second
     * child is the dot. A change to that layout breaks this lookup.
     */
    private static View messageDot(PageNavigationView tabs, int tab) {
        ViewGroup iconBox = (ViewGroup) ((ViewGroup) tabs.getChildAt(tab)).getChildAt(0);
        return iconBox.getChildAt(1);
    }
}
