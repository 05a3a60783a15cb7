/*
 * Wraps a numeric SDK result code in a checked exception whose message starts with that code in
 * brackets. Through StringResProvider it turns the code into a displayable string resource id. A
 * fixed set of codes maps to specific resources, and every other code is passed to
 * GlobalTaskManager.getSDKInvokeCodeMessage.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.StringResProvider;

public class SDKInvokeException extends Exception implements StringResProvider {

    /**
     * 未知错误
     */
    public static final int CODE_UNKNOWN = -1;
    /**
     * 蓝牙未开启
     */
    public static final int CODE_BLUETOOTH_OFF = 9;
    /**
     * 蓝牙未连接
     */
    public static final int CODE_DISCONNECTED = 13;
    /**
     * 运动中
     */
    public static final int CODE_WORKOUT_ING = 50;

    public static final int CODE_CALLING_OTA_ERROR = 58;

    /**
     * Public and final, so callers can branch on the code directly rather than parsing the
     * message.
     */
    public final int code;

    public SDKInvokeException(int code) {
        // Every constructor prefixes the message with the code in brackets. For example, code 13
        // with message "x" gives "[13]x".
        super("[" + code + "]");
        this.code = code;
    }

    public SDKInvokeException(int code, String message) {
        super("[" + code + "]" + message);
        this.code = code;
    }

    public SDKInvokeException(int code, String message, Throwable cause) {
        super("[" + code + "]" + message, cause);
        this.code = code;
    }

    public SDKInvokeException(int code, Throwable cause) {
        super("[" + code + "]", cause);
        this.code = code;
    }

    @Override
    public Integer getStringRes() {
        // Checked in order. Codes 6 and 38 share one resource, as do 68 and 69, and 70 and 71.
        if (64 == code) {
            return R.string.base_bluetooth_sdk_watch_face_exercise_mode_is_not_operable;
        }else if (65 == code) {
            return R.string.base_bluetooth_sdk_code_watch_charge_ing;
        }else if (37 == code) {
            return R.string.base_bluetooth_sdk_no_enough_storage;
        }else if (6 == code || 38 == code) {
            return R.string.base_bluetooth_sdk_disconnection_sync_timeout;
        }else if (CODE_CALLING_OTA_ERROR == code) {//拨打电话操作超时或没手表的拨号权限
            return R.string.base_bluetooth_sdk_watch_call_is_not_operable;
        }else if (66 == code) {
            return R.string.base_bluetooth_sdk_watch_face_power_saving_mode_is_not_operable;
        }else if (67 == code) {
            return R.string.base_bluetooth_sdk_watch_face_pomodoro_timer_is_not_operable;
        }else if (68 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_online_watch;
        }else if (69 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_online_watch;
        }else if (70 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_outher;
        } else if (71 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_outher;
        }else if (999 == code) {
            return R.string.device_ui_module_watch_face_sync;
        }
        // Any code not matched above, including CODE_UNKNOWN, CODE_BLUETOOTH_OFF,
        // CODE_DISCONNECTED and CODE_WORKOUT_ING, is resolved by GlobalTaskManager with a null
        // second argument.
        return GlobalTaskManager.getSDKInvokeCodeMessage(code, null);
    }
}
