/*
 * Turns a list of recorded sleep sessions for a day, week or month into the bindable texts,
 * ring-chart slices, scored items and evaluation sentence of a sleep summary screen. The
 * constructor runs formatData once. That pass splits sessions into naps and night sleep by
 * comparing each duration with SleepUtils.NapDuration, and groups night sleep into per-day buckets
 * chosen by each session's end time. It then averages stage durations over the days that have
 * night sleep and picks one evaluation message by a fixed order of checks. sleepDuration builds
 * the styled headline, and setFontColor marks its numbers.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.charts.SleepRingChartData;
import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SleepAnalyseUtils;
import com.prisavan.module_service.util.SleepUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * formatData is private and is called only from the constructor, so every value below is computed
 * once per instance from the range, date and session list it was built with.
 */
public class SleepSummaryViewModel extends SummaryViewModel<DeviceSleepWithPoint> {

    /**
     * Whole hours and leftover minutes of all sessions, including naps, as text. The hour becomes
     * "--" when the total is under one hour, so every later Integer.parseInt on it is guarded by a
     * check that the total reaches an hour.
     */
    private String mSleepHour = "0";
    private String mSleepMin = "0";

    /**
     * Keeps "--" when the list is empty or no day has night sleep, because formatData returns
     * before setting it.
     */
    public final ObservableField<String> point = new ObservableField<>("--");
    public final ObservableField<SpannableStringBuilder> sleepDuration = new ObservableField<>();
    /**
     * Each stage keeps an empty hour and a "--" minute unless formatData finds a positive value.
     * An hour is set only when the averaged stage lasts at least one hour, and the minute is set
     * only when its remainder is above zero.
     */
    public final ObservableField<String> awakeHour = new ObservableField<>("");
    public final ObservableField<String> awakeMin = new ObservableField<>("--");
    public final ObservableField<String> deepHour = new ObservableField<>("");
    public final ObservableField<String> deepMin = new ObservableField<>("--");
    public final ObservableField<String> lightHour = new ObservableField<>("");
    public final ObservableField<String> lightMin = new ObservableField<>("--");
    public final ObservableField<String> remHour = new ObservableField<>("");
    public final ObservableField<String> remMin = new ObservableField<>("--");
    /**
     * Every Item starts with number -1 and empty text until real data replaces it. Field
     * initializers run after the superclass constructor returns, so timeRange is readable here,
     * and showAcg is true for every range except DAY.
     */
    public final ObservableField<Item> nightSleepHour = new ObservableField<>(new Item(-1f, "", timeRange != TimeRange.DAY));
    public final ObservableField<Item> deepScale = new ObservableField<>(new Item(-1f, "", timeRange != TimeRange.DAY));
    public final ObservableField<Item> lightScale = new ObservableField<>(new Item(-1f, "", timeRange != TimeRange.DAY));
    public final ObservableField<Item> remScale = new ObservableField<>(new Item(-1f, "", timeRange != TimeRange.DAY));
    public final ObservableField<Item> deepSleepContinuity = new ObservableField<>(new Item(-1f, "", timeRange != TimeRange.DAY));
    public final ObservableField<Item> timesAwake = new ObservableField<>(new Item(-1f, "", timeRange != TimeRange.DAY));
    /**
     * This item and sleepRegularity pass false for showAcg whatever the range, here and when
     * formatData replaces them.
     */
    public final ObservableField<Item> RofTimeToBed = new ObservableField<>(new Item(-1f, "", false));
    public final ObservableField<Item> wenToBedTime = new ObservableField<>(new Item(-1f, "", timeRange != TimeRange.DAY));
    public final ObservableField<Item> sleepRegularity = new ObservableField<>(new Item(-1f, "", false));
    public final ObservableField<Item> gotUpTime = new ObservableField<>(new Item(-1f, "", timeRange != TimeRange.DAY));
    public final ObservableField<String> napTime = new ObservableField<>();
    public final ObservableField<String> totalTime = new ObservableField<>();
    /**
     * Default ring with one slice of weight 1 in one fixed color. It is shown before any data and
     * is put back when the averaged total is not positive.
     */
    public final ObservableField<SleepRingChartData> sleepChartData = new ObservableField<>(ActivityChartBuilder.buildSleepRingChartData(new float[]{1}, new int[]{0xFFF4F4F4}, ResourceUtils.getString(R.string.device_ui_module_summary_sleep_ratio_title), ResourceUtils.getString(R.string.device_ui_module_summary_sleep_ratio)));
    /**
     * One entry per session, naps included, in the order of the reversed list from
     * SleepUtils.getSleepData.
     */
    public final ObservableArrayList<ItemViewModel> itemViewModels = new ObservableArrayList<>();
    /**
     * Binds each row to rv_summary_sleep_item as item and passes this view model as the extra vm,
     * so a row layout can reach methods such as itemHourMin.
     */
    public final ItemBinding<ItemViewModel> itemViewModelItemBinding = ItemBinding.<ItemViewModel>of(BR.item, R.layout.rv_summary_sleep_item).bindExtra(BR.vm, this);
    public final ObservableBoolean showNap = new ObservableBoolean(false);
    public final ObservableField<String> napDuration = new ObservableField<>();
    public final ObservableField<String> napScope = new ObservableField<>();
    public final ObservableField<String> sleepEvaluation = new ObservableField<>();

    /**
     * Read once from the default locale at construction. It only decides whether percent texts put
     * the % sign before or after the number.
     */
    private boolean isRTL;

