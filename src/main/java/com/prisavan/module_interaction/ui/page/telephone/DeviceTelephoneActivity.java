/*
 * Drives the incoming-call pairing page for the bound watch. It shows the bound device's name,
 * polls the watch's Bluetooth connection state every 3 s, and lets the user pair or turn the call
 * connection off. The toggle and the pair flow both set pairState to running, but neither sets
 * success itself. Success comes only from the poll, when it reads a state that differs from
 * tempSwitchState, while failures come straight from stream errors. The poll also writes each
 * result to the bindings and to the CK_BT_CONNECT_STATE cache, and onDestroy cancels the loop.
 */
package com.prisavan.module_interaction.ui.page.telephone;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityDeviceTelephoneBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.schedule.MainHandlerScheduler;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import kotlin.Unit;

/**
 * 设备来电配对页
 */
public class DeviceTelephoneActivity extends MyBaseActivity<BAC<ActivityDeviceTelephoneBinding>> {
    
    /**
     * Created in onCreate and cancelled in onDestroy; each poll reschedules itself from its
     * doFinally.
     */
    private MainHandlerScheduler mainHandlerScheduler;
    /**
     * Kept on the page itself, unlike the system page's view-model state; the toggle, the pair
     * flow and the poll all write to it.
     */
    private final MutableLiveData<ProcessUiState<?>> pairState = new MutableLiveData<>();

    /**
     * Last connection state the poll has acted on. It starts true to match the initial bindings,
     * so a first poll reading true reports nothing, while one reading false sets success and
     * stores false.
     */
    private boolean tempSwitchState = true;

