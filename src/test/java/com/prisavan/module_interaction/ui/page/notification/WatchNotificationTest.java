/*
 * Tests the device tab's notification pages against the watch object held by Host: switching a
 * notification kind, installing an app from the server's list, and editing SMS quick replies.
 * Helpers grant phone permissions and notification access, reset the watch to a known state, and
 * walk view trees to find switches and text fields. Each test changes something on a page and
 * waits for the watch's state to change. It then reopens the page and checks that the change is
 * read back from the watch.
 */
package com.prisavan.module_interaction.ui.page.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialApp;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.prisavan.ufit.ui.page.main.device.DeviceTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Notification forwarding, the watch's app list, the help page and SMS quick replies, from the device tab. */
@RunWith(AppRunner.class)
public class WatchNotificationTest {

    /** The user gave the app notification access and the phone permissions in the system settings. */
    private static void grantAccess() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the SMS, calendar, contacts, call and notification permissions the notification
        // pages may ask for.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_MMS, Manifest.permission.READ_SMS,
                Manifest.permission.READ_CALENDAR, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS,
                Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS);
        // Notification access is a secure setting listing enabled listener components. Writing the
        // app's own listener component there marks access as granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                GlobalTaskManager.getNotificationListenerComponent().flattenToString());
    }

    /** The watch as it comes: a switch (off) for each kind of message it shows, three preset quick replies. */
    private static void watchAsShipped() {
        // Clears first so switches and replies left by earlier tests do not carry over.
        Host.watch().socialAppSwitches.clear();
        Host.watch().quickReplies.clear();
        // Five kinds, each keyed by its SocialType value, and all off.
        for (SocialType type : new SocialType[]{SocialType.IncomingCall, SocialType.SMS, SocialType.MissedCall, SocialType.Calendar, SocialType.Whatsapp}) {
            Host.watch().socialAppSwitches.put(type.getValue(), false);
        }
        String[] texts = {"OK", "Busy, call you later", "Thanks"};
        for (int i = 0; i < texts.length; i++) {
            QuickReply reply = new QuickReply();
            // Ids start at 1, so the reply with id 2 is at list index 1.
            reply.setId(i + 1);
            reply.setText(texts[i]);
            Host.watch().quickReplies.add(reply);
        }
    }

    /**
     * Collects switches depth-first in child order, so get(0) is the first switch in the
     * container's layout.
     */
    private static List<CompoundButton> switches(Activity screen, int container) {
        List<CompoundButton> found = new ArrayList<>();
        collect(screen.findViewById(container), found);
        return found;
    }

    private static void collect(View view, List<CompoundButton> found) {
        if (view instanceof CompoundButton) found.add((CompoundButton) view);
        // Recurses into every child of a group. Views that are neither a button nor a group add
        // nothing.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }

    /**
     * Same walk for text fields. It returns the list it was given, so callers can start from a new
     * ArrayList.
     */
    private static List<EditText> edits(View view, List<EditText> found) {
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) edits(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    @Test
    public void notificationSwitchReachesTheWatchAndReadsBack() {
        grantAccess();
        watchAsShipped();
        MainActivity main = DeviceTab.open();
        WatchNotificationActivity page = DeviceTab.tap(main, rows -> rows.notificationMenuView);
        // Waits, because the switch rows exist only once the page has loaded the watch's settings.
        Host.until(() -> !switches(page, R.id.system_notification_container).isEmpty(), 5000);
        List<CompoundButton> system = switches(page, R.id.system_notification_container);
        assertTrue("system rows: " + DeviceTab.texts(page.findViewById(R.id.system_notification_container)), system.size() > 0);
        CompoundButton first = system.get(0);
        // Records the starting state so the test holds whether the first row starts on or off.
        boolean before = first.isChecked();
        first.performClick();
        // Passes once any switch on the watch holds the flipped value.
        Host.until(() -> Host.watch().socialAppSwitches.containsValue(!before), 5000);

        // Reopening makes the page read the switches from the watch again. The first row must then
        // show the flipped state.
        WatchNotificationActivity reopened = DeviceTab.reopen(main, page, rows -> rows.notificationMenuView);
        Host.until(() -> !switches(reopened, R.id.system_notification_container).isEmpty()
                && switches(reopened, R.id.system_notification_container).get(0).isChecked() != before, 5000);
        assertEquals(!before, switches(reopened, R.id.system_notification_container).get(0).isChecked());
    }

    @Test
    public void appChosenFromTheServersListIsInstalledOnTheWatch() {
        grantAccess();
        // The app record has type 20, a file served by the test server, that file's MD5, and is
        // listed for this watch's device type.
        byte[] bin = "chat-app-package".getBytes();
        Map<String, Object> app = new HashMap<>();
        app.put("name", "Chatter");
        app.put("type", 20);
        app.put("apkBundleId", "com.example.chatter");
        app.put("binUrl", Host.server().putFile("chatter.bin", bin));
        app.put("binMd5", Host.md5(bin));
        Host.server().addPushApp(Host.watch().deviceType, app);
        MainActivity main = DeviceTab.open();
        WatchNotificationActivity page = DeviceTab.tap(main, rows -> rows.notificationMenuView);
        // Gives the page time to load the server's app list.
        Host.run(1500);

        page.getAc().getBinding().appBar.binding.action1.performClick();   // help
        Activity help = Host.next(page);
        // Checks the help page by its simple class name.
        assertEquals("WatchNotificationHelpActivity", help.getClass().getSimpleName());

        page.getAc().getBinding().moreApp.performClick();
        WatchNotificationAppEditActivity edit = (WatchNotificationAppEditActivity) Host.next(page);
        ViewGroup list = edit.getAc().getBinding().recyclerView;
        // Lays out the page on every try so the list binds its rows before the name is searched.
        Host.until(() -> {
            DeviceTab.layout(edit);
            return Host.find(list, "Chatter") != null;
        }, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Ticks only the row whose name text is Chatter.
            if ("Chatter".contentEquals(((android.widget.TextView) row.findViewById(R.id.name)).getText())) row.findViewById(R.id.check).performClick();
        }
        // The edit page's first app-bar action confirms the choice and starts the install.
        edit.getAc().getBinding().appBar.binding.action1.performClick();
        // Waits up to 10 s for an app of type 20 on the watch. Its name and bytes must then equal
        // what the server listed and served.
        Host.until(() -> Host.watch().socialApps.stream().anyMatch(a -> a.getType() == 20), 10000);
        SocialApp installed = Host.watch().socialApps.stream().filter(a -> a.getType() == 20).findFirst().get();
        assertEquals("Chatter", installed.getName());
        org.junit.Assert.assertArrayEquals(bin, installed.getBin());
    }

    @Test
    public void quickRepliesAreEditedOnTheWatchAndReadBack() {
        watchAsShipped();
        MainActivity main = DeviceTab.open();
        SMSQuickReplyActivity page = DeviceTab.tap(main, rows -> rows.smsReplyMenuView);
        Host.run(1500);
        List<EditText> fields = edits(page.getWindow().getDecorView(), new ArrayList<>());
        // a blank reply is refused and told; the watch keeps its replies
        fields.get(1).setText("  ");
        Host.run(100);
        page.getAc().getBinding().save.performClick();
        Host.run(300);
        // On failure, the assertion message shows the dialog texts that were on screen.
        assertTrue(DeviceTab.dialogs(), DeviceTab.dialogs().contains(page.getString(R.string.device_ui_module_notification_sms_qr_empty)));
        assertEquals("Busy, call you later", Host.watch().quickReplies.get(1).getText());
        Host.run(1600);   // the tip goes

        // Puts the second reply back and changes the first, so this save is a valid one.
        fields.get(1).setText("Busy, call you later");
        fields.get(0).setText("On my way");
        Host.run(100);
        page.getAc().getBinding().save.performClick();
        // Waits until the watch's replies include the new text.
        Host.until(() -> Host.watch().quickReplies.stream().map(QuickReply::getText).anyMatch("On my way"::equals), 5000);

        page = DeviceTab.reopen(main, page, rows -> rows.smsReplyMenuView);
        // The reopened page's view model reads the replies back from the watch. reply1 holds the
        // first one.
        SMSQuickReplyViewModel read = page.getAc().getViewModel();
        Host.until(() -> "On my way".equals(read.reply1.get()), 5000);
        assertEquals("On my way", read.reply1.get());
    }
}
