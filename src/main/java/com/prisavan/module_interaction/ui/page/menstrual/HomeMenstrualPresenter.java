/*
 * Drives the home screen's menstrual card: it decides whether the card is visible and builds the
 * texts and chart colours it shows for today. As a lifecycle observer it registers on EventBus in
 * onCreate and unregisters in onDestroy. A refresh comes from each posted RefreshEvent and from
 * each change of the signed-in user. A refresh hides the card unless the user's info_sex equals 1.
 * Otherwise it builds a MenstrualViewModel on the io scheduler and publishes it through viewMode
 * on the main thread, or publishes null if that task errors. The two click listeners open the
 * menstrual and help screens from the stored activity.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MenstrualStyle;
import com.prisavan.module_interaction.ui.chart.charts.MenstrualChartData;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.MenstrualRecord;
import com.prisavan.module_service.device_bean.PhysiologicalCycle;
import com.prisavan.module_service.device_bean.PhysiologicalPeriod;
import com.prisavan.module_service.device_manager.PhysiologicalPeriodManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMenstrualPresenter implements DefaultLifecycleObserver {
    /**
     * Kept so the click listeners can start screens from it.
     */
    private Activity activity;
    public final ObservableBoolean visible = new ObservableBoolean();
    /**
     * Stays null until the first successful refresh, and is set back to null when the background
     * task errors.
     */
    public final ObservableField<MenstrualViewModel> viewMode = new ObservableField<>();

    public HomeMenstrualPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Registration is undone in onDestroy. Both only happen once the presenter has been added
        // as an observer of a lifecycle.
        EventBus.getDefault().register(this);
        // Each user change, including the current value if one is already set, triggers a refresh
        // by calling the handler directly rather than posting an event.
        SecurityContextHolder.getUserLiveData().observe(owner, input -> {
            this.onRefreshEvent(new HomeMenstrualPresenter.RefreshEvent());
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(HomeMenstrualPresenter.RefreshEvent refreshEvent) {
        // Any exception thrown while checking the user or starting the task is logged here instead
        // of reaching the EventBus or LiveData caller.
        try {
            // The card shows only when a user exists and info_sex equals 1. A missing user or a
            // missing info_sex hides it.
            if (SecurityContextHolder.getUser() == null
                    || SecurityContextHolder.getUser().info_sex == null
                    || SecurityContextHolder.getUser().info_sex != 1) {
                this.visible.set(false);
                return;
            }
            this.visible.set(true);
            // The model is built off the main thread because it reads period data through
            // PhysiologicalPeriodManager.
            Single.fromCallable(this::menstrualViewModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            it -> {
                                this.viewMode.set(it);
                            },
                            it -> {
                                Logger.Companion.error(null, it);
                                this.viewMode.set(null);
                            });
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Treats Ovulation as EasyPregnancy so the forward scan does not stop at an ovulation day. For
     * example, (Ovulation, EasyPregnancy) counts as the same and (Ovulation, Safety) does not.
     */
    public boolean periodSame(PhysiologicalPeriod.Period one, PhysiologicalPeriod.Period two) {
        if (one == PhysiologicalPeriod.Period.Ovulation) {
            one = PhysiologicalPeriod.Period.EasyPregnancy;
        }
        if (two == PhysiologicalPeriod.Period.Ovulation) {
            two = PhysiologicalPeriod.Period.EasyPregnancy;
        }
        return one == two;
    }

    private MenstrualViewModel menstrualViewModel() {
        PhysiologicalPeriodManager mPeriodManager = PhysiologicalPeriodManager.getInstance();
        String userInfoId = SecurityContextHolder.getUser().userInfoId;
        try {
            // Called here for its side effect. Its return value is used only in the catch path
            // below.
            mPeriodManager.needInit(userInfoId);
            // Fetches the cycle for the current year and month. A null cycle leaves every value at
            // the placeholders set below.
            PhysiologicalCycle cycle = mPeriodManager.getCycle(userInfoId, DateUtils.getYear(new Date()), DateUtils.toMonth());
            SpannableStringBuilder twoName = new SpannableStringBuilder();
            SpannableStringBuilder oneText = new SpannableStringBuilder();
            // Placeholders used when there is no cycle or no records. The zero counts turn into
            // "--" once the texts are built.
            String toDate = "— —";
            String toState = "--";
            int days = 0;
            int safity = 0;
            String safityName = "";
            String daysName = "";
            int[] colors = null;
            if (null != cycle) {
                List<MenstrualRecord> recordList = mPeriodManager.getLocalMenstrualRecordList(userInfoId);
                List<PhysiologicalPeriod> list = cycle.getPeriodList();
                // One chart colour per period, in the order of the month's period list.
                colors = new int[list.size()];
                int tmp = 0;
                Date today = new Date();
                for (PhysiologicalPeriod period : list) {
                    colors[tmp++] = MenstrualStyle.getColor(period);
                    if (period.getPeriod() == PhysiologicalPeriod.Period.Safety)
                        period.getPeriod();
                }
                // The period list is indexed by day of month minus one, so day 1 maps to index 0.
                toState = MenstrualStyle.getAbbrString(list.get(DateUtils.getDay(new Date()) - 1));
                // The date label is built from the formatted month, a localized month word, the
                // formatted day and a localized day word.
                toDate = (new StringBuffer()).append(DateUtils.formatDateMonth(new Date())).append(ResourceUtils.getString(R.string.app_main_workouts_month)).append(DateUtils.formatDateDay(new Date())).append(ResourceUtils.getString(R.string.app_main_workouts_day)).toString();
                PhysiologicalPeriod todayP = list.get(DateUtils.getDay(today) - 1);
                // The counters and their names are filled only when at least one menstrual record
                // exists.
                if (recordList.size() > 0) {
                    Date backDay = today;
                    // Scans backwards from today for the nearest day that starts or ends a phase.
                    // Today is passed over when it ends a phase, and so is an earlier day that
                    // both starts and ends one.
                    for (int i = 0; ; i++) {
                        Date currentDay = DateUtils.addDay(today, -i);
                        PhysiologicalPeriod currentDayP = mPeriodManager.getPeriod(userInfoId, currentDay);
                        if (((0 == i) || currentDayP.isStart()) && currentDayP.isEnd()) {
                            continue;
                        } else if (currentDayP.isStart() || currentDayP.isEnd()) {
                            backDay = currentDay;
                            daysName = MenstrualStyle.getString(currentDayP) + ": ";
                            break;
                        }
                    }
                    // On a Safety day the label names today's period instead of the boundary found
                    // above, and no extra day is added. In any other period, one day is added. For
                    // example, if subtractDay returns 3, days is 3 on a Safety day and 4
                    // otherwise.
                    int extra = 0;
                    if (todayP.getPeriod() == PhysiologicalPeriod.Period.Safety) {
                        daysName = MenstrualStyle.getString(todayP) + ": ";
                    } else {
                        extra = 1;
                    }
                    days = DateUtils.subtractDay(backDay, today) + extra;
                    // Scans forwards from today to the first day whose period differs according to
                    // periodSame. That day's name and its distance from today become the second
                    // line.
                    for (int i = 0; ; i++) {
                        Date currentDay = DateUtils.addDay(today, i);
                        PhysiologicalPeriod currentDayP = mPeriodManager.getPeriod(userInfoId, currentDay);
                        if (periodSame(todayP.getPeriod(), currentDayP.getPeriod())) {
                            continue;
                        } else {
                            safityName = MenstrualStyle.getString(currentDayP) + ": ";
                            safity = DateUtils.subtractDay(today, currentDay);
                            break;
                        }
                    }
                }
            }
            // Each count is wrapped in a localized prefix and suffix. Counts below 1 become "--",
            // so the placeholder shows when no records produced a count.
            String daysText = ResourceUtils.getString(R.string.device_ui_module_menstrual_day1) + days + ResourceUtils.getString(R.string.device_ui_module_menstrual_day2);
            String safetyText = ResourceUtils.getString(R.string.device_ui_module_menstrual_safety1) + safity + ResourceUtils.getString(R.string.device_ui_module_menstrual_safety2);

            if (days < 1) {
                daysText = "--";
            }
            if (safity < 1) {
                safetyText = "--";
            }

            twoName.append(daysName);
            twoName.append(daysText);
            oneText.append(safityName);
            oneText.append(safetyText);

            // Only the count text after the name prefix is made bold and coloured. indexOf locates
            // it, so the first occurrence gets the styling.
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));// 字体颜色
            int startIndex = twoName.toString().indexOf(daysText);
            int endIndex = startIndex + daysText.length();
            twoName.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            twoName.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            startIndex = oneText.toString().indexOf(safetyText);
            endIndex = startIndex + safetyText.length();
            oneText.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            oneText.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // lineState copies twoName's plain text, and toString drops the spans, so the styling
            // is applied again on the copy.
            SpannableStringBuilder lineState = new SpannableStringBuilder();
            lineState.append(twoName.toString());

            startIndex = lineState.toString().indexOf(daysText);
            endIndex = startIndex + daysText.length();
            lineState.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            lineState.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // lineState equals "--" only when the days name is empty and no count was found; the
            // date and state are then reset to dashes too.
            if (lineState.toString().equals("--")) {
                toDate = "--";
                toState = "--";
            }
            // isMenstrualRecorded comes from a per-user boolean in a named SharedPreferences file,
            // keyed by "MENSTRUAL_INIT" plus the user id.
            return new MenstrualViewModel(
                    SPUtils.getInstance("com.prisavan.physiologicalPeriod.MenstrualInit").getBoolean("MENSTRUAL_INIT" + userInfoId),
                    twoName,
                    oneText,
                    lineState,
                    toDate,
                    toState,
                    new MenstrualChartData(colors));
        } catch (Exception e) {
            Logger.Companion.error(null, e);
            // Any failure in the block above yields an all-placeholder model with an empty chart,
            // and the recorded flag is taken from needInit instead.
            return new MenstrualViewModel(
                    !mPeriodManager.needInit(userInfoId),
                    new SpannableStringBuilder("--"),
                    new SpannableStringBuilder("--"),
                    new SpannableStringBuilder("--"),
                    "— —",
                    "--",
                    new MenstrualChartData(null));
        }
    }

    /**
     * Immutable snapshot that the card binds to. As an inner class, it can only be created through
     * a presenter instance.
     */
    public class MenstrualViewModel {
        public final boolean isMenstrualRecorded;
        public final SpannableStringBuilder twoName;
        public final SpannableStringBuilder oneText;
        public final SpannableStringBuilder lineState;
        public final String toDate;
        public final String toState;
        public final MenstrualChartData menstrualChartData;

        public MenstrualViewModel(
                boolean isMenstrualRecorded,
                SpannableStringBuilder twoName,
                SpannableStringBuilder oneText,
                SpannableStringBuilder lineState,
                String toDate,
                String toState,
                MenstrualChartData menstrualChartData
        ) {
            this.isMenstrualRecorded = isMenstrualRecorded;
            this.twoName = twoName;
            this.oneText = oneText;
            this.lineState = lineState;
            this.toDate = toDate;
            this.toState = toState;
            this.menstrualChartData = menstrualChartData;
        }
    }

    /**
     * Empty marker event: posting it to the default EventBus makes every registered presenter
     * rebuild its card on the main thread.
     */
    public static class RefreshEvent {
    }

    /**
     * Throttled listener for the layout that opens the menstrual screen from the stored activity.
     */
    public final View.OnClickListener menstrualClickListener = new ThrottledClickListener(v -> {
        this.activity.startActivity(new Intent(this.activity, MenstrualActivity.class));
    });

    /**
     * Throttled listener for the layout that opens the menstrual help screen from the stored
     * activity.
     */
    public final View.OnClickListener infoClickListener = new ThrottledClickListener(v -> {
        this.activity.startActivity(new Intent(this.activity, MenstrualHelpActivity.class));
    });
}
