/*
 * Runs the three device operations behind the system page and reports each one through
 * processState. Each method sets it to running before subscribing, then to success or fail once
 * the device call ends, with results delivered on the main thread.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 手表-系统页
 */
public class WatchSystemViewModel extends MyBaseViewModel {

    /**
     * Holds the step of whichever operation ran last; the page observes it and writes null back
     * after handling a result.
     */
    public final MutableLiveData<ProcessUiState<?>> processState = new MutableLiveData<>();
    
    public WatchSystemViewModel(@NonNull Application application) {
        super(application);
    }

    public void restart() {
        processState.setValue(ProcessUiState.running());
        // Unlike reset and unbind, this chain adds no subscribeOn of its own; only its result is
        // moved to the main thread.
        DeviceManager.rebootDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            processState.setValue(ProcessUiState.success());
                        },
                        (e) -> {
                            processState.setValue(ProcessUiState.fail(e));
                        });
    }

    public void reset() {
        processState.setValue(ProcessUiState.running());
        DeviceComplexWorkflow.reset()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            // Reset and unbind both post ClearDataEvent.SUCCESS on the default
                            // EventBus before reporting success; restart does not.
                            EventBus.getDefault().post(ClearDataEvent.SUCCESS);
                            processState.setValue(ProcessUiState.success());
                        },
                        (e) -> {
                            processState.setValue(ProcessUiState.fail(e));
                        });
    }

    public void unbind() {
        processState.setValue(ProcessUiState.running());
        DeviceComplexWorkflow.unbind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2)
                .subscribe(
                        () -> {
                            EventBus.getDefault().post(ClearDataEvent.SUCCESS);
                            processState.setValue(ProcessUiState.success());
                        },
                        (e) -> {
                            processState.setValue(ProcessUiState.fail(e));
                        });
    }
}
