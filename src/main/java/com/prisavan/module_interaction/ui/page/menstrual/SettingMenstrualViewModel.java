/*
 * Loads the signed-in user's stored menstrual setting into observable fields. On each save,
 * setting writes the edited values back locally and then sends them to the watch through
 * sendToDevice. Progress of that send goes out on state, while switch taps and closing go out as
 * events on menstrualState. isEasyPregnancy has to name the tapped switch before setting(true) is
 * called, because a failed send turns back the switch it names.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.MenstrualRecord;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceMenstrualManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.PhysiologicalPeriodManager;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Menstrual settings: cycle length, period length and the two reminders. Each change is stored
 * with the user's local setting and sent to the watch; a reminder switch that fails to reach the
 * watch is turned back.
 */
public class SettingMenstrualViewModel extends MyBaseViewModel {

    /**
     * Events posted on menstrualState: finish to close, or which of the two reminder switches was
     * tapped.
     */
    public enum MenstrualState {
        finish,
        fertilePeriodSwitch,
        menstrualPeriodSwitch,
    }

    public final MutableLiveData<MenstrualState> menstrualState = new MutableLiveData<>();
    /**
     * Progress of the last send to the watch: running when it starts, then success, or fail with
     * the error.
     */
    public final MutableLiveData<ProcessUiState<Object>> state = new MutableLiveData<>();

    /**
     * Cycle lengths 17 to 90 days and period lengths 2 to 15 days, as in the first-run dialogs.
     */
    public final List<Integer> durationCycleData = new ArrayList<>(NumberUtils.range(17, 91));
    public final List<Integer> durationMData = new ArrayList<>(NumberUtils.range(2, 16));
    /**
     * Defaults of 30 and 7 days are kept when no setting is stored for the user; both lie within
     * the picker lists above.
     */
    public final ObservableField<Integer> durationCycle = new ObservableField<>(30);
    public final ObservableField<Integer> durationM = new ObservableField<>(7);
    public final ObservableBoolean menstrualPeriodStartSwitch = new ObservableBoolean(false);
    public final ObservableBoolean fertilePeriodStartSwitch = new ObservableBoolean(false);

    /**
     * Which reminder the last switch tap changed: true for the fertile one. A failed save turns
     * that switch back.
     */
    public boolean isEasyPregnancy = false;

    /**
     * A tap only posts the event; it neither changes the switch value nor saves anything.
     */
    public final View.OnClickListener menstrualPeriodStartSwitchListener = v -> menstrualState.setValue(MenstrualState.menstrualPeriodSwitch);
    public final View.OnClickListener fertilePeriodStartSwitchListener = v -> menstrualState.setValue(MenstrualState.fertilePeriodSwitch);

    private final PhysiologicalPeriodManager physiologicalPeriodManager = PhysiologicalPeriodManager.getInstance();

    public SettingMenstrualViewModel(@NonNull Application application) {
        super(application);
        // Read once at construction, for the user signed in at that moment.
        PhysiologicalPeriodSetting setting = physiologicalPeriodManager.getLocalSetting(SecurityContextHolder.getUser().userInfoId);
        if (null != setting) {
            durationCycle.set(setting.getCycleDays());
            durationM.set(setting.getPeriodDays());
            menstrualPeriodStartSwitch.set(setting.isMenstrualPeriodRemind());
            fertilePeriodStartSwitch.set(setting.isEasyPregnancyPeriodRemind());
        }
    }

    public void finishActivity() {
        menstrualState.setValue(MenstrualState.finish);
    }

