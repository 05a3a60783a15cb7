/*
 * Pairs a message tag with an optional payload Object, and defines the String tags below that
 * receivers compare against getMessage. The tags match by string value, and each value is its
 * constant's name in lower case, so no two tags share a value. The payload is untyped: the tag
 * alone tells a receiver what getObject holds, and the one-argument constructor leaves it null.
 */
package com.prisavan.module_interaction.core;

/**
 * Defines no equals or hashCode, so two events with the same tag are different objects; compare
 * getMessage values instead.
 */
public class MessageEventNew {
    private String message;
    private Object object;

    /**
     * The payload type is not checked here; receivers cast getObject themselves, so a sender
     * passing the wrong type causes a ClassCastException at the receiver.
     */
    public MessageEventNew(String message, Object object) {
        this.message = message;
        this.object = object;
    }

    /**
     * Payload stays null, so receivers of tags sent this way must handle a null getObject.
     */
    public MessageEventNew(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Setters change the shared instance, so every receiver holding this event sees a changed tag
     * or payload.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public static final String STOP_FIND_PHONE = "stop_find_phone";
    /**
     * FIND_PHONE is a prefix of FIND_PHONE_SERVICE, so receivers must compare with equals, not
     * startsWith or contains.
     */
    public static final String FIND_PHONE = "find_phone";
    public static final String FIND_PHONE_SERVICE = "find_phone_service";
    public static final String YCYDEVICE_GET_SPORT = "ycydevice_get_sport";
    public static final String YCYDEVICE_END_SPORT = "ycydevice_end_sport";
    public static final String YCYDEVICE_CANCEL_BIND_TIMEOUT = "ycydevice_cancel_bind_timeout";
    public static final String YCYDEVICE_BIND_YCYCONFIRM = "ycydevice_bind_ycyconfirm";
    public static final String YCYDEVICE_BIND_YCYUNCONFIRM = "ycydevice_bind_ycyunconfirm";
    public static final String YCYDEVICE_BLE_SUCCESS = "ycydevice_ble_success";
    public static final String YCYDEVICE_BLE_TIMEOUT = "ycydevice_ble_timeout";
    public static final String YCYDEVICE_BLE_FAIL = "ycydevice_ble_fail";
    public static final String YCYDEVICE_UNBIND_SUCCESS = "ycydevice_unbind_success";
    public static final String YCYDEVICE_BIND_SUCCESS = "ycydevice_bind_success";
    public static final String YCYDEVICE_BIND_ROOT = "ycydevice_bind_root";
    public static final String YCYDEVICE_BIND_START = "ycydevice_bind_start";
    public static final String CHECK_OTA = "check_ota";
    public static final String REFRESH_OTA_DIALOG ="refresh_ota_dialog";

    public static final String SYNC_HIS_HEART = "sync_his_heart";
    public static final String CONNECTED_REFRESH_DEVICE = "connected_refresh_device";//已经连接 通知设备首页刷新
    public static final String CONNECT_DEVICE_EVENT = "connect_device_event";//来了个新设备，可以连接

    public static final String DISCONNECT_DEVICE_EVENT = "disconnect_device_event";//断开设备连接了，更新UI显示
    public static final String AUTO_CONNECT_DEVICE = "auto_connect_device";//启动APP自动尝试连接最后连接的设备
    public static final String OPENBLE_CONNECT_DEVICE = "openble_connect_device";//蓝牙打开自动重连

    public static final String SEND_HEARTINFO_EVENT = "send_heartinfo_event";//发送实时心率

    public static final String SEND_REALPRESS_EVENT = "send_realpress_event";//发送实时血压

    //以下三个表示更新UI
    public static final String REFRESH_PRESSURE = "refresh_pressure";
    /**
     * Also a prefix of REFRESH_BLOOD_OXYGEN_START, so only an exact match tells the two apart.
     */
    public static final String REFRESH_BLOOD_OXYGEN = "refresh_blood_oxygen";
    public static final String REFRESH_BLOOD_OXYGEN_START = "refresh_blood_oxygen_start";
    /**
     * Also a prefix of SYNC_BLOOD_PRESSURE_ONCE, so only an exact match tells the two apart.
     */
    public static final String SYNC_BLOOD_PRESSURE = "sync_blood_pressure";
    public static final String REFRESH_HEART_RATE = "refresh_heart_rate";
    /**
     * The double underscore is part of both the name and the value, so a tag written with one
     * underscore will not match.
     */
    public static final String REFRESH__CURRENT_BATTERY = "refresh__current_battery";
    public static final String SYNC_BLOOD_PRESSURE_ONCE = "sync_blood_pressure_once";
    public static final String SYNC_BLOOD_OXY_ONCE = "sync_blood_oxy_once";

    public static final String SYNCREALTIME_STEP = "syncrealtime_step";
    public static final String SYNCHISTIME_STEP = "synchistime_step";

    public static final String SYNC_OXYGEN = "sync_oxygen"; //同步手环血氧

    public static final String CONNECT_LOST="connect_lost";
    public static final String SYNC_SPORT = "sync_sport";  //同步运动数据
    public static final String SYNC_SLEEP = "sync_sleep";  //同步睡眠
    public static final String SYNC_MOODPRESSURE = "sync_moodpressure";
    public static final String MESSAGES_CHANGED="messages_changed";//有新消息
    public static final String REFRESH_SLEEP = "refresh_sleep";

    public static final String SEND_REALSTEP_EVENT = "send_realstep_event";

    /**
     * A prefix of the three tags after it, so receivers must match the whole string.
     */
    public static final String RECEIVE_DATA_LXMSG = "receive_data_lxmsg";
    public static final String RECEIVE_DATA_LXMSGMMS = "receive_data_lxmsgmms";
    public static final String RECEIVE_DATA_LXMSGPHONE = "receive_data_lxmsgphone";
    public static final String RECEIVE_DATA_LXMSGPHONEHOOK = "receive_data_lxmsgphonehook";

    public static final String TIP_CAMERA_OK = "tip_camera_ok";
    public static final String NOTIFICATION_ACTION_QIANTAI = "notification_action_qiantai";
    public static final String NOTIFICATION_ACTION_TOUTAI = "notification_action_toutai";
    public static final String DEVICE_OPEN_CAMERA = "device_open_camera";
    public static final String DEVICE_TAKE_CAMERA = "device_take_camera";
    public static final String DEVICE_CLOSE_CAMERA = "device_close_camera";
    public static final String SEND_VOLUME_UP = "send_volume_up";
    public static final String SEND_VOLUME_DOWN = "send_volume_down";
    public static final String SEND_ENDCALL_CMD = "send_endcall_cmd";
    public static final String SERVER_DOWN_MAINTENANCE = "server_down_maintenance";
    public static final String SEND_REALHEART_EVENT = "send_realheart_event";

    /**
     * An int rather than a String, so it cannot serve as a message tag even though it sits among
     * them.
     */
    public static final int PERMISSION_CHOOSE_RIGHT = 12;
}
