/*
 * Drives one body page of an activity detail screen. initialize fixes the metric mode, time range
 * and starting date. Each changeSelectedDate call then shows empty placeholder chart and summary
 * models, cancels the previous load, works out a half-open millisecond window for the day, week or
 * month around the selected date, and loads device records for the mode. When records arrive on
 * the main thread, a chart model goes into the pager page registered for that position, and a new
 * summary replaces the single shared summary field. A position only receives chart models once
 * newViewPagerViewModel has registered a page for it.
 */
package com.prisavan.module_interaction.ui.page.activity;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.ActiveTimeChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.ActiveTimeSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.CaloriesChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.CaloriesSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.DistanceChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.DistanceSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.SleepChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.SpO2ChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.StepChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.StepSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.StressChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.SummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.prisavan.module_service.device_manager.DeviceBloodPressureManager;
import com.prisavan.module_service.device_manager.DeviceHRVManager;
import com.prisavan.module_service.device_manager.DeviceHeartRateManager;
import com.prisavan.module_service.device_manager.DeviceSleepManager;
import com.prisavan.module_service.device_manager.DeviceSportManager;
import com.prisavan.module_service.util.DateUtils;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ActivityDetailBodyViewModel extends MyBaseViewModel {

    /**
     * Chooses which device manager is queried and which chart and summary classes are built. Every
     * switch over it runs after initialize, because switching on a null enum throws
     * NullPointerException.
     */
    private ActivityDetailMode mode;
    /**
     * Only DAY and WEEK are tested explicitly. Any other value, including null, takes the month
     * branch in changeSelectedDate and in both clicker helpers, while formatSelectedDate returns
     * null for null.
     */
    private TimeRange timeRange;
    private Date initDate;

    /**
     * The load callbacks read this field when results arrive rather than capturing the requested
     * date, so the models get whatever date is current at delivery.
     */
    public final ObservableField<Date> selectedDate = new ObservableField<>();
    /**
     * One summary is shared by all pager positions, so the most recent set wins. It is reset to an
     * empty summary on every date change and replaced again when data arrives.
     */
    public final ObservableField<SummaryViewModel<?>> summaryViewModel = new ObservableField<>();

    /**
     * Subscription of the most recent load, null until the first date change. It is disposed
     * before a new load starts so a slow earlier load cannot overwrite the newer result.
     */
    private Disposable loadDisposable = null;
    /**
     * Pager pages keyed by position and filled only by newViewPagerViewModel. A later call for the
     * same position replaces the earlier page.
     */
    private final Map<Integer, ViewPagerViewModel> viewPagerViewModelMap = new HashMap<>();

    public ActivityDetailBodyViewModel(Application application) {
        super(application);
    }

    /**
     * Must run before changeSelectedDate, newViewPagerViewModel or the empty builders, since they
     * all read mode and timeRange. It also seeds selectedDate so formatting works before any
     * change.
     */
    public void initialize(ActivityDetailMode mode, TimeRange timeRange, Date initDate) {
        this.mode = mode;
        this.timeRange = timeRange;
        this.initDate = initDate;
        this.selectedDate.set(initDate);
    }

    /**
     * position names the pager page to fill. fragmentActivity is handed only to the STEP, CALORIE,
     * DISTANCE, ACTIVE_TIME and BP summary models.
     */
    public void changeSelectedDate(int position, Date selectedDate, FragmentActivity fragmentActivity) {

        // The date is stored first because both empty builders read selectedDate, so the
        // placeholders already carry the new date.
        this.selectedDate.set(selectedDate);
        // Placeholders replace the old data at once, so stale values never sit beside the new date
        // while loading. An unregistered position is ignored here.
        this.setViewPagerViewModel(position, this.emptyChartViewModel());
        this.summaryViewModel.set(this.emptySummaryViewModel(fragmentActivity));

        // Any exception thrown while disposing is only logged, so the new load still starts.
        try {
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                loadDisposable.dispose();
            }
        } catch (Exception ex) {
            Logger.Companion.error(null, ex);
        }

        // The window is half-open, [startTime, endTime). For DAY, a selected time of 15:30 on day
        // D gives startTime at midnight of D and endTime at midnight of D+1.
        final long startTime;
        final long endTime;

        if (TimeRange.DAY == this.timeRange) {
            startTime = DateHelper.INSTANCE.clearTime(this.selectedDate.get()).getTime();
            endTime = DateHelper.INSTANCE.clearTime(DateUtils.addDay(this.selectedDate.get(), 1)).getTime();
        } else if (TimeRange.WEEK == this.timeRange) {
            // A week ends one day after the cleared last day of the week, so that whole last day
            // is covered. Which days count as first and last is decided by DateHelper.
            startTime = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getFirstDayOfWeek(this.selectedDate.get())).getTime();
            endTime = DateUtils.addDay(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfWeek(this.selectedDate.get())), 1).getTime();
        } else {
            // Covers MONTH and any other range. A 30-day month spans from midnight of its first
            // day to midnight after day 30.
            startTime = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getFirstDayOfMonth(this.selectedDate.get())).getTime();
            endTime = DateUtils.addDay(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(this.selectedDate.get())), 1).getTime();
        }

        // Each case uses the same pattern. It loads the window, then observeOn(mainThread, true)
        // delivers results on the UI thread and passes any error only after the items already
        // queued. The first lambda builds the models, and the second only logs load errors.
        switch (this.mode) {
            case STEP:
                // STEP, CALORIE, DISTANCE and ACTIVE_TIME all read sport records, but each case
                // starts its own load.
                loadDisposable = DeviceSportManager.load(startTime, endTime)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(models -> {
                            try {
                                // Both models are built before either is published, so an
                                // exception in either constructor leaves both placeholders in
                                // place and is only logged.
                                StepChartViewModel chartModel = new StepChartViewModel(this.timeRange, this.selectedDate.get(), models);
                                StepSummaryViewModel summaryModel = new StepSummaryViewModel(this.timeRange, this.selectedDate.get(), models, fragmentActivity);
                                this.setViewPagerViewModel(position, chartModel);
                                this.summaryViewModel.set(summaryModel);
                            } catch (Exception ex) {
                                Logger.Companion.error(null, ex);
                            }
                        }, ex -> Logger.Companion.error(null, ex));
                break;
            case CALORIE:
                loadDisposable = DeviceSportManager.load(startTime, endTime)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(models -> {
                            try {
                                CaloriesChartViewModel chartModel = new CaloriesChartViewModel(this.timeRange, this.selectedDate.get(), models);
                                CaloriesSummaryViewModel summaryModel = new CaloriesSummaryViewModel(this.timeRange, this.selectedDate.get(), models, fragmentActivity);
                                this.setViewPagerViewModel(position, chartModel);
                                this.summaryViewModel.set(summaryModel);
                            } catch (Exception ex) {
                                Logger.Companion.error(null, ex);
                            }
                        }, ex -> Logger.Companion.error(null, ex));
                break;
            case SPO2:
                // SPO2 and STRESS both take their records from the HRV manager.
                loadDisposable = DeviceHRVManager.load(startTime, endTime)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(models -> {
                            try {
                                SpO2ChartViewModel chartModel = new SpO2ChartViewModel(this.timeRange, this.selectedDate.get(), models);
                                SpO2SummaryViewModel summaryModel = new SpO2SummaryViewModel(this.timeRange, this.selectedDate.get(), models);
                                this.setViewPagerViewModel(position, chartModel);
                                this.summaryViewModel.set(summaryModel);
                            } catch (Exception ex) {
                                Logger.Companion.error(null, ex);
                            }
                        }, ex -> Logger.Companion.error(null, ex));
                break;
            case SLEEP:
                // Sleep records feed the sleep models, which take no activity.
                loadDisposable = DeviceSleepManager.load(startTime, endTime)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(models -> {
                            try {
                                SleepChartViewModel chartModel = new SleepChartViewModel(this.timeRange, this.selectedDate.get(), models);
                                SleepSummaryViewModel summaryModel = new SleepSummaryViewModel(this.timeRange, this.selectedDate.get(), models);
                                this.setViewPagerViewModel(position, chartModel);
                                this.summaryViewModel.set(summaryModel);
                            } catch (Exception ex) {
                                Logger.Companion.error(null, ex);
                            }
                        }, ex -> Logger.Companion.error(null, ex));
                break;
            case DISTANCE:
                loadDisposable = DeviceSportManager.load(startTime, endTime)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(models -> {
                            try {
                                DistanceChartViewModel chartModel = new DistanceChartViewModel(this.timeRange, this.selectedDate.get(), models);
                                DistanceSummaryViewModel summaryModel = new DistanceSummaryViewModel(this.timeRange, this.selectedDate.get(), models, fragmentActivity);
                                this.setViewPagerViewModel(position, chartModel);
                                this.summaryViewModel.set(summaryModel);
                            } catch (Exception ex) {
                                Logger.Companion.error(null, ex);
                            }
                        }, ex -> Logger.Companion.error(null, ex));
                break;
            case HEART_RATE:
                // Heart-rate records feed models that take no activity.
                loadDisposable = DeviceHeartRateManager.load(startTime, endTime)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(models -> {
                            try {
                                HeartRateChartViewModel chartModel = new HeartRateChartViewModel(this.timeRange, this.selectedDate.get(), models);
                                HeartRateSummaryViewModel summaryModel = new HeartRateSummaryViewModel(this.timeRange, this.selectedDate.get(), models);
                                this.setViewPagerViewModel(position, chartModel);
                                this.summaryViewModel.set(summaryModel);
                            } catch (Exception ex) {
                                Logger.Companion.error(null, ex);
                            }
                        }, ex -> Logger.Companion.error(null, ex));
                break;
            case STRESS:
                loadDisposable = DeviceHRVManager.load(startTime, endTime)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(models -> {
                            try {
                                StressChartViewModel chartModel = new StressChartViewModel(this.timeRange, this.selectedDate.get(), models);
                                StressSummaryViewModel summaryModel = new StressSummaryViewModel(this.timeRange, this.selectedDate.get(), models);
                                this.setViewPagerViewModel(position, chartModel);
                                this.summaryViewModel.set(summaryModel);
                            } catch (Exception ex) {
                                Logger.Companion.error(null, ex);
                            }
                        }, ex -> Logger.Companion.error(null, ex));
                break;
            case ACTIVE_TIME:
                loadDisposable = DeviceSportManager.load(startTime, endTime)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(models -> {
                            try {
                                ActiveTimeChartViewModel chartModel = new ActiveTimeChartViewModel(this.timeRange, this.selectedDate.get(), models);
                                ActiveTimeSummaryViewModel summaryModel = new ActiveTimeSummaryViewModel(this.timeRange, this.selectedDate.get(), models, fragmentActivity);
                                this.setViewPagerViewModel(position, chartModel);
                                this.summaryViewModel.set(summaryModel);
                            } catch (Exception ex) {
                                Logger.Companion.error(null, ex);
                            }
                        }, ex -> Logger.Companion.error(null, ex));
                break;
            case BP:
                // Blood-pressure records feed the chart, and a summary that also needs the
                // activity.
                loadDisposable = DeviceBloodPressureManager.load(startTime, endTime)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(models -> {
                            try {
                                BloodPressureChartViewModel chartModel = new BloodPressureChartViewModel(this.timeRange, this.selectedDate.get(), models);
                                BloodPressureSummaryViewModel summaryModel = new BloodPressureSummaryViewModel(this.timeRange, this.selectedDate.get(), models, fragmentActivity);
                                this.setViewPagerViewModel(position, chartModel);
                                this.summaryViewModel.set(summaryModel);
                            } catch (Exception ex) {
                                Logger.Companion.error(null, ex);
                            }
                        }, ex -> Logger.Companion.error(null, ex));
                break;
            // No load starts, so the placeholders set above stay.
            default:
                break;
        }

    }

    /**
     * The limit is the current moment moved back five calendar years with Calendar.add. The result
     * is true only when the date is neither reported before the limit by DateUtils nor in the same
     * day, week or month as the limit. So a date in the limit's own unit hides the back clicker.
     */
    public boolean prevDateClickerVisibility(final Date selectedDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -5);
        Date limitDate = calendar.getTime();
        if (TimeRange.DAY == this.timeRange) {
            return !DateUtils.beforeDay(selectedDate, limitDate) && !DateHelper.INSTANCE.isSameDay(selectedDate, limitDate);
        } else if (TimeRange.WEEK == this.timeRange) {
            return !DateUtils.beforeWeek(selectedDate, limitDate) && !DateHelper.INSTANCE.isSameWeek(selectedDate, limitDate);
        } else {
            return !DateUtils.beforeMonth(selectedDate, limitDate) && !DateHelper.INSTANCE.isSameMonth(selectedDate, limitDate);
        }
    }

    /**
     * new Date() is read on every call, so the result can change as time passes without the
     * selected date changing. The month branch also serves any non-DAY, non-WEEK range.
     */
    public boolean nextDateClickerVisibility(final Date selectedDate) {
        Date today = new Date();
        if (TimeRange.DAY == this.timeRange) {
            return DateUtils.beforeDay(selectedDate, today);
        } else if (TimeRange.WEEK == this.timeRange) {
            return DateUtils.beforeWeek(selectedDate, today);
        } else {
            return DateUtils.beforeMonth(selectedDate, today);
        }
    }

    /**
     * Returns null when called before initialize or with no date. WEEK joins the formatted first
     * and last days with "~", and other non-DAY ranges use year and month only.
     */
    public String formatSelectedDate(final Date selectedDate) {
        if (this.timeRange == null || selectedDate == null) {
            return null;
        }
        if (TimeRange.DAY == this.timeRange) {
            return DateUtils.formatEnDate_yyyy_MM_dd(selectedDate);
        } else if (TimeRange.WEEK == this.timeRange) {
            return DateUtils.formatEnDate_yyyy_MM_dd(DateHelper.INSTANCE.getFirstDayOfWeek(selectedDate))
                    + "~" + DateUtils.formatEnDate_yyyy_MM_dd(DateHelper.INSTANCE.getLastDayOfWeek(selectedDate));
        } else {
            return DateUtils.formatEnDate_yyyy_MM(selectedDate);
        }
    }

    /**
     * Uses the same mode-to-class mapping as changeSelectedDate with an empty list, and returns
     * null for an unmatched mode. It reads selectedDate, so callers update the date first.
     */
    private ChartViewModel<?> emptyChartViewModel() {
        switch (this.mode) {
            case STEP:
                return new StepChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case CALORIE:
                return new CaloriesChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case SPO2:
                return new SpO2ChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case SLEEP:
                return new SleepChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case DISTANCE:
                return new DistanceChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case HEART_RATE:
                return new HeartRateChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case STRESS:
                return new StressChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case ACTIVE_TIME:
                return new ActiveTimeChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case BP:
                return new BloodPressureChartViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            default:
                return null;
        }
    }

    /**
     * Same mapping as the chart builder. The activity is used only by the five summary classes
     * whose constructors take one.
     */
    protected SummaryViewModel<?> emptySummaryViewModel(FragmentActivity activity) {
        switch (this.mode) {
            case STEP:
                return new StepSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList(), activity);
            case CALORIE:
                return new CaloriesSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList(), activity);
            case SPO2:
                return new SpO2SummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case SLEEP:
                return new SleepSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case DISTANCE:
                return new DistanceSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList(), activity);
            case HEART_RATE:
                return new HeartRateSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case STRESS:
                return new StressSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList());
            case ACTIVE_TIME:
                return new ActiveTimeSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList(), activity);
            case BP:
                return new BloodPressureSummaryViewModel(this.timeRange, this.selectedDate.get(), Collections.emptyList(), activity);
            default:
                return null;
        }
    }

    /**
     * Replacing the observable value notifies bound views, so the chart redraws. Positions without
     * a registered page are skipped silently, with no error.
     */
    public void setViewPagerViewModel(int position, ChartViewModel<?> chartViewModel) {
        ViewPagerViewModel viewPagerViewModel = this.viewPagerViewModelMap.get(position);
        if (viewPagerViewModel != null) {
            viewPagerViewModel.chartViewModel.set(chartViewModel);
        }
    }

    /**
     * Starts the page with a placeholder chart, which needs mode already set. Registering under
     * position means later loads for that position reach only the newest page.
     */
    public ViewPagerViewModel newViewPagerViewModel(int position) {
        ViewPagerViewModel viewPagerViewModel = new ViewPagerViewModel();
        viewPagerViewModel.chartViewModel.set(this.emptyChartViewModel());
        this.viewPagerViewModelMap.put(position, viewPagerViewModel);
        return viewPagerViewModel;
    }

    /**
     * One holder per pager page. The ObservableField lets data binding redraw when the chart model
     * is swapped.
     */
    public static class ViewPagerViewModel {
        public final ObservableField<ChartViewModel<?>> chartViewModel = new ObservableField<>();
    }

}
