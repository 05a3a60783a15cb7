/*
 * Keeps the current device binding in three places: a per-user JSON entry in the local cache, a
 * static in-memory BindDevice with a LiveData mirror, and the server. loadBind reads the cache
 * first, falls back to fetching the server binding and caching it, then publishes the result
 * through setBindDevice, which also tells DeviceSDKProxy whether a device is bound.
 * saveBindInfoToLocal stores a binding with an uploaded flag that uploadBindInfo later checks,
 * posts and flips to true. The Rx-returning methods do their blocking work on the io scheduler
 * only once subscribed, while doAsyncWorkOnBound starts its work immediately.
 */
package com.prisavan.module_service.device_manager;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.DeviceRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.IPUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SingleLiveEvent;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.PackageHelper;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class DeviceBindManager {

    // Cache key scoped to the current user
    private static final DeviceCacheUtils.CacheKey CK_BIND_DEVICE = new DeviceCacheUtils.DefaultCacheKey("BIND_DEVICE") {
        @Override
        public String value() {
            // The stored key is the name followed by getUserId(), so switching users reads and
            // writes a different cache entry.
            return name + getUserId();
        }
    };
    /**
     * In-memory binding, written only by setBindDevice; null means no device is bound.
     */
    private static BindDevice bindDevice;
    private static MutableLiveData<BindDevice> bindDeviceMutableLiveData = new MutableLiveData<>();
    /**
     * Separate stream fed only by setBindDeviceCheckOta; setBindDevice does not post to it.
     */
    private static SingleLiveEvent<BindDevice> bindDeviceCheckOta = new SingleLiveEvent<>();

    public static SingleLiveEvent<BindDevice> getBindDeviceCheckOta() {
        return bindDeviceCheckOta;
    }

    public static void setBindDeviceCheckOta(BindDevice binDevice) {
        bindDeviceCheckOta.postValue(binDevice);
    }

    public static BindDevice getBindDevice() {
        return bindDevice;
    }

    public static LiveData<BindDevice> getBindDeviceLiveData() {
        return bindDeviceMutableLiveData;
    }

    /**
     * Synchronized so the field, the LiveData and the SDK bind flag are updated together; any
     * failure is logged and rethrown to the caller.
     */
    public static synchronized void setBindDevice(BindDevice bindDevice) {
        try {
            DeviceLogger.info("【DeviceBindManager】设置绑定状态：" + bindDevice);
            DeviceBindManager.bindDevice = bindDevice;
            // postValue allows calls from the io threads used by loadBind; observers receive it on
            // the main thread, and quick successive posts may reach them as only the last value.
            bindDeviceMutableLiveData.postValue(bindDevice);
            // Null clears the SDK bind flag; any non-null device sets it.
            DeviceSDKProxy.setBind(bindDevice != null);
            DeviceLogger.info("【DeviceBindManager】设置绑定状态 -> 成功");
        } catch (Exception e) {
            DeviceLogger.error("【DeviceBindManager】设置绑定状态 -> 失败", e);
            throw e;
        }
    }

    public static Maybe<BindDevice> loadBind() {
        return Maybe.<BindDevice>create(emitter -> {
            try {
                DeviceLogger.info("【DeviceBindManager - loadBind】开始载入当前绑定信息...");
                // The identity mapper returns the cached JSON as-is; null here means nothing is
                // cached for this user.
                JSONObject jo = DeviceCacheUtils.getOnJSONObject(CK_BIND_DEVICE, it -> it);
                DeviceLogger.info("【DeviceBindManager - loadBind】本地缓存数据：" + jo);
                if (jo == null) {
                    try {
                        DeviceLogger.info("【DeviceBindManager - loadBind】请求服务端绑定数据...");
                        // blockingGet returns null when the server reports no binding, so
                        // saveBindInfoToLocal then removes the entry and the re-read at the next
                        // step stays null.
                        BindDevice remote = getBindDeviceFromRemote().blockingGet();
                        DeviceLogger.info("【DeviceBindManager - loadBind】保存服务端绑定数据到本地：" + remote);
                        // Marked uploaded because the data came from the server and needs no later
                        // post.
                        saveBindInfoToLocal(remote, true).blockingAwait();
                        jo = DeviceCacheUtils.getOnJSONObject(CK_BIND_DEVICE, it -> it);
                        DeviceLogger.info("【DeviceBindManager - loadBind】服务端绑定数据同步完成");
                    } catch (Exception ex) {
                        DeviceLogger.error("【DeviceBindManager - loadBind】服务端绑定数据同步失败", ex);
                    }
                }
                // Fields missing from the JSON come back null, except supportedFeatures, which
                // defaults to an empty string; this matches saveBindInfoToLocal, where putting a
                // null value leaves the key absent.
                BindDevice res = jo == null ? null :
                        new BindDevice(jo.isNull("userId") ? null : jo.optLong("userId"),
                                jo.optString("deviceId", null),
                                jo.optString("deviceName", null),
                                jo.optString("productCode", null),
                                jo.optString("deviceMac", null),
                                jo.isNull("bindDate") ? null : jo.optLong("bindDate"),
                                jo.optString("firmwareVersion", null),
                                jo.optString("supportedFeatures", ""));
                DeviceLogger.info("【DeviceBindManager - loadBind】本地最新绑定数据为：" + res);
                // Called even for null, so an unbound result resets the field, the LiveData and
                // the SDK bind flag.
                setBindDevice(res);
                DeviceLogger.info("【DeviceBindManager - loadBind】绑定信息载入完成");
                // An unbound user ends as an empty Maybe rather than an error.
                if (res != null) {
                    emitter.onSuccess(res);
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                DeviceLogger.error("【DeviceBindManager - loadBind】绑定信息载入失败", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the server binding, completes empty when the response has no data, and errors with
     * RemoteResponseException on a non-ok response; firmwareVersion is always null on this path.
     */
    private static Maybe<BindDevice> getBindDeviceFromRemote() {
        return Maybe.<BindDevice>create(emitter -> {
            try {
                RemoteResponse<Map<String, Object>> resp = RetrofitClient.retrofit().create(DeviceRemote.class)
                        .getBinds(Environment.server().customer_code, ResourceUtils.getString(R.string.language))
                        .blockingGet();
                if (resp.isOk()) {
                    Map<String, Object> data = resp.getData();
                    if (data != null) {
                        // NumberUtils.parseLong converts the map's number values for userId and
                        // bindDate.
                        BindDevice res = new BindDevice(NumberUtils.parseLong(data.get("userId")),
                                (String) data.get("deviceId"),
                                (String) data.get("deviceName"),
                                (String) data.get("productCode"),
                                (String) data.get("deviceMac"),
                                NumberUtils.parseLong(data.get("bindDate")),
                                null,
                                (String) data.get("supportedFeatures"));
                        emitter.onSuccess(res);
                    } else {
                        emitter.onComplete();
                    }
                } else {
                    throw new RemoteResponseException(resp);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Clears the cached binding and the workouts GPS play settings, but leaves the in-memory
     * binding and LiveData untouched; setBindDevice(null) does that separately.
     */
    public static Completable deleteLocalBindData() {
        return Completable.create(emitter -> {
            try {
                DeviceCacheUtils.remove(CK_BIND_DEVICE);
                WorkoutsGpsPlaySettingCache.remove();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Completable deleteRemoteBindData(String deviceId) {
        return Completable.create(emitter -> {
            try {
                // retry(2) resubscribes after an error, giving up to three attempts; a non-ok
                // response is not an error at that point, so it is not retried and fails once
                // below.
                RemoteResponse<Void> resp = RetrofitClient.retrofit().create(DeviceRemote.class)
                        .deleteBinds(deviceId, Environment.server().customer_code, ResourceUtils.getString(R.string.language))
                        .retry(2)
                        .blockingGet();
                if (resp.isOk()) {
                    emitter.onComplete();
                } else {
                    throw new RemoteResponseException(resp);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A null device deletes the cached entry instead of writing one; the uploaded flag decides
     * whether uploadBindInfo will post this entry later.
     */
    public static Completable saveBindInfoToLocal(BindDevice remote, boolean uploaded) {
        return Completable.create(emitter -> {
            try {
                if (remote != null) {
                    JSONObject obj = new JSONObject();
                    obj.put("userId", remote.userId);
                    obj.put("deviceId", remote.deviceId);
                    obj.put("deviceName", remote.deviceName);
                    obj.put("productCode", remote.productCode);
                    obj.put("deviceMac", remote.deviceMac);
                    obj.put("bindDate", remote.bindDate);
                    obj.put("firmwareVersion", remote.firmwareVersion);
                    obj.put("supportedFeatures", remote.supportedFeatures);
                    // Saving with false makes the next uploadBindInfo post the entry and set this
                    // flag to true.
                    obj.put("uploaded", uploaded);
                    DeviceCacheUtils.setOnJSONObject(CK_BIND_DEVICE, it -> obj.toString());
                } else {
                    DeviceCacheUtils.remove(CK_BIND_DEVICE);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Completable uploadBindInfo() {
        return Completable.create(emitter -> {
            try {
                JSONObject jo = DeviceCacheUtils.getOnJSONObject(CK_BIND_DEVICE, it -> it);
                if (jo != null) {
                    // A missing flag counts as already uploaded, so only entries saved with
                    // uploaded set to false are posted.
                    if (!jo.optBoolean("uploaded", true)) {
                        DeviceLogger.info("【DeviceBindManager - uploadBindInfo】本地缓存数据：" + jo);
                        BindDevice res = new BindDevice(
                                jo.isNull("userId") ? null : jo.optLong("userId"),
                                jo.optString("deviceId", null),
                                jo.optString("deviceName", null),
                                jo.optString("productCode", null),
                                jo.optString("deviceMac", null),
                                jo.isNull("bindDate") ? null : jo.optLong("bindDate"),
                                jo.optString("firmwareVersion", null),
                                jo.optString("supportedFeatures", ""));
                        DeviceRemote.PostBindsRequestBody body = new DeviceRemote.PostBindsRequestBody();
                        // Build and version are both taken from the cached firmware version
                        // string.
                        body.build = FirmwareVersionUtils.extractBuild(res.firmwareVersion);
                        body.deviceId = res.deviceId;
                        body.deviceMac = res.deviceMac;
                        body.deviceName = res.deviceName;
                        body.firmwareVersion = res.firmwareVersion;
                        body.supportedFeatures = res.supportedFeatures;
                        body.productCode = res.productCode;
                        body.version = FirmwareVersionUtils.extractVersion(res.firmwareVersion);
                        // The request also carries phone model, OS release, app version, country,
                        // IP, time zone, locale and app name, gathered at call time.
                        body.phoneName = Build.MODEL;
                        body.phoneOsVersion = Build.VERSION.RELEASE;
                        body.appVersion = PackageHelper.INSTANCE.getMyPackageInfo().versionName;
                        body.country = Locale.getDefault().getDisplayCountry();
                        body.ip = IPUtils.getIpAddress(Scaffold.getContext());
                        body.timeZone = TimeZone.getDefault().getID();
                        body.locale = ResourceUtils.getString(R.string.upgrade_language);
                        body.appName = ResourceUtils.getString(R.string.app_name);
                        DeviceLogger.info("【DeviceBindManager - uploadBindInfo】开始上传数据：" + body);
                        RemoteResponse<Void> response = RetrofitClient.retrofit().create(DeviceRemote.class)
                                .postBinds(body)
                                .blockingGet();
                        DeviceLogger.info("【DeviceBindManager - uploadBindInfo】服务器响应：" + response);
                        if (response.isOk()) {
                            DeviceLogger.info("【DeviceBindManager - uploadBindInfo】更新本地上传标识");
                            // Rewrites the stored JSON with only the uploaded flag changed,
                            // keeping the other fields.
                            DeviceCacheUtils.setOnJSONObject(CK_BIND_DEVICE, it -> {
                                it.put("uploaded", true);
                                return it.toString();
                            });
                            emitter.onComplete();
                        } else {
                            // On a non-ok response the flag stays false, so a later call retries
                            // the upload.
                            throw new RemoteResponseException(response);
                        }
                    } else {
                        DeviceLogger.info("【DeviceBindManager - uploadBindInfo】已上传，无需重复上传");
                        // Both the already-uploaded case and the empty-cache case end with
                        // onError, so subscribers see them as failures rather than completion.
                        emitter.onError(new Exception("已上传，无需重复上传"));
                    }
                } else {
                    DeviceLogger.info("【DeviceBindManager - uploadBindInfo】无本地缓存数据，无需上传");
                    emitter.onError(new Exception("无本地缓存数据，无需上传"));
                }
                // Reached after the branches above emit; a thrown exception skips it and goes to
                // the catch.
                DeviceLogger.info("【DeviceBindManager - uploadBindInfo】执行结束");
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Fire-and-forget: the three steps run in order on the io scheduler, each step's error is
     * swallowed so later steps still run, and the caller gets no result.
     */
    public static void doAsyncWorkOnBound() {
        Completable.fromRunnable(() -> {
            DeviceSDKProxy.downloadGoal().onErrorComplete().blockingAwait();
            DeviceManager.cleanCache().onErrorComplete().blockingAwait();
            DeviceWeatherManager.cleanCache().onErrorComplete().blockingAwait();
        }).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
    }

}
