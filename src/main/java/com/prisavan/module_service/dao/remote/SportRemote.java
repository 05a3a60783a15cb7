/*
 * Converts step and activity records between local DeviceSport objects and the maps used by the
 * sport upload and query endpoints. postRequestBody wraps the records under "sports" along with
 * the customer code and language. getRequestBody describes a device and a time range.
 * parseGetResponseBody maps each returned entry back to a DeviceSport tied to the signed-in user.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceSport;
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
import java.util.TimeZone;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SportRemote {

    static Map<String, Object> postRequestBody(List<DeviceSport> deviceSportList) {
        List<Map<String, Object>> sports = new ArrayList<>(deviceSportList.size());
        for (DeviceSport item : deviceSportList) {
            Map<String, Object> sportEntry = new HashMap<>();
            sportEntry.put("calorie", item.calorie);
            sportEntry.put("deviceId", item.deviceId);
            sportEntry.put("distance", item.distance);
            sportEntry.put("duration", item.duration);
            sportEntry.put("staticCalorie", item.staticCalorie);
            sportEntry.put("step", item.step);
            sportEntry.put("time", item.time);
            // Offset of the default time zone at the record's instant, in milliseconds and
            // including daylight saving; a UTC+8 zone gives 28,800,000. It is worked out when the
            // body is built, so the phone's zone at upload time is what gets sent, not the zone
            // when the record was taken.
            sportEntry.put("timezoneOffset", TimeZone.getDefault().getOffset(item.time));
            sports.add(sportEntry);
        }

        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("sports", sports);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    static Map<String, Object> getRequestBody(String deviceId, long startTime, long endTime) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("deviceId", deviceId);
        requestBody.put("startTime", startTime);
        requestBody.put("endTime", endTime);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    static List<DeviceSport> parseGetResponseBody(List<Map<String, Object>> obj) {
        // Null input gives null rather than an empty list.
        if (obj == null) {
            return null;
        }

        List<DeviceSport> deviceSports = new ArrayList<>(obj.size());
        // Fetched once, so every parsed record shares the current user's id.
        long userId = SecurityContextHolder.getUser().id;
        for (Map<String, Object> item : obj) {
            String deviceId = (String) item.get("deviceId");
            Long time = NumberUtils.parseLong(item.get("time"));
            DeviceSport deviceSport = new DeviceSport();
            // The id is built from deviceId and time, so entries with the same device and time get
            // equal ids.
            deviceSport.id = StringUtils.joinWith_(deviceId, time);
            deviceSport.userId = userId;
            deviceSport.deviceId = deviceId;
            deviceSport.time = time;
            deviceSport.step = NumberUtils.parseLong(item.get("step"));
            deviceSport.calorie = NumberUtils.parseLong(item.get("calorie"));
            deviceSport.staticCalorie = NumberUtils.parseLong(item.get("staticCalorie"));
            deviceSport.distance = NumberUtils.parseLong(item.get("distance"));
            deviceSport.duration = NumberUtils.parseLong(item.get("duration"));
            // Only the fields sent by postRequestBody are read back; timezoneOffset is not.
            deviceSports.add(deviceSport);
        }
        return deviceSports;
    }

    /**
     * 批量添加运动记录到服务器
     */
    @POST("api/v1/sports/upload")
    Single<RemoteResponse<Void>> post(@Body Map<String, Object> requestBody);

    /**
     * 根据起始时间获取运动数据
     */
    @POST("api/v1/sports")
    Single<RemoteListResponse<Map<String, Object>>> get(@Body Map<String, Object> requestBody);

}