    /**
     * Both maps must exist before formatData runs, because formatData pre-fills and reads them
     * right away; swapping these steps would throw a NullPointerException.
     */
    public SleepSummaryViewModel(final TimeRange timeRange, final Date selectedDate, final List<DeviceSleepWithPoint> activities) {
        super(timeRange, selectedDate);
        isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        sleepMap = new HashMap<>();
        napMap = new HashMap<>();
        formatData(activities);
    }

    /**
     * A value for one metric row. number holds the numeric value, where -1 or a negative averaged
     * duration stands for no data; showNumber holds the display text; showAcg copies the showDesc
     * argument.
     */
    public class Item {

        public float number;
        public String showNumber;
        public boolean showAcg;

        public Item(float number, String showNumber, boolean showDesc) {
            this.number = number;
            this.showNumber = showNumber;
            this.showAcg = showDesc;
        }
    }

    /**
     * One row per recorded session: its start-end clock range, its formatted duration, and its raw
     * duration in milliseconds, which itemHourMin compares with the nap limit.
     */
    public class ItemViewModel {

        public String sleepScope;
        public String sleepTime;
        public long sleepDate;

        public ItemViewModel(String sleepScope, String sleepTime, long sleepDate) {
            this.sleepScope = sleepScope;
            this.sleepTime = sleepTime;
            this.sleepDate = sleepDate;
        }
    }

    /**
     * Keyed by bucket index from 0 to dayCount - 1. Each value gathers the earliest start, the
     * latest end and the summed duration of that day's night sessions. A value's totalDuration and
     * times stay null when the day had no night sleep.
     */
    private Map<Integer, DeviceSleep> sleepMap;
    /**
     * 1 when the bucket holds at least one nap, otherwise 0, so summing the values counts days
     * with naps rather than naps.
     */
    private Map<Integer, Integer> napMap;

