/*
 * Keeps one menstrual-cycle setting and one list of recorded menstrual periods per user in shared
 * preferences, and classifies single days or whole months as menstrual, ovulation, easy-pregnancy
 * or safe days. needInit, setLocalSetting or setMenstrualRecordList must run first, because they
 * fill the single setting field and the newest-first record list that every calculation reads,
 * whatever userId is later passed. getPeriod finds the nearest records around a day and then does
 * one of three things: it reports a recorded bleed, projects cycles forward from the last record
 * with forecastPeriod, or counts back from the next recorded start with calucatePastTimePeriod.
 * Results are memoised in an LRU cache that is replaced whenever the setting or the records are
 * saved or cleared.
 */
package com.prisavan.module_service.device_manager;

import android.util.LruCache;

import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.MenstrualRecord;
import com.prisavan.module_service.device_bean.PhysiologicalCycle;
import com.prisavan.module_service.device_bean.PhysiologicalPeriod;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.SharedPreference;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

public class PhysiologicalPeriodManager extends SharedPreference {
    /**
     * Name of the preference store handed to init in the constructor.
     */
    private static final String NAME = "com.prisavan.physiologicalPeriod.sharedPreferences";
    /**
     * The userId is appended to this prefix, so each user gets their own stored setting.
     */
    private static final String SETTING_CACHE_KEY = "com.prisavan.physiologicalPeriod.setting.";
    /**
     * The userId is appended to this prefix, so each user gets their own stored record list.
     */
    private static final String MENSTRUALS_CACHE_KEY = "com.prisavan.physiologicalPeriod.menstruals.";
    /**
     * clearData uses this as the name of the SPUtils store in which it writes the per-user init
     * flag.
     */
    public static final String MENSTRUAL_INIT = "com.prisavan.physiologicalPeriod.MenstrualInit";
    /**
     * The current userInfoId is appended to this to form the key of that flag.
     */
    public static final String INIT = "MENSTRUAL_INIT";
    /**
     * Created when the class loads, and the constructor reads BluetoothSDK.getContext(), so that
     * context must already be available at first use.
     */
    private static PhysiologicalPeriodManager instance = new PhysiologicalPeriodManager();
    /**
     * Keys combine the userId and a day's millisecond timestamp, and the cache holds up to 100
     * results. The keys do not encode the setting or the records, so the whole cache is replaced
     * whenever either changes.
     */
    private LruCache<String, PhysiologicalPeriod> periodLruCache;

    /**
     * Milliseconds in a 24-hour day (86,400,000). All day arithmetic adds multiples of this, and
     * (a - b) / dayOffset gives whole days by long division.
     */
    private static final long dayOffset = 24 * 60 * 60 * 1000;
    /**
     * Kept sorted by start date, newest first. getNearestPastRecord and getNearestFutureRecord
     * depend on that order.
     */
    private List<MenstrualRecord> localMenstrualRecordList;

    /**
     * Shared by all users. It is null until needInit or setLocalSetting fills it, and while it is
     * null getCycle returns null.
     */
    private PhysiologicalPeriodSetting setting;

    public static PhysiologicalPeriodManager getInstance() {
        return instance;
    }

    private PhysiologicalPeriodManager() {
        periodLruCache = new LruCache<>(100);
        init(BluetoothSDK.getContext(), NAME);
    }

    /**
     * Loads both the setting and the record list into the fields as a side effect. It returns true
     * when either is missing or the list is empty.
     */
    public boolean needInit(String userId) {
        setting = getLocalSetting(userId);
        localMenstrualRecordList = getLocalMenstrualRecordList(userId);
        return setting == null || localMenstrualRecordList == null || localMenstrualRecordList.size() == 0;
    }

