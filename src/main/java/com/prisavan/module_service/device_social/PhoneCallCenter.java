/*
 * Turns the phone's call events into messages pushed to a bound Bluetooth device through
 * BluetoothSDK. One shared instance is created lazily; its constructor registers a broadcast
 * receiver for outgoing calls, and setup or setListen attaches it to TelephonyManager for
 * call-state changes. For each state change, onCallStateChanged strips the country code from the
 * number and looks up a contact name asynchronously. It then pushes an incoming-call or off-call
 * message, or adds a missed-call entry to SocialCenter, depending on the state. The lastState and
 * phoneNumber fields carry context between events, and destroy undoes both registrations.
 */
package com.prisavan.module_service.device_social;

import android.Manifest.permission;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.prisavan.module_service.R;
import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_social.contacts.ContactsCenter;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.JsonArrayIterable;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.utils.Permissions;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.json.JSONObject;

public class PhoneCallCenter extends PhoneStateListener {

    /**
     * Marked volatile so the double-checked locking in getSingleton never hands another thread a
     * reference to a partly constructed object.
     */
    private static volatile PhoneCallCenter instance = null;

    /**
     * The state handled by the previous lookup callback. It starts at idle so that the first idle
     * event is not taken as a missed call.
     */
    private int lastState = TelephonyManager.CALL_STATE_IDLE;

    private PhoneBroadcastReceiver phoneBr;

    private TelephonyManager tm;

    private ContactsCenter contactsCenter;

    private SocialCenter socialCenter;

    /**
     * The last non-empty number after deleteCountry. The lookup callbacks read this field when
     * they run, not the parameter, so a later event may already have replaced it.
     */
    private String phoneNumber;


    /**
     * True once tm.listen has succeeded. setListen checks it so the listener is not attached a
     * second time.
     */
    private boolean isRegister = false;

    /**
     * Runs once per instance on first getSingleton. A failure to register the receiver is only
     * logged, so the instance still exists but hears no outgoing calls.
     */
    private PhoneCallCenter() {
        try {
            phoneBr = new PhoneBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
            filter.addAction("android.intent.action.PHONE_STATE");
            filter.addAction("android.intent.action.ACITON_CALL");
            // Registered on the application context from Scaffold, not on the context later passed
            // to setup. onReceive acts only on the outgoing-call action.
            Scaffold.getContext().registerReceiver(phoneBr, filter);
        } catch (Exception e) {
            NotificationLogger.error(e);
        }
    }

