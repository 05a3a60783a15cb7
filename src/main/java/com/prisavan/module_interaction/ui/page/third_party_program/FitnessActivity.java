/*
 * Shows whether fitness data access is bound and lets the user bind or unbind it. The bound state
 * is read from FitnessManager (enabled and has permissions) and copied into the view model's
 * isBinding flag by refreshData. refreshData runs on each onStart, after a confirmed unbind and
 * after a successful result for request code 6531. A bind tap passes through guards in order:
 * already bound, network available, Play services available, then an asynchronous reachability
 * test, and only then calls FitnessManager.requestPermissions. Each failed stage reports through
 * the inherited tip dialog.
 */
package com.prisavan.module_interaction.ui.page.third_party_program;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityFitnessBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.fitness.FitnessManager;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import me.goldze.mvvmhabit.http.NetworkUtil;

public class FitnessActivity extends MyBaseActivity<BMAC<ActivityFitnessBinding, FitnessViewModel>> {

    @Override
    protected BMAC<ActivityFitnessBinding, FitnessViewModel> newAC() {
        // The view model is built from the application context through the supplier and exposed to
        // the layout as BR.vm, where isBinding is read.
        return new BMAC<>(this
                , R.layout.activity_fitness
                , null
                , this
                , () -> new FitnessViewModel(getApplication())
                , BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityFitnessBinding binding = getAc().getBinding();

        binding.appBar.setOnBackClickListener(v -> {
            finish();
        });

        // Unbinding needs confirmation in a dangerous-style alert; the negative button just uses
        // the default listener.
        binding.unboundButton.setOnClickListener(new ThrottledClickListener(v -> {

            DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                    .setMessageResource(R.string.device_ui_module_third_fitness_message)
                    .setNegativeButtonTextResource(R.string.device_ui_module_third_fitness_unbind_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                    .setPositiveButtonTextResource(R.string.device_ui_module_third_fitness_unbind_yes, dialog -> {

                        // After disabling, refreshData must run so isBinding turns false now
                        // instead of at the next onStart.
                        dialog.dismiss();
                        FitnessManager.disable();
                        refreshData();

                        // The positive-button callback is a Kotlin function returning Unit, hence
                        // Unit.INSTANCE.
                        return Unit.INSTANCE;
                    }).show();
        }));

        binding.boundClick.setOnClickListener(new ThrottledClickListener(v -> {
            // Exceptions thrown while starting the checks are logged and swallowed; errors from
            // the reachability stream go to its own error callback instead.
            try {
                if (this.hasBound()) {
                    return;
                }

                if (!NetworkUtil.isNetworkAvailable(getApplication())) {
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(R.string.base_network_unavailable).show();
                    return;
                }

                // On failure onCheckGooglePlayServices has already shown any resolution UI, so the
                // tap simply stops.
                if (!onCheckGooglePlayServices(this)) {
                    return;
                }

                // Both reachability callbacks run on the main thread and dismiss this wait dialog
                // first.
                defaultWaitDialog.show();

                ConnectionTestUtils.testConnection("https://www.google.com")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            defaultWaitDialog.dismiss();
                            // A false return from requestPermissions is reported as a binding
                            // failure; true shows nothing here.
                            if (!FitnessManager.requestPermissions(this)) {
                                defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                        .setMessageResource(R.string.device_ui_module_third_party_fitness_binding_error).show();
                            }
                        }, e -> {
                            Logger.Companion.error(null, e);
                            defaultWaitDialog.dismiss();
                            Logger.Companion.info("【FitnessActivity】  google network Error");
                            defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                                    .setMessageResource(R.string.device_ui_module_third_fitness_google_fit_net_error).show();
                        });


            } catch (Exception e) {
                Logger.Companion.error(e);
            }


        }));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-reading on every onStart keeps the flag current whenever the screen becomes visible
        // again.
        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6531 is handled: RESULT_OK enables FitnessManager and refreshes, and
        // any other result code shows the binding error.
        if (requestCode == 6531) {
            if (Activity.RESULT_OK == resultCode) {
                FitnessManager.enable();
                refreshData();
            } else {
                defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                        .setMessageResource(R.string.device_ui_module_third_party_fitness_binding_error).show();
            }
        }

    }

    private void refreshData() {
        getAc().getViewModel().isBinding.set(hasBound());
    }

    private boolean hasBound() {
        // Both are required, so an enabled manager whose permissions were revoked counts as
        // unbound, and so do granted permissions while disabled.
        return FitnessManager.isEnabled() && FitnessManager.hasPermissions();
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. Otherwise it asks Play services to make
     * itself available and, for a user-resolvable error, also shows the error dialog with request
     * code 200. The false result makes the caller abort.
     */
    private static boolean onCheckGooglePlayServices(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int errorCode = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (errorCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity);
            if (GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
                GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, 200).show();
            }
            return false;
        }
    }
}