    /**
     * month is 1-based (it is passed as month - 1). The result holds one PhysiologicalPeriod per
     * day of that month, in day order.
     */
    public PhysiologicalCycle getCycle(String userId, int year, int month) {
        if (setting == null) {
            return null;
        }

        PhysiologicalCycle cycle = new PhysiologicalCycle();
        cycle.setYear(year);
        cycle.setMonth(month);
        cycle.setUserId(userId);

        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds and other fields, so each timestamp below is exactly
        // midnight and matches the keys produced by getPeriod(String, Date).
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);

        // For example, month 2 of a leap year gives 29, so the list holds 29 entries, with index i
        // being day i + 1.
        int monthDays = calendar.getActualMaximum(Calendar.DATE);

        List<PhysiologicalPeriod> periodList = new ArrayList<>();

        for (int i = 0; i < monthDays; ++i) {
            calendar.set(Calendar.DATE, i + 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long dateLong = calendar.getTime().getTime();
            PhysiologicalPeriod period = getPeriod(userId, dateLong);
            periodList.add(period);
        }

        cycle.setPeriodList(periodList);
        return cycle;
    }

    /**
     * date should be a local-midnight timestamp. Any other time of the same day makes a separate
     * cache key and never equals a record's start or end, so no start or end flags would be set.
     */
    public PhysiologicalPeriod getPeriod(String userId, long date) {
        int day = DateUtils.getDay(new Date(date));
        String key = "physiological_" + userId + "_" + date;
        PhysiologicalPeriod period = periodLruCache.get(key);
        if (period != null) {
            return period;
        }

        PhysiologicalPeriod periodResult = new PhysiologicalPeriod();
        periodResult.setDay(day);

        // Because the list is newest first, this gets the latest record starting on or before date
        // and the earliest record starting after it.
        MenstrualRecord pastRecord = getNearestPastRecord(date);
        MenstrualRecord nearbyRecord = getNearestFutureRecord(date);

        if (pastRecord == null && nearbyRecord == null) {
            // 一条数据也没..
            periodResult.setPeriod(PhysiologicalPeriod.Period.Safety);
            periodLruCache.put(key, periodResult);
            return periodResult;
        }

        // Zero stands for "no record". A zero nearbyDate selects the forecast branch below, and
        // zero past values never contain a positive timestamp.
        long pastDate = 0;
        long pastEndDate = 0;

        if(pastRecord != null){
            pastDate = pastRecord.getStartDate();
            pastEndDate = pastRecord.getEndDate();
        }

        long nearbyDate = 0;
        if(nearbyRecord != null){
            nearbyDate = nearbyRecord.getStartDate();
        }
        if (date <= pastEndDate && date >= pastDate) {
            // 是否月经期
            periodResult.setPeriod(PhysiologicalPeriod.Period.Menstrual);
            // Because this is else-if, a one-day record is flagged only as the start.
            if (date == pastDate) {
                periodResult.setStart(true);
            } else if (date == pastEndDate) {
                periodResult.setEnd(true);
            }
        } else if (nearbyDate == 0) {
            // 无下一次月经的预测
            periodResult = forecastPeriod(date, pastDate, pastEndDate, setting.getPeriodDays(), setting.getCycleDays());
            // forecastPeriod returns a new object, so the forecast flag and the day are set only
            // after it returns.
            periodResult.setForecast(true);
            periodResult.setDay(day);
        } else {
            // 有未来的记录，参考过去算
            periodResult = calucatePastTimePeriod(date, pastDate, pastEndDate, nearbyDate, setting.getPeriodDays(), setting.getCycleDays());
            // When a later record exists, the day is derived from that known start and is not
            // marked as a forecast.
            periodResult.setDay(day);
        }

        periodLruCache.put(key, periodResult);

        return periodResult;
    }

    /**
     * Rebuilds the day's midnight timestamp the same way getCycle does, so both routes share cache
     * entries.
     */
    public PhysiologicalPeriod getPeriod(String userId, Date date) {
        int day = DateUtils.getDay(date);
        int year = DateUtils.getYear(date);
        int month = DateUtils.getMonth(date);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long dateLong = calendar.getTime().getTime();

        return getPeriod(userId, dateLong);
    }

