/*
 * Opens each watch settings page from the main screen's device tab, or the goals page from the Me
 * tab, and changes values through the real widgets. It then waits until the simulated watch from
 * Host.watch() holds the new value, reopens the page and waits for its view model to read the same
 * value back. DeviceTab supplies the navigation, toggles, day chips, wheel pickers and dialog
 * lookups. Host.until polls a condition with a time limit, and Host.run pauses let throttled
 * clicks and dialog closing finish before the next step.
 */
package com.prisavan.module_interaction.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.goals.GoalsActivity;
import com.prisavan.module_interaction.ui.page.goals.GoalsViewModel;
import com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateActivity;
import com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel;
import com.prisavan.module_interaction.ui.page.password.WatchPasswordActivity;
import com.prisavan.module_interaction.ui.page.password.WatchPasswordInputActivity;
import com.prisavan.module_interaction.ui.page.password.WatchPasswordViewModel;
import com.prisavan.module_interaction.ui.page.thing.WatchThingActivity;
import com.prisavan.module_interaction.ui.page.thing.WatchThingViewModel;
import com.prisavan.module_interaction.ui.page.widget_container.WatchBrightnessWidget;
import com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerActivity;
import com.prisavan.module_interaction.ui.widget.WeekChooseView;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitchType;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.databinding.FragmentMainDeviceBinding;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.device.DeviceTab;
import com.prisavan.ufit.ui.page.main.me.MainMeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Objects;
import java.util.function.Function;

import androidx.fragment.app.Fragment;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/** The watch's settings screens reached from the device tab and the goals from the Me tab. */
@RunWith(AppRunner.class)
public class WatchSettingsTest {

    /**
     * Tests one bit of the watch's featureSwitches mask, at the position given by the type's
     * value; a value of 3, for example, checks mask 8 (1 << 3).
     */
    private static boolean on(FeatureSwitchType type) {
        return (Host.watch().featureSwitches & (1 << type.getValue())) != 0;
    }

    @Test
    public void drinkReminderIsSetOnTheWatchAndReadBack() {
        MainActivity main = DeviceTab.open();
        // The lambda picks which row of the device tab binding to tap, and tap returns the page
        // that row opens.
        WatchThingActivity drink = DeviceTab.tap(main, rows -> rows.drinkMenuView);
        // Gives the page time to load the watch's current settings before any control is touched.
        Host.run(1500);
        View root = drink.getAc().getBinding().getRoot();
        // Switches the reminder on before anything else, so the failed save below is refused for
        // having no day and not for being off.
        DeviceTab.toggle(root);
        drink.getAc().getBinding().save.performClick();
        // no day chosen: refused and told
        assertTrue(DeviceTab.dialogs(), DeviceTab.dialogs().contains(drink.getString(R.string.device_ui_module_thing_no_working_on)));
        // The refusal must leave the watch untouched, so no reminder is stored.
        assertEquals(null, Host.watch().drinkWaterReminder);

        // Chooses the first day on the page's first week chooser, which is enough for the save to
        // be accepted.
        DeviceTab.day(Host.views(root, WeekChooseView.class).get(0), 0);
        drink.getAc().getBinding().endTimeView.performClick();
        MultiWheelPicker picker = DeviceTab.picker();
        // Turns the first wheel of the end-time picker by two positions; the test then expects an
        // end hour of 2, both on the watch and when the page reads it back.
        DeviceTab.turn(picker, 0, 2);
        DeviceTab.pick(picker);
        drink.getAc().getBinding().intervalView.performClick();
        picker = DeviceTab.picker();
        // One step on the interval wheel; the read-back below expects an interval of 30.
        DeviceTab.turn(picker, 0, 1);
        DeviceTab.pick(picker);
        // Lets the picker close and the throttle window pass, so the second save click is not
        // dropped.
        Host.run(700);
        drink.getAc().getBinding().save.performClick();
        // The write is asynchronous, so the test waits up to 5 seconds for the watch to hold a
        // reminder.
        Host.until(() -> Host.watch().drinkWaterReminder != null, 5000);
        assertTrue(Host.watch().drinkWaterReminder.isOn());
        assertEquals(2, Host.watch().drinkWaterReminder.getEndTime().getHour());

        // Reopens the page from the device tab, so the values below come from a fresh read of the
        // watch and not from the old page's state.
        WatchThingActivity reopened = DeviceTab.reopen(main, drink, rows -> rows.drinkMenuView);
        WatchThingViewModel read = reopened.getAc().getViewModel();
        // Waits for all three fields at once, because they may arrive separately from the watch.
        Host.until(() -> Boolean.TRUE.equals(read.enabled.get()) && Objects.equals(30, read.interval.get())
                && Objects.equals(2, read.endHour.get()), 5000);
        assertTrue(read.enabled.get());
        assertEquals(30, read.interval.get());
        assertEquals(2, read.endHour.get());
    }

