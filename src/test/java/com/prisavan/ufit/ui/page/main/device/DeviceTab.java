/*
 * Drives the device tab of the main screen: open signs in, binds the watch, launches the main
 * screen and taps the tab, and tap then clicks one of the tab's rows and returns the screen that
 * row starts. Further helpers find dialogs and views by their shown text, click them, lay screens
 * out so lists build their rows, and operate toggles, week-day choosers and wheel pickers. Every
 * action is followed by Host.run so the app handles it before the next step. serveBinds must be
 * called before a screen binds its service, so that the bind is answered.
 */
package com.prisavan.ufit.ui.page.main.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cydetro.android.scaffold.helper.SPHelper;
import com.prisavan.module_interaction.ui.widget.DeviceMenuWidget;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.R;
import com.prisavan.ufit.databinding.FragmentMainDeviceBinding;
import com.prisavan.ufit.ui.page.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * The watch-settings area's way in: a signed-in user with the stand-in watch bound opens the main screen, taps the
 * device tab and then one of its rows; plus small finders for the views and dialogs the screens show.
 */
public final class DeviceTab {

    /**
     * No instances: every member is a static helper.
     */
    private DeviceTab() {
    }

    /** Android binds a service the app asks for: it is created and its binder handed to the connection. */
    public static void serveBinds(Class<? extends android.app.Service> type) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // A real instance of the service is built and created, so onBind hands back the binder the
        // service itself makes.
        android.app.Service service = org.robolectric.Robolectric.buildService(type).create().get();
        android.content.Intent intent = new android.content.Intent(app, type);
        // Registers that binder for an intent naming this service class, so a later bindService
        // with that component connects to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new android.content.ComponentName(app, type), service.onBind(intent));
    }

    /** Signs in, binds the watch, opens the main screen and taps the device tab. */
    public static MainActivity open() {
        // Same setup as HealthRecords.openMain, but the screen is launched directly so the device
        // tab can be tapped; child 2 of the bottom bar is that tab.
        SPHelper.Companion.putBoolean("ONCE_SAPS", true);
        Host.signIn();
        Host.bindWatch();
        MainActivity main = Host.launch(MainActivity.class);
        ((PageNavigationView) main.findViewById(R.id.bottom_navigation_bar)).getChildAt(2).performClick();
        // Gives the tab time to come up before callers look up its fragment.
        Host.run(500);
        return main;
    }

    public static MainDeviceFragment fragment(MainActivity main) {
        // Searches the fragments the manager holds now; a missing tab fails the test with a clear
        // message instead of a null value.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainDeviceFragment) return (MainDeviceFragment) f;
        }
        throw new AssertionError("no device tab");
    }

    public static FragmentMainDeviceBinding rows(MainActivity main) {
        // The rows come from the fragment's binding, so open must have run first.
        return fragment(main).getFc().getBinding();
    }

    /** Taps the row chosen from the tab's binding and returns the screen it started, running. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T tap(MainActivity main, Function<FragmentMainDeviceBinding, View> row) {
        // The caller's function picks the row from the binding, for example rows ->
        // rows.cameraMenuView.
        row.apply(rows(main)).performClick();
        Host.run(200);
        // The cast to T is unchecked: a wrong expected type shows up as ClassCastException where
        // the result is assigned.
        return (T) Host.next(main);
    }

    /** The value a menu row shows. */
    public static String value(DeviceMenuWidget row) {
        // String.valueOf turns a null text into the word null rather than throwing.
        return String.valueOf(((TextView) row.findViewById(com.prisavan.module_interaction.R.id.value)).getText());
    }

    /** Restarts a screen as the user would: back out of it and tap the row again. */
    public static <T extends Activity> T reopen(MainActivity main, Activity screen, Function<FragmentMainDeviceBinding, View> row) {
        screen.finish();
        // Without this pause the second tap on the row would be dropped by the throttle.
        Host.run(700);   // the tab's rows are throttled
        return tap(main, row);
    }

    /** Texts of the dialogs showing now. */
    public static String dialogs() {
        StringBuilder text = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that are dismissed, or that have no window, are skipped.
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), text);
            }
        }
        return text.toString();
    }

    /** Texts shown in a view tree. */
    public static String texts(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Every visible TextView adds its text and a '|', empty ones too, so two buttons give for
        // example OK|Cancel|.
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Clicks the view showing this text in a showing dialog (the topmost first). */
    public static void clickInDialog(String label) {
        // A copy of the shown dialogs, walked from the end so the most recently shown dialog is
        // searched first.
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View found = find(dialog.getWindow().getDecorView(), label);
                if (found != null) {
                    found.performClick();
                    Host.run(100);
                    return;
                }
            }
        }
        // The failure message lists every showing dialog's texts to show what was on screen
        // instead.
        throw new AssertionError("no dialog button '" + label + "' in: " + dialogs());
    }

    /** The view (or its nearest clickable parent) showing exactly this text. */
    public static View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays a screen out (lists make their rows only then). */
    public static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // A fixed 480 x 4000 px window, tall enough that long lists lay out all their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }

    /** Clicks the view showing this text on a screen. */
    public static void click(Activity screen, String label) {
        // Layout comes first so list rows exist before the search.
        layout(screen);
        View found = find(screen.getWindow().getDecorView(), label);
        if (found == null) throw new AssertionError("no '" + label + "' in: " + texts(screen.getWindow().getDecorView()));
        found.performClick();
        Host.run(100);
    }

    /** Taps the switch of a DefaultSwitchView (the first one on the screen when given the screen's root). */
    public static void toggle(View switchView) {
        switchView.findViewById(com.prisavan.module_interaction.R.id.value_switcher).performClick();
        Host.run(100);
    }

    /** Taps a day (0 first) of a WeekChooseView. */
    public static void day(View weekChooseView, int day) {
        // The week view's first child holds one cell per day, and each cell's first child receives
        // the tap.
        ViewGroup days = (ViewGroup) ((ViewGroup) weekChooseView).getChildAt(0);
        ((ViewGroup) days.getChildAt(day)).getChildAt(0).performClick();
        Host.run(100);
    }

    /** The wheel picker showing now. */
    public static MultiWheelPicker picker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so a dialog shown after the picker fails this.
        if (!(dialog instanceof MultiWheelPicker) || !dialog.isShowing()) throw new AssertionError("no picker: " + dialog);
        return (MultiWheelPicker) dialog;
    }

    /** Moves a wheel of the picker by one or two rows (down when positive): a tap on that row. */
    public static void turn(MultiWheelPicker picker, int wheel, int rows) {
        ViewGroup root = (ViewGroup) picker.getWindow().getDecorView();
        // The picker is measured at most 960 px high and laid out at its measured height, so its
        // wheels have real sizes for the touch maths.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        View view = picker.getWheelLayout().getChildAt(wheel);
        // Each row is a fifth of the wheel's height away from the centre: on a 500 px wheel, rows
        // = 1 taps at y = 350, 100 px below the middle.
        float y = view.getHeight() / 2f + rows * view.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
        // The up event comes 400 ms after the down event at the same point, so the wheel reads a
        // tap, not a drag or fling.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, view.getWidth() / 2f, y, 0));
        Host.run(100);
    }

    /** Presses OK on the picker. */
    public static void pick(MultiWheelPicker picker) {
        picker.getOkView().performClick();
        Host.run(100);
    }
}
