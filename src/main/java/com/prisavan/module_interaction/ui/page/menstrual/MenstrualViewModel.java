/*
 * Runs a menstrual-cycle calendar screen and its first-time setup. The setup is a chain of three
 * picker dialogs: last period start date, then cycle interval, then period length. The last dialog
 * saves one setting and one record and sends them to the device. getData asks the period manager
 * for the cycle of the selected year and month and turns each day into calendar schemes. It also
 * marks today and days with logged states, then publishes the map through schemeDate and
 * onUpdateUI. Selecting a day updates the labels, the cycle-day counter, the style and the switch.
 * Toggling the switch edits the stored records, reloads, and pushes them to the device.
 * initDialogData must run before the dialogs, and getData must load cycle before day selection can
 * use it.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MenstrualStateRes;
import com.prisavan.module_interaction.core.MenstrualStyle;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarView;
import com.prisavan.module_interaction.ui.widget.android_picker.MenstrualWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;
import com.prisavan.module_interaction.ui.widget.linkage_picker.DefaultLinkagePicker;
import com.prisavan.module_interaction.ui.widget.linkage_picker.DefaultLinkageProvider;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.MenstrualRecord;
import com.prisavan.module_service.device_bean.PhysiologicalCycle;
import com.prisavan.module_service.device_bean.PhysiologicalPeriod;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceMenstrualManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.PhysiologicalPeriodManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ConvertUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

public class MenstrualViewModel extends MyBaseViewModel {
    //UI事件
    public MenstrualViewModel.UIChangeObservable uc = new MenstrualViewModel.UIChangeObservable();
    /**
     * Singleton that owns the stored setting, the menstrual record list and the per-month cycles
     * for each user id. Every read and write in this class goes through it.
     */
    private PhysiologicalPeriodManager physiologicalPeriodManager;

    public MenstrualViewModel(@NonNull Application application) {
        super(application);
        physiologicalPeriodManager = PhysiologicalPeriodManager.getInstance();
    }
    /**
     * Refills the two static picker lists. Length covers 2 to 15 days (14 entries) and interval
     * covers 17 to 90 days (74 entries). The lists are static, so they are cleared first;
     * otherwise a second call would append duplicates. Index 5 selects the 7-day length and index
     * 13 selects the 30-day interval as defaults.
     */
    public void initDialogData() {
        durationMData.clear();
        intervalMData.clear();
        durationMData.addAll(getInterval(2,15,1));
        intervalMData.addAll( getInterval(17,90,1));
        durationMenstrual = durationMData.get(5);
        intervalMenstrual = intervalMData.get(13);
    }
    /**
     * Builds one label per value, from the smaller bound to the larger one inclusive, with the
     * day-unit string appended directly. For example, (2, 15, 1) gives 14 labels, from "2"+unit to
     * "15"+unit. Later code turns a label back into a number only by its list position, so the
     * order must stay ascending.
     */
    private List<String> getInterval(int startNum, int endNum,int step) {

        final int start = Math.min(startNum, endNum);
        final int end = Math.max(startNum, endNum);
        final List<String> intervals = new ArrayList<>((end - start) / step);
        for (int i = start; i <= end; i += step) {
            intervals.add(i + ResourceUtils.getString(R.string.device_ui_module_menstrual_setting_day_unit));
        }
        return intervals;
    }

    /**
     * UI控制
     */
    public class UIChangeObservable {
        //刷新数据
        public SingleLiveEvent onUpdateUI = new SingleLiveEvent<>();
    }
    /**
     * First step of the setup chain. It shows a day/month/year wheel preset from
     * lastMenstrualDate. Confirming stores the date and opens the interval dialog. The cancel
     * button is hidden and the dialog cannot be dismissed, so the user can only move forward.
     * Dialog style 3 stays set globally until the last step resets it to 0.
     */
    public void showLastMenstrualDialog(Activity activity) {
        DialogConfig.setDialogStyle(3);
        MultiWheelPicker picker = new MultiWheelPicker(activity);
        // 设置背景颜色
        picker.setBackgroundColor(2, 8, -1);
        picker.getTitleView().setBackground(ResourceUtils.getDrawable(R.drawable.menstrual_last_dialog_title_bg));
        TextView titleView = picker.getTitleView();
        titleView.setTextSize(16);
        titleView.setTextColor(ResourceUtils.getColor(R.color.menstrual_last_dialog_title));
        titleView.setSingleLine(false);
        titleView.setText(activity.getString(R.string.device_ui_module_menstrual_dialog_your_last_time_menstrual));
        int spacing = ConvertUtils.dp2px(30f);
        picker.getHeaderView().setPadding(0, spacing, 0, spacing);
        final TextView okView = picker.getOkView();
        okView.setTextColor(Color.WHITE);
        okView.setTextSize(16);
        okView.setText(activity.getString(R.string.device_ui_module_menstrual_dialog_next));
        okView.setBackground(activity.getDrawable(R.drawable.menstrual_date_ok_button_bg));

        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) params).setMargins(spacing,spacing,spacing,spacing);
        okView.setLayoutParams(params);

        final TextView cancelView = picker.getCancelView();
        cancelView.setVisibility(View.GONE);

        // If lastMenstrualDate does not parse, the wheel keeps its own default and the error is
        // only logged.
        try {
            Date date = dateFormatYMD.parse(lastMenstrualDate);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            // The picker takes its default as day, 0-based month, year. Calendar.MONTH is passed
            // through unchanged, which matches the month formatter below that adds 1 for display.
            picker.setDefaultValue(instance.get(Calendar.DATE),
                    instance.get(Calendar.MONTH),
                    instance.get(Calendar.YEAR));
        }catch (Exception e){
            Logger.Companion.error("【Menstrual】  showLastMenstrualDialog error:", e);
        }

        MenstrualWheelDataProvider dataProvider = new MenstrualWheelDataProvider();
        picker.setData(dataProvider);

        // The listener arguments arrive as day, month, year and are reordered for Calendar.set.
        // The time of day from getInstance is dropped when the date is formatted as yyyy-MM-dd.
        picker.setOnLinkagePickedListener((day, month, year) -> {
            Calendar instance = Calendar.getInstance();
            instance.set((Integer)year,(Integer)month,(Integer)day);
            lastMenstrualDate = dateFormatYMD.format(instance.getTime());
            Logger.Companion.info("【Menstrual】 showMenstrualIntervalDialog");
            showMenstrualIntervalDialog(activity);
        });
        // 月份以 0 开始，显示时加 1
        picker.getWheelLayout().setFormatter(
                value -> String.format(Locale.ENGLISH, "%02d", value),
                value -> String.format(Locale.ENGLISH, "%02d", (Integer) value + 1),
                value -> String.format(Locale.ENGLISH, "%04d", value)
        );
        picker.setCancelable(false);
        picker.setCanceledOnTouchOutside(false);
        picker.show();
    }
    /**
     * Third and last step of the chain. Confirming turns the chosen labels back into numbers and
     * builds the setting and a single-record list. It stores both, marks setup as done for the
     * user, sends the data to the device, reloads the calendar and posts a home refresh. The
     * Previous button, or a cancel, reopens the interval dialog.
     */
    private void showMenstrualPeriodDialog(Activity activity) {
        DefaultLinkagePicker picker = new DefaultLinkagePicker(activity);
        picker.setBackgroundColor(2, 8, -1);
        int spacing = ConvertUtils.dp2px(30f);
        picker.getHeaderView().setPadding(0, spacing, 0, spacing);

        picker.getTitleView().setBackground(ResourceUtils.getDrawable(R.drawable.menstrual_last_dialog_title_bg));
        TextView titleView = picker.getTitleView();
        // The resource color set a few lines below replaces this one.
        titleView.setTextColor(0xFF26D3FC);
        titleView.setTextSize(16);
        titleView.setSingleLine(false);
        titleView.setTextColor(ResourceUtils.getColor(R.color.menstrual_last_dialog_title));
        titleView.setText(R.string.device_ui_module_menstrual_dialog_period_time_for_menstrual);

        final TextView okView = picker.getOkView();
        okView.setBackground(activity.getDrawable(R.drawable.menstrual_date_ok_button_bg));
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        int margin = ConvertUtils.dp2px(12f);
        ((LinearLayout.LayoutParams) params).setMargins(margin,spacing,margin,spacing);
        okView.setLayoutParams(params);
        okView.setText(activity.getString(R.string.scaffold_change_password_success_ok));

        final TextView cancelView = picker.getCancelView();
        cancelView.setBackground(activity.getDrawable(R.drawable.menstrual_date_cancel_button_bg));
        cancelView.setText(R.string.device_ui_module_menstrual_dialog_previous);
        cancelView.setTextColor(0xFF595959);
        cancelView.setLayoutParams(params);

        // Only the middle column is used. It is preset with the current length label, which is the
        // index-5 default on the first pass.
        picker.setDefaultValue(null,durationMenstrual,null);
        picker.setData(new DefaultLinkageProvider<>(durationMData));

        // The second listener argument holds the selected label.
        picker.setOnLinkagePickedListener((month, year, day) -> {
            durationMenstrual  = ""+year;
            int duration = 0;
            int interval = 0;
            // Recovers the day count from the list position, because the list starts at 2. For
            // example, the label at index 3 gives 5 days. If nothing matches, duration stays 0.
            for (int i = 0; i < durationMData.size(); i++) {
                if (year.equals(durationMData.get(i))){
                    duration = i + 2;
                    break;
                }
            }
            // Same idea for the interval, whose list starts at 17. Index 13 gives 30 days. If
            // nothing matches, interval stays 0.
            for (int i = 0; i < intervalMData.size(); i++) {
                if (intervalMenstrual.equals(intervalMData.get(i))){
                    interval = i + 17;
                    break;
                }
            }
            PhysiologicalPeriodSetting physiologicalPeriodSetting = new PhysiologicalPeriodSetting();
            List<MenstrualRecord> menstrualRecordList = new ArrayList<>();
            try {
                Date date = dateFormatYMD.parse(lastMenstrualDate);
                physiologicalPeriodSetting.setLastMenstrualPeriodStartDate(date.getTime());
                physiologicalPeriodSetting.setPeriodDays(duration);
                physiologicalPeriodSetting.setCycleDays(interval);
                // The end date is inclusive. A start on day 1 with a 5-day length ends on day 5,
                // so the code adds duration - 1 days. Both reminders are turned off here.
                physiologicalPeriodSetting.setLastMenstrualPeriodEndDate(DateUtils.addDay(date, duration-1).getTime());
                physiologicalPeriodSetting.setMenstrualPeriodRemind(false);
                physiologicalPeriodSetting.setEasyPregnancyPeriodRemind(false);
                MenstrualRecord menstrualRecord = new MenstrualRecord();
                menstrualRecord.setStartDate(date.getTime());
                menstrualRecord.setEndDate(DateUtils.addDay(date, duration-1).getTime());
                menstrualRecord.setUserId(SecurityContextHolder.getUser().userInfoId);
                menstrualRecordList.add(menstrualRecord);
                // Replaces the user's record list with this single record.
                physiologicalPeriodManager.setMenstrualRecordList(menstrualRecordList,SecurityContextHolder.getUser().userInfoId);
            } catch (ParseException e) {
                Logger.Companion.error("【Menstrual】  showMenstrualPeriodDialog error:", e);
                e.printStackTrace();
            }
            // Marks setup as done, under key INIT + user id in the MENSTRUAL_INIT preferences.
            // This runs even if the date failed to parse above.
            SPUtils.getInstance(MENSTRUAL_INIT).put(INIT+SecurityContextHolder.getUser().userInfoId,true);
            physiologicalPeriodManager.setLocalSetting(physiologicalPeriodSetting,SecurityContextHolder.getUser().userInfoId);
            // deviceHRSetting rewrites both last-period dates on this setting, in seconds, from
            // the record list before sending.
            deviceHRSetting(physiologicalPeriodSetting,menstrualRecordList);
            getData(true);
            // Resets the dialog style that showLastMenstrualDialog set to 3, so later dialogs
            // elsewhere use the default.
            DialogConfig.setDialogStyle(0);
            EventBus.getDefault().post(new HomeMenstrualPresenter.RefreshEvent());
        });
        picker.setOnCancelListener(dialogInterface -> {
            showMenstrualIntervalDialog(activity);
        });
        picker.setOnLinkageCancelListener(() -> {
                showMenstrualIntervalDialog(activity);
        });
        picker.setCanceledOnTouchOutside(false);
        picker.show();
    }
    /**
     * Second step of the chain. Confirming stores the chosen interval label and opens the length
     * dialog. The Previous button, or a cancel, goes back to the date dialog. Nothing is saved at
     * this step.
     */
    private void showMenstrualIntervalDialog(Activity activity){
        DefaultLinkagePicker picker = new DefaultLinkagePicker(activity);
        picker.setBackgroundColor(2, 8, -1);
        picker.getTitleView().setBackground(ResourceUtils.getDrawable(R.drawable.menstrual_last_dialog_title_bg));
        int spacing = ConvertUtils.dp2px(30f);
        picker.getHeaderView().setPadding(0, spacing, 0, spacing);

        TextView titleView = picker.getTitleView();
        titleView.setTextColor(0xFF26D3FC);
        titleView.setTextSize(16);
        titleView.setSingleLine(false);
        titleView.setTextColor(ResourceUtils.getColor(R.color.menstrual_last_dialog_title));
        titleView.setText(R.string.device_ui_module_menstrual_dialog_interval_time_for_menstrual);

        final TextView okView = picker.getOkView();
        okView.setBackground(activity.getDrawable(R.drawable.menstrual_date_ok_button_bg));
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        int margin = ConvertUtils.dp2px(12f);
        ((LinearLayout.LayoutParams) params).setMargins(margin,spacing,margin,spacing);
        okView.setLayoutParams(params);
        okView.setText(activity.getString(R.string.device_ui_module_menstrual_dialog_next));

        final TextView cancelView = picker.getCancelView();
        cancelView.setBackground(activity.getDrawable(R.drawable.menstrual_date_cancel_button_bg));
        cancelView.setText(R.string.device_ui_module_menstrual_dialog_previous);
        cancelView.setTextColor(0xFF595959);
        cancelView.setLayoutParams(params);

        picker.setData(new DefaultLinkageProvider<>(intervalMData));
        picker.setDefaultValue(null,intervalMenstrual,null);
        picker.setOnLinkagePickedListener((month, year, day) -> {
            // Only the label is kept. Its numeric value is found later by its index in
            // intervalMData.
            intervalMenstrual = ""+year;
            showMenstrualPeriodDialog(activity);
            Logger.Companion.info("【Menstrual】 showMenstrualIntervalDialog");
        });
        picker.setOnCancelListener(dialogInterface -> {
            showLastMenstrualDialog(activity);
        });
        picker.setOnLinkageCancelListener(() -> {
            showLastMenstrualDialog(activity);
        });
        picker.setCanceledOnTouchOutside(false);
        picker.show();
    }
    /**
     * Tells whether the 1-based month of the selected year is the current month, by comparing
     * yyyy-MM strings. The day is set to 1 before getTime, so a month with fewer days than today
     * cannot roll over. For example, month 3 formats as year-03 and matches only while today is in
     * March of that year.
     */
    public boolean showToday(int month) {
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, selectYear.get());
        instance.set(Calendar.MONTH, month -1);
        instance.set(Calendar.DAY_OF_MONTH, 1);
        String selectYearMonth = dateFormatYM.format(instance.getTime());
        Calendar todayInstance = Calendar.getInstance();
        todayInstance.setTime(new Date());
        String toDayYearMonth = dateFormatYM.format(todayInstance.getTime());
        if (selectYearMonth.equals(toDayYearMonth)){
            return true;
        }
        return false;
    }
    /**
     * Delegates to MenstrualStyle for the label of a style in the given switch state.
     */
    public String selectStyleTitle(MenstrualStyle style, boolean state) {
        return MenstrualStyle.getString(style, state);
    }
    public int selectStyleColor(MenstrualStyle style){
        return MenstrualStyle.getColor(style);
    }
    /**
     * Returns true for today or any earlier day and false for a future day. The parsed yyyy-MM-dd
     * value is local midnight. It is compared with now after DateHelper.clearTime. An unparsable
     * string also returns false.
     */
    public boolean showFutureTime(String date){
        try {
            long todayTime = dateFormatYMD.parse(date).getTime();
            long nowTime = DateHelper.INSTANCE.clearTime( new Date()).getTime();
            if (todayTime > nowTime) {
                return false;
            }
        } catch (ParseException e) {
            Logger.Companion.error("【Menstrual】  showFutureTime error:", e);
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Key prefix for the per-user setup flag, stored in the preferences file named by
     * MENSTRUAL_INIT.
     */
    public static final String INIT = "MENSTRUAL_INIT";
    public final static String MENSTRUAL_INIT = "com.prisavan.physiologicalPeriod.MenstrualInit";
    /**
     * Shared by every instance. initDialogData fills them, and the dialogs map labels back to
     * numbers by index.
     */
    private final static List<String> durationMData = new ArrayList<>();
    private final static List<String> intervalMData = new ArrayList<>();
    /**
     * Bounds for the month pager arrows. onMonthChangeListener hides the back arrow at January of
     * minYear and the forward arrow from maxYear on.
     */
    public final int minYear = 2016, maxYear = 2050;
    public final MutableLiveData<ViewModelState> menstrualState = new MutableLiveData<>();/*当前UI状态*/
    /**
     * Currently chosen length and interval labels. Each must equal an entry in the static lists
     * for the index lookup to succeed.
     */
    private String durationMenstrual;
    private String intervalMenstrual;
    public ObservableBoolean forecast = new ObservableBoolean(false);

    /**
     * One calendar cell per day, keyed by the cell's toString. Several schemes for the same day
     * (period type, today, state tag) are merged into that single cell.
     */
    Map<String, com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar> calendarMap = new HashMap<>();
    /**
     * Taken once at construction, so they do not change if the screen stays open past midnight.
     */
    public int toYear = DateUtils.getYear(new Date());
    public int toMonth = DateUtils.getMonth(new Date());
    public int today = DateUtils.getDay(new Date());
    /**
     * The day last selected or toggled. getData uses it to restore style, forecast and switch for
     * that day after a reload.
     */
    public int switchYear = toYear;
    public int switchMonth = toMonth;
    public int switchDay = today;
    /**
     * Set when the switch has just created a new record. Switching off then removes the record
     * that starts on the selected day, even if the day's style is not a period start.
     */
    public Boolean isAdd = false;

    //开关
    public final ObservableBoolean menstrualSwitch = new ObservableBoolean(false);
    public final ObservableField<String> menstrualStatus = new ObservableField<>(ResourceUtils.getString(R.string.device_ui_module_menstrual_state_comes));
    /**
     * Cycle of the displayed month, loaded by getData. Its period list is read by day-of-month
     * minus one.
     */
    private PhysiologicalCycle cycle;
    public final ObservableField<String> cycleDays = new ObservableField<>();
    public final ObservableField<Map<String, com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar>> schemeDate = new ObservableField<>();
    //calendar
    public ObservableBoolean hideIndicatorStart = new ObservableBoolean(true), hideIndicatorEnd = new ObservableBoolean(true),
            isRTL = new ObservableBoolean(TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL);
    public final ObservableBoolean jumpToDay = new ObservableBoolean(false);
    public final ObservableField<String> selectDate = new ObservableField<>(DateUtils.formatDate_yyyy_MM_dd(new Date()));
    public final ObservableField<String> selectDateName = new ObservableField<>();
    public final ObservableField<String> selectStateDate = new ObservableField<>(DateUtils.formatDate_yyyy_MM_dd(new Date()));
    public final ObservableField<Integer> selectMonth = new ObservableField<>(DateUtils.getMonth(new Date()));
    public final ObservableField<Integer> selectYear = new ObservableField<>(DateUtils.getYear(new Date()));
    /**
     * Each instance owns its formatters. SimpleDateFormat keeps internal state, so sharing one
     * across threads is not allowed.
     */
    private final SimpleDateFormat dateFormatYM = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    private final SimpleDateFormat dateFormatYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * The digits in this pattern are literal text. Formatting writes the date followed by
     * "00:00:00", and parsing it back gives local midnight of that day.
     */
    private SimpleDateFormat dateFormatYMDH = new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.ENGLISH);
    /**
     * Start date for the setup chain. It defaults to today and is overwritten by the first dialog.
     */
    private String lastMenstrualDate = dateFormatYMD.format(new Date());
    public final ObservableField<MenstrualStyle> style = new ObservableField<>();

    private Gson gson = new Gson();
    private Set<MenstrualStateRes.StateType> stateTypeList = new HashSet<>();
    /**
     * First day of the displayed month, as yyyy-MM-dd. getData reparses it with the yyyy-MM
     * pattern to build the month's state-storage key.
     */
    private String stateKey = dateFormatYMD.format(new Date());

    //日历切换
    @SuppressLint("SimpleDateFormat")
    public final CalendarView.OnMonthChangeListener onMonthChangeListener = (year, month) -> {
        selectYear.set(year);
        selectMonth.set(month);
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, year);
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.MONTH, month);
        instance.add(Calendar.MONTH, -1);
        stateKey = dateFormatYMD.format(instance.getTime());
        getData();

        if (year <= minYear && month == 1){
            hideIndicatorStart.set(true);
        } else {
            hideIndicatorStart.set(false);
        }
        hideIndicatorEnd.set(year<maxYear? false : true);
    };
    /**
     * Reacts to a tapped or programmatic day selection. It updates the date label, the switch*
     * fields, the cycle counter, selectDate and selectStateDate. It then derives style and switch
     * state from the day's schemes, then forecast, status text and the state icons.
     */
    public final CalendarView.OnCalendarSelectListener OnCalendarSelectListener = new CalendarView.OnCalendarSelectListener() {
        @Override
        public void onCalendarOutOfRange(com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar calendar) {
            Logger.Companion.error("【Menstrual】 超出日期选择范围");
        }

        @Override
        public void onCalendarSelect(com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar calendar, boolean isClick) {
            try {
                Calendar instance = Calendar.getInstance();
                // Only today, or the day before it in the same month, gets a word label. On the
                // first of a month, yesterday falls in the previous month and shows its date
                // instead.
                if (calendar.getYear() == toYear && calendar.getMonth() == toMonth && calendar.getDay() == today) {
                    selectDateName.set(ResourceUtils.getString(R.string.app_main_workouts_date_today));
                } else if (calendar.getYear() == toYear && calendar.getMonth() == toMonth && calendar.getDay() == today - 1) {
                    selectDateName.set(ResourceUtils.getString(R.string.device_ui_module_menstrual_yesterday));
                } else {
                    instance.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
                    selectDateName.set(dateFormatYMD.format(instance.getTime()));
                }
                switchYear = calendar.getYear();
                switchMonth = calendar.getMonth();
                switchDay = calendar.getDay();
                long date = 0;
                try {
                    // Truncates the cell's time to local midnight, through the literal-zero
                    // pattern, so the cycle lookups get a day boundary.
                    String dateYMD = dateFormatYMDH.format(calendar.getTimeInMillis());
                    date = dateFormatYMDH.parse(dateYMD).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long start = physiologicalPeriodManager.getPhysiologicalCycleStartDate(date);
                long end = physiologicalPeriodManager.getPhysiologicalCycleEndDate(date);

                // The counter reads "day/length". For example, a start on day 1, the selected day
                // 3 days later and an end 27 days after the start gives "4/28". With no cycle
                // start (0), the first number is forced to 1.
                long current = start != 0 ? date : 0;
                cycleDays.set(((current - start) / 24 / 3600 / 1000 + 1) + "/" + ((end - start) / 24 / 3600 / 1000 + 1));

                instance.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
                selectStateDate.set(dateFormatYMD.format(instance.getTime()));
                selectDate.set(dateFormatYMD.format(instance.getTime()));
                List<com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar.Scheme> schemeList = calendar.getSchemes();

                // Schemes are checked in an order that depends on substring matching.
                // "PredictedMenstrualPeriod" also contains "MenstrualPeriod", so it must be tested
                // first, and Start and End need exact equality inside the MenstrualPeriod branch.
                // With several schemes, the last match decides style and switch.
                if (null != schemeList) {
                    for (com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar.Scheme scheme : schemeList) {
                        if (scheme.getScheme().contains(MenstrualStyle.PredictedMenstrualPeriod.name())) {
                            style.set(MenstrualStyle.PredictedMenstrualPeriod);
                            menstrualSwitch.set(false);
                        } else if (scheme.getScheme().contains(MenstrualStyle.MenstrualPeriod.name())) {
                            if (scheme.getScheme().equals(MenstrualStyle.MenstrualPeriodStart.name())) {
                                menstrualSwitch.set(true);
                                style.set(MenstrualStyle.MenstrualPeriodStart);
                            } else if (scheme.getScheme().equals(MenstrualStyle.MenstrualPeriodEnd.name()))  {
                                menstrualSwitch.set(true);
                                style.set(MenstrualStyle.MenstrualPeriodEnd);
                            } else {
                                menstrualSwitch.set(false);
                                style.set(MenstrualStyle.MenstrualPeriod);
                            }
                        } else if (scheme.getScheme().contains(MenstrualStyle.FertilePeriod.name())) {
                            menstrualSwitch.set(false);
                            style.set(MenstrualStyle.FertilePeriod);

                        } else if (scheme.getScheme().contains(MenstrualStyle.OvulationDay.name())) {
                            menstrualSwitch.set(false);
                            style.set(MenstrualStyle.OvulationDay);
                        } else if (scheme.getScheme().contains(MenstrualStyle.SafePeriod.name())) {
                            menstrualSwitch.set(false);
                            style.set(MenstrualStyle.SafePeriod);

                        } else if (scheme.getScheme().contains(MenstrualStyle.StateTag.name())) {
                        } else if (scheme.getScheme().contains(MenstrualStyle.Today.name())) {
                        }
                    }
                } else {
                    // A day without any scheme is shown as SafePeriod.
                    style.set(MenstrualStyle.SafePeriod);
                }
                // Needs the cycle of the month the day belongs to, because the period list is
                // indexed by day - 1.
                if (cycle != null) {
                    forecast.set(cycle.getPeriodList().get(calendar.getDay() - 1).isForecast());
                    getMenstrualStatus(calendar.getDay());
                    getDataState();
                }
            }catch (Exception e){
                Logger.Companion.error("【Menstrual】  OnCalendarSelectListener error:", e);
            }
        }
    };

    /**
     * Reload that leaves the state icon list untouched.
     */
    public void getData() {
        getData(false);
    }

    /**
     * Rebuilds calendarMap for selectYear/selectMonth in stages. First the cycle's periods, then
     * the cycle counter for selectDate, then today's marker, then state tags from stored entries.
     * It then publishes the map and fires onUpdateUI. With isStateNull true it also rebuilds the
     * state icons. Any exception is logged, and nothing is published for that call.
     */
    public void getData(boolean isStateNull) {
        try {
            calendarMap.clear();
            int selYear = selectYear.get();
            int selMonth = selectMonth.get();
            Date date = dateFormatYMD.parse(selectDate.get());
            cycle = physiologicalPeriodManager.getCycle(SecurityContextHolder.getUser().userInfoId, selYear, selMonth);
            Date end = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(new Date()));
            if (cycle != null) {
                for (PhysiologicalPeriod period : cycle.getPeriodList()) {
                    // In the current year, for months up to one past toMonth, a recorded
                    // (non-forecast) menstrual day later than tomorrow midnight is switched to
                    // forecast. This changes the period object inside the loaded cycle.
                    if (toYear == selYear && toMonth + 1 >= selMonth && period.getPeriod() == PhysiologicalPeriod.Period.Menstrual && !period.isForecast()) {
                        // Converts the 1-based month the same way as onMonthChangeListener, then
                        // moves to the period's day of month.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, selYear);
                        calendar.set(Calendar.DATE, 1);
                        calendar.set(Calendar.MONTH, selMonth);
                        calendar.add(Calendar.MONTH, -1);
                        calendar.set(Calendar.DATE, period.getDay());
                        if (calendar.getTimeInMillis() > end.getTime()) {
                            period.setForecast(true);
                        }
                    }
                    // Merges this period's scheme into any cell already stored for the same day.
                    com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar scheme = MenstrualStyle.getCalendar(selYear, selMonth, period);
                    com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar stored = calendarMap.get(scheme.toString());
                    if (stored == null) {
                        scheme.addScheme(1, scheme.getScheme());
                        calendarMap.put(scheme.toString(), scheme);
                    } else {
                        stored.addScheme(1, scheme.getScheme());
                        calendarMap.put(scheme.toString(), stored);
                    }
                    // Restores style and forecast for the remembered day. The switch is only
                    // turned on here, for a recorded start or end day, and never turned off.
                    if (selYear == switchYear && selMonth == switchMonth && period.getDay() == switchDay) {
                        style.set(MenstrualStyle.valueOf(scheme.getScheme()));
                        forecast.set(period.isForecast());
                        if (period.getPeriod().name().equals(PhysiologicalPeriod.Period.Menstrual.name()) && !period.isForecast()) {
                            if (period.isStart() || period.isEnd()) {
                                menstrualSwitch.set(true);
                            }
                        }
                    }
                }
            }

            // Same "day/length" counter as in the select listener, here for selectDate.
            long start = physiologicalPeriodManager.getPhysiologicalCycleStartDate(date.getTime());
            long end1 = physiologicalPeriodManager.getPhysiologicalCycleEndDate(date.getTime());
            long time = date.getTime();
            if (start == 0) {
                time = 0;
            }

            cycleDays.set(((time - start) / 24 / 3600 / 1000 + 1) + "/" + ((end1 - start) / 24 / 3600 / 1000 + 1));
            //标记今天
            if (DateUtils.getYear(new Date()) == selYear && toMonth == selMonth) {
                com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar today = getSchemeCalendar(DateUtils.getYear(new Date()), toMonth, this.today, MenstrualStyle.Today);
                com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar stored = calendarMap.get(today.toString());
                if (stored == null) {
                    today.addScheme(1, MenstrualStyle.Today.name());
                    calendarMap.put(today.toString(), today);
                } else {
                    stored.addScheme(1, MenstrualStyle.Today.name());
                    calendarMap.put(today.toString(), stored);
                }
            }

            // Month-start time in millis, which forms the storage key. States are kept in
            // preferences MENSTRUAL_STATE + user id, under MENSTRUAL_STATE_List + that value.
            long stateKey = dateFormatYM.parse(this.stateKey).getTime();
            String json = SPUtils.getInstance(MenstrualStateViewModel.MENSTRUAL_STATE + SecurityContextHolder.getUser().userInfoId).getString(MenstrualStateViewModel.MENSTRUAL_STATE_List + stateKey);

            if (!json.isEmpty()) {
                stateTypeList = gson.fromJson(json, new TypeToken<Set<MenstrualStateRes.StateType>>() {
                }.getType());
                // Entries are matched to periods by day of month only. A menstrual day is tagged
                // if any entry exists for it. Any other day is tagged only when the entry holds
                // sex life, ovulation test, secretion, symptoms or mood. The set removes
                // duplicates when an entry matches more than once.
                Set<String> setState = new HashSet<>();
                for (PhysiologicalPeriod period : cycle.getPeriodList()) {
                    for (MenstrualStateRes.StateType stateType : stateTypeList) {

                        String format = stateType.getDate();
                        int day = DateUtils.getDay(dateFormatYMD.parse(format));
                        if (period.getPeriod() == PhysiologicalPeriod.Period.Menstrual) {
                            if (day == period.getDay()) {
                                setState.add(stateType.getDate());
                            }
                        } else {
                            if (day == period.getDay() && (stateType.getSexLife() != null || stateType.getOvulationTest() != null || stateType.getSecretion() != null || stateType.getPhysiologicalSymptoms().size() > 0 || stateType.getMood().size() > 0)) {
                                setState.add(stateType.getDate());
                            }
                        }
                    }
                }
                for (String date2 : setState) {
                    Date parse = dateFormatYMD.parse(date2);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(parse);
                    // Calendar.MONTH is 0-based, so 1 is added to match the 1-based months of the
                    // scheme cells.
                    com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar calendar2 = getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, (calendar.get(Calendar.DAY_OF_MONTH)), MenstrualStyle.StateTag);
                    com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar calendar3 = calendarMap.get(calendar2.toString());
                    if (calendar3 == null) {
                        calendar2.addScheme(1, MenstrualStyle.StateTag.name());
                        calendarMap.put(calendar2.toString(), calendar2);
                    } else {
                        calendar3.addScheme(1, MenstrualStyle.StateTag.name());
                        calendarMap.put(calendar2.toString(), calendar3);
                    }
                }
            }
            schemeDate.set(calendarMap);
            // The empty string only triggers the observer, which redraws the calendar from
            // schemeDate.
            uc.onUpdateUI.setValue("");
            if (isStateNull) {
                getDataState();
            }
        }catch (Exception e){
            Logger.Companion.error("【Menstrual】 getData:", e);
        }
    }

    /**
     * Rebuilds the state icon row for selectStateDate. The first icon is always the add button.
     * The stored entry for that exact date is found by scanning the month's set, and the last
     * equal date wins. Flow and pain icons appear only when the current style is a menstrual
     * period, start or end. Symptom, mood, secretion, sex-life and test icons follow.
     */
    private void getDataState() throws ParseException {
        stateItemViewModels.clear();
        List<Item> itemViewModelList = new ArrayList<>();
        itemViewModelList.add(new Item(R.drawable.device_ui_module_menstrual_state_add));
        MenstrualStateRes.StateType stateType = new MenstrualStateRes.StateType();
        long stateKey = dateFormatYM.parse(selectStateDate.get()).getTime();
        String json = SPUtils.getInstance(MenstrualStateViewModel.MENSTRUAL_STATE + SecurityContextHolder.getUser().userInfoId).getString(MenstrualStateViewModel.MENSTRUAL_STATE_List + stateKey);
        if (!json.isEmpty()) {
            stateTypeList = gson.fromJson(json, new TypeToken<Set<MenstrualStateRes.StateType>>() {
            }.getType());
            for (MenstrualStateRes.StateType stateType1 : stateTypeList) {
                if (stateType1.getDate().equals(selectStateDate.get())) {
                    stateType = stateType1;
                }
            }

            if (style.get() == MenstrualStyle.MenstrualPeriod || style.get() == MenstrualStyle.MenstrualPeriodStart || style.get() == MenstrualStyle.MenstrualPeriodEnd)  {
                if (stateType.getFlow() != null) {
                    itemViewModelList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(stateType.getFlow()), false)));
                }
                if (stateType.getDysmenorrhea() != null) {
                    itemViewModelList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(stateType.getDysmenorrhea()), false)));

                }
            }
            if (stateType.getPhysiologicalSymptoms() != null) {
                for (String dysmenorrheaData : stateType.getPhysiologicalSymptoms()) {
                    itemViewModelList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(dysmenorrheaData), false)));
                }
            }
            if (stateType.getMood() != null) {
                for (String moodData : stateType.getMood()) {
                    itemViewModelList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(moodData), false)));
                }
            }
            if (stateType.getSecretion() != null) {
                itemViewModelList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(stateType.getSecretion()), false)));
            }
            if (stateType.getSexLife() != null) {
                itemViewModelList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(stateType.getSexLife()), false)));
            }
            if (stateType.getOvulationTest() != null) {
                itemViewModelList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(stateType.getOvulationTest()), false)));
            }
        }
        stateItemViewModels.addAll(itemViewModelList);
    }

    /**
     * Builds an unmerged cell for one day, with the style name as its scheme. The month is passed
     * through as given, and callers here pass 1-based months.
     */
    private com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar getSchemeCalendar(int y, int m, int d, MenstrualStyle style) {
        com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar calendar = new com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar();
        calendar.setYear(y);
        calendar.setMonth(m);
        calendar.setDay(d);
        calendar.setScheme(style.name());
        return calendar;
    }

    /**
     * Chooses between the "comes" and "gone" status text for a 1-based day of the displayed cycle.
     * A recorded menstrual day that is neither start nor end gives "gone" at once. Otherwise the
     * code collects the recorded end days of this month. If there are none, it uses the previous
     * month's end days as zero or negative offsets.
     */
    private void getMenstrualStatus(int day) {
        if (cycle == null) {
            return;
        }
        if (cycle.getPeriodList() == null) {
            return;
        }
        List<Integer> list = new ArrayList<>();

        PhysiologicalPeriod physiologicalPeriod = cycle.getPeriodList().get(day - 1);
        if (physiologicalPeriod.getPeriod() == PhysiologicalPeriod.Period.Menstrual && !physiologicalPeriod.isForecast() && !physiologicalPeriod.isEnd() && !physiologicalPeriod.isStart()) {
            menstrualStatus.set(ResourceUtils.getString(R.string.device_ui_module_menstrual_state_gone));
            return;
        }
        for (PhysiologicalPeriod period : cycle.getPeriodList()) {
            if (period.getPeriod() == PhysiologicalPeriod.Period.Menstrual && !period.isForecast()) {
                if (period.isEnd()) {
                    list.add(period.getDay());
                }
            }
        }
        if (list.size() < 1) {//跨月经期比较
            PhysiologicalCycle physiologicalCycle = physiologicalPeriodManager.getCycle(SecurityContextHolder.getUser().userInfoId, selectYear.get(), selectMonth.get() - 1);
            for (PhysiologicalPeriod period : physiologicalCycle.getPeriodList()) {
                if (period.getPeriod() == PhysiologicalPeriod.Period.Menstrual && !period.isForecast()) {
                    if (period.isEnd()) {
                        // Converts a previous-month end day into an offset before day 1. For
                        // example, the last list day 30 and an end on day 28 give -2.
                        list.add(-(physiologicalCycle.getPeriodList().get(physiologicalCycle.getPeriodList().size() - 1).getDay() - period.getDay()));
                    }
                }
            }
        }
        // A day from the end day up to 5 days after it shows "gone" and stops the loop. For an end
        // offset of -2, days 1 to 3 show "gone" and day 4 shows "comes". Without a break, later
        // end days overwrite earlier results, so the last one decides.
        for (Integer integer : list) {
            if (day >= integer && day <= integer + 5) {
                menstrualStatus.set(ResourceUtils.getString(R.string.device_ui_module_menstrual_state_gone));
                break;
            } else if (cycle.getPeriodList().get(day - 1).getPeriod() == PhysiologicalPeriod.Period.Menstrual && !cycle.getPeriodList().get(day - 1).isForecast() && !cycle.getPeriodList().get(day - 1).isStart()) {
                menstrualStatus.set(ResourceUtils.getString(R.string.device_ui_module_menstrual_state_gone));
            } else {
                menstrualStatus.set(ResourceUtils.getString(R.string.device_ui_module_menstrual_state_comes));
            }
        }
        // With no end day in either month, the status is always "comes".
        if (list.size() < 1) {
            menstrualStatus.set(ResourceUtils.getString(R.string.device_ui_module_menstrual_state_comes));
        }
    }

    /*点击*/
    public final View.OnClickListener menstrualSwitchListener = v -> {
        try {
            menstrualSwitch.set(!menstrualSwitch.get());
            List<MenstrualRecord> menstrualRecordList = physiologicalPeriodManager.getLocalMenstrualRecordList(SecurityContextHolder.getUser().userInfoId);
            if (menstrualRecordList == null) return;

            PhysiologicalPeriodSetting physiologicalPeriodSetting = physiologicalPeriodManager.getLocalSetting(SecurityContextHolder.getUser().userInfoId);
            if (menstrualSwitch.get()) {
                if (physiologicalPeriodSetting == null) return;

                int yes = 0;
                int no = 1;
                long selectTime = 0;
                // Span of a new record in millis, (periodDays - 1) days. For 5 days this is 4 ×
                // 86,400,000 = 345,600,000. The product is computed in int, which stays in range
                // while periodDays is at most 25. The length picker offers up to 15.
                long month = (physiologicalPeriodSetting.getPeriodDays() - 1) * 24 * 3600 * 1000;
                try {
                    Date date = dateFormatYMD.parse(selectDate.get());
                    selectTime = date.getTime();
                    switchYear = DateUtils.getYear(date);
                    switchMonth = DateUtils.getMonth(date);
                    switchDay = DateUtils.getDay(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Counts the records whose window contains the selected time, exclusive at both
                // ends. A window runs from periodDays + 5 days before the start to 6 days after
                // the end.
                for (MenstrualRecord menstrualRecord : menstrualRecordList) {
                    long end = DateUtils.addDay(new Date(menstrualRecord.getEndDate()), 6).getTime();
                    long start = DateUtils.addDay(new Date(menstrualRecord.getStartDate()), -(physiologicalPeriodSetting.getPeriodDays() + 5)).getTime();
                    if (start < selectTime && end > selectTime) yes++;
                }
                if (yes > 0) {
                    no = 0;
                }

                // With exactly one nearby record, that record is reshaped. A day after its end
                // moves the end. A day before its start moves the start. A day inside it cuts the
                // end back to that day.
                if (yes == 1) {
                    for (MenstrualRecord menstrualRecord : menstrualRecordList) {
                        long end = DateUtils.addDay(new Date(menstrualRecord.getEndDate()), 6).getTime();
                        long start = DateUtils.addDay(new Date(menstrualRecord.getStartDate()), -(physiologicalPeriodSetting.getPeriodDays() + 5)).getTime();
                        if (start < selectTime && end > selectTime) {
                            if (selectTime > menstrualRecord.getEndDate()) {//大
                                menstrualRecord.setEndDate(selectTime);
                            } else if (selectTime < menstrualRecord.getStartDate()) {//小
                                menstrualRecord.setStartDate(selectTime);
                            } else {
                                menstrualRecord.setEndDate(selectTime);
                            }
                        }
                    }
                } else if (yes > 1) {
                    // With several nearby records, the same reshaping uses a narrower window, from
                    // 5 days before the start to 6 days after the end. A recount with a 6-day lead
                    // then decides below whether the records are saved or alterDialog1 is raised
                    // instead.
                    for (MenstrualRecord menstrualRecord : menstrualRecordList) {
                        long start = DateUtils.addDay(new Date(menstrualRecord.getStartDate()), -5).getTime();
                        long end = DateUtils.addDay(new Date(menstrualRecord.getEndDate()), 6).getTime();
                        if (start < selectTime && end > selectTime) {
                            if (selectTime > menstrualRecord.getEndDate()) {//大
                                menstrualRecord.setEndDate(selectTime);
                            } else if (selectTime < menstrualRecord.getStartDate()) {//小
                                menstrualRecord.setStartDate(selectTime);
                            } else {
                                menstrualRecord.setEndDate(selectTime);
                            }
                        }
                    }
                    yes = 0;
                    for (MenstrualRecord menstrualRecord : menstrualRecordList) {
                        long start = DateUtils.addDay(new Date(menstrualRecord.getStartDate()), -6).getTime();
                        long end = DateUtils.addDay(new Date(menstrualRecord.getEndDate()), 6).getTime();
                        if (start < selectTime && end > selectTime) yes++;
                    }
                }
                // With no nearby record, a new one is added from the selected day to its end at
                // periodDays - 1 days later. isAdd is set so that switching off can remove it
                // again.
                if (no != 0) {
                    MenstrualRecord menstrualRecord = new MenstrualRecord();
                    menstrualRecord.setStartDate(selectTime);
                    menstrualRecord.setEndDate(selectTime + month);
                    menstrualRecord.setUserId(SecurityContextHolder.getUser().userInfoId);
                    menstrualRecordList.add(menstrualRecord);
                    isAdd = true;
                }
                if (yes < 2) {
                    physiologicalPeriodManager.setMenstrualRecordList(menstrualRecordList, SecurityContextHolder.getUser().userInfoId);
                    getData();
                } else {
                    menstrualState.setValue(ViewModelState.alterDialog1);
                }

            } else {
                // Switching off on an end day is left to the view through alterDialog2. On any
                // other day that is neither a start nor just added, no record changes.
                if (style.get() == MenstrualStyle.MenstrualPeriodEnd) {
                    menstrualState.setValue(ViewModelState.alterDialog2);
                } else if (isAdd || style.get() == MenstrualStyle.MenstrualPeriodStart) {
                    Iterator<MenstrualRecord> recordIterator = menstrualRecordList.iterator();
                    while (recordIterator.hasNext()) {
                        try {
                            MenstrualRecord menstrualRecord = recordIterator.next();
                            Date date = dateFormatYMD.parse(selectDate.get());
                            // Only a record starting exactly at the selected day's midnight is
                            // removed.
                            if (menstrualRecord.getStartDate() == date.getTime()) {
                                recordIterator.remove();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                    physiologicalPeriodManager.setMenstrualRecordList(menstrualRecordList, SecurityContextHolder.getUser().userInfoId);
                    getData();
                    isAdd = false;
                    menstrualSwitch.set(false);
                }
            }

            getDataState();
            EventBus.getDefault().post(new HomeMenstrualPresenter.RefreshEvent());
            deviceHRSetting(physiologicalPeriodSetting,menstrualRecordList);
        }catch (Exception e){
            Logger.Companion.error(null, e);
        }
    };
    /**
     * Only the change matters. Flipping the value notifies the observer each time, whatever the
     * new value is.
     */
    public final BindingCommand todayClickCommand = new BindingCommand(() -> {
        jumpToDay.set(!jumpToDay.get());
    });
    /**
     * Any state icon, including the add icon, asks the view to open the state detail page.
     */
    public final BindingCommand<MenstrualViewModel.Item> stateClickCommand = new BindingCommand<>(item -> {
        menstrualState.setValue(ViewModelState.stateDetail);
    });

    //Recycler - stateItemViewModels
    public final ObservableArrayList<MenstrualViewModel.Item> stateItemViewModels = new ObservableArrayList<>();/*状态说明*/
    /**
     * Each row binds its Item as item and this view model as vm.
     */
    public final ItemBinding<MenstrualViewModel.Item> stateItemViewModelItemBinding = ItemBinding.<MenstrualViewModel.Item>of(BR.item, R.layout.rv_menstrual_state_item)
            .bindExtra(BR.vm, this);

    /**
     * One icon in the state row. icon holds a drawable resource id.
     */
    public class Item {
        public int icon;

        public Item(int icon) {
            this.icon = icon;
        }
    }

    /*状态*/
    public enum ViewModelState {
        stateDetail,
        alterDialog1,
        alterDialog2,
    }


    /**
     * Writes the last period's start and end into the given setting, in seconds, from the record
     * with the latest end date. With an empty list both are 0. The setting is then sent over the
     * old or new device API.
     */
    public void deviceHRSetting(PhysiologicalPeriodSetting physiologicalPeriodSetting,List<MenstrualRecord> menstrualRecordList) {
        long start = 0;
        long end = 0;
        if (menstrualRecordList.size() > 0) {
            // 取结束日期最晚的一条记录
            long temp = 0;
            int index = 0;
            // The strict > keeps the first record among equal end dates.
            for (int i = 0; i < menstrualRecordList.size(); i++) {
                if (menstrualRecordList.get(i).getEndDate() > temp) {
                    temp = menstrualRecordList.get(i).getEndDate();
                    index = i;
                }
            }
            start = menstrualRecordList.get(index).getStartDate();
            end = menstrualRecordList.get(index).getEndDate();
        }
        physiologicalPeriodSetting.setLastMenstrualPeriodStartDate(start / 1000);
        physiologicalPeriodSetting.setLastMenstrualPeriodEndDate(end / 1000);
        // On the old path, the completion callback runs on the main thread and posts an update
        // string and a home refresh event. The new path sends the setting and only logs errors.
        if (DeviceDifferenceManager.MenstrualCycle.isOldApi()){
            List list = new ArrayList<>();
            list.add(DeviceMenstrualManager.getMenstrual(physiologicalPeriodSetting,physiologicalPeriodManager, SecurityContextHolder.getUser().userInfoId));
            DeviceSDKProxy
                    .setPhysiologicalPeriods(list)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        EventBus.getDefault().post("UPDATE_MENSTRUAL_DATA");
                        EventBus.getDefault().post(new HomeMenstrualPresenter.RefreshEvent());
                    }, e -> {
                        Logger.Companion.error("【Menstrual】  setPhysiologicalPeriods error:", e);
                    });
        }else {
            DeviceSDKProxy
                    .physiologicalPeriodSetting(physiologicalPeriodSetting)
                    .subscribe(() -> {
                    }, e -> {
                        Logger.Companion.error("【Menstrual】  physiologicalPeriodSetting error:", e);
                    });
        }
    }


    /**
     * Formats a 1-based month as a month name, by way of formatMonth.
     */
    public String dateFormat(int date) {
        return formatMonth(date);
    }

    /**
     * For month -1 it returns null. Otherwise the day is forced to 1, so month 2 asked for on the
     * 31st does not roll into March. The year is always the current one.
     */
    @SuppressLint("SimpleDateFormat")
    private String formatMonth(int month) {
        // month is 1-based, and -1 yields null.
        if (month == -1) {
            return null;
        }
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.MONTH, month - 1);
        return DateUtils.formatDateMonth(instance.getTime());
    }

}
