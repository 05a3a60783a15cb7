/*
 * Stores JSON text in a dedicated preferences file through SPHelper, under keys built by CacheKey
 * implementations from a name plus the current user and device. The get helpers read the stored
 * string, parse it into a JSONObject or JSONArray and return whatever the caller's function makes
 * of it. The set helpers pass the parsed value to the function and store the string it returns.
 * Keys are recomputed on every call, so one CacheKey instance addresses different entries as the
 * signed-in user or device changes.
 */
package com.prisavan.module_service.util;

import android.text.TextUtils;

import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.cydetro.android.scaffold.helper.SPHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceCacheUtils {

    /**
     * One helper, created once in the static initializer and shared by all static methods.
     */
    private static final SPHelper sp;

    static {
        sp = new SPHelper("device_cache_preferences");
    }

    public interface CacheKey {
        String value();
    }

    public static abstract class AbstractCacheKey implements CacheKey {
        protected final String name;

        public AbstractCacheKey(String name) {
            this.name = name;
        }

        /**
         * Returns null when no user is signed in; string concatenation then puts the text "null"
         * into the key instead of failing.
         */
        protected Long fetchUserId() {
            User user = SecurityContextHolder.getUser();
            if (user != null) {
                return user.id;
            } else {
                return null;
            }
        }

        /**
         * Prefers the bound device and falls back to the connected one, so the key can change when
         * a device is bound.
         */
        protected String fetchDeviceId() {
            String deviceId = fetchBindDeviceId();
            if (deviceId == null) {
                deviceId = fetchConnectDeviceId();
            }
            return deviceId;
        }

        protected String fetchBindDeviceId() {
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            if (bindDevice != null) {
                return bindDevice.deviceId;
            } else {
                return null;
            }
        }

        protected String fetchConnectDeviceId() {
            ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
            if (connectDevice != null) {
                return connectDevice.deviceId;
            } else {
                return null;
            }
        }
    }

    public static class NUDCacheKey extends AbstractCacheKey {

        public NUDCacheKey(String name) {
            super(name);
        }

        @Override
        public String value() {
            // For example, name "steps", user id 7 and device "A1" give "steps7A1".
            return name + fetchUserId() + fetchDeviceId();
        }
    }

    /**
     * Unlike NUDCacheKey, value() throws IllegalStateException when there is no user or no bound
     * device, and it never uses the connected device.
     */
    @Deprecated
    public static class DefaultCacheKey implements CacheKey {

        protected final String name;

        public DefaultCacheKey(String name) {
            this.name = name;
        }

        @Override
        public String value() {
            return name + getUserId() + getBindDeviceId();
        }

        protected Long getUserId() {
            User user = SecurityContextHolder.getUser();
            if (user != null) {
                return user.id;
            } else {
                throw new IllegalStateException("No user is found.");
            }
        }

        protected String getBindDeviceId() {
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            if (bindDevice != null) {
                return bindDevice.deviceId;
            } else {
                throw new IllegalStateException("No bound device is found.");
            }
        }

        protected String getConnectDeviceId() {
            ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
            if (connectDevice != null) {
                return connectDevice.deviceId;
            } else {
                throw new IllegalStateException("No connected device is found.");
            }
        }
    }

    public interface Function<T, R> {
        R apply(T t) throws Exception;
    }

    public static void remove(CacheKey cacheKey) throws Exception {
        sp.remove(cacheKey.value());
    }

    public static boolean hasCache(CacheKey cacheKey) {
        return sp.contains(cacheKey.value());
    }

    public static <R> R getOnJSONObject(CacheKey cacheKey, Function<JSONObject, R> function) throws Exception {
        String content = sp.getString(cacheKey.value(), null);
        // A missing or empty entry passes null to the function here, whereas getOnJSONArray passes
        // an empty array.
        if (!TextUtils.isEmpty(content)) {
            return function.apply(new JSONObject(content));
        } else {
            return function.apply(null);
        }
    }

    public static void setOnJSONObject(CacheKey cacheKey, Function<JSONObject, String> function) throws Exception {
        String cacheKeyValue = cacheKey.value();
        String content = sp.getString(cacheKeyValue, null);
        JSONObject jsonObject;
        if (!TextUtils.isEmpty(content)) {
            jsonObject = new JSONObject(content);
        } else {
            jsonObject = new JSONObject();
        }
        // The function may modify the parsed object and must return the full string to store; that
        // string replaces the stored entry as is.
        content = function.apply(jsonObject);
        sp.putString(cacheKeyValue, content);
    }

    public static <R> R getOnJSONArray(CacheKey cacheKey, Function<JSONArray, R> function) throws Exception {
        String content = sp.getString(cacheKey.value(), null);
        if (!TextUtils.isEmpty(content)) {
            return function.apply(new JSONArray(content));
        } else {
            // A missing or empty entry is presented as an empty array, so the function never
            // receives null.
            return function.apply(new JSONArray());
        }
    }

    public static void setOnJSONArray(CacheKey cacheKey, Function<JSONArray, String> function) throws Exception {
        String cacheKeyValue = cacheKey.value();
        String content = sp.getString(cacheKeyValue, null);
        JSONArray jsonArray;
        if (!TextUtils.isEmpty(content)) {
            jsonArray = new JSONArray(content);
        } else {
            jsonArray = new JSONArray();
        }
        content = function.apply(jsonArray);
        sp.putString(cacheKeyValue, content);
    }
}
