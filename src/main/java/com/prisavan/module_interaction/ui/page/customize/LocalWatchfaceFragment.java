/*
 * Hosts the list of local watch faces and turns view-model signals into navigation and dialogs.
 * The fragment registers for EventBus string events so that an external update can reload the
 * list. It observes localState to open the right editor for the device type, or to warn about too
 * many faces, and observes state to show wait and result dialogs. Data loads once the bound device
 * is known, and again whenever the bound-device LiveData changes.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceLocalBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets its binding and LocalWatchfaceViewModel through BMFC; the view model comes from the factory
 * lambda and is bound to the layout as BR.vm.
 */
public class LocalWatchfaceFragment extends MyBaseFragment<BMFC<FragmentWatchfaceLocalBinding, LocalWatchfaceViewModel>> {

    @Override
    protected BMFC<FragmentWatchfaceLocalBinding, LocalWatchfaceViewModel> newFC() {
        return new BMFC<>(
                this, R.layout.fragment_watchface_local,
                null, this, () -> new LocalWatchfaceViewModel(getActivity().getApplication()), BR.vm
        );
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateWatchfaceData(String msg) {
        // Only the exact message UPDATE_WATCH_FACE_DATA triggers a reload; other strings on the
        // bus are ignored.
        if ("UPDATE_WATCH_FACE_DATA".equals(msg)) {
            getFc().getViewModel().initData();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // onCreateView can run again for the same fragment instance, so the guard keeps it from
        // registering twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FragmentWatchfaceLocalBinding binding = getFc().getBinding();
        LocalWatchfaceViewModel viewModel = getFc().getViewModel();
        // Any touch on the list hides delete mode; returning false lets the RecyclerView still
        // handle scrolling and taps.
        binding.fWatchfaceLocalRv.setOnTouchListener((v, event) -> {
            viewModel.showDelete.set(false);
            return false;
        });
        viewModel.localState.observe(getViewLifecycleOwner(), uiState -> {
            if(uiState == null) {
                return;
            }

            switch (uiState) {
                case editClick:
                    DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                        // Rectangular screens or HA02 devices use WatchfaceEditActivity; other
                        // devices use the HR04 editor when they have that feature and the HR
                        // editor otherwise.
                        if (DeviceDifferenceManager.isRectangularScreen() || DeviceWatchfaceUtil.getHA02()) {
                            Intent intent = new Intent(getActivity(), WatchfaceEditActivity.class);
                            // The selected local face id travels under customizeData; system faces
                            // use the systemWatchface key below.
                            intent.putExtra("customizeData", viewModel.selectId);
                            startActivity(intent);
                        } else {
                            if (DeviceDifferenceManager.hasHR04WatchfaceFeature()) {
                                Intent intent = new Intent(getActivity(), WatchfaceEditHR04Activity.class);
                                intent.putExtra("customizeData", viewModel.selectId);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), WatchfaceEditHRActivity.class);
                                intent.putExtra("customizeData", viewModel.selectId);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case editSyClick:
                    DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                        // System faces have only two editors: rectangular screens get
                        // WatchfaceEditActivity, all others WatchfaceEditHRActivity.
                        if (DeviceDifferenceManager.isRectangularScreen()) {
                            Intent intent = new Intent(getActivity(), WatchfaceEditActivity.class);
                            intent.putExtra("systemWatchface", viewModel.selectId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), WatchfaceEditHRActivity.class);
                            intent.putExtra("systemWatchface", viewModel.selectId);
                            startActivity(intent);
                        }
                    });
                    break;
                case numberOverstep:
                    defaultTipDialog.resetMetadata().setMessageResource(R.string.device_ui_module_dialog_local_number_overstep).show();
                    break;
                default:
                    break;
            }
            // Reset after handling so the event fires only once; the null check above makes the
            // observer skip it when the view is created again.
            viewModel.localState.setValue(null);
        });


        viewModel.state.observe(getViewLifecycleOwner(), uiState -> {
            if (uiState == null) {
                return;
            }

            switch (uiState.step) {
                case running:
                    // running keeps its value and only shows the wait dialog; fail and success
                    // clear state before showing the tip so they are not shown again.
                    defaultWaitDialog.resetMetadata().show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    viewModel.state.setValue(null);
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(uiState.error))
                            .show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.state.setValue(null);
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(R.string.base_wait_tip_dialog_success)
                            .show();
                    break;
            }
        });

        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        // Without a bound device the fragment returns before loading data and also before
        // observing bound-device changes, so later binds are not picked up by this view.
        if (bindDevice == null) {
            return view;
        }
        viewModel.deviceId = bindDevice.deviceId;
        viewModel.initData();
        viewModel.onLoadSystemWatchface();


        // On each bound-device change the device id is refreshed, both lists reload, and the
        // screen-shape flags are updated for the new device.
        DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), arg -> {
            if (arg == null) return;
            viewModel.deviceId = arg.deviceId;
            viewModel.initData();
            viewModel.onLoadSystemWatchface();
            viewModel.isRectangularScreen.set(DeviceDifferenceManager.isRectangularScreen());
            viewModel.is317.set(DeviceDifferenceManager.is317());

        });

        return view;
    }



    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



    @Override
    public void onPause() {
        // Leaving the screen always exits delete mode.
        hideDelete();
        super.onPause();
    }

    private void hideDelete() {
        // Any exception while getting the view model is logged, so pausing goes on without failing
        // here.
        try {
            LocalWatchfaceViewModel viewModel = getFc().getViewModel();
            viewModel.showDelete.set(false);
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }
}
