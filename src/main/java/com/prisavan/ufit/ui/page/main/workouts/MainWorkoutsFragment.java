/*
 * Drives the workouts page: the app bar's first action opens a date picker whose choice reloads
 * data for the picked date, the second action and pull-to-refresh start a device sync, and three
 * switchers choose which metric the chart shows. A rotating sync icon follows DeviceSyncManager's
 * syncing flag. Connection, binding and body-index changes all feed autoRefresh, which acts only
 * while MainActivity reports the body visible and rate-limits the calls that are not forced.
 * onResume moves the selected date back to today when it points at another day.
 */
package com.prisavan.ufit.ui.page.main.workouts;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.DefaultCalendarPicker;
import com.prisavan.module_interaction.ui.widget.calendarpicker.CalendarPicker;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.ufit.R;
import com.prisavan.ufit.databinding.FragmentMainWorkoutsBinding;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class MainWorkoutsFragment extends MyBaseFragment<BMFC<FragmentMainWorkoutsBinding, MainWorkoutsViewModel>> {

    /**
     * Spins the sync action icon; it is created in onCreateView and started or ended by the
     * syncing observer.
     */
    private ObjectAnimator appBarAction2Animator;

    @Override
    protected BMFC<FragmentMainWorkoutsBinding, MainWorkoutsViewModel> newFC() {
        return new BMFC<>(this, R.layout.fragment_main_workouts, null, this,
                () -> new MainWorkoutsViewModel(getActivity().getApplication()), Integer.valueOf(32)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        FragmentMainWorkoutsBinding binding = getFc().getBinding();
        MainWorkoutsViewModel viewModel = getFc().getViewModel();

        binding.appBar.setOnAction1ClickListener(v -> {
            CalendarPicker calendarPicker = new DefaultCalendarPicker(getActivity());

            {
                // The picker runs from the same calendar day five years back up to now. The
                // preselected date is the view model's, or today when none is set.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, -5);
                Date startDate = calendar.getTime();
                Date endDate = new Date();
                Date selectedDate = viewModel.selectedDate.get();
                if (selectedDate == null) {
                    selectedDate = endDate;
                }
                calendarPicker.setRangeDate(startDate, endDate);
                calendarPicker.setSelectedDate(selectedDate);
            }

            calendarPicker.setOnSingleDatePickListener((pickDate -> DeviceInterceptor.interceptIfNotBind(getActivity(),
                    () -> {
                        // Clears the current figures before loading the picked date, so old values
                        // don't stay on screen while the load runs; the load happens only if the
                        // bind check passes.
                        viewModel.resetLoad();
                        viewModel.loadData(pickDate).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                            Logger.Companion.info(null);
                        }, e -> {
                            Logger.Companion.error(null, e);
                        });
                    }
            )));

            calendarPicker.show();
        });

        binding.appBar.setOnAction2ClickListener(v -> DeviceInterceptor.interceptIfNotConnect(getActivity(),
                () -> viewModel.syncData()
        ));

        binding.swiperefresh.setColorSchemeResources(R.color.primary_color);
        // The spinner is stopped straight away rather than when the sync ends; sync progress is
        // shown by the rotating action icon instead.
        binding.swiperefresh.setOnRefreshListener(() -> {
            DeviceInterceptor.interceptIfNotConnect(getActivity(),
                    () -> viewModel.syncData()
            );
            binding.swiperefresh.setRefreshing(false);
        });

        binding.mileageSwitcher.setOnClickListener(new ThrottledClickListener(
                v -> {
                    // Each switcher stores the chart type first and then asks the view model to
                    // rebuild the chart, so the refresh reads the new type.
                    viewModel.chartType.set(MainWorkoutsViewModel.ChartType.DISTANCE);
                    viewModel.refreshChartViewData();
                }
        ));
        binding.durationSwitcher.setOnClickListener(new ThrottledClickListener(
                v -> {
                    viewModel.chartType.set(MainWorkoutsViewModel.ChartType.TIME);
                    viewModel.refreshChartViewData();
                }
        ));
        binding.consumeSwitcher.setOnClickListener(new ThrottledClickListener(
                v -> {
                    viewModel.chartType.set(MainWorkoutsViewModel.ChartType.CALORIES);
                    viewModel.refreshChartViewData();
                }
        ));

        // Rotates the icon to 360 degrees every 500 ms with no repeat limit. A null interpolator
        // makes the rotation linear, so one turn runs into the next without easing, and end()
        // leaves the icon at 360, which looks the same as upright.
        appBarAction2Animator = ObjectAnimator.ofFloat(binding.appBar.binding.action2, "rotation", 360.f);
        appBarAction2Animator.setDuration(500);
        appBarAction2Animator.setInterpolator(null);
        appBarAction2Animator.setRepeatCount(ObjectAnimator.INFINITE);

        viewModel.readDetailLiveData.observe(getViewLifecycleOwner(), workoutId -> {
            if (workoutId == null) {
                return;
            }

            // The id is cleared before the detail screen opens, so each request is used once.
            // Setting null runs this observer again, and that call stops at the null check; a
            // later observer does not see the same id.
            viewModel.readDetailLiveData.setValue(null);

            startActivity(WorkoutsDetailActivity.newIntent(getContext(), workoutId, false));
        });

        DeviceSyncManager.getWorkoutDataSyncingLiveData().observe(getViewLifecycleOwner(), startSync -> {
            try {
                // Objects.equals treats a null flag as not syncing, so the icon stops instead of
                // failing on unboxing.
                if (Objects.equals(true, startSync)) {
                    appBarAction2Animator.start();
                } else {
                    appBarAction2Animator.end();
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        });

        DeviceConnectManager.getConnectDeviceLiveData().observe(getViewLifecycleOwner(), connectDeviceEntity -> {
            // Refreshes only when a device is actually connected; the entity passed in is ignored,
            // and the manager is queried instead.
            if (DeviceConnectManager.getConnectDevice() == null) {
                return;
            }
            autoRefresh(true);
        });

        // Any bind change, including an unbind, forces a refresh.
        DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), connectDeviceEntity -> {
            autoRefresh(true);
        });

        ((MainActivity) getActivity()).observeBodyIndex(this, bodyIndex -> {
            // Body-index changes refresh without force, so the 5-second limit in autoRefresh
            // applies to them.
            autoRefresh(false);
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        {
            // Only the selected date is reset here; this step does not reload any data.
            Date now = new Date();
            Date selectedDate = getFc().getViewModel().selectedDate.get();
            if (!DateHelper.INSTANCE.isSameDay(now, selectedDate)) {
                getFc().getViewModel().selectedDate.set(new Date());
            }
        }
    }

    private long lastRefreshTime = 0L;

    /**
     * Asks the view model to refresh with sync, but only while MainActivity reports body 1
     * visible. A call that is not forced is dropped within 5000 ms of the last refresh: with the
     * last refresh at 10,000 ms, a call at 14,000 is skipped and one at 15,001 goes through.
     * Forced calls also reset the timer, so they push back the next unforced one. Errors, such as
     * a failed activity cast, are logged and swallowed.
     */
    private void autoRefresh(boolean force) {
        try {
            if (!((MainActivity) getActivity()).isBodyVisible(1)) {
                return;
            }
            long curr = SystemClock.elapsedRealtime();
            if (!force) {
                if (curr - lastRefreshTime <= 5000) {
                    return;
                }
            }
            lastRefreshTime = curr;
            getFc().getViewModel().refresh(true);
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    private long lastSyncTime = 0L;
}
