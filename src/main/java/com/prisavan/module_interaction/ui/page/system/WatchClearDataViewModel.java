/*
 * Clears the stored data in two places: local period records through PhysiologicalPeriodManager,
 * right away, then the watch's data through DeviceManager.cleanData on an io thread. The outcome
 * goes to processState for the screen and onto the EventBus for other listeners.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.PhysiologicalPeriodManager;
import com.prisavan.module_service.util.CodeWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class WatchClearDataViewModel extends MyBaseViewModel {
    public final MutableLiveData<ProcessUiState<?>> processState = new MutableLiveData<>();

    public WatchClearDataViewModel(Application app) {
        super(app);
    }

    public void delete() {
        // mayFast is always false here, so the activity always shows a wait dialog.
        processState.setValue(ProcessUiState.running().withMayFast(false));
        // Runs synchronously before the device call and is not undone if the device clear later
        // fails.
        PhysiologicalPeriodManager.getInstance().clearData();
        // 设备端删除
        CodeWrapper.speedLimit(false, DeviceManager.cleanData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // State is set before the bus posts, so the screen's success tip is queued
                    // first.
                    processState.setValue(ProcessUiState.success());
                    //通知外部更新数据
                    EventBus.getDefault().post(ClearDataEvent.SUCCESS);
                    // Only success asks HomeMenstrualPresenter listeners to refresh, even though
                    // the local data is cleared either way.
                    EventBus.getDefault().post(new HomeMenstrualPresenter.RefreshEvent());
                }, e -> {
                    // Failure posts ClearDataEvent.FAIL alone, with no refresh event.
                    processState.setValue(ProcessUiState.fail(e));
                    //通知外部
                    EventBus.getDefault().post(ClearDataEvent.FAIL);
                });
    }
}
