/*
 * Moves blood pressure readings between the app and the server. postRequestBody packs local
 * readings for upload, getRequestBody describes a device and time range to fetch, and
 * parseGetResponseBody turns the returned maps back into DeviceBloodPressure objects. Both request
 * builders add the configured customer code and the localized language string.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceBloodPressure;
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

public interface BloodPressureRemote {

    /**
     * Each reading becomes a map of userId, deviceId, time, systolic and diastolic, and index is
     * not included. A null list throws NullPointerException at size().
     */
    static Map<String, Object> postRequestBody(List<DeviceBloodPressure> deviceBloodPressureList) {
        List<Map> deviceBloodPressureListDTO = new ArrayList<>(deviceBloodPressureList.size());
        for (int i = 0; i < deviceBloodPressureList.size(); i++) {
            DeviceBloodPressure deviceBloodPressure = deviceBloodPressureList.get(i);
            Map deviceBloodPressureDTO = new HashMap();
            deviceBloodPressureDTO.put("userId", deviceBloodPressure.userId);
            deviceBloodPressureDTO.put("deviceId", deviceBloodPressure.deviceId);
            deviceBloodPressureDTO.put("time", deviceBloodPressure.time);
            deviceBloodPressureDTO.put("systolic", deviceBloodPressure.systolic);
            deviceBloodPressureDTO.put("diastolic", deviceBloodPressure.diastolic);
            deviceBloodPressureListDTO.add(deviceBloodPressureDTO);
        }

        Map<String, Object> requestBody = new HashMap<>();
        // The readings sit under the bloodPressures key next to customerCode and locale, and those
        // two values are read again on every call.
        requestBody.put("bloodPressures", deviceBloodPressureListDTO);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    /**
     * The range is passed as two raw longs under startTime and endTime, and no ordering between
     * them is checked here.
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

    static List<DeviceBloodPressure> parseGetResponseBody(List<Map<String, Object>> responseBody) {
        if (responseBody == null) {
            return null;
        }
        List<DeviceBloodPressure> deviceBloodPressureList = new ArrayList<>(responseBody.size());
        // userId comes from SecurityContextHolder.getUser() rather than from the response, and it
        // is read once for the whole list.
        long userId = SecurityContextHolder.getUser().id;
        for (int i = 0; i < responseBody.size(); i++) {
            Map<String, Object> map = responseBody.get(i);
            // A deviceId that is not a String throws ClassCastException.
            String deviceId = (String) map.get("deviceId");
            Long time = NumberUtils.parseLong(map.get("time"));
            DeviceBloodPressure deviceBloodPressure = new DeviceBloodPressure();
            // The id is built from deviceId and time through StringUtils.joinWith_, so it depends
            // only on those two values.
            deviceBloodPressure.id = StringUtils.joinWith_(deviceId, time);
            deviceBloodPressure.userId = userId;
            deviceBloodPressure.deviceId = deviceId;
            deviceBloodPressure.time = time;
            deviceBloodPressure.index = NumberUtils.parseInteger(map.get("index"));
            deviceBloodPressure.systolic = NumberUtils.parseInteger(map.get("systolic"));
            deviceBloodPressure.diastolic = NumberUtils.parseInteger(map.get("diastolic"));
            deviceBloodPressureList.add(deviceBloodPressure);
        }
        return deviceBloodPressureList;
    }

    /**
     * The fetch is a POST whose body comes from getRequestBody, and the list in the returned
     * envelope is the input parseGetResponseBody takes.
     */
    @POST("api/v1/bloodpressures")
    Single<RemoteListResponse<Map<String, Object>>> get(@Body Map<String, Object> postRequestBody);

    @POST("api/v1/bloodpressures/upload")
    Single<RemoteResponse<Void>> post(@Body Map<String, Object> postRequestBody);
}
