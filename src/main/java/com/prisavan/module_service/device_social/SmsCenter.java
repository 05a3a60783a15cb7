package com.prisavan.module_service.device_social;

import android.Manifest.permission;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_social.contacts.ContactsCenter;
import com.prisavan.module_service.device_social.model.SmsMessage;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description: 收集短信信息，并将信息推送到手环中
 */
public class SmsCenter extends ContentObserver {

    /**
     * Observed with descendants, so changes under inbox, raw and other sub-paths all reach
     * onChange.
     */
    static final Uri SMS_STATUS_URI = Uri.parse("content://sms");

    static final Uri SMS_INBOX_URI = Uri.parse("content://sms/inbox");

    private List<SmsMessage> smsMessageList; // 当前的信息列表

    private Context context;

    private ContactsCenter contactsCenter;

    /**
     * The main-looper handler delivers onChange on the main thread. The query work is moved to the
     * io scheduler.
     */
    public SmsCenter() {
        super(new Handler(Looper.getMainLooper()));
    }

    public void setup(Context context, ContactsCenter contactsCenter) {
        // 赋值
        this.context = context;

        // 联系人中心
        this.contactsCenter = contactsCenter;

        // SharedPreferences 中目前存有的短信信息
        this.smsMessageList = NSharedPreferences.getInstance(context).getSmsMessages();
        if (null == smsMessageList) {
            smsMessageList = new ArrayList<>();
        } else {
            // removeSmsMessage drops at most one entry per call. A saved list of 35 becomes 34,
            // not 30.
            if (smsMessageList.size() > 30) {
                this.removeSmsMessage();
            }
        }

        // 为了注册短信监听，先触发短信库
        context.getContentResolver().notifyChange(SMS_INBOX_URI, null);

        // 注册短信监听
        context.getContentResolver().registerContentObserver(SMS_STATUS_URI, true, this);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // While no device is bound, SMS changes are ignored.
        if (DeviceBindManager.getBindDevice() == null) {
            super.onChange(selfChange, uri);
            NotificationLogger.info("[SmsCenter] changed but not bound");
            return;
        }

        // All four SMS permissions must be granted. Otherwise the change is dropped silently and
        // super.onChange is not called.
        try {
            // 依次同步短信消息
            if (!PermissionSupport.INSTANCE.checkSelfPermission(
                    permission.RECEIVE_SMS,
                    permission.RECEIVE_MMS,
                    permission.READ_SMS,
                    permission.SEND_SMS)) return;

            GlobalTaskManager.smsPermission()
                    .observeOn(Schedulers.io())
                    .subscribe(() -> {
                        // Changes to the raw table are skipped. Only the first row of the full SMS
                        // query is examined.
                        if (uri.toString().equals("content://sms/raw")) return;

                        NotificationLogger.info("[SmsCenter]Notification on SMS observer");

                        Cursor smsCursor = context.getContentResolver()
                                .query(SMS_STATUS_URI, null, null, null, null);

                        if (smsCursor != null) {
                            // isFirst is true only if moveToNext reached a row, so an empty cursor
                            // takes the error branch.
                            smsCursor.moveToNext();

                            if (smsCursor.isFirst()) {
                                //get message type.  1-received, 2-sent.
                                int type = smsCursor.getInt(smsCursor.getColumnIndex("type"));
                                int read = smsCursor.getInt(smsCursor.getColumnIndex("read"));
                                String id = smsCursor.getString(smsCursor.getColumnIndex("_id")).trim();
                                String msg = smsCursor.getString(smsCursor.getColumnIndex("body")).trim();
                                long at = smsCursor.getLong(smsCursor.getColumnIndex("date"));
                                // 包装成短信对象
                                SmsMessage smsMessage = new SmsMessage();
                                smsMessage.setId(id);
                                String number = smsCursor.getString(smsCursor.getColumnIndex("address"));
                                if (number != null) {
                                    smsMessage.setNumber(number.trim());
                                }
                                smsMessage.setTime(at);
                                smsMessage.setContent(msg);
                                /*
                                 * 1-received, 2-sent
                                 * 0为标记未读，1为标记已读
                                 * 超过6个小时的短信会被跳过
                                 */
                                if (type == 1 && read == 0 && DateUtils.getDifferHour(new Date(at), new Date()) < 6) {
                                    NotificationLogger.info("[SmsCenter] type == 1 && read == 0 == addSmsMessage");
                                    this.addSmsMessage(smsMessage);
                                } else {
                                    NotificationLogger.info("[SmsCenter] smsCursor.type=" + type + ",read:" + read + ",msg:" + smsMessage);
                                }
                            } else {
                                NotificationLogger.error("[SmsCenter] smsCursor.isFirst() == false");
                            }

                            smsCursor.close();
                        } else {
                            NotificationLogger.error("[SmsCenter]Send Cursor is Empty");
                        }
                    }, throwable -> Logger.Companion.error("[SmsCenter] 获取权限失败", throwable));

        } catch (Exception e) {
            e.printStackTrace();
            NotificationLogger.error("Error on onChange : ", e);
        }
        super.onChange(selfChange, uri);
    }

