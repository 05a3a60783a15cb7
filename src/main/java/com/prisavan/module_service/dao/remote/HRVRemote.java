/*
 * Moves HRV readings (fatigue, stress and SpO2 values) between app and server. postRequestBody
 * packs DeviceHRV objects for upload under the fatigues key, and getRequestBody describes a device
 * and time range. parseGetResponseBody rebuilds DeviceHRV objects from the returned maps, tagging
 * them with the id from SecurityContextHolder.getUser().
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceHRV;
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

public interface HRVRemote {

    /**
     * Each entry carries time, deviceId, fatigue, spO2, stress and userId, and index is not
     * included. A null list throws NullPointerException at size().
     */
    static Map<String, Object> postRequestBody(List<DeviceHRV> deviceHRVList) {
        List<Map> deviceRrDTO123 = new ArrayList<>(deviceHRVList.size());
        for (int i = 0; i < deviceHRVList.size(); i++) {
            DeviceHRV deviceHRV = deviceHRVList.get(i);
            Map deviceRrDTO = new HashMap();

            deviceRrDTO.put("time", deviceHRV.time);
            deviceRrDTO.put("deviceId", deviceHRV.deviceId);
            deviceRrDTO.put("fatigue", deviceHRV.fatigue);
            // The wire key is spO2 while the field is spo2, and parseGetResponseBody reads the
            // same spO2 key back, so both places must change together.
            deviceRrDTO.put("spO2", deviceHRV.spo2);
            deviceRrDTO.put("stress", deviceHRV.stress);
            deviceRrDTO.put("userId", deviceHRV.userId);

            deviceRrDTO123.add(deviceRrDTO);
        }

        Map<String, Object> postRequestBody = new HashMap<>();
        postRequestBody.put("fatigues", deviceRrDTO123);
        postRequestBody.put("customerCode", Environment.server().customer_code);
        postRequestBody.put("locale", ResourceUtils.getString(R.string.language));
        return postRequestBody;
    }

    /**
     * Has the same shape as the other range bodies: deviceId, startTime and endTime, plus
     * customerCode and locale, which are read fresh on each call.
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

    static List<DeviceHRV> parseGetResponseBody(List<Map<String, Object>> responseBody) {
        if (responseBody == null) {
            return null;
        }
        List<DeviceHRV> deviceHRVList = new ArrayList<>(responseBody.size());
        // userId is taken from SecurityContextHolder once, before the loop, and never from the
        // response.
        long userId = SecurityContextHolder.getUser().id;
        for (int i = 0; i < responseBody.size(); i++) {
            Map<String, Object> map = responseBody.get(i);
            // A deviceId that is not a String throws ClassCastException.
            String deviceId = (String) map.get("deviceId");
            Long time = NumberUtils.parseLong(map.get("time"));
            DeviceHRV deviceHRV = new DeviceHRV();
            // The id is derived from deviceId and time through StringUtils.joinWith_, so it
            // depends only on those two values.
            deviceHRV.id = StringUtils.joinWith_(deviceId, time);
            deviceHRV.userId = userId;
            deviceHRV.deviceId = deviceId;
            deviceHRV.time = time;
            deviceHRV.index = NumberUtils.parseInteger(map.get("index"));
            deviceHRV.fatigue = NumberUtils.parseInteger(map.get("fatigue"));
            deviceHRV.stress = NumberUtils.parseInteger(map.get("stress"));
            deviceHRV.spo2 = NumberUtils.parseInteger(map.get("spO2"));
            deviceHRVList.add(deviceHRV);
        }
        return deviceHRVList;
    }

    /**
     * Fetching is a POST carrying the getRequestBody map, and the upload below carries the
     * postRequestBody map.
     */
    @POST("api/v1/heartrates/fatigues")
    Single<RemoteListResponse<Map<String, Object>>> get(@Body Map<String, Object> postRequestBody);

    @POST("api/v1/heartrates/fatigues/upload")
    Single<RemoteResponse<Void>> post(@Body Map<String, Object> postRequestBody);
}
