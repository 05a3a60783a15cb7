/*
 * Persists two lists, social notifications and SMS messages, in one private SharedPreferences
 * file. Each list is Java-serialized and stored as a Base64 string under its own key. Reads decode
 * and deserialize that string, and return an empty list when nothing is stored or deserialization
 * fails. The single instance keeps the Context from the latest getInstance call, so that call must
 * come before any read or write. Notification saves run on the RxJava io scheduler and return at
 * once, while SMS saves write on the caller's thread.
 */
package com.prisavan.module_service.device_social;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.prisavan.module_service.device_social.model.SmsMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ApplySharedPref")
public class NSharedPreferences {

    private static String NAME = "hw.notifications.sharedPreferences";
    private static NSharedPreferences instance = new NSharedPreferences();

    private Context context;
    private String listKey = "hw.notifications.list.key";
    private String smsListKey = "hw.sms.list.key";

    private NSharedPreferences() {
    }

    public static NSharedPreferences getInstance(Context context) {
        NSharedPreferences sharedInstance = instance;
        sharedInstance.context = context;
        return sharedInstance;
    }

    public List<SocialMessage> getNotifications() {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        String str = sp.getString(listKey, null);
        // A missing key and an empty string both mean no saved notifications, and each returns a
        // new mutable list rather than null.
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        // DEFAULT flags match the save methods, whose encoded output contains line breaks that
        // this decode accepts.
        byte[] base64Bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64Bytes);
        ObjectInputStream os;
        List<SocialMessage> notifications = null;

        try {
            os = new ObjectInputStream(byteArrayInputStream);
            // Any failure here, such as corrupt data or a class mismatch, is caught and printed.
            // Notifications then stays null, and the return below turns that into an empty list.
            notifications = (List<SocialMessage>) os.readObject();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return notifications == null ? new ArrayList<>() : notifications;
    }

    @SuppressLint("CheckResult")
    public void saveNotifications(List<SocialMessage> notifications) {
        // The returned subscription is discarded, so callers cannot wait for the write, and a
        // getNotifications call made right after may still read the previous list. The emitter
        // completes even after an IOException, so a failure shows up only as a printed stack
        // trace.
        Completable.create(emitter -> {
            SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream o;
            try {
                o = new ObjectOutputStream(byteArrayOutputStream);
                // The list is serialized when the task runs, not when saveNotifications is called,
                // so changes the caller makes in between are what gets stored. Its elements must
                // be Serializable, otherwise the IOException branch is taken and nothing is
                // written.
                o.writeObject(notifications);
                byte[] bytes = byteArrayOutputStream.toByteArray();
                String base64 = new String(Base64.encode(bytes, Base64.DEFAULT));
                // commit writes synchronously, which blocks only the io thread this block runs on.
                sp.edit().putString(listKey, base64).commit();
                o.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public List<SmsMessage> getSmsMessages() {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        String str = sp.getString(smsListKey, null);
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        byte[] base64Bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64Bytes);
        ObjectInputStream os;
        List<SmsMessage> sms = null;

        try {
            os = new ObjectInputStream(byteArrayInputStream);
            // Decoding failures here fall back to an empty list, just as in getNotifications.
            sms = (List<SmsMessage>) os.readObject();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sms == null ? new ArrayList<>() : sms;
    }

    /**
     * Unlike saveNotifications, this runs on the calling thread and blocks until commit finishes.
     */
    public void saveSmsMessages(List<SmsMessage> messages) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream o;
        try {
            o = new ObjectOutputStream(byteArrayOutputStream);
            o.writeObject(messages);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            String base64 = new String(Base64.encode(bytes, Base64.DEFAULT));
            sp.edit().putString(smsListKey, base64).commit();
            o.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
