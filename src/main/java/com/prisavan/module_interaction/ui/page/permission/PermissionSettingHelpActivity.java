/*
 * Guides the user through the maker-specific settings that keep the app running in the background.
 * onCreate seeds the view model's phoneType from PhoneType.getPhoneType and wires buttons that
 * delegate to the view model; the five goto buttons also store a visited flag through SPHelper.
 * Leaving is gated by PermissionWarnManager's disabled flag: once it is set, back and goBack close
 * the screen, and otherwise they show the view model's confirm dialog, whose OK sets that flag.
 * When started with COME_FROM_MAINWORKOUT true, onDestroy posts a PermissionGotoEvent.
 */
package com.prisavan.module_interaction.ui.page.permission;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.databinding.ActivityPermissionSettingHelpBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.PhoneType;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import org.greenrobot.eventbus.EventBus;

public class PermissionSettingHelpActivity extends MyBaseActivity<BMAC<ActivityPermissionSettingHelpBinding, PermissionSettingHelpViewModel>> {

    /**
     * Boolean intent extra; a true value makes onDestroy post PermissionGotoEvent on the default
     * EventBus.
     */
    public static final String COME_FROM_MAINWORKOUT = "COME_FROM_MAINWORKOUT";

    /**
     * Read once in onCreate and left false when there is no intent or no extra.
     */
    private boolean isComeFromWorkOut;

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }

    @NonNull
    @Override
    protected BMAC<ActivityPermissionSettingHelpBinding, PermissionSettingHelpViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_permission_setting_help, null, this, () -> new PermissionSettingHelpViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionSettingHelpViewModel viewModel = getAc().getViewModel();
        ActivityPermissionSettingHelpBinding b = getAc().getBinding();
        // The detected brand is only the starting choice, and the currentPhone dialog can replace
        // it.
        PhoneType phoneType = PhoneType.getPhoneType();
        viewModel.phoneType.set(phoneType);
        Intent intent = getIntent();
        if (null != intent) {
            isComeFromWorkOut = intent.getBooleanExtra(COME_FROM_MAINWORKOUT, false);
        }
        b.gotoSet.setOnClickListener(new ThrottledClickListener(v -> {
            // When disabled, this button just finishes, without the task-root check that goBack
            // and back perform.
            if (PermissionWarnManager.instance().getDisabled()) {
                finish();
            } else {
                viewModel.gotoSet(this);
            }
        }));
        b.goBack.setOnClickListener(new ThrottledClickListener(v -> {
            if (PermissionWarnManager.instance().getDisabled()) {
                // If this screen is the root of its task, finishing alone would empty the task, so
                // the main activity is started first.
                if (this.isTaskRoot()) {
                    GlobalTaskManager.startMainActivity(this);
                }
                finish();
            } else {
                viewModel.gotoSet(this);
            }
        }));
        // Picking a brand here changes phoneType, which changes the card content and the branch
        // that goto2 to goto4 take.
        b.currentPhone.setOnClickListener(new ThrottledClickListener(v -> {
            viewModel.onCurrentPhoneClickCommand(this);
        }));
        b.goto1.setOnClickListener(new ThrottledClickListener(v -> {
            // The visited key is the button's own list, as card N shows list N. For example, goto1
            // writes prefix + "MethodList1" + the phone type's string form, and goto5 writes
            // "MethodList5". It is written even when the settings screen failed and the fallback opened.
            viewModel.Autorun(this);
            SPHelper.Companion.putBoolean(viewModel.SP_KEY_PERMISSION_HINT + "MethodList1" + viewModel.phoneType.get(), true);
        }));
        b.goto2.setOnClickListener(new ThrottledClickListener(v -> {
            // goto2 to goto4 switch on the chosen phoneType, while the maker-specific screens they
            // reach, like goto1's Autorun, are looked up from Build.MANUFACTURER.
            viewModel.goto2(this);
            SPHelper.Companion.putBoolean(viewModel.SP_KEY_PERMISSION_HINT + "MethodList2" + viewModel.phoneType.get(), true);
        }));
        b.goto3.setOnClickListener(new ThrottledClickListener(v -> {
            viewModel.goto3(this);
            SPHelper.Companion.putBoolean(viewModel.SP_KEY_PERMISSION_HINT + "MethodList3" + viewModel.phoneType.get(), true);
        }));
        b.goto4.setOnClickListener(new ThrottledClickListener(v -> {
            viewModel.goto4(this);
            SPHelper.Companion.putBoolean(viewModel.SP_KEY_PERMISSION_HINT + "MethodList4" + viewModel.phoneType.get(), true);
        }));
        b.goto5.setOnClickListener(new ThrottledClickListener(v -> {
            viewModel.goto5(this);
            SPHelper.Companion.putBoolean(viewModel.SP_KEY_PERMISSION_HINT + "MethodList5" + viewModel.phoneType.get(), true);
        }));
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, and only for screens launched with the extra set to true.
        if (isComeFromWorkOut) {
            EventBus.getDefault().post(new PermissionGotoEvent());
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces every binding that reads phoneType to re-run even though the value is unchanged,
        // so content derived from it is recomputed after returning from a system screen.
        getAc().getViewModel().phoneType.notifyChange();
    }

    @Override
    public void onBackPressed() {
        // Same gate as goBack: when disabled, back leaves through the base class's original back
        // handling; otherwise it opens the confirm dialog instead of closing.
        if (PermissionWarnManager.instance().getDisabled()) {
            if (this.isTaskRoot()) {
                GlobalTaskManager.startMainActivity(this);
            }
            super.originalOnBackPressed();
        } else {
            getAc().getViewModel().gotoSet(PermissionSettingHelpActivity.this);
        }
    }
}
