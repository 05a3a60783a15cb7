/*
 * Runs the find-device command off the main thread and publishes its progress as ProcessUiState
 * values in findState: running first, then success or fail. After a success, starting is true for
 * about three seconds and then goes back to false.
 */
package com.prisavan.module_interaction.ui.page.find_watch;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WatchFindWatchViewModel extends MyBaseViewModel {

    public final MutableLiveData<ProcessUiState<?>> findState = new MutableLiveData<>();
    public final ObservableBoolean starting = new ObservableBoolean(false);

    public WatchFindWatchViewModel(Application application) {
        super(application);
    }

    public void findDevice() {
        // mayFast is read once and used twice: it is attached to the running state, where the
        // activity uses it to skip the wait dialog, and it is passed to CodeWrapper.speedLimit
        // along with the command.
        boolean mayFast = ProcessSpeedUtil.mayFast();
        findState.setValue(ProcessUiState.running().withMayFast(mayFast));
        // The command runs on the io scheduler, and results come back on the main thread because
        // MutableLiveData.setValue may only be called there.
        CodeWrapper.speedLimit(mayFast, DeviceSDKProxy.findDevice())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    findState.setValue(ProcessUiState.success());
                    starting.set(true);
                    // Completable.delay runs on RxJava's computation scheduler by default, so
                    // observeOn moves the reset of starting back to the main thread after the
                    // three seconds.
                    Completable.complete()
                            .delay(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> starting.set(false));
                }, e -> {
                    // Errors are not handled here; the Throwable goes to the activity inside the
                    // fail state.
                    findState.setValue(ProcessUiState.fail(e));
                });
    }
}
