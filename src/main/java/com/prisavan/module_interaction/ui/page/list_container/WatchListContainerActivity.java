/*
 * Hosts one watch list: world clocks, reminders or alarms. The list type comes from the intent
 * extra set in newIntent and goes into the view model's constructor. onCreate wires the add button
 * to the city picker or to the matching editor, and observes the view model's edit and delete
 * events, resetting each to null once handled. Delete events open a confirmation dialog whose
 * positive button calls back into the view model. processState drives the shared wait and tip
 * dialogs, and a city returned by the picker is handed to the world clock model.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchListContainerBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.citylist.City;
import com.prisavan.module_interaction.ui.citylist.CityPickerActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

public class WatchListContainerActivity extends MyBaseActivity<BMAC<ActivityWatchListContainerBinding, WatchListContainerViewModel>> {

    /**
     * Request code that onActivityResult checks to know the result came from the city picker;
     * results with any other code are ignored.
     */
    private static final int REQUEST_CODE_TIME_ZONE = 119;
    private static final String BUNDLE_KEY_TYPE = "type";

    /**
     * The type travels as a Serializable extra that newAC reads back, so an intent without it
     * gives the view model a null type and none of its branches run.
     */
    public static Intent newIntent(Context context, WatchListType type) {
        Intent intent = new Intent(context, WatchListContainerActivity.class);
        intent.putExtra(BUNDLE_KEY_TYPE, type);
        return intent;
    }

    @Override
    protected BMAC<ActivityWatchListContainerBinding, WatchListContainerViewModel> newAC() {
        // The view model is built from the type extra of the launching intent; BR.vm is the layout
        // variable the view model is bound to.
        return new BMAC<>(this, R.layout.activity_watch_list_container, null, this, () -> new WatchListContainerViewModel(getApplication(), (WatchListType) getIntent().getSerializableExtra(BUNDLE_KEY_TYPE)), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ActivityWatchListContainerBinding binding = getAc().getBinding();
        WatchListContainerViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(view -> finish());
        // The throttled listener guards against repeated taps, and the action is routed through
        // DeviceInterceptor before any screen is opened.
        binding.addButton.setOnClickListener(new ThrottledClickListener(view ->
                DeviceInterceptor.interceptIfNotConnect(this, () -> {
                    // World clocks need a city, so the picker is started for a result. Reminders
                    // and alarms open an empty editor, and onRestart reloads those lists when the
                    // user returns.
                    if (WatchListType.WORLD_CLOCK == viewModel.type) {
                        startActivityForResult(CityPickerActivity.newIntent(this), REQUEST_CODE_TIME_ZONE);
                    } else if (WatchListType.REMINDER == viewModel.type) {
                        startActivity(new Intent(this, WatchReminderEditActivity.class));
                    } else if (WatchListType.ALARM == viewModel.type) {
                        startActivity(new Intent(this, WatchAlarmEditActivity.class));
                    }
                })));

        // Edit events are consumed by setting the value back to null before navigating, so a later
        // re-observation does not reopen the editor. The null guard skips that reset value when it
        // is dispatched.
        viewModel.reminderModel.editReminderItemLiveData.observe(this, item -> {
            if (item == null) return;
            viewModel.reminderModel.editReminderItemLiveData.setValue(null);
            startActivity(WatchReminderEditActivity.newIntent(this, item.reminder));
        });

        viewModel.alarmModel.editAlarmItemLiveData.observe(this, item -> {
            if (item == null) return;
            viewModel.alarmModel.editAlarmItemLiveData.setValue(null);
            startActivity(WatchAlarmEditActivity.newIntent(this, item.alarm));
        });

        // Delete events are consumed the same way. The item is captured by the dialog's positive
        // button, so the delete runs only after the user confirms.
        viewModel.worldClockModel.deleteWorldClockItemLiveData.observe(this, item -> {
            if (item == null) return;

            viewModel.worldClockModel.deleteWorldClockItemLiveData.setValue(null);

            DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                    .setMessageResource(R.string.device_ui_module_list_container_dialog_delete_title)
                    .setNegativeButtonTextResource(R.string.device_ui_module_list_container_dialog_delete_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                    .setPositiveButtonTextResource(R.string.device_ui_module_list_container_dialog_delete_yes, (alertDialog) -> {
                        alertDialog.dismiss();
                        viewModel.worldClockModel.doDeleteWorldClockItem(item);
                        return Unit.INSTANCE;
                    })
                    .show();

        });

        viewModel.reminderModel.deleteReminderItemLiveData.observe(this, item -> {
            if (item == null) return;

            viewModel.reminderModel.deleteReminderItemLiveData.setValue(null);

            DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                    .setMessageResource(R.string.device_ui_module_list_container_dialog_delete_title)
                    .setNegativeButtonTextResource(R.string.device_ui_module_list_container_dialog_delete_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                    .setPositiveButtonTextResource(R.string.device_ui_module_list_container_dialog_delete_yes, (alertDialog) -> {
                        alertDialog.dismiss();
                        viewModel.reminderModel.doDeleteReminderItem(item);
                        return Unit.INSTANCE;
                    })
                    .show();

        });

        viewModel.alarmModel.deleteAlarmItemLiveData.observe(this, item -> {
            if (item == null) return;

            viewModel.alarmModel.deleteAlarmItemLiveData.setValue(null);

            DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                    .setMessageResource(R.string.device_ui_module_list_container_dialog_delete_title)
                    .setNegativeButtonTextResource(R.string.device_ui_module_list_container_dialog_delete_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                    .setPositiveButtonTextResource(R.string.device_ui_module_list_container_dialog_delete_yes, (alertDialog) -> {
                        alertDialog.dismiss();
                        viewModel.alarmModel.doDeleteAlarmItem(item);
                        return Unit.INSTANCE;
                    })
                    .show();

        });

        // Every device operation in the view model reports through this one state, so only one
        // wait dialog and one tip dialog are ever in use.
        viewModel.processState.observe(this, state -> {
            if (state == null) return;
            switch (state.step) {
                case running:
                    // Operations flagged as possibly fast skip the wait dialog. Cache-only loads
                    // are flagged that way, so they show no spinner.
                    if (!state.isMayFast()) {
                        defaultWaitDialog.resetMetadata().show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();

                    // a result of false means the operation finished silently
                    if (state.result == null || state.result) {
                        defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_SUCCESS()).setMessageResource(DialogSupport.defaultSuccessMessage()).show();
                    }

                    // Clearing the state keeps a later re-observation from replaying the finished
                    // result and showing the tip again.
                    viewModel.processState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(GlobalTaskManager.getErrorMessage(state.error)).show();
                    viewModel.processState.setValue(null);
                    break;
                default:
                    break;
            }
        });

        // The first load passes refresh=true, so the cached list appears first and the list read
        // back from the device replaces it.
        viewModel.loadData(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // World clocks are excluded because additions arrive through onActivityResult and the
        // model reloads after each add. Reminder and alarm editors return here, so their lists
        // reload from the cache with refresh=false.
        if (getAc().getViewModel().type != WatchListType.WORLD_CLOCK) {
            getAc().getViewModel().loadData(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers and results without data are skipped, which keeps
        // CityPickerActivity.getCity away from a null intent.
        if (REQUEST_CODE_TIME_ZONE == requestCode && RESULT_OK == resultCode && data != null) {
            City city = CityPickerActivity.getCity(data);
            getAc().getViewModel().worldClockModel.addWorldClock(city.getName(), city.getIdentify());
        }

    }

}