    @NonNull
    @Override
    protected BAC<ActivityDeviceTelephoneBinding> newAC() {
        return new BAC<>(this, R.layout.activity_device_telephone, null, this);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDeviceTelephoneBinding binding = getAc().getBinding();

        binding.appBar.setOnBackClickListener((v) -> finish());
        binding.appBar.setOnAction1ClickListener((v) -> startActivity(new Intent(this, DeviceTelephoneHelpActivity.class)));

        pairState.observe(this, (state) -> {
            if (state == null) return;

            switch (state.step) {
                case running: { // 执行中
                    // The wait dialog gets a show duration of 30000 ms, because success here
                    // depends on a later poll noticing the change, not on the call that started
                    // the work.
                    defaultWaitDialog.resetMetadata()
                            .setShowDuration(30000L)
                            .show();
                    break;
                }
                case success: { // 成功
                    defaultWaitDialog.dismiss();
                    pairState.setValue(null);
                    break;
                }
                case fail: { // 失败
                    defaultWaitDialog.dismiss();
                    pairState.setValue(null);
                    DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.NORMAL)
                            .setMessageResource(R.string.device_ui_module_bind_pair_failed_dialog_content)
                            .setNegativeButtonTextResource(R.string.device_ui_module_bind_pair_failed_dialog_btn_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                            .setPositiveButtonTextResource(R.string.device_ui_module_bind_pair_failed_dialog_btn_yes, (dialog) -> {
                                dialog.dismiss();
                                // Retrying re-runs the pair button's own click handler, which
                                // reopens the pairing confirmation.
                                binding.btnPair.callOnClick();
                                return Unit.INSTANCE;
                            })
                            .show();
                    break;
                }
            }
        });

        // 点击配对
        binding.btnPair.setOnClickListener(new ThrottledClickListener((View v) -> {
            setBtConnect();
        }));

        // 初始化数据
        binding.setDevicePaired(true);
        binding.setTelephoneSwitch(true);
        binding.setTelephoneSwitchChangeListener((view) -> {
            // The switch value the listener reads is kept in step with the connection state by the
            // poll. When it is on, the tap turns the Bluetooth call connection off; when it is
            // off, the tap opens the same pairing dialog as the button.
            if (binding.getTelephoneSwitch()) {
                try {
                    pairState.setValue(ProcessUiState.running());
                    DeviceSDKProxy.setBTSwitch(false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> {
                                        // On completion only the cached state is set to false. The
                                        // wait dialog stays up until the next poll reads false
                                        // while tempSwitchState is true and sets success.
                                        DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_BT_CONNECT_STATE, (json) -> {
                                            // bt connect state cache
                                            json.put("state", false);
                                            return json.toString();
                                        });
                                    },
                                    (e) -> {
                                        pairState.setValue(ProcessUiState.fail(e));
                                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    pairState.setValue(ProcessUiState.fail(e));
                }
            } else {
                setBtConnect();
            }
        });

        // 初始化刷新定时器
        mainHandlerScheduler = new MainHandlerScheduler(new Runnable() {

            @Override
            public void run() {
                // 获取绑定设备信息
                {
                    BindDevice bindDevice = DeviceBindManager.getBindDevice();
                    if (bindDevice != null) {
                        binding.setDeviceName(bindDevice.deviceName);
                    } else {
                        binding.setDeviceName(null);
                    }
                }

                // 校验手表是否配对
                DeviceSDKProxy.getBTConnectState()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            // 延迟下一次校验, unless the page was destroyed while the query ran.
                            if (!isDestroyed()) {
                                // doFinally runs after both success and error, so a failed query
                                // does not stop the loop. The isDestroyed check keeps a pass that
                                // ends after the page is gone from scheduling another.
                                mainHandlerScheduler.scheduleDelayed(3000L);
                            }
                        })
                        .subscribe(
                                (state) -> {
                                    binding.setDevicePaired(state);
                                    binding.setTelephoneSwitch(state);

                                    try {
                                        // A failed cache write is only logged, so the change check
                                        // below still runs.
                                        DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_BT_CONNECT_STATE, (json) -> {
                                            // bt connect state cache
                                            json.put("state", state);
                                            return json.toString();
                                        });
                                    } catch (Exception e) {
                                        Logger.Companion.error(null, e);
                                    }

                                    // 设备来电开关连续两次的查询结果，指示状态变更后设置结果
                                    if (state != tempSwitchState) {
                                        pairState.setValue(ProcessUiState.success());
                                        tempSwitchState = state;
                                    }
                                },
                                (e) -> {
                                    // A failed query shows both the switch and the pairing as off
                                    // but leaves tempSwitchState unchanged, so it does not count
                                    // as a state change.
                                    binding.setTelephoneSwitch(false);
                                    binding.setDevicePaired(false);
                                    DeviceLogger.error("查询BT连接状态失败", e);
                                });
            }
        });
        mainHandlerScheduler.schedule();
    }

    /**
     * Shows the pairing confirmation and, on OK, starts the pair workflow as the callback of the
     * interceptor's connection check. Like the toggle, it relies on the poll to report success.
     */
    public void setBtConnect() {
        // 开启配对弹窗
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String title = ResourceUtils.getString(R.string.device_ui_module_telephone_dialog_open_title2);
        BindDevice device = DeviceBindManager.getBindDevice();
        if (null != device) {
            // The title is a format string filled in with the device name, and the name's first
            // occurrence in the result is made bold. With no bound device the dialog gets an empty
            // message.
            String text = String.format(Locale.ENGLISH, title, device.deviceName);
            stringBuilder.append(text);
            int start = text.indexOf(device.deviceName);
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, start + device.deviceName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.NORMAL)
                .setMessage(stringBuilder)
                .setPositiveButtonTextResource(R.string.device_ui_module_telephone_dialog_ok, (dialog) -> {
                    dialog.dismiss();
                    DeviceInterceptor.interceptIfNotConnect(this, () -> {
                        pairState.setValue(ProcessUiState.running());
                        // The empty completion handler leaves the wait dialog up until a poll sees
                        // the new connection state; only an error is reported directly.
                        DeviceComplexWorkflow.createPair()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        () -> {
                                        },
                                        (e) -> {
                                            pairState.setValue(ProcessUiState.fail(e));
                                        });
                    });
                    return Unit.INSTANCE;
                })
                .setNegativeButtonTextResource(R.string.device_ui_module_telephone_dialog_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy drops any queued pass; a query that is already running
        // is handled by the isDestroyed check in doFinally.
        mainHandlerScheduler.cancel();
        super.onDestroy();
    }
}
