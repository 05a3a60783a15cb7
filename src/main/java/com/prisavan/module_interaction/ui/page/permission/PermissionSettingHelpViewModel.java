/*
 * Holds the brand chosen on the help screen and opens the system screens that its cards point to.
 * phoneType is an observable field that the brand picker writes and goto2 to goto4 switch on, and
 * the settingMethod accessors pass it to PhoneTypeSettingMethodRes for the card content. The
 * intent methods pick a component by the prefix of the upper-cased Build.MANUFACTURER and start it
 * with FLAG_ACTIVITY_NEW_TASK. On an exception they open the general Settings screen through the
 * Application and log the error. gotoSet shows the leave dialog, whose OK sets
 * PermissionWarnManager's disabled flag.
 */
package com.prisavan.module_interaction.ui.page.permission;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.OSUtils;
import com.prisavan.module_service.util.PhoneType;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.CustomBottomSheetDialog;

import kotlin.Unit;

public class PermissionSettingHelpViewModel extends MyBaseViewModel {

    /**
     * Prefix of the visited-flag keys the help activity writes, followed by the list name and the
     * phone type.
     */
    public String SP_KEY_PERMISSION_HINT = "KEY_PERMISSION_HINT";
    /**
     * Starts as OtherBrands until the activity stores the detected type in onCreate; the picker
     * dialog and goto2 to goto4 read it.
     */
    public final ObservableField<PhoneType> phoneType = new ObservableField<>(
            PhoneType.OtherBrands);
    /**
     * Source of the per-brand strings and method lists returned by the accessors below.
     */
    PhoneTypeSettingMethodRes settingMethodRes = new PhoneTypeSettingMethodRes();

    public PermissionSettingHelpViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Opens a bottom sheet with one row per brand; tapping a row stores that brand in phoneType
     * and dismisses the sheet, and the current brand's row is drawn in primary_color.
     */
    public void onCurrentPhoneClickCommand(PermissionSettingHelpActivity activity) {
        // A new sheet is built on every tap, so the highlight reflects phoneType as it is at the
        // time of the tap.
        CustomBottomSheetDialog dialog = new CustomBottomSheetDialog(activity);
        dialog.resetMetadata();
        dialog.setViewLayoutResId(R.layout.layout_permission_setting_phone_type_dialog);
        dialog.setViewBinder((d, dialogView) -> {
            TextView dialog_p_s_mi = dialogView.findViewById(R.id.dialog_p_s_mi);
            TextView dialog_p_s_huawei = dialogView.findViewById(R.id.dialog_p_s_huawei);
            TextView dialog_p_s_samsung = dialogView.findViewById(R.id.dialog_p_s_samsung);
            TextView dialog_p_s_meizu = dialogView.findViewById(R.id.dialog_p_s_meizu);
            TextView dialog_p_s_oppo = dialogView.findViewById(R.id.dialog_p_s_oppo);
            TextView dialog_p_s_vivo = dialogView.findViewById(R.id.dialog_p_s_vivo);
            TextView dialog_p_s_realme = dialogView.findViewById(R.id.dialog_p_s_realme);
            TextView dialog_p_s_other_brands = dialogView.findViewById(R.id.dialog_p_s_other_brands);

            dialog_p_s_mi.setOnClickListener(v -> {
                // Setting the field notifies its bindings, so the cards switch to the new brand
                // while the activity stays open.
                phoneType.set(PhoneType.MI);
                dialog.dismiss();
            });
            dialog_p_s_huawei.setOnClickListener(v -> {
                phoneType.set(PhoneType.Huawei);
                dialog.dismiss();
            });
            dialog_p_s_samsung.setOnClickListener(v -> {
                phoneType.set(PhoneType.Samsung);
                dialog.dismiss();
            });
            dialog_p_s_meizu.setOnClickListener(v -> {
                phoneType.set(PhoneType.Meizu);
                dialog.dismiss();
            });
            dialog_p_s_oppo.setOnClickListener(v -> {
                phoneType.set(PhoneType.OPPO);
                dialog.dismiss();
            });
            dialog_p_s_vivo.setOnClickListener(v -> {
                phoneType.set(PhoneType.VIVO);
                dialog.dismiss();
            });
            dialog_p_s_realme.setOnClickListener(v -> {
                phoneType.set(PhoneType.Realme);
                dialog.dismiss();
            });
            dialog_p_s_other_brands.setOnClickListener(v -> {
                phoneType.set(PhoneType.OtherBrands);
                dialog.dismiss();
            });
            // Each case breaks, so only the row for the current phoneType is recolored and the
            // others keep the layout's color.
            switch (phoneType.get()) {
                case MI:
                    dialog_p_s_mi.setTextColor(ResourceUtils.getColor(R.color.primary_color));
                    break;
                case Huawei:
                    dialog_p_s_huawei.setTextColor(ResourceUtils.getColor(R.color.primary_color));
                    break;
                case Samsung:
                    dialog_p_s_samsung.setTextColor(ResourceUtils.getColor(R.color.primary_color));
                    break;
                case Meizu:
                    dialog_p_s_meizu.setTextColor(ResourceUtils.getColor(R.color.primary_color));
                    break;
                case OPPO:
                    dialog_p_s_oppo.setTextColor(ResourceUtils.getColor(R.color.primary_color));
                    break;
                case VIVO:
                    dialog_p_s_vivo.setTextColor(ResourceUtils.getColor(R.color.primary_color));
                    break;
                case Realme:
                    dialog_p_s_realme.setTextColor(ResourceUtils.getColor(R.color.primary_color));
                    break;
                case OtherBrands:
                    dialog_p_s_other_brands.setTextColor(ResourceUtils.getColor(R.color.primary_color));
                    break;
            }
            // The binder is a Kotlin function type, so the lambda must return Unit.
            return Unit.INSTANCE;
        });
        dialog.show();
    }