    /**
     * Returns the start of the cycle that contains date, or 0 when the records cannot place it.
     * Only a past record: a day inside that record gives its start. Only a future record within
     * cycleDays: the result is that start minus one cycle. Both records: the past start is
     * returned only if they are less than two cycles apart.
     */
    public long getPhysiologicalCycleStartDate(long date) {
        MenstrualRecord pastRecord = getNearestPastRecord(date);
        MenstrualRecord nearbyRecord = getNearestFutureRecord(date);

        if (pastRecord == null && nearbyRecord == null) {
            // 一条数据也没..
            return 0;
        }

        if (pastRecord == null || nearbyRecord == null) {
            // 只有过去
            if (pastRecord != null) {
                if (date <= pastRecord.getEndDate()) {
                    return pastRecord.getStartDate();
                } else {
                    // 往后算
                    long nextCycleStartDate = pastRecord.getEndDate() + dayOffset * (setting.getCycleDays() - setting.getPeriodDays() + 1);
                    // With periodDays 5 and cycleDays 28, a record from S to S+4d predicts the
                    // next start at S+4d+24d = S+28d. If date is before that, it is still in the
                    // recorded cycle.
                    if (nextCycleStartDate > date) {
                        return pastRecord.getStartDate();
                    }
                    // Steps whole cycles until passing date, then backs off one. For date = S+60d:
                    // S+28d, S+56d, then S+84d, so the result is S+56d.
                    while (nextCycleStartDate <= date) {
                        nextCycleStartDate += (dayOffset * setting.getCycleDays());
                    }
                    return nextCycleStartDate - (dayOffset * setting.getCycleDays());
                }
            } else {
                // 只有未来,需要根据周期来算
                if ((nearbyRecord.getStartDate() - date) / dayOffset > setting.getCycleDays()) {
                    // 实在是太远了。。。
                    return 0;
                } else {
                    // 算一算。
                    return nearbyRecord.getStartDate() - setting.getCycleDays() * dayOffset;
                }
            }
        } else {
            // The gap is measured from the past record's end to the future record's start. A gap
            // of two cycles or more is treated as unplaceable and gives 0.
            if ((nearbyRecord.getStartDate() - pastRecord.getEndDate()) / dayOffset < setting.getCycleDays() * 2) {
                return pastRecord.getStartDate();
            } else {
                return 0;
            }
        }
    }

    /**
     * Returns the last day of the cycle found by getPhysiologicalCycleStartDate, or 0 when no
     * start can be placed. It re-fetches the same two records to choose how to close the cycle.
     */
    public long getPhysiologicalCycleEndDate(long date) {
        long start = getPhysiologicalCycleStartDate(date);
        if (start == 0) {
            return 0;
        }
        MenstrualRecord pastRecord = getNearestPastRecord(date);
        MenstrualRecord nearbyRecord = getNearestFutureRecord(date);

        // This block handles a single nearby record, or two records too far apart. Two close
        // records fall through to the day before the future start.
        if (pastRecord == null || nearbyRecord == null || (nearbyRecord.getStartDate() - pastRecord.getEndDate()) / dayOffset >= setting.getCycleDays() * 2) {
            if (nearbyRecord == null) {
                if(pastRecord.getStartDate() == start) {
                    // With period 5 and cycle 28, a record S..S+4d ends the cycle at S+4d+23d =
                    // S+27d, the day before the predicted start S+28d. This value is used only
                    // while it has not already passed date.
                    long end = pastRecord.getEndDate() + dayOffset * (setting.getCycleDays() - setting.getPeriodDays());
                    if (end >= date) {
                        return end;
                    }
                }
                // Otherwise the cycle is closed at a full cycleDays length, counted from start.
                return start + (setting.getCycleDays() - 1) * dayOffset;
            } else if ((nearbyRecord.getStartDate() - date) / dayOffset < setting.getCycleDays()) {
                // A recorded start less than one cycle ahead ends the current cycle on the
                // previous day.
                return nearbyRecord.getStartDate() - dayOffset;
            } else {
                return start + (setting.getCycleDays() - 1) * dayOffset;
            }
        }
        // Both records are less than two cycles apart, so the cycle ends the day before the
        // recorded next start.
        return nearbyRecord.getStartDate() - dayOffset;
    }

