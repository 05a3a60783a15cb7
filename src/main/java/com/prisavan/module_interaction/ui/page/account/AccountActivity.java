/*
 * Shows the account page, whose rows open user details, open the change password screen, or log
 * out after confirmation. Logout sets SecurityContextHolder.HIDE_RE_LOGIN_HINT before calling
 * GlobalTaskManager.logout. The flag is cleared again only if logout fails, while an error tip
 * reports the failure; nothing is done here on success.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityAccountBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

public class AccountActivity extends MyBaseActivity<BMAC<ActivityAccountBinding, AccountViewModel>> {

    @NonNull
    @Override
    protected BMAC<ActivityAccountBinding, AccountViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_account, null, this, () -> new AccountViewModel(this.getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAccountBinding binding = getAc().getBinding();

        binding.appBar.setOnBackClickListener(v -> finish());

        // Both navigation rows start their screens without extras.
        binding.onUserDetail.setOnClickListener(new ThrottledClickListener(v -> startActivity(new Intent(this, UserDataActivity.class))));

        binding.onPasswordReset.setOnClickListener(new ThrottledClickListener(v -> startActivity(new Intent(this, ChangePasswordActivity.class))));

        binding.onLogout.setOnClickListener(new ThrottledClickListener(v -> {
            // The DANGEROUS alert asks for confirmation; the negative button uses the shared
            // default listener.
            DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                    .setTitleResource(R.string.app_main_me_logout_confirm_title)
                    .setMessageResource(R.string.app_main_me_logout_confirm_content)
                    .setPositiveButtonTextResource(R.string.app_main_me_logout_confirm_yes, alertDialog -> {
                        // The dialog is dismissed first, then the flag is raised so it is already
                        // set when logout starts.
                        alertDialog.dismiss();
                        SecurityContextHolder.HIDE_RE_LOGIN_HINT.set(true);
                        // Results are observed on the main thread because the failure branch shows
                        // a dialog.
                        GlobalTaskManager.logout().observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    // nothing
                                }, throwable -> {
                                    defaultTipDialog.resetMetadata()
                                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                            .setMessageResource(GlobalTaskManager.getErrorMessage(throwable))
                                            .show();
                                    // Undoes the flag set before the call, since logout did not
                                    // complete.
                                    SecurityContextHolder.HIDE_RE_LOGIN_HINT.set(false);
                                });
                        // The positive listener is a Kotlin function type, so the Java lambda must
                        // return Unit.INSTANCE.
                        return Unit.INSTANCE;
                    })
                    .setNegativeButtonTextResource(R.string.app_main_me_logout_confirm_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                    .show();
        }));
    }

}