    /**
     * Fills every observable field from the sessions in one pass: bucket and sum, format totals,
     * average, build the chart and metric items, then pick the evaluation text. Later steps read
     * the lists, maps and totals built by the loop.
     */
    private void formatData(final List<DeviceSleepWithPoint> activities) {
        // Sets a headline with zero values first, so an empty list still shows text once the early
        // return below is taken.
        sleepDuration(mSleepHour, mSleepMin, 0, 0, 0);
        // Every other field keeps its initial placeholder.
        if (activities.size() < 1) return;
        List<Long> startTimes = new ArrayList<>();
        List<Long> startTimesOriginal = new ArrayList<>();
        List<Long> endTimes = new ArrayList<>();
        List<Long> endTimesOriginal = new ArrayList<>();
        ArrayList<DeviceSleepWithPoint> deviceSleeps = new ArrayList<>();
        // The quality score works on copies whose point lists are re-sorted by index, so the point
        // order of the caller's sessions stays untouched.
        copyInto(activities, deviceSleeps);
        sort(deviceSleeps);
        // The bucketing loop uses the result of SleepUtils.getSleepData on the original list,
        // reversed, not the sorted copies.
        List<DeviceSleepWithPoint> activity = SleepUtils.getSleepData(activities);
        Collections.reverse(activity);
        List<DeviceSleepWithPoint> sleepList = new ArrayList<>();
        int dayCount;
        // One bucket for a day, seven for a week, and one per calendar day for a month. For
        // example, a 30-day month makes 30 buckets because the last day's DAY_OF_MONTH is 30.
        if (timeRange == TimeRange.DAY) {
            dayCount = 1;
        } else if (timeRange == TimeRange.WEEK) {
            dayCount = 7;
        } else if (timeRange == TimeRange.MONTH) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(selectedDate)));
            dayCount = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // Any other range creates no buckets, so every sleepMap.get in the loop returns null
            // and only the flat totals and lists get filled.
            dayCount = 0;
        }
        // Sum of every session, naps included, in milliseconds. It feeds mSleepHour, mSleepMin,
        // totalTime and the DAY length checks.
        long totalSleepTime = 0;
        //总时长
        int totalSleepLastTime = 0;
        //小睡时长
        long napSleepTime = 0;
        int napCount = 0;
        /**
         * 周月份睡眠详情
         */
        for (int k = 0; k < dayCount; k++) {
            // Pre-filling gives every day of the range a bucket even without data, so the later
            // map scans see empty days as null totals.
            sleepMap.put(k, new DeviceSleep());
            napMap.put(k, 0);
        }
        // Stays null until the first night session. It sums stage durations and awake points
        // across night sessions and is only used after the check that some bucket has night sleep.
        DeviceSleep allSleep = null;
        int index = 0;
        for (DeviceSleepWithPoint charSleep : activity) {
            DeviceSleep deviceSleep = charSleep.sleep;
            if (timeRange == TimeRange.WEEK) {
                // Buckets are picked by the session's end time, so sleep that starts before
                // midnight counts toward the day it ends on. The minus one turns DateUtils' day
                // number into a zero-based key.
                index = DateUtils.getWeek(new Date(deviceSleep.endTime));
                index--;
            } else if (timeRange == TimeRange.MONTH) {
                index = DateUtils.getDay(new Date(deviceSleep.endTime));
                index--;
            } else {
                index = 0;
            }

            // Null when the index falls outside the pre-filled buckets. Such a session still
            // reaches the flat totals and lists below but no bucket.
            DeviceSleep deviceSleep1 = sleepMap.get(index);
            if (deviceSleep1 != null) {
                // A session over 3 h is added to the bucket's running total, or starts it; any
                // other session leaves that total.
                if (deviceSleep1.totalDuration != null && deviceSleep.totalDuration > SleepUtils.NapDuration) {
                    deviceSleep1.totalDuration = deviceSleep1.totalDuration + deviceSleep.totalDuration;
                    sleepMap.put(index, deviceSleep1);
                } else if (deviceSleep.totalDuration > SleepUtils.NapDuration) {
                    deviceSleep1.totalDuration = deviceSleep.totalDuration;
                    sleepMap.put(index, deviceSleep1);
                }
            }

            // Sessions shorter than the nap limit count only as nap time. They never touch
            // allSleep, startTimes or sleepList.
            if (deviceSleep.totalDuration < SleepUtils.NapDuration) {
                napSleepTime += deviceSleep.totalDuration;
                // Setting 1 again for a second nap on the same day keeps the count per day. The
                // put also adds a key when the index is outside the pre-filled range.
                napMap.put(index, 1);
            } else {
                if (deviceSleep1 != null) {
                    // Keeps the bucket's earliest start and latest end across all night sessions
                    // of that day. These feed the average bed and wake-up times.
                    if (deviceSleep1.startTime != null) {
                        if (deviceSleep1.startTime > deviceSleep.startTime) {
                            deviceSleep1.startTime = deviceSleep.startTime;
                            sleepMap.put(index, deviceSleep1);
                        }
                    } else {
                        deviceSleep1.startTime = deviceSleep.startTime;
                        sleepMap.put(index, deviceSleep1);
                    }
                    if (deviceSleep1.endTime != null) {
                        if (deviceSleep1.endTime < deviceSleep.endTime) {
                            deviceSleep1.endTime = deviceSleep.endTime;
                            sleepMap.put(index, deviceSleep1);
                        }
                    } else {
                        deviceSleep1.endTime = deviceSleep.endTime;
                        sleepMap.put(index, deviceSleep1);
                    }
                }
                // Per-session times, unlike the per-day bucket times. They feed the bedtime and
                // wake-time regularity scores.
                startTimes.add(deviceSleep.startTime);
                endTimes.add(deviceSleep.endTime);
                totalSleepLastTime += deviceSleep.totalDuration;
                // The first night session seeds allSleep by copying its durations; later sessions
                // add theirs on.
                if (allSleep == null) {
                    allSleep = new DeviceSleep();
                    allSleep.awakeDuration = (deviceSleep.awakeDuration);
                    allSleep.lightDuration = (deviceSleep.lightDuration);
                    allSleep.deepDuration = (deviceSleep.deepDuration);
                    allSleep.remDuration = (deviceSleep.remDuration);
                    allSleep.totalDuration = (deviceSleep.totalDuration);
                    // Counts points whose state is Awake. awakeCount stays null when no point is
                    // Awake, and is set to 0 later.
                    for (DeviceSleepPoint deviceSleepPoint : charSleep.sleepPoints) {
                        if (SleepPointState.valueOf(deviceSleepPoint.state) == SleepPointState.Awake) {
                            if (allSleep.awakeCount != null) {
                                allSleep.awakeCount++;
                            } else {
                                allSleep.awakeCount = 1;
                            }
                        }
                    }
                } else {
                    allSleep.awakeDuration += (deviceSleep.awakeDuration);
                    allSleep.lightDuration += (deviceSleep.lightDuration);
                    allSleep.deepDuration += (deviceSleep.deepDuration);
                    allSleep.remDuration += (deviceSleep.remDuration);
                    allSleep.totalDuration += (deviceSleep.totalDuration);
                    for (DeviceSleepPoint deviceSleepPoint : charSleep.sleepPoints) {
                        if (SleepPointState.valueOf(deviceSleepPoint.state) == SleepPointState.Awake) {
                            if (allSleep.awakeCount != null) {
                                allSleep.awakeCount++;
                            } else {
                                allSleep.awakeCount = 1;
                            }
                        }
                    }
                }
                sleepList.add(charSleep);
            }
            // Every session, night or nap, adds to the grand total and gets a list row.
            totalSleepTime += deviceSleep.totalDuration;
            // Example: 5,400,000 ms gives 1 hour and 30 minutes, so the text is "1" plus the
            // singular hour unit, "30" plus the minute unit. A session under an hour shows minutes
            // only, and 2 hours or more use the plural unit.
            int hours = (int) (deviceSleep.totalDuration / (60 * 60 * 1000));
            String sleepDuration = (deviceSleep.totalDuration / (1000 * 60)) % 60 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
            if (hours > 0) {
                if (deviceSleep.totalDuration / (60 * 60 * 1000) < 2) {
                    sleepDuration = deviceSleep.totalDuration / (60 * 60 * 1000) + ResourceUtils.getString(R.string.app_main_activity_sleep_hr) + (deviceSleep.totalDuration / (1000 * 60)) % 60 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
                } else {
                    sleepDuration = deviceSleep.totalDuration / (60 * 60 * 1000) + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit) + (deviceSleep.totalDuration / (1000 * 60)) % 60 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
                }
            }
            itemViewModels.add(new ItemViewModel(
                    DateUtils.formatDateHHmm(new Date(deviceSleep.startTime)) +
                            "-" +
                            DateUtils.formatDateHHmm(new Date(deviceSleep.endTime)),
                    sleepDuration,
                    deviceSleep.totalDuration)
            );
        }
        long minSleep;
        long maxSleep = 0;
        // Seeds maxSleep with the first bucket in map order whose total passes the nap limit. The
        // loop below widens max and narrows min from there.
        for (Map.Entry<Integer, DeviceSleep> integerDeviceSleepEntry : sleepMap.entrySet()) {
            if (integerDeviceSleepEntry.getValue().totalDuration != null && integerDeviceSleepEntry.getValue().totalDuration > SleepUtils.NapDuration) {
                maxSleep = integerDeviceSleepEntry.getValue().totalDuration;
                break;
            }
        }
        // minSleep starts at the seed, so it only ever drops to another bucket total above the nap
        // limit. It stays 0 when no bucket has such a total.
        minSleep = maxSleep;
        // startTimesOriginal and endTimesOriginal get one entry per day with night sleep. Their
        // size is the divisor for every average below.
        for (Map.Entry<Integer, DeviceSleep> key : sleepMap.entrySet()) {
            if (key.getValue().endTime != null) {
                endTimesOriginal.add(key.getValue().endTime);
            }
            if (key.getValue().startTime != null) {
                startTimesOriginal.add(key.getValue().startTime);
            }
            if (key.getValue().totalDuration != null) {
                if (key.getValue().totalDuration > SleepUtils.NapDuration && minSleep > key.getValue().totalDuration) {
                    minSleep = key.getValue().totalDuration;
                }
                if (maxSleep < key.getValue().totalDuration) {
                    maxSleep = key.getValue().totalDuration;
                }
            }
        }
        // Number of days with at least one nap, used to average nap time over weeks and months.
        for (Map.Entry<Integer, Integer> integerIntegerEntry : napMap.entrySet()) {
            napCount += integerIntegerEntry.getValue();
        }
        // Example: a total of 27,000,000 ms gives mSleepHour "7" and mSleepMin "30". A total under
        // 3,600,000 ms gives "--" for the hour.
        if ((totalSleepTime / (60 * 60 * 1000)) > 0) {
            mSleepHour = (String.valueOf(totalSleepTime / (60 * 60 * 1000)));
        } else {
            mSleepHour = "--";
        }
        mSleepMin = String.valueOf((totalSleepTime / (1000 * 60)) % 60);
        // Scored on the sorted copies, which hold every session including naps.
        int sleepScore = SleepAnalyseUtils.sleepQualityScore(deviceSleeps);
        //睡眠时长
        sleepDuration(mSleepHour, mSleepMin, sleepScore, totalSleepLastTime, napSleepTime);
        // The "--" check keeps parseInt away from a non-numeric hour. Under two hours the singular
        // hour unit is used.
        if (!TextUtils.isEmpty(mSleepHour) && !mSleepHour.equals("--")) {
            if (Integer.parseInt(mSleepHour) < 2) {
                totalTime.set(mSleepHour + ResourceUtils.getString(R.string.app_main_activity_sleep_hr) + mSleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
            } else {
                totalTime.set(mSleepHour + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit) + mSleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
            }
        } else {
            totalTime.set(mSleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
        }
        // No day has night sleep, so when naps exist the nap duration shows the grand total and
        // the nap scope shows the clock range of the first session in the reversed list.
        if (startTimesOriginal.size() < 1) {
            if (napSleepTime > 0) {
                if ((totalSleepTime / (60 * 60 * 1000)) > 0) {
                    // mSleepHour is numeric here because the enclosing check needs at least one
                    // whole hour in the total.
                    if (Integer.parseInt(mSleepHour) < 2) {
                        napDuration.set(mSleepHour + ResourceUtils.getString(R.string.app_main_activity_sleep_hr) + mSleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                    } else {
                        napDuration.set(mSleepHour + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit) + mSleepMin + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                    }
                } else {
                    napDuration.set(mSleepMin + ResourceUtils.getString(R.string.base_unit_format_min));
                }
                napScope.set(DateUtils.formatDateHHmm(new Date(activity.get(0).sleep.startTime)) + "~" + DateUtils.formatDateHHmm(new Date(activity.get(0).sleep.endTime)));
            }
        }
        if (allSleep != null) {
            // Gives a zero count before the averaging and comparisons below.
            if (allSleep.awakeCount == null) {
                allSleep.awakeCount = 0;
            }
        }

        // For weeks and months, nap time becomes an average per day with naps, and awake count an
        // integer average per day with night sleep. Example: 40 minutes of naps on 2 days gives 20
        // minutes. napCount is at least 1 whenever nap time is positive, because every nap sets a
        // flag.
        if (timeRange != TimeRange.DAY) {
            if (napSleepTime > 0) {
                napSleepTime = napSleepTime / (long) napCount;
            }
            if (startTimesOriginal.size() > 0 && allSleep != null) {
                allSleep.awakeCount = allSleep.awakeCount / startTimesOriginal.size();
            }
        }
        // Hours and minutes are zero-padded in English digits. Example: 4,500,000 ms gives "01"
        // plus the singular hour unit and "15" plus the minute unit.
        if (napSleepTime > 0) {
            if (napSleepTime / (60 * 60 * 1000) > 0) {
                if (napSleepTime / (60 * 60 * 1000) < 2) {
                    napTime.set(String.format(Locale.ENGLISH, "%02d", (napSleepTime / (60 * 60 * 1000))) + ResourceUtils.getString(R.string.app_main_activity_sleep_hr) + String.format(Locale.ENGLISH, "%02d", ((napSleepTime / (1000 * 60)) % 60)) + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                } else {
                    napTime.set(String.format(Locale.ENGLISH, "%02d", (napSleepTime / (60 * 60 * 1000))) + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit) + String.format(Locale.ENGLISH, "%02d", ((napSleepTime / (1000 * 60)) % 60)) + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
                }
            } else {
                napTime.set(String.format(Locale.ENGLISH, "%02d", ((napSleepTime / (1000 * 60)) % 60)) + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit));
            }
        }
        // Past this point at least one bucket had night sleep, and a bucket only gets times from a
        // night session, so allSleep is non-null.
        if (startTimesOriginal.size() < 1) return;
        // Stage durations become per-night averages. Example: 6 hours of deep sleep over 3 nights
        // gives 2 hours.
        allSleep.awakeDuration = (allSleep.awakeDuration / startTimesOriginal.size());
        allSleep.lightDuration = (allSleep.lightDuration / startTimesOriginal.size());
        allSleep.deepDuration = (allSleep.deepDuration / startTimesOriginal.size());
        allSleep.remDuration = (allSleep.remDuration / startTimesOriginal.size());
        totalSleepLastTime = (int) (totalSleepLastTime / startTimesOriginal.size());
        // A non-positive total turns every duration into -1. Later steps read remDuration < 0 as
        // "no data" and show -1 or "--".
        if (allSleep.totalDuration > 0) {
            allSleep.totalDuration = (allSleep.totalDuration / startTimesOriginal.size());
        } else {
            allSleep.totalDuration = -1L;
            allSleep.awakeDuration = -1L;
            allSleep.lightDuration = -1L;
            allSleep.deepDuration = -1L;
            allSleep.remDuration = -1L;
        }
        // Denominator for every stage fraction. When the averaged stages sum to zero or less, nap
        // time is used instead, which with the -1 values above avoids dividing by a negative sum.
        long sleepTime = (allSleep.deepDuration + allSleep.lightDuration + allSleep.remDuration + allSleep.awakeDuration);
        if (sleepTime <= 0) {
            sleepTime = napSleepTime;
        }
        // Score shows only when the averages are real.
        point.set(allSleep.remDuration < 0 ? "--" : String.valueOf(sleepScore));
        float awaka = 0f;
        float deepa = 0f;
        float lighta = 0f;
        float rema = 0f;
        int awakeColor = 0xFFFDC121;
        int deepColor = 0xFF8A2BE2;
        int lightColor = 0xFFC64BE5;
        int remColor = 0xFFFB8280;
        {
            // Slices are ordered awake, deep, light, rem with matching colors. A stage with no
            // positive duration keeps a weight of 0.
            float[] datas = new float[4];
            int[] colors = new int[4];
            if (allSleep.awakeDuration > 0) {
                awaka = (float) allSleep.awakeDuration / sleepTime;
                datas[0] = awaka;
            }
            colors[0] = awakeColor;
            if (allSleep.deepDuration > 0) {
                deepa = (float) allSleep.deepDuration / sleepTime;
                datas[1] = deepa;
            }
            colors[1] = deepColor;
            if (allSleep.lightDuration > 0) {
                lighta = (float) allSleep.lightDuration / sleepTime;
                datas[2] = lighta;
            }
            colors[2] = lightColor;
            if (allSleep.remDuration > 0) {
                rema = (float) allSleep.remDuration / sleepTime;
                datas[3] = rema;
            }
            colors[3] = remColor;
            // Stage slices are shown only for a positive average total; otherwise the single
            // default slice comes back.
            if (allSleep.totalDuration > 0) {
                sleepChartData.set(ActivityChartBuilder.buildSleepRingChartData(datas, colors, ResourceUtils.getString(R.string.device_ui_module_summary_sleep_ratio_title), ResourceUtils.getString(R.string.device_ui_module_summary_sleep_ratio)));
            } else {
                sleepChartData.set(ActivityChartBuilder.buildSleepRingChartData(new float[]{1}, new int[]{0xFFF4F4F4}, ResourceUtils.getString(R.string.device_ui_module_summary_sleep_ratio_title), ResourceUtils.getString(R.string.device_ui_module_summary_sleep_ratio)));
            }
        }

        // Example: an average awake time of 4,200,000 ms gives hour "1" and minute "10". Under an
        // hour the hour field keeps its empty default.
        int awakeHr = (int) (allSleep.awakeDuration / (60 * 60 * 1000));
        int awakeMin = (int) ((allSleep.awakeDuration / (1000 * 60)) % 60);
        if (awakeHr > 0) {
            this.awakeHour.set(String.valueOf(awakeHr));
        }
        this.awakeMin.set(awakeMin > 0 ? String.valueOf(awakeMin) : "--");
        int deepHr = (int) (allSleep.deepDuration / (60 * 60 * 1000));
        int deepMin = (int) ((allSleep.deepDuration / (1000 * 60)) % 60);
        if (deepHr > 0) {
            this.deepHour.set(String.valueOf(deepHr));
        }
        this.deepMin.set(deepMin > 0 ? String.valueOf(deepMin) : "--");
        int lightHr = (int) (allSleep.lightDuration / (60 * 60 * 1000));
        int lightMin = (int) ((allSleep.lightDuration / (1000 * 60)) % 60);
        if (lightHr > 0) {
            this.lightHour.set(String.valueOf(lightHr));
        }
        this.lightMin.set(lightMin > 0 ? String.valueOf(lightMin) : "--");

        int remHr = (int) (allSleep.remDuration / (60 * 60 * 1000));
        int remMin = (int) ((allSleep.remDuration / (1000 * 60)) % 60);
        if (remHr > 0) {
            this.remHour.set(String.valueOf(remHr));
        }
        this.remMin.set(remMin > 0 ? String.valueOf(remMin) : "--");


        // The number is fractional hours and the text is whole hours and minutes. Example:
        // 27,000,000 ms gives 7.5 and "7" plus the plural unit and "30" plus the minute unit.
        if (allSleep.totalDuration > 0) {
            if (totalSleepLastTime / (60 * 60 * 1000) < 2) {
                this.nightSleepHour.set(new Item(totalSleepLastTime / (60 * 60 * 1000f), totalSleepLastTime / (60 * 60 * 1000) + ResourceUtils.getString(R.string.app_main_activity_sleep_hr) + totalSleepLastTime / (1000 * 60) % 60 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit), timeRange != TimeRange.DAY));
            } else {
                this.nightSleepHour.set(new Item(totalSleepLastTime / (60 * 60 * 1000f), totalSleepLastTime / (60 * 60 * 1000) + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit) + totalSleepLastTime / (1000 * 60) % 60 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit), timeRange != TimeRange.DAY));
            }
        } else {
            this.nightSleepHour.set(new Item(-1f, "0" + ResourceUtils.getString(R.string.app_main_activity_sleep_hr) + "0" + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit), timeRange != TimeRange.DAY));
        }
        // Each scale is the stage's share of sleepTime as a one-decimal percent, for example 2 h
        // of 8 h gives 25.0. Right-to-left locales put the % sign first. A negative duration is
        // passed through as the number so "no data" stays negative.
        if (isRTL) {
            this.deepScale.set(new Item(allSleep.deepDuration < 0 ? allSleep.deepDuration : Float.parseFloat(NumberUtils.formatWithOneDecimal(allSleep.deepDuration / (float) sleepTime * 100)), "%" + NumberUtils.formatWithOneDecimal(allSleep.deepDuration / (float) sleepTime * 100), timeRange != TimeRange.DAY));
            this.lightScale.set(new Item(allSleep.lightDuration < 0 ? allSleep.lightDuration : Float.parseFloat(NumberUtils.formatWithOneDecimal(allSleep.lightDuration / (float) sleepTime * 100)), "%" + NumberUtils.formatWithOneDecimal(allSleep.lightDuration / (float) sleepTime * 100), timeRange != TimeRange.DAY));
            this.remScale.set(new Item(allSleep.remDuration < 0 ? allSleep.remDuration : Float.parseFloat(NumberUtils.formatWithOneDecimal(allSleep.remDuration / (float) sleepTime * 100)), "%" + NumberUtils.formatWithOneDecimal(allSleep.remDuration / (float) sleepTime * 100), timeRange != TimeRange.DAY));
        } else {
            this.deepScale.set(new Item(allSleep.deepDuration < 0 ? allSleep.deepDuration : Float.parseFloat(NumberUtils.formatWithOneDecimal(allSleep.deepDuration / (float) sleepTime * 100)), NumberUtils.formatWithOneDecimal(allSleep.deepDuration / (float) sleepTime * 100) + "%", timeRange != TimeRange.DAY));
            this.lightScale.set(new Item(allSleep.lightDuration < 0 ? allSleep.lightDuration : Float.parseFloat(NumberUtils.formatWithOneDecimal(allSleep.lightDuration / (float) sleepTime * 100)), NumberUtils.formatWithOneDecimal(allSleep.lightDuration / (float) sleepTime * 100) + "%", timeRange != TimeRange.DAY));
            this.remScale.set(new Item(allSleep.remDuration < 0 ? allSleep.remDuration : Float.parseFloat(NumberUtils.formatWithOneDecimal(allSleep.remDuration / (float) sleepTime * 100)), NumberUtils.formatWithOneDecimal(allSleep.remDuration / (float) sleepTime * 100) + "%", timeRange != TimeRange.DAY));
        }

        // The deep-sleep regularity score uses only night sessions, collected in sleepList.
        this.deepSleepContinuity.set(new Item(allSleep.remDuration < 0 ? allSleep.remDuration : SleepAnalyseUtils.deepSleepRegularityScore(sleepList), SleepAnalyseUtils.deepSleepRegularityScore(sleepList) + "", timeRange != TimeRange.DAY));
        this.timesAwake.set(new Item(allSleep.remDuration < 0 ? allSleep.remDuration : allSleep.awakeCount, allSleep.awakeCount + "", timeRange != TimeRange.DAY));
        // Regularity of bed and wake times uses per-session times, not the per-day bucket
        // extremes.
        int totalWenToBedTime = SleepAnalyseUtils.bedTimeRegularityScore(startTimes);
        this.RofTimeToBed.set(new Item(allSleep.remDuration < 0 ? allSleep.remDuration : totalWenToBedTime, totalWenToBedTime + "", false));
        int awakeTime = SleepAnalyseUtils.awakeTimeRegularityScore(endTimes);
        this.sleepRegularity.set(new Item(allSleep.remDuration < 0 ? allSleep.remDuration : awakeTime, awakeTime + "", false));
        // The result of getDayAvgTime is read as seconds since midnight. Example: 81000 gives hour
        // 22 and minute 30. Only HH:mm is formatted, so the date and seconds left on the Calendar
        // do not show.
        long totalWento = DateUtils.getDayAvgTime(startTimesOriginal);
        Calendar wentTo = Calendar.getInstance();
        wentTo.set(Calendar.HOUR_OF_DAY, (int) (totalWento / 3600));
        wentTo.set(Calendar.MINUTE, (int) ((totalWento % 3600) / 60));
        this.wenToBedTime.set(new Item(allSleep.remDuration < 0 ? allSleep.remDuration : totalWento, DateUtils.formatDateHHmm(wentTo.getTime()), timeRange != TimeRange.DAY));
        long totalgotUp = DateUtils.getDayAvgTime(endTimesOriginal);
        Calendar gotUp = Calendar.getInstance();
        gotUp.set(Calendar.HOUR_OF_DAY, (int) (totalgotUp / 3600));
        gotUp.set(Calendar.MINUTE, (int) ((totalgotUp % 3600) / 60));
        this.gotUpTime.set(new Item(allSleep.remDuration < 0 ? allSleep.remDuration : totalgotUp, DateUtils.formatDateHHmm(gotUp.getTime()), timeRange != TimeRange.DAY));
        // The singular hour unit is picked when the average night sleep is under two hours.
        String hr = ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit);
        if (totalSleepLastTime / (60 * 60 * 1000) < 2) {
            hr = ResourceUtils.getString(R.string.app_main_activity_sleep_hr);
        }
        int deepRe = SleepAnalyseUtils.deepSleepRegularityScore(sleepList);
        // REM share of sleepTime in percent, rounded to one decimal, used in the quality check.
        double dowan = Double.parseDouble(NumberUtils.formatWithOneDecimal(allSleep.remDuration / (float) sleepTime * 100));
        String min = ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
        // A day's message follows the first check that matches: too short, too long, early
        // bedtime, awake more than twice, poor stage balance, otherwise good.
        if (timeRange == TimeRange.DAY) {
            String hrs = totalSleepLastTime / (60 * 60 * 1000) + hr + totalSleepLastTime / (1000 * 60) % 60 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
            // The length checks use the grand total, naps included, while the text shows night
            // sleep only.
            if (totalSleepTime < 6 * 3600 * 1000) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_day_low, new Object[]{hrs}));
            } else if (totalSleepTime > 10 * 3600 * 1000) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_day_high, new Object[]{hrs}));
            } else if (totalWento <= (18 * 3600)) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_went_to_bed_day, new Object[]{DateUtils.formatDateHHmm(wentTo.getTime())}));
            } else if (allSleep.awakeCount > 2) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_times_awake_day, new Object[]{allSleep.awakeCount + ""}));
            } else if (!(allSleep.deepDuration / (float) sleepTime >= 0.2) || !(allSleep.deepDuration / (float) sleepTime <= 0.6) || !(allSleep.lightDuration / (float) sleepTime < 0.55) || !(deepRe > 70 && deepRe < 100) || !(dowan > 10 && dowan < 30)) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_quality_is_poor_day));
            } else {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_quality_is_good_day));
            }
        } else {
            // The label names the period in the week and month messages.
            String la = ResourceUtils.getString(R.string.device_ui_module_activity_time_range_week);
            if (timeRange == TimeRange.MONTH) {
                la = ResourceUtils.getString(R.string.device_ui_module_activity_time_range_month);
            }
            String hrs = totalSleepLastTime / (60 * 60 * 1000) + hr + totalSleepLastTime / (1000 * 60) % 60 + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
            // A spread of more than two hours between the longest and shortest night takes
            // priority. Example: a longest night of 9 h and a shortest of 6 h 30 min differ by 2.5
            // h. minSleep > 0 skips this when no day passed the nap limit.
            if (minSleep > 0 && maxSleep - minSleep > 2 * 60 * 60 * 1000) {

                int maxSleepHr = (int) (maxSleep / (60 * 60 * 1000));
                int maxSleepMin = (int) ((maxSleep / (60 * 1000)) % 60);
                StringBuffer maxSleepBuff = new StringBuffer();

                int minSleepHr = (int) (minSleep / (60 * 60 * 1000));
                int minSleepMin = (int) ((minSleep / (60 * 1000)) % 60);
                StringBuffer minSleepBuff = new StringBuffer();

                if (maxSleepHr > 0) {
                    maxSleepBuff.append(maxSleepHr).append(" ").append(hr).append(" ").append(maxSleepMin).append(" ").append(min);
                } else {
                    maxSleepBuff.append(maxSleepMin).append(" ").append(min);

                }
                if (minSleepHr > 0) {
                    minSleepBuff.append(minSleepHr).append(" ").append(hr).append(" ").append(minSleepMin).append(" ").append(min);
                } else {
                    minSleepBuff.append(minSleepMin).append(" ").append(min);
                }
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_length_week_month, new Object[]{la, maxSleepBuff, minSleepBuff}));
            } else if (allSleep.totalDuration < 6 * 3600 * 1000) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_week_month_low, new Object[]{la, hrs}));
            } else if (allSleep.totalDuration > 10 * 3600 * 1000) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_week_month_high, new Object[]{la, hrs}));
            } else if (totalWento <= (18 * 3600)) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_went_to_bed_week_month, new Object[]{la, DateUtils.formatDateHHmm(wentTo.getTime())}));
            } else if (allSleep.awakeCount > 2) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_times_awake_week_month, new Object[]{la, allSleep.awakeCount + ""}));
            } else if (!(allSleep.deepDuration / (float) sleepTime >= 0.2) || !(allSleep.deepDuration / (float) sleepTime <= 0.6) || !(allSleep.lightDuration / (float) sleepTime < 0.55) || !(deepRe > 70 && deepRe < 100) || !(dowan > 10 && dowan < 30)) {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_quality_is_poor_week_month, new Object[]{la}));
            } else {
                sleepEvaluation.set(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_quality_is_good_week_month, new Object[]{la}));
            }

        }
    }

    /**
     * Picks the night-sleep label for durations above the nap limit and the nap label otherwise; a
     * duration equal to the limit counts as a nap.
     */
    public String itemHourMin(long sleepDuration) {
        if (sleepDuration > SleepUtils.NapDuration) {
            return ResourceUtils.getString(R.string.device_ui_module_summary_sleep_night_sleep);
        } else {
            return ResourceUtils.getString(R.string.device_ui_module_summary_sleep_nap);
        }
    }

    /**
     * Builds the headline as title1, overall time, title2, night time, title3, nap time, then
     * title4 below a score of 90 or title5 at 90 and above. The hour unit follows sleepHour only
     * and is reused for the night and nap hours.
     */
    public void sleepDuration(String sleepHour, String sleepMin, int sleepScore, long totalSleepTime, long napSleepTime) {
        String hr = "0";
        String min = "0";
        // Night and nap hours stay "0" under one hour, which keeps their hour part out of the
        // text; minutes keep "0" when the time is not positive.
        if (totalSleepTime / (60 * 60 * 1000) > 0) {
            hr = String.valueOf(totalSleepTime / (60 * 60 * 1000));
        }
        if (totalSleepTime > 0) {
            min = String.valueOf((totalSleepTime / (1000 * 60)) % 60);
        }
        String napHr = "0";
        String napMin = "0";
        if ((napSleepTime / (60 * 60 * 1000)) > 0) {
            napHr = String.valueOf(napSleepTime / (60 * 60 * 1000));
        }
        if ((napSleepTime) > 0) {
            napMin = String.valueOf((napSleepTime / (1000 * 60)) % 60);
        }
        String hrUnit = ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit);
        try {
            if (Integer.parseInt(TextUtils.isEmpty(sleepHour) ? "0" : sleepHour) < 2) {
                hrUnit = ResourceUtils.getString(R.string.app_main_activity_sleep_hr);
            }
        } catch (Exception ex) {
            // non-numeric hour (e.g. "--") keeps the plural unit
        }
        String minUnit = ResourceUtils.getString(R.string.device_ui_module_summary_sleep_mins_unit);
        SpannableStringBuilder sp = new SpannableStringBuilder(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_duration_title1));
        // An hour of "--" is not "0", so it is appended as text.
        if (!TextUtils.isEmpty(sleepHour) && !sleepHour.equals("0")) {
            sp.append(" ");
            // The start offset is taken after the space is appended, so the span covers just the
            // number.
            int hrStart = sp.toString().length();
            sp.append(sleepHour);
            setFontColor(sp, hrStart, sleepHour);
            sp.append(" ").append(hrUnit);
        }
        sp.append(" ");
        int minStart = sp.toString().length();
        sp.append(sleepMin);
        setFontColor(sp, minStart, sleepMin);
        sp.append(" ").append(minUnit).append(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_duration_title2));
        if (!TextUtils.isEmpty(hr) && !hr.equals("0")) {
            sp.append(" ");
            int hrStart2 = sp.toString().length();
            sp.append(hr);
            setFontColor(sp, hrStart2, hr);
            sp.append(" ").append(hrUnit);
        }
        sp.append(" ");
        int minStart2 = sp.toString().length();
        sp.append(min);
        setFontColor(sp, minStart2, min);
        sp.append(" ").append(minUnit).append(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_duration_title3));
        if (!TextUtils.isEmpty(napHr) && !napHr.equals("0")) {
            sp.append(" ");
            int hrStart3 = sp.toString().length();
            sp.append(napHr);
            setFontColor(sp, hrStart3, napHr);
            sp.append(" ").append(hrUnit);
        }
        sp.append(" ");
        int minStart3 = sp.toString().length();
        sp.append(napMin);
        setFontColor(sp, minStart3, napMin);
        sp.append(" ").append(minUnit);
        // The two branches cover every score, so one closing phrase is always appended.
        if (sleepScore < 90) {
            sleepDuration.set(sp.append(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_duration_title4)));
        } else if (sleepScore >= 90) {
            sleepDuration.set(sp.append(ResourceUtils.getString(R.string.device_ui_module_summary_sleep_duration_title5)));
        }
    }

    /**
     * Makes the number at start bold and colored. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended
     * right after the number from taking on the style.
     */
    private void setFontColor(SpannableStringBuilder sp, int start, String text) {
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), start, start + (text).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), start, start + (text).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * Copies each session into new objects, so later changes to the copies' point order or fields
     * leave the source untouched. The point lists are new ArrayLists, but addAll puts the same
     * point objects in them.
     */
    public void copyInto(List<DeviceSleepWithPoint> source, List<DeviceSleepWithPoint> target) {
        for (DeviceSleepWithPoint deviceSleepWithPoint : source) {
            DeviceSleepWithPoint copy = new DeviceSleepWithPoint();
            copy.sleepPoints = new ArrayList<>();
            copy.sleepPoints.addAll(deviceSleepWithPoint.sleepPoints);
            DeviceSleep sleep = new DeviceSleep();
            sleep.id = deviceSleepWithPoint.sleep.id;
            sleep.userId = deviceSleepWithPoint.sleep.userId;
            sleep.deviceId = deviceSleepWithPoint.sleep.deviceId;
            sleep.startTime = deviceSleepWithPoint.sleep.startTime;
            sleep.endTime = deviceSleepWithPoint.sleep.endTime;
            sleep.awakeDuration = deviceSleepWithPoint.sleep.awakeDuration;
            sleep.lightDuration = deviceSleepWithPoint.sleep.lightDuration;
            sleep.deepDuration = deviceSleepWithPoint.sleep.deepDuration;
            sleep.remDuration = deviceSleepWithPoint.sleep.remDuration;
            sleep.totalDuration = deviceSleepWithPoint.sleep.totalDuration;
            sleep.awakeCount = deviceSleepWithPoint.sleep.awakeCount;
            copy.sleep = sleep;
            target.add(copy);
        }
    }

    /**
     * Orders each session's points by index, ascending. A null point or null index sorts as 0, and
     * Collections.sort is stable, so ties keep their order.
     */
    private static void sort(List<DeviceSleepWithPoint> allSleep) {
        for (DeviceSleepWithPoint sleepPoints : allSleep) {
            Collections.sort(sleepPoints.sleepPoints, (lhs, rhs) -> Long.compare(lhs != null && lhs.index != null ? lhs.index : 0, rhs != null && rhs.index != null ? rhs.index : 0));
        }
    }
}
