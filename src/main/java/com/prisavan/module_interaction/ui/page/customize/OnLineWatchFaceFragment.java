/*
 * Shows the online watch-face page for the bound device and turns the view model's LiveData
 * streams into wait dialogs, tip dialogs and progress updates. onCreateView returns the bare view
 * when no device is bound. Otherwise it stores the device id, registers four observers, wires
 * pull-to-refresh, subscribes to the locally stored collects and runs the first load. Every load
 * goes through getData, which hands the request to DeviceInterceptor before the view model
 * fetches. Apart from progress updates, each handled step sets its LiveData back to null, and
 * every observer skips null, so each value is acted on once.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceOnlineBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.util.WatchfaceDialogUtil;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 在线表盘fragment
 */
public class OnLineWatchFaceFragment extends MyBaseFragment<BMFC<FragmentWatchfaceOnlineBinding, OnLineViewModel>> {

    /**
     * Prefix added to every DeviceLogger message written by this fragment.
     */
    private static final String TAG = "【customize】 ";

    @Override
    protected BMFC<FragmentWatchfaceOnlineBinding, OnLineViewModel> newFC() {
        // The view model comes from a supplier lambda that reads getActivity(), so the fragment
        // must be attached when it runs; it is bound to the layout variable BR.vm.
        return new BMFC<>(this, R.layout.fragment_watchface_online, null, this, () ->
                new OnLineViewModel(getActivity().getApplication()), BR.vm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // All setup sits in one try: any exception is logged and the inflated view is still
        // returned, even if only some observers or listeners were set up.
        try {
            OnLineViewModel viewModel = getFc().getViewModel();


            BindDevice device = DeviceBindManager.getBindDevice();

            // 未绑定设备
            if (device == null) {
                // With no bound device, no observers, refresh listener or data load are set up,
                // and the page stays empty.
                return view;
            }

            // The id is stored on the view model before the first getData call below.
            viewModel.deviceId = device.deviceId;

            // These observers are tied to this fragment's view lifecycle. They are removed when
            // the view is destroyed.
            viewModel.state.observe(getViewLifecycleOwner(), state -> {
                if (state == null) {
                    return;
                }
                switch (state.step) {
                    case running:
                        // Clearing before showing the dialog means a new observer, which LiveData
                        // hands the last value, gets null and does not replay the dialog.
                        viewModel.state.setValue(null);
                        defaultWaitDialog.resetMetadata().show();
                        break;
                    case success:
                        // The wait dialog from the running step is closed before the result tip is
                        // shown.
                        defaultWaitDialog.dismiss();
                        viewModel.state.setValue(null);
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                .setMessageResource(R.string.base_wait_tip_dialog_success)
                                .show();
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        viewModel.state.setValue(null);
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                .show();
                        break;
                }
            });

            // Only running and fail are handled here; a success value is neither reset nor shown.
            viewModel.collectsState.observe(getViewLifecycleOwner(), state -> {
                if (state == null) {
                    return;
                }
                switch (state.step) {
                    case running:
                        viewModel.collectsState.setValue(null);
                        defaultWaitDialog.resetMetadata().show();
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        viewModel.collectsState.setValue(null);
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                .show();
                        break;
                }
            });

            viewModel.onLineState.observe(getViewLifecycleOwner(), state -> {
                if (state == null) {
                    return;
                }
                switch (state) {
                    // networkError shows the network-unavailable tip; no fetch is started.
                    case networkError:
                        viewModel.onLineState.setValue(null);
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(R.string.base_network_unavailable)
                                .show();
                        break;
                    case install:
                        // The value is cleared before install starts, so this request is not
                        // repeated when the view is re-created.
                        viewModel.onLineState.setValue(null);
                        viewModel.install(getActivity());
                        break;
                }
            });

            // Download and install progress: running values are not cleared, so later progress
            // values keep arriving through the same observer.
            viewModel.proLiveData.observe(getViewLifecycleOwner(), state -> {
                if (state == null) {
                    return;
                }
                switch (state.step) {
                    case running:
                        // A running value with a progress number only moves the bar (for example
                        // 40 sets it to 40); one without a number opens the tip dialog instead.
                        if (state.progress != null) {
                            viewModel.progressBar.setProgress(state.progress);
                        } else {
                            defaultTipDialog.resetMetadata().show();
                        }
                        break;
                    case success:
                        viewModel.proLiveData.setValue(null);
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                                .setMessageResource(R.string.base_wait_tip_dialog_success)
                                .show();
                        break;
                    case fail:
                        viewModel.proLiveData.setValue(null);
                        // The dialog is closed first so it can be reset and shown again with the
                        // error text.
                        defaultTipDialog.dismiss();
                        // DownloaderException gets the fixed download message. SDKInvokeException
                        // with code 37 goes to WatchfaceDialogUtil's error dialog; other codes and
                        // all other errors show their mapped message in the tip dialog.
                        if (state.error instanceof OnLineViewModel.DownloaderException) {
                            defaultTipDialog.resetMetadata()
                                    .setMessageResource(R.string.device_ui_customize_download_msg)
                                    .show();
                        } else if (state.error instanceof SDKInvokeException
                        ) {
                            SDKInvokeException e =(SDKInvokeException) state.error;
                            if (e.code == 37){
                                WatchfaceDialogUtil.showErrorDialog(getActivity(), GlobalTaskManager.getErrorMessage(state.error));
                            }else {
                                defaultTipDialog.resetMetadata()
                                        .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                        .show();
                            }

                        } else {
                            defaultTipDialog.resetMetadata()
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                    .show();
                        }

                        // After any failure, the view model's dialog, if one exists, is closed and
                        // the progress bar is hidden.
                        if (viewModel.dialog != null)
                            viewModel.dialog.dismiss();
                        viewModel.progressBar.setVisibility(View.GONE);
                        break;
                }
            });

            // 设置刷新item的颜色
            this.getFc().getBinding().swiperefresh.setColorSchemeResources(R.color.primary_color);
            // Pull-to-refresh passes a callback that stops the spinner once the view model runs
            // it.
            this.getFc().getBinding().swiperefresh.setOnRefreshListener(() -> {
                getData(() -> this.getFc().getBinding().swiperefresh.setRefreshing(false));
            });

            // 获取本地表盘
            // 设置一个数据观察者
            DatabaseManager.database().watchfaceLocal().selectAllCollects(
                    SecurityContextHolder.getUser().userInfoId,
                    viewModel.onLine + device.deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(beans -> {
                        DeviceLogger.info(TAG + "onLine onCreate local size" + ":"
                                + beans.size());

                        // Each emission from the query (user id plus viewModel.onLine joined to
                        // the device id) replaces the whole list on the main thread.
                        viewModel.onLineItemViewModels.clearAndAddAll(beans);

                    }, e -> {
                        DeviceLogger.error(TAG + "onLine dao" + e);
                    });

            // First load with a null callback, so getData turns off the spinner itself.
            getData(null);

            // When the bound device changes, the new id is stored, data is reloaded and the
            // screen-shape flags are read again from DeviceDifferenceManager; a null device is
            // ignored.
            DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), backdevice -> {
                if (backdevice == null) {
                    return;
                }
                viewModel.deviceId = backdevice.deviceId;
                getData(null);
                viewModel.isRectangularScreen.set(DeviceDifferenceManager.isRectangularScreen());
                viewModel.is317.set(DeviceDifferenceManager.is317());
            });

        } catch (Exception e) {
            DeviceLogger.error(TAG + "onLine onCreate" + e);
        }
        return view;
    }

    /**
     * A null runnable means the call did not come from pull-to-refresh, so the spinner is stopped
     * here; a non-null runnable is passed to the view model to stop it later. The fetch runs
     * inside the callback given to DeviceInterceptor.interceptIfNotBind, and exceptions are only
     * logged.
     */
    public void getData(Runnable runnable) {
        try {
            if (runnable == null) {
                this.getFc().getBinding().swiperefresh.setRefreshing(false);
            }
            DeviceInterceptor.interceptIfNotBind(
                    this.getActivity(),
                    () -> {
                        this.getFc().getViewModel().getData(runnable);
                    }
            );
        } catch (Exception e) {
            DeviceLogger.error(TAG + "onLine getData" + e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
