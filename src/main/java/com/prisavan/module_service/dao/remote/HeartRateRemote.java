/*
 * Moves heart rate samples between app and server. postRequestBody packs DeviceHeartRate objects
 * under the heartrates key, getRequestBody names a device and time range, and parseGetResponseBody
 * rebuilds DeviceHeartRate objects from the returned maps.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.StringUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HeartRateRemote {

    /**
     * Sends only bpm, deviceId, index and time, so unlike the HRV and blood pressure uploads, no
     * userId is included. A null list throws NullPointerException.
     */
    static Map<String, Object> postRequestBody(List<DeviceHeartRate> deviceHeartRateList) {
        List<Map> deviceHeartRateListDTO = new ArrayList<>(deviceHeartRateList.size());
        for (int i = 0; i < deviceHeartRateList.size(); i++) {
            DeviceHeartRate deviceHeartRate = deviceHeartRateList.get(i);
            Map deviceHeartRateDTO = new HashMap();

            deviceHeartRateDTO.put("bpm", deviceHeartRate.bpm);
            deviceHeartRateDTO.put("deviceId", deviceHeartRate.deviceId);
            // index travels under the hrIndex key, and parseGetResponseBody reads hrIndex back, so
            // both sides must change together.
            deviceHeartRateDTO.put("hrIndex", deviceHeartRate.index);
            deviceHeartRateDTO.put("time", deviceHeartRate.time);

            deviceHeartRateListDTO.add(deviceHeartRateDTO);
        }

        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("heartrates", deviceHeartRateListDTO);
        // customerCode and locale are read from Environment and resources on every call, not
        // cached.
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    /**
     * startTime and endTime are raw longs, and nothing here checks that start comes before end.
     */
    static Map<String, Object> getRequestBody(String deviceId, long startTime, long endTime) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("deviceId", deviceId);
        requestBody.put("startTime", startTime);
        requestBody.put("endTime", endTime);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    static List<DeviceHeartRate> parseGetResponseBody(List<Map<String, Object>> responseBody) {
        if (responseBody == null) {
            return null;
        }
        List<DeviceHeartRate> deviceHeartRateList = new ArrayList<>(responseBody.size());
        // userId comes from SecurityContextHolder.getUser() once per call, and no user field in
        // the response is read.
        long userId = SecurityContextHolder.getUser().id;
        for (int i = 0; i < responseBody.size(); i++) {
            Map<String, Object> map = responseBody.get(i);
            // A deviceId that is not a String throws ClassCastException.
            String deviceId = (String) map.get("deviceId");
            Long time = NumberUtils.parseLong(map.get("time"));
            DeviceHeartRate deviceHeartRate = new DeviceHeartRate();
            // The id joins deviceId and time through StringUtils.joinWith_, so it depends only on
            // the device and the timestamp.
            deviceHeartRate.id = StringUtils.joinWith_(deviceId, time);
            deviceHeartRate.userId = userId;
            deviceHeartRate.deviceId = deviceId;
            deviceHeartRate.time = time;
            deviceHeartRate.index = NumberUtils.parseInteger(map.get("hrIndex"));
            deviceHeartRate.bpm = NumberUtils.parseInteger(map.get("bpm"));
            deviceHeartRateList.add(deviceHeartRate);
        }
        return deviceHeartRateList;
    }

    /**
     * The fetch endpoint is a POST carrying the getRequestBody map, and it returns a list envelope
     * for parseGetResponseBody.
     */
    @POST("api/v1/heartrates")
    Single<RemoteListResponse<Map<String, Object>>> get(@Body Map<String, Object> postRequestBody);

    /**
     * The upload takes the postRequestBody map, and the Void envelope only reports success.
     */
    @POST("api/v1/heartrates/upload")
    Single<RemoteResponse<Void>> post(@Body Map<String, Object> postRequestBody);
}
