/*
 * Shows which permissions the app holds and links to the system screens that change them. onCreate
 * gets the binding and view model from the BMAC built in newAC, fills the view model's observable
 * flags through initData, wires three buttons, then observes the view model's state and calls
 * loadData. onResume calls initData again, so a permission changed in system settings shows when
 * the user returns.
 */
package com.prisavan.module_interaction.ui.page.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityPermissionSettingBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.notification.NotificationUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.OSUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class PermissionSettingActivity extends MyBaseActivity<BMAC<ActivityPermissionSettingBinding, PermissionSettingViewModel>> {

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }

    @NonNull
    @Override
    protected BMAC<ActivityPermissionSettingBinding, PermissionSettingViewModel> newAC() {
        // The supplier lambda builds the view model from the Application, and BR.vm names the
        // layout variable the view model is bound to.
        return new BMAC<>(this, R.layout.activity_permission_setting, null, this, () -> new PermissionSettingViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        ActivityPermissionSettingBinding b = getAc().getBinding();
        // Opens the notification-listener access screen for the listener component that
        // GlobalTaskManager reports.
        b.notifyClick.setOnClickListener(new ThrottledClickListener(v -> {
            SettingsHelper.INSTANCE.startSettingsActivity(SettingsHelper.INSTANCE.newIntentForNotificationListenerSettings(GlobalTaskManager.getNotificationListenerComponent()));
        }));
        b.statusAndNotifyClick.setOnClickListener(new ThrottledClickListener(v -> {
            OSUtils.gotoNotificationSetting(PermissionSettingActivity.this);
        }));
        // Unlike the other two buttons, this one stays in the app and opens the brand-specific
        // help screen.
        b.runInBackgroundClick.setOnClickListener(new ThrottledClickListener(v -> {
            Intent intent = new Intent(PermissionSettingActivity.this, PermissionSettingHelpActivity.class);
            startActivity(intent);
        }));
        getAc().getViewModel().state.observe(this, value -> {
            // A null value is skipped, and only toSelfSetting and finish have a case, so any other
            // value does nothing.
            if (value == null) return;
            switch (value) {
                case toSelfSetting:
                    OSUtils.toSelfSetting(PermissionSettingActivity.this);
                    break;
                case finish:
                    finish();
                    break;
            }
        });
        getAc().getViewModel().loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch initData runs twice, once from onCreate and once here; this pass also
        // picks up changes made while the user was in a settings screen.
        initData();
    }

    /**
     * Overwrites every flag on each call, so a revoked permission turns its flag back off rather
     * than keeping an old true.
     */
    private void initData() {
        PermissionSettingViewModel viewModel = getAc().getViewModel();
        viewModel.notifyState.set(viewModel.isNotification());
        viewModel.statusAndNotification.set(OSUtils.isNotificationEnabled(this));
        viewModel.location.set(OSUtils.isLocationEnable(this));
        // ANSWER_PHONE_CALLS only exists from API 26, so older releases fall back to the OSUtils
        // call-phone check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewModel.phone.set(ContextCompat.checkSelfPermission(this, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED);
        } else {
            viewModel.phone.set(OSUtils.isCallPhoneEnable(this));
        }
        viewModel.sms.set(NotificationUtils.isSmsPermissionGranted(this));
        viewModel.addressBoos.set(OSUtils.isAddressBoosEnable(this));
        viewModel.callLog.set(OSUtils.isCallLogEnable(this));
        viewModel.camera.set(OSUtils.isCameraEnable(this));
        viewModel.storage.set(OSUtils.isStorageEnable(this));
    }

}