    /** Wash-hands and sedentary reminders: each kind is written and read through its own watch command. */
    @Test
    public void washHandsAndSedentaryRemindersAreSetOnTheWatchAndReadBack() {
        MainActivity main = DeviceTab.open();
        // Each entry pairs the device-tab row to tap with a supplier that reads that kind's
        // reminder off the watch. The same steps can then run for both kinds.
        Object[][] kinds = {
                {(Function<FragmentMainDeviceBinding, View>) rows -> rows.washMenuView, (java.util.function.Supplier<Object>) () -> Host.watch().washHandReminder},
                {(Function<FragmentMainDeviceBinding, View>) rows -> rows.inactivityAlertMenuView, (java.util.function.Supplier<Object>) () -> Host.watch().sedentaryReminder},
        };
        for (Object[] kind : kinds) {
            @SuppressWarnings("unchecked") Function<FragmentMainDeviceBinding, View> row = (Function<FragmentMainDeviceBinding, View>) kind[0];
            @SuppressWarnings("unchecked") java.util.function.Supplier<Object> onWatch = (java.util.function.Supplier<Object>) kind[1];
            WatchThingActivity page = DeviceTab.tap(main, row);
            Host.run(1500);
            View root = page.getAc().getBinding().getRoot();
            DeviceTab.toggle(root);
            // Picks the third day (index 2), so the read-back expects exactly one working day.
            DeviceTab.day(Host.views(root, WeekChooseView.class).get(0), 2);
            page.getAc().getBinding().endTimeView.performClick();
            MultiWheelPicker picker = DeviceTab.picker();
            DeviceTab.turn(picker, 0, 2);
            DeviceTab.pick(picker);
            Host.run(700);
            page.getAc().getBinding().save.performClick();
            Host.until(() -> onWatch.get() != null, 5000);
            // The watch's reminder, as text, becomes the message of each assertion below, so a
            // failure shows what was sent.
            String sent = String.valueOf(onWatch.get());

            page = DeviceTab.reopen(main, page, row);
            WatchThingViewModel read = page.getAc().getViewModel();
            Host.until(() -> Boolean.TRUE.equals(read.enabled.get()) && Objects.equals(2, read.endHour.get())
                    && read.workingOn.size() == 1, 5000);
            assertTrue(sent, read.enabled.get());
            assertEquals(sent, 2, read.endHour.get());
            assertEquals(sent, 1, read.workingOn.size());
            // Closes the page and lets it go before the next kind is tapped from the same main
            // screen.
            page.finish();
            Host.run(700);
        }
        // After the loop both reminders must still be on with end hour 2, so setting the second
        // kind did not overwrite the first.
        assertTrue(Host.watch().washHandReminder.isOn());
        assertEquals(2, Host.watch().washHandReminder.getEndTime().getHour());
        assertTrue(Host.watch().sedentaryReminder.isOn());
        assertEquals(2, Host.watch().sedentaryReminder.getEndTime().getHour());
    }