    public String phoneTypeString(PhoneType phoneType) {
        return settingMethodRes.getPhoneTypeString(phoneType);
    }

    public String settingMethodName(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodName(phoneType);
    }

    /**
     * Card N (goto1..goto5) shows list N and marks it visited; List6 has no card.
     */
    public PhoneTypeSettingMethodRes.Item settingMethodList1(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodList1(phoneType);
    }

    public PhoneTypeSettingMethodRes.Item settingMethodList2(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodList2(phoneType);
    }

    public PhoneTypeSettingMethodRes.Item settingMethodList3(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodList3(phoneType);
    }

    public PhoneTypeSettingMethodRes.Item settingMethodList4(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodList4(phoneType);
    }

    public PhoneTypeSettingMethodRes.Item settingMethodList5(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodList5(phoneType);
    }

    public PhoneTypeSettingMethodRes.Item settingMethodList6(PhoneType phoneType) {
        return settingMethodRes.getSettingMethodList6(phoneType);
    }

    /**
     * Prefixes are tested in order and the first match wins; for example, a maker of "Xiaomi"
     * becomes "XIAOMI" and hits the first branch, and "F" matches any maker name starting with
     * that letter. A maker matching no prefix leaves componentName null, so the intent has no
     * component or action, resolves to no activity, and startActivity throws into the fallback.
     */
    protected void selfStartManagerSettingIntent(Context context) {
        // Upper-casing lets one set of prefixes match makers reported in any letter case.
        String brand = Build.MANUFACTURER.toUpperCase();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = null;

        // 根据不同的品牌（小米、华为等）定位到对应的自启动界面
        if (brand.startsWith("REDMI") || brand.startsWith("MI") || brand.startsWith("XIAOMI")) {
            componentName = new ComponentName("com.miui.securitycenter", "com.miui.securityscan.MainActivity");
        } else if (brand.startsWith("HUAWEI")) {
            componentName = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.mainscreen.MainScreenActivity");
        } else if (brand.startsWith("VIVO")) {
            componentName = new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainGuideActivity");
        } else if (brand.startsWith("ZTE")) {
            componentName = new ComponentName("com.zte.heartyservice",
                    "com.zte.heartyservice.autorun.AppAutoRunManager");
        } else if (brand.startsWith("F")) {
            componentName = new ComponentName("com.gionee.softmanager",
                    "com.gionee.softmanager.oneclean.AutoStartMrgActivity");
        } else if (brand.startsWith("OPPO")) {
            componentName = new ComponentName("com.coloros.phonemanager","com.coloros.phonemanager.FakeActivity");
        }
        intent.setComponent(componentName);
        try {
            context.startActivity(intent);
        } catch (Exception e) {

            // The fallback starts from the Application rather than the given context, which is why
            // FLAG_ACTIVITY_NEW_TASK is added again here.
            Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(settingsIntent);
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Same prefix lookup as selfStartManagerSettingIntent but aimed at each maker's auto-start
     * list, with a Samsung entry added. For OPPO it opens general settings through
     * BatteryOptimizationSettings and leaves componentName null.
     */
    public void Autorun(Context context) { // 自启动
        String brand = Build.MANUFACTURER.toUpperCase();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = null;

        // 根据不同的品牌（小米、华为等）定位到对应的自启动界面
        if (brand.startsWith("REDMI") || brand.startsWith("MI") || brand.startsWith("XIAOMI")) {
            componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (brand.startsWith("HUAWEI")) {
            componentName = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (brand.startsWith("VIVO")) {
            componentName = new ComponentName("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        }
        else if (brand.startsWith("ZTE")) {
            componentName = new ComponentName("com.zte.heartyservice",
                    "com.zte.heartyservice.autorun.AppAutoRunManager");
        } else if (brand.startsWith("F")) {
            componentName = new ComponentName("com.gionee.softmanager",
                    "com.gionee.softmanager.oneclean.AutoStartMrgActivity");
        }else if (brand.startsWith("OPPO")) {
            BatteryOptimizationSettings(context);
        }else if (brand.startsWith("SAMSUNG")) {
            componentName = new ComponentName("com.samsung.android.sm_cn","com.samsung.android.sm.score.CScoreBoardActivity");
        }
        // For OPPO the null component is set but never started, because of the guard below.
        intent.setComponent(componentName);
        try {
            // Skips the empty intent for OPPO, which was handled above; without this guard OPPO
            // would also hit the exception fallback and open Settings a second time.
            if (!brand.startsWith("OPPO")) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(settingsIntent);
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Huawei reuses Autorun, so that card opens the auto-start screen; the six other listed brands
     * open general settings, and Realme, which has no case, opens nothing.
     */
    public void goto2(Context context) {
        switch (phoneType.get()) {
            case MI:
            case OPPO:
            case VIVO:
            case Meizu:
            case Samsung:
            case OtherBrands:
                BatteryOptimizationSettings(context);
                break;
            case Huawei:
                Autorun(context);
                break;
        }
    }

    /**
     * MI, OPPO and VIVO get the maker's battery screen through BatterySaverSettings, while
     * Samsung, Meizu and OtherBrands get general settings; Realme has no case and opens nothing.
     */
    public void goto3(Context context) {
        switch (phoneType.get()) {
            case MI:
            case OPPO:
            case VIVO:
                BatterySaverSettings(context);
                break;
            case Huawei:
                BatteryOptimizationSettings(context);
            case Samsung:
                BatteryOptimizationSettings(context);
                break;
            case Meizu:
            case OtherBrands:
                BatteryOptimizationSettings(context);
                return;
        }
    }

    /**
     * Five brands get the maker's battery screen through BatterySaverSettings, Meizu and
     * OtherBrands get general settings, and Realme, with no case, gets nothing.
     */
    public void goto4(Context context) {
        switch (phoneType.get()) {
            case MI:
            case OPPO:
            case VIVO:
            case Samsung:
            case Huawei:
                BatterySaverSettings(context);
                break;
            case Meizu:
            case OtherBrands:
                BatteryOptimizationSettings(context);
                return;
        }
    }

    /**
     * Ignores phoneType; the screen comes from Build.MANUFACTURER inside BatteryManagerActivity.
     */
    public void goto5(Context context) {
        BatterySaverSettings(context);
    }

    /**
     * Same prefix lookup, aimed at the maker's background or power management screen; OPPO goes to
     * OSUtils.toSelfSetting instead and is kept out of the startActivity call below.
     */
    public void whileList(Context context) {
        String brand = Build.MANUFACTURER.toUpperCase();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = null;

        if (brand.startsWith("REDMI") || brand.startsWith("MI") || brand.startsWith("XIAOMI")) {
            componentName = new ComponentName("com.miui.powerkeeper",
                    "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity");
        } else if (brand.startsWith("HUAWEI")) {
            componentName = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (brand.startsWith("VIVO")) {
            componentName = new ComponentName("com.iqoo.powersaving",
                    "com.iqoo.powersaving.PowerSavingManagerActivity");
        }
        else if (brand.startsWith("ZTE")) {
            componentName = new ComponentName("com.zte.heartyservice",
                    "com.zte.heartyservice.autorun.AppAutoRunManager");
        }
        else if (brand.startsWith("F")) {
            componentName = new ComponentName("com.gionee.softmanager",
                    "com.gionee.softmanager.oneclean.AutoStartMrgActivity");
        }else if (brand.startsWith("OPPO")) {
            OSUtils.toSelfSetting(context);
        }else if (brand.startsWith("SAMSUNG")) {
            componentName = new ComponentName("com.samsung.android.sm_cn","com.samsung.android.sm.score.CScoreBoardActivity");
        }
        intent.setComponent(componentName);
        try {
            if (!brand.startsWith("OPPO")) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(settingsIntent);
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Opens each maker's power or battery screen. Unlike Autorun and whileList it has no OPPO
     * guard, since OPPO gets a real component here, and makers matching no prefix fall through to
     * general Settings through the exception.
     */
    public void BatteryManagerActivity(Context context) {
        String brand = Build.MANUFACTURER.toUpperCase();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = null;

        if (brand.startsWith("REDMI") || brand.startsWith("MI") || brand.startsWith("XIAOMI")) {
            componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.powercenter.PowerMainActivity");
        } else if (brand.startsWith("HUAWEI")) {
            componentName = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.power.ui.HwPowerManagerActivity");
        } else if (brand.startsWith("VIVO")) {
            componentName = new ComponentName("com.iqoo.powersaving",
                    "com.iqoo.powersaving.PowerSavingManagerActivity");
        } else if (brand.startsWith("ZTE")) {
            componentName = new ComponentName("com.zte.heartyservice",
                    "com.zte.heartyservice.autorun.AppAutoRunManager");
        } else if (brand.startsWith("F")) {
            componentName = new ComponentName("com.gionee.softmanager",
                    "com.gionee.softmanager.oneclean.AutoStartMrgActivity");
        } else if (brand.startsWith("OPPO")) {
            componentName = new ComponentName("com.oplus.battery","com.oplus.powermanager.fuelgaue.PowerConsumptionActivity");
        }else if (brand.startsWith("SAMSUNG")) {
            componentName = new ComponentName("com.samsung.android.sm_cn","com.samsung.android.sm.score.CScoreBoardActivity");
        }
        intent.setComponent(componentName);
        try {
                context.startActivity(intent);
        } catch (Exception e) {
            Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(settingsIntent);
            Logger.Companion.error(null, e);
        }
    }


    /**
     * Both the first attempt and the fallback open Settings.ACTION_SETTINGS; they differ only in
     * starting from the given context versus the Application.
     */
    public void BatteryOptimizationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(settingsIntent);
            Logger.Companion.error(null, e);
        }

    }
    /**
     * goto3, goto4 and goto5 reach BatteryManagerActivity through this method, so the maker lookup
     * there decides which screen opens.
     */
    public void BatterySaverSettings(Context context) {
        BatteryManagerActivity(context);
    }

    /**
     * Both buttons dismiss the dialog, start the main activity when this activity is its task's
     * root, and finish it. Only OK also sets the disabled flag, after which the help activity's
     * back, goBack and gotoSet exit directly instead of showing this dialog again.
     */
    public void gotoSet(FragmentActivity activity) {
        DialogSupport.customDialog(activity).setViewLayoutResId(R.layout.layout_permission_setting_help_dialog).setViewBinder((d, dialogView) -> {

            dialogView.findViewById(R.id.permission_setting_help_set_dialog_cancel).setOnClickListener(v -> {
                d.dismiss();
                if (activity.isTaskRoot()) {
                    GlobalTaskManager.startMainActivity(activity);
                }
                activity.finish();
            });

            dialogView.findViewById(R.id.permission_setting_help_set_dialog_ok).setOnClickListener(v -> {
                d.dismiss();
                PermissionWarnManager.instance().setDisabledValue(true);
                if (activity.isTaskRoot()) {
                    GlobalTaskManager.startMainActivity(activity);
                }
                activity.finish();
            });

            return Unit.INSTANCE;
        }).show();
    }

}
