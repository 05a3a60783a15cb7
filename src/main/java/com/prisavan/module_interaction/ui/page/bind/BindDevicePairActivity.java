/*
 * Runs a standalone pairing screen for the device already recorded as bound. onCreate leaves at
 * once when no complete bound device exists. Otherwise the pair button checks Bluetooth and
 * permissions, then runs connect-if-needed and pairing under DeviceComplexWorkflow's lock on an IO
 * thread. Progress flows through the pairState LiveData, whose observer shows the wait dialog,
 * leaves on success and offers a retry on failure. Every exit goes through onBackPressed, which
 * opens the main screen before closing this one.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityBindDevicePairBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

public class BindDevicePairActivity extends MyBaseActivity<BAC<ActivityBindDevicePairBinding>> {

	/**
	 * Holds the current pairing step. The observer resets it to null after a success or a fail, so
	 * the same result is not replayed to a later observer.
	 */
	private final MutableLiveData<ProcessUiState<?>> pairState = new MutableLiveData<>();

	@NonNull
    @Override
    protected BAC<ActivityBindDevicePairBinding> newAC() {
        return new BAC<>(
                BindDevicePairActivity.this,
                R.layout.activity_bind_device_pair,
                null,
                BindDevicePairActivity.this
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityBindDevicePairBinding binding = getAc().getBinding();

        // Both the name and the MAC are used below, so an incomplete record ends the screen before
        // any listener is installed.
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null || bindDevice.deviceMac == null || bindDevice.deviceName == null) {
            DeviceLogger.warn("【BindDevicePairActivity】未绑定 (" + bindDevice + ") -> 跳过配对");
            onBackPressed();
            return;
        }

        binding.appBar.setOnBackClickListener(view -> {
            onBackPressed();
        });

        binding.setDeviceName(bindDevice.deviceName);

        pairState.observe(this, stepUiState -> {
            if (stepUiState == null) {
                return;
            }

            // running only shows the wait dialog; success and fail close it first.
            switch (stepUiState.step) {
                case running: {
                    defaultWaitDialog.resetMetadata().show();

                    break;
                }
                case success: {
                    defaultWaitDialog.dismiss();
                    pairState.setValue(null);

                    // Disabling the button stops further pairing taps while the screen closes.
                    binding.pairButton.setEnabled(false);
                    onBackPressed();

                    break;
                }
                case fail: {
                    defaultWaitDialog.dismiss();
                    pairState.setValue(null);

                    // Declining disables the button and leaves. Retrying replays a click on the
                    // pair button, which runs the whole Bluetooth, permission and pairing sequence
                    // again.
                    DialogSupport.alertDialog(BindDevicePairActivity.this, DialogSupport.AlertDialogType.NORMAL)
                            .setMessageResource(R.string.device_ui_module_bind_pair_failed_dialog_content)
                            .setNegativeButtonTextResource(R.string.device_ui_module_bind_pair_failed_dialog_btn_no, dialog -> {
                                dialog.dismiss();
                                binding.pairButton.setEnabled(false);
                                onBackPressed();
                                return Unit.INSTANCE;
                            })
                            .setPositiveButtonTextResource(R.string.device_ui_module_bind_pair_failed_dialog_btn_yes, dialog -> {
                                dialog.dismiss();
                                binding.pairButton.callOnClick();
                                return Unit.INSTANCE;
                            })
                            .show();

                    break;
                }
            }
        });

        // Bluetooth must be on and the bind search permissions granted before any pairing work
        // starts. A permission error is only logged, and pairState stays unchanged.
        binding.pairButton.setOnClickListener(new ThrottledClickListener(view ->
                NewPermissionUtils.requestBluetoothServiceAndRun(BindDevicePairActivity.this, () -> {
                    NewPermissionUtils.requestForBindSearch(BindDevicePairActivity.this)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                // Set on the main thread before the background work starts, so the
                                // wait dialog appears at once.
                                pairState.setValue(ProcessUiState.running());
                                // The block runs under the workflow lock, with 30L passed as the
                                // wait argument. It blocks on each Completable, so it must run off
                                // the main thread, which subscribeOn(Schedulers.io()) provides.
                                DeviceComplexWorkflow.waitLockAndRun(30L, () -> {
                                    // The bound device is read again, because it may have changed
                                    // while this was waiting for the lock.
                                    BindDevice currentBindDevice = DeviceBindManager.getBindDevice();
                                    if (currentBindDevice == null || currentBindDevice.deviceMac == null || currentBindDevice.deviceName == null) {
                                        DeviceLogger.warn("【BindDevicePairActivity】未绑定 (" + currentBindDevice + ") -> 跳过配对");
                                        return;
                                    }
                                    // Connects only when nothing is connected, using the MAC and
                                    // name captured in onCreate; createPair then runs against
                                    // whatever connection exists.
                                    if (DeviceConnectManager.getConnectDevice() == null) {
                                        // 仅在没有连接时才自动连接
                                        DeviceComplexWorkflow.connect(bindDevice.deviceMac, bindDevice.deviceName, false).blockingAwait();
                                    } else {
                                        DeviceLogger.info("【BindDevicePairActivity】已连接，跳过...");
                                    }
                                    DeviceComplexWorkflow.createPair().blockingAwait();
                                })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> {
                                            // setValue must run on the main thread, and
                                            // observeOn(AndroidSchedulers.mainThread()) ensures
                                            // this for both outcomes.
                                            pairState.setValue(ProcessUiState.success());
                                        }, ex -> {
                                            pairState.setValue(ProcessUiState.fail(ex));
                                        });
                            }, ex -> {
                                DeviceLogger.error("【BindDevicePairActivity】授权异常", ex);
                            });
                })
        ));
    }

	/**
	 * Back always opens the main screen and then closes this one, so pairing success, declining a
	 * retry, the app bar back and the early exit in onCreate all end on the main screen.
	 */
	@Override
	public void onBackPressed() {
		GlobalTaskManager.startMainActivity(BindDevicePairActivity.this);
		super.originalOnBackPressed();
	}

	//	================================================================================

    @Override
    protected boolean isUpdateActivity() {
        return true;
    }

}
