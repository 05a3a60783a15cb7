/*
 * Shared setup and reading helpers for the workout tests. They grant location permissions, feed
 * the shadow LocationManager satellites and fixes, sign in and open the workouts tab, and find the
 * tab's fragment. They also flatten a view tree into text and tap views inside dialogs.
 * phoneLocation prepares the phone and comes before workoutsTab in the tests that use both. at can
 * then be called repeatedly to hold the phone at one place, throttled by the shared lastFix time.
 */
package com.prisavan.ufit.ui.page.main.workouts;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydetro.android.scaffold.helper.SPHelper;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/** Area setup for the workout tests: the user's phone (location on and allowed) and the way to the workouts tab. */
public final class WorkoutRuns {

    /** A product code of a watch with the map feature (DeviceDifferenceManager.hasMapFeature). */
    public static final String MAP_WATCH = "KW252";

    private WorkoutRuns() {
    }

    /** Location switched on and allowed, the GPS receiver seeing eight satellites. */
    public static LocationManager phoneLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Satellites are reported once here; at reports them again with each fix.
        satellites(manager);
        return manager;
    }

    public static void satellites(LocationManager manager) {
        GnssStatus.Builder status = new GnssStatus.Builder();
        for (int svid = 1; svid <= 8; svid++) {
            // Eight GPS satellites, ids 1 to 8, each at 40 dB-Hz and 45° elevation, with azimuths
            // from 40° to 320° in steps of 40°. All have ephemeris and almanac and are used in the
            // fix, with no carrier or baseband values.
            status.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 40f, 45f, svid * 40f, true, true, true, false, 0f, false, 0f);
        }
        shadowOf(manager).simulateGnssStatus(status.build());
    }

    /**
     * Elapsed realtime of the last fix sent by at. It is static, so it carries over between calls,
     * and between tests while the class stays loaded.
     */
    private static long lastFix;

    /** The phone stays at the given place: a GPS fix each second, as the receiver reports it. */
    public static void at(LocationManager manager, double latitude, double longitude) {
        // Calls less than 1000 ms after the last fix send nothing and are not queued. With lastFix
        // still 0, the first fix goes out once elapsedRealtime reaches 1000.
        if (SystemClock.elapsedRealtime() - lastFix >= 1000) {
            lastFix = SystemClock.elapsedRealtime();
            satellites(manager);
            fix(manager, latitude, longitude);
        }
    }

    /** A GPS fix as the receiver reports it. */
    public static void fix(LocationManager manager, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Accuracy of 4 m, with both the wall-clock time and the elapsed-realtime stamp set to
        // now.
        location.setAccuracy(4);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
    }

    /** Signed in (consent given), the stand-in watch of the given product code bound, the main screen on the workouts tab. */
    public static MainActivity workoutsTab(String productCode) {
        SPHelper.Companion.putBoolean("ONCE_SAPS", true);
        // A null product code leaves the watch's deviceType unchanged.
        if (productCode != null) {
            Host.watch().deviceType = productCode;
        }
        com.prisavan.module_service.bean.User user = Host.signIn();
        // The user returned by signIn is changed and written to the local database, and the insert
        // is awaited, all before the watch is bound and the main screen built.
        user.info_sex = 1;
        Host.await(com.prisavan.module_service.core.db.DatabaseManager.database().userLocal().insert(user));
        Host.bindWatch();
        MainActivity main = Host.mainScreen();
        PageNavigationView tabs = main.findViewById(R.id.bottom_navigation_bar);
        // Child 1 of the bottom bar is tapped as the workouts tab.
        tabs.getChildAt(1).performClick();
        Host.run(1000);
        return main;
    }

    public static Fragment workoutsFragment(FragmentActivity main) {
        // Whatever fragment sits in body_fragment_container1, or null; callers check its type
        // themselves.
        return main.getSupportFragmentManager().findFragmentById(R.id.body_fragment_container1);
    }

    /** The texts the view shows (visible text views, in order, each followed by " | "). */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        // A view that isn't VISIBLE, whether GONE or INVISIBLE, adds nothing and hides all its
        // children too.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof android.widget.TextView) {
            // Pre-order: a view's own text comes before its children's, and every text gets a
            // trailing separator, so "3.45" then "km" gives "3.45 | km | ". Buttons and other
            // TextView subclasses count as text views.
            out.append(((android.widget.TextView) view).getText()).append(" | ");
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(text(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void click(Dialog dialog, int id) {
        // An id missing from the dialog gives null here, and the click then fails with a
        // NullPointerException.
        View view = dialog.findViewById(id);
        view.performClick();
        Host.run(300);
    }
}