    /**
     * 以当中月经期为一个基点，往后推移计算。
     *
     * @param date        当前的时间。
     * @param pastDate    最近过去的月经期开始时间。
     * @param pastEndDate 最近过去的月经期结束时间。
     * @param nearDate    最近未来将来的月经期开始时间。
     * @param periodCount 一次月经期持续几天
     * @param cycleCount  两次月经期间隔几天
     */
    private PhysiologicalPeriod calucatePastTimePeriod(long date, long pastDate, long pastEndDate, long nearDate, long periodCount, long cycleCount) {
        PhysiologicalPeriod periodResult = new PhysiologicalPeriod();

        if (date <= pastEndDate && date >= pastDate) {
            // 是否月经期
            periodResult.setPeriod(PhysiologicalPeriod.Period.Menstrual);
            if (date == pastEndDate) {
                periodResult.setEnd(true);
            }
            if (date == pastDate) {
                periodResult.setStart(true);
            }
            return periodResult;
        }

        // 否则, 检查排卵日, 易孕期
        long ovulationDate = nearDate - 14 * dayOffset;
        // The easy-pregnancy window runs from five days before to four days after ovulation, which
        // is 14 days before the next start. For a next start N, ovulation is N-14d and the window
        // is N-19d..N-10d.
        long easyConceptionStartDate = ovulationDate - 5 * dayOffset;
        long easyConceptionEndDate = ovulationDate + 4 * dayOffset;

        // If ovulation would fall on or before the end of the last bleed, the gap is too short to
        // place it, so every non-menstrual day here is safe.
        if (ovulationDate <= pastEndDate) {
            // 排卵日 <= 月经结束时间 说明排卵日已过.
            periodResult.setPeriod(PhysiologicalPeriod.Period.Safety);
            return periodResult;
        }

        if (date >= easyConceptionStartDate && date <= easyConceptionEndDate) {
            // 易孕期
            periodResult.setPeriod(PhysiologicalPeriod.Period.EasyPregnancy);
            // Ovulation gets the start flag only when the day before is menstrual. That happens
            // when the window overlaps the bleed and this day is the first non-menstrual one.
            if (date == ovulationDate) {
                // 排卵日
                periodResult.setPeriod(PhysiologicalPeriod.Period.Ovulation);
                boolean start = isEasyPregnancyStart(date, pastDate, pastEndDate, nearDate, periodCount, cycleCount);
                periodResult.setStart(start);
            } else if (date == easyConceptionStartDate) {
                periodResult.setStart(true);
            } else if (date == easyConceptionEndDate) {
                periodResult.setEnd(true);
            } else {
                boolean start = isEasyPregnancyStart(date, pastDate, pastEndDate, nearDate, periodCount, cycleCount);
                periodResult.setStart(start);
            }
        } else {
            periodResult.setPeriod(PhysiologicalPeriod.Period.Safety);
        }

        return periodResult;
    }

    /**
     * Classifies the previous day with the same inputs. The current day begins the window only
     * when the day before is menstrual. Each recursion moves one day back and ends at the window
     * start, outside it, or on a menstrual day.
     */
    private boolean isEasyPregnancyStart(long date, long pastDate, long pastEndDate, long nearDate, long periodCount, long cycleCount) {
        Date currentDate = new Date(date);
        Date start = DateUtils.addDay(currentDate, -1);

        PhysiologicalPeriod startPeriod = calucatePastTimePeriod(start.getTime(), pastDate, pastEndDate, nearDate, periodCount, cycleCount);

        return startPeriod.getPeriod() == PhysiologicalPeriod.Period.Menstrual;
    }

