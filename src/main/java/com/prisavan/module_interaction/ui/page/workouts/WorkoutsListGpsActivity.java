/*
 * Shows GPS workouts for one selected month and keeps them in step with device sync. onCreate
 * links the ViewModel's state to a wait dialog and an error tip, and lets the user change month
 * with a picker or with previous and next buttons, each of which calls loadData. It opens
 * WorkoutsDetailActivity when readDetailLiveData emits an id. A sync can start from
 * pull-to-refresh, wrapped in a connection check, or from the update icon; while DeviceSyncManager
 * reports syncing the icon spins, and the first report that sync is not running triggers one more
 * load.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsListGpsBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.YearMonthPicker;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.util.DateUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class WorkoutsListGpsActivity extends MyBaseActivity<BMAC<ActivityWorkoutsListGpsBinding, WorkoutsListGpsViewModel>> {

    /**
     * Extra key under which newIntent stores the workout detail id.
     */
    private static String ID = "workoutsDetailID";

    public static Intent newIntent(Context context, String workoutsDetailId) {
        Intent intent = new Intent(context, WorkoutsListGpsActivity.class);
        intent.putExtra(ID, workoutsDetailId);
        return intent;
    }

    /**
     * True until the sync LiveData first reports that sync is not running; that first report
     * triggers one extra loadData.
     */
    private boolean initData = true;

    @Override
    protected BMAC<ActivityWorkoutsListGpsBinding, WorkoutsListGpsViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_workouts_list_gps, null, this,
                () -> new WorkoutsListGpsViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WorkoutsListGpsViewModel viewModel = getAc().getViewModel();
        final ActivityWorkoutsListGpsBinding binding = getAc().getBinding();
        // Spins the update icon one full turn every 500 ms without end, and the null interpolator
        // makes the turn linear. The sync observer below starts and ends it.
        viewModel.appBarAction2Animator = ObjectAnimator.ofFloat(binding.ivUpdate, "rotation", 360f);
        viewModel.appBarAction2Animator.setDuration(500);
        viewModel.appBarAction2Animator.setInterpolator(null);
        viewModel.appBarAction2Animator.setRepeatCount(-1);
        // Running shows the wait dialog. Success and fail hide it and reset state to null, so the
        // same result is not handled again when LiveData replays its last value to a re-attached
        // observer. Fail also shows an error tip for the reported error.
        viewModel.state.observe(this, processUiState -> {
            if (processUiState == null) {
                return;
            }
            switch (processUiState.step) {
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.state.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    viewModel.state.setValue(null);
                    defaultTipDialog.resetMetadata()
                            .setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR())
                            .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error))
                            .show();
                    break;
                case running:
                    defaultWaitDialog.resetMetadata().show();
                    break;
            }
        });
        binding.actIvBack.setOnClickListener(v -> finish());
        binding.ivDown.setOnClickListener(v -> viewModel.showSelectType.set(!viewModel.showSelectType.get()));
        binding.appBarTitle.setOnClickListener(v -> viewModel.showSelectType.set(!viewModel.showSelectType.get()));
        binding.selectDataClick.setOnClickListener(new ThrottledClickListener(v -> {
            // The picker spans from five years before today up to now, and preselects the current
            // month, or today when no date is set.
            YearMonthPicker datePicker = new YearMonthPicker(this);
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.YEAR, -5);
            Date now = new Date();
            Date selectedDate = viewModel.selectedDate.get();
            datePicker.setRangeDate(instance.getTime(), now);
            datePicker.setSelectedDate(selectedDate == null ? now : selectedDate);
            datePicker.setOnSingleDatePickListener(date -> DeviceInterceptor.interceptIfNotBind(WorkoutsListGpsActivity.this, () -> {
                // Loads only when the picked date is strictly earlier than now, which was captured
                // when the picker opened; later dates are ignored.
                if (now.getTime() > date.getTime()) {
                    viewModel.loadData(date).subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
                }
            }));
            datePicker.show();
        }));
        viewModel.readDetailLiveData.observe(this, s -> {
            if (s == null) {
                return;
            }
            // Cleared before navigating, so the same id does not open the detail screen again when
            // LiveData redelivers its value.
            viewModel.readDetailLiveData.setValue(null);
            startActivity(WorkoutsDetailActivity.newIntent(this, s, true));
        });
        // Previous and next move the selected date by one month and reload.
        binding.preDateClick.setOnClickListener(v -> viewModel.loadData(DateUtils.addMonth(viewModel.selectedDate.get(), -1)).subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e)));
        binding.nextDateClick.setOnClickListener(v -> viewModel.loadData(DateUtils.addMonth(viewModel.selectedDate.get(), 1)).subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e)));

        binding.swiperefresh.setColorSchemeResources(R.color.primary_color);
        binding.swiperefresh.setOnRefreshListener(() -> {
            // The refresh spinner stops at once; the rotating update icon shows sync progress
            // instead.
            DeviceInterceptor.interceptIfNotConnect(this, viewModel::syncData);
            binding.swiperefresh.setRefreshing(false);
        });

        // Pull-to-refresh is enabled only while the scroll view is at its top, so a downward swipe
        // in scrolled content scrolls it instead of refreshing.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() ->
                binding.swiperefresh.setEnabled(binding.scrollView.getScrollY() == 0)
        );

        binding.ivUpdate.setOnClickListener(new ThrottledClickListener(v -> viewModel.syncData()));
        DeviceSyncManager.getWorkoutDataSyncingLiveData().observe(this, o -> {
            try {
                // Objects.equals treats a null value as not syncing, so null also ends the
                // animation and can trigger the first load.
                if (Objects.equals(Boolean.valueOf(true), o)) {
                    viewModel.appBarAction2Animator.start();
                } else {
                    if (initData) {
                        viewModel.loadData(viewModel.selectedDate.get()).subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
                        initData = false;
                    }
                    viewModel.appBarAction2Animator.end();
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        });

        // Sync and a load of the current month start together, so stored data shows while the sync
        // runs.
        viewModel.syncData();
        viewModel.loadData(viewModel.selectedDate.get()).subscribe(() -> Logger.Companion.info(null), e -> Logger.Companion.error(null, e));
    }
}
