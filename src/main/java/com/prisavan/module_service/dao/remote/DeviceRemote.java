/*
 * Talks to the server's device endpoints: firmware upgrade checks, OTA log upload, and binding,
 * listing and unbinding devices. upgradesRequestBody and parseUpgradesResponseBody convert between
 * plain maps and the upgrade request and DeviceUpgradeInfo. PostBindsRequestBody is a typed body
 * whose customer code and locale are filled in when it is created.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceUpgradeInfo;
import com.prisavan.module_service.bean.OtaLogRequest;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeviceRemote {
    /**
     * currentBuild is a boxed Long, so a null is stored as a null entry; unlike
     * PostBindsRequestBody, no locale is added.
     */
    static Map<String, Object> upgradesRequestBody(String currentVersion, String productCode, Long currentBuild) {
        Map<String, Object> postRequestBody = new HashMap<>();
        postRequestBody.put("currentVersion", currentVersion);
        postRequestBody.put("productCode", productCode);
        postRequestBody.put("currentBuild", currentBuild);
        postRequestBody.put("customerCode", Environment.server().customer_code);
        return postRequestBody;
    }

    /**
     * Returns null for a null body. version and each firmware's text fields go through
     * String.valueOf, so a missing key becomes the text "null".
     */
    static DeviceUpgradeInfo parseUpgradesResponseBody(Map<String, Object> responseBody) {
        if (responseBody == null) {
            return null;
        }

        DeviceUpgradeInfo appUpgradeInfo = new DeviceUpgradeInfo();
        appUpgradeInfo.build = NumberUtils.parseLong(responseBody.get("build"));
        appUpgradeInfo.version = String.valueOf(responseBody.get("version"));
        // This is a direct cast: a missing key leaves forceUpdate null, and a non-boolean value
        // throws ClassCastException.
        appUpgradeInfo.forceUpdate = (Boolean) responseBody.get("forceUpdate");
        // Objects.toString with a null default keeps a missing updateContent as null, unlike
        // version above.
        appUpgradeInfo.upgradeContent = Objects.toString(responseBody.get("updateContent"), null);

        // firmwares stays unset when the key is absent; each element is cast to Map, and a non-map
        // entry throws ClassCastException.
        List firmwareList = (List) responseBody.get("firmwares");
        if (firmwareList != null) {
            List<DeviceUpgradeInfo.Firmware> firmwares = new ArrayList<>();
            for (int i = 0; i < firmwareList.size(); i++) {
                Map fwMap = (Map) firmwareList.get(i);
                DeviceUpgradeInfo.Firmware firmware = new DeviceUpgradeInfo.Firmware();
                firmware.id = String.valueOf(fwMap.get("id"));
                firmware.name = String.valueOf(fwMap.get("name"));
                firmware.type = NumberUtils.parseInteger(fwMap.get("type"));
                firmware.url = String.valueOf(fwMap.get("url"));
                firmware.md5 = String.valueOf(fwMap.get("md5"));
                firmwares.add(firmware);
            }
            appUpgradeInfo.firmwares = firmwares;
        }

        return appUpgradeInfo;
    }

    /**
     * Completable reports only success or failure, and no response envelope is read.
     */
    @POST("api/v1/otalogs")
    Completable postOtaInfo(@Body OtaLogRequest otaLogRequest);

    /**
     * Unlike the other calls here, the payload is typed as DeviceUpgradeInfo, so the response
     * converter builds it directly rather than as a map.
     */
    @POST("api/v1/devices/upgrades")
    Single<RemoteResponse<DeviceUpgradeInfo>> upgrades(@Body Map<String, Object> postRequestBody);

    @POST("api/v1/devices/binds")
    Single<RemoteResponse<Void>> postBinds(@Body PostBindsRequestBody postBindsRequestBody);

    @GET("api/v1/devices/binds")
    Single<RemoteResponse<Map<String, Object>>> getBinds(@Query("customerCode") String customerCode, @Query("locale") String locale);

    /**
     * deviceId goes into the URL path, so it must be non-null, because Retrofit rejects null path
     * values.
     */
    @DELETE("api/v1/devices/binds/{deviceId}")
    Single<RemoteResponse<Void>> deleteBinds(@Path("deviceId") String deviceId, @Query("customerCode") String customerCode, @Query("locale") String locale);

    /** POST api/v1/devices/binds 的请求体 */
    class PostBindsRequestBody {

        public Long build;
        public String deviceId;
        public String deviceMac;
        public String deviceName;
        public String firmwareVersion;
        public String productCode;
        public String version;
        public String supportedFeatures;
        /**
         * Field initializers run per instance, so customer code and locale reflect the environment
         * and language when the body is built, not when it is sent.
         */
        public String customerCode = Environment.server().customer_code;
        public String locale = ResourceUtils.getString(R.string.language);
        public String phoneName;
        public String phoneOsVersion;
        public String appVersion;
        public String country;
        public String ip;
        public String timeZone;
        public String appName;

        /**
         * Prints every field, including deviceMac and ip; strings are quoted but build is not, and
         * a null string prints as 'null'.
         */
        @Override
        public String toString() {
            return "PostBindsRequestBody{" +
                    "build=" + build +
                    ", deviceId='" + deviceId + '\'' +
                    ", deviceMac='" + deviceMac + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", firmwareVersion='" + firmwareVersion + '\'' +
                    ", productCode='" + productCode + '\'' +
                    ", version='" + version + '\'' +
                    ", supportedFeatures='" + supportedFeatures + '\'' +
                    ", customerCode='" + customerCode + '\'' +
                    ", locale='" + locale + '\'' +
                    ", phoneName='" + phoneName + '\'' +
                    ", phoneOsVersion='" + phoneOsVersion + '\'' +
                    ", appVersion='" + appVersion + '\'' +
                    ", country='" + country + '\'' +
                    ", ip='" + ip + '\'' +
                    ", timeZone='" + timeZone + '\'' +
                    ", appName='" + appName + '\'' +
                    '}';
        }
    }
}
