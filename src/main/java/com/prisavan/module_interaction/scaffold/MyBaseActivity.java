/*
 * Base activity for the interaction module that sets up shared behaviour on every screen built on
 * it. It binds MainService and creates default wait, tip and firmware-upgrade dialogs. It observes
 * shared LiveData for watch camera activation, Bluetooth service state, logout and firmware
 * upgrade info. Subclasses turn parts off by overriding the boolean hooks, which onCreate reads
 * once. The most recently started instance is held in a static weak reference, and several
 * callbacks use it so dialogs appear on the screen in front rather than on the observing activity.
 * onDestroy unbinds the service and dismisses the dialogs made in onCreate.
 */
package com.prisavan.module_interaction.scaffold;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MainService;
import com.prisavan.module_interaction.core.MessageEventNew;
import com.prisavan.module_interaction.databinding.ViewUpgradeOtaDialogBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.ui.page.camera.WatchCameraActivity;
import com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeActivity;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_interaction.work.FindPhoneWorker;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.core.BluetoothStateManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.CameraManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.qjs.utils.SFSDK;
import com.jakewharton.rxbinding2.view.RxView;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.app.ScaffoldConfig;
import com.cydetro.android.scaffold.core.ActionProxy;
import com.cydetro.android.scaffold.framework.BaseActivity;
import com.cydetro.android.scaffold.framework.IActivityComponent;
import com.cydetro.android.scaffold.helper.PackageHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.permission.PermissionRequester;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.dialog.WaitDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public abstract class MyBaseActivity<T extends IActivityComponent> extends BaseActivity<T> {

    /**
     * Created as a field, so it is registered while the activity is constructed, before onCreate
     * runs.
     */
    protected final PermissionRequester<?> permissionRequester = PermissionSupport.INSTANCE.registerForRequestPermission(this);

    /**
     * Points at the last activity to reach onStart. It is weak so a finished activity can still be
     * collected, and it is not cleared on stop or destroy, so it can name an activity that is no
     * longer in front.
     */
    private static WeakReference<FragmentActivity> topActivityRef;

    /**
     * Returns null both before any activity has started and after the referenced activity has been
     * collected.
     */
    public static FragmentActivity getTopActivity() {
        if (topActivityRef != null) {
            return topActivityRef.get();
        }
        return null;
    }

    /**
     * This connection only logs; what matters is the binding itself, which keeps MainService
     * created while the activity stays bound.
     */
    private final ServiceConnection mainServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Logger.Companion.info("【MainService】Bind - Connected - "
                    + MyBaseActivity.this.getClass().getSimpleName());
        }

        public void onServiceDisconnected(ComponentName name) {
            Logger.Companion.info("【MainService】Bind - Disconnected - "
                    + MyBaseActivity.this.getClass().getSimpleName());
        }
    };

    /**
     * Each hook is read in onCreate, so its value must be fixed before creation. When this one is
     * true, the status bar is made translucent with dark icons.
     */
    protected boolean useDefaultSystemBar() {
        return true;
    }

    /**
     * Return true to let this screen rebuild itself from saved state. By default a restored
     * instance relaunches the app and finishes itself.
     */
    protected boolean canReCreate() {
        return false;
    }

    /**
     * When true, none of the firmware-upgrade observers are registered, so this screen never opens
     * WatchUpgradeActivity or the OTA dialog on its own.
     */
    protected boolean isUpdateActivity() {
        return false;
    }

    /**
     * When true, a change of the shared user to null sends the app back to the login screen.
     */
    protected boolean forceAuthenticated() {
        return true;
    }

    /**
     * When true, the Bluetooth-service-disabled dialog is not shown here, though it is still
     * dismissed when the service comes back.
     */
    protected boolean isNoUseBlueActivity() {
        return false;
    }

    /**
     * When false, both the Bluetooth state observer and the dialog dismissal in onDestroy are
     * skipped.
     */
    protected boolean listenBluetoothState(){
        return true;
    }

    /**
     * When false, activating the camera from the watch does not open WatchCameraActivity from this
     * screen.
     */
    protected boolean listenCameraState(){
        return true;
    }

    /**
     * Built fresh for each activity in onCreate from the UI config's click-throttling factory, for
     * subclasses to use.
     */
    protected ActionProxy sharedThrottledActionProxy;

    protected CustomDialog batteryTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useDefaultSystemBar()) {
            StatusBarCompat.translucentStatusBar(this, true);
            StatusBarCompat.changeToLightStatusBar(this);
        }
        // 被系统回收后恢复时重新启动应用
        if (savedInstanceState != null && !canReCreate()) {
            // CLEAR_TASK together with NEW_TASK wipes the restored back stack and starts the app
            // from its launch intent. NEW_TASK is needed because the start goes through the
            // application context. The rest of onCreate still runs after finish(), so this
            // short-lived instance also binds the service and registers its observers.
            Intent intent = PackageHelper.INSTANCE.getMyLaunchIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Scaffold.getContext().startActivity(intent);
            finish();
        }
        sharedThrottledActionProxy = ScaffoldConfig.Companion.getUI().getClickThrottledActionProxyCreator().invoke();
        // BIND_AUTO_CREATE creates MainService if it isn't running. The matching unbindService is
        // in onDestroy, so the two must stay paired.
        bindService(new Intent(this, MainService.class), mainServiceConnection, Context.BIND_AUTO_CREATE);
        adjustFontScale();
        // Both dialogs belong to this activity and are dismissed in onDestroy. The logout observer
        // can replace defaultTipDialog with one built on the top activity.
        defaultWaitDialog = DialogSupport.waitDialog(this);
        defaultTipDialog = DialogSupport.tipDialog(this);
        // This also sets otaBinding, which the upgrade-info observer below writes to.
        initOTADialog();

        // 寻找手表播放铃声时的对话框
        FindPhoneWorker.FindPhoneDialogSupport.mount(this);

        if (listenCameraState()) {
            // The camera page opens only for a true activation while the phone-side camera is not
            // already marked active, so a second camera page is not stacked on the first.
            CameraManager.watchCameraActivated.observe(this, activated -> {
                if (activated != null && activated && !CameraManager.isCameraActivated.get()) {
                    DeviceInterceptor.interceptIfNotConnect(this, () -> {
                        startActivity(WatchCameraActivity.newIntent(this));
                    });
                }
            });
        }

        if (listenBluetoothState()) {
            BluetoothStateManager.bluetoothServiceEnabled.observe(this, enabled -> {
                if (enabled == null) {
                    return;
                }
                // Resetting to null consumes the value as a one-shot event. The null this posts is
                // ignored by the check above, and activities observing later don't replay an old
                // state.
                BluetoothStateManager.bluetoothServiceEnabled.setValue(null);
                if (enabled) {
                    NewPermissionUtils.dismissBluetoothServiceDisabledDialog(this);
                } else {
                    if (!isNoUseBlueActivity())
                        NewPermissionUtils.showBluetoothServiceDisabledDialog(this);
                }
            });
        }

        if (forceAuthenticated()) {
            SecurityContextHolder.getUserLiveData().observe(this, new Observer<User>() {
                @Override
                public void onChanged(@Nullable User user) {
                    // A non-null user means the session is still signed in; only the change to
                    // null is handled.
                    if (user != null) {
                        return;
                    }
                    // The flag suppresses the hint for exactly one logout and is cleared here, so
                    // the next logout shows it again.
                    if (SecurityContextHolder.HIDE_RE_LOGIN_HINT.get()) {
                        SecurityContextHolder.HIDE_RE_LOGIN_HINT.set(false);
                    } else {
                        // After a one-second delay the hint is shown on whatever activity is on
                        // top by then, not necessarily this one. It overwrites this activity's
                        // defaultTipDialog field.
                        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            FragmentActivity topActivity = getTopActivity();
                            if (topActivity == null) {
                                return;
                            }
                            defaultTipDialog = DialogSupport.tipDialog(topActivity);
                            defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(R.string.base_authentication_relogin).show();
                        });
                    }
                    // Runs at once, whether or not the delayed hint is shown.
                    GlobalTaskManager.backLoginActivity();
                }
            });
        }

        if (!isUpdateActivity()) {
            //连接监听
            DeviceBindManager.getBindDeviceCheckOta().observe(this, bindDevice -> {
                // Null values are skipped. Every non-null value triggers a fresh query to the
                // watch.
                if (bindDevice == null) return;
                try {
                    DeviceLogger.info("【OTA - 更新】===base==connected===", null);
                    // The watch is only asked when Bluetooth is on and a bound device exists.
                    if (!BluetoothSupport.INSTANCE.isBluetoothEnabled() || DeviceBindManager.getBindDevice() == null) {
                        DeviceLogger.info("【OTA - 更新】===base==DeviceBindManager.getBindDevice() == null==or Bluetooth is=" + BluetoothSupport.INSTANCE.isBluetoothEnabled(), null);
                        return;
                    }
                    // Asks the watch whether it is waiting in upgrade mode and gives up after 30
                    // seconds. The query runs on the io scheduler and the answer is handled on the
                    // main thread. Errors, including the timeout, are only logged. The
                    // background-return observer just below feeds the same method and maps a null
                    // value to false through Boolean.TRUE.equals.
                    DeviceSDKProxy.getBindStateAutoUpgrade().timeout(30, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(this::openUpgradeOnAutoUpgrade,
                                    throwable -> DeviceLogger.info("【OTA - 更新】 base autoUpgrade query failed: " + throwable));
                } catch (Exception e) {
                    DeviceLogger.error(e);
                }
            });

            // The check on the return from the background (ServiceManager) opens the same page.
            DeviceUpgradeManager.getAutoUpgradeLiveData().observe(this, autoUpgrade -> openUpgradeOnAutoUpgrade(Boolean.TRUE.equals(autoUpgrade)));

            // 用于更新固件
            DeviceUpgradeManager.getDeviceUpgradeInfoLiveData().observe(this, deviceUpgradeInfo -> {
                // Decides whether to show the OTA prompt for new firmware info. Most paths that
                // don't show it dismiss it, and an exception also ends in a dismiss.
                try {
                    //强制更新，如果不是强制更新，直接关闭所有弹窗
                    if (deviceUpgradeInfo == null || !deviceUpgradeInfo.forceUpdate) {
                        if (this.otaDialog != null) {
                            this.otaDialog.dismiss();
                        }
                        return;
                    }

                    // Without a connected device or a firmware version there is nothing to compare
                    // against, so the dialog is left as it is.
                    ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                    if (connectDevice == null) {
                        return;
                    }

                    String deviceVersion = connectDevice.firmwareVersion;
                    if (TextUtils.isEmpty(deviceVersion)) {
                        return;
                    }

                    // The device's firmware string is split into version and build, which
                    // canUpgrade compares with the offered version and build.
                    boolean canNotUpgrade = !DeviceUpgradeManager.canUpgrade(FirmwareVersionUtils.extractVersion(deviceVersion), FirmwareVersionUtils.extractBuild(deviceVersion), deviceUpgradeInfo.version, deviceUpgradeInfo.build);
                    if (canNotUpgrade) {
                        if (this.otaDialog != null) {
                            this.otaDialog.dismiss();
                        }
                        return;
                    }

                    // Only the activity held as the top one shows the prompt; any other observer
                    // closes its own copy.
                    if (getTopActivity() != this) {
                        Logger.Companion.error("不是当前页面的关闭");
                        if (this.otaDialog != null) {
                            this.otaDialog.dismiss();
                        }
                        return;
                    }

                    // For devices with the QJS feature, the watch is asked first. If it is already
                    // upgrading automatically, the prompt is closed instead of shown, and a
                    // failure or 30-second timeout also closes it.
                    if (DeviceDifferenceManager.hasQJSFeature()) {
                        DeviceSDKProxy.getBindStateAutoUpgrade().timeout(30, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe((autoUpgrade) -> {
                                    if (autoUpgrade) {
                                        //自动升级
                                        if (this.otaDialog != null) {
                                            this.otaDialog.dismiss();
                                        }
                                    } else {
                                        // The offered version is saved as text, for example
                                        // version 2.1 and build 15 give "2.1(15)". initOTADialog
                                        // reads this value back when a later activity builds its
                                        // dialog.
                                        SM.spSaveString(this, "update_version", deviceUpgradeInfo.version + "(" + deviceUpgradeInfo.build + ")");
                                        otaBinding.dialogUpgradeTvVersion.setText(SM.spLoadString(this, "update_version"));
                                        if (this.otaDialog != null && !this.otaDialog.isShowing()) {
                                            // The low-battery confirmation panel is hidden
                                            // whenever the prompt opens, so the prompt always
                                            // starts in its plain state.
                                            otaBinding.otaConfirm.setVisibility(View.GONE);
                                            this.otaDialog.show();
                                        }
                                    }
                                }, throwable -> {
                                    if (this.otaDialog != null) {
                                        this.otaDialog.dismiss();
                                    }
                                });
                    } else {
                        // Devices without the QJS feature get the prompt straight away, with the
                        // same steps as above.
                        SM.spSaveString(this, "update_version", deviceUpgradeInfo.version + "(" + deviceUpgradeInfo.build + ")");
                        otaBinding.dialogUpgradeTvVersion.setText(SM.spLoadString(this, "update_version"));
                        if (this.otaDialog != null && !this.otaDialog.isShowing()) {
                            otaBinding.otaConfirm.setVisibility(View.GONE);
                            this.otaDialog.show();
                        }
                    }
                } catch (Exception e) {
                    if (this.otaDialog != null) {
                        this.otaDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Time of the last upgrade-page launch, shared by the connect check and the background-return
     * observer. Its starting value of 0 lets the first call through.
     */
    private long lastClickTime = 0;

    /**
     * Opens the upgrade page when the watch waits in upgrade mode, whether the watch was asked on
     * connect or the app came back from the background.
     */
    private void openUpgradeOnAutoUpgrade(Boolean autoUpgrade) {
        DeviceLogger.info("【OTA - 更新】 base autoUpgrade = " + autoUpgrade);
        if (!autoUpgrade) return;

        long nowTime = System.currentTimeMillis();
        // Calls within 3 seconds of the last launch are dropped, so two triggers firing together
        // open the page once. For example, a launch at 10000 ms blocks calls until 13001 ms,
        // because only a launch updates the stored time.
        if (nowTime - lastClickTime > 3000) {
            startActivity(WatchUpgradeActivity.newIntent(this, true));
            lastClickTime = nowTime;
            if (this.otaDialog != null) {
                this.otaDialog.dismiss();
            }
            DeviceLogger.info("【OTA - 更新】====base===start===WatchUpgradeActivity", null);
        } else {
            DeviceLogger.info("【OTA - 更新】====base===time<3s", null);
        }
    }

    /**
     * Created in onCreate; the logout observer may swap it for a dialog on the top activity.
     */
    protected TipDialog defaultTipDialog;

    protected WaitDialog defaultWaitDialog;

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, so the reference follows whichever screen became visible most recently.
        topActivityRef = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        // Uses the same hook as onCreate, so only activities that could have shown the Bluetooth
        // dialog dismiss it.
        if (listenBluetoothState()) {
            NewPermissionUtils.dismissBluetoothServiceDisabledDialog(this);
        }
        if (defaultWaitDialog != null) {
            defaultWaitDialog.dismiss();
        }
        if (defaultTipDialog != null) {
            defaultTipDialog.dismiss();
        }
        // Pairs with bindService in onCreate. Instances finished right after a restore also bound
        // the service, so they unbind here too.
        unbindService(mainServiceConnection);
        // SFSDK is a shared singleton, and it is stopped and cleaned up whenever any activity
        // built on this class is destroyed.
        SFSDK.getInstance().stop();
        SFSDK.getInstance().cleanUp();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        final boolean isTaskRoot = isTaskRoot();
        // At the root of the task, back moves the whole task to the background instead of
        // finishing, so the app stays alive as if Home were pressed. Anywhere else, the normal
        // back handling runs.
        if (isTaskRoot) {
            moveTaskToBack(false);
        } else {
            originalOnBackPressed();
        }
    }

    /**
     * Lets subclasses that override onBackPressed reach the platform behaviour without the
     * task-root check.
     */
    protected final void originalOnBackPressed() {
        super.onBackPressed();
    }

    // 调整显示字体
    protected void adjustFontScale() {
        // Pins fontScale to 1 and recomputes scaledDensity from density, so sp sizes ignore the
        // system font setting. For example, at density 2.75 scaledDensity becomes 1 × 2.75 = 2.75.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Built once by initOTADialog and shown only by the upgrade-info observer.
     */
    protected CustomDialog otaDialog;
    private ViewUpgradeOtaDialogBinding otaBinding;

    /**
     * Inflates the OTA layout into a FrameLayout and wraps it in a dialog that can't be cancelled,
     * so only code or its buttons close it. Any exception during setup is swallowed, which leaves
     * otaDialog null.
     */
    private void initOTADialog() {
        try {
            if (otaDialog == null) {
                FrameLayout viewLayout = new FrameLayout(this);
                otaBinding = ViewUpgradeOtaDialogBinding.inflate(LayoutInflater.from(this), viewLayout, true);
                otaDialog = DialogSupport.customDialog(this).setView(viewLayout).setCancelable(false);
                //弹窗展示数据
                otaBinding.dialogUpgradeTvVersion.setText(SM.spLoadString(this, "update_version"));
                //弹窗立即更新回调
                RxView.clicks(otaBinding.dialogUpgradeBtnUpdate).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe((unit) -> {
                    //检测网络
                    if (ConnectionTestUtils.isNetworkAvailable(this)) {
                        // A tap on Update passes at most once per 300 ms and first checks the
                        // network. It then waits for the watch battery LiveData. The first
                        // non-null reading picks the path, after which observers owned by the top
                        // activity are removed.
                        DeviceManager.deviceBatteryLiveData.observe(this, new Observer<Integer>() {
                            @Override
                            public void onChanged(@Nullable Integer integer) {
                                if (integer != null) {
                                    // Below 30 on a QJS-feature device, a confirmation panel asks
                                    // the user first. For example, a reading of 29 shows the
                                    // panel, while 30 goes straight to the upgrade.
                                    if (integer < 30 && DeviceDifferenceManager.hasQJSFeature()) {
                                        //电量不足30提示
                                        otaBinding.otaConfirm.setVisibility(View.VISIBLE);
                                        // The listeners are reattached on each reading and replace
                                        // earlier ones on the same views.
                                        otaBinding.confirmOtaConfirm.setOnClickListener(new ThrottledClickListener(v -> {
                                            otaBinding.otaConfirm.setVisibility(View.GONE);
                                            otaDialog.dismiss();
                                            if (otaDialog != null) {
                                                // 延迟两秒关闭ota弹窗
                                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        otaDialog.dismiss();
                                                    }
                                                }, 2000);
                                            }
                                            DeviceManager.deviceBatteryLiveData.removeObservers(getTopActivity());
                                        }));

                                        // Cancel only hides the panel, so the prompt stays open
                                        // for another try.
                                        otaBinding.confirmOtaCancel.setOnClickListener(new ThrottledClickListener(v -> otaBinding.otaConfirm.setVisibility(View.GONE)));
                                    } else {
                                        // With enough battery, or on other devices, the upgrade
                                        // page starts on the top activity, and the dialog closes
                                        // two seconds later behind the new page.
                                        if (otaDialog != null) {
                                            // 延迟两秒关闭ota弹窗
                                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    otaDialog.dismiss();
                                                }
                                            }, 2000);
                                        }
                                        //电量足够或者其他设备直接开启更新
                                        getTopActivity().startActivity(WatchUpgradeActivity.newIntent(getTopActivity(), true, true));
                                    }
                                    // Reached in both branches once a non-null battery level
                                    // arrives.
                                    DeviceManager.deviceBatteryLiveData.removeObservers(getTopActivity());
                                }
                            }
                        });
                    } else {
                        //网络不稳定
                        DialogSupport.tipDialog(getTopActivity()).resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(GlobalTaskManager.getErrorMessage(null, R.string.scaffold_login_third_ping_error)).show();
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEventMainThread(MessageEventNew men) {
        if (men == null || men.getMessage() == null) return;
        // Only "server_down_maintenance" is handled; any other message passes through the switch
        // with no effect.
        switch (men.getMessage()) {
            case "server_down_maintenance":
                try {
                    Log.e("MyBaseActivity", "MyBaseActivity---" + "收到错误码10010" + "---" + "SERVER_DOWN_MAINTENANCE");
                    // The maintenance dialog is shown on the top activity, and its button only
                    // closes it. Errors while building the dialog are printed and ignored.
                    DialogSupport.customDialog(getTopActivity())
                            .setViewLayoutResId(R.layout.view_server_maintenance)
                            .setViewBinder((dialog, view) -> {
                                view.findViewById(R.id.dialog_version_btn_update).setOnClickListener(v -> {
                                    dialog.dismiss();
                                });
                                return Unit.INSTANCE;
                            })
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