    /**
     * Stores the values on screen and sends them to the watch. isSwitch marks a change made by a
     * reminder switch.
     */
    public void setting(boolean isSwitch) {
        // The stored setting is reused when there is one, so its fields this screen does not edit
        // keep their stored values; otherwise a new one is created.
        String userId = SecurityContextHolder.getUser().userInfoId;
        PhysiologicalPeriodSetting setting = physiologicalPeriodManager.getLocalSetting(userId);
        if (null == setting) {
            setting = new PhysiologicalPeriodSetting();
        }
        setting.setCycleDays(durationCycle.get());
        setting.setPeriodDays(durationM.get());
        setting.setMenstrualPeriodRemind(menstrualPeriodStartSwitch.get());
        setting.setEasyPregnancyPeriodRemind(fertilePeriodStartSwitch.get());
        // Stored before the send, so the local values hold even when the watch cannot be reached;
        // on failure only the reminder switches are turned back.
        physiologicalPeriodManager.setLocalSetting(setting, userId);

        state.setValue(ProcessUiState.running());
        // A final reference is needed because setting was reassigned above, and a lambda can only
        // capture effectively final locals.
        final PhysiologicalPeriodSetting saved = setting;
        // Results come back on the main thread because LiveData.setValue may only be called there.
        sendToDevice(setting, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    state.setValue(ProcessUiState.success());
                    // Other screens are told through EventBus to reload the menstrual data.
                    EventBus.getDefault().post(MenstrualActivity.UPDATE_MENSTRUAL_DATA);
                    EventBus.getDefault().post(new HomeMenstrualPresenter.RefreshEvent());
                }, e -> {
                    Logger.Companion.error("【Menstrual】 setting error:", e);
                    // Only a switch change is undone, by flipping the switch that isEasyPregnancy
                    // names. For example, a fertile switch set to true whose send fails goes back
                    // to false, and the stored setting is rewritten with both switch values so it
                    // matches the screen.
                    if (isSwitch) {
                        if (isEasyPregnancy) {
                            fertilePeriodStartSwitch.set(!fertilePeriodStartSwitch.get());
                        } else {
                            menstrualPeriodStartSwitch.set(!menstrualPeriodStartSwitch.get());
                        }
                        saved.setMenstrualPeriodRemind(menstrualPeriodStartSwitch.get());
                        saved.setEasyPregnancyPeriodRemind(fertilePeriodStartSwitch.get());
                        physiologicalPeriodManager.setLocalSetting(saved, userId);
                    }
                    // fail is posted after any rollback, so the screen sees the switches already
                    // turned back.
                    state.setValue(ProcessUiState.fail(e));
                });
    }

    /**
     * The watch gets the last period from the record with the latest end, in seconds, on a copy
     * so the stored setting keeps milliseconds. Older watches take the coming phases instead.
     */
    private Completable sendToDevice(PhysiologicalPeriodSetting setting, String userId) {
        if (DeviceDifferenceManager.MenstrualCycle.isOldApi()) {
            return DeviceSDKProxy.setPhysiologicalPeriods(Collections.singletonList(
                    DeviceMenstrualManager.getMenstrual(setting, physiologicalPeriodManager, userId)));
        }
        PhysiologicalPeriodSetting deviceSetting = new PhysiologicalPeriodSetting();
        deviceSetting.setCycleDays(setting.getCycleDays());
        deviceSetting.setPeriodDays(setting.getPeriodDays());
        deviceSetting.setMenstrualPeriodRemind(setting.isMenstrualPeriodRemind());
        deviceSetting.setEasyPregnancyPeriodRemind(setting.isEasyPregnancyPeriodRemind());
        // The latest record is the one with the greatest end; on equal ends the first in the list
        // is kept because the test is strict. With no records, or a null list, the last period
        // dates stay unset.
        List<MenstrualRecord> records = physiologicalPeriodManager.getLocalMenstrualRecordList(userId);
        if (null != records) {
            MenstrualRecord latest = null;
            for (MenstrualRecord record : records) {
                if (null == latest || record.getEndDate() > latest.getEndDate()) {
                    latest = record;
                }
            }
            if (null != latest) {
                // Dividing milliseconds by 1000 drops the remainder, so 86400999 becomes 86400.
                deviceSetting.setLastMenstrualPeriodStartDate(latest.getStartDate() / 1000);
                deviceSetting.setLastMenstrualPeriodEndDate(latest.getEndDate() / 1000);
            }
        }
        return DeviceSDKProxy.physiologicalPeriodSetting(deviceSetting);
    }
}
