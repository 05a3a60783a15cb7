/*
 * Every operation is static and returns an Rx type subscribed on the io scheduler, and inside it
 * blocks on the device SDK proxy, the server and the cache in turn. refreshCachedNotificationApps
 * builds the list from the watch's switches, the installed apps and the server's push apps, then
 * replaces the cached array. getCachedNotificationApps reads that array back, and
 * loadNotificationApps runs read, refresh, read. Switch changes write the watch first and then
 * patch the cached entries in place. Installation downloads and checks every package, writes the
 * whole set to the watch, then refreshes.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.PushApp;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.PushAppRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.JsonArrayIterable;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialApp;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.cydetro.android.scaffold.helper.DigestHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Notification forwarding settings of the bound watch: the per-type switches it holds, the apps
 * installed on it, the apps the server offers for it, and the phone-side "other apps" switch.
 * The merged list is cached per user and device in CK_NOTIFICATION_APPS.
 */
public class DeviceNotificationManager {

    /**
     * Holds a JSON array of the objects produced by NotificationApp.toJsonObject;
     * getCachedNotificationApps rebuilds each element through NotificationApp.Builder.
     */
    public static final DeviceCacheUtils.CacheKey CK_NOTIFICATION_APPS = new DeviceCacheUtils.DefaultCacheKey("NOTIFICATION_APPS");

    /**
     * Holds a JSON object whose only key written here is the boolean "enabled"; nothing in this
     * class sends it to the watch.
     */
    private static final DeviceCacheUtils.CacheKey CK_NOTIFICATION_OTHER = new DeviceCacheUtils.DefaultCacheKey("NOTIFICATION_OTHER");

    /**
     * The phone's own message categories; every other type is an app.
     */
    private static boolean isSystemic(int type) {
        // Used both to mark list entries as systemic and to keep server push apps of these types
        // out of the installable part of the list.
        return type == SocialType.IncomingCall.getValue()
                || type == SocialType.MissedCall.getValue()
                || type == SocialType.SMS.getValue()
                || type == SocialType.Calendar.getValue()
                || type == SocialType.Email.getValue();
    }

