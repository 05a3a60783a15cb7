/*
 * Shows an HMS ScanKit camera view limited to a square frame, reads one QR code, pulls a MAC
 * address and device name out of it and starts binding through the host activity's
 * BindDeviceViewModel. An unreadable code opens a non-cancelable dialog whose button moves the
 * view model into FAILURE mode. A readable one marks bindState running, runs a Bluetooth SDK scan
 * and calls bindByAddress when that scan finishes. The RemoteView is built in onCreateView, and
 * the fragment's lifecycle callbacks are forwarded to it.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.util.DeviceQRCodeUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.callback.ScanCallback;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.AlertDialog;

import java.util.List;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class BindDeviceScanFragment extends Fragment {
    /**
     * Side of the scan frame in dp; onCreateView multiplies it by the screen density to get
     * pixels.
     */
    final int SCAN_FRAME_SIZE = 240;
    private RemoteView remoteView;
    private FrameLayout frameLayout;
    /**
     * One dialog instance is created per view and reused: it is dismissed before each decoded
     * result is handled and reconfigured for the invalid-code message.
     */
    private AlertDialog alertDialog;
    int mScreenWidth;
    int mScreenHeight;
    public View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            alertDialog = DialogSupport.alertDialog(requireActivity(), DialogSupport.AlertDialogType.NORMAL);
            view=inflater.inflate(R.layout.fragment_bind_device_scan,null);
            frameLayout = view.findViewById(R.id.rim);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float density = metrics.density;
            mScreenWidth = this.getResources().getDisplayMetrics().widthPixels;
            mScreenHeight = this.getResources().getDisplayMetrics().heightPixels;


            // Example: density 3.0 and width 1080 px give a 720 px frame, so left is 180 and right
            // is 900. With the 100 px downward shift, top is 280 and bottom is 1000. Top and
            // bottom are also taken from the width, not the height, so the box is a square centred
            // horizontally.
            int mScanFrameSize = (int) (SCAN_FRAME_SIZE * density);
            Rect rect = new Rect();
            rect.left = mScreenWidth / 2 - mScanFrameSize / 2;
            rect.right = mScreenWidth / 2 + mScanFrameSize / 2;
            rect.top = mScreenWidth / 2 - mScanFrameSize / 2+100;
            rect.bottom = mScreenWidth / 2 + mScanFrameSize / 2+100;

            // Continuous scanning is off, and only QR codes inside the computed box are accepted.
            remoteView = new RemoteView.Builder().setContext(getActivity()).setContinuouslyScan(false).setBoundingBox(rect).
                    setFormat(HmsScan.QRCODE_SCAN_TYPE).build();
            // Handle the scanning result.
            remoteView.setOnResultCallback(scanResults -> {
                // With Bluetooth off, the result is dropped after a toast, and nothing is
                // extracted or bound.
                if (!BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.device_ui_disabled_bluetooth_dialog_message));
                    return ;
                }
                // Only the first result is used, and only when its original value is non-empty
                // text.
                if (scanResults != null && scanResults.length > 0 && scanResults[0] != null && !TextUtils.isEmpty(scanResults[0].getOriginalValue())) {
                    String sourceData = scanResults[0].getOriginalValue();
                    try {
                        remoteView.pauseContinuouslyScan();
                        alertDialog.dismiss();
                        String macAddress = DeviceQRCodeUtils.extractMacAddress(sourceData);
                        String deviceName = DeviceQRCodeUtils.extractDeviceName(sourceData);
                        Logger.Companion.info(
                                "address="+sourceData+
                                        ";macAddress="+macAddress+
                                        ";deviceName="+deviceName

                        );
                        // A missing MAC or name marks the code invalid. The dialog's button
                        // dismisses it and switches the view model to FAILURE mode; returning Unit
                        // satisfies the Kotlin function type the dialog expects.
                        if (macAddress == null || deviceName == null) {
                            alertDialog
                                    .setTitleResource(R.string.device_ui_module_connect_add_device_invalid_qr_code_title)
                                    .setCancelable(false)
                                    .setPositiveButtonTextResource(R.string.device_ui_module_connect_add_device_invalid_qr_code_ok, dialog -> {
                                        dialog.dismiss();
                                        ((BindDeviceActivity) getActivity()).getAc().getViewModel().switchMode(BindDeviceActivityMode.FAILURE);
                                        return Unit.INSTANCE;
                                    })
                                    .show();
                        } else {
                            try {
                                final BindDeviceViewModel viewModel = ((BindDeviceActivity) getActivity()).getAc().getViewModel();
                                // bindState is set to running with the device name before the scan
                                // starts, so the state already shows progress while the scan runs.
                                viewModel.bindState.setValue(new BindDeviceViewModel.BindProcessUiState(ProcessUiState.Step.running, deviceName, null));
                                // onStarted and onResult ignore their arguments. bindByAddress
                                // runs only from onFinished, whatever devices were found, so
                                // binding waits for this scan to end.
                                BluetoothSDK.scan(800, new ScanCallback() {
                                    @Override
                                    public void onStarted(boolean scanStatus) {
                                    }

                                    @Override
                                    public void onResult(Device device) {
                                    }

                                    @Override
                                    public void onFinished(List<Device> devices) {
                                        viewModel.bindByAddress(macAddress, deviceName);
                                    }
                                });
                            } catch (Exception exception) {
                                // A failure while starting the scan is published as a fail state
                                // carrying the exception. Errors outside this inner block, such as
                                // during extraction, are only logged by the outer catch.
                                Logger.Companion.error(null, exception);
                                ((BindDeviceActivity) getActivity()).getAc().getViewModel().bindState.setValue(
                                        new BindDeviceViewModel.BindProcessUiState(ProcessUiState.Step.fail, null, exception));
                            }
                        }
                    } catch (Exception e) {
                        Logger.Companion.error(null, e);
                    }
                }
            });
            // Load the customized view to the activity.
            remoteView.onCreate(savedInstanceState);
            // Specify layout parameters.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Add the customized view to the page layout.
            frameLayout.addView(remoteView, params);
        }catch (Exception e){
            // Any exception during setup is logged instead of thrown, and the view field is
            // returned as it stands.
            Logger.Companion.error(null, e);
        }

        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Call the ScanKit lifecycle method.
        remoteView.onStart();
    }
    @Override
    public void onResume() {
        super.onResume();
        view.findViewById(R.id.viewfinder_view);
        // These null checks cover a setup that failed before the RemoteView was built.
        if (remoteView != null) {
            remoteView.onResume();
        }
    }

    /**
     * Calls the onPause of the ScanKit lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    /**
     * Calls the onDestroy of the ScanKit lifecycle.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    /**
     * Calls the onStop of the ScanKit lifecycle.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }
}
