/*
 * Runs the watch firmware upgrade screen: onCreate binds SifliDFUService, and startOta later
 * receives an OtaEvent over EventBus and hands its image paths, with the bound device's MAC, to
 * that service. The DFU library reports logs, state and progress through local broadcasts.
 * LocalBroadcastReceiver turns these into ProcessUiState values posted to the view model's
 * upgradeState, and that observer moves the view model's state between DOING, SUCCESS and FAILED
 * while updating progress, result images and dialogs. An upgrade is started by the confirm button,
 * by the auto_upgrade extra, or when checkAutoUpgradeInfo_new emits true for a connected device;
 * setAuToUpgrade and confirmUpdate gate all three. The broadcastManager field doubles as the
 * receiver's registration flag, and onDestroy releases EventBus, the receiver and the service
 * binding.
 */
package com.prisavan.module_interaction.ui.page.upgrade;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchUpgradeBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.binding.ImageViewAdapter;
import com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeViewModel.ViewModelState;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.http.NodataException;
import com.prisavan.module_service.core.http.RequestFailException;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.OtaEvent;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.module_service.util.StringUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.sifli.siflidfu.DFUImagePath;
import com.sifli.siflidfu.ISifliDFUService;
import com.sifli.siflidfu.SifliDFUService;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ClickListenerProxy;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The BMAC built in newAC carries both the data binding and the view model; getAc() returns it to
 * the rest of the class.
 */
public class WatchUpgradeActivity extends MyBaseActivity<BMAC<ActivityWatchUpgradeBinding, WatchUpgradeViewModel>> {
    /**
     * Cached from getAc() in onCreate; getAc().getViewModel() is also read directly in places and
     * refers to the same object.
     */
    private WatchUpgradeViewModel viewModel;

    /**
     * Intent extra keys; newIntent writes them and onCreate reads them, with false as the default
     * for both.
     */
    private static final String AUTO_UPGRADE = "auto_upgrade";

    private static final String FORCE_UPGRADE = "force_upgrade";

    /**
     * True when opened with auto_upgrade; together with hasQJSFeature it makes confirmUpdate skip
     * the canUpgrade check and call upgrade directly.
     */
    private boolean autoUpdate;

    /**
     * Only consulted by the request-fail dialog, where it hides the cancel option so the user can
     * only retry.
     */
    private boolean forceUpdate;

    /**
     * Null means no receiver is registered; registerDfuLocalBroadcast returns early when it is
     * set, and unregisterOTAReceiver clears it so a later upgrade can register a fresh one.
     */
    private LocalBroadcastReceiver broadcastManager;

    private boolean isBound = false;

    /**
     * Static, so it outlives this activity instance; onServiceDisconnected does not clear it,
     * which is why startOta also requires isBound.
     */
    public static ISifliDFUService sifliDFUService;

    private SifliDFUService.SifliDFUBinder mBinder;

    /**
     * Built lazily on the first request failure and reused afterwards, so repeated failures
     * re-show one dialog instead of stacking new ones.
     */
    private CustomDialog mFailDialog;

