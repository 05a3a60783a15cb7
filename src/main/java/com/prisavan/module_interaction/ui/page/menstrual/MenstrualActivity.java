/*
 * Hosts the menstrual calendar screen: onCreate connects MenstrualViewModel signals to the
 * calendar, to alert dialogs and to child pages. For a logged-in user it shows the last-period
 * setup dialog on first use and otherwise loads data directly. The calendar is redrawn when the
 * view model emits onUpdateUI, and when an UPDATE_MENSTRUAL_DATA string arrives on the default
 * EventBus, which the activity listens to from onCreate until onDestroy.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityMenstrualBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.util.CheckDoubleClick;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenstrualActivity extends MyBaseActivity<BMAC<ActivityMenstrualBinding, MenstrualViewModel>> {

    /**
     * Other pages post this string on the default EventBus to make onUpdateData reload; any other
     * posted string is ignored.
     */
    public static final String UPDATE_MENSTRUAL_DATA = "UPDATE_MENSTRUAL_DATA";

    @Override
    protected BMAC<ActivityMenstrualBinding, MenstrualViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_menstrual, null, this, () -> new MenstrualViewModel(getApplication()), BR.vm);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the default bus stops delivering events to
        // this activity once it is destroyed.
        EventBus.getDefault().register(this);
        MenstrualViewModel viewModel = getAc().getViewModel();
        ActivityMenstrualBinding binding = getAc().getBinding();

        viewModel.uc.onUpdateUI.observe(this, o -> {
            binding.calendarView.update();
        });

        binding.calendarView.setRange(2016, 1, 1, 2050, 1, 1);
        // With no user, or a user without userInfoId, neither the setup dialog nor the data load
        // runs.
        if (SecurityContextHolder.getUser() != null && SecurityContextHolder.getUser().userInfoId != null) {
            SPUtils spUtils = SPUtils.getInstance("com.prisavan.physiologicalPeriod.MenstrualInit");
            // The setup flag is stored per user, so for userInfoId 42 the key is MENSTRUAL_INIT42
            // and another account on the same device still gets the dialog.
            boolean isMenstrualInit = spUtils.getBoolean("MENSTRUAL_INIT" + SecurityContextHolder.getUser().userInfoId);
            if (!isMenstrualInit) {
                viewModel.initDialogData();
                Logger.Companion.info("【Menstrual】 showLastMenstrualDialog");
                //第一次進入需先設定上次生理期開始結束日期
                viewModel.showLastMenstrualDialog(this);
            } else {
                viewModel.getData();
            }
        }

        binding.actMenstrualSetting.setOnClickListener(new ThrottledClickListener(view -> startActivity(new Intent(this, SettingMenstrualActivity.class))));

        binding.actMenstrualHelp.setOnClickListener(new ThrottledClickListener(view -> startActivity(new Intent(this, MenstrualHelpActivity.class))));

        binding.actMenstrualNouns.setOnClickListener(new ThrottledClickListener(view -> startActivity(new Intent(this, MenstrualNounsActivity.class))));

        binding.actIvBack.setOnClickListener(new ThrottledClickListener(view -> finish()));

        // A null value means nothing is pending, and stateDetail is set back to null once it has
        // been handled.
        viewModel.menstrualState.observe(this, menstrualState -> {
            if (menstrualState == null) {
                return;
            }
            switch (menstrualState) {
                case stateDetail:
                    // The value is cleared before the double-click check, so the request is used
                    // up even when a fast second tap is rejected and no page opens.
                    viewModel.menstrualState.setValue(null);
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(this, MenstrualStateActivity.class);
                    // The current style and selected date are packed with
                    // MenstrualStateActivity.newBundle, whose keys are the only ones that page
                    // reads.
                    intent.putExtras(MenstrualStateActivity.newBundle(viewModel.style.get(), viewModel.selectDate.get()));
                    startActivity(intent);
                    break;
                case alterDialog1:
                    // The dialog is non-cancelable and has a single button, so the user leaves it
                    // through the handler that switches menstrualSwitch off; alterDialog2 works
                    // the same way but switches it on.
                    DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.NORMAL)
                            .setCancelable(false)
                            .setTitleResource(R.string.device_ui_module_menstrual_often_dialog_message)
                            .setPositiveButtonTextResource(R.string.device_ui_unbound_dialog_yes, dlg -> {
                                dlg.dismiss();
                                viewModel.menstrualSwitch.set(false);
                                return Unit.INSTANCE;
                            }).show();
                    break;
                case alterDialog2:
                    DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.NORMAL)
                            .setCancelable(false)
                            .setTitleResource(R.string.device_ui_module_menstrual_end_dialog_message)
                            .setPositiveButtonTextResource(R.string.device_ui_unbound_dialog_yes, dlg -> {
                                dlg.dismiss();
                                viewModel.menstrualSwitch.set(true);
                                return Unit.INSTANCE;
                            }).show();
                    break;
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(String eventMsg) {
        // Every String posted on the default bus reaches this method on the main thread, so the
        // message is filtered here before the calendar is touched.
        if (UPDATE_MENSTRUAL_DATA.equals(eventMsg)) {
            // Reloads with getData(true), unlike the plain getData() used on first entry, then
            // redraws the calendar.
            getAc().getViewModel().getData(true);
            getAc().getBinding().calendarView.update();
        }
    }
}
