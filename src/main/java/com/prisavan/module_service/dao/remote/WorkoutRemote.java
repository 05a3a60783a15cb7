/*
 * Declares the Retrofit endpoints for uploading workouts and for fetching them by device and time
 * range. It also has static helpers that turn workout beans into the nested maps sent on upload,
 * and turn fetched maps back into beans. Callers build a body with postWorkoutsRequestBody or
 * getWorkoutsRequestBody, pass it to the matching endpoint, and give a fetched list to
 * parseGetWorkoutsResponseBody. Both request builders add the same customerCode and locale
 * entries. Some JSON keys differ from the bean field names: calorie for calories, warmUpDuration
 * for warmupDuration, and avgBpm for the parsed bpm. Upload and parse must keep these pairs
 * matched.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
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
import java.util.UUID;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WorkoutRemote
{

    /**
     * Sends the map built by postWorkoutsRequestBody as the JSON body; the response has no typed
     * payload.
     */
    @POST("api/v1/workouts/upload")
    Single<RemoteResponse<Void>> postWorkouts(@Body Map<String, Object> requestBody);

    /**
     * Builds one map per workout, with its points and suspended sections as nested lists, and
     * wraps them all under "workouts". The heart-rate summary values are computed here from the
     * points and are not read from the workout bean. An empty input list gives a body with an
     * empty workouts list.
     */
    static Map<String, Object> postWorkoutsRequestBody(List<DeviceWorkoutWithPoint> workoutWithPojntList) {
        List<Map<String, Object>> workouts = new ArrayList<>(workoutWithPojntList.size());
        for (DeviceWorkoutWithPoint workoutWithPoint : workoutWithPojntList) {
            List<Map<String, Object>> points = new ArrayList<>(workoutWithPoint.workoutPoints.size());
            // Start values chosen so the first counted bpm replaces both. They are never sent,
            // because the output falls back to 0 when no point was counted.
            long minBpm = Long.MAX_VALUE;
            long maxBpm = Long.MIN_VALUE;
            long sumBpm = 0;
            long countBpm = 0;
            for (DeviceWorkoutPoint point : workoutWithPoint.workoutPoints) {
                Map<String, Object> map = new HashMap<>();
                // Each point sends its raw bpm even when it is null or 0; only the summary below
                // skips those values.
                map.put("bpm", point.bpm);
                map.put("calorie", point.calories);
                map.put("deviceId", point.deviceId);
                map.put("distance", point.distance);
                map.put("duration", point.duration);
                map.put("step", point.step);
                map.put("time", point.time);
                map.put("userId", point.userId);
                map.put("workoutStartTime", workoutWithPoint.workout.startTime);
                points.add(map);

                // The null check comes first so the comparison never unboxes a null. Example: bpm
                // values 0, 80, null and 91 give min 80, max 91, sum 171 and count 2.
                if (point.bpm != null && point.bpm > 0) {
                    // 所有运动数据包，心率为0的不参与最大心率、最小心率和平均心率的计算
                    if (point.bpm < minBpm) {
                        minBpm = point.bpm;
                    }
                    if (point.bpm > maxBpm) {
                        maxBpm = point.bpm;
                    }
                    sumBpm += point.bpm;
                    countBpm++;
                }
            }

            // Each paused span is sent as only its start and end time, with no ids.
            List<Map<String, Object>> sessions = new ArrayList<>(workoutWithPoint.suspendedSections.size());
            for (DeviceWorkoutSuspendedSection section : workoutWithPoint.suspendedSections) {
                Map<String, Object> map = new HashMap<>();
                map.put("startTime", section.startTime);
                map.put("endTime", section.endTime);
                sessions.add(map);
            }

            Map<String, Object> workout = new HashMap<>();
            workout.put("aerobicDuration", workoutWithPoint.workout.aerobicDuration);
            workout.put("anaerobicDuration", workoutWithPoint.workout.anaerobicDuration);
            // Integer division truncates, so sum 171 over count 2 gives 85. Math.max(count, 1)
            // turns a workout with no counted bpm into 0 instead of a division by zero.
            workout.put("avgBpm", sumBpm / Math.max(countBpm, 1));
            workout.put("burningDuration", workoutWithPoint.workout.burningDuration);
            workout.put("calorie", workoutWithPoint.workout.calories);
            // Fixed values: every upload is marked as device data, with an empty name and remark
            // and workoutId 0.
            workout.put("dataFromManual", false);
            workout.put("deviceId", workoutWithPoint.workout.deviceId);
            workout.put("distance", workoutWithPoint.workout.distance);
            workout.put("duration", workoutWithPoint.workout.duration);
            workout.put("endTime", workoutWithPoint.workout.endTime);
            workout.put("lapDuration", workoutWithPoint.workout.lapDuration);
            workout.put("limitDuration", workoutWithPoint.workout.limitDuration);
            // Without a counted bpm the start values would go out as extreme longs, so 0 is sent
            // instead.
            workout.put("maxBpm", countBpm > 0 ? maxBpm : 0L);
            workout.put("minBpm", countBpm > 0 ? minBpm : 0L);
            workout.put("name", "");
            workout.put("pace", workoutWithPoint.workout.pace);
            workout.put("remark", "");
            workout.put("speed", workoutWithPoint.workout.speed);
            workout.put("startTime", workoutWithPoint.workout.startTime);
            workout.put("step", workoutWithPoint.workout.step);
            workout.put("type", workoutWithPoint.workout.type);
            workout.put("warmUpDuration", workoutWithPoint.workout.warmupDuration);
            workout.put("workoutId", 0);
            workout.put("points", points);
            workout.put("suspendedSections", sessions);

            workouts.add(workout);
        }
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("workouts", workouts);
        // Both builders add the same customer code from the server environment and a locale taken
        // from the language string resource.
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }


    /**
     * Returns the matching workouts as a list of raw maps, which parseGetWorkoutsResponseBody
     * turns into beans.
     */
    @POST("api/v1/workouts")
    Single<RemoteListResponse<Map<String, Object>>> getWorkouts(@Body Map<String, Object> requestBody);

    /**
     * The time range is passed through unchanged; no check here makes sure startTime comes before
     * endTime.
     */
    static Map<String, Object> getWorkoutsRequestBody(String deviceId, long startTime, long endTime) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("deviceId", deviceId);
        requestBody.put("startTime", startTime);
        requestBody.put("endTime", endTime);
        requestBody.put("customerCode", Environment.server().customer_code);
        requestBody.put("locale", ResourceUtils.getString(R.string.language));
        return requestBody;
    }

    /**
     * Turns each fetched workout map into a DeviceWorkoutWithPoint whose ids are assigned on this
     * side. A null list returns null, and an empty list returns an empty list.
     */
    static List<DeviceWorkoutWithPoint> parseGetWorkoutsResponseBody(List<Map<String, Object>> workouts) {
        if (workouts == null) {
            return null;
        }
        List<DeviceWorkoutWithPoint> workoutWithPoints = new ArrayList<>(workouts.size());
        // Read once from the signed-in user and set on the workout, every point and every section;
        // no userId key in the response is read.
        long userId = SecurityContextHolder.getUser().id;
        for (Map<String, Object> workout : workouts) {
            // A deviceId value that is not a String makes this cast throw ClassCastException.
            String deviceId = (String) workout.get("deviceId");
            Long endTime = NumberUtils.parseLong(workout.get("endTime"));
            DeviceWorkout deviceWorkout = new DeviceWorkout();
            // The workout id is built from the device id and end time, not from any server id, and
            // it is reused as workoutId for the child rows below.
            deviceWorkout.id = StringUtils.joinWith_(deviceId, endTime);
            deviceWorkout.userId = userId;
            deviceWorkout.deviceId = deviceId;
            deviceWorkout.startTime = NumberUtils.parseLong(workout.get("startTime"));
            deviceWorkout.endTime = endTime;
            deviceWorkout.type = NumberUtils.parseInteger(workout.get("type"));
            deviceWorkout.step = NumberUtils.parseLong(workout.get("step"));
            deviceWorkout.calories = NumberUtils.parseLong(workout.get("calorie"));
            deviceWorkout.distance = NumberUtils.parseLong(workout.get("distance"));
            deviceWorkout.duration = NumberUtils.parseLong(workout.get("duration"));
            deviceWorkout.pace = NumberUtils.parseLong(workout.get("pace"));
            deviceWorkout.speed = NumberUtils.parseDouble(workout.get("speed"));
            deviceWorkout.lapDuration = NumberUtils.parseLong(workout.get("lapDuration"));
            // The server's avgBpm goes into bpm; minBpm and maxBpm are not read back.
            deviceWorkout.bpm = NumberUtils.parseInteger(workout.get("avgBpm"));
            deviceWorkout.warmupDuration = NumberUtils.parseLong(workout.get("warmUpDuration"));
            deviceWorkout.burningDuration = NumberUtils.parseLong(workout.get("burningDuration"));
            deviceWorkout.aerobicDuration = NumberUtils.parseLong(workout.get("aerobicDuration"));
            deviceWorkout.anaerobicDuration = NumberUtils.parseLong(workout.get("anaerobicDuration"));
            deviceWorkout.limitDuration = NumberUtils.parseLong(workout.get("limitDuration"));

            List<DeviceWorkoutPoint> workoutPoints = new ArrayList<>();
            // The cast throws if the value is not a list; a missing or null value leaves the
            // workout with an empty point list.
            List<Map<String, Object>> points = (List<Map<String, Object>>) workout.get("points");
            if (points != null) {
                for (Map<String, Object> point : points) {
                    DeviceWorkoutPoint workoutPoint = new DeviceWorkoutPoint();
                    // Random ids mean that parsing the same response twice gives points with
                    // different ids.
                    workoutPoint.id = UUID.randomUUID().toString();
                    workoutPoint.userId = userId;
                    workoutPoint.workoutId = deviceWorkout.id;
                    // Each point takes deviceId from its own map, while sections below take the
                    // workout's.
                    workoutPoint.deviceId = (String) point.get("deviceId");
                    workoutPoint.time = NumberUtils.parseLong(point.get("time"));
                    workoutPoint.step = NumberUtils.parseLong(point.get("step"));
                    workoutPoint.calories = NumberUtils.parseLong(point.get("calorie"));
                    workoutPoint.distance = NumberUtils.parseLong(point.get("distance"));
                    workoutPoint.duration = NumberUtils.parseLong(point.get("duration"));
                    workoutPoint.bpm = NumberUtils.parseInteger(point.get("bpm"));
                    workoutPoints.add(workoutPoint);
                }
            }

            List<DeviceWorkoutSuspendedSection> suspendedSections = new ArrayList<>();
            List<Map<String, Object>> sessions = (List<Map<String, Object>>) workout.get("suspendedSections");
            if (sessions != null) {
                for (Map<String, Object> session : sessions) {
                    DeviceWorkoutSuspendedSection suspendedSection = new DeviceWorkoutSuspendedSection();
                    suspendedSection.id = UUID.randomUUID().toString();
                    suspendedSection.userId = userId;
                    suspendedSection.workoutId = deviceWorkout.id;
                    // Sections take the workout's deviceId, since their maps only hold start and
                    // end times.
                    suspendedSection.deviceId = deviceId;
                    suspendedSection.startTime = NumberUtils.parseLong(session.get("startTime"));
                    suspendedSection.endTime = NumberUtils.parseLong(session.get("endTime"));
                    suspendedSections.add(suspendedSection);
                }
            }

            DeviceWorkoutWithPoint workoutWithPoint = new DeviceWorkoutWithPoint();
            workoutWithPoint.workout = deviceWorkout;
            workoutWithPoint.workoutPoints = workoutPoints;
            workoutWithPoint.suspendedSections = suspendedSections;
            workoutWithPoints.add(workoutWithPoint);
        }
        return workoutWithPoints;
    }
}