    /**
     * Delivered on the main thread. The event is dropped if it has no image paths or if the DFU
     * service is not yet bound, so an event posted before onServiceConnected is lost rather than
     * queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startOta(OtaEvent event) {
        if (event == null || event.getDfuImagePaths()==null || !(event.getDfuImagePaths().size() >0) ) {
            DeviceLogger.info("【OTA - 更新】====OtaEvent==null=");
            return;
        }
        ArrayList<DFUImagePath> dfuImagePaths = event.getDfuImagePaths();

        if (dfuImagePaths == null || !(dfuImagePaths.size() >0)){
            DeviceLogger.info("【OTA - 更新】====dfuImagePaths==null dfuImagePaths.size()=0=");
            return;
        }

        if (sifliDFUService == null || !isBound) {
            DeviceLogger.info("【OTA - 更新】====sifliDFUService==null?+"+(sifliDFUService != null )+"==isBound=="+isBound);
            return;
        }

        for (int i = 0; i < dfuImagePaths.size(); i++) {
            DeviceLogger.info("【OTA - 更新】=="+"file=="+dfuImagePaths.get(i).getImagePath(), null);
        }

        // The target address comes from the bound device record, not from the event; the trailing
        // 1 and 0 are passed to the DFU service as they stand.
        sifliDFUService.startActionDFUNand(this,
                DeviceBindManager.getBindDevice().deviceMac, dfuImagePaths, 1, 0);
    }

    /**
     * Binding is asynchronous: sifliDFUService stays null, or keeps a previous instance's value,
     * until onServiceConnected runs.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 绑定成功
            mBinder = (SifliDFUService.SifliDFUBinder) service;
            // The binder is cast to SifliDFUBinder, so this connection only works with
            // SifliDFUService's own binder.
            sifliDFUService = mBinder.getDfuService();
            isBound = true;
            DeviceLogger.info("【OTA - 更新】====onServiceConnected===");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 服务断开
            DeviceLogger.info("【OTA - 更新】====onServiceDisconnected===");
            // Only the flag is reset; onDestroy then skips unbindService because isBound is false.
            isBound = false;
        }
    };

    @Override
    protected BMAC<ActivityWatchUpgradeBinding, WatchUpgradeViewModel> newAC() {
        // Binds the view model to the layout's vm variable, and the supplier lambda creates a
        // WatchUpgradeViewModel from the application context.
        return new BMAC<>(this, R.layout.activity_watch_upgrade, null, this, () ->
                new WatchUpgradeViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on for the whole life of this page, so the transfer is not interrupted
        // by the display timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//开启常亮

        ActivityWatchUpgradeBinding binding = getAc().getBinding();
        viewModel = getAc().getViewModel();
        // Marks the view model as attached to a live page; onDestroy sets it back to true.
        if(viewModel!=null) {
            viewModel.setActFinish(false);
            DeviceLogger.info("【OTA - 更新】====onCreate=====setActFinish(false)", null);
        }

        autoUpdate = getIntent().getBooleanExtra(AUTO_UPGRADE, false);

        forceUpdate = getIntent().getBooleanExtra(FORCE_UPGRADE, false);

        //自动更新
        if (autoUpdate){
            // In auto mode both the toolbar arrow and the system back key are disabled, until
            // confirmUpdate sets autoUpdateCanFinish back to true.
            autoUpdateCanFinish = false;
            binding.appBar.binding.back.setVisibility(View.GONE);

            // A zero-length timer still delivers on a later main-thread pass. By then the rest of
            // onCreate has run, so EventBus registration, the service bind request and every
            // observer are in place before setAuToUpgrade starts.
            Observable.timer(0, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        DeviceLogger.info("【OTA - 更新】==== getBooleanExtra =====confirmUpdate()", null);
                        setAuToUpgrade();
                    });
        }

        EventBus.getDefault().register(this);
        // 绑定服务
        Intent intent = new Intent(this, SifliDFUService.class);
        // BIND_AUTO_CREATE starts the service if needed; onDestroy unbinds it only if
        // onServiceConnected has set isBound.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        // The arrow calls finish() directly and bypasses onBackPressed, so its guard relies on the
        // arrow being hidden during DOING and in auto mode.
        binding.appBar.setOnBackClickListener(new ClickListenerProxy(sharedThrottledActionProxy, v -> finish()));

        // The receiver is registered before confirmUpdate, so progress broadcasts from an upgrade
        // started here are not missed even on the non-QJS path.
        binding.bodyConfirmButton.setOnClickListener(new ClickListenerProxy(sharedThrottledActionProxy, v -> {
            registerDfuLocalBroadcast();
            confirmUpdate(viewModel);
        }));

        binding.bodySuccessButton.setOnClickListener(new ThrottledClickListener(v -> finish()));

        // Retrying from the failed view only resets the view model; the user has to confirm again
        // to start a new upgrade.
        binding.bodyFailedButton.setOnClickListener(new ThrottledClickListener(v -> viewModel.reset()));

        // Hides the back arrow whenever the state becomes DOING and shows it again for any other
        // non-null state.
        this.viewModel.state.observe(this, state -> {
            if (state == null) {
                return;
            }
            if (ViewModelState.DOING == state) {
                binding.appBar.binding.back.setVisibility(View.GONE);
            } else {
                binding.appBar.binding.back.setVisibility(View.VISIBLE);
            }
        });

        //添加文件下载中的监听
        DeviceUpgradeManager.qjsDownZipState.observe(this, downing -> {
            // The downloading dialog is dismissed whenever a download ends, whatever the state,
            // but it is only shown while the page is DOING.
            ViewModelState state = getAc().getViewModel().state.getValue();
            DeviceLogger.info("【OTA - 更新】== qjsDownZipState.observe == state=="+state, null);
            if (!downing && defaultWaitDialog != null && defaultWaitDialog.isShowing()) {
                DeviceLogger.info("【OTA - 更新】== qjsDownZipState.observe == dismiss download dialog==");
                defaultWaitDialog.dismiss();
            }
            if (ViewModelState.DOING != state) {
                return;
            }
            if (downing) {
                defaultWaitDialog.resetMetadata()
                        .setMessageResource(R.string.device_ui_module_watch_face_downloading)
                        .show();
            }
        });

        // Clearing the value first means the observer below does not replay a step left over from
        // an earlier upgrade, because a null value is ignored.
        viewModel.upgradeState.setValue(null);

        this.viewModel.upgradeState.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running: {
                    if (viewModel.state.getValue() != ViewModelState.DOING) {
                        viewModel.state.setValue(ViewModelState.DOING);
                    }
                    if (state.progress != null) {
                        // Progress is a 0..1 fraction; for example 0.37 becomes 37 on the bar and
                        // "37%" in the text, with the fraction truncated by the int cast.
                        binding.bodyDoingProgressIndicator.setProgress((int) (state.progress * 100));

                        Log.i("LocalBroadcastReceiver", "设置进度给界面UI==" + (int) (state.progress * 100));
                        binding.bodyDoingProgressText.setText(((int) (state.progress * 100)) + "%");
                    } else {
                        binding.bodyDoingProgressIndicator.setProgress(0);
                        binding.bodyDoingProgressText.setText(null);
                    }
                }
                break;
                case success: {
                    this.viewModel.state.setValue(ViewModelState.SUCCESS);
                    ImageViewAdapter.setImageOnceGifRes(binding.ivUpgradeSuccess, DeviceDifferenceManager.isRectangularScreen() ?
                            R.drawable.device_ui_module_upgrade_success : R.drawable.device_ui_module_upgrade_circle_success);
                    // Reset to null after a terminal step, so re-observing (for example after a
                    // configuration change) does not repeat the success handling.
                    viewModel.upgradeState.setValue(null);

                    // The receiver is removed on success and on failure, so broadcasts from a
                    // later transfer need a new registerDfuLocalBroadcast call.
                    unregisterOTAReceiver();
                }
                break;
                case fail: {

                    viewModel.state.setValue(ViewModelState.FAILED);
                    ImageViewAdapter.setImageOnceGifRes(binding.ivUpgradeFailed, DeviceDifferenceManager.isRectangularScreen() ?
                            R.drawable.device_ui_module_upgrade_failed : R.drawable.device_ui_module_upgrade_circle_failed);
                    //清空进度
                    binding.bodyDoingProgressIndicator.setProgress(0);
                    viewModel.upgradeState.setValue(null);

                    unregisterOTAReceiver();
                    // Without the QJS feature, a failure only switches to the FAILED view, and the
                    // error type is ignored.
                    if (!DeviceDifferenceManager.hasQJSFeature()){//非一键更新没有显示失败弹窗
                        return;
                    }
                    if(state.error instanceof RequestFailException){
                        DeviceLogger.info("==showRequestFailDialog==");
                        showRequestFailDialog();
                    }else if(state.error instanceof NodataException){
                        DeviceLogger.info("==showRequestNoDataDialog==");
                        showRequestNoDataDialog();
                    }else if (state.error instanceof SDKInvokeException) {
                        // Only an SDKInvokeException with code 65 shows a tip; other codes, and
                        // errors of other types, show nothing beyond the FAILED view.
                        if (((SDKInvokeException) state.error).code == 65) {
                            defaultTipDialog.resetMetadata()
                                    .setMessageResource(com.prisavan.module_service.R.string.base_bluetooth_sdk_watch_call_is_not_operable)
                                    .show();
                        }
                    }
                }
                break;
            }
        });

        DeviceUpgradeManager.getDeviceUpgradeInfoLiveData().observe(this, deviceUpgradeInfo -> {
            // A null info, blank content or the literal text "null" (any case) all clear the
            // content, so the binding never displays that word.
            if (deviceUpgradeInfo == null || StringUtils.isNullOrBank(deviceUpgradeInfo.upgradeContent) || "null".equalsIgnoreCase(deviceUpgradeInfo.upgradeContent)) {
                binding.setUpgradeContent(null);
            } else {
                binding.setUpgradeContent(deviceUpgradeInfo.upgradeContent);
            }
        });

            viewModel.loadData();

        // Each non-null connected-device emission runs a new auto-upgrade check; repeats are
        // harmless because setAuToUpgrade returns while DOING or after SUCCESS. The try block only
        // catches exceptions thrown while building the chain, while errors emitted by the stream
        // go to the error callback.
        DeviceConnectManager.getConnectDeviceLiveData().observe(this, d -> {
            if (d == null) {
                return;
            }
            try {
                DeviceUpgradeManager
                        .checkAutoUpgradeInfo_new()
                        .subscribe((value) -> {
                            DeviceLogger.info("【OTA - 更新】==== checkAutoUpgradeInfo_new() ====="+value, null);
                            if (value){
                                setAuToUpgrade();
                            }
                        }, error -> {
                            DeviceLogger.info("【OTA - 更新】==== checkAutoUpgradeInfo_new() ===== error", null);
                        });
            } catch (Exception e) {
                DeviceLogger.error(e);
            }
        });

    }

    /**
     * Shown when the request returns no data. Both buttons reset the has_finish_upgrade preference
     * and close the page, and restart additionally asks the watch to reboot through BluetoothSDK.
     * The dialog is not cancelable, so one of the two buttons must be used.
     */
    private void showRequestNoDataDialog() {
        DialogSupport
                .customDialog(this)
                .setViewLayoutResId(R.layout.layout_ota_tips_dialog)
                .setViewBinder((dialog, contentView) -> {
                    try {
                        TextView tvTitle = contentView.findViewById(R.id.tv_title);
                        String versionName = DeviceConnectManager.fetchDeviceFirmwareVersion();
                        // The title reads "v" + extractVersion + "B" + extractBuild of the firmware version
                        // string.
                        tvTitle.setText(ResourceUtils.getString(R.string.ota_dialog_current_version)+"v"+ FirmwareVersionUtils.extractVersion(versionName)+"B"+FirmwareVersionUtils.extractBuild(versionName));
                        TextView tvContent = contentView.findViewById(R.id.tv_content);
                        tvContent.setText(ResourceUtils.getString(R.string.ota_dialog_hint));
                        Button btnRestart = contentView.findViewById(R.id.btn_restart);
                        btnRestart.setText(ResourceUtils.getString(R.string.device_ui_module_system_restart_title));

                        View tvCancel = contentView.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SM.spSaveBoolean(WatchUpgradeActivity.this,"has_finish_upgrade",false);
                                dialog.dismiss();
                                finish();
                            }
                        });
                        contentView.findViewById(R.id.btn_restart).setOnClickListener(v -> {
                            SM.spSaveBoolean(WatchUpgradeActivity.this,"has_finish_upgrade",false);
                            dialog.dismiss();
                            BluetoothSDK.rebootDeviceWhenWaitingOTA(null);
                            finish();
                        });

                    } catch (Exception e) {
                        // Any exception while binding views is rethrown unchecked, so a layout
                        // missing one of these ids fails loudly instead of showing a half-filled
                        // dialog.
                        throw new RuntimeException(e);
                    }
                    return Unit.INSTANCE;
                })
                .setCancelable(false)
                .show();
    }

    private void showRequestFailDialog() {
        // The binder captures forceUpdate and the listeners only once, because the dialog is built
        // a single time; a later failure just re-shows it if it is hidden.
        if(mFailDialog == null) {
            mFailDialog = DialogSupport
                    .customDialog(this)
                    .setViewLayoutResId(R.layout.layout_ota_tips_dialog)
                    .setViewBinder((dialog, contentView) -> {
                        try {
                            TextView tvTitle = contentView.findViewById(R.id.tv_title);
                            TextView tvContent = contentView.findViewById(R.id.tv_content);
                            tvTitle.setVisibility(View.GONE);
                            if (forceUpdate) {
                                View tvCancel = contentView.findViewById(R.id.tv_cancel);
                                tvCancel.setVisibility(View.GONE);
                            }
                            tvContent.setText(ResourceUtils.getString(R.string.ota_dialog_request_error));

                            Button btnRestart = contentView.findViewById(R.id.btn_restart);
                            btnRestart.setText(ResourceUtils.getString(R.string.device_ui_module_connect_add_device_again));

                            View tvCancel = contentView.findViewById(R.id.tv_cancel);
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            // Retry goes through confirmUpdate, which re-runs the connection
                            // interception and, outside auto mode, the canUpgrade check.
                            contentView.findViewById(R.id.btn_restart).setOnClickListener(new ThrottledClickListener(v -> {
                                dialog.dismiss();
                                confirmUpdate(viewModel);
                            }));

                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        return Unit.INSTANCE;
                    })
                    .setCancelable(false);
            mFailDialog.show();
        } else if(!mFailDialog.isShowing()) {
            mFailDialog.show();
        }
    }

    /**
     * The fail dialog is closed first, so retrying from it does not leave it on screen.
     * autoUpdateCanFinish is set before the connection check, so back navigation is allowed again
     * even if DeviceInterceptor blocks the block that follows.
     */
    private void confirmUpdate(WatchUpgradeViewModel model) {
        confirmDismissDialog();
        //置为true可以正常退出页面
        autoUpdateCanFinish = true;
        DeviceInterceptor.interceptIfNotConnect(this, () -> {
            //一键更新
            if (DeviceDifferenceManager.hasQJSFeature()  && autoUpdate) {
                registerDfuLocalBroadcast();
                DeviceLogger.info("【OTA - 更新】====  confirmUpdate() === qjs == forceUpdate", null);
                model.upgrade();
            } else {
                DeviceLogger.info("【OTA - 更新】====  confirmUpdate() === other ", null);
                defaultWaitDialog.resetMetadata().show();
                // The result is handled on the main thread because it touches dialogs; on error
                // the wait dialog is dismissed and GlobalTaskManager supplies the message.
                model.canUpgrade()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(canUpgrade -> {
                            defaultWaitDialog.dismiss();
                            if (canUpgrade) {
                                if (DeviceDifferenceManager.hasQJSFeature()) {
                                    registerDfuLocalBroadcast();
                                }
                                DeviceLogger.info("【OTA - 更新】====  confirmUpdate() === ", null);
                                model.upgrade();
                            } else {
                                DialogSupport
                                        .alertDialog(WatchUpgradeActivity.this, DialogSupport.AlertDialogType.DANGEROUS)
                                        .setTitleResource(R.string.device_ui_module_notification_permission_dialog_title)
                                        .setMessageResource(R.string.device_ui_module_upgrade_text2)
                                        .setPositiveButtonTextResource(R.string.device_ui_module_sos_telephone_dialog_ok, dialog -> {
                                            dialog.dismiss();
                                            return Unit.INSTANCE;
                                        })
                                        .show();
                            }
                        }, e -> {
                            defaultWaitDialog.dismiss();
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e))
                                    .show();
                        });
            }
        });
    }

    /**
     * Safe to call repeatedly: a second call returns while a receiver exists. It listens for the
     * three DFU actions that LocalBroadcastReceiver handles.
     */
    private void registerDfuLocalBroadcast() {
        if (broadcastManager != null){
            return;
        }
        broadcastManager = new LocalBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sifli.siflidfu.BROADCAST_DFU_LOG");
        intentFilter.addAction("com.sifli.siflidfu.BROADCAST_DFU_STATE");
        intentFilter.addAction("com.sifli.siflidfu.EXTRA_BROADCAST_PROGRESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastManager, intentFilter);
    }

    /**
     * Builds the launch intent; both flags are read in onCreate and stay fixed for the life of the
     * page.
     */
    public static Intent newIntent(Context context, boolean autoUpgrade,boolean forceUpgrade) {
        Intent intent = new Intent(context, WatchUpgradeActivity.class);
        intent.putExtra(AUTO_UPGRADE, autoUpgrade);
        intent.putExtra(FORCE_UPGRADE, forceUpgrade);
        return intent;
    }
    /**
     * Convenience form for callers that never force the upgrade.
     */
    public static Intent newIntent(Context context, boolean autoUpgrade) {
        return newIntent(context, autoUpgrade,false);
    }

    public class LocalBroadcastReceiver extends BroadcastReceiver {
        /**
         * Per receiver instance, so each newly registered receiver starts at 0 and its first
         * nonzero progress value always gets through.
         */
        float lastProgress = 0;
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                //日志广播
                case "com.sifli.siflidfu.BROADCAST_DFU_LOG":
                    String log = intent.getStringExtra("com.sifli.siflidfu.EXTRA_LOG_MESSAGE");
                    Log.i("【OTA - 更新】", "logMessage==" + log);
                    break;
                //状态返回
                case "com.sifli.siflidfu.BROADCAST_DFU_STATE":
                    // Both extras default to 0 when absent, and a missing result therefore counts
                    // as success for state 100.
                    int dfuState = intent.getIntExtra("com.sifli.siflidfu.EXTRA_DFU_STATE", 0);
                    int dfuStateResult = intent.getIntExtra("com.sifli.siflidfu.EXTRA_DFU_STATE_RESULT", 0);
                    Log.i("【OTA - 更新】", "dfuStateResult==" + dfuStateResult+"=="+"dfuState=="+dfuState);

                    // Only state 100 is acted on; other states are just logged. A result of 0
                    // takes the delayed success path, and any other result becomes a failure whose
                    // SDKInvokeException carries that result as its code.
                    if (dfuState == 100) {
                        if (dfuStateResult == 0) {

                            getAc().getBinding().tvOtaFinishLoading.setVisibility(View.VISIBLE);

                            // Success is reported 15,000 ms later, with the finishing label
                            // visible until then. Only after the delay are upgradeState set, the
                            // refresh_ota_dialog event posted, has_finish_upgrade cleared and the
                            // result uploaded.
                            Observable.timer(1000 * 15, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        getAc().getBinding().tvOtaFinishLoading.setVisibility(View.GONE);
                                        viewModel.upgradeState.postValue(ProcessUiState.success());
                                        DeviceLogger.info("【OTA - 更新】=====SM.spSaveBoolean=act==false==已延迟15s==success", null);
                                        EventBus.getDefault().post("refresh_ota_dialog");
                                        SM.spSaveBoolean(WatchUpgradeActivity.this,"has_finish_upgrade",false);
                                        DeviceUpgradeManager.uploadOTAData(1,"");
                                    });
                        } else {
                            DeviceLogger.info("【OTA - 更新】===dfuStateResult==" + dfuStateResult+"=="+"dfuState=="+dfuState);
                            // The result value becomes the exception code that the upgradeState
                            // observer checks against 65.
                            viewModel.upgradeState.postValue(ProcessUiState.fail(new SDKInvokeException(dfuStateResult)));
                            DeviceUpgradeManager.uploadOTAData(0,"sdk return error dfuState="+dfuState+"=dfuStateResult="+dfuStateResult);
                        }
                    }
                    break;
                //更新进度返回
                case "com.sifli.siflidfu.EXTRA_BROADCAST_PROGRESS":
                    int dfu_progress = intent.getIntExtra("com.sifli.siflidfu.EXTRA_DFU_PROGRESS", 0);
                    int dfuProgressType = intent.getIntExtra("com.sifli.siflidfu.EXTRA_DFU_PROGRESS_TYPE", 0);
                    // The integer percentage becomes a fraction, for example 45 to 0.45. A repeat
                    // of the last value returns without posting, so duplicate broadcasts do not
                    // redraw the UI.
                    float progress = (float) dfu_progress / 100f;
                    if(lastProgress==progress){
                        return;
                    }
                    lastProgress = progress;
                    viewModel.upgradeState.postValue(ProcessUiState.running(progress));
                    break;
            }
        }
    }

    /**
     * Shared entry point for the timer in onCreate and the connected-device check; it refuses to
     * start while DOING or after SUCCESS, so FAILED or an unset state can start again.
     */
    public void setAuToUpgrade(){
        ViewModelState state = getAc().getViewModel().state.getValue();
        DeviceLogger.info("【OTA - 更新】==== setAuToUpgrade() ====="+"==state==="+state, null);

        if(ViewModelState.DOING == state ||
                ViewModelState.SUCCESS == state){
            //正常升级中或已完成升级了，  防止重复触发升级
            return;
        }

        DeviceLogger.info("【OTA - 更新】==== setAuToUpgrade() ====="+"", null);
        // Registered here as well as in confirmUpdate, so an auto upgrade listens for broadcasts
        // even when it takes the non-QJS branch.
        registerDfuLocalBroadcast();
        confirmUpdate(viewModel);
    }

    /**
     * 异常情况，关闭弹窗
     */
    private void confirmDismissDialog() {
        if (mFailDialog != null && mFailDialog.isShowing()){
            DeviceLogger.info("【OTA - 更新】==== confirmDismissDialog() ====="+"异常情况，关闭弹窗", null);
            mFailDialog.dismiss();
        }
    }

    /**
     * False only in auto mode, from onCreate until confirmUpdate runs.
     */
    boolean autoUpdateCanFinish = true;
    @Override
    public void onBackPressed() {
        // The back key is ignored while an upgrade is DOING or while an auto upgrade has not yet
        // been confirmed; otherwise the default back behaviour applies.
        ViewModelState state = getAc().getViewModel().state.getValue();

        if(ViewModelState.DOING == state){
            return;
        }
        if (!autoUpdateCanFinish){
            return;
        }
        DeviceLogger.info("【OTA - 更新】==== onBackPressed()=== ", null);
        super.onBackPressed();
    }

    @Override
    protected boolean isUpdateActivity() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases everything this page acquired: the EventBus subscription, the DFU receiver, the
        // view model's attached flag, and the service binding if it is still bound.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterOTAReceiver();
        if(viewModel!=null) {
            viewModel.setActFinish(true);
        }

        // 解绑服务
        if (isBound) {
            unbindService(serviceConnection);
            isBound = false;
            DeviceLogger.info("【OTA - 更新】====finish()===unbindService===", null);
        }
        DeviceLogger.info("【OTA - 更新】====  finish() === ", null);
    }

    /**
     * Clearing the field after unregistering lets registerDfuLocalBroadcast create a new receiver
     * for a retry.
     */
    private void unregisterOTAReceiver() {
        if (broadcastManager != null) { 
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastManager);
            broadcastManager = null;
        }
    }
}
