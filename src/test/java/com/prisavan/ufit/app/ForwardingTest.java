/*
 * Checks that phone events reach the watch and watch commands reach the phone. start(kinds)
 * enables the given SocialType kinds and returns the notification listener. Each test then posts a
 * notification, receives an SMS, rings a call or plays media through PhoneHost, and polls the
 * watch's messages or music state. Watch commands (hang up, reply, media key) are checked through
 * EndingTelecomManager's end count and the SMS and audio shadows. tearDown unbinds after each
 * test.
 */
package com.prisavan.ufit.app;

import static com.prisavan.ufit.app.PhoneHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.telephony.SmsManager;
import android.view.KeyEvent;

import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.List;
import java.util.stream.Collectors;

/**
 * What the phone receives reaches the watch. The host plays Android's part (PhoneHost): it binds
 * the notification listener once access is granted, posts notifications to it, keeps the SMS and contacts stores,
 * rings calls and ends them, and holds a playing media session.
 */
@RunWith(AppRunner.class)
@Config(shadows = PhoneHost.EndingTelecomManager.class)
public class ForwardingTest {

    @Test
    public void notificationOfAnEnabledAppReachesTheWatch() {
        MainNotificationService listener = start(SocialType.Whatsapp);

        // The notification's title and text become the watch message's title and content.
        listener.onNotificationPosted(notification("com.whatsapp", 7, "Anna", "See you at six"));

        Host.until(() -> !messages(SocialType.Whatsapp).isEmpty(), 5000);
        SocialMessage message = messages(SocialType.Whatsapp).get(0);
        assertEquals("Anna", message.getTitle());
        assertEquals("See you at six", message.getContent());
    }

    @Test
    public void incomingSmsReachesTheWatchUnderTheContactName() {
        start(SocialType.SMS);

        // The watch's title is the contact name stored for NUMBER, not the number itself.
        SmsStore.receive(NUMBER, "Running late");

        Host.until(() -> !messages(SocialType.SMS).isEmpty(), 5000);
        SocialMessage message = messages(SocialType.SMS).get(0);
        assertEquals("Ben", message.getTitle());
        assertEquals("Running late", message.getContent());
    }

    @Test
    public void incomingCallReachesTheWatchAndAHangUpOnTheWatchEndsIt() {
        start(SocialType.IncomingCall);

        ring(NUMBER);
        Host.until(() -> !messages(SocialType.IncomingCall).isEmpty(), 5000);
        assertEquals("Ben", messages(SocialType.IncomingCall).get(0).getTitle());

        // One hang-up ends the call once and sends an OffCall message under the same contact name.
        Host.watch().hangUp();
        Host.until(() -> !messages(SocialType.OffCall).isEmpty(), 5000);
        assertEquals(1, EndingTelecomManager.ended);
        assertEquals("Ben", messages(SocialType.OffCall).get(0).getTitle());
    }

    @Test
    public void aReplyFromTheWatchEndsTheCallAndTextsTheCaller() {
        start(SocialType.IncomingCall);
        ring(NUMBER);
        Host.until(() -> !messages(SocialType.IncomingCall).isEmpty(), 5000);

        Host.watch().replyToCall(NUMBER, "In a meeting");
        // Polls until both the call end and the sent SMS have happened, since they may arrive in
        // either order.
        Host.until(() -> EndingTelecomManager.ended == 1
                && shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams() != null, 5000);

        assertEquals(1, EndingTelecomManager.ended);
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(NUMBER, sms.getDestinationAddress());
        assertEquals("In a meeting", sms.getText());
    }

    @Test
    public void musicInfoReachesTheWatchAndItsKeysReachThePlayer() {
        start();
        // The returned controller is used below to change the session's playback state.
        MediaController player = playing("Blue Train");

        Host.until(() -> "Blue Train".equals(Host.watch().musicTitle), 5000);
        assertEquals(MusicState.Playing, Host.watch().musicState);

        Host.watch().musicKey("pause", 0);
        Host.until(() -> !shadowOf(audio()).getDispatchedMediaKeyEvents().isEmpty(), 5000);
        // Only ACTION_DOWN events are kept, so a down and up pair counts once; the pause key maps
        // to KEYCODE_MEDIA_PAUSE.
        List<Integer> keys = shadowOf(audio()).getDispatchedMediaKeyEvents().stream()
                .filter(e -> e.getAction() == KeyEvent.ACTION_DOWN).map(KeyEvent::getKeyCode).collect(Collectors.toList());
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PAUSE), keys);

        // the player pauses: the watch shows it
        shadowOf(player).setPlaybackState(state(PlaybackState.STATE_PAUSED));
        // Setting the state alone notifies no one; the execute call delivers the change to the
        // app's callback.
        shadowOf(player).executeOnPlaybackStateChanged(state(PlaybackState.STATE_PAUSED));
        Host.until(() -> Host.watch().musicState == MusicState.Pause, 5000);
    }

    @Test
    public void notificationsAndSmsOfSwitchedOffKindsStayOnThePhone() {
        MainNotificationService listener = start(SocialType.Whatsapp, SocialType.SMS, SocialType.Telegram);
        // Two of the three enabled kinds are switched off; the third stays on.
        Host.await(DeviceNotificationManager.switchNotificationAppEnabled(SocialType.Whatsapp.getValue(), false));
        Host.await(DeviceNotificationManager.switchNotificationAppEnabled(SocialType.SMS.getValue(), false));

        listener.onNotificationPosted(notification("com.whatsapp", 8, "Anna", "Dinner?"));
        SmsStore.receive(NUMBER, "Call me");
        // an app the watch has no entry for is not forwarded either
        listener.onNotificationPosted(notification("com.example.game", 9, "Bonus", "Come back"));
        // Gives the switched-off and unknown items 1.5 s to be handled before the marker
        // notification.
        Host.run(1500);
        // a kind still on is forwarded: what came before it has been dealt with
        listener.onNotificationPosted(notification("org.telegram.messenger", 10, "Carl", "Lunch?"));
        Host.until(() -> !messages(SocialType.Telegram).isEmpty(), 5000);

        // The watch's whole message list equals the third kind's messages, so nothing from the
        // switched-off kinds or the unknown app reached it.
        assertEquals(messages(SocialType.Telegram), Host.watch().messages);
        // The switch for the first kind reached the watch as FALSE.
        assertSame(Boolean.FALSE, Host.watch().socialAppSwitches.get(SocialType.Whatsapp.getValue()));
    }

    @After
    public void tearDown() {
        unbind();
    }
}
