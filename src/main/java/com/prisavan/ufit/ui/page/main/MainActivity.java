/*
 * Hosts four bottom-navigation tabs, each a fragment found by id in its own container, and
 * switchBody shows one of them while hiding the rest. Selecting a tab switches the body and stores
 * the index in the view model's bodyIndex, which bind-state changes reuse to re-apply the current
 * tab and which others can follow through observeBodyIndex. LiveData observers set up in onCreate
 * put badges on the device and me tabs when upgrade info exists, react to a connected device with
 * a one-time dialog and a menstrual sync, and reopen the workout screen while a phone workout is
 * active.
 */
package com.prisavan.ufit.ui.page.main;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.prisavan.module_interaction.core.AppUpgradeManager;
import com.prisavan.module_interaction.device.PhoneWorkoutManager;
import com.prisavan.module_interaction.device.PhoneWorkoutState;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.notification.NotificationUtils;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsActivity;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceMenstrualManager;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.ufit.R;
import com.prisavan.ufit.databinding.ActivityMainBinding;
import com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsFragment;
import com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsFragment;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;

import me.majiajie.pagerbottomtabstrip.NavigationController;

public class MainActivity extends MyBaseActivity<BMAC<ActivityMainBinding, MainViewModel>> {

    @Override
    protected BMAC<ActivityMainBinding, MainViewModel> newAC() {
        // Binds the activity_main layout and supplies a MainViewModel built from the application.
        return new BMAC<>(this, R.layout.activity_main, null, this, () -> new MainViewModel(getApplication()), 32);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The first body shown is tab 0, the same as bodyIndex's starting value in MainViewModel.
        super.onCreate(savedInstanceState);
        // ----------Body部分
        this.switchBody(0);
        // ----------底部导航栏
        final NavigationController navigationController = getAc().getBinding().bottomNavigationBar.material()
                .addItem(R.drawable.app_main_navigation_activity_off, R.drawable.app_main_navigation_activity_on,
                        this.getString(R.string.app_main_navigation_activity), ContextCompat.getColor(this, R.color.primary_color))
                .addItem(R.drawable.app_main_navigation_workots_off, R.drawable.app_main_navigation_workots_on,
                        this.getString(R.string.app_main_navigation_workouts), ContextCompat.getColor(this, R.color.primary_color))
                .addItem(R.drawable.app_main_navigation_device_off, R.drawable.app_main_navigation_device_on,
                        this.getString(R.string.app_main_navigation_device), ContextCompat.getColor(this, R.color.primary_color))
                .addItem(R.drawable.app_main_navigation_me_off, R.drawable.app_main_navigation_me_on,
                        this.getString(R.string.app_main_navigation_me), ContextCompat.getColor(this, R.color.primary_color))
                .setDefaultColor(0xFF999999)
                .dontTintIcon()
                .build();
        // index is the newly selected tab; the body switches before bodyIndex changes, and since
        // switchBody commits synchronously, bodyIndex observers run after the matching fragment is
        // already shown.
        navigationController.addSimpleTabItemSelectedListener((index, old) -> {
            // 切换Body
            this.switchBody(index);
            getAc().getViewModel().bodyIndex.setValue(index);
        });
        // 提示信息
        DeviceUpgradeManager.getDeviceUpgradeInfoLiveData().observe(this, x -> navigationController.setHasMessage(2, x != null));
        // Badge indexes follow the addItem order above: index 2 is the device tab, flagged while
        // device upgrade info is non-null, and index 3 is the me tab, flagged for app upgrade
        // info.
        AppUpgradeManager.getAppUpgradeInfoLiveData().observe(this, x -> navigationController.setHasMessage(3, x != null));
        // 显示“指引”
        DeviceConnectManager.getConnectDeviceLiveData().observe(this, deviceConnected -> {
            // A null value means no device is connected, so nothing happens until one is; for the
            // sync, onErrorComplete turns a failure into normal completion, so the bare
            // subscribe() never receives an error.
            if (deviceConnected == null) {
                return;
            }
            // 显示“开机与连接”
            NotificationUtils.showOnceNotificationBootDialog(this);
            // 生理期同步
            DeviceMenstrualManager.sync().onErrorComplete().subscribe();
        });
        // 绑定状态发生改变
        DeviceBindManager.getBindDeviceLiveData().observe(this, bindDevice -> {
            // A bind or unbind re-applies the current tab, so on tab 1 the map-feature check runs
            // again and may swap the workouts fragment class.
            Integer bodyIndex = getAc().getViewModel().bodyIndex.getValue();
            if (bodyIndex != null) {
                this.switchBody(bodyIndex);
            }
        });
        // 恢复运动界面
        PhoneWorkoutManager.INSTANCE.getStateLiveData().observe(this, state -> {
            Logger.Companion.info("【MainActivity】 恢复锻炼界面[1]：" + state);
            // The workout screen is reopened for these three states only, and only when the
            // manager still reports a workout type.
            if (PhoneWorkoutState.STARTED == state
                    || PhoneWorkoutState.STOPPED == state
                    || PhoneWorkoutState.WORKOUT == state) {
                WorkoutType workoutType = PhoneWorkoutManager.INSTANCE.currWorkoutType();
                Logger.Companion.info("【MainActivity】 恢复锻炼界面[2]：" + workoutType);
                if (workoutType == null) return;
                startActivity(WorkoutsDoingGpsActivity.Companion.newIntent(this, workoutType));
                Logger.Companion.info("【MainActivity】 恢复锻炼界面[3]");
            }
        });
        // ----------加载数据
        getAc().getViewModel().loadData();
    }

