/*
 * Builds the watch system settings page, binding a WatchSystemViewModel into the layout and wiring
 * five entries: clear data, restart, factory reset, device language and unbind. The restart, reset
 * and unbind entries each confirm through a dangerous-style alert dialog whose positive button
 * calls the matching view-model method, while the clear-data and language entries open their own
 * pages. Each of these handlers is wrapped in a ThrottledClickListener and runs its action as the
 * callback of a DeviceInterceptor check; unbind uses the bind check, the rest use the connection
 * check. A single observer on the view model's processState turns its running, fail and success
 * steps into wait and tip dialogs.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchSystemBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

/**
 * 手表-系统页
 */
public class WatchSystemActivity extends MyBaseActivity<BMAC<ActivityWatchSystemBinding, WatchSystemViewModel>> {

    @NonNull
    @Override
    protected BMAC<ActivityWatchSystemBinding, WatchSystemViewModel> newAC() {
        // The view model comes from the supplied factory, built with the application context, and
        // is bound to the layout's vm variable so layout expressions can read it.
        return new BMAC<>(this, R.layout.activity_watch_system, null, this, () -> new WatchSystemViewModel(getApplication()), BR.vm);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchSystemBinding binding = getAc().getBinding();
        WatchSystemViewModel vm = getAc().getViewModel();

        binding.appBar.setOnBackClickListener((v) -> finish());

        // 一键清空
        binding.clearView.setOnClickListener(new ThrottledClickListener((View v) -> {
            // The navigation is passed as the callback of the interceptor's connection check
            // instead of running directly, so that check decides whether the clear-data page
            // opens.
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                startActivity(new Intent(this, WatchClearDataActivity.class));
            });
        }));

        // 重启
        binding.restartView.setOnClickListener(new ThrottledClickListener((View v) -> {
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                        .setTitleResource(R.string.device_ui_module_system_system_restart)
                        .setMessageResource(R.string.device_ui_module_system_restart_message)
                        .setNegativeButtonTextResource(R.string.device_ui_module_system_restart_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                        .setPositiveButtonTextResource(R.string.device_ui_module_system_restart_yes, (dialog) -> {
                            // The confirmation is dismissed first; restart then sets processState
                            // to running, which the observer below turns into the wait dialog.
                            dialog.dismiss();
                            vm.restart();
                            return Unit.INSTANCE;
                        })
                        .show();
            });
        }));

        // 恢复出厂设置
        binding.resetView.setOnClickListener(new ThrottledClickListener((View v) -> {
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                        .setTitleResource(R.string.device_ui_module_system_system_reset)
                        .setMessageResource(R.string.device_ui_module_system_reset_message)
                        .setNegativeButtonTextResource(R.string.device_ui_module_system_reset_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                        .setPositiveButtonTextResource(R.string.device_ui_module_system_reset_yes, (dialog) -> {
                            dialog.dismiss();
                            vm.reset();
                            return Unit.INSTANCE;
                        })
                        .show();
            });
        }));

        // 设备语言
        binding.deviceLanguage.setOnClickListener(new ThrottledClickListener((View v) -> {
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                startActivity(new Intent(this, DeviceLanguageActivity.class));
            });
        }));

        // 解绑按钮
        binding.unbindButton.setOnClickListener(new ThrottledClickListener((View v) -> {
            // Unbinding goes through the bind check instead of the connection check used by the
            // other entries.
            DeviceInterceptor.interceptIfNotBind(this, () -> {
                DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                        .setTitleResource(R.string.device_ui_module_system_system_unbind_title)
                        .setMessageResource(R.string.device_ui_module_system_system_unbind_message)
                        .setNegativeButtonTextResource(R.string.device_ui_module_system_system_unbind_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                        .setPositiveButtonTextResource(R.string.device_ui_module_system_system_unbind_yes, (dialog) -> {
                            dialog.dismiss();
                            vm.unbind();
                            return Unit.INSTANCE;
                        })
                        .show();
            });
        }));

        // LiveData hands its latest value to each new observer, so the fail and success branches
        // write null back after handling a result. That null reaches this observer and is skipped
        // by the early return, so a finished result does not show its dialog again when the page
        // is observed anew.
        vm.processState.observe(this, (state) -> {
            if (state == null) return;

            switch (state.step) {
                case running: { // 执行中
                    // Every operation the view model starts sets running first, so this one wait
                    // dialog serves restart, reset and unbind alike.
                    defaultWaitDialog.resetMetadata().show();
                    break;
                }
                case fail: { // 失败
                    defaultWaitDialog.dismiss();
                    // GlobalTaskManager maps the stream's error to a message resource; the page
                    // stays open so the user can try again.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    vm.processState.setValue(null);
                    break;
                }
                case success: { // 成功
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS())
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener((dialog) -> {
                                // On success the page closes only once the tip dialog is
                                // dismissed, not when it is shown.
                                finish();
                                return Unit.INSTANCE;
                            })
                            .show();
                    vm.processState.setValue(null);
                    break;
                }
            }
        });

    }
}
