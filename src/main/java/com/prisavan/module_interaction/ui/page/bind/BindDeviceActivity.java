/*
 * Hosts the device binding flow, swapping search, QR scan, pairing, confirmation, success and
 * failure screens in one fragment container. The view model's mode LiveData drives both the
 * fragment swap and the app bar setup. Its bindState LiveData drives the wait dialog and the error
 * dialogs. The hosted fragments reach the same view model through getAc(). onCreate attaches both
 * observers before calling loadData. Back navigation walks the modes back toward ROOT; from ROOT
 * or SUCCESS it leaves the activity, opening the main screen or the permission help screen first
 * where needed.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.databinding.ActivityBindDeviceBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpActivity;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_interaction.util.PermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

public class BindDeviceActivity extends
        MyBaseActivity<BMAC<ActivityBindDeviceBinding, BindDeviceViewModel>> {

    /**
     * Preference key that removeOnceGuide sets to false when the one-time guide overlay is
     * removed.
     */
    private final static String KEY_ONCE_GUIDE_BIND = "ONCE_GUIDE_BIND";

    /**
     * With the flag set, scene transition options are passed so that the bottom slide enter
     * transition set in onCreate is played; otherwise the default activity animation is used.
     */
    public static void startActivity(Activity activity, boolean withSharedElementTransition) {
        Intent intent = new Intent(activity, BindDeviceActivity.class);
        if (withSharedElementTransition) {
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    //	================================================================================

    private BindDeviceViewModel viewModel;

    @Override
    protected boolean isUpdateActivity() {
        return true;
    }
    @Override
    protected boolean listenCameraState() {
        return false;
    }

    @NonNull
    @Override
    protected BMAC<ActivityBindDeviceBinding, BindDeviceViewModel> newAC() {
        // The view model is obtained from ViewModelProvider scoped to this activity and bound to
        // the layout's vm variable, so it outlives configuration changes of this activity.
        return new BMAC<>(
                BindDeviceActivity.this,
                R.layout.activity_bind_device,
                null,
                BindDeviceActivity.this,
                () -> new ViewModelProvider(BindDeviceActivity.this).get(BindDeviceViewModel.class),
                BR.vm
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content transitions must be requested before any window content is added, which is why
        // this runs before super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Slide(Gravity.BOTTOM));

        super.onCreate(savedInstanceState);

        ActivityBindDeviceBinding binding = getAc().getBinding();

        viewModel = getAc().getViewModel();

        // Each non-null mode replaces the fragment and reconfigures the app bar; a null mode is
        // ignored, so the current screen stays.
        viewModel.mode.observe(this, mode -> {
            if (mode == null) {
                return;
            }
            updateFragmentContainer(mode);
            updateAppBar(mode);
        });


        // The running step shows the wait dialog. Every terminal step hides it and resets
        // bindState to null, so LiveData does not redeliver the same step to an observer attached
        // again later, for example after a rotation.
        viewModel.bindState.observe(this, stepBind -> {
            if (stepBind == null) {
                return;
            }

            switch (stepBind.step) {
                // qsjconfirm only closes the wait dialog and clears the state; no dialog or screen
                // change is made here.
                case qsjconfirm: {
                    defaultWaitDialog.dismiss();
                    viewModel.bindState.setValue(null);

                    break;
                }
                case running: {
                    defaultWaitDialog.resetMetadata().show();
                    break;
                }
                case success: {
                    defaultWaitDialog.dismiss();
                    viewModel.bindState.setValue(null);

                    break;
                }
                case fail: {
                    defaultWaitDialog.dismiss();
                    viewModel.bindState.setValue(null);

                    // A fail step carrying no error only closes the wait dialog, and no message is
                    // shown.
                    Throwable ex = stepBind.error;
                    if (ex == null) {
                        break;
                    }

                    // A disconnect shows a fixed error tip. A pairing failure offers a choice
                    // between binding without pairing and retrying pair then bind. Any other error
                    // shows the message that GlobalTaskManager derives from the exception.
                    if (ex instanceof BindDeviceViewModel.DeviceDisconnectException) {
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(R.string.device_ui_disconnected_dialog_message)
                                .show();
                    } else if (ex instanceof BindDeviceViewModel.DevicePairException) {
                        DialogSupport.alertDialog(BindDeviceActivity.this, DialogSupport.AlertDialogType.NORMAL)
                                .setMessageResource(R.string.device_ui_module_bind_pair_failed_dialog_content)
                                .setNegativeButtonTextResource(R.string.device_ui_module_bind_pair_failed_dialog_btn_no, dialog -> {
                                    dialog.dismiss();
                                    // The negative choice continues by binding without the pairing
                                    // step.
                                    viewModel.bindOnly();
                                    return Unit.INSTANCE;
                                })
                                .setPositiveButtonTextResource(R.string.device_ui_module_bind_pair_failed_dialog_btn_yes, dialog -> {
                                    dialog.dismiss();
                                    // The positive choice retries pairing, and its outcome comes
                                    // back through this same bindState observer.
                                    viewModel.pairThenBind();
                                    return Unit.INSTANCE;
                                })
                                .show();
                    } else {
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(GlobalTaskManager.getErrorMessage(ex))
                                .show();
                    }

                    break;
                }
            }
        });

        viewModel.loadData();
    }

    /**
     * SCAN returns to ROOT, PAIR is handed to the view model, and ROOT and SUCCESS close the
     * activity. Every other mode goes back to ROOT, and that includes SEARCH, FAILURE, QJSCONFIRM
     * and a null mode.
     */
    @Override
    public void onBackPressed() {
        BindDeviceViewModel viewModel = getAc().getViewModel();
        BindDeviceActivityMode mode = viewModel.mode.getValue();
        if (BindDeviceActivityMode.SCAN == mode) {
            viewModel.mode.setValue(BindDeviceActivityMode.ROOT);
        } else if (BindDeviceActivityMode.ROOT == mode || BindDeviceActivityMode.SUCCESS == mode) {

            // As the task's only activity, closing would leave nothing behind, so the main screen
            // opens when the permission warning is disabled and the permission help screen opens
            // otherwise. Deeper in a task, only the permission help screen is opened, and only
            // while the warning is enabled.
            if (this.isTaskRoot()){
                if (PermissionWarnManager.instance().getDisabled()){
                    GlobalTaskManager.startMainActivity(BindDeviceActivity.this);
                }else {
                    Intent intent = new Intent(BindDeviceActivity.this, PermissionSettingHelpActivity.class);
                    startActivity(intent);
                }
            }else {
                if (!PermissionWarnManager.instance().getDisabled()){
                    Intent intent = new Intent(BindDeviceActivity.this, PermissionSettingHelpActivity.class);
                    startActivity(intent);
                }
            }

            // Leaves through the base class's originalOnBackPressed rather than calling this
            // override again.
            super.originalOnBackPressed();
        } else if (BindDeviceActivityMode.PAIR == mode) {
            viewModel.backFromPair();
        } else {
            viewModel.mode.setValue(BindDeviceActivityMode.ROOT);
        }
    }

    //	================================================================================

    private void updateAppBar(BindDeviceActivityMode mode) {
        // Only ROOT and SCAN install an action. QJSCONFIRM only removes the app bar back listener.
        // The remaining modes clear the action icon and its listener.
        ActivityBindDeviceBinding binding = getAc().getBinding();
        AppBarView appBar = binding.appBar;

        if (BindDeviceActivityMode.ROOT == mode) {
            appBar.setAction1Icon(ResourceUtils.getDrawable(R.drawable.device_ui_fragment_sacn));
            appBar.setAction0Text(getString(R.string.ui_device_scan));
            appBar.setOnAction1ClickListener(view -> {

                // Scanning needs Bluetooth on; without it a dialog is shown and no permission
                // request is made.
                if (!BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
                    NewPermissionUtils.showBluetoothServiceDisabledDialog(BindDeviceActivity.this);
                    return;
                }
                @SuppressLint("CheckResult")
                Completable requestPermission = PermissionUtils.requestForScanQRCode(BindDeviceActivity.this, permissionRequester);
                // The mode switches to SCAN only after the QR scan permissions are granted; a
                // refusal is only logged, and the mode stays ROOT.
                requestPermission
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> viewModel.mode.setValue(BindDeviceActivityMode.SCAN),
                                   new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //拒绝摄像头权限
                        DeviceLogger.info("拒绝摄像头权限");

                    }
                });
            });

            // In ROOT the app bar back follows the same rules as the system back button.
            appBar.setOnBackClickListener(view -> onBackPressed());
        } else if (BindDeviceActivityMode.SCAN == mode) {
            appBar.setAction1Icon(ResourceUtils.getDrawable(R.drawable.device_ui_module_password_help));
            appBar.setAction0Text(getString(R.string.ui_device_help));
            // In SCAN the action opens the binding help list.
            appBar.setOnAction1ClickListener(view -> {
                startActivity(new Intent(BindDeviceActivity.this, BindDeviceHelpActivity.class));
            });
            // The app bar back in SCAN returns straight to ROOT, matching what onBackPressed does
            // for SCAN.
            appBar.setOnBackClickListener(view -> viewModel.mode.setValue(BindDeviceActivityMode.ROOT));
        } else if (BindDeviceActivityMode.QJSCONFIRM == mode) {
            appBar.setOnBackClickListener(null);
        } else {
            appBar.setAction1Icon(null);
            appBar.setOnAction1ClickListener(null);
        }
    }

    private void updateFragmentContainer(BindDeviceActivityMode mode) {
        // Each mode replaces the container's fragment by class, so the fragment manager creates a
        // fresh instance with no arguments. SEARCH has no case and leaves the current fragment in
        // place.
        switch (mode) {
            case ROOT: {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container_view, BindDeviceSearchFragment.class, null)
                        .commit();
                break;
            }
            case SCAN: {
                // Records that scanning was reached, so the failure screen's next button returns
                // to SCAN instead of ROOT.
                viewModel.isScanCome = true;
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container_view, BindDeviceScanFragment.class, null)
                        .commit();
                break;
            }
            case QJSCONFIRM: {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container_view, BindDeviceQJSConfirmFragment.class, null)
                        .commit();
                break;
            }
            case PAIR: {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container_view, BindDevicePairFragment.class, null)
                        .commit();
                break;
            }
            case SUCCESS: {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container_view, BindDeviceSuccessFragment.class, null)
                        .commit();
                break;
            }
            case FAILURE: {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container_view, BindDeviceFailureFragment.class, null)
                        .commit();
                break;
            }
        }
    }

    /**
     * Detaches the one-time guide overlay from its parent and writes false under
     * KEY_ONCE_GUIDE_BIND. An exception from either step is caught and logged, and the write still
     * runs when the removal throws.
     */
    public void removeOnceGuide(View view) {
        try {
            try {
                ActivityBindDeviceBinding binding = getAc().getBinding();
                ((ViewGroup) binding.onceGuideContainer.getParent()).removeView(binding.onceGuideContainer);
            } finally {
                // The guide counts as shown even if removing its view failed
                SPHelper.Companion.putBoolean(KEY_ONCE_GUIDE_BIND, false);
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

}
