package com.prisavan.module_service.device_sdk;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.prisavan.module_service.R;
import com.prisavan.module_service.util.VoiceUtils;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;

@RunWith(AppRunner.class)
public class WorkoutVoiceTest {

    @Test
    public void aWatchWorkoutReachingItsDistanceGoalIsAnnounced() throws Exception {
        Host.signIn();
        WorkoutsGpsPlaySettingCache.setPlaySwitch(WorkoutType.OutdoorRuning, true);
        Host.bindWatch();
        Host.until(() -> !WorkoutsGpsPlaySettingCache.getPlaySwitch(WorkoutType.OutdoorRuning), 10000);   // the bind's after-work resets the voice settings
        WorkoutsGpsPlaySettingCache.setPlaySwitch(WorkoutType.OutdoorRuning, true);      // as set on the settings page
        WorkoutsGpsPlaySettingCache.setGoalType(WorkoutType.OutdoorRuning, WorkoutsGpsPlaySettingCache.goalType.distanceGoal);
        WorkoutsGpsPlaySettingCache.setGoalDistance(WorkoutType.OutdoorRuning, 1);

        Host.watch().workoutUpdate(data(WorkoutState.STARTED, 0));              // the user starts a run on the watch
        Host.run(500);
        assertEquals(0, player().getMediaItemCount());
        Host.watch().workoutUpdate(data(WorkoutState.DATAUPDATED, 1_020));      // 1.02 km: goal reached
        Host.until(() -> player().getMediaItemCount() > 1, 5000);
        ExoPlayer player = player();
        Uri first = player.getMediaItemAt(0).localConfiguration.uri;
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.achieve_goals_music), first);
    }

    @Test
    public void aReachedCalorieGoalOfThreeHundredIsSpokenWithoutATrailingZero() throws Exception {
        Host.signIn();
        WorkoutsGpsPlaySettingCache.setPlaySwitch(WorkoutType.OutdoorRuning, true);
        Host.bindWatch();
        Host.until(() -> !WorkoutsGpsPlaySettingCache.getPlaySwitch(WorkoutType.OutdoorRuning), 10000);   // the bind's after-work resets the voice settings
        WorkoutsGpsPlaySettingCache.setPlaySwitch(WorkoutType.OutdoorRuning, true);
        WorkoutsGpsPlaySettingCache.setGoalType(WorkoutType.OutdoorRuning, WorkoutsGpsPlaySettingCache.goalType.calorieGoal);
        WorkoutsGpsPlaySettingCache.setGoalCalorie(WorkoutType.OutdoorRuning, 300);

        Host.watch().workoutUpdate(data(WorkoutState.STARTED, 0));
        Host.run(500);
        player().clearMediaItems();                                            // what an earlier test left queued
        WorkoutRealtimeData reached = data(WorkoutState.DATAUPDATED, 3_000);
        reached.setCalories(300_000);                                          // 300 kcal: goal reached
        Host.watch().workoutUpdate(reached);
        Host.until(() -> player().getMediaItemCount() > 1, 5000);
        Host.run(500);
        ExoPlayer player = player();
        java.util.List<Uri> spoken = new java.util.ArrayList<>();
        for (int i = 0; i < player.getMediaItemCount(); i++) {
            spoken.add(player.getMediaItemAt(i).localConfiguration.uri);
        }
        player.clearMediaItems();                                              // the player outlives this test
        assertEquals(java.util.Arrays.asList(                                  // "three hundred kcal", no "zero"
                RawResourceDataSource.buildRawResourceUri(R.raw.achieve_goals_music),
                RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_3),
                RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_100),
                RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_kcal_chieve_goals_target)), spoken);
    }

    private static WorkoutRealtimeData data(WorkoutState state, int distance) {
        WorkoutRealtimeData data = new WorkoutRealtimeData();
        data.setState(state);
        data.setType(WorkoutType.OutdoorRuning);
        data.setTime(System.currentTimeMillis());
        data.setDistance(distance);
        data.setDuration(distance / 3);
        return data;
    }

    private static ExoPlayer player() {
        try {
            Field field = VoiceUtils.class.getDeclaredField("player");
            field.setAccessible(true);
            return (ExoPlayer) field.get(VoiceUtils.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
