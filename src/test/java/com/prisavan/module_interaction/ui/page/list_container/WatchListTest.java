/*
 * Tests alarms, reminders and world clocks from the device tab: each test adds an entry, checks
 * that it reached the simulated watch, reopens the list so the entry is read back, then deletes it
 * in delete mode. The DeviceTab helpers open the menu, turn picker wheels and answer dialogs. item
 * lays a chosen RecyclerView out and picks a row from it, and shown polls item until the reopened
 * list has a first row.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.device.DeviceTab;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Reminders, alarms and world clocks, from the device tab. */
@RunWith(AppRunner.class)
public class WatchListTest {

    private static View item(WatchListContainerActivity list, int index) {
        // With no list given, the alarms list (7) is used.
        return item(list, 7, index);
    }

    /** A row of one of the lists (5 world clocks, 6 reminders, 7 alarms), laid out. */
    private static View item(WatchListContainerActivity list, int which, int index) {
        // which - 5 maps 5, 6 and 7 to the first, second and third RecyclerView in the page's view
        // tree.
        RecyclerView recycler = Host.views(list.getAc().getBinding().getRoot(), RecyclerView.class).get(which - 5);
        // Width is exact and height at most 2000, so the list takes only the height its rows need.
        // The layout then uses that measured height.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 480, recycler.getMeasuredHeight());
        // Returns null when the list has fewer rows than index + 1; shown relies on this to keep
        // polling.
        return recycler.getChildAt(index);
    }

    /** The row's card, which holds the row and opens its editor. */
    private static View card(View item) {
        return Host.views(item, com.prisavan.module_interaction.ui.widget.DefaultCardView.class).get(0);
    }

    /** The row's delete icon, shown in delete mode. */
    private static View delete(View item) {
        return item.findViewById(R.id.item_delete_icon);
    }

    /** Runs the app until the list (5 world clocks, 6 reminders, 7 alarms) shows its first row, read from the watch. */
    private static WatchListContainerActivity shown(WatchListContainerActivity list, int which) {
        // Each poll lays the list out again, so rows read back from the watch show up as soon as
        // the adapter has them.
        Host.until(() -> item(list, which, 0) != null, 5000);
        return list;
    }

    @Test
    public void alarmAddedEditedAndDeletedOnTheWatch() {
        MainActivity main = DeviceTab.open();
        WatchListContainerActivity list = DeviceTab.tap(main, rows -> rows.alarmMenuView);
        Host.run(1500);
        list.getAc().getBinding().addButton.performClick();
        Host.run(200);
        WatchAlarmEditActivity edit = (WatchAlarmEditActivity) Host.next(list);

        // The editor's starting hour is read first so the expected hour can be worked out.
        int hour = edit.getAc().getViewModel().alarm.get().hour;
        edit.getAc().getBinding().timeView.performClick();
        MultiWheelPicker picker = DeviceTab.picker();
        // Turns the hour wheel down at 23 and up otherwise, so the pick never wraps past midnight.
        // For example, 23 becomes 22 and 9 becomes 10.
        DeviceTab.turn(picker, 0, hour == 23 ? -1 : 1);
        DeviceTab.pick(picker);
        int picked = hour == 23 ? 22 : hour + 1;
        edit.getAc().getBinding().saveButton.performClick();
        Host.until(() -> Host.watch().alarms.size() == 1, 5000);
        Alarm added = Host.watch().alarms.get(0);
        assertEquals(picked, added.getFirstTimePoint().getHour());
        // A new alarm goes to the watch with snooze 2, the editor's default.
        assertEquals(2, added.getSnooze());

        // The list is reopened so its rows are read back from the watch rather than kept from
        // before.
        list = shown(DeviceTab.reopen(main, list, rows -> rows.alarmMenuView), 7);
        card(item(list, 0)).performClick();
        Host.run(200);
        edit = (WatchAlarmEditActivity) Host.next(list);
        edit.getAc().getBinding().snoozeTimeView.performClick();
        picker = DeviceTab.picker();
        // Turning the snooze wheel two steps takes the saved snooze from 2 to 4, which the poll
        // below waits for.
        DeviceTab.turn(picker, 0, 2);
        DeviceTab.pick(picker);
        edit.getAc().getBinding().saveButton.performClick();
        Host.until(() -> Host.watch().alarms.get(0).getSnooze() == 4, 5000);

        list = shown(DeviceTab.reopen(main, list, rows -> rows.alarmMenuView), 7);
        // action1 of the app bar turns on delete mode, which shows each row's delete icon.
        list.getAc().getBinding().appBar.binding.action1.performClick();
        Host.run(100);
        delete(item(list, 0)).performClick();
        Host.run(100);
        // The delete only goes through after the confirm text in the dialog is clicked.
        DeviceTab.clickInDialog(list.getString(R.string.device_ui_module_list_container_dialog_delete_yes));
        Host.until(() -> Host.watch().alarms.isEmpty(), 5000);
    }