    @Test
    public void heartRateMonitoringAndAlarmAreSetOnTheWatchAndReadBack() {
        MainActivity main = DeviceTab.open();
        WatchHeartrateActivity heart = DeviceTab.tap(main, rows -> rows.heartRateMenuView);
        Host.run(1500);
        // The page's option labelled "10" sets the monitoring interval; the test waits until the
        // watch holds 10.
        DeviceTab.click(heart, "10");
        Host.until(() -> Host.watch().heartrateMonitorInterval == 10, 5000);
        // Choosing the "150" upper limit must also turn the heart-rate alarm on, as the next
        // assertion checks.
        DeviceTab.click(heart, "150");
        Host.until(() -> Host.watch().heartrateUpperLimit == 150, 5000);
        assertTrue(Host.watch().heartrateAlarm);

        // After reopening, autoValue and maxiValue must show what the watch holds: 10 and 150.
        heart = DeviceTab.reopen(main, heart, rows -> rows.heartRateMenuView);
        WatchHeartrateViewModel read = heart.getAc().getViewModel();
        Host.until(() -> Objects.equals(10, read.autoValue.get()) && Objects.equals(150, read.maxiValue.get()), 5000);
        assertEquals(10, read.autoValue.get());
        assertEquals(150, read.maxiValue.get());
    }

    @Test
    public void togglesAndSlidersReachTheWatchAndReadBack() {
        MainActivity main = DeviceTab.open();
        // Each switch row is paired with the feature bit it controls on the watch.
        Object[][] switches = {
                {(Function<FragmentMainDeviceBinding, View>) rows -> rows.stressMenuView, FeatureSwitchType.StressMonitor},
                {(Function<FragmentMainDeviceBinding, View>) rows -> rows.sp02MenuView, FeatureSwitchType.Spo2Monitor},
                {(Function<FragmentMainDeviceBinding, View>) rows -> rows.liftWristAwakenMenuView, FeatureSwitchType.RaiseHandToActive},
                {(Function<FragmentMainDeviceBinding, View>) rows -> rows.alwaysDisplayMenuView, FeatureSwitchType.OffScreenDisplay},
        };
        for (Object[] row : switches) {
            @SuppressWarnings("unchecked") Function<FragmentMainDeviceBinding, View> tap = (Function<FragmentMainDeviceBinding, View>) row[0];
            FeatureSwitchType type = (FeatureSwitchType) row[1];
            WatchWidgetContainerActivity page = DeviceTab.tap(main, tap);
            Host.run(1200);
            // A fresh watch has every one of these features off, so the toggle below must turn the
            // bit on.
            assertFalse(on(type));
            DeviceTab.toggle(page.getAc().getBinding().getRoot());
            // Only the always-on display asks for confirmation, so its dialog's Yes button must be
            // tapped before the watch changes.
            if (type == FeatureSwitchType.OffScreenDisplay) {
                DeviceTab.clickInDialog(page.getString(R.string.device_ui_module_system_reset_yes));
            }
            Host.until(() -> on(type), 5000);
            page = DeviceTab.reopen(main, page, tap);
            // The reopened page's switch must become checked from the watch's state, which shows
            // the value was read back.
            android.widget.CompoundButton switcher = page.findViewById(R.id.value_switcher);
            Host.until(switcher::isChecked, 5000);
            assertEquals(type.name(), true, switcher.isChecked());
            // The page is closed and given time to go before the next row is tapped.
            page.finish();
            Host.run(700);
        }

        WatchWidgetContainerActivity brightness = DeviceTab.tap(main, rows -> rows.brightnessMenuView);
        Host.run(1200);
        // The level buttons sit two layers down inside the first brightness widget. The last of
        // them must set the watch's brightness to 60.
        ViewGroup levels = (ViewGroup) ((ViewGroup) Host.views(brightness.getAc().getBinding().getRoot(), WatchBrightnessWidget.class).get(0).getChildAt(0)).getChildAt(0);
        levels.getChildAt(levels.getChildCount() - 1).performClick();
        Host.until(() -> Host.watch().brightness == 60, 5000);

        // reopen closes the brightness page and opens the display-timeout row in its place.
        WatchWidgetContainerActivity timeout = DeviceTab.reopen(main, brightness, rows -> rows.displayTimeoutMenuView);
        Host.run(1200);
        // Tapping the "30s" label must set the watch's display duration to 30.
        DeviceTab.click(timeout, "30s");
        Host.until(() -> Host.watch().displayDuration == 30, 5000);
        // On a freshly opened timeout page the "30s" option must come up selected, read back from
        // the watch.
        View screen = DeviceTab.reopen(main, timeout, rows -> rows.displayTimeoutMenuView).getWindow().getDecorView();
        Host.until(() -> DeviceTab.find(screen, "30s") != null && DeviceTab.find(screen, "30s").isSelected(), 5000);
        assertTrue(DeviceTab.find(screen, "30s").isSelected());
    }

