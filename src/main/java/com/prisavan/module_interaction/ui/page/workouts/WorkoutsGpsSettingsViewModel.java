/*
 * Backs the GPS workout voice-broadcast settings screen for the one workout type held in
 * workoutType. initData loads the switches, broadcast frequency, interval and heart-rate text from
 * WorkoutsGpsPlaySettingCache into observable fields for data binding. The click and
 * checked-change listeners write changes back to that cache per type. The play switch and the
 * heart-rate warning also push a heart-rate goal to the device through DeviceSDKProxy, and
 * failures of that write are reported through state. speakTest plays a preview built from random
 * sample values. workoutType must be set before initData or any listener runs, since each reads or
 * writes the cache for that type.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.widget.linkage_picker.WorkoutsGpsSettingLinkPicker;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.VoiceNumberFormatUtil;
import com.prisavan.module_service.util.VoiceUtils;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutAction;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WorkoutsGpsSettingsViewModel extends MyBaseViewModel {

    /**
     * Carries ProcessUiState.fail when a device write fails; setValue is valid here because the
     * error callbacks are observed on the main thread.
     */
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();

    /**
     * First picker column for the heart-rate warning; it holds only the single alert label added
     * in the constructor.
     */
    public List<String> heartRateFirstInterval = new ArrayList<>();
    /**
     * Second picker column, filled by generateIntegerList from 120, 220, 10 and the bpm unit
     * string.
     */
    public List<String> heartRateSecondInterval = new ArrayList<>();
    //心率值
    public ObservableField<String> heartRateVal = new ObservableField<>();
    //播报间隔值
    public ObservableField<String> broadcastSecond = new ObservableField<>();
    //广播频率
    public ObservableField<String> broadcastFrequency = new ObservableField<>();

    //运动类型
    public ObservableField<WorkoutType> workoutType = new ObservableField<>();

    //播放开关
    public ObservableBoolean playSwitch = new ObservableBoolean();
    /**
     * Per-metric broadcast switches; the click listeners below change them only while playSwitch
     * is on, and speakTest speaks their phrases in the order distance, duration, pace, calories,
     * heart rate.
     */
    public ObservableBoolean distanceSwitch = new ObservableBoolean();
    public ObservableBoolean durationSwitch = new ObservableBoolean();
    public ObservableBoolean paceSwitch = new ObservableBoolean();
    public ObservableBoolean caloriesSwitch = new ObservableBoolean();
    public ObservableBoolean heartRateSwitch = new ObservableBoolean();

    /**
     * When on, a heart-rate change is sent to the device as the heart-rate goal; when off, the
     * play listener sends a goal of 0.
     */
    public ObservableBoolean heartRateWarningSwitch = new ObservableBoolean();

    public WorkoutsGpsSettingsViewModel(Application application) {
        super(application);
        heartRateFirstInterval.add(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_heart_rate_alert));
        heartRateSecondInterval.addAll(WorkoutsGpsSettingLinkPicker.generateIntegerList(
                120,220,10,ResourceUtils.getString(R.string.app_main_activity_bpm)
        ));
    }


    /**
     * 试听语音播报
     */
    public void speakTest(){
        // With broadcasting off nothing plays, even if metric switches are on.
        if (!playSwitch.get())
            return;
        try {
            // Collects raw-resource clip URIs in speaking order; spoken numbers are expanded into
            // clips by VoiceNumberFormatUtil.
            List<Uri> uris = new ArrayList<>();
            //是否为第一条播报内容（距离未开启时）
            boolean isFirstItem = true;
            // Distance is always spoken first when on, so it takes the opening phrase and clears
            // isFirstItem; the sample is 10 to 19 km.
            if (distanceSwitch.get()){
                isFirstItem = false;
                uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));
                uris.addAll(VoiceNumberFormatUtil.formatFractionalPart(new Random().nextInt(10) + 10));
                uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_km));
            }
            if (durationSwitch.get()){
                // Only the first spoken item gets the opening phrase and later items get a shorter
                // lead-in; the sample duration is 1 to 3 hours plus 1 to 59 minutes.
                if(isFirstItem){
                    uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_have_been_exercising));
                    isFirstItem = false;
                }else {
                    uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_duration));
                }
                uris.addAll(VoiceNumberFormatUtil.formatFractionalPart(new Random().nextInt(3) + 1));
                uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_hour));
                uris.addAll(VoiceNumberFormatUtil.formatFractionalPart(new Random().nextInt(59) + 1));
                uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));
            }
            if (paceSwitch.get()){
                if (isFirstItem){
                    // Workout types with distance but no steps speak a speed in km per hour; all
                    // others speak a pace in minutes and seconds.
                    if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(workoutType.get())){
                        //当前运动，速度，公里每小时
                        uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                        uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_speed));
                        // The speed sample is a random integer 0 to 19 handed with 10.0 and 2 to
                        // formatDivWithDecimal, then spoken as a decimal.
                        uris.addAll(VoiceNumberFormatUtil.formatDecimal(NumberUtils.formatDivWithDecimal(new Random().nextInt(20),10.0,2)));
                        uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_kilometers_per_hour));
                    }else {
                        //当前运动，配速,5分钟，05秒
                        uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                        uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_pace));
                        // The pace sample is 1 to 10 minutes and 1 to 59 seconds.
                        uris.addAll(VoiceNumberFormatUtil.formatFractionalPart(new Random().nextInt(10) + 1));
                        uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));
                        uris.addAll(VoiceNumberFormatUtil.formatFractionalPart(new Random().nextInt(59) + 1));
                        uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));
                    }
                    isFirstItem = false;
                }else {
                    if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(workoutType.get())){
                        uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_speed));
                        uris.addAll(VoiceNumberFormatUtil.formatDecimal(NumberUtils.formatDivWithDecimal(new Random().nextInt(20),10.0,2)));
                        uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_kilometers_per_hour));
                    }else {
                        uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_pace));
                        uris.addAll(VoiceNumberFormatUtil.formatFractionalPart(new Random().nextInt(10) + 1));
                        uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_minutes));
                        uris.addAll(VoiceNumberFormatUtil.formatFractionalPart(new Random().nextInt(59) + 1));
                        uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_seconds));
                    }
                }
            }
            if (caloriesSwitch.get()){
                // The calorie sample is 100 to 299 kcal; as the first item it gets the opening
                // phrase plus a separate consumption clip instead of the combined one.
                if (isFirstItem){
                    uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                    uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_consumption));
                    isFirstItem = false;
                }else {
                    uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_exercise_consumption));
                }
                uris.addAll(VoiceNumberFormatUtil.formatFractionalPart(new Random().nextInt(200) + 100));
                uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_setting_play_kcal));
            }
            if (heartRateSwitch.get()){
                // Heart rate is the last item, so isFirstItem is not cleared here; the sample is
                // 90 to 189 and no unit clip follows it.
                if (isFirstItem){
                    uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_exercise));
                    uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_current_heart_rate));
                }else {
                    uris.add(RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_heart_rate));
                }
                uris.addAll(VoiceNumberFormatUtil.formatFractionalPart(new Random().nextInt(100) + 90));
            }
            // Transition music is put in front only when there are at least two clips; with every
            // metric off, the empty list is still passed to speakUri.
            if (uris.size() > 1)
                uris.add(0,RawResourceDataSource.buildRawResourceUri(R.raw.general_transition_music));
            VoiceUtils.getInstance().speakUri(uris);
        }catch (Exception e){
            // Any failure while building or starting playback is logged and swallowed, so callers
            // see no error.
            Logger.Companion.error(null,e);
        }
    }


    /**
     * 拼接播报文本
     */
    public void speakTests(){
        if (!playSwitch.get())
            return;
        // Builds the same sample broadcast as text in a local buffer, using each metric's *_start
        // format for the first item and the plain format for later ones.
        StringBuffer stringBuffer = new StringBuffer();
        //是否为第一条播报内容（距离未开启时）
        boolean isFirstItem = true;
        // Distance text is 10 to 19 plus the km unit, placed into the duration_start format.
        if (distanceSwitch.get()){
            isFirstItem = false;
            stringBuffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_duration_start,
                    ((new Random().nextInt(10) + 10) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_km))));

        }
        // As in speakTest, isFirstItem is only cleared by distance in this method, so duration,
        // pace and calories all use their *_start form whenever distance is off.
        if (durationSwitch.get()){
            if (isFirstItem){
                stringBuffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_duration_start,
                        ((new Random().nextInt(3) + 1) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_hour) + (new Random().nextInt(59) + 1) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_min))));
            }else {
                stringBuffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_duration,
                        ((new Random().nextInt(3) + 1) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_hour) + (new Random().nextInt(59) + 1) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_min))));
            }
        }
        if (paceSwitch.get()){
            if (isFirstItem){
                if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(workoutType.get())){
                    // The speed and pace samples add a whole 1 to 10 and a float tenth 0.0 to 0.9
                    // before the string is joined; for example 4 + 0.3 gives 4.3, followed by the
                    // minute unit.
                    stringBuffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_speed_start,
                            ((new Random().nextInt(10) + 1) + new Random().nextInt(10) / 10.0f + (ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_min)))));
                }else {
                    stringBuffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_pace_start,
                            ((new Random().nextInt(10) + 1) + new Random().nextInt(10) / 10.0f + (ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_min)))));
                }
            }else {
                if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(workoutType.get())){
                    stringBuffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_speed,
                            ((new Random().nextInt(10) + 1) + new Random().nextInt(10) / 10.0f + (ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_min)))));
                }else {
                    stringBuffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_pace,
                            ((new Random().nextInt(10) + 1) + new Random().nextInt(10) / 10.0f + (ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_min)))));
                }
            }
        }
        if (caloriesSwitch.get()){
            if (isFirstItem){
                stringBuffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_calorie_start,
                        ((new Random().nextInt(200) + 100) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_kcal))));
            }else {
                stringBuffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_calorie,
                        ((new Random().nextInt(200) + 100) + ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_kcal))));
            }
        }
        // The heart-rate sample is 90 to 189, turned into a string by appending an empty string.
        if (heartRateSwitch.get()){
            if (isFirstItem){
                stringBuffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_hear_rate_start,
                        (new Random().nextInt(100) + 90) + ""));
            }else {
                stringBuffer.append(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_play_hear_rate,
                        (new Random().nextInt(100) + 90) + ""));
            }
        }
    }

    public void initData(){
        // Reads which measure triggers broadcasts for this workout type; unknown means nothing has
        // been stored yet.
        WorkoutsGpsPlaySettingCache.frequencyType frequencyType = WorkoutsGpsPlaySettingCache.getFrequencyType(workoutType.get());
        if (frequencyType == WorkoutsGpsPlaySettingCache.frequencyType.unknown){
            // Default when nothing is stored: distance for types that track distance, otherwise
            // duration.
            if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType.get()))
                frequencyType = WorkoutsGpsPlaySettingCache.frequencyType.distance;
            else
                frequencyType = WorkoutsGpsPlaySettingCache.frequencyType.duration;
        }
        // The label stays empty when the type is none of distance, duration or calorie, and
        // broadcastSecond then keeps its previous value.
        String broadcastFrequencyStr = "";
        if (frequencyType == WorkoutsGpsPlaySettingCache.frequencyType.distance){
            broadcastFrequencyStr = ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance);
            // The interval text is the cached number followed by its unit string, e.g. a cached
            // distance of 2 gives 2 plus the km string.
            broadcastSecond.set(
                    WorkoutsGpsPlaySettingCache.getDistance(workoutType.get()) + ResourceUtils.getString(R.string.app_main_workouts_km));
        } else if (frequencyType == WorkoutsGpsPlaySettingCache.frequencyType.duration){
            broadcastSecond.set(
                    WorkoutsGpsPlaySettingCache.getDuration(workoutType.get()) + ResourceUtils.getString(R.string.base_unit_format_min));
            broadcastFrequencyStr = ResourceUtils.getString(R.string.device_ui_module_watch_face_time);
        } else if (frequencyType == WorkoutsGpsPlaySettingCache.frequencyType.calorie){
            broadcastSecond.set(
                    WorkoutsGpsPlaySettingCache.getCalorie(workoutType.get()) + ResourceUtils.getString(R.string.app_main_workouts_kcal));
            broadcastFrequencyStr = ResourceUtils.getString(R.string.device_ui_module_workouts_detail_calorie);
        }
        broadcastFrequency.set(broadcastFrequencyStr);

        //心率值
        heartRateVal.set(WorkoutsGpsPlaySettingCache.getHeartRate(workoutType.get()) + ResourceUtils.getString(R.string.app_main_activity_bpm));

        //播放开关
        playSwitch.set(WorkoutsGpsPlaySettingCache.getPlaySwitch(workoutType.get()));
        // Metric switches are restored per workout type, so each type keeps its own broadcast
        // contents.
        distanceSwitch.set(WorkoutsGpsPlaySettingCache.getDistanceSwitch(workoutType.get()));
        durationSwitch.set(WorkoutsGpsPlaySettingCache.getDurationSwitch(workoutType.get()));
        paceSwitch.set(WorkoutsGpsPlaySettingCache.getPaceSwitch(workoutType.get()));
        caloriesSwitch.set(WorkoutsGpsPlaySettingCache.geCalorieSwitch(workoutType.get()));
        heartRateSwitch.set(WorkoutsGpsPlaySettingCache.getHeartRateSwitch(workoutType.get()));

        //心率超标开关
        heartRateWarningSwitch.set(WorkoutsGpsPlaySettingCache.getHeartRateWarningSwitch(workoutType.get()));
    }

    /**
     * 心率预警设置
     * @param heartRateText
     */
    public void setHeartRateEarlyWarning(String heartRateText){
        // The shown value updates even when the warning is off; only the device write depends on
        // the switch.
        heartRateVal.set(heartRateText);
        //开启预警状态改变心率值
        if (heartRateWarningSwitch.get()){
            try {
                SetWorkoutAction.SetWorkoutActionParam dataSetParam = new SetWorkoutAction.SetWorkoutActionParam();
                dataSetParam.setType(workoutType.get());
                // The number is recovered by removing the bpm unit string, so the text must be
                // digits plus only that unit; otherwise parseInt throws, and the catch below logs
                // it with no device call.
                dataSetParam.setHeartRateGoal(Integer.parseInt(heartRateVal.get().replace(ResourceUtils.getString(R.string.app_main_activity_bpm), "")));
                // The write runs on the io scheduler and its outcome is handled on the main
                // thread, where the error branch sets state.
                DeviceSDKProxy.setWorkoutAction(dataSetParam)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> Logger.Companion.info("[WorkoutsGpsSettings]setHearRateEarlyWarning success"+dataSetParam)
                                , error -> {
                                    Logger.Companion.error(null, error);
                                    state.setValue(ProcessUiState.fail(error));
                                });
            }catch (Exception e){
                Logger.Companion.error(null, e);
            }
        }
    }

    // 播放开关事件
    public CompoundButton.OnCheckedChangeListener playCheckedChangeListener = (compoundButton, b) -> {
        // Turning broadcast on sends the current heart-rate value only when the warning switch is
        // on; turning it off, or on with the warning off, sends 0.
        try {
            SetWorkoutAction.SetWorkoutActionParam dataSetParam = new SetWorkoutAction.SetWorkoutActionParam();
            dataSetParam.setType(workoutType.get());
            if (b){
                // The same unit-stripping parse as in setHeartRateEarlyWarning; a bad value skips
                // the device write.
                int heartRate = Integer.parseInt(heartRateVal.get().replace(ResourceUtils.getString(R.string.app_main_activity_bpm),""));
                dataSetParam.setHeartRateGoal(heartRateWarningSwitch.get() ?heartRate :0);
            }else {
                dataSetParam.setHeartRateGoal(0);
            }
            DeviceSDKProxy.setWorkoutAction(dataSetParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> Logger.Companion.info("[WorkoutsGpsSettings]setHearRateEarlyWarning success"+dataSetParam)
                            , error -> {
                                Logger.Companion.error(null, error);
                                state.setValue(ProcessUiState.fail(error));
                            });
        }catch (Exception e){
            // The cache write comes after this catch, so the switch state is stored locally even
            // when parsing throws or the device write later fails.
            Logger.Companion.error(null,e);
        }
        //本地保存播放开关
        WorkoutsGpsPlaySettingCache.setPlaySwitch(workoutType.get(), b);
    };

    /**
     * 格式内容点击事件
     */
    public final View.OnClickListener distanceListener = view -> {
        // While broadcasting is off the tap changes nothing, but the unchanged value is still
        // written to the cache.
        if (playSwitch.get())
            distanceSwitch.set(!distanceSwitch.get());
        WorkoutsGpsPlaySettingCache.setDistanceSwitch(workoutType.get(),distanceSwitch.get());
    };
    /**
     * The duration, pace and calorie listeners follow the same toggle-if-playing, then save rule.
     */
    public final View.OnClickListener durationListener = view -> {
        if (playSwitch.get())
            durationSwitch.set(!durationSwitch.get());
        WorkoutsGpsPlaySettingCache.setDurationSwitch(workoutType.get(),durationSwitch.get());
    };
    public final View.OnClickListener paceListener = view -> {
        if (playSwitch.get())
            paceSwitch.set(!paceSwitch.get());
        WorkoutsGpsPlaySettingCache.setPaceSwitch(workoutType.get(),paceSwitch.get());
    };
    public final View.OnClickListener caloriesListener = view -> {
        if (playSwitch.get())
            caloriesSwitch.set(!caloriesSwitch.get());
        WorkoutsGpsPlaySettingCache.setCalorieSwitch(workoutType.get(),caloriesSwitch.get());
    };
}
