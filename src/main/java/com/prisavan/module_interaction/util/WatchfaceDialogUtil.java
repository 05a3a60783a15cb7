/*
 * Shows a non-cancelable custom dialog that displays a message given as a string resource id and
 * closes only through its OK button.
 */
package com.prisavan.module_interaction.util;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.databinding.LayoutWatchfaceStorageFullDialogBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.jakewharton.rxbinding2.view.RxView;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;

import java.util.concurrent.TimeUnit;

public class WatchfaceDialogUtil {

    /**
     * error is used as a string resource id, because TextView.setText(int) treats an int that way;
     * a value that is not a valid resource id throws Resources.NotFoundException.
     */
    public static void showErrorDialog(FragmentActivity fragmentActivity, int error){
        // The binding inflates into this FrameLayout with attach set to true, so the frame holds
        // the layout and serves as the dialog's whole view.
        final FrameLayout watchfaceStorageFullLayout = new FrameLayout(fragmentActivity);
        LayoutWatchfaceStorageFullDialogBinding fullDialogBinding =
                LayoutWatchfaceStorageFullDialogBinding.inflate(
                        LayoutInflater.from(fragmentActivity),
                        watchfaceStorageFullLayout,
                        true
                );
        final CustomDialog customDialog = DialogSupport.customDialog(fragmentActivity)
                .setView(watchfaceStorageFullLayout)
                .setCancelable(false);
        fullDialogBinding.tvFullStorage.setText(error);
        // throttleFirst ignores taps within one second of an accepted tap, so a quick double tap
        // calls dismiss only once.
        RxView.clicks(fullDialogBinding.permissionSettingHelpSetDialogOk)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    customDialog.dismiss();
                });
        customDialog.show();
    }

}