    /**
     * 单例实现
     *
     * @return PhoneCallCenter
     */
    public static PhoneCallCenter getSingleton() {
        // The first null check skips locking once the instance exists. The second check, inside
        // the lock, stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (PhoneCallCenter.class) {
                if (instance == null) {
                    instance = new PhoneCallCenter();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the collaborators before listening starts, because call handling skips all work when
     * contactsCenter is null. If listen throws, for example without phone-state permission,
     * isRegister stays false so setListen can try again later.
     */
    public void setup(Context context, ContactsCenter contactsCenter, SocialCenter socialCenter) {
        this.contactsCenter = contactsCenter;
        this.socialCenter = socialCenter;
        try {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
            isRegister = true;
        } catch (Exception e) {
            NotificationLogger.error("[PhoneCallCenter] listen register error No permissions", e);
            isRegister = false;
        }
    }

    /**
     * Retry path for attaching the listener once the three permissions are granted. It does
     * nothing if setup already succeeded.
     */
    public void setListen(Context context) {
        try {
            if (!isRegister &&
                    Permissions.checkPermissions(BluetoothSDK.getContext(),
                            permission.READ_PHONE_STATE,
                            permission.READ_CALL_LOG,
                            permission.READ_CONTACTS)) {
                tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                tm.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
                isRegister = true;
            }
        } catch (Exception e) {
            NotificationLogger.error(e);
        }
    }

    /**
     * Handles state changes only while a device is bound and a number is present. Contact lookup
     * is asynchronous, so the per-state work runs later on the main thread, after this method has
     * returned.
     */
    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        try {


        /*
         * state : 当前状态 incomingNumber:来电号码。有些电话获取不到
         * TelephonyManager.CALL_STATE_RINGING 响铃-来电
         * TelephonyManager.CALL_STATE_IDLE 无活动 挂断
         * TelephonyManager.CALL_STATE_OFFHOOK 接通
         */
            if (DeviceBindManager.getBindDevice() == null) {
                // The superclass is still notified even when the event is ignored.
                super.onCallStateChanged(state, phoneNumber);
                NotificationLogger.info("[PhoneCallCenter] onCallStateChanged but not bound");
                return;
            }

            // An empty number returns before lastState is updated, so missed-call detection keeps
            // comparing against the last state that had a number.
            if (TextUtils.isEmpty(phoneNumber)) {
                NotificationLogger.info("[PhoneCallCenter] phoneNumber is empty, will check permissions");
                String[] permissions = {android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_CALL_LOG};
                boolean hasPermissions = Permissions.checkPermissions(BluetoothSDK.getContext(), permissions);
                if (!hasPermissions) {
                    //如果不加权限，就不会能获取电话的电话状态
                    NotificationLogger.info("[PhoneCallCenter]No permissions.");
                } else {
                    NotificationLogger.info("[PhoneCallCenter]Had permissions but why null?");
                }
                return;
            }

            // For example, "+44 20 7946 0000" is stored as "2079460000". A number without a
            // leading plus is stored unchanged.
            this.phoneNumber = deleteCountry(phoneNumber);
            if (contactsCenter != null) {
                // Without a ContactsCenter, nothing is pushed and lastState is never updated.
                this.contactsCenter.getContactNameWithNumber(this.phoneNumber)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contact -> {
                            // With no matching contact, the number itself becomes the message
                            // title.
                            if (TextUtils.isEmpty(contact)) {
                                contact = this.phoneNumber;
                            }

                            switch (state) {
                                case TelephonyManager.CALL_STATE_IDLE:

                                    // Without the telephone feature, every idle event pushes
                                    // OffCall. With it, OffCall is pushed only when the Bluetooth
                                    // connection state reports not connected.
                                    if (!DeviceDifferenceManager.hasTelephoneFeature()) {
                                        sendOffCallMessage(contact, this.phoneNumber);
                                    } else {
                                        // A copy is needed because contact is reassigned above and
                                        // so cannot be captured by the inner lambda.
                                        String finalContact = contact;
                                        DeviceSDKProxy.getBTConnectState().observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(isConnect -> {
                                                    if (!isConnect) {
                                                        sendOffCallMessage(finalContact, this.phoneNumber);
                                                    }
                                                }, throwable -> Logger.Companion.error("[PhoneCallCenter] CALL_STATE_IDLE  endCall error", throwable));
                                    }

                                    //响铃后直接挂断，视为未接来电
                                    if (lastState == TelephonyManager.CALL_STATE_RINGING && state == TelephonyManager.CALL_STATE_IDLE) {
                                        SocialMessage msg = new SocialMessage();
                                        // The cast applies to the millisecond time before the
                                        // addition: only its low 32 bits are kept, then the fixed
                                        // offset is added.
                                        msg.setId((int) new Date().getTime() + 10086);
                                        msg.setTitle(contact);
                                        msg.setContent(Scaffold.getContext().getString(R.string.social_missed_call_text));
                                        msg.setType(SocialType.MissedCall.getValue());
                                        msg.setTime(new Date().getTime());
                                        if (socialCenter != null) {
                                            // Blocks the main-thread callback until the cached
                                            // setting is read on the io scheduler. The result is
                                            // false when the cache has no MissedCall entry.
                                            Boolean missedCallEnable = getCachedNotificationMissedCallEnable().blockingGet();

                                            NotificationLogger.info("[PhoneCallCenter]  onCallStateChanged missedCallEnable:" + missedCallEnable);

                                            if (missedCallEnable) {
                                                // Missed calls go to SocialCenter's list instead of
                                                // being pushed directly here.
                                                socialCenter.addMessageToList(msg);
                                            }
                                        }
                                    }
                                    break;
                                case TelephonyManager.CALL_STATE_RINGING:
                                    // Read before the feature check so the value can be logged,
                                    // even when the feature alone decides the push.
                                    Boolean incomingCallEnable = getCachedNotificationIncomingCallEnable().blockingGet();
                                    NotificationLogger.info("[PhoneCallCenter] onCallStateChanged CALL_STATE_RINGING incomingCallEnable incomingCallEnable:" + incomingCallEnable
                                            + ",name:" + contact + ",phone:" + this.phoneNumber);

                                    // With the telephone feature the incoming call is always
                                    // pushed; otherwise it is pushed only if the user enabled
                                    // incoming-call notifications.
                                    if (DeviceDifferenceManager.hasTelephoneFeature() || incomingCallEnable) {
                                        sendCallingMessage(contact, this.phoneNumber);
                                    }
                                    break;
                                case TelephonyManager.CALL_STATE_OFFHOOK:
                                    // Answering a call is handled the same way as the idle branch:
                                    // an OffCall push, gated on the Bluetooth state when the
                                    // feature is present.
                                    if (!DeviceDifferenceManager.hasTelephoneFeature()) {
                                        NotificationLogger.info("[PhoneCallCenter] onCallStateChanged CALL_STATE_OFFHOOK name:" + contact + ",phone:" + this.phoneNumber);
                                        sendOffCallMessage(contact, this.phoneNumber);
                                    } else {
                                        String finalContact = contact;
                                        DeviceSDKProxy.getBTConnectState().observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(isConnect -> {
                                                    if (!isConnect) {
                                                        sendOffCallMessage(finalContact, this.phoneNumber);
                                                    }
                                                }, throwable -> Logger.Companion.error("[PhoneCallCenter] CALL_STATE_OFFHOOK  getBTConnectState error", throwable));
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // Updated after the switch so that the idle branch above still sees
                            // the previous state.
                            this.lastState = state;
                        }, throwable -> Logger.Companion.error("[PhoneCallCenter] onCallStateChanged handle error", throwable));
            }

            // Runs immediately; the lookup subscription above may not have delivered yet.
            super.onCallStateChanged(state, phoneNumber);
        } catch (Exception e) {
            NotificationLogger.error("[PhoneCallCenter] onCallStateChanged failed:" + e);
        }
    }

    /**
     * Inner class so it can reach contactsCenter. It uses the contactsCenter passed to setup.
     */
    class PhoneBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Outgoing calls are pushed only on devices with the telephone feature.
            if (!DeviceDifferenceManager.hasTelephoneFeature()) {
                return;
            }
            if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {// 如果是拨打电话
                String phoneNum = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                // getResultData gives the number as left by earlier receivers of this ordered
                // broadcast. It is the fallback when the extra is empty.
                String oPhoneNum = getResultData();
                if (TextUtils.isEmpty(phoneNum)) {
                    phoneNum = oPhoneNum;
                }
                // A separate effectively-final copy is needed, since phoneNum may be reassigned
                // above and so cannot be captured by the lambda.
                String finalPhoneNum = phoneNum;
                contactsCenter.getContactNameWithNumber(phoneNum)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contact -> {
                            SocialMessage msg = new SocialMessage();
                            msg.setTitle(contact);
                            // Reaching here already requires the telephone feature, so this sets
                            // NEW_OUTCALL.
                            if (DeviceDifferenceManager.hasTelephoneFeature()) {
                                msg.setType(SocialType.NEW_OUTCALL.getValue());
                            } else {
                                msg.setType(SocialType.IncomingCall.getValue());
                            }
                            msg.setTime(new Date().getTime());
                            msg.setContent(finalPhoneNum);
                            msg.setPhone(finalPhoneNum);
                            // While the QJS OTA service runs on a QJS device, call messages are
                            // only logged, not pushed.
                            if (DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()) {
                                DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送电话消息。371");
                            } else {
                                BluetoothSDK.pushMessage(msg, new BoolCallback() {
                                    @Override
                                    public void onSuccess() {
                                        NotificationLogger.info("[PhoneCallCenter]  PhoneReceiver calling push success:" + msg);
                                    }

                                    @Override
                                    public void onFail(int code) {
                                        NotificationLogger.error("[PhoneCallCenter] PhoneReceiver calling push failed:" + code);
                                    }
                                });
                            }
                            NotificationLogger.info("[PhoneCallCenter] PhoneReceiver phoneNumber:" + finalPhoneNum + ",outNumber:" + oPhoneNum + ",name:" + contact);
                        });
            }
        }
    }

    /**
     * Synchronized on the singleton, so messages from overlapping callbacks are built and handed
     * to pushMessage one at a time.
     */
    private synchronized void sendOffCallMessage(String contact, String phone) {
        SocialMessage msg = new SocialMessage();
        msg.setTitle(contact);
        msg.setType(SocialType.OffCall.getValue());
        msg.setTime(new Date().getTime());
        msg.setContent(phone);
        // Pushes are held back during a QJS OTA, the same way as the other push paths.
        if (DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()) {
            DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送电话消息==219");
        } else {
            BluetoothSDK.pushMessage(msg, new BoolCallback() {
                @Override
                public void onSuccess() {
                    NotificationLogger.info("[PhoneCallCenter] OffCall push success:" + msg);
                }

                @Override
                public void onFail(int code) {
                    NotificationLogger.error("[PhoneCallCenter] OffCall push failed:" + code);
                }
            });
        }
    }

    /**
     * The message type depends on the telephone feature: NEW_INCOMINGCALL with it, IncomingCall
     * without it.
     */
    private synchronized void sendCallingMessage(String contact, String phone) {
        SocialMessage msg = new SocialMessage();
        msg.setTitle(contact);
        if (DeviceDifferenceManager.hasTelephoneFeature()) {
            msg.setType(SocialType.NEW_INCOMINGCALL.getValue());
        } else {
            msg.setType(SocialType.IncomingCall.getValue());
        }
        msg.setTime(new Date().getTime());
        msg.setContent(phone);
        msg.setPhone(phone);
        if (DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()) {
            DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送电话消息247");
        } else {
            BluetoothSDK.pushMessage(msg, new BoolCallback() {
                @Override
                public void onSuccess() {
                    NotificationLogger.info("[PhoneCallCenter] calling push success:" + msg);
                }

                @Override
                public void onFail(int code) {
                    NotificationLogger.error("[PhoneCallCenter] calling push failed:" + code);
                }
            });
        }
    }


    /**
     * Reads the cached notification-app list on the io scheduler. The first entry whose type maps
     * to IncomingCall decides the result through its enabled flag. Null entries are skipped, and
     * with no matching entry the result is false. Exceptions from the cache read or parsing are
     * passed to onError.
     */
    public Single<Boolean> getCachedNotificationIncomingCallEnable() {
        return Single.<Boolean>create(emitter -> {
            try {
                emitter.onSuccess(DeviceCacheUtils.getOnJSONArray(DeviceNotificationManager.CK_NOTIFICATION_APPS, jsonArray -> {
                    for (JSONObject jsonObject : new JsonArrayIterable(jsonArray)) {
                        if (jsonObject == null) continue;

                        NotificationApp fb = new NotificationApp.Builder(jsonObject).build();
                        // Later entries with the same type are never checked, because the loop
                        // returns on the first match.
                        if (SocialType.valueOf(fb.type) == SocialType.IncomingCall) {
                            return fb.enabled;
                        }
                    }
                    return false;
                }));
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same lookup as getCachedNotificationIncomingCallEnable, but it matches the MissedCall entry
     * instead.
     */
    public Single<Boolean> getCachedNotificationMissedCallEnable() {
        return Single.<Boolean>create(emitter -> {
            try {
                emitter.onSuccess(DeviceCacheUtils.getOnJSONArray(DeviceNotificationManager.CK_NOTIFICATION_APPS, jsonArray -> {
                    for (JSONObject jsonObject : new JsonArrayIterable(jsonArray)) {
                        if (jsonObject == null) continue;

                        NotificationApp fb = new NotificationApp.Builder(jsonObject).build();
                        if (SocialType.valueOf(fb.type) == SocialType.MissedCall) {
                            return fb.enabled;
                        }
                    }
                    return false;
                }));
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Gives other code access to the previous call state used for missed-call detection.
     */
    public int getLastState() {
        return lastState;
    }

    public void setLastState(int lastState) {
        this.lastState = lastState;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * The next call event overwrites this value with its own normalized number.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * 解除监听,内存销毁使用
     */
    public void destroy() {
        // Clearing instance makes the next getSingleton build a new object, which registers a new
        // receiver. The collaborators are dropped, so onCallStateChanged on this object no longer
        // looks up contacts.
        try {
            this.contactsCenter = null;
            this.socialCenter = null;
            instance = null;
            if (tm != null) {
                // LISTEN_NONE detaches this listener from all telephony events.
                tm.listen(this, PhoneStateListener.LISTEN_NONE);
            }
            Scaffold.getContext().unregisterReceiver(phoneBr);
        } catch (Exception e) {
            NotificationLogger.error(e);
        }
    }

    /**
     * Returns only the national significant number, with the country calling code removed. Input
     * that cannot be parsed is returned unchanged.
     */
    public String deleteCountry(String phoneNumber) {
        // 电话号码的格式化和初始国家参数设定
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // phoneUtil.parse第二个参数是defaultRegion
        try {
            // With a null default region, parsing succeeds only for numbers in international form
            // with a leading plus. Any other number throws, and the input is kept as it was.
            PhoneNumber pn = phoneUtil.parse(phoneNumber, null);
            // getNationalNumber is a long, so a leading zero in the national part is not kept in
            // the result.
            phoneNumber = "" + pn.getNationalNumber();
        } catch (NumberParseException e) {
        }
        return phoneNumber;

    }

}
