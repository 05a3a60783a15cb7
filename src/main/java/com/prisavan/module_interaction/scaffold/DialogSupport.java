/*
 * Factory for the scaffold library's dialogs in this module's style. Wait, tip and custom dialogs
 * are built plainly; bigWaitDialog swaps in a linear template with the wait style ids; alertDialog
 * builds a Cupertino-template alert and restyles its title, message and buttons by app package and
 * AlertDialogType. DEFAULT_ALERT_DIALOG_LISTENER is a button action that only dismisses.
 */
package com.prisavan.module_interaction.scaffold;

import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.databinding.YgDialogAlertCupertinoBinding;
import com.cydetro.android.scaffold.ui.dialog.AlertDialog;
import com.cydetro.android.scaffold.ui.dialog.CupertinoAlertDialogTemplate;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;
import com.cydetro.android.scaffold.ui.dialog.DefaultAlertDialogHandler;
import com.cydetro.android.scaffold.ui.dialog.DefaultWaitDialogHandler;
import com.cydetro.android.scaffold.ui.dialog.LinearWaitDialogTemplate;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.dialog.WaitDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DialogSupport {

    /**
     * Returns Unit.INSTANCE because the action is a Kotlin Function1; any button given it just
     * closes its dialog.
     */
    public static final Function1<AlertDialog, Unit> DEFAULT_ALERT_DIALOG_LISTENER = (dialog -> {
        dialog.dismiss();
        return Unit.INSTANCE;
    });

    public enum AlertDialogType{
        DANGEROUS, // 危险
        NORMAL // 正常
    }

    /**
     * Returns a string resource id, not text; the error variant below does the same.
     */
    public static int defaultSuccessMessage() {
        return R.string.base_wait_tip_dialog_success;
    }

    public static int defaultErrorMessage() {
        return R.string.base_wait_tip_dialog_error;
    }

    public static WaitDialog waitDialog(FragmentActivity activity) {
        return new WaitDialog(activity);
    }

    public static WaitDialog bigWaitDialog(FragmentActivity activity) {
        // Passes the theme attribute and default style ids to the handler along with the linear
        // template.
        return new WaitDialog(new DefaultWaitDialogHandler(activity,
                new LinearWaitDialogTemplate(activity),
                R.styleable.yg_ThemeAttrDeclare_yg_dialogWaitStyle,
                R.style.yg_DialogWaitDefaultStyle));
    }

    public static TipDialog tipDialog(FragmentActivity activity) {
        return new TipDialog(activity);
    }

    public static AlertDialog alertDialog(FragmentActivity activity, AlertDialogType alertDialogType) {
        AlertDialog alertDialog = new AlertDialog(new DefaultAlertDialogHandler(activity, new CupertinoAlertDialogTemplate(activity),
                R.styleable.yg_ThemeAttrDeclare_yg_dialogAlertStyle, R.style.yg_DialogAlertDefaultStyle));
        // Package name picks the palette: here text is 0xFF222222 and DANGEROUS uses a 0xFF666666
        // negative with a primary-colour positive; other packages use 0xFF333333 text and, for
        // DANGEROUS, a 0xFF0068F3 negative with a 0xFFFF0707 positive.
        if(Scaffold.getContext().getPackageName().equals("com.prisavan.beatxp")){
            // The cast holds because the handler above was built with a
            // CupertinoAlertDialogTemplate.
            YgDialogAlertCupertinoBinding contentBinding = ((CupertinoAlertDialogTemplate)alertDialog.template()).getBinding();
            contentBinding.ygTitle.setTextColor(0xFF222222);
            contentBinding.ygTitle.setTextSize(16.0f);
            contentBinding.ygTitle.setGravity(Gravity.CENTER);
            contentBinding.ygMessage.setTextColor(0xFF222222);
            contentBinding.ygMessage.setTextSize(14.0f);
            contentBinding.ygMessage.setGravity(Gravity.CENTER);
            if (AlertDialogType.DANGEROUS == alertDialogType) {
                contentBinding.ygButtonNegative.setTextColor(0xFF666666);
                contentBinding.ygButtonPositive.setTextColor(ContextCompat.getColor(activity, R.color.primary_color));
            } else if (AlertDialogType.NORMAL == alertDialogType) {
                contentBinding.ygButtonNegative.setTextColor(0xFF969696);
                contentBinding.ygButtonPositive.setTextColor(ContextCompat.getColor(activity, R.color.primary_color));
            }
            // Early return keeps the default styling below from overwriting these colours.
            return alertDialog;
        }
        YgDialogAlertCupertinoBinding contentBinding = ((CupertinoAlertDialogTemplate)alertDialog.template()).getBinding();
        contentBinding.ygTitle.setTextColor(0xFF333333);
        contentBinding.ygTitle.setTextSize(16.0f);
        contentBinding.ygTitle.setGravity(Gravity.CENTER);
        contentBinding.ygMessage.setTextColor(0xFF333333);
        contentBinding.ygMessage.setTextSize(14.0f);
        contentBinding.ygMessage.setGravity(Gravity.CENTER);
        // A null type matches neither branch, so the buttons keep the template's colours.
        if (AlertDialogType.DANGEROUS == alertDialogType) {
            contentBinding.ygButtonNegative.setTextColor(0xFF0068F3);
            contentBinding.ygButtonPositive.setTextColor(0xFFFF0707);
        } else if (AlertDialogType.NORMAL == alertDialogType) {
            contentBinding.ygButtonNegative.setTextColor(0xFF969696);
            contentBinding.ygButtonPositive.setTextColor(ContextCompat.getColor(activity, R.color.primary_color));
        }
        return alertDialog;
    }

    /**
     * Returned without styling, unlike alertDialog.
     */
    public static CustomDialog customDialog(FragmentActivity activity) {
        return new CustomDialog(activity);
    }

}
