/*
 * Builds the phone side of the background tests. startWith grants permissions, registers fake SMS
 * and contacts providers, resets the statics the telecom and speaker shadows share and the fake
 * watch, signs in and binds the watch, and then enables notification access and creates and
 * connects the listener service. Tests then drive the phone through the helpers: ring sets the
 * number that EndingTelecomManager.endCall later reports as idle, SmsStore.receive inserts rows
 * that fire change notifications, playing registers a media session, and Speaker records which
 * sound resources are playing. The shadows keep static state, so startWith must run before a test
 * relies on them.
 */
package com.prisavan.ufit.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.SoundPool;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.cydetro.android.scaffold.helper.SPHelper;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.prisavan.ufit.Host;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowTelecomManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * The phone's part for the background tests (what Android and the phone's own apps do): permissions and notification
 * access granted, the SMS and contacts stores, the telephony and telecom services, a media player's session, the
 * speaker. Tests that use it run with {@code @Config(shadows = {PhoneHost.EndingTelecomManager.class,
 * PhoneHost.Speaker.class})}.
 */
final class PhoneHost {

    /**
     * Reduced to its digits this is 4915112345678, which ends with the suffix the Contacts
     * provider matches, so a lookup of this number returns a name.
     */
    static final String NUMBER = "+4915112345678";

    private PhoneHost() {
    }

    /**
     * A signed-in user with the watch bound, forwarding on for the given kinds (as the notification settings
     * leave it), the phone's permissions and notification access granted; Android then binds the listener.
     */
    static MainNotificationService start(SocialType... enabled) {
        // Uses the device type WATCH01; tests that need another model call startWith directly.
        return startWith("WATCH01", enabled);
    }

