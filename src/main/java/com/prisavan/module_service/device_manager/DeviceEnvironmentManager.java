/*
 * Pushes the phone's unit system, clock, language and the logged-in user's body profile to the
 * connected device, then starts a weather sync. sync runs these steps in order on an IO thread and
 * blocks on each device call except the weather one. It records what it sent in one JSON object
 * cached under CK_ENVIRONMENT, so a later non-forced sync skips unit, language and user info when
 * they are unchanged. getUserInfo builds the device profile from the current user. syncUserInfo
 * reuses it to push only the profile and updates the same cache entry.
 */
package com.prisavan.module_service.device_manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.DeviceLanguage;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.UnitUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Gender;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 【设备环境管理类】用于处理单位、时间、语言、天气数据同步，用户信息同步
 */
public class DeviceEnvironmentManager {

    /**
     * Cache key for the environment snapshot. Its value appends the results of getUserId() and
     * getConnectDeviceId() to the name, so each user and device pair keeps its own record of what
     * was last sent.
     */
    public static final DeviceCacheUtils.CacheKey CK_ENVIRONMENT = new DeviceCacheUtils.DefaultCacheKey("ENVIRONMENT") {
        @NonNull
        @Override
        public String value() {
            return name + getUserId() + getConnectDeviceId();
        }
    };

    /**
     * Field names inside the CK_ENVIRONMENT object. The strings stored under them are compared
     * with freshly computed values to decide whether a push can be skipped.
     */
    public static final String JSON_KEY_UNIT = "unit";
    public static final String JSON_KEY_LANGUAGE = "language";
    public static final String JSON_KEY_USER_INFO = "userInfo";