    /**
     * 预测当前时刻的生理期
     *
     * @param date                         当前的时间
     * @param lastMenstrualPeriodStartDate 每一个月经期开始的日期,如果要预测的生理期是几个月经的时间需要时间调整
     * @param lastMenstrualPeriodEndDate   每一个月经期结束的日期,如果要预测的生理期是几个月经的时间需要时间调整
     * @param periodDays                   生理期
     * @param cycleDays                    生理周期
     */
    public PhysiologicalPeriod forecastPeriod(final long date, final long lastMenstrualPeriodStartDate,
                                              final long lastMenstrualPeriodEndDate, final int periodDays, final int cycleDays) {
        //处理需要预测的时间在上一例月经时间之前的情况,经期前属于未知期
        PhysiologicalPeriod periodResult = new PhysiologicalPeriod();
        if (date < lastMenstrualPeriodStartDate) {
            periodResult.setPeriod(PhysiologicalPeriod.Period.Unknown);
            return periodResult;
        }

        //处理需要预测的时间在月经期时间范围内的情况,直接返回
        if (date >= lastMenstrualPeriodStartDate && date <= lastMenstrualPeriodEndDate) {
            periodResult.setPeriod(PhysiologicalPeriod.Period.Menstrual);
            if (date == lastMenstrualPeriodStartDate) {
                periodResult.setStart(true);
            } else if (date == lastMenstrualPeriodEndDate) {
                periodResult.setEnd(true);
            }
            return periodResult;
        }

        //处理需要预测的时间在安全期的情况
        //首先预测该周期的经历情况
        //一个周期开始到这个周期的生理期开始直接的时间间隔
        long nextMenstrualPeriodStartDateNeedCheck = lastMenstrualPeriodEndDate + (cycleDays - periodDays + 1) * dayOffset;
        // Predicted bleeds follow the recorded end. With period 5 and cycle 28 and a last record
        // S..S+4d, the next bleed is S+28d..S+32d.
        long nextMenstrualPeriodEndDateNeedCheck = nextMenstrualPeriodStartDateNeedCheck + (periodDays - 1) * dayOffset;
        // Advances one cycle at a time until the first predicted bleed that does not end before
        // date. For date S+40d, the bleed moves to S+56d..S+60d.
        if (date > nextMenstrualPeriodStartDateNeedCheck) {
            while (nextMenstrualPeriodStartDateNeedCheck < date && date > nextMenstrualPeriodEndDateNeedCheck) {
                nextMenstrualPeriodStartDateNeedCheck += (dayOffset * cycleDays);
                nextMenstrualPeriodEndDateNeedCheck = nextMenstrualPeriodStartDateNeedCheck + (periodDays - 1) * dayOffset;
            }
        }

        if (date >= nextMenstrualPeriodStartDateNeedCheck && date <= nextMenstrualPeriodEndDateNeedCheck) {
            periodResult.setPeriod(PhysiologicalPeriod.Period.Menstrual);
            if (date == nextMenstrualPeriodStartDateNeedCheck) {
                periodResult.setStart(true);
            } else if (date == nextMenstrualPeriodEndDateNeedCheck) {
                periodResult.setEnd(true);
            }
            return periodResult;
        }

        // 否则, 检查排卵日, 易孕期
        long ovulationDate = nextMenstrualPeriodStartDateNeedCheck - 14 * dayOffset;
        long easyConceptionEndDate = ovulationDate + 4 * dayOffset;
        long easyConceptionStartDate = ovulationDate - 5 * dayOffset;

        //是否在易孕期范围内
        if (date >= easyConceptionStartDate && date <= easyConceptionEndDate) {
            //昨天
            Date currentDate = new Date(date);
            Date previousDayDate = DateUtils.addDay(currentDate, -1);
            //明天
            Date nextDayDate = DateUtils.addDay(currentDate, 1);

            // The ovulation day starts a run only when the day before is not easy-pregnancy, for
            // example when it is still menstrual.
            if (date == ovulationDate) {
                // 排卵日
                periodResult.setPeriod(PhysiologicalPeriod.Period.Ovulation);
                //检查排卵日的前一天是否是条易孕期,如果不是就显示为排卵日
                PhysiologicalPeriod previousDayPeriodResult = forecastPeriod(previousDayDate.getTime(), lastMenstrualPeriodStartDate, lastMenstrualPeriodEndDate, periodDays, cycleDays);
                // This recursion lands on a day before ovulation, which either hits the window
                // start, a menstrual day, or recurses further back, so it ends within the window.
                if (previousDayPeriodResult.getPeriod() != PhysiologicalPeriod.Period.EasyPregnancy) {
                    periodResult.setStart(true);
                }
            } else if (date > ovulationDate) {
                //检查该周期的排卵日是否成立,成立则这天是在排卵日之后的易孕期
                PhysiologicalPeriod lastDayPeriodResult = forecastPeriod(ovulationDate, lastMenstrualPeriodStartDate, lastMenstrualPeriodEndDate, periodDays, cycleDays);
                // The ovulation day is re-checked. If it does not come out as Ovulation, because
                // it lies inside a predicted bleed, this day is returned with no phase assigned.
                if (lastDayPeriodResult.getPeriod() == PhysiologicalPeriod.Period.Ovulation) {
                    //易孕期
                    periodResult.setPeriod(PhysiologicalPeriod.Period.EasyPregnancy);
                } else {
                    return periodResult;
                }

                if (date == easyConceptionStartDate) {
                    periodResult.setStart(true);
                } else if (date == easyConceptionEndDate) {
                    periodResult.setEnd(true);
                } else {
                    //检查后一天是否是易孕期
                    PhysiologicalPeriod nextDayPeriodResult = forecastPeriod(nextDayDate.getTime(), lastMenstrualPeriodStartDate, lastMenstrualPeriodEndDate, periodDays, cycleDays);
                    // Looks one day ahead, recursing toward the window end. If the next day is not
                    // easy-pregnancy, such as the first day of a bleed, this day is marked as the
                    // end.
                    if (nextDayPeriodResult.getPeriod() != PhysiologicalPeriod.Period.EasyPregnancy) {
                        periodResult.setEnd(true);
                    }
                }
            } else {
                if (date == easyConceptionStartDate) {
                    periodResult.setPeriod(PhysiologicalPeriod.Period.EasyPregnancy);
                    periodResult.setStart(true);
                } else {
                    //检查前一天是否是易孕期
                    PhysiologicalPeriod previousDayPeriodResult = forecastPeriod(previousDayDate.getTime(), lastMenstrualPeriodStartDate, lastMenstrualPeriodEndDate, periodDays, cycleDays);
                    // Both branches give EasyPregnancy. The start flag is set only when the day
                    // before is not easy-pregnancy, for example when it is the last day of a
                    // bleed.
                    if (previousDayPeriodResult.getPeriod() == PhysiologicalPeriod.Period.EasyPregnancy) {
                        periodResult.setPeriod(PhysiologicalPeriod.Period.EasyPregnancy);
                    } else {
                        periodResult.setPeriod(PhysiologicalPeriod.Period.EasyPregnancy);
                        periodResult.setStart(true);
                    }
                }
            }
        }

        // Days outside both the bleed and the window come back with no phase set, unlike
        // calucatePastTimePeriod, which marks them Safety.
        return periodResult;
    }

