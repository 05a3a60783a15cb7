/*
 * Shows the user's collected watch faces for the bound device and turns view-model state into
 * dialogs, progress and installs. When the view is created, it reads the cached collects for the
 * user and device from the local database. It then reloads through the view model whenever a bound
 * device is delivered, the list is pulled to refresh, or a matching EventBus string arrives. Four
 * LiveData streams from the view model are observed with the view lifecycle, and most terminal
 * steps reset a stream to null. The EventBus registration made in onCreateView lasts until
 * onDestroy.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceCollectsBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.util.WatchfaceDialogUtil;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectsWatchFaceFragment extends MyBaseFragment<BMFC<FragmentWatchfaceCollectsBinding, CollectsWatchFaceViewModel>> {

    @Override
    protected BMFC<FragmentWatchfaceCollectsBinding, CollectsWatchFaceViewModel> newFC() {
        return new BMFC<>(
                this
                , R.layout.fragment_watchface_collects
                , null
                , this
                , () -> new CollectsWatchFaceViewModel(getActivity().getApplication())
                , BR.vm
        );
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateWatchfaceData(String bleSuccessFULLY) {
        if (WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS.equals(bleSuccessFULLY)) {
            try {
                getFc().getBinding().swiperefresh.setRefreshing(false);
                DeviceInterceptor.interceptIfNotBind(getActivity(), () -> getFc().getViewModel().initData(null));
            }catch (Exception e){
                DeviceLogger.error("【customize】collects CollectsWatchFaceFragment initData",e);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // onCreateView runs again each time the view is recreated, while unregistering happens
        // only in onDestroy. The check is needed because EventBus rejects a second registration of
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FragmentWatchfaceCollectsBinding binding = getFc().getBinding();
        CollectsWatchFaceViewModel viewModel = getFc().getViewModel();

        viewModel.bindDevice = DeviceBindManager.getBindDevice();
        // Without a bound device nothing else is set up: no observers, refresh listener, local
        // load or device tracking.
        if (viewModel.bindDevice == null) {
            return view;
        }
        viewModel.deviceId = viewModel.bindDevice.deviceId;

        // Observed with the view lifecycle owner, so these observers are removed when the view
        // is destroyed.
        viewModel.state.observe(getViewLifecycleOwner(),
                state -> {
                    if (state == null)
                        return;

                    // Running shows the wait dialog. Fail and success close it and show an error
                    // or success tip. They then set the stream back to null so the finished step
                    // is not replayed to a later observer, as LiveData does with its latest value.
                    switch (state.step) {
                        case running:
                            defaultWaitDialog.resetMetadata().show();
                            break;

                        case fail:
                            defaultWaitDialog.dismiss();
                            viewModel.state.setValue(null);
                            defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                            break;

                        case success:
                            defaultWaitDialog.dismiss();
                            viewModel.state.setValue(null);
                            defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS()).setMessageResource(R.string.base_wait_tip_dialog_success).show();
                            break;
                    }
                }
        );

        viewModel.collectWatchfaceState.observe(getViewLifecycleOwner(),
                state -> {
                    if (state == null)
                        return;

                    // Running shows the wait dialog. Fail closes it and shows the mapped error,
                    // while success shows nothing. Both terminal steps set viewModel.state to
                    // null.
                    switch (state.step) {
                        case running:
                            defaultWaitDialog.resetMetadata().show();
                            break;

                        case fail:
                            defaultWaitDialog.dismiss();
                            viewModel.state.setValue(null);
                            defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                            break;

                        case success:
                            viewModel.state.setValue(null);
                            break;
                    }
                }
        );

        viewModel.proLiveData.observe(getViewLifecycleOwner(),
                state -> {
                    if (state == null)
                        return;

                    switch (state.step) {
                        case running:
                            // A running step with a progress value moves the progress bar; without
                            // one it opens the tip dialog.
                            if (state.progress != null) {
                                viewModel.progressBar.setProgress(state.progress);
                            } else {
                                defaultTipDialog.resetMetadata().show();
                            }
                            break;

                        case fail:
                            viewModel.proLiveData.setValue(null);
                            defaultTipDialog.dismiss();
                            // Failures pick a message by type: a download failure gets the
                            // download message, an SDK error with code 37 goes to the watch-face
                            // error dialog, and any other error gets a tip with the mapped
                            // message. Any open view-model dialog is then closed and the progress
                            // bar hidden.
                            if (state.error instanceof CollectsWatchFaceViewModel.DownloaderException) {
                                defaultTipDialog.resetMetadata()
                                        .setMessageResource(R.string.device_ui_customize_download_msg)
                                        .show();
                            } else {
                                if (state.error instanceof SDKInvokeException) {

                                    if (((SDKInvokeException) state.error).code == 37) {
                                        WatchfaceDialogUtil.showErrorDialog(getActivity(), GlobalTaskManager.getErrorMessage(state.error));
                                    } else {
                                        defaultTipDialog.resetMetadata().setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                                    }
                                } else {
                                    defaultTipDialog.resetMetadata().setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                                }
                            }

                            if (viewModel.dialog != null) {
                                viewModel.dialog.dismiss();
                            }
                            viewModel.progressBar.setVisibility(View.GONE);
                            break;

                        case success:
                            // Success clears the stream and shows the success tip. The progress
                            // bar is left as it is.
                            viewModel.proLiveData.setValue(null);
                            defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS()).setMessageResource(R.string.base_wait_tip_dialog_success).show();
                            break;
                    }
                }
        );
        viewModel.collectState.observe(getViewLifecycleOwner(),
                state -> {
                    if (state == null)
                        return;
                    // For install, the stream is cleared before starting, so the request is acted
                    // on once even if the view is recreated, then the install runs with the
                    // current activity. For networkError, the network-unavailable tip is shown.
                    switch (state) {
                        case install:
                            viewModel.collectState.setValue(null);
                            viewModel.install(getActivity());
                            break;
                        case networkError:
                            viewModel.collectState.setValue(null);
                            defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(R.string.base_network_unavailable).show();
                            break;
                    }
                }
        );

        binding.swiperefresh.setColorSchemeResources(R.color.primary_color);
        // Pull-to-refresh reloads and hands initData a callback that stops the spinner.
        binding.swiperefresh.setOnRefreshListener(() -> this.getData(() -> getFc().getBinding().swiperefresh.setRefreshing(false)));

        // Shows cached collects straight away. The query for this user and the current device id
        // runs on the io scheduler and replaces the list on the main thread. A failure is only
        // logged, leaving the list unchanged.
        DatabaseManager.database().watchfaceLocal()
                .selectAllCollects(SecurityContextHolder.getUser().userInfoId, viewModel.deviceId)//查询本地数据
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        dbList -> {
                            DeviceLogger.info("【customize】 collects onCreate local size:" + dbList.size());
                            viewModel.collectItemHAViewModels.clearAndAddAll(dbList);
                        },
                        throwable -> {
                            DeviceLogger.error("【customize】 collects dao" + throwable);
                        }
                );

        DeviceBindManager.getBindDeviceLiveData()
                .observe(getViewLifecycleOwner(),
                        bindDevice -> {
                            // Each delivered bound device updates deviceId, reloads when a device
                            // is connected, and refreshes the rectangular-screen and is317 flags.
                            if (bindDevice == null)
                                return;

                            viewModel.deviceId = bindDevice.deviceId;
                            getData(null);

                            viewModel.isRectangularScreen.set(DeviceDifferenceManager.isRectangularScreen());
                            viewModel.is317.set(DeviceDifferenceManager.is317());
                        }
                );

        return view;
    }


    /**
     * Reloads through the view model only when DeviceInterceptor finds a device connected.
     * finishRunnable may be null (the bind observer passes null) and is handed to initData.
     * Exceptions are logged.
     */
    public void getData(Runnable finishRunnable) {
        try {
            DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> getFc().getViewModel().initData(finishRunnable));
        } catch (Exception e) {
            DeviceLogger.error("【customize】 onLine getData" + e);
        }
    }


    @Override
    public void onDestroy() {
        // Paired with the registration in onCreateView. Because it is in onDestroy, events keep
        // arriving between view recreations.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
