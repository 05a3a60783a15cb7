/*
 * Pushes the cached world-clock city list to the device again when the system language differs
 * from the language saved at the last push, then saves the current language.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.device_bean.MyWorldClockCity;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.WorldClockUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class DeviceWorldClockManager {

    private static final DeviceCacheUtils.CacheKey CK_WORLD_CLOCK_LANGUAGE = new DeviceCacheUtils.DefaultCacheKey("WORLD_CLOCK_LANGUAGE");

    /**
     * 同步世界时钟列表
     */
    public static Completable sync() {
        return Completable.create(emitter -> {
            try {
                String language = Locale.getDefault().getLanguage();
                // Null when nothing is stored yet, so the first run always pushes the list.
                String cachedLanguage = (String) DeviceCacheUtils.getOnJSONObject(CK_WORLD_CLOCK_LANGUAGE, data -> {
                    if (data != null && data.has("language"))
                        return data.optString("language");
                    return null;
                });
                if (!Objects.equals(language, cachedLanguage)) {
                    // A failed refresh is ignored, and the list already in the cache is used.
                    DeviceManager.refreshWorldClockCache().onErrorComplete().blockingAwait();
                    List<MyWorldClockCity> cachedList = DeviceManager.getCachedWorldClockCities().blockingGet();
                    for (MyWorldClockCity myWorldClockCity : cachedList) {
                        // Each name is passed through WorldClockUtils.formatName before being
                        // sent.
                        myWorldClockCity.name = WorldClockUtils.formatName(myWorldClockCity.name);
                    }
                    DeviceSDKProxy.editWorldClockCities(cachedList).blockingAwait();
                    // The language is stored only after the device accepted the list; if any
                    // earlier step throws, the next sync tries again.
                    DeviceCacheUtils.setOnJSONObject(CK_WORLD_CLOCK_LANGUAGE, data -> {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("language", language);
                        return jsonObject.toString();
                    });
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