    /**
     * Scans newest first and returns the first record starting on or before date. It returns null
     * if the list is absent or empty, or if every record starts later.
     */
    private MenstrualRecord getNearestPastRecord(long date) {
        if (localMenstrualRecordList != null && localMenstrualRecordList.size() != 0) {
            for (int i = 0; i < localMenstrualRecordList.size(); ++i) {
                MenstrualRecord record = localMenstrualRecordList.get(i);
                if (record.getStartDate() <= date) {
                    return record;
                }
            }
        }
        return null;
    }

    /**
     * Scans oldest first from the tail and returns the earliest record starting strictly after
     * date, or null if there is none.
     */
    private MenstrualRecord getNearestFutureRecord(long date) {
        if (localMenstrualRecordList != null && localMenstrualRecordList.size() != 0) {
            for (int i = localMenstrualRecordList.size() - 1; i >= 0; --i) {
                MenstrualRecord record = localMenstrualRecordList.get(i);
                if (record.getStartDate() > date) {
                    return record;
                }
            }
        }
        return null;
    }

    public PhysiologicalPeriodSetting getLocalSetting(String userId) {
        // The setting is stored as a serialized object under the per-user key, and a missing entry
        // gives null.
        Object obj = getObject(SETTING_CACHE_KEY + userId);
        if (obj == null) {
            return null;
        }
        return (PhysiologicalPeriodSetting) obj;
    }