    @Override
    protected void onStart() {
        // Runs on every start, so coming back to the activity may ask again until permission is
        // granted.
        super.onStart();
        // 请求蓝牙权限
        this.requestBluetoothPermission();
    }

    /**
     * Lets other components follow tab changes under their own lifecycle.
     */
    public void observeBodyIndex(LifecycleOwner owner, Observer<? super Integer> observer) {
        getAc().getViewModel().bodyIndex.observe(owner, observer);
    }

    public boolean isBodyVisible(int index) {
        Integer bodyIndex = getAc().getViewModel().bodyIndex.getValue();
        // False when no index is stored; the Integer is unboxed only after the null check.
        return bodyIndex != null && bodyIndex == index;
    }

    /**
     * Values other than 0 to 3 change nothing. Each branch shows its own container's fragment and
     * hides the other three in one transaction, and commitNow applies it before returning.
     */
    private void switchBody(int index) {
        if (index == 0) {
            getSupportFragmentManager().beginTransaction()
                    .show(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container0))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container1))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container2))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container3))
                    .commitNow();
        } else if (1 == index) {
            // Tab 1 also chooses its fragment class. With the map feature, the current fragment
            // gets an explicit onStart call and is replaced by MainWorkoutsGpsFragment unless it
            // already is one; without it, only a GPS fragment is replaced by MainWorkoutsFragment.
            // For example, no map feature with a MainWorkoutsFragment present means no replace at
            // all.
            Fragment currFragment = getSupportFragmentManager().findFragmentById(R.id.body_fragment_container1);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // 替换Fragment
            if (DeviceDifferenceManager.hasMapFeature()) {
                if (currFragment != null) currFragment.onStart();
                if (!(currFragment instanceof MainWorkoutsGpsFragment)) {
                    transaction.replace(R.id.body_fragment_container1, MainWorkoutsGpsFragment.class, null);
                }
            } else {
                if (currFragment instanceof MainWorkoutsGpsFragment) {
                    transaction.replace(R.id.body_fragment_container1, MainWorkoutsFragment.class, null);
                }
            }
            // 隐藏其他
            transaction.show(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container1))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container0))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container2))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container3))
                    .commitNow();
        } else if (2 == index) {
            getSupportFragmentManager().beginTransaction()
                    .show(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container2))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container0))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container1))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container3))
                    .commitNow();
        } else if (3 == index) {
            getSupportFragmentManager().beginTransaction()
                    .show(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container3))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container0))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container1))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container2))
                    .commitNow();
        }
    }

    /**
     * Asks only when the permission is not yet granted, Bluetooth is on and a device is bound; any
     * failed check returns quietly. Completion of the request needs no action and its error is
     * only logged.
     */
    private void requestBluetoothPermission() {
        // 已经授权
        if (NewPermissionUtils.isBluetoothGranted(this)) {
            return;
        }
        // 判断蓝牙是否开启
        boolean enable = BluetoothSupport.INSTANCE.isBluetoothEnabled();
        if (!enable) return;
        // 是否绑定过设备
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) return;
        // 请求授权
        NewPermissionUtils.requestBluetooth(this).subscribe(() -> {
            // 无需操作
        }, throwable -> {
            Logger.Companion.error(null, throwable);
        });
    }
}