    /**
     * Deduplicates by id, ignoring case. A known id returns without pushing. A new message goes to
     * the front of the list and is persisted before any push.
     */
    private synchronized void addSmsMessage(SmsMessage smsMessage) {
        if (null == smsMessageList) {
            smsMessageList = new ArrayList<>();
        }

        boolean exists = false;  // 是否存在
        boolean sent = true; // 是否需要发送

        // 判断是否需要推送
        for (int i = 0; i < smsMessageList.size(); i++) {
            SmsMessage temp = smsMessageList.get(i);
            if (temp.getId().equalsIgnoreCase(smsMessage.getId())) {
                if (temp.isSent()) {
                    sent = false;
                }
                exists = true;
            }
        }

        // 是列表是否已经存在库中
        if (!exists) {
            smsMessageList.add(0, smsMessage);
            this.saveSmsMessage();
        } else return;

        // 判断是否需要提醒
        if (sent) {
            // The push needs both a connected device and a bound device. Otherwise the message
            // stays stored but unsent.
            boolean canPush = this.canPush();
            if (canPush) {
                // 判断通讯录
                if (TextUtils.isEmpty(smsMessage.getName())) {
                    contactsCenter.getContactNameWithNumber(smsMessage.getNumber())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(name -> {
                                smsMessage.setName(name);
                                String $name = TextUtils.isEmpty(smsMessage.getName()) ? smsMessage.getNumber() : smsMessage.getName();
                                SocialMessage message = new SocialMessage();
                                // id 由当前时间戳、短信内容哈希与 101 计算得出
                                message.setId((int) new Date().getTime() - smsMessage.getContent().hashCode() + 101);
                                message.setTitle($name);  //标题
                                message.setContent(smsMessage.getContent()); // 短信内容
                                message.setType(SocialType.SMS.getValue());
                                // A stored time of 0 falls back to the current time.
                                message.setTime(smsMessage.getTime() != 0 ? smsMessage.getTime() : new Date().getTime());
                                // Marked sent and saved before the push, so a failed push or one
                                // skipped during OTA still counts as sent.
                                smsMessage.setSent(true);
                                this.saveSmsMessage();
                                if (DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()) {
                                    NotificationLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送sms消息==195");
                                } else {
                                    NotificationLogger.info("【BluetoothSDK.pushMessage】==当nm==" + message.toString());

                                    BluetoothSDK.pushMessage(message, new BoolCallback() {
                                        @Override
                                        public void onSuccess() {
                                            NotificationLogger.info("pushMessage success" + smsMessage);
                                        }

                                        @Override
                                        public void onFail(int code) {
                                            NotificationLogger.error("pushMessage error code:" + code);
                                        }
                                    });
                                }
                            });
                }
            } else {
                NotificationLogger.error("[SmsCenter] disconnected");
            }
        } else {
            NotificationLogger.error("[SmsCenter]Do not need sent message:" + smsMessage.toString());
        }
    }

    private boolean canPush() {
        return DeviceConnectManager.getConnectDevice() != null && DeviceBindManager.getBindDevice() != null;
    }

    /**
     * Keeps the list at 30 entries by removing only the oldest one. It always writes the list back
     * to NSharedPreferences.
     */
    private synchronized void removeSmsMessage() {
        // 最多存最近的30条信息
        int lastIndex = smsMessageList.size() - 1;
        if (lastIndex >= 30) {
            smsMessageList.remove(lastIndex);
        }
        NSharedPreferences.getInstance(context).saveSmsMessages(smsMessageList);
    }

    /**
     * Saving always goes through the trim, so each save can drop one old entry.
     */
    private synchronized void saveSmsMessage() {
        this.removeSmsMessage();
    }

    /**
     * addSmsMessage recreates the list if it is called after this.
     */
    public void destroy() {
        this.contactsCenter = null;
        this.smsMessageList = null;
        context.getContentResolver().unregisterContentObserver(this);
    }
}