    public List<MenstrualRecord> getLocalMenstrualRecordList(String userId) {
        Object obj = getObject(MENSTRUALS_CACHE_KEY + userId);
        if (obj == null) {
            return null;
        }
        List<MenstrualRecord> records = (List<MenstrualRecord>) obj;
        // Sorts the loaded list in place into descending start order, which the nearest-record
        // lookups require. Equal starts compare as 0.
        Collections.sort(records, new Comparator<MenstrualRecord>() {
            @Override
            public int compare(MenstrualRecord menstrualRecord, MenstrualRecord t1) {
                return menstrualRecord.getStartDate() == t1.getStartDate() ? 0 : (menstrualRecord.getStartDate() < t1.getStartDate() ? 1 : -1);
            }
        });
        return records;
    }

    public void setLocalSetting(PhysiologicalPeriodSetting setting, String userId) {
        this.setting = setting;
        saveLocalSetting(userId);
    }

    public void setMenstrualRecordList(List<MenstrualRecord> list, String userId) {
        this.localMenstrualRecordList = list;
        // Sorts the caller's list itself in place, newest start first, and keeps that same list
        // object as the field.
        Collections.sort(this.localMenstrualRecordList, new Comparator<MenstrualRecord>() {
            @Override
            public int compare(MenstrualRecord menstrualRecord, MenstrualRecord t1) {
                return menstrualRecord.getStartDate() == t1.getStartDate() ? 0 : (menstrualRecord.getStartDate() < t1.getStartDate() ? 1 : -1);
            }
        });

        saveMenstrualRecordList(userId);
    }

    private void saveLocalSetting(String userId) {
        saveObject(setting, SETTING_CACHE_KEY + userId);
        // Cached days were computed with the old setting, so the cache is replaced.
        periodLruCache = new LruCache<>(100);
    }

    private void saveMenstrualRecordList(String userId) {
        // The cache is replaced before saving, so no result derived from the old records survives.
        periodLruCache = new LruCache<>(100);
        saveObject(localMenstrualRecordList, MENSTRUALS_CACHE_KEY + userId);
    }

    public void clearData() {
        // Every step uses the signed-in user's userInfoId, read from SecurityContextHolder each
        // time.
        saveObject(null, SETTING_CACHE_KEY + SecurityContextHolder.getUser().userInfoId);
        saveObject(null, MENSTRUALS_CACHE_KEY + SecurityContextHolder.getUser().userInfoId);
        // Reloads both fields from the entries just cleared. setting is then nulled explicitly, so
        // getCycle returns null until a new setting is stored.
        needInit(SecurityContextHolder.getUser().userInfoId);
        setting = null;
        // Writes false to the per-user init flag (INIT plus userInfoId) in the MENSTRUAL_INIT
        // store.
        SPUtils.getInstance(MENSTRUAL_INIT).put(INIT + SecurityContextHolder.getUser().userInfoId, false);
        periodLruCache = new LruCache<>(100);
    }
}