    @Test
    public void passcodeIsSetReadBackAndCleared() {
        MainActivity main = DeviceTab.open();
        WatchPasswordActivity page = DeviceTab.tap(main, rows -> rows.passcodeLockMenuView);
        Host.run(1500);
        // Setting a passcode opens a separate input page, taken here as the next activity.
        page.getAc().getBinding().setPasscodeView.performClick();
        WatchPasswordInputActivity input = (WatchPasswordInputActivity) Host.next(page);
        // The same code is entered twice, once to set it and once to confirm it, with a short
        // pause between so the page moves to the confirm step.
        input.getAc().getBinding().editText.setText("1234");
        Host.run(200);
        input.getAc().getBinding().editText.setText("1234");
        Host.until(() -> "1234".equals(Host.watch().passcode), 5000);

        page = DeviceTab.reopen(main, page, rows -> rows.passcodeLockMenuView);
        WatchPasswordViewModel read = page.getAc().getViewModel();
        // The reopened page must read the stored code back into its view model.
        Host.until(() -> "1234".equals(read.password.get()), 5000);
        assertEquals("1234", read.password.get());
        // Clearing also goes through the input page and first asks for the current code.
        page.getAc().getBinding().clearPasscodeView.performClick();
        input = (WatchPasswordInputActivity) Host.next(page);
        input.getAc().getBinding().editText.setText("9999");
        // a wrong code is refused and told
        assertTrue(DeviceTab.dialogs().contains(input.getString(R.string.device_ui_module_password_error_old_not_match)));
        // The refused attempt must leave the watch's code unchanged.
        assertEquals("1234", Host.watch().passcode);
        Host.run(700);   // the tip goes and the input starts again
        input.getAc().getBinding().editText.setText("1234");
        // After the right code is entered, clearing leaves the watch with an empty passcode.
        Host.until(() -> Host.watch().passcode.isEmpty(), 5000);
    }

    @Test
    public void goalsFromTheMeTabReachTheWatchAndReadBack() {
        MainActivity main = DeviceTab.open();
        ((PageNavigationView) main.findViewById(com.prisavan.ufit.R.id.bottom_navigation_bar)).getChildAt(3).performClick();
        Host.run(500);
        MainMeFragment me = null;
        // The Me fragment is found among the activity's fragments; if it were missing, me would
        // stay null and the next line would throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainMeFragment) me = (MainMeFragment) f;
        me.getFc().getBinding().onGoals.performClick();
        Host.run(200);
        GoalsActivity goals = (GoalsActivity) Host.next(main);
        Host.run(700);
        // The current steps goal is read before the change, so the expected value is relative to
        // it.
        int steps = goals.getAc().getViewModel().stepsInterval.get();
        goals.getAc().getBinding().stepsClick.performClick();
        MultiWheelPicker picker = DeviceTab.picker();
        // One step on the first wheel raises the goal by 1000. The watch keeps steps in hundreds,
        // so a goal of 8000 becomes 9000 on the page and 90 on the watch.
        DeviceTab.turn(picker, 0, 1);
        DeviceTab.pick(picker);
        Host.until(() -> Host.watch().goal.getStep() * 100 == steps + 1000, 5000);

        // The goals page is closed and opened again from the Me tab, so the value below is a fresh
        // read.
        goals.finish();
        Host.run(700);
        me.getFc().getBinding().onGoals.performClick();
        Host.run(200);
        goals = (GoalsActivity) Host.next(main);
        GoalsViewModel read = goals.getAc().getViewModel();
        Host.until(() -> Objects.equals(steps + 1000, read.stepsInterval.get()), 5000);
        assertEquals(steps + 1000, (int) read.stepsInterval.get());
    }
}