    /**
     * 查询缓存的通知应用列表
     */
    public static Single<List<NotificationApp>> getCachedNotificationApps() {
        // Any exception while reading or parsing the cache, including one bad element, fails the
        // Single instead of yielding a partial list.
        return Single.<List<NotificationApp>>create(emitter -> {
            try {
                emitter.onSuccess(DeviceCacheUtils.getOnJSONArray(CK_NOTIFICATION_APPS, jsonArray -> {
                    List<NotificationApp> list = new ArrayList<>(jsonArray.length());
                    for (JSONObject jsonObject : new JsonArrayIterable(jsonArray)) {
                        list.add(new NotificationApp.Builder(jsonObject).build());
                    }
                    return list;
                }));
            } catch (Exception e) {
                DeviceLogger.info("【通知应用 - 查询缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 刷新通知应用缓存：读取设备的开关与已安装应用，并合并服务器的推送应用列表
     */
    public static Completable refreshCachedNotificationApps() {
        return Completable.create(emitter -> {
            try {
                // Blocking is acceptable because the Completable runs on the io scheduler. An SDK
                // failure throws here, before the cache write, so the previous cached list stays
                // as it was.
                List<SocialAppSwitch> switches = DeviceSDKProxy.getSocialAppSwitches().blockingGet();
                // A set, so an app reported twice by the watch counts once.
                Set<Integer> installedTypes = new HashSet<>();
                for (SocialApp socialApp : DeviceSDKProxy.getSocialApps().blockingGet()) {
                    installedTypes.add(socialApp.getType());
                }
                // Never throws: fetchPushApps returns an empty list on any error, so a server
                // failure only costs names, icons and installable entries.
                List<PushApp> pushApps = fetchPushApps();

                List<NotificationApp> list = new ArrayList<>();
                // Records the types already added, so each type appears once across all three
                // passes, in the first pass that meets it.
                Set<Integer> listedTypes = new HashSet<>();
                // Every type the watch has a switch for, in the watch's order. "Other" has its
                // own switch on the page and unknown types cannot be shown, so both are left out.
                for (SocialAppSwitch socialAppSwitch : switches) {
                    int type = socialAppSwitch.getType();
                    // listedTypes.add returns false for a type already seen, so a repeated switch
                    // keeps only its first occurrence and its on state.
                    if (type == SocialType.Other.getValue() || type == SocialType.Unknown.getValue() || !listedTypes.add(type)) {
                        continue;
                    }
                    boolean systemic = isSystemic(type);
                    boolean installed = installedTypes.contains(type);
                    // Example: a switch for a non-systemic type that is not among the installed
                    // apps gives systemic=false, inbuilt=true, installed=false. The same type when
                    // installed gives inbuilt=false, installed=true.
                    list.add(builderOf(type, findPushApp(pushApps, type))
                            .systemic(systemic)
                            .inbuilt(!systemic && !installed)
                            .installed(installed)
                            .enabled(socialAppSwitch.isOn())
                            .build());
                }
                // Installed apps the watch has no switch for yet, then the apps that can still be
                // installed.
                for (Integer type : installedTypes) {
                    if (listedTypes.add(type)) {
                        list.add(builderOf(type, findPushApp(pushApps, type)).installed(true).build());
                    }
                }
                for (PushApp pushApp : pushApps) {
                    // Push apps without a type cannot be matched to a switch and are skipped.
                    // Systemic types never enter as installable apps, and these entries carry only
                    // the type and the server's data.
                    if (pushApp.type != null && !isSystemic(pushApp.type) && listedTypes.add(pushApp.type)) {
                        list.add(builderOf(pushApp.type, pushApp).build());
                    }
                }

                // The current array passed in is ignored; the whole cached list is replaced by the
                // newly built one.
                DeviceCacheUtils.setOnJSONArray(CK_NOTIFICATION_APPS, jsonArray -> {
                    JSONArray newArray = new JSONArray();
                    for (NotificationApp notificationApp : list) {
                        newArray.put(notificationApp.toJsonObject());
                    }
                    return newArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【通知应用 - 刷新缓存】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 加载通知应用：先发出缓存的列表，再从设备刷新后发出新的列表
     */
    public static Observable<List<NotificationApp>> loadNotificationApps() {
        // If the first cache read fails, nothing is emitted and the refresh never runs. If the
        // refresh fails, subscribers have already received the cached list and then get the error.
        return Observable.<List<NotificationApp>>create(emitter -> {
            try {
                emitter.onNext(getCachedNotificationApps().blockingGet());
                refreshCachedNotificationApps().blockingAwait();
                emitter.onNext(getCachedNotificationApps().blockingGet());
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 设置某一类通知的开关：先写设备，成功后更新缓存
     */
    public static Completable switchNotificationAppEnabled(int type, boolean enabled) {
        return Completable.create(emitter -> {
            try {
                // The cache is changed only after the watch has accepted the switch, so a failed
                // write leaves the cached enabled value untouched.
                DeviceSDKProxy.setSocialAppSwitch(new SocialAppSwitch(type, enabled)).blockingAwait();
                DeviceCacheUtils.setOnJSONArray(CK_NOTIFICATION_APPS, jsonArray -> {
                    for (JSONObject jsonObject : new JsonArrayIterable(jsonArray)) {
                        // Every cached entry of that type is updated. A type absent from the cache
                        // changes nothing, but the Completable still completes.
                        if (jsonObject.optInt("type") == type) {
                            jsonObject.put("enabled", enabled);
                        }
                    }
                    return jsonArray.toString();
                });
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【通知应用 - 开关】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 查询"其他应用"通知开关，未设置时为关
     */
    public static Single<Boolean> getCachedNotificationOther() {
        return Single.<Boolean>create(emitter -> {
            try {
                // A missing object or key reads as false.
                emitter.onSuccess(DeviceCacheUtils.getOnJSONObject(CK_NOTIFICATION_OTHER,
                        jsonObject -> jsonObject != null && jsonObject.optBoolean("enabled")));
            } catch (Exception e) {
                DeviceLogger.info("【通知应用 - 查询其他应用开关】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 保存"其他应用"通知开关（仅本地）
     */
    public static Completable switchNotificationOtherEnabled(boolean enabled) {
        return Completable.create(emitter -> {
            try {
                // JSONObject.put returns the same object, so its toString is the text that gets
                // stored.
                DeviceCacheUtils.setOnJSONObject(CK_NOTIFICATION_OTHER, jsonObject -> jsonObject.put("enabled", enabled).toString());
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【通知应用 - 其他应用开关】catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 安装通知应用：下载每个应用的图标包并整体写入设备，发出写入进度；完成后刷新缓存。
     * The list replaces the apps installed on the watch.
     */
    public static Observable<Float> installNotificationApp(List<NotificationApp> notificationApps) {
        // defer postpones the downloads until subscription, and each new subscription downloads
        // everything again.
        return Observable.defer(() -> {
            List<SocialApp> socialApps = new ArrayList<>(notificationApps.size());
            for (NotificationApp notificationApp : notificationApps) {
                // Packages are downloaded one after another and held in memory. A failed download
                // or MD5 check aborts before anything is sent to the watch.
                byte[] bin = UploadFileUtils.downloadFile(UploadFileUtils.parsePath(notificationApp.binUrl)).blockingGet().array();
                // A package whose MD5 differs from the server's would be rejected by the watch.
                if (notificationApp.binMd5 != null && !notificationApp.binMd5.equalsIgnoreCase(DigestHelper.INSTANCE.md5().digestAsHexString(bin))) {
                    throw new IllegalStateException("MD5 mismatch: " + notificationApp.binUrl);
                }
                // An entry reaches here either with a matching MD5 or with no MD5 from the server,
                // in which case its package is sent without a check.
                socialApps.add(new SocialApp(notificationApp.type, notificationApp.nameStr, bin));
            }
            // The SDK's progress values come first. The refresh starts only after the write
            // completes and adds no values, so the Observable completes once the cache holds the
            // new list.
            return DeviceSDKProxy.setSocialApps(socialApps)
                    .concatWith(refreshCachedNotificationApps().toObservable());
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Server data takes precedence. Without a push app, the two call types get localized strings
     * and any other type falls back to its SocialType constant name; for example, SMS with no
     * server entry is named "SMS".
     */
    private static NotificationApp.Builder builderOf(int type, PushApp pushApp) {
        NotificationApp.Builder builder = new NotificationApp.Builder(type);
        if (pushApp != null) {
            builder.bundleId(pushApp.apkBundleId).name(pushApp.name).iconUrl(UploadFileUtils.parsePath(pushApp.iconUrl)).bin(pushApp.binUrl, pushApp.binMd5);
        } else if (type == SocialType.IncomingCall.getValue()) {
            builder.name(ResourceUtils.getString(R.string.ui_device_notification_incoming_call));
        } else if (type == SocialType.MissedCall.getValue()) {
            builder.name(ResourceUtils.getString(R.string.social_missed_call_text));
        } else {
            builder.name(SocialType.valueOf(type).name());
        }
        return builder;
    }

    /**
     * The first match by type wins. Entries with a null type never match, and null is returned
     * when nothing matches.
     */
    private static PushApp findPushApp(List<PushApp> pushApps, int type) {
        for (PushApp pushApp : pushApps) {
            if (pushApp.type != null && pushApp.type == type) {
                return pushApp;
            }
        }
        return null;
    }

    /**
     * The server's app list for the bound product. Without it the switches are still listed,
     * under their type names.
     */
    private static List<PushApp> fetchPushApps() {
        try {
            // If there is no bound device, the field access below throws, and the catch turns that
            // into an empty list.
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            RemoteListResponse<Map<String, Object>> response = RetrofitClient.retrofit().create(PushAppRemote.class)
                    .get(bindDevice.productCode, Environment.server().customer_code, ResourceUtils.getString(R.string.language))
                    .blockingGet();
            // Thrown only to reach the shared catch, where a non-ok response is logged as a
            // warning and yields an empty list.
            if (!response.isOk()) {
                throw new RemoteResponseException(response);
            }
            List<PushApp> pushApps = PushAppRemote.parseGetResponseBody(response.getRows());
            // A null parse result is treated like an empty server list.
            return pushApps != null ? pushApps : Collections.emptyList();
        } catch (Exception e) {
            DeviceLogger.warn("【通知应用 - 推送应用列表】error", e);
            return Collections.emptyList();
        }
    }
}
