/*
 * Turns posted status-bar notifications into SocialMessage objects and pushes them one at a time
 * to the connected, bound Bluetooth device. A notification is converted on the io scheduler, then
 * on the main thread it is filtered against the sent history, the pending queue and the last
 * delivered message, and appended to messageList. pushMessage sends the queue head, and the
 * main-looper EventHandler dequeues it after success or after too many failures, then pushes the
 * next one. setup must run before any notification arrives, because it loads the persisted sent
 * history and registers the connection and bind listeners that destroy removes.
 */
package com.prisavan.module_service.device_social;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.module_service.device_social.contacts.ContactsCenter;
import com.prisavan.module_service.device_social.filters.SocialApp;
import com.prisavan.module_service.device_social.filters.SocialTypeManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BindStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SocialCenter {

    /**
     * Bound to the main looper, so dequeuing and retries run on the main thread, the same thread
     * the notification subscribers observe on.
     */
    private EventHandler eventHandler = new EventHandler(Looper.getMainLooper());
    private NSharedPreferences sharedPreferences;
    /**
     * Persisted history of pushed messages, loaded in setup and saved after every change.
     * addSentMessage caps it at ten entries. It is used to skip notifications that were already
     * sent.
     */
    private List<SocialMessage> sentMessageList;
    private Context context;
    private ContactsCenter contactsCenter;
    /**
     * Messages confirmed as delivered, newest at index 0. Only that first entry is compared
     * against new messages.
     */
    private List<SocialMessage> previousMessageList = new ArrayList<>();

    private final class Msg {
        /**
         * 发送消息
         */
        private static final int SEND = 100;
        /**
         * 成功
         */
        private static final int SEND_SUCCESS = 101;
    }

    /**
     * True while the head of messageList is being pushed. New messages are then only queued, and
     * the success or failure path drives the next push.
     */
    private boolean sending = false;

    // 连接状态
    private ConnectionStateCallback connectionStateCallback;
    // 绑定状态
    private BindStateCallback bindStateCallback;

    // 通知推送列表
    private List<SocialMessage> messageList = new ArrayList<>();

    /**
     * Must be called before onNotificationPosted or onNotificationRemoved, since both read
     * sentMessageList and sharedPreferences, which are only set here.
     */
    public void setup(Context context, ContactsCenter contactsCenter) {
        this.context = context;
        this.contactsCenter = contactsCenter;
        sharedPreferences = NSharedPreferences.getInstance(context);
        sentMessageList = sharedPreferences.getNotifications();

        connectionStateCallback = new ConnectionStateCallback() {
            @Override
            public void onConnectionStateChange(boolean isConnected) {
                // Any connection change retries the queue unless a push is in flight; pushMessage
                // itself checks whether pushing is possible.
                if (!sending || !canPush()) {
                    pushMessage();
                }
            }
        };

        bindStateCallback = new BindStateCallback() {
            @Override
            public void onBindStateChange(boolean isBind) {
                if (!sending || !canPush()) {
                    pushMessage();
                }
            }
        };

        // Registered here and removed in destroy. Without them, messages queued while disconnected
        // would wait until the next posted notification.
        BluetoothSDK.addConnectionStateListener(connectionStateCallback);
        BluetoothSDK.addBindStateListener(bindStateCallback);
    }

    /**
     * The conversion runs on the io scheduler and queueing runs on the main thread. A filtered
     * notification reaches the error consumer and is only logged.
     */
    public void onNotificationPosted(StatusBarNotification sbn) {
        NotificationLogger.info("[SocialCenter] enter onNotificationPosted(StatusBarNotification sbn) ");
        makeMessageSingle(sbn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addMessageToList,
                        e -> NotificationLogger.info("[SocialCenter] onNotificationPosted:", e));

    }

    public void onNotificationRemoved(StatusBarNotification sbn) {
        makeMessageSingle(sbn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                            // Removes only the first history entry that is equal or has the same
                            // id, then saves the list. This lets the same notification be pushed
                            // again if it is posted later.
                            for (int i = 0; i < sentMessageList.size(); i++) {
                                SocialMessage nMessage = sentMessageList.get(i);
                                // 比较内容或ID
                                if (nMessage.equals(message) || nMessage.getId() == message.getId()) {
                                    sentMessageList.remove(i);
                                    sharedPreferences.saveNotifications(sentMessageList);
                                    break;
                                }

                            }
                        },
                        e -> NotificationLogger.info("[SocialCenter]onNotificationRemoved:", e));
    }

    /**
     * 添加到列表，等待推送
     */
    public synchronized void addMessageToList(SocialMessage message) {
        // Filters run in order: null, already in the sent history, already queued, equal to the
        // last delivered message, then the device checks. Any hit drops the message silently.
        NotificationLogger.info(" [SocialCenter] enter addMessageToList");

        if (message == null) {
            return;
        }

        if (isMessageSent(message)) {
            NotificationLogger.info(" [SocialCenter] message was sent");
            return;
        }

        boolean notIn = true;
        for (SocialMessage mMessage : messageList) {
            if (mMessage.equals(message)) {
                NotificationLogger.info(" [SocialCenter] [MainNotificationService]Message:" + message.getTitle() + " is already in list.");
                notIn = false;
                break;
            }
        }

        if (!notIn) {
            return;
        }
        // 判断是否重复
        if (checkMessageIsRepeatAgain(message)) {
            NotificationLogger.info(" [SocialCenter] =====checkMessageIsRepeatAgain(message)==" + message.toString());
            return;
        }

        // Without a connected device the message is dropped rather than kept, so nothing queued
        // here predates the connection.
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice != null) {
            long tLong = connectDevice.timeLong;
            long mLong = message.getTime();
            // Messages older than the connection are dropped. For example, with a connection
            // timeLong of 5000 and a message time of 4000, 5000 > 4000, so the message is
            // discarded. A message with time 5000 is kept.
            if (tLong > mLong) {
                NotificationLogger.info(" [SocialCenter] [BluetoothSDK.pushMessage]Push =消息过时=连接时间=" + tLong + "=消息时间=" + mLong);
                return;
            }
            messageList.add(message);
            // If a push is already in flight, the message just waits, and the SEND_SUCCESS
            // handling picks it up later.
            if (!sending) {
                pushMessage(); //push message
            }
            return;
        } else {
            NotificationLogger.info(" [SocialCenter] [BluetoothSDK.pushMessage]Push =无连接的设备，消息过滤=====" + message.getContent());
            return;
        }
    }

    /**
     * Compares only with the most recently delivered message at index 0, so an identical
     * notification right after a delivery is ignored, while older deliveries are not checked.
     */
    private boolean checkMessageIsRepeatAgain(SocialMessage message) {
        if (previousMessageList.size() > 0) {
            return previousMessageList.get(0).equals(message);
        }
        return false;
    }

    /**
     * A null result from makeMessage becomes an IllegalStateException, so subscribers receive
     * filtered notifications as errors instead of null values.
     */
    private Single<SocialMessage> makeMessageSingle(StatusBarNotification sbn) {
        return Single.<SocialMessage>create(emitter -> {
                    try {
                        SocialMessage message = makeMessage(sbn);
                        if (message == null) {
                            NotificationLogger.info("[MainNotificationService]makeMessageSingle: No such SocialMessage");
                            throw new IllegalStateException("No such SocialMessage");
                        }
                        emitter.onSuccess(message);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * A package whose SocialApp exists but is switched off is dropped before the notification is
     * read. A package with no SocialApp continues with socialApp null.
     */
    private SocialMessage makeMessage(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();

        SocialApp socialApp = SocialTypeManager.instance.getSocialApp(packageName);
        // 判断是否自定义添加（关闭）
        if (socialApp != null && !socialApp.isOn()) {
            return null;
        }

        Notification notification = sbn.getNotification();
        return makeMessage(sbn.getId(), sbn.getPostTime(), notification, packageName, socialApp);
    }

    /**
     * Packages starting with com.android count as system apps without a lookup. Otherwise the
     * ApplicationInfo FLAG_SYSTEM bit decides, and a package that is not found counts as
     * non-system.
     */
    public boolean isSystemApplication(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo app;
        try {
            if (packageName.startsWith("com.android")) {
                return true;
            }
            app = packageManager.getPackageInfo(packageName, 16384).applicationInfo;
        } catch (PackageManager.NameNotFoundException e) {
            NotificationLogger.error(e);
            return false;
        }
        return (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * 创建消息
     */
    public SocialMessage makeMessage(int id, long time, Notification notification, String packageName, SocialApp socialApp) {
        // Stays null unless the cached app list is empty, so later type checks fall back to it
        // only in that case.
        SocialType messageType = null;

        if (SocialHelper.isFilterOut(packageName)) {
            NotificationLogger.info("[MainNotificationService]makeMessage isFilterOut:" + packageName);
            return null;
        }
        //通知列表
        List<NotificationApp> list = DeviceNotificationManager.getCachedNotificationApps().blockingGet();
        // blockingGet waits for the cache. When reached through makeMessageSingle, this runs on
        // the io scheduler, not the main thread. With no cached apps, the type comes from the
        // package name, and Unknown ends the conversion.
        if ((list == null) || (list.size() < 1)) {
            messageType = getMessageType(notification, packageName);
            if (messageType == SocialType.Unknown) {
                return null;
            }
        }

        // When this setting is on, a non-system app with no SocialApp gets an enabled SocialApp of
        // type Unknown. The type and Outlook/Hago checks below then use that object, so the
        // notification is not rejected for lacking a type.
        Boolean aBoolean = DeviceNotificationManager.getCachedNotificationOther().blockingGet();
        if (aBoolean) {
            if (!isSystemApplication(context, packageName)) {
                if (socialApp == null) {
                    socialApp = new SocialApp("", SocialType.Unknown.getValue(), true);
                }
            }
        }


        SocialMessage message = null;
        Bundle extras = notification.extras;
        if (extras != null) {
            Object titleObj = extras.get(Notification.EXTRA_TITLE);
            if (titleObj == null) {
                NotificationLogger.info("[MainNotificationService]makeMessage title1 is null");
                return null;
            }

            // A missing title or text ends conversion here. Empty strings are caught further down
            // by TextUtils.isEmpty.
            String title = "" + titleObj.toString();

            Object contentObj = extras.get(Notification.EXTRA_TEXT);
            if (contentObj == null) {
                NotificationLogger.info("[MainNotificationService]makeMessage contentObj is null");
                return null;
            }

            // 判断手机自带的系统 日程事项
            if (contentObj.toString().contains(ResourceUtils.getString(R.string.main_notification_title_run))) {
                if (socialApp != null && socialApp.getType() == SocialType.Calendar.getValue()) {
                    NotificationLogger.info("[MainNotificationService]makeMessage contentObj is Calendar running");
                    return null;
                } else {
                    if (messageType != null) {
                        if (messageType.getValue() == SocialType.Calendar.getValue()) {
                            NotificationLogger.info("[MainNotificationService]makeMessage contentObj is Calendar running");
                            return null;
                        }
                    }
                }
            }


            // 过滤 Outlook(id 1) 和 Hago(id 1000) 的通知
            if (socialApp != null) {
                if ((socialApp.getType() == SocialType.Outlook.getValue()) && (id == 1)) {
                    return null;
                }
                if ((socialApp.getType() == SocialType.Hago.getValue()) && (id == 1000)) {
                    return null;
                }
            } else {
                if (messageType == null) {
                    return null;
                }
                if ((messageType.getValue() == SocialType.Outlook.getValue()) && (id == 1)) {
                    return null;
                }
                if ((messageType.getValue() == SocialType.Hago.getValue()) && (id == 1000)) {
                    return null;
                }
            }

            String content = contentObj.toString();

            if (TextUtils.isEmpty(title)) {
                NotificationLogger.info("[MainNotificationService]makeMessage title2 is null");
                return null;
            }

            if (TextUtils.isEmpty(content)) {
                NotificationLogger.info("[MainNotificationService]makeMessage content is null");
                return null;
            }

            if (message == null) {
                message = new SocialMessage();
            }
            message.setId(id);
            message.setTitle(title);
            message.setContent(content);
            // The SocialApp type takes priority over the package-derived type. If neither exists,
            // for example when the app list is non-empty, no SocialApp matches and the other-app
            // setting is off, the notification is dropped.
            if (socialApp != null) {
                message.setType(socialApp.getType());
            } else {
                if (messageType == null) {
                    return null;
                }
                message.setType(messageType.getValue());
            }
            // 未接来电时，内容使用标题
            if (message.getType() == SocialType.MissedCall.getValue()) {
                NotificationLogger.info("[MainNotificationService]makeMessage is missed call message?");
                message.setContent(message.getTitle());
            }

            // Checked again because a missed call replaces the content with the title.
            if (TextUtils.isEmpty(message.getContent())) {
                return null;
            }

            message.setCanReply(false);
            message.setTime(time);
            message.setPackageName(TextUtils.isEmpty(packageName) ? "" : packageName);
        } else {
            NotificationLogger.error("[MainNotificationService]makeMessage extras is null");
            return null;
        }

        // 日程
        if (message.getType() == SocialType.Calendar.getValue()) {
            // Calendar messages are only produced when READ_CALENDAR is granted. Otherwise the
            // already built message is discarded.
            if (!PermissionSupport.INSTANCE.checkSelfPermission(Manifest.permission.READ_CALENDAR)) {
                return null;
            }
        }

        return message;
    }

    /**
     * The notification argument is not read. The type depends on the package name alone.
     */
    private SocialType getMessageType(Notification notification, String packageName) {
        return SocialHelper.getTypeWithPackageName(packageName);
    }

    /**
     * 判断是否已发送
     */
    private boolean isMessageSent(SocialMessage msg) {
        for (int i = 0; i < this.sentMessageList.size(); i++) {
            SocialMessage nMessage = sentMessageList.get(i);
            if (nMessage.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized, like addMessageToList, so the queue and the sending flag are not changed by
     * two callers at once. The head is only removed later, in EventHandler on SEND_SUCCESS, so a
     * failed push can resend the same object.
     */
    private synchronized void pushMessage() {

        DeviceLogger.info(" [SocialCenter] enter pushMessage()");
        if (canPush()) {
            if (messageList.size() > 0) {

                sending = true;

                SocialMessage message = messageList.get(0);
                // Each attempt, retries included, records the message in the sent history before
                // the push result is known.
                addSentMessage(message);

                // Counts attempts on the message itself. The failure path reads this count to
                // decide between retrying and giving up.
                message.setTryCount(message.getTryCount() + 1);


                // While the OTA service runs on a device with this feature, nothing is pushed and
                // no handler message is posted, so sending is left true.
                if (DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()) {
                    DeviceLogger.info(" [SocialCenter] 【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送消息480");
                } else {
                    BluetoothSDK.pushMessage(message, new BoolCallback() {
                        @Override
                        public void onSuccess() {

                            // The 100 ms delay lets the success hand off to the handler, which
                            // dequeues this message and pushes the next one.
                            Message msg = eventHandler.obtainMessage();
                            msg.what = Msg.SEND_SUCCESS;
                            eventHandler.sendMessageDelayed(msg, 100);

                            NotificationLogger.info(" [SocialCenter] [BluetoothSDK.pushMessage]Push message success:" + message);
                        }

                        @Override
                        public void onFail(int errorCode) {
                            NotificationLogger.error(" [SocialCenter] [BluetoothSDK.pushMessage]Push message failed:" + errorCode);
                            // Once the count exceeds 3, the message is treated like a success, so
                            // it is dequeued and the queue moves on. With a starting count of 0,
                            // that is after the fourth failed attempt.
                            if (message.getTryCount() > 3) {
                                Message msg = eventHandler.obtainMessage();
                                msg.what = Msg.SEND_SUCCESS;
                                eventHandler.sendMessageDelayed(msg, 100);

                            } else {
                                // The retry calls pushMessage directly, since sending is still true.
                                eventHandler.postDelayed(() -> pushMessage(), 100);
                            }

                        }
                    });
                }


            } else {
                // An empty queue ends the sending run, so the next addMessageToList call starts
                // pushing again.
                sending = false;
            }
        } else {
            // Clearing the flag lets the next connection or bind change, or the next queued
            // message, restart pushing.
            sending = false;
            NotificationLogger.info("BluetoothSDK.isConnected()" + BluetoothSDK.isConnected() + ",BluetoothSDK.isBind() :" + BluetoothSDK.isConnected());
            NotificationLogger.error("[BluetoothSDK.pushMessage]Can not push, disconnected or is not bound.");
        }
    }

    private void addSentMessage(SocialMessage msg) {
        sentMessageList.add(msg);
        // Keeps only the last ten entries. Adding an eleventh removes the oldest at index 0 before
        // the list is saved.
        if (sentMessageList.size() > 10) {
            sentMessageList.remove(0);
        }
        sharedPreferences.saveNotifications(sentMessageList);
    }

    /**
     * Both a connected device and a bound device are required. Either one missing stops pushing
     * and keeps the queue.
     */
    private boolean canPush() {
        return DeviceConnectManager.getConnectDevice() != null && DeviceBindManager.getBindDevice() != null;
    }

    /**
     * Clears pending messages and detaches the listeners. The sent history stays in preferences
     * for the next setup.
     */
    public void destroy() {
        messageList.clear();
        BluetoothSDK.removeConnectionStateListener(connectionStateCallback);
        BluetoothSDK.removeBindStateListener(bindStateCallback);

        connectionStateCallback = null;
        bindStateCallback = null;
    }

    /*---------------------------内部类----------------------------*/

    private final class EventHandler extends Handler {

        EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // SEND starts a push only when none is in flight. SEND_SUCCESS moves the head of
            // messageList to the front of previousMessageList, then tries the next message.
            switch (msg.what) {
                // 发送消息
                case Msg.SEND:
                    if (!sending) {
                        pushMessage();
                    }
                    return;

                //发送成功 去除发送的
                case Msg.SEND_SUCCESS:
                    // The size check guards against a queue emptied by destroy while the delayed
                    // message was pending.
                    if (messageList.size() > 0) {
                        previousMessageList.add(0, messageList.get(0));
                        messageList.remove(0);
                    }
                    pushMessage();
                    break;
            }

            super.handleMessage(msg);
        }
    }
}