    static MainNotificationService startWith(String deviceType, SocialType... enabled) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_MMS,
                Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        // Each registration creates a provider instance and runs its onCreate, which clears any
        // SMS rows an earlier test left behind.
        Robolectric.setupContentProvider(SmsStore.class, "sms");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Resets the counters and playing streams the shadows keep in statics, so a test sees only
        // its own calls.
        EndingTelecomManager.ended = 0;
        Speaker.playing.clear();
        // The watch is reset first and configured afterwards, so the reset cannot undo the device
        // type and app switches set below.
        BluetoothSDK.resetWatch();
        Host.watch().deviceType = deviceType;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Each enabled kind turns on the watch switch keyed by the kind's numeric value; with no
        // arguments, no forwarding switch is set.
        for (SocialType type : enabled) {
            Host.watch().socialAppSwitches.put(type.getValue(), true);
        }
        SPHelper.Companion.putBoolean("ONCE_SAPS", true);
        Host.signIn();
        Host.bindWatch();
        // Waits for the cached list of notification apps to refresh, then lets 300 ms of queued
        // work run before notification access is granted.
        Host.await(DeviceNotificationManager.refreshCachedNotificationApps());
        Host.run(300);
        // Lists the service in the secure setting that holds enabled notification listeners,
        // before the service is created, so the app sees the access as granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MainNotificationService.class).flattenToString());
        MainNotificationService service = Robolectric.buildService(MainNotificationService.class).create().bind().get();
        // The system's connect callback is invoked directly, after create and bind, so the service
        // sees itself connected as a listener.
        service.onListenerConnected();
        Host.run(300);
        return service;
    }

    /** The app's statics outlive a test: the watch is unbound through the app before the next test starts afresh. */
    static void unbind() {
        // onErrorComplete turns a failing unbind into completion, so a failing unbind never fails
        // the teardown.
        Host.await(DeviceComplexWorkflow.unbind().onErrorComplete());
    }

    static List<SocialMessage> messages(SocialType type) {
        // Matches messages by the kind's numeric value and keeps the order the watch holds them
        // in; an empty list means none of that kind arrived.
        return Host.watch().messages.stream().filter(m -> m.getType() == type.getValue()).collect(Collectors.toList());
    }

    static StatusBarNotification notification(String pkg, int id, String title, String text) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText(text).setSmallIcon(android.R.drawable.ic_dialog_info).build();
        // Wraps the notification as a listener receives it, with the package used as both package
        // and op package, no tag, the current user, and the current time as post time.
        return new StatusBarNotification(pkg, pkg, id, null, 10123, 0, notification, Process.myUserHandle(), null,
                System.currentTimeMillis());
    }

    /**
     * Holds the last number passed to ring, which endCall reports back. It is static and startWith
     * does not reset it, so a test should ring before it ends a call.
     */
    private static String ringing;

    static void ring(String number) {
        ringing = number;
        // Puts the telephony shadow into the ringing state with the number, as an incoming call
        // does.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
                .setCallState(TelephonyManager.CALL_STATE_RINGING, number);
    }

    static AudioManager audio() {
        return RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
    }

    static PlaybackState state(int state) {
        // Position 1000 ms at normal speed; only the state differs between calls.
        return new PlaybackState.Builder().setState(state, 1000, 1f).build();
    }

    /** A music player's session, playing the given title; Android lists it among the active sessions. */
    static MediaController playing(String title) {
        Application app = RuntimeEnvironment.getApplication();
        // The real session supplies the token. The shadow then sets the package, the metadata
        // (duration 180000 ms, that is three minutes) and the playing state, and addController
        // lists the controller among the active sessions.
        MediaSession session = new MediaSession(app, "player");
        MediaController controller = new MediaController(app, session.getSessionToken());
        shadowOf(controller).setPackageName("com.example.player");
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "John Coltrane")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 180000).build());
        shadowOf(controller).setPlaybackState(state(PlaybackState.STATE_PLAYING));
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(controller);
        return controller;
    }

    /** Android's telecom service: ending the ringing call makes the phone idle, reported with the caller's number. */
    @Implements(TelecomManager.class)
    public static class EndingTelecomManager extends ShadowTelecomManager {
        /**
         * Counts endCall calls since startWith last reset it; tests read it through the class
         * because Robolectric creates the shadow instances.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
            // Reports the call's end to the listener the app registered with telephony, carrying
            // the number ring stored.
            shadowOf(telephony).getListener().onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, ringing);
            return true;
        }
    }

    /** The phone's speaker: a sound loads at once (reported on the main looper); streams play until stopped. */
    @Implements(SoundPool.class)
    public static class Speaker extends ShadowSoundPool {
        /** Playing streams: stream id -> the sound's resource. */
        static final Map<Integer, Integer> playing = new ConcurrentHashMap<>();
        /**
         * Stream ids come from one counter shared by all pools and start at 1. For example, the
         * first two plays after the class loads get 1 and 2, and the counter is never reset
         * between tests.
         */
        private static final AtomicInteger streams = new AtomicInteger(1);
        /**
         * Maps each sound id this pool returned from load to its resource, so _play can record
         * which resource a started stream plays.
         */
        private final Map<Integer, Integer> resources = new ConcurrentHashMap<>();

        @Implementation
        @Override
        protected int load(Context context, int resId, int priority) {
            int soundId = super.load(context, resId, priority);
            resources.put(soundId, resId);
            // The loaded callback is posted rather than called, so it fires when the main looper
            // runs, after load has returned its id.
            new Handler(Looper.getMainLooper()).post(() -> notifyResourceLoaded(resId, true));
            return soundId;
        }

        @Implementation
        @Override
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerId) {
            super._play(soundId, left, right, priority, loop, rate, playerId);
            int stream = streams.getAndIncrement();
            playing.put(stream, resources.get(soundId));
            return stream;
        }

        @Implementation
        protected void stop(int streamId) {
            // Removes the stream from playing without calling the base shadow; an unknown stream
            // id changes nothing.
            playing.remove(streamId);
        }
    }

    /** The phone's SMS store: newest first; a received message notifies content://sms/inbox/ID. */
    public static class SmsStore extends ContentProvider {
        /**
         * Rows in insertion order, each holding _id, address, body, date, type and read. The list
         * is static, so receive and every provider instance share it.
         */
        private static final List<Object[]> rows = new ArrayList<>();

        static void receive(String address, String body) {
            ContentValues values = new ContentValues();
            values.put("address", address);
            values.put("body", body);
            // Goes through the content resolver, so the provider's insert runs and its change
            // notification reaches observers.
            RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
        }

        @Override
        public boolean onCreate() {
            // Each new registration, one per startWith, starts the store empty.
            rows.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "address", "body", "date", "type", "read"});
            // Every query returns all rows newest first and ignores the uri, projection, selection
            // and sort. For example, after inserts with ids 1 and 2 the cursor yields 2, then 1.
            for (int i = rows.size() - 1; i >= 0; i--) {
                cursor.addRow(rows.get(i));
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids follow the row count: the first insert gets 1 and the second 2. Nothing is ever
            // removed, so ids stay unique.
            int id = rows.size() + 1;
            rows.add(new Object[]{id, values.getAsString("address"), values.getAsString("body"),
                    System.currentTimeMillis(), 1, 0});
            Uri row = Uri.withAppendedPath(uri, String.valueOf(id));
            getContext().getContentResolver().notifyChange(row, null);
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's contacts: Ben's number, stored in national form. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME});
            // Keeps only the digits, so "+49 151 12345678" and "015112345678" both end in the
            // matched suffix and yield one row; any other number yields an empty cursor.
            String number = uri.getLastPathSegment().replaceAll("[^0-9]", "");
            if (number.endsWith("15112345678")) {
                cursor.addRow(new Object[]{"Ben"});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
