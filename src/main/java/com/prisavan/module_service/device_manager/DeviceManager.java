/*
 * Acts as a static layer between callers and the device SDK proxy, and keeps a local JSON copy of
 * most device settings. For each setting there is a refresh method that reads from the device into
 * the cache, a getCached method that reads only the cache, and write methods that change the
 * device first and then update the cache. The settings covered are language, world clocks,
 * reminders, alarms, drink-water, hand-wash and sedentary reminders, passcode, quick replies,
 * heart rate, electronic cards, and the boolean and integer display or monitoring properties.
 * Almost every Rx method wraps blocking SDK calls in create and subscribes on the io scheduler.
 * Cache entries sit in DeviceCacheUtils under the CacheKey constants, and cleanCache drops most of
 * them at once. Besides the settings, it caches the connected device and a five-minute battery
 * reading, keeps per-key skip lists for server loading, and wipes a device's health data on the
 * watch, the server and the local database.
 */
package com.prisavan.module_service.device_manager;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prisavan.module_service.R;
import com.prisavan.module_service.core.DeviceLanguage;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UserRemote;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_bean.HeartRateAlarm;
import com.prisavan.module_service.device_bean.MyAlarm;
import com.prisavan.module_service.device_bean.MyDrinkWaterReminder;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.device_bean.MySedentaryReminder;
import com.prisavan.module_service.device_bean.MyWashHandReminder;
import com.prisavan.module_service.device_bean.MyWorldClockCity;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.TimeZoneJsonUtils;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.prisavan.module_service.util.WorldClockUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import me.goldze.mvvmhabit.http.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static, so there is no instance state; the state these methods share is the
 * device cache, the SDK proxy and the battery LiveData.
 */
public class DeviceManager {

    /**
     * JSON key under which single-value entries such as the language and the passcode keep their
     * value inside the cached object.
     */
    private static final String JSON_KEY_VALUE = "value";

    /**
     * Toggles stored together in one cached JSON object keyed by constant name; the refresh and
     * save methods pick the SDK getter or setter for each constant through an if-chain.
     */
    public enum DeviceBooleanProperty {
        STRESS,
        SPO2,
        LIFT_WRIST_AWAKEN,
        ALWAYS_ON_DISPLAY,
        HEART
    }

    /**
     * Numeric settings cached in one shared JSON object keyed by constant name, in the same way as
     * DeviceBooleanProperty.
     */
    public enum DeviceIntegerProperty {
        BRIGHTNESS,
        DISPLAY_TIMEOUT
    }

    /**
     * Holds the last connected device as a JSON object with deviceId, deviceType, deviceName and
     * firmwareVersion. getConnectDevice writes it and getCacheConnectDevice reads it. It is not
     * among the keys cleanCache removes.
     */
    public static final DeviceCacheUtils.CacheKey CK_CONNECT_DEVICE = new DeviceCacheUtils.NUDCacheKey("CONNECT_DEVICE");
    //当前连接的数据读取

    public static final DeviceCacheUtils.CacheKey CK_SPORT_LOAD_SKIP = new DeviceCacheUtils.NUDCacheKey("SPORT_LOAD_SKIP");

    /**
     * Like the sport key above, holds a JSON array of strings that skipLoad checks and
     * makeSkipLoad appends to; cleanCache removes it.
     */
    public static final DeviceCacheUtils.CacheKey CK_HRV_LOAD_SKIP = new DeviceCacheUtils.NUDCacheKey("HRV_LOAD_SKIP");

    public static final DeviceCacheUtils.CacheKey CK_HEART_RATE_LOAD_SKIP = new DeviceCacheUtils.NUDCacheKey("HEART_RATE_LOAD_SKIP");
    public static final DeviceCacheUtils.CacheKey CK_WORKOUT_LOAD_SKIP = new DeviceCacheUtils.NUDCacheKey("WORKOUT_LOAD_SKIP");

    /**
     * Answers whether key is already present in the array stored under cacheKey, comparing each
     * element as a string with Objects.equals. Example: for a stored ["a","b"], key "b" returns
     * true at index 1, while key "c" scans both elements and returns false. Any exception while
     * reading is logged and answered with false, so a broken cache leads to loading again rather
     * than to skipping.
     */
    public static boolean skipLoad(DeviceCacheUtils.CacheKey cacheKey, String key) {
        try {
            return DeviceCacheUtils.getOnJSONArray(cacheKey, array -> {
                for (int i = 0; i < array.length(); i++) {
                    if (Objects.equals(key, array.optString(i))) {
                        return true;
                    }
                }
                return false;
            });
        } catch (Exception e) {
            DeviceLogger.error("【检查是否跳过从服务器加载数据】 catch error", e);
            return false;
        }
    }

    /**
     * Appends key to the array under cacheKey and writes the array back as its string. It does not
     * check for an existing entry, so two calls store the key twice; skipLoad still reads that as
     * a single true. A failure is only logged and leaves the key unmarked.
     */
    public static void makeSkipLoad(DeviceCacheUtils.CacheKey cacheKey, String key) {
        try {
            DeviceCacheUtils.setOnJSONArray(cacheKey, array -> {
                array.put(key);
                return array.toString();
            });
        } catch (Exception e) {
            DeviceLogger.error("【标记已经从服务器加载数据】 catch error", e);
        }
    }

    /**
     * A plain String rather than a CacheKey, and not among the keys cleanCache removes.
     */
    public static final String CK_HEART_RATE_TIME = "CK_HEART_RATE_TIME";

    /**
     * Holds the electronic card list as a JSON array of objects with id and name.
     * refreshElectronicCardCache replaces it, and getCachedElectronicCard and getNextAvailableId
     * read it.
     */
    public static final DeviceCacheUtils.CacheKey CK_ELECTRONIC_CARD = new DeviceCacheUtils.NUDCacheKey("ELECTRONIC_CARD");

