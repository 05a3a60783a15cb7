/*
 * Shows the about page: it wires the back arrow and the version row, then asks AboutInfoViewModel
 * to fill its version and serial fields. Tapping the version row runs an upgrade check and reports
 * the outcome in the shared tip dialog. A long press shows the value of SettingsHelper.getSSAID()
 * in a long toast.
 */
package com.prisavan.module_interaction.ui.page.about;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.AppUpgradeManager;
import com.prisavan.module_interaction.databinding.ActivityAboutInfoBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.helper.ToastHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AboutInfoActivity extends MyBaseActivity<BMAC<ActivityAboutInfoBinding, AboutInfoViewModel>> {

    @NonNull
    @Override
    protected BMAC<ActivityAboutInfoBinding, AboutInfoViewModel> newAC() {
        // The factory lambda builds the view model from the application, and BR.vm is the layout
        // variable it is bound to.
        return new BMAC<>(this, R.layout.activity_about_info, null, this, () -> new AboutInfoViewModel(this.getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAboutInfoBinding binding = getAc().getBinding();

        binding.appBar.setOnBackClickListener(v -> finish());
        binding.appVersion.setOnClickListener(new ThrottledClickListener(v -> {
            // Callbacks move to the main thread because they show dialogs. On completion, only a
            // null upgrade info leads to the about_app_new message here; otherwise this method
            // shows nothing.
            AppUpgradeManager.checkUpgradeInfo(this, true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        if (AppUpgradeManager.getAppUpgradeInfo() == null) {
                            defaultTipDialog.resetMetadata()
                                    .setMessageResource(R.string.device_ui_module_about_app_new)
                                    .show();
                        }
                    }, throwable -> {
                        // Failures are logged. The shared dialog is reset before the error icon
                        // and a message derived from the throwable are set.
                        Logger.Companion.error(null, throwable);
                        defaultTipDialog.resetMetadata()
                                .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                .setMessageResource(GlobalTaskManager.getErrorMessage(throwable))
                                .show();
                    });
        }));
        binding.appVersion.setOnLongClickListener(v -> {
            ToastHelper.INSTANCE.showLong(SettingsHelper.INSTANCE.getSSAID());
            return true;
        });

        // Called after the listeners are set; the fields it fills reach the layout through the
        // BR.vm binding.
        getAc().getViewModel().loadData();
    }

}
