/*
 * Converts sleep sessions between local DeviceSleepWithPoint records and the plain key/value maps
 * used by the sleep upload and query endpoints. postRequestBody turns each session and its sleep
 * points into nested maps for post. getRequestBody describes one device and a time window for get.
 * parseGetResponseBody turns the list returned by get back into records, each stamped with the
 * signed-in user's id. Each body also carries the server customer code and language string read
 * when the body is built, so a body built before a server or language change keeps the old values.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SleepUtils;
import com.prisavan.module_service.util.StringUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SleepRemote {

    static Map<String, Object> postRequestBody(List<DeviceSleepWithPoint> deviceSleepWithPointList) {
        // Sized to the input list; one map is added per session, in input order.
        List<Map<String, Object>> sleeps = new ArrayList<>(deviceSleepWithPointList.size());
        for (DeviceSleepWithPoint item : deviceSleepWithPointList) {
            // Each point is sent under the keys spIndex and status rather than its field names
            // index and state, and parseGetResponseBody reads those same keys back.
            List<Map<String, Object>> sleepPoints = new ArrayList<>(item.sleepPoints.size());
            for (DeviceSleepPoint itemP : item.sleepPoints) {
                Map<String, Object> sleepPointEntry = new HashMap<>();
                sleepPointEntry.put("time", itemP.time);
                sleepPointEntry.put("spIndex", itemP.index);
                sleepPointEntry.put("status", itemP.state);
                sleepPoints.add(sleepPointEntry);
            }

            Map<String, Object> sleepEntry = new HashMap<>();
            sleepEntry.put("awakeCount", item.sleep.awakeCount);
            sleepEntry.put("awakeDuration", item.sleep.awakeDuration);
            sleepEntry.put("deepDuration", item.sleep.deepDuration);
            sleepEntry.put("deviceId", item.sleep.deviceId);
            sleepEntry.put("endTime", item.sleep.endTime);
            sleepEntry.put("lightDuration", item.sleep.lightDuration);
            // SleepUtils.NapDuration is 10,800,000 ms, three hours. A session shorter than
            // that sends its whole length as napDuration. A longer or unknown session sends 0.
            if (item.sleep.totalDuration == null || item.sleep.totalDuration >= SleepUtils.NapDuration) { // totalDuration 有可能为null
                sleepEntry.put("napDuration", 0);
            } else {
                sleepEntry.put("napDuration", item.sleep.totalDuration);
            }
            sleepEntry.put("prepareDuration", 0); // 准备时间为0
            // Quality is always sent as a fixed 0 and is not taken from the record.
            sleepEntry.put("quality", 0);
            sleepEntry.put("remDuration", item.sleep.remDuration);
            sleepEntry.put("startTime", item.sleep.startTime);
            // The point maps sit inside their session map, so one upload carries whole sessions
            // with their points.
            sleepEntry.put("sleepPoints", sleepPoints);
            sleeps.add(sleepEntry);
        }

        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("sleeps", sleeps);
        // Read from the current server settings when this body is built.
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    /**
     * Asks for one device's sessions between startTime and endTime; both values are passed through
     * unchanged, so their units must match the times stored on the records.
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

    static List<DeviceSleepWithPoint> parseGetResponseBody(List<Map<String, Object>> obj) {
        // A null list yields null, not an empty list, so callers must handle both.
        if (obj == null) {
            return null;
        }

        List<DeviceSleepWithPoint> deviceSleepWithPoints = new ArrayList<>(obj.size());
        // Read once before the loop so every parsed session and point gets the same user id; a
        // signed-in user is needed to call this.
        long userId = SecurityContextHolder.getUser().id;
        for (Map<String, Object> item : obj) {
            String deviceId = (String) item.get("deviceId");
            Long startTime = NumberUtils.parseLong(item.get("startTime"));
            DeviceSleep deviceSleep = new DeviceSleep();
            // The local id is built from deviceId and startTime, so two entries with the same
            // device and start time get the same id.
            deviceSleep.id = StringUtils.joinWith_(deviceId, startTime);
            deviceSleep.userId = userId;
            deviceSleep.deviceId = deviceId;
            deviceSleep.startTime = startTime;
            deviceSleep.endTime = NumberUtils.parseLong(item.get("endTime"));
            deviceSleep.awakeDuration = NumberUtils.parseLong(item.get("awakeDuration"));
            deviceSleep.lightDuration = NumberUtils.parseLong(item.get("lightDuration"));
            deviceSleep.deepDuration = NumberUtils.parseLong(item.get("deepDuration"));
            deviceSleep.remDuration = NumberUtils.parseLong(item.get("remDuration"));
            if (deviceSleep.startTime != null && deviceSleep.endTime != null) { // 有可能为空
                // Derived rather than read: a start of 1,000,000 and an end of 4,600,000 give
                // 3,600,000. If either time is missing, totalDuration is not set here.
                // napDuration, prepareDuration and quality sent by post are never read back.
                deviceSleep.totalDuration = deviceSleep.endTime - deviceSleep.startTime; // 总睡眠时间
            }
            deviceSleep.awakeCount = NumberUtils.parseInteger(item.get("awakeCount"));

            List<DeviceSleepPoint> deviceSleepPoints = new ArrayList<>();
            // Unchecked cast; if the sleepPoints key is absent, the point list stays empty rather
            // than null.
            List<Map> _sleepPoints = (List<Map>) item.get("sleepPoints");
            if (_sleepPoints != null) {
                for (Map _sleepPoint : _sleepPoints) {
                    Long sleepPointTime = NumberUtils.parseLong(_sleepPoint.get("time"));
                    Integer sleepPointState = NumberUtils.parseInteger(_sleepPoint.get("status"));
                    DeviceSleepPoint deviceSleepPoint = new DeviceSleepPoint();
                    // Point ids combine deviceId, time and status, while sleepId links each point
                    // to its session's id.
                    deviceSleepPoint.id = StringUtils.joinWith_(deviceId, sleepPointTime, sleepPointState);
                    deviceSleepPoint.userId = userId;
                    deviceSleepPoint.sleepId = deviceSleep.id;
                    deviceSleepPoint.deviceId = deviceId;
                    deviceSleepPoint.time = sleepPointTime;
                    deviceSleepPoint.index = NumberUtils.parseInteger(_sleepPoint.get("spIndex"));
                    deviceSleepPoint.state = sleepPointState;
                    deviceSleepPoints.add(deviceSleepPoint);
                }
            }

            DeviceSleepWithPoint deviceSleepWithPoint = new DeviceSleepWithPoint();
            deviceSleepWithPoint.sleep = deviceSleep;
            deviceSleepWithPoint.sleepPoints = deviceSleepPoints;
            deviceSleepWithPoints.add(deviceSleepWithPoint);
        }
        return deviceSleepWithPoints;
    }

    /**
     * 批量添加睡眠记录到服务器
     */
    @POST("api/v1/sleeps/upload")
    Single<RemoteResponse<Void>> post(@Body Map<String, Object> requestBody);

    /**
     * 获取睡眠数据
     */
    @POST("api/v1/sleeps")
    Single<RemoteListResponse<Map<String, Object>>> get(@Body Map<String, Object> requestBody);

}