    /**
     * Removes the listed keys one after another and then the GPS workout playback setting. A key
     * added to this class is cleared by this reset only if it is also listed here. An exception
     * stops the run at the failing key: earlier keys stay removed, later ones stay cached, and the
     * subscriber gets the error.
     */
    public static Completable cleanCache() {
        return Completable.create(emitter -> {
            try {
                DeviceCacheUtils.remove(CK_LANGUAGE);
                DeviceCacheUtils.remove(CK_BATTERY);
                DeviceCacheUtils.remove(CK_WORLD_CLOCK);
                DeviceCacheUtils.remove(CK_REMINDER);
                DeviceCacheUtils.remove(CK_ALARM);
                DeviceCacheUtils.remove(CK_DRINK);
                DeviceCacheUtils.remove(CK_WASH_HAND);
                DeviceCacheUtils.remove(CK_SEDENTARY);
                DeviceCacheUtils.remove(CK_PASSCODE);
                DeviceCacheUtils.remove(CK_QUICK_REPLY);
                DeviceCacheUtils.remove(CK_HEART_RATE);
                DeviceCacheUtils.remove(CK_DEVICE_BOOLEAN_PROPERTY);
                DeviceCacheUtils.remove(CK_DEVICE_INTEGER_PROPERTY);
                DeviceCacheUtils.remove(CK_CONTACTS_APPS);
                DeviceCacheUtils.remove(CK_SOS_TELEPHONE);
                DeviceCacheUtils.remove(CK_BT_CONNECT_STATE);
                DeviceCacheUtils.remove(CK_SPORT_LOAD_SKIP);
                DeviceCacheUtils.remove(CK_HRV_LOAD_SKIP);
                DeviceCacheUtils.remove(CK_HEART_RATE_LOAD_SKIP);
                DeviceCacheUtils.remove(CK_WORKOUT_LOAD_SKIP);
                DeviceCacheUtils.remove(CK_ELECTRONIC_CARD);

                //移除GPS运动播放设置
                WorkoutsGpsPlaySettingCache.remove();

                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【清除缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the SDK's pending task count. If the query throws it returns 99, so a failed query
     * never reports an empty queue.
     */
    public static int getTaskCount() {
        try {
            return DeviceSDKProxy.getTaskCount();
        } catch (Exception e) {
            DeviceLogger.error("【查询SDK任务总量】catch error", e);
            return 99;
        }
    }

    /**
     * Passes through the SDK's connected device and, on success, overwrites CK_CONNECT_DEVICE with
     * four of its fields. Unlike most methods here it sets no scheduler, so the thread is whatever
     * the SDK Single uses. A failure to write the cache is logged and swallowed, so the subscriber
     * still receives the device.
     */
    public static Single<ConnectDevice> getConnectDevice() {
        return DeviceSDKProxy.getConnectDevice()
                .doOnSuccess(connectDevice -> {
                    try {
                        DeviceLogger.info("【获取当前连接的设备】connectDevice = " + connectDevice);

                        // The lambda ignores the existing object and returns a fresh one, so no
                        // field from an earlier device lingers.
                        DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_CONNECT_DEVICE, jsonObject -> {
                            JSONObject valueJO = new JSONObject();
                            valueJO.put("deviceId", connectDevice.deviceId);
                            valueJO.put("deviceType", connectDevice.deviceType);
                            valueJO.put("deviceName", connectDevice.deviceName);
                            valueJO.put("firmwareVersion", connectDevice.firmwareVersion);
                            return valueJO.toString();
                        });
                    } catch (Exception e) {
                        DeviceLogger.info("【获取当前连接的设备】写入缓存异常", e);
                    }
                });
    }


    /**
     * Rebuilds a ConnectDevice from the cached JSON, or returns null when the lambda receives no
     * object. The first constructor argument is null and the last is the current time, so the
     * timestamp reflects this read rather than the moment of caching. A missing field comes back
     * null through optString's null default. Exceptions from the cache propagate to the caller.
     */
    public static ConnectDevice getCacheConnectDevice() throws Exception {
        return DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_CONNECT_DEVICE,jsonObject -> {
            if (jsonObject != null) {
                return new ConnectDevice(null,
                        jsonObject.optString("deviceId", null),
                        jsonObject.optString("deviceType", null),
                        jsonObject.optString("deviceName", null),
                        jsonObject.optString("firmwareVersion", null),
                        System.currentTimeMillis()
                );
            } else {
                return null;
            }
        });
    }

    /**
     * Stores the user's choice, FOLLOW included, as the enum name under JSON_KEY_VALUE.
     */
    public static final DeviceCacheUtils.CacheKey CK_LANGUAGE = new DeviceCacheUtils.DefaultCacheKey("LANGUAGE");
    //用户选择什么语言就缓存什么语言

    public static Completable switchDeviceLanguage(DeviceLanguage deviceLanguage) {
        // Sends the language to the device and caches it only afterwards, so a failed send leaves
        // the old choice cached. FOLLOW is resolved to DeviceLanguage.getDefault() for the device,
        // but the cache keeps the name FOLLOW. As a result, getDeviceLanguage returns FOLLOW and
        // not the resolved language.
        return Completable.create(emitter -> {
            try {
                if (DeviceLanguage.FOLLOW == deviceLanguage) {
                    DeviceSDKProxy.setLanguage(DeviceLanguage.getDefault().code).blockingAwait();
                } else {
                    DeviceSDKProxy.setLanguage(deviceLanguage.code).blockingAwait();
                }

                // Updates the existing object in place instead of replacing it, so any other keys
                // stored under CK_LANGUAGE survive.
                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_LANGUAGE, jsonObject -> {
                    jsonObject.put(JSON_KEY_VALUE, deviceLanguage.name());
                    return jsonObject.toString();
                });

                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【切换设备语言】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reads only the cache; it never asks the device.
     */
    public static Single<DeviceLanguage> getDeviceLanguage() {
        return Single.<DeviceLanguage>create(emitter -> {
            try {
                String valueStr = DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_LANGUAGE, jsonObject -> {
                    if (jsonObject != null && jsonObject.has(JSON_KEY_VALUE)) {
                        return jsonObject.getString(JSON_KEY_VALUE);
                    } else {
                        return null;
                    }
                });
                // With no entry, or an entry without a value, the result is FOLLOW. A stored name
                // that matches no constant makes valueOf throw IllegalArgumentException, which
                // reaches the subscriber as an error.
                if (valueStr != null) {
                    emitter.onSuccess(DeviceLanguage.valueOf(valueStr));
                } else {
                    emitter.onSuccess(DeviceLanguage.FOLLOW);
                }
            } catch (Exception e) {
                DeviceLogger.info("【获取设备语言】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());


    }

    /**
     * Holds an object with time and value: the battery reading and the epoch milliseconds when it
     * was fetched. getBattery uses the time for its five-minute freshness window.
     */
    public static final DeviceCacheUtils.CacheKey CK_BATTERY = new DeviceCacheUtils.DefaultCacheKey("BATTERY");

    /**
     * Receives every battery value getBattery emits, whether from the cache or the device.
     * postValue is used because that work runs on the io scheduler, off the main thread.
     */
    public static final MutableLiveData<Integer> deviceBatteryLiveData = new MutableLiveData<>();

    /**
     * Uses a thrown NullPointerException as a jump to the device path. A forced refresh, a stale
     * or missing cache entry, or an unreadable cache all end in the outer catch, which queries the
     * SDK. The subscriber sees an error only when the SDK query itself fails.
     */
    public static Single<Integer> getBattery(boolean forceRefresh) {
        return Single.<Integer>create(emitter -> {
            try {
                int value;
                if (forceRefresh) {
                    //强制刷新
                    throw new NullPointerException();
                } else {
                    Integer cacheValue;
                    try {
                        cacheValue = DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_BATTERY, jsonObject -> {
                            //有效时长 5分钟
                            long insideDuration = 5 * 60 * 1000;

                            // Fresh means fetched less than five minutes (300000 ms) ago. Example:
                            // stored time 1000000 and now 1200000 give 200000 < 300000, a hit. Now
                            // 1400000 gives 400000, a miss and a device query. A missing time key
                            // makes getLong throw, and the inner catch treats that as a miss.
                            if (jsonObject != null
                                    && ((System.currentTimeMillis() - jsonObject.getLong("time")) < insideDuration)) {
                                return jsonObject.getInt("value");
                            } else {
                                return null;
                            }
                        });
                    } catch (Exception e) {
                        cacheValue = null;
                        DeviceLogger.info("【获取电量】读取缓存异常", e);
                    }

                    if (cacheValue != null) {
                        //命中缓存
                        value = cacheValue;
                    } else {
                        throw new NullPointerException();
                    }
                }
                // On a cache hit the value is posted and emitted without touching the device.
                deviceBatteryLiveData.postValue(value);
                emitter.onSuccess(value);
            } catch (Exception batteryEx) {
                // Reached on a forced refresh, on a cache miss, or on any other exception in the
                // try block above.
                try {
                    int value = DeviceSDKProxy.getBattery().blockingGet();
                    {
                        try {
                            // Stores the fresh reading with the current time, which restarts the
                            // five-minute window. If storing fails, the error is logged and the
                            // value is still posted and emitted.
                            DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_BATTERY, jsonObject -> {
                                JSONObject valueJO = new JSONObject();
                                valueJO.put("time", System.currentTimeMillis());
                                valueJO.put("value", value);
                                return valueJO.toString();
                            });
                        } catch (Exception e) {
                            DeviceLogger.info("【获取电量】写入缓存异常", e);
                        }


                    }
                    deviceBatteryLiveData.postValue(value);
                    emitter.onSuccess(value);
                } catch (Exception e) {
                    DeviceLogger.info("【获取电量】catch error", e);
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Bond state of the current device as the SDK reports it; any exception counts as not bonded.
     */
    public static boolean isBonded() {
        try {
            return DeviceSDKProxy.isBonded();
        } catch (Exception e) {
            DeviceLogger.info("【查询蓝牙配对状态】catch error", e);
            return false;
        }
    }

    /**
     * Asks about one device address through the SDK's isBonded(mac); any exception counts as not
     * paired.
     */
    public static boolean isPaired(String mac) {
        try {
            return DeviceSDKProxy.isBonded(mac);
        } catch (Exception e) {
            DeviceLogger.info("【查询蓝牙配对状态】catch error", e);
            return false;
        }
    }


    /**
     * Blocks on the SDK reboot on the io scheduler and relays its completion or error; no cache
     * entry is touched.
     */
    public static Completable rebootDevice() {
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.rebootDevice().blockingAwait();
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【重启】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Wipes the bound device's data in three places, in this fixed order: the device, the server,
     * then the local database.
     */
    public static Completable cleanData() {
        return Completable.create(emitter -> {
            try {
                // Without a network connection it fails at once with UnknownHostException, before
                // touching the device or any data.
                if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                    emitter.onError(new UnknownHostException());
                    return;
                }
                // The user id and the bound device id are read first. They scope the server
                // request and every local delete.
                long userId = SecurityContextHolder.getUser().id;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;

                // Each step blocks, and any exception jumps straight to onError. So a server
                // failure leaves the device already cleared with local rows intact, and a failure
                // partway through the deletes leaves the earlier tables emptied.
                DeviceSDKProxy.clearDeviceData().blockingAwait();

                RetrofitClient.retrofit().create(UserRemote.class)
                        .cleanData(UserRemote.cleanDataRequestBody(deviceId))
                        .blockingGet();

                // Each delete below runs on the writable database behind DatabaseManager, limited
                // to rows of this user and device. The number logged with each one is the row
                // count that delete returns.
                SupportSQLiteDatabase db = DatabaseManager.database().getOpenHelper().getWritableDatabase();

                DeviceLogger.info("【清除数据】delete DeviceHRV -> " +
                        db.delete("DeviceHRV", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId})
                );
                DeviceLogger.info("【清除数据】delete DeviceHeartRate -> " +
                        db.delete("DeviceHeartRate", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId})
                );
                DeviceLogger.info("【清除数据】delete DeviceSport -> " +
                        db.delete("DeviceSport", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId})
                );

                DeviceLogger.info("【清除数据】delete DeviceSleepPoint -> " +
                        db.delete("DeviceSleepPoint", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId})
                );
                DeviceLogger.info("【清除数据】delete DeviceSleep -> " +
                        db.delete("DeviceSleep", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId})
                );

                DeviceLogger.info("【清除数据】delete DeviceWorkoutSuspendedSection -> " +
                        db.delete("DeviceWorkoutSuspendedSection", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId})
                );
                DeviceLogger.info("【清除数据】delete DeviceWorkoutPoint -> " +
                        db.delete("DeviceWorkoutPoint", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId})
                );
                DeviceLogger.info("【清除数据】delete DeviceWorkout -> " +
                        db.delete("DeviceWorkout", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId})
                );

                DeviceLogger.info("【清除数据】delete DeviceBloodPressure -> " +
                        db.delete("DeviceBloodPressure", "userId = ? AND deviceId = ?", new Object[]{userId, deviceId})
                );
                // Completes only after all nine tables have been processed.
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【清除数据】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /*
      电子卡
     */

    public static Completable refreshElectronicCardCache() {
        // Replaces the cached card list with the SDK's full list, keeping only the id and name of
        // each card; the lambda ignores the old array. If the SDK call fails, the old cache stays
        // untouched.
        return Completable.create(emitter -> {
            try {
                List<ElectronicCard> electronicCardList = DeviceSDKProxy.getAllElectronicCard().blockingGet();

                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_ELECTRONIC_CARD, jsonArray -> {
                    JSONArray jsonArray2 = new JSONArray();
                    for (ElectronicCard electronicCard : electronicCardList) {
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("id", electronicCard.getId());
                        jsonObject2.put("name", electronicCard.getName());
                        jsonArray2.put(jsonObject2);
                    }
                    return jsonArray2.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("【电子卡 - 刷新缓存】 catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Rebuilds ElectronicCard objects from the cached array in stored order. A missing id makes
     * getInt throw, which fails the whole Single. A missing name becomes the empty string through
     * optString.
     */
    public static Single<List<ElectronicCard>> getCachedElectronicCard() {
        return Single.<List<ElectronicCard>>create(emitter -> {
            try {
                emitter.onSuccess(DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_ELECTRONIC_CARD, jsonArray -> {
                    List<ElectronicCard> resultList = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ElectronicCard electronicCard = new ElectronicCard();
                        electronicCard.setId(jsonObject.getInt("id"));
                        electronicCard.setName(jsonObject.optString("name"));
                        resultList.add(electronicCard);
                    }
                    return resultList;
                }));
            } catch (Exception e) {
                DeviceLogger.error("【电子卡 - 查询缓存】 catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Finds the smallest id from 1 upward that no cached card uses. It reflects the device only as
     * far as the cache does.
     */
    public static Single<Integer> getNextAvailableId() {
        return Single.<Integer>create(emitter -> {
            try {
                emitter.onSuccess(DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_ELECTRONIC_CARD, jsonArray -> {
                    int id = 1;
                    idPrank:
                    while (id < 65536) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject.getInt("id") == id) {
                                id += 1;
                                continue idPrank;
                            }
                        }
                        return id;
                    }
                    // Reached only when every id from 1 to 65535 is taken, in which case 1 is
                    // returned.
                    return 1;
                }));
            } catch (Exception e) {
                DeviceLogger.error("【电子卡 - 查询下个可用ID】 catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /*
     世界时钟
     */

    public static final DeviceCacheUtils.CacheKey CK_WORLD_CLOCK = new DeviceCacheUtils.DefaultCacheKey("WORLD_CLOCK");
    //世界时钟 list

    public static Completable refreshWorldClockCache() {
        // Replaces the cache with the device's cities, stored as bare integer time-zone ids in
        // device order.
        return Completable.create(emitter -> {
            try {
                List<Integer> worldClockCityIdList = DeviceSDKProxy.getWorldClockCities().blockingGet();

                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_WORLD_CLOCK, jsonArray -> {
                    JSONArray jsonArray2 = new JSONArray();
                    for (Integer worldClockCityId : worldClockCityIdList) {
                        jsonArray2.put(worldClockCityId);
                    }
                    return jsonArray2.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【世界时钟 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Turns each cached id into a MyWorldClockCity with a name and a TimeZone from
     * TimeZoneJsonUtils' local table. If either name or identify is missing, getString throws and
     * the whole list fails. An identify string Java does not recognise makes TimeZone.getTimeZone
     * return GMT instead of failing.
     */
    public static Single<List<MyWorldClockCity>> getCachedWorldClockCities() {
        return Single.<List<MyWorldClockCity>>create(emitter -> {
            try {
                emitter.onSuccess(DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_WORLD_CLOCK, jsonArray -> {
                    List<MyWorldClockCity> cityList = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {

                        //缓存中保存的是时区ID
                        int timeZoneId = jsonArray.optInt(i);

                        // The cached id is not a table position. idToIndex converts it before the
                        // lookup, and addWorldClockCity uses indexToId for the reverse direction.
                        int index = TimeZoneJsonUtils.idToIndex(timeZoneId);
                        JSONObject timeZoneJO = TimeZoneJsonUtils.localTimeZoneJsonObject(index);

                        MyWorldClockCity worldClockCity = new MyWorldClockCity();
                        worldClockCity.id = timeZoneId;
                        worldClockCity.name = timeZoneJO.getString("name");
                        //显示时钟当前时区的时间
                        worldClockCity.timeZone = TimeZone.getTimeZone(timeZoneJO.getString("identify"));
                        cityList.add(worldClockCity);
                    }
                    return cityList;
                }));
            } catch (Exception e) {
                DeviceLogger.info("【世界时钟 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Resolves the chosen zone to its table index and then to its id. It rejects the zone if a
     * cached city already has that id, otherwise sends the city to the device and appends the id
     * to the cache.
     */
    public static Completable addWorldClockCity(String timezoneName, String timezoneIdentify) {
        return Completable.create(emitter -> {
            try {
                // Reads the current list synchronously inside this emitter. An error here aborts
                // the add before any device call.
                List<MyWorldClockCity> worldClockCityList = getCachedWorldClockCities().blockingGet();

                int index = TimeZoneJsonUtils.findIndexByIdentify(timezoneIdentify, timezoneName);
                int timezoneId = TimeZoneJsonUtils.indexToId(index);
                //判断是否已存在相同时区id
                boolean conflict = false;
                // The duplicate check uses only the cache, so it is as current as the last refresh
                // or edit.
                for (MyWorldClockCity worldClockCity : worldClockCityList) {
                    if (worldClockCity.id == timezoneId) {
                        //时区已存在
                        conflict = true;
                        break;
                    }
                }
                //时区已存在 发出异常
                if (conflict) {
                    // A duplicate fails with a StringResProviderException that carries the string
                    // resource for the existing-zone message. This happens before the device is
                    // contacted.
                    throw new StringResProviderException("WorldClockCity conflict", R.string.device_ui_module_list_container_world_clock_timezone_exists);
                }

                //根据index 找到 时区id 创建对象
                MyWorldClockCity worldClockCity = new MyWorldClockCity();

                worldClockCity.id = timezoneId;
                // The display name is formatted by WorldClockUtils, but only the id is cached.
                // Later reads therefore take the name from the time-zone table.
                worldClockCity.name = WorldClockUtils.formatName(timezoneName);
                worldClockCity.timeZone = TimeZone.getTimeZone(timezoneIdentify);
                //设置城市到设备
                DeviceSDKProxy.setWorldClockCity(worldClockCity).blockingAwait();

                // Appended only after the device accepts the city, so a device failure leaves the
                // cache unchanged.
                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_WORLD_CLOCK, jsonArray -> jsonArray.put(timezoneId).toString());
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【世界时钟 - 添加】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes on the device first, then removes the first cached element equal to cityId. If the
     * id appears twice, only one copy is removed. An id not in the cache leaves the array as it
     * was.
     */
    public static Completable delWorldClockCityBy(int cityId) {
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.delWorldClockCityBy(cityId).blockingAwait();

                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_WORLD_CLOCK, jsonArray -> {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // remove
                        if (jsonArray.getInt(i) == cityId) {
                            jsonArray.remove(i);
                            break;
                        }
                    }
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【世界时钟 - 删除】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /*
      提醒
     */

    public static final DeviceCacheUtils.CacheKey CK_REMINDER = new DeviceCacheUtils.DefaultCacheKey("REMINDER");
    //提醒 list

    public static Completable refreshReminderCache() {
        // Overwrites the cached reminders with the device's list, each one serialised by
        // MyReminder.toJsonObject.
        return Completable.create(emitter -> {
            try {
                List<MyReminder> reminderList = DeviceSDKProxy.getReminders().blockingGet();

                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_REMINDER, jsonArray -> {
                    JSONArray jsonArray2 = new JSONArray();
                    for (MyReminder myReminder : reminderList) {
                        jsonArray2.put(MyReminder.toJsonObject(myReminder));
                    }
                    return jsonArray2.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【提醒 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deserialises each cached element with MyReminder.fromJsonObject, in stored order.
     * optJSONObject passes null for any element that is not an object.
     */
    public static Single<List<MyReminder>> getCachedReminders() {
        return Single.<List<MyReminder>>create(emitter -> {
            try {
                emitter.onSuccess(DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_REMINDER, jsonArray -> {
                    List<MyReminder> resultList = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        resultList.add(MyReminder.fromJsonObject(jsonArray.optJSONObject(i)));
                    }
                    return resultList;
                }));
            } catch (Exception e) {
                DeviceLogger.info("【提醒 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Checks against the cached reminders, then adds on the device, then appends to the cache. A
     * conflict throws before the device is touched.
     */
    public static Completable addReminder(MyReminder myReminder) {
        return Completable.create(emitter -> {
            try {
                //增加一个检查 同一时间 同时一周两个相同时间是不允许的
                List<MyReminder> reminders = getCachedReminders().blockingGet();

                // A conflict is another reminder, with a different id, at the same hour and
                // minute, whose week collection shares any element with the new one. Example:
                // existing id 3 at 8:30 with week {a, b} and new id 5 at 8:30 with week {b, c}
                // share b, so the add fails. At 8:31, or with weeks {a} and {c}, it passes.
                for (MyReminder existingReminder : reminders) {
                    if (existingReminder.id != myReminder.id
                            && existingReminder.hour == myReminder.hour
                            && existingReminder.minute == myReminder.minute

                            //将两个week数组进行比较，如果有相同的，则发出异常
                            && !Collections.disjoint(existingReminder.week, myReminder.week)) {
                        throw new StringResProviderException("Reminder conflict", R.string.device_ui_module_list_container_reminder_exists);
                    }
                }

                // The device call comes before the cache write, so an SDK error leaves the cached
                // list unchanged.
                DeviceSDKProxy.addReminder(myReminder).blockingAwait();

                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_REMINDER, jsonArray -> {
                    jsonArray.put(MyReminder.toJsonObject(myReminder));
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【提醒 - 添加】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Uses the same conflict rule as addReminder, then edits on the device and updates the cache.
     */
    public static Completable editReminder(MyReminder myReminder) {
        return Completable.create(emitter -> {
            try {
                //增加一个检查 同一时间 同时一周两个相同时间是不允许的
                List<MyReminder> reminders = getCachedReminders().blockingGet();

                for (MyReminder existingReminder : reminders) {
                    // The id check means the reminder's own cached copy, which usually has the
                    // same time and week, never counts as a conflict.
                    if (existingReminder.id != myReminder.id
                            && existingReminder.hour == myReminder.hour
                            && existingReminder.minute == myReminder.minute

                            //将两个week数组进行比较，如果有相同的，则发出异常
                            && !Collections.disjoint(existingReminder.week, myReminder.week)) {
                        throw new StringResProviderException("reminder conflict", R.string.device_ui_module_list_container_reminder_exists);
                    }
                }

                DeviceSDKProxy.editReminder(myReminder).blockingAwait();

                // Replaces the first cached entry with a matching id, keeping its position. If no
                // id matches, the cache is left as is and the change exists only on the device
                // until the next refresh.
                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_REMINDER, jsonArray -> {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MyReminder entry = MyReminder.fromJsonObject(jsonArray.optJSONObject(i));
                        if (entry.id == myReminder.id) {
                            jsonArray.put(i, MyReminder.toJsonObject(myReminder));
                            break;
                        }
                    }
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【提醒 - 修改】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes on the device, then removes the first cached reminder with that id; each element is
     * parsed in turn to compare ids.
     */
    public static Completable delReminderBy(int id) {
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.delReminderBy(id).blockingAwait();

                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_REMINDER, jsonArray -> {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MyReminder entry = MyReminder.fromJsonObject(jsonArray.optJSONObject(i));
                        if (entry.id == id) {
                            jsonArray.remove(i);
                            break;
                        }
                    }
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【提醒 - 删除】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /*
      闹钟
     */

    public static final DeviceCacheUtils.CacheKey CK_ALARM = new DeviceCacheUtils.DefaultCacheKey("ALARM");
    //闹钟 list

    public static Completable refreshAlarmCache() {
        // Same pattern as the reminders: the device's list replaces the cached array entirely.
        return Completable.create(emitter -> {
            try {
                List<MyAlarm> alarmList = DeviceSDKProxy.getAlarms().blockingGet();

                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_ALARM, jsonArray -> {
                    JSONArray jsonArray2 = new JSONArray();
                    for (MyAlarm myAlarm : alarmList) {
                        jsonArray2.put(MyAlarm.toJsonObject(myAlarm));
                    }
                    return jsonArray2.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【闹钟 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Parses every cached element through MyAlarm.fromJsonObject, in stored order.
     */
    public static Single<List<MyAlarm>> getCachedAlarms() {
        return Single.<List<MyAlarm>>create(emitter -> {
            try {
                emitter.onSuccess(DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_ALARM, jsonArray -> {
                    List<MyAlarm> resultList = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        resultList.add(MyAlarm.fromJsonObject(jsonArray.optJSONObject(i)));
                    }
                    return resultList;
                }));
            } catch (Exception e) {
                DeviceLogger.info("【闹钟 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike addReminder there is no time or week conflict check. The alarm goes to the device and
     * is appended to the cache only after the device call completes.
     */
    public static Completable addAlarm(MyAlarm myAlarm) {
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.addAlarm(myAlarm).blockingAwait();

                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_ALARM, jsonArray -> {
                    jsonArray.put(MyAlarm.toJsonObject(myAlarm));
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【闹钟 - 添加】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Device first; then the first cached alarm with the same id is replaced in place. If no id
     * matches, the cache stays unchanged.
     */
    public static Completable editAlarm(MyAlarm myAlarm) {
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.editAlarm(myAlarm).blockingAwait();

                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_ALARM, jsonArray -> {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MyAlarm entry = MyAlarm.fromJsonObject(jsonArray.optJSONObject(i));
                        if (entry.id == myAlarm.id) {
                            jsonArray.put(i, MyAlarm.toJsonObject(myAlarm));
                            break;
                        }
                    }
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【闹钟 - 修改】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * After the device deletion succeeds, removes only the first cached alarm carrying that id.
     */
    public static Completable delAlarmBy(int id) {
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.delAlarmBy(id).blockingAwait();

                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_ALARM, jsonArray -> {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MyAlarm entry = MyAlarm.fromJsonObject(jsonArray.optJSONObject(i));
                        if (entry.id == id) {
                            jsonArray.remove(i);
                            break;
                        }
                    }
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【闹钟 - 删除】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /*
      喝水
     */

    public static final DeviceCacheUtils.CacheKey CK_DRINK = new DeviceCacheUtils.DefaultCacheKey("DRINK");
    //喝水

    public static Completable refreshDrinkCache() {
        // A single-object setting: the device's drink-water reminder replaces the cached object
        // entirely through toJsonObject.
        return Completable.create(emitter -> {
            try {
                MyDrinkWaterReminder myDrinkWaterReminder = DeviceSDKProxy.getDrinkWaterReminder().blockingGet();

                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_DRINK, jsonObject ->
                        MyDrinkWaterReminder.toJsonObject(myDrinkWaterReminder).toString());

                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【喝水 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Passes the cached object straight to MyDrinkWaterReminder.fromJsonObject. A Single cannot
     * emit null, so if that call returns null, RxJava delivers a NullPointerException error
     * instead of success.
     */
    public static Single<MyDrinkWaterReminder> getCachedDrink() {
        return Single.<MyDrinkWaterReminder>create(emitter -> {
            try {
                emitter.onSuccess(DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_DRINK, MyDrinkWaterReminder::fromJsonObject));
            } catch (Exception e) {
                DeviceLogger.info("【喝水 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Writes to the device first and caches the same object only if that completes.
     */
    public static Completable saveDrink(MyDrinkWaterReminder myDrinkWaterReminder) {
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.setDrinkWaterReminder(myDrinkWaterReminder).blockingAwait();

                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_DRINK, jsonObject ->
                        MyDrinkWaterReminder.toJsonObject(myDrinkWaterReminder).toString());

                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【喝水 - 保存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /*
      洗手
     */

    public static final DeviceCacheUtils.CacheKey CK_WASH_HAND = new DeviceCacheUtils.DefaultCacheKey("WASH_HAND");
    //洗手

    public static Completable refreshWashHandCache() {
        // Same shape as the drink-water methods, applied to the hand-washing reminder.
        return Completable.create(emitter -> {
            try {
                MyWashHandReminder myWashHandReminder = DeviceSDKProxy.getWashHandReminder().blockingGet();

                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_WASH_HAND, jsonObject ->
                        MyWashHandReminder.toJsonObject(myWashHandReminder).toString());
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【洗手 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reads the cached hand-wash reminder through MyWashHandReminder.fromJsonObject. As with
     * getCachedDrink, a null result surfaces as an error.
     */
    public static Single<MyWashHandReminder> getCachedWashHand() {
        return Single.<MyWashHandReminder>create(emitter -> {
            try {
                emitter.onSuccess(DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_WASH_HAND, MyWashHandReminder::fromJsonObject));
            } catch (Exception e) {
                DeviceLogger.info("【洗手 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Device before cache, so a failed write keeps the previously cached reminder.
     */
    public static Completable saveWashHand(MyWashHandReminder myWashHandReminder) {
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.setWashHandReminder(myWashHandReminder).blockingAwait();

                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_WASH_HAND, jsonObject ->
                        MyWashHandReminder.toJsonObject(myWashHandReminder).toString()
                );
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【洗手 - 保存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * No method in this class reads or writes this key; only cleanCache removes it.
     */
    public static final DeviceCacheUtils.CacheKey CK_CONTACTS_APPS = new DeviceCacheUtils.DefaultCacheKey("CONTACTS_APPS");
    //联系人

    /*
      久坐
     */

    public static final DeviceCacheUtils.CacheKey CK_SEDENTARY = new DeviceCacheUtils.DefaultCacheKey("SEDENTARY");
    //久坐

    public static Completable refreshSedentaryCache() {
        // Replaces the cached sedentary reminder with the device's current one.
        return Completable.create(emitter -> {
            try {
                MySedentaryReminder mySedentaryReminder = DeviceSDKProxy.getSedentaryReminder().blockingGet();

                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_SEDENTARY, jsonObject ->
                        MySedentaryReminder.toJsonObject(mySedentaryReminder).toString());
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【久坐 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Rebuilds the sedentary reminder from the cached object through
     * MySedentaryReminder.fromJsonObject.
     */
    public static Single<MySedentaryReminder> getCachedSedentary() {
        return Single.<MySedentaryReminder>create(emitter -> {
            try {
                emitter.onSuccess(DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_SEDENTARY, MySedentaryReminder::fromJsonObject));
            } catch (Exception e) {
                DeviceLogger.info("【久坐 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sets the sedentary reminder on the device, then caches the same object.
     */
    public static Completable saveSedentary(MySedentaryReminder mySedentaryReminder) {
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.setSedentaryReminder(mySedentaryReminder).blockingAwait();

                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_SEDENTARY, jsonObject ->
                        MySedentaryReminder.toJsonObject(mySedentaryReminder).toString()
                );
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【久坐 - 保存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /*
      密码
     */

    public static final DeviceCacheUtils.CacheKey CK_PASSCODE = new DeviceCacheUtils.DefaultCacheKey("PASSCODE");
    //密码

    public static Completable refreshPasscodeCache() {
        // Stores the device's passcode under JSON_KEY_VALUE by updating the existing object.
        return Completable.create(emitter -> {
            try {
                String passcode = DeviceSDKProxy.getDevicePasscode().blockingGet();
                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_PASSCODE, jsonObject -> {
                    jsonObject.put(JSON_KEY_VALUE, passcode);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【密码 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits nothing when there is no cached object, and the stored passcode otherwise. An object
     * without the value key is what savePasscode(null) leaves behind. It yields the empty string
     * through optString's default, so after a removal callers get "" rather than an empty Maybe.
     */
    public static Maybe<String> getCachedPasscode() {
        return Maybe.<String>create(emitter -> {
            try {
                String cache = DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_PASSCODE, jsonObject -> {
                    if (jsonObject != null) {
                        return jsonObject.optString(JSON_KEY_VALUE, "");
                    } else {
                        return null;
                    }
                });

                if (cache != null) {
                    emitter.onSuccess(cache);
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                DeviceLogger.info("【密码 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A non-null passcode is set on the device, while null deletes the passcode there. The cache
     * is then updated with the same value. JSONObject.put with a null value removes the key, so a
     * deletion leaves the object without a value entry.
     */
    public static Completable savePasscode(String passcode) {
        return Completable.create(emitter -> {
            try {
                if (passcode != null) {
                    DeviceSDKProxy.setDevicePasscode(passcode).blockingAwait();
                } else {
                    DeviceSDKProxy.delDevicePasscode().blockingAwait();
                }
                DeviceCacheUtils.setOnJSONObject(CK_PASSCODE, jsonObject -> {
                    jsonObject.put(JSON_KEY_VALUE, passcode);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【密码 - 保存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /*
      快捷回复
     */

    public static final DeviceCacheUtils.CacheKey CK_QUICK_REPLY = new DeviceCacheUtils.DefaultCacheKey("QUICK_REPLY");
    //快捷回复

    public static Completable refreshQuickReplyCache() {
        // Replaces the cache with the device's replies, each stored as an object with id, crc and
        // text.
        return Completable.create(emitter -> {
            try {
                List<QuickReply> quickReplyList = DeviceSDKProxy.getQuickReplies().blockingGet();
                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_QUICK_REPLY, jsonArray -> {
                    JSONArray jsonArray2 = new JSONArray();
                    for (QuickReply quickReply : quickReplyList) {
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("id", quickReply.getId());
                        jsonObject2.put("crc", quickReply.getCrc());
                        jsonObject2.put("text", quickReply.getText());
                        jsonArray2.put(jsonObject2);
                    }
                    return jsonArray2.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【快捷回复 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * id and crc are required: getInt throws if either is missing or not numeric, which fails the
     * whole Single. text falls back to null.
     */
    public static Single<List<QuickReply>> getCachedQuickReply() {
        return Single.<List<QuickReply>>create(emitter -> {
            try {
                emitter.onSuccess(DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_QUICK_REPLY, jsonArray -> {
                    List<QuickReply> resultList = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        QuickReply quickReply = new QuickReply();
                        quickReply.setId(jsonObject.getInt("id"));
                        quickReply.setCrc(jsonObject.getInt("crc"));
                        quickReply.setText(jsonObject.optString("text", null));
                        resultList.add(quickReply);
                    }
                    return resultList;
                }));
            } catch (Exception e) {
                DeviceLogger.info("【快捷回复 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Edits each reply on the device one at a time in list order, then replaces the whole cache
     * with exactly this list.
     */
    public static Completable saveQuickReply(List<QuickReply> quickReplyList) {
        return Completable.create(emitter -> {
            try {
                // If an edit fails, the earlier edits have already reached the device but the
                // cache is not rewritten. Replies left out of the list are dropped from the cache,
                // even though this method deletes nothing on the device.
                for (QuickReply quickReply : quickReplyList) {
                    DeviceSDKProxy.editQuickReply(quickReply).blockingAwait();
                }

                DeviceCacheUtils.setOnJSONArray(DeviceManager.CK_QUICK_REPLY, jsonArray -> {
                    JSONArray jsonArray2 = new JSONArray();
                    for (QuickReply quickReply : quickReplyList) {
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("id", quickReply.getId());
                        jsonObject2.put("crc", quickReply.getCrc());
                        jsonObject2.put("text", quickReply.getText());
                        jsonArray2.put(jsonObject2);
                    }
                    return jsonArray2.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【快捷回复 - 保存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /*
      心率
     */

    public static final DeviceCacheUtils.CacheKey CK_HEART_RATE = new DeviceCacheUtils.DefaultCacheKey("HEART_RATE");
    //心率

    public static Completable refreshHeartRateCache() {
        // Reads the monitoring interval and the alarm settings in two separate device calls, then
        // writes all four fields into the existing cached object. If either read fails, nothing is
        // cached.
        return Completable.create(emitter -> {
            try {
                int heartRateMonitorInterval = DeviceSDKProxy.getHeartrateMonitorInterval().blockingGet();
                HeartRateAlarm heartRateAlarm = DeviceSDKProxy.getHeartrateAlarm().blockingGet();

                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_HEART_RATE, jsonObject -> {
                    jsonObject.put("heartRateMonitorInterval", heartRateMonitorInterval);
                    jsonObject.put("heartRateAlarmOn", heartRateAlarm.on);
                    jsonObject.put("heartRateAlarmLowerLimit", heartRateAlarm.lowerLimit);
                    jsonObject.put("heartRateAlarmUpperLimit", heartRateAlarm.upperLimit);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【心率 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The Pair's first value is the monitoring interval and the second is the alarm. No cached
     * object at all gives an empty Maybe.
     */
    public static Maybe<Pair<Integer, HeartRateAlarm>> getCachedHeartRate() {
        return Maybe.<Pair<Integer,HeartRateAlarm>>create(emitter -> {
            try {
                Pair<Integer, HeartRateAlarm> cache = DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_HEART_RATE, jsonObject -> {
                    if (jsonObject != null) {
                        // A missing field falls back to 0 or false. For example, after only
                        // setHeartRateAlarm has run, the interval reads as 0.
                        int heartRateMonitorInterval = jsonObject.optInt("heartRateMonitorInterval", 0);
                        boolean heartRateAlarmOn = jsonObject.optBoolean("heartRateAlarmOn", false);
                        int heartRateAlarmLowerLimit = jsonObject.optInt("heartRateAlarmLowerLimit", 0);
                        int heartRateAlarmUpperLimit = jsonObject.optInt("heartRateAlarmUpperLimit", 0);

                        return new Pair<>(heartRateMonitorInterval, new HeartRateAlarm(heartRateAlarmOn, heartRateAlarmLowerLimit, heartRateAlarmUpperLimit));
                    } else {
                        return null;
                    }
                });

                if (cache != null) {
                    emitter.onSuccess(cache);
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                DeviceLogger.info("【心率 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sets the interval on the device, then updates only the interval key, leaving the cached
     * alarm fields as they are.
     */
    public static Completable setHeartRateMonitorInterval(int heartRateMonitorInterval) {
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.setHeartrateMonitorInterval(heartRateMonitorInterval).blockingAwait();

                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_HEART_RATE, jsonObject -> {
                    jsonObject.put("heartRateMonitorInterval", heartRateMonitorInterval);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【心率 - 保存监测】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends on, lower limit and upper limit in one SDK call, then updates only the three alarm
     * keys, leaving the interval untouched.
     */
    public static Completable setHeartRateAlarm(HeartRateAlarm heartRateAlarm) {
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.setHeartrateAlarm(heartRateAlarm.on, heartRateAlarm.lowerLimit, heartRateAlarm.upperLimit).blockingAwait();

                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_HEART_RATE, jsonObject -> {
                    jsonObject.put("heartRateAlarmOn", heartRateAlarm.on);
                    jsonObject.put("heartRateAlarmLowerLimit", heartRateAlarm.lowerLimit);
                    jsonObject.put("heartRateAlarmUpperLimit", heartRateAlarm.upperLimit);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【心率 - 保存报警】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /*
       设备Boolean属性
     */

    public static final DeviceCacheUtils.CacheKey CK_DEVICE_BOOLEAN_PROPERTY = new DeviceCacheUtils.DefaultCacheKey("DEVICE_BOOLEAN_PROPERTY");
    //设备Boolean属性


    public static Completable refreshDeviceBooleanProperty(DeviceBooleanProperty deviceBooleanProperty) {
        // Reads one toggle from the device and stores it under the constant's name in the shared
        // object. The other toggles' entries stay intact.
        return Completable.create(emitter -> {
            try {
                // Starts as false and changes only when one of the branches below reads the
                // device.
                boolean value = false;
                {
                    if (DeviceBooleanProperty.STRESS == deviceBooleanProperty) {
                        value = DeviceSDKProxy.getStressMonitorEnable().blockingGet();
                    } else if (DeviceBooleanProperty.SPO2 == deviceBooleanProperty) {
                        value = DeviceSDKProxy.getSpO2MonitorEnable().blockingGet();
                    } else if (DeviceBooleanProperty.LIFT_WRIST_AWAKEN == deviceBooleanProperty) {
                        value = DeviceSDKProxy.getFlipLightUpEnable().blockingGet();
                    } else if (DeviceBooleanProperty.ALWAYS_ON_DISPLAY == deviceBooleanProperty) {
                        value = DeviceSDKProxy.getOffScreenDisplayEnable().blockingGet();
                    }
                }
                // A copy is needed because value is reassigned above, and a Java lambda can
                // capture only effectively final locals.
                boolean finalValue = value;
                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_DEVICE_BOOLEAN_PROPERTY, jsonObject -> {
                    jsonObject.put(deviceBooleanProperty.name(), finalValue);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【设备Boolean属性 - 刷新缓存 - " + deviceBooleanProperty + "】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns an empty Maybe when nothing is stored for this constant. This separates a toggle
     * that was never read from one stored as false.
     */
    public static Maybe<Boolean> getCachedDeviceBooleanProperty(DeviceBooleanProperty deviceBooleanProperty) {
        return Maybe.<Boolean>create(emitter -> {
            try {
                Boolean cache = DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_DEVICE_BOOLEAN_PROPERTY, jsonObject -> {
                    if (jsonObject != null && jsonObject.has(deviceBooleanProperty.name())) {
                        return jsonObject.optBoolean(deviceBooleanProperty.name(), false);
                    } else {
                        return null;
                    }
                });
                if (cache != null) {
                    emitter.onSuccess(cache);
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                DeviceLogger.info("【设备Boolean属性 - 查询缓存 - " + deviceBooleanProperty + "】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sets the toggle on the device through the matching SDK setter, then records the value under
     * the constant's name.
     */
    public static Completable saveDeviceBooleanProperty(DeviceBooleanProperty deviceBooleanProperty, boolean value) {
        return Completable.create(emitter -> {
            try {
                {
                    if (DeviceBooleanProperty.STRESS == deviceBooleanProperty) {
                        DeviceSDKProxy.setStressMonitorEnable(value).blockingAwait();
                    } else if (DeviceBooleanProperty.SPO2 == deviceBooleanProperty) {
                        DeviceSDKProxy.setSpO2MonitorEnable(value).blockingAwait();
                    } else if (DeviceBooleanProperty.LIFT_WRIST_AWAKEN == deviceBooleanProperty) {
                        DeviceSDKProxy.setFlipLightUpEnable(value).blockingAwait();
                    } else if (DeviceBooleanProperty.ALWAYS_ON_DISPLAY == deviceBooleanProperty) {
                        DeviceSDKProxy.setOffScreenDisplayEnable(value).blockingAwait();
                    }
                }

                // The cache write runs after the if-chain, whichever constant was given.
                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_DEVICE_BOOLEAN_PROPERTY, jsonObject -> {
                    jsonObject.put(deviceBooleanProperty.name(), value);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【设备Boolean属性 - 保存 - " + deviceBooleanProperty + "】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /*
      设备Integer属性
     */

    public static final DeviceCacheUtils.CacheKey CK_DEVICE_INTEGER_PROPERTY = new DeviceCacheUtils.DefaultCacheKey("DEVICE_INTEGER_PROPERTY");
    //设备Integer属性


    public static Completable refreshDeviceIntegerProperty(DeviceIntegerProperty deviceIntegerProperty) {
        // Reads one numeric setting from the device and stores it under the constant's name,
        // keeping the other entries in the shared object.
        return Completable.create(emitter -> {
            try {
                int value = 0;
                {
                    if (DeviceIntegerProperty.BRIGHTNESS == deviceIntegerProperty) {
                        value = DeviceSDKProxy.getBrightness().blockingGet();
                    } else if (DeviceIntegerProperty.DISPLAY_TIMEOUT == deviceIntegerProperty) {
                        value = DeviceSDKProxy.getDisplayDuration().blockingGet();
                    }
                }
                // Effectively final copy for the lambda, for the same reason as in the boolean
                // refresh.
                int finalValue = value;
                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_DEVICE_INTEGER_PROPERTY, jsonObject -> {
                    jsonObject.put(deviceIntegerProperty.name(), finalValue);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【设备Integer属性 - 刷新缓存 - " + deviceIntegerProperty + "】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns an empty Maybe when this constant has no stored entry. A stored entry is read with
     * optInt, defaulting to 0 if it is not numeric.
     */
    public static Maybe<Integer> getCachedDeviceIntegerProperty(DeviceIntegerProperty deviceIntegerProperty) {
        return Maybe.<Integer>create(emitter -> {
            try {
                Integer cache = DeviceCacheUtils.getOnJSONObject(DeviceManager.CK_DEVICE_INTEGER_PROPERTY, jsonObject -> {
                    if (jsonObject != null && jsonObject.has(deviceIntegerProperty.name())) {
                        return jsonObject.optInt(deviceIntegerProperty.name(), 0);
                    } else {
                        return null;
                    }
                });
                if (cache != null) {
                    emitter.onSuccess(cache);
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                DeviceLogger.info("【设备Integer属性 - 查询缓存 - " + deviceIntegerProperty + "】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sets brightness or display timeout on the device, then caches the value under the constant's
     * name. An SDK failure skips the cache write.
     */
    public static Completable saveDeviceIntegerProperty(DeviceIntegerProperty deviceIntegerProperty, int value) {
        return Completable.create(emitter -> {
            try {
                {
                    if (DeviceIntegerProperty.BRIGHTNESS == deviceIntegerProperty) {
                        DeviceSDKProxy.setBrightness(value).blockingAwait();
                    } else if (DeviceIntegerProperty.DISPLAY_TIMEOUT == deviceIntegerProperty) {
                        DeviceSDKProxy.setDisplayDuration(value).blockingAwait();
                    }
                }

                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_DEVICE_INTEGER_PROPERTY, jsonObject -> {
                    jsonObject.put(deviceIntegerProperty.name(), value);
                    return jsonObject.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【设备Integer属性 - 保存 - " + deviceIntegerProperty + "】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /*
      SOS电话
     */

    public static final DeviceCacheUtils.CacheKey CK_SOS_TELEPHONE = new DeviceCacheUtils.DefaultCacheKey("CK_SOS_TELEPHONE");

    /**
     * No method here reads or writes this key; only cleanCache removes it.
     */
    public static final DeviceCacheUtils.CacheKey CK_BT_CONNECT_STATE = new DeviceCacheUtils.DefaultCacheKey("BT_CONNECT_STATE");

    /**
     * Unlike most keys in this class, cleanCache does not remove this one.
     */
    public static final DeviceCacheUtils.CacheKey CK_MUSIC_APPS = new DeviceCacheUtils.DefaultCacheKey("CK_MUSIC_APPS");

    /**
     * Also left alone by cleanCache, so it survives a cache reset.
     */
    public static final DeviceCacheUtils.CacheKey CK_PICTURE_URI = new DeviceCacheUtils.DefaultCacheKey("CK_PICTURE_URI");
}
