/*
 * Owns the contacts, social, SMS and phone-call message centers and wires them together. setup
 * initializes contacts first because the other three receive it, and the phone-call center also
 * receives the social center. Posted notifications are forwarded only while a device is bound, and
 * each one also re-registers the phone-call listener. Removals are forwarded whether or not a
 * device is bound.
 */
package com.prisavan.module_service.device_social;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_social.contacts.ContactsCenter;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;

public class NotificationCenter {

    private Context context = BluetoothSDK.getContext();
    private SocialCenter socialCenter = new SocialCenter();
    /**
     * PhoneCallCenter comes from a shared singleton, while the other centers are created per
     * NotificationCenter, so setup and destroy here act on that shared object.
     */
    private PhoneCallCenter phoneCallCenter = PhoneCallCenter.getSingleton();
    private SmsCenter smsCenter = new SmsCenter();
    private ContactsCenter contactsCenter = new ContactsCenter();

    /**
     * 初始化各消息中心
     */
    public void setup() {
        contactsCenter.setup(context);
        socialCenter.setup(context, contactsCenter);
        smsCenter.setup(context, contactsCenter);
        phoneCallCenter.setup(context, contactsCenter, socialCenter);
    }

    /**
     * 销毁各消息中心
     */
    public void destroy() {
        socialCenter.destroy();
        smsCenter.destroy();
        phoneCallCenter.destroy();
        // Contacts is destroyed last, the reverse of setup, since the other centers were given it.
        contactsCenter.destroy();
    }

    public void onNotificationPosted(StatusBarNotification sbn) {
        if (DeviceBindManager.getBindDevice() == null) {
            NotificationLogger.info("[NotificationCenter] onNotificationPosted but not bound");
            return;
        }

        // 处理社交消息
        NotificationLogger.info("[NotificationCenter] enter onNotificationPosted(StatusBarNotification sbn) ");
        socialCenter.onNotificationPosted(sbn);
        // 确保电话事件监听已注册
        phoneCallCenter.setListen(context);
    }

    public void onNotificationRemoved(StatusBarNotification sbn) {
        socialCenter.onNotificationRemoved(sbn);
    }
}