    /**
     * 同步环境数据
     *
     * @param force     是否强制刷新
     * @param isBinding 是否处于绑定状态
     */
    public static Completable sync(boolean force, boolean isBinding) {
        // Every device call below blocks, so the body runs lazily and subscribeOn moves it to
        // Schedulers.io. Any exception that escapes a step, including a timeout that is not
        // swallowed, becomes onError.
        return Completable.create(emitter -> {
                    try {
                        DeviceLogger.info("【同步环境】开始同步(force = " + force + ")...");

                        // The snapshot is read once, so all three skip checks compare against
                        // values cached before this run. A missing entry becomes an empty object,
                        // so the first sync for a user and device pushes everything.
                        JSONObject localObject = DeviceCacheUtils.getOnJSONObject(CK_ENVIRONMENT, object -> {
                            if (object == null) {
                                object = new JSONObject();
                            }
                            return object;
                        });

                        // 单位

                        Unit syncUnit = UnitUtils.isMetric() ? Unit.Metric : Unit.British;

                        DeviceLogger.info("【同步环境】同步单位：" + syncUnit);

                        // The unit is pushed when forced or when the cached name differs. For
                        // example, if "British" is cached and UnitUtils now reports metric,
                        // Unit.Metric is sent.
                        if (force || !Objects.equals(localObject.optString(JSON_KEY_UNIT), syncUnit.name())) {

                            // This step has no onErrorComplete. A failed or timed-out unit push
                            // therefore throws out of blockingAwait, skips the cache write and all
                            // later steps, and fails the whole sync.
                            DeviceSDKProxy.setUnit(syncUnit)
                                    .timeout(30, TimeUnit.SECONDS)
                                    .doOnComplete(() -> {
                                        DeviceLogger.info("【同步环境】同步单位 -> 成功");
                                    })
                                    .doOnError(e -> {
                                        DeviceLogger.info("【同步环境】同步单位 -> 失败", e);
                                    })
                                    .blockingAwait();

                            DeviceCacheUtils.setOnJSONObject(CK_ENVIRONMENT, object -> {
                                object.put(JSON_KEY_UNIT, syncUnit.name());
                                return object.toString();
                            });
                        } else {
                            DeviceLogger.info("【同步环境】同步单位 -> 跳过");
                        }

                        // 时间

                        Date now = new Date();

                        DeviceLogger.info("【同步环境】同步时间：" + now.getTime());

                        // Time is pushed on every sync with no cache check. Devices with the QJS
                        // feature get the combined time-and-style call only while binding, and the
                        // plain time call otherwise. Devices without the feature always get the
                        // combined call. Failures are logged and swallowed.
                        if (DeviceDifferenceManager.hasQJSFeature()) {
                            if (isBinding) {

                                DeviceSDKProxy.setDeviceTimeStyle(now)
                                        .timeout(30, TimeUnit.SECONDS)
                                        .doOnComplete(() -> {
                                            DeviceLogger.info("【同步环境】同步时间和时间制式 -> 成功");
                                        })
                                        .doOnError(e -> {
                                            DeviceLogger.info("【同步环境】同步时间和时间制式 -> 失败", e);
                                        })
                                        .onErrorComplete()
                                        .blockingAwait();

                            } else {

                                DeviceSDKProxy.setDeviceTime(now)
                                        .timeout(30, TimeUnit.SECONDS)
                                        .doOnComplete(() -> {
                                            DeviceLogger.info("【同步环境】同步时间 -> 成功");
                                        })
                                        .doOnError(e -> {
                                            DeviceLogger.info("【同步环境】同步时间 -> 失败", e);
                                        })
                                        .onErrorComplete()
                                        .blockingAwait();
                            }

                        } else {

                            DeviceSDKProxy.setDeviceTimeStyle(now)
                                    .timeout(30, TimeUnit.SECONDS)
                                    .doOnComplete(() -> {
                                        DeviceLogger.info("【同步环境】同步时间和时间制式 -> 成功");
                                    })
                                    .doOnError(e -> {
                                        DeviceLogger.info("【同步环境】同步时间和时间制式 -> 失败", e);
                                    })
                                    .onErrorComplete()
                                    .blockingAwait();
                        }

                        // 语言

                        DeviceLanguage deviceLanguage = DeviceManager.getDeviceLanguage()
                                .onErrorReturnItem(DeviceLanguage.FOLLOW)
                                .blockingGet();

                        // If reading the device language setting fails, it falls back to FOLLOW,
                        // so the system default is synced. Any other setting is a fixed device
                        // language, and it is left untouched.
                        if (DeviceLanguage.FOLLOW == deviceLanguage) {

                            String syncLanguage = DeviceLanguage.getDefault().code;
                            DeviceLogger.info("【同步环境】同步语言：" + syncLanguage);

                            if (force || !Objects.equals(localObject.optString(JSON_KEY_LANGUAGE), syncLanguage)) {

                                // onErrorComplete swallows a failed push, so the cache write below
                                // still runs. A later non-forced sync then treats this language as
                                // already sent. The user info push below behaves the same way.
                                DeviceSDKProxy.setLanguage(syncLanguage)
                                        .timeout(30, TimeUnit.SECONDS)
                                        .doOnComplete(() -> {
                                            DeviceLogger.info("【同步环境】同步语言 -> 成功");
                                        })
                                        .doOnError(e -> {
                                            DeviceLogger.info("【同步环境】同步语言 -> 失败", e);
                                        })
                                        .onErrorComplete()
                                        .blockingAwait();

                                DeviceCacheUtils.setOnJSONObject(CK_ENVIRONMENT, object -> {
                                    object.put(JSON_KEY_LANGUAGE, syncLanguage);
                                    return object.toString();
                                });
                            } else {
                                DeviceLogger.info("【同步环境】同步语言 -> 跳过");
                            }
                        } else {
                            DeviceLogger.info("【同步环境】同步语言 -> 当前设备语言配置为不跟随系统[" + deviceLanguage.name() + "] -> 跳过");
                        }

                        // 用户信息

                        UserInfo userInfo = getUserInfo();
                        // A null profile means no user is logged in, and the user info step is
                        // skipped.
                        if (userInfo != null) {

                            DeviceLogger.info("【同步环境】同步用户信息：" + userInfo);

                            // Profiles are compared by their toString text, so the check only
                            // notices changes that show up in UserInfo's string form.
                            if (force || !Objects.equals(localObject.optString(JSON_KEY_USER_INFO), Objects.toString(userInfo))) {

                                DeviceSDKProxy.setUserInfo(userInfo)
                                        .timeout(30, TimeUnit.SECONDS)
                                        .doOnComplete(() -> {
                                            DeviceLogger.info("【同步环境】同步用户信息 -> 成功");
                                        })
                                        .doOnError(e -> {
                                            DeviceLogger.info("【同步环境】同步用户信息 -> 失败", e);
                                        })
                                        .onErrorComplete()
                                        .blockingAwait();

                                DeviceCacheUtils.setOnJSONObject(CK_ENVIRONMENT, object -> {
                                    object.put(JSON_KEY_USER_INFO, Objects.toString(userInfo));
                                    return object.toString();
                                });
                            } else {
                                DeviceLogger.info("【同步环境】同步用户信息 -> 跳过");
                            }
                        }
                        
                        // 天气

                        DeviceLogger.info("同步天气");

                        // Weather is subscribed without waiting for it. The sync can complete
                        // before weather finishes, and a weather error is only logged, never
                        // passed to this Completable.
                        DeviceWeatherManager.sync()
                                .subscribe(() -> {
                                            DeviceLogger.info("同步天气");
                                        }
                                        , e -> {
                                            DeviceLogger.info("同步天气失败", e);
                                        });

                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    } finally {
                        DeviceLogger.info("【同步环境】同步结束");
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取用户信息
     */
    @Nullable
    private static UserInfo getUserInfo() {
        // Maps the logged-in user to the device's UserInfo, or returns null when nobody is logged
        // in. Height, weight and age stay unset when their source value is null.
        User user = SecurityContextHolder.getUser();
        if (user != null) {
            UserInfo userInfo = new UserInfo();

            // Only info_sex equal to 1 gives Female. Null and every other value give Male.
            if (user.info_sex != null && 1 == user.info_sex) {
                userInfo.setGender(Gender.Female);
            } else {
                userInfo.setGender(Gender.Male);
            }

            if (user.info_birthday != null) {
                try {
                    Calendar now = Calendar.getInstance();
                    Calendar birthDay = Calendar.getInstance();
                    // The birthday must be text in yyyy-MM-dd form. A parse failure is logged, age
                    // stays unset, and the rest of the profile is still returned.
                    birthDay.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(user.info_birthday));

                    // Age is only the difference of calendar years; month and day are ignored.
                    userInfo.setAge(now.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR));
                } catch (Exception e) {
                    Logger.Companion.error(null, e);
                }
            }

            if (user.info_height != null) {
                // The stored height is divided by 10 and the stored weight by 100 before sending.
                // For example, a height of 1750 becomes 175 and a weight of 6500 becomes 65.
                userInfo.setHeight(user.info_height / 10);
            }

            if (user.info_weight != null) {
                userInfo.setWeight(user.info_weight / 100);
            }

            return userInfo;
        }
        return null;
    }

    /**
     * 同步用户信息
     */
    public static Completable syncUserInfo() {
        // Pushes the profile unconditionally, without the skip check that sync uses. Errors and
        // the 30-second timeout are not swallowed, so on failure the cache is left unchanged and
        // the Completable errors. With no logged-in user it completes without touching the device.
        return Completable.create(emitter -> {
                    try {
                        UserInfo userInfo = getUserInfo();
                        if (userInfo != null) {
                            DeviceLogger.info("【同步环境】同步用户信息：" + userInfo);

                            DeviceSDKProxy.setUserInfo(userInfo)
                                    .timeout(30, TimeUnit.SECONDS)
                                    .blockingAwait();

                            DeviceCacheUtils.setOnJSONObject(CK_ENVIRONMENT, object -> {
                                object.put(JSON_KEY_USER_INFO, Objects.toString(userInfo));
                                return object.toString();
                            });

                            emitter.onComplete();
                        } else {
                            emitter.onComplete();
                        }
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