    @Test
    public void reminderAddedReadBackAndDeleted() {
        MainActivity main = DeviceTab.open();
        WatchListContainerActivity list = DeviceTab.tap(main, rows -> rows.reminderMenuView);
        Host.run(1500);
        list.getAc().getBinding().addButton.performClick();
        Host.run(200);
        WatchReminderEditActivity edit = (WatchReminderEditActivity) Host.next(list);
        ViewGroup form = (ViewGroup) edit.getAc().getBinding().getRoot();
        // The first ImageButton on the form chooses a reminder type.
        Host.views(form, android.widget.ImageButton.class).get(0).performClick();            // a reminder type
        // Day 0 of the week chooser is selected, so the reminder has a day to repeat on.
        DeviceTab.day(Host.views(form, com.prisavan.module_interaction.ui.widget.WeekChooseView.class).get(0), 0);
        edit.getAc().getBinding().saveButton.performClick();
        Host.until(() -> Host.watch().reminders.size() == 1, 5000);
        // The content the editor produced is kept to find the reminder's row after the read-back.
        String content = edit.getAc().getViewModel().content.get();

        list = shown(DeviceTab.reopen(main, list, rows -> rows.reminderMenuView), 6);
        assertTrue(DeviceTab.texts(item(list, 6, 0)).contains(content));
        list.getAc().getBinding().appBar.binding.action1.performClick();
        Host.run(100);
        delete(item(list, 6, 0)).performClick();
        Host.run(100);
        DeviceTab.clickInDialog(list.getString(R.string.device_ui_module_list_container_dialog_delete_yes));
        Host.until(() -> Host.watch().reminders.isEmpty(), 5000);
    }

    @Test
    public void worldClockCityAddedFromThePickerAndDeleted() {
        MainActivity main = DeviceTab.open();
        WatchListContainerActivity list = DeviceTab.tap(main, rows -> rows.worldClockMenuView);
        Host.run(1500);
        list.getAc().getBinding().addButton.performClick();
        Host.run(200);
        com.prisavan.module_interaction.ui.citylist.CityPickerActivity picker = (com.prisavan.module_interaction.ui.citylist.CityPickerActivity) Host.next(list);
        Host.run(500);
        DeviceTab.click(picker, "Anchorage");
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(picker);
        // The picker's result is handed to the list activity by hand: Robolectric does not deliver
        // it on its own, and the list only sends the city to the watch once it receives the
        // result.
        org.robolectric.Shadows.shadowOf(list).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        Host.until(() -> Host.watch().worldClockCities.size() == 1, 5000);
        assertEquals("Anchorage", Host.watch().worldClockCities.get(0).getName());

        list = shown(DeviceTab.reopen(main, list, rows -> rows.worldClockMenuView), 5);
        assertTrue(DeviceTab.texts(item(list, 5, 0)).contains("Anchorage"));
        list.getAc().getBinding().appBar.binding.action1.performClick();
        Host.run(100);
        delete(item(list, 5, 0)).performClick();
        Host.run(100);
        DeviceTab.clickInDialog(list.getString(R.string.device_ui_module_list_container_dialog_delete_yes));
        Host.until(() -> Host.watch().worldClockCities.isEmpty(), 5000);
    }
}
