/*
 * Lets the user edit up to three SMS quick-reply texts for the device. loadData emits the cached
 * list, waits for the cache to refresh, and then emits the cache again. Each emission fills the
 * three bound fields on the main thread, while loadState reports running and then success or fail.
 * save writes the edited field texts back onto the held QuickReply objects in order and sends the
 * whole list. saveState carries the outcome, and save does nothing until a load has filled the
 * list.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.StringUtils;

public class SMSQuickReplyViewModel extends MyBaseViewModel {

    public final ObservableField<String> reply1 = new ObservableField<>();
    public final ObservableField<String> reply2 = new ObservableField<>();
    public final ObservableField<String> reply3 = new ObservableField<>();

    /**
     * Holds the objects from the latest emission; save edits these same objects, so indexes 0, 1
     * and 2 pair with reply1, reply2 and reply3.
     */
    private final List<QuickReply> quickReplies = new ArrayList<>(3);

    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();//加载状态
    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();//保存状态

    public SMSQuickReplyViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData() {
        loadState.setValue(ProcessUiState.running());
        Observable
                .<List<QuickReply>>create(subscriber -> {
                    try {
                        // Emitting the cache before the blocking refresh lets the fields show
                        // stored texts at once; the second emission after the refresh replaces
                        // them.
                        subscriber.onNext(DeviceManager.getCachedQuickReply().blockingGet());
                        DeviceManager.refreshQuickReplyCache().blockingAwait();
                        subscriber.onNext(DeviceManager.getCachedQuickReply().blockingGet());
                        subscriber.onComplete();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(quickReplies1 -> {
                    // Clearing first makes each emission replace the list rather than extend it.
                    quickReplies.clear();
                    quickReplies.addAll(quickReplies1);
                    // Each field is set only when its index exists; with a two-item list, reply3
                    // keeps whatever it held before.
                    if (quickReplies1.size() > 0) {
                        reply1.set(quickReplies1.get(0).getText());
                    }
                    if (quickReplies1.size() > 1) {
                        reply2.set(quickReplies1.get(1).getText());
                    }
                    if (quickReplies1.size() > 2) {
                        reply3.set(quickReplies1.get(2).getText());
                    }
                }, throwable -> {
                    loadState.setValue(ProcessUiState.fail(throwable));
                }, () -> {
                    loadState.setValue(ProcessUiState.success());
                });
    }

    public void save() {
        // Returns silently, with no state change, when no load has produced replies yet.
        if (quickReplies.isEmpty()) {
            return;
        }
        // A null or whitespace-only field blocks the save and reports a string-resource error;
        // nothing is sent.
        if (StringUtils.isTrimEmpty(reply1.get()) || StringUtils.isTrimEmpty(reply2.get()) || StringUtils.isTrimEmpty(reply3.get())) {
            saveState.setValue(ProcessUiState.fail(
                    new StringResProviderException(
                            null,
                            R.string.device_ui_module_notification_sms_qr_empty
                    )
            ));
            return;
        }
        try {
            if (quickReplies.size() > 0 && reply1.get() != null) {
                quickReplies.get(0).setText(reply1.get());
            }
            if (quickReplies.size() > 1 && reply2.get() != null) {
                quickReplies.get(1).setText(reply2.get());
            }
            if (quickReplies.size() > 2 && reply3.get() != null) {
                quickReplies.get(2).setText(reply3.get());
            }
        } catch (Exception e) {
            saveState.setValue(ProcessUiState.fail(e));
            return;
        }

        // Running is posted only after validation and the text copy succeed, so a failed save
        // never shows a wait state first.
        saveState.setValue(ProcessUiState.running());

        CodeWrapper
                .speedLimit(false, DeviceManager.saveQuickReply(quickReplies))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    saveState.setValue(ProcessUiState.success());
                }, throwable -> {
                    saveState.setValue(ProcessUiState.fail(throwable));
                });

    }

}
