/*
 * Loads the watch passcode for the settings screen, exposing it in password and the load progress
 * in loadState.
 */
package com.prisavan.module_interaction.ui.page.password;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchPasswordViewModel extends MyBaseViewModel {

    /**
     * WatchPasswordActivity uses this request code for the input screens it opens, and only
     * results carrying it can close that activity.
     */
    public static final int REQUEST_CODE_FINISH = 1129;

    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();

    public final ObservableField<String> password = new ObservableField<>();

    public WatchPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData() {
        boolean mayFast = ProcessSpeedUtil.mayFast();
        loadState.setValue(ProcessUiState.running().withMayFast(mayFast));
        // Emits the cached passcode first, then the refreshed one
        CodeWrapper.speedLimit(mayFast, Observable.create((ObservableEmitter<String> emitter) -> {
            try {
                {
                    String cachedPasscode = DeviceManager.getCachedPasscode().blockingGet();
                    // RxJava 2 rejects null in onNext, so a missing passcode is sent as an empty
                    // string; the subscriber turns it back into null, so null in password means no
                    // passcode.
                    emitter.onNext(cachedPasscode != null ? cachedPasscode : "");
                }
                DeviceManager.refreshPasscodeCache().blockingAwait();
                {
                    String cachedPasscode = DeviceManager.getCachedPasscode().blockingGet();
                    emitter.onNext(cachedPasscode != null ? cachedPasscode : "");
                }
                emitter.onComplete();
            } catch (Exception ex) {
                // If the refresh fails after the cached value was emitted, password keeps the
                // cached value while loadState turns to fail; success is set only after both
                // values are emitted.
                emitter.onError(ex);
            }
        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                it -> password.set(it.isEmpty() ? null : it),
                ex -> loadState.setValue(ProcessUiState.fail(ex)),
                () -> loadState.setValue(ProcessUiState.success())
        );
    }

}
