/*
 * Holds the feedback form's text and image paths and performs the submission. UI-only actions go
 * to FeedbackActivity through state, and upload progress is reported through feedbackState as
 * running, success or fail. Submission uploads the chosen images one by one on an IO thread,
 * builds a request from the text, the upload results and connected-device details, and posts it
 * with Retrofit. isFeedbackPage and feedBackSuccess together decide which view is shown and what
 * the done button does.
 */
package com.prisavan.module_interaction.ui.page.feedback;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.work.NetworkType;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.FeedbackRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.cydetro.android.scaffold.support.logger.LogUploadWorker;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.logger.OneTimeLogUploadWorkerOption;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * Description: 反馈页面
 */
public class FeedbackViewModel extends MyBaseViewModel {

    public enum ViewModelState {
        finish, addImage, emptyWarn
    }

    public static final int MAX_IMAGE_COUNT = 4;

    public final ObservableField<String> content = new ObservableField<>();

    /**
     * Absolute paths of compressed cache copies, in the order they were picked; uploads follow
     * this order.
     */
    public final ObservableArrayList<String> images = new ObservableArrayList<>();

    /**
     * True while the input form is shown. The activity sets it false when a submission ends, and
     * onDoneClickCommand sets it true again after a failure.
     */
    public final ObservableBoolean isFeedbackPage = new ObservableBoolean(true);

    public final ObservableBoolean feedBackSuccess = new ObservableBoolean(false);

    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    public final MutableLiveData<ProcessUiState<?>> feedbackState = new MutableLiveData<>();

    public FeedbackViewModel(Application application) {
        super(application);
    }

    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    public final View.OnClickListener onAddImageClickListener = v -> state.setValue(ViewModelState.addImage);

    /**
     * Removes the first entry equal to the given path; a path that is not in the list leaves it
     * unchanged.
     */
    public final BindingCommand<String> onRemoveImageClickCommand = new BindingCommand<String>(images::remove);

    public final BindingCommand onSubmitClickCommand = new BindingCommand(() -> {
        try {
            // Enqueues one-time log-upload work from a new thread with 3000L and
            // NetworkType.CONNECTED. This happens on every click, before the content check, and
            // any exception is logged so the submission still goes ahead.
            new Thread(() -> LogUploadWorker.Companion.enqueueOneTimeWork(
                    new OneTimeLogUploadWorkerOption(3000L, NetworkType.CONNECTED))
            ).start();
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
        String content = StringUtils.null2Length0(FeedbackViewModel.this.content.get()).trim();
        // Copied so that later add or remove clicks cannot change what this submission uploads.
        List<String> images = new ArrayList<>(FeedbackViewModel.this.images);
        // Whitespace-only input such as "  " trims to empty, so the warning is raised and nothing
        // is sent.
        if (StringUtils.isTrimEmpty(content)) {
            state.setValue(ViewModelState.emptyWarn);
            return;
        }
        try {
            feedbackState.setValue(ProcessUiState.running());
            // Uploads run synchronously inside map, one after another. With no images, toList
            // yields an empty list and the body is sent without files. Any upload error skips the
            // post and reaches the final callback as the throwable.
            Observable.fromIterable(images)
                    .map(path -> UploadFileUtils.uploadSync(new File(path)))
                    .toList()
                    .map(list -> {
                        FeedbackRemote.PostRequestBody body = new FeedbackRemote.PostRequestBody();
                        body.setContent(content);
                        if (list != null && list.size() > 0) {
                            body.setFiles(list);
                        }
                        BindDevice bindDevice = DeviceBindManager.getBindDevice();
                        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                        // Without a connected device, every device field is sent as an empty
                        // string.
                        body.setDeviceId(connectDevice != null ? connectDevice.deviceId : "");
                        body.setDeviceName(connectDevice != null ? connectDevice.deviceName : "");
                        body.setDeviceType(connectDevice != null ? connectDevice.deviceType : "");
                        body.setDeviceVersion(connectDevice != null ? FirmwareVersionUtils.extractVersion(connectDevice.firmwareVersion) : "");
                        body.setDeviceBuild(connectDevice != null ? FirmwareVersionUtils.extractBuild(connectDevice.firmwareVersion) + "" : "");
                        body.setDeviceMac(connectDevice != null ? bindDevice.deviceMac : "");
                        return body;
                    })
                    .flatMap(body -> RetrofitClient.retrofit().create(FeedbackRemote.class).post(body).singleOrError())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response, throwable) -> {
                        // A thrown error and a response that is not OK both end as fail; in the
                        // not-OK case the error passed on is null.
                        if (throwable != null || !response.isOk()) {
                            feedbackState.setValue(ProcessUiState.fail(throwable));
                        } else {
                            feedbackState.setValue(ProcessUiState.success());
                        }
                    });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or subscribing to the chain; errors
            // inside the chain arrive in the callback above.
            feedbackState.setValue(ProcessUiState.fail(e));
        }
    });

    /**
     * After a success this closes the screen. After a failure it returns to the form, with the
     * entered text and images still held.
     */
    public final BindingCommand onDoneClickCommand = new BindingCommand(() -> {
        if (feedBackSuccess.get()){
            state.setValue(ViewModelState.finish);
        } else {
            isFeedbackPage.set(true);
        }
    });

}
