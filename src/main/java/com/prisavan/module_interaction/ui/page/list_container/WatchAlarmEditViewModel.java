/*
 * Holds a working copy of the alarm being edited, alongside separate observables for the content
 * text and the selected weekdays. Callbacks on workingOn and content copy their values into the
 * copy and call alarm.notifyChange. A callback on alarm then recomputes canSave, so every edit
 * path, including changeAlarmTime and changeAlarmSnoozeTime, ends in that check. save sends the
 * copy to DeviceManager.addAlarm when there was no original alarm, and to editAlarm otherwise,
 * reporting progress through saveState.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.MyAlarm;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

/**
 * 闹钟编辑
 */
public class WatchAlarmEditViewModel extends MyBaseViewModel {
    /**
     * The copy's fields are changed in place rather than through set, so every change must be
     * followed by alarm.notifyChange for listeners and canSave to see it.
     */
    public final ObservableField<MyAlarm> alarm = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableArrayList<Integer> workingOn = new ObservableArrayList<>();
    public final ObservableBoolean canSave = new ObservableBoolean(false);
    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();

    /**
     * The untouched original, used only for the equality check in the canSave rule and to choose
     * add or edit; null means a new alarm.
     */
    private final MyAlarm originalAlarm;

    public WatchAlarmEditViewModel(@NonNull Application application, @Nullable MyAlarm myAlarm) {
        super(application);
        this.originalAlarm = myAlarm;
        this.alarm.set(MyAlarm.copyFrom(this.originalAlarm));

        if (null == originalAlarm) {
            // Defaults for a new alarm: the current local hour and minute, a snooze of 2 (the
            // smallest picker value) and the default content string.
            Calendar _calendar = Calendar.getInstance();
            this.alarm.get().hour = _calendar.get(Calendar.HOUR_OF_DAY);
            this.alarm.get().minute = _calendar.get(Calendar.MINUTE);
            this.alarm.get().snooze = 2;
            this.alarm.get().content = ResourceUtils.getString(R.string.device_ui_module_alarm_edit_default_content);
        }

        this.content.set(this.alarm.get().content);
        // Seeded before the list callback is registered, so the seeding does not trigger the
        // copy-back.
        this.workingOn.addAll(this.alarm.get().week);

        this.workingOn.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Integer>>() {
            @Override
            public void onChanged(ObservableList<Integer> sender) {
                onListChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<Integer> sender, int positionStart, int itemCount) {
                onListChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<Integer> sender, int positionStart, int itemCount) {
                onListChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<Integer> sender, int fromPosition, int toPosition, int itemCount) {
                onListChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<Integer> sender, int positionStart, int itemCount) {
                onListChanged();
            }

            // The whole week list is replaced from workingOn on any change, so its order and any
            // duplicates follow workingOn exactly.
            private void onListChanged() {
                alarm.get().week.clear();
                alarm.get().week.addAll(workingOn);

                alarm.notifyChange();
            }
        });

        this.content.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                alarm.get().content = content.get();
                alarm.notifyChange();
            }
        });

        this.alarm.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // canSave rules: empty content blocks saving; an existing alarm equal to its
                // original blocks saving; anything else allows it. A new alarm with the default
                // content can therefore be saved at once.
                if (TextUtils.isEmpty(alarm.get().content)) {
                    canSave.set(false);
                } else if (null != originalAlarm && alarm.get().equals(originalAlarm)) {
                    canSave.set(false);
                } else {
                    canSave.set(true);
                }
            }
        });

        // The callbacks above have not fired yet, so this call computes the initial canSave.
        this.alarm.notifyChange();
    }

    /**
     * 变换闹钟时间
     */
    public void changeAlarmTime(int _hour, int _minute) {
        // No range check is done here; the values come from the picker's hour and minute lists.
        this.alarm.get().hour = _hour;
        this.alarm.get().minute = _minute;
        this.alarm.notifyChange();
    }

    /**
     * 变换稍后提醒的间隔时间
     */
    public void changeAlarmSnoozeTime(int _snooze) {
        this.alarm.get().snooze = _snooze;
        this.alarm.notifyChange();
    }

    /**
     * 保存数据
     */
    public void save() {
        // mayFast is always false here, unlike the heart-rate screen, so the running state always
        // asks for the wait dialog.
        saveState.setValue(ProcessUiState.running().withMayFast(false));
        // originalAlarm, not the copy, decides between adding a new alarm and editing an existing
        // one.
        if (null == originalAlarm) {
            CodeWrapper.speedLimit(false, DeviceManager.addAlarm(this.alarm.get())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                saveState.setValue(ProcessUiState.success());
            }, error -> {
                saveState.setValue(ProcessUiState.fail(error));
            });
        } else {
            CodeWrapper.speedLimit(false, DeviceManager.editAlarm(this.alarm.get())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                saveState.setValue(ProcessUiState.success());
            }, error -> {
                saveState.setValue(ProcessUiState.fail(error));
            });
        }
    }
}
