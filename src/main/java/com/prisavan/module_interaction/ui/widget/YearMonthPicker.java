/*
 * Shows a dialog for picking a month, with a year header that can be stepped back and forward
 * within a range. The inner view model holds two observable dates: selectedYear drives the year on
 * display and selectedDate is the chosen month. The layout binds to its methods for labels,
 * arrows, colors and clicks. Callers set the range, the starting date and the listener, then call
 * show; an accepted month click commits selectedDate, closes the dialog and reports the date.
 */
package com.prisavan.module_interaction.ui.widget;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.github.gzuliyujiang.calendarpicker.core.DateUtils;
import com.prisavan.module_interaction.databinding.LayoutYearMonthPickerDialogBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_service.R;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;

import java.util.Calendar;
import java.util.Date;

public class YearMonthPicker {
    protected FragmentActivity activity;

    //单天选择回调
    private YearMonthPicker.OnSingleDatePickListener onSingleDatePickListener;


    private Date minDate;
    private Date maxDate;

    private String[] monthArr = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};


    /**
     * Set by show and dismissed from monthClick, so months can only be picked after show.
     */
    private CustomDialog dialog;

    public  class YearMonthPickerViewModel{
        public ObservableField<Date> selectedDate = new ObservableField<>(new Date());
        public ObservableField<Date> selectedYear = new ObservableField<>(new Date());

        //格式化选中日期的文本显示
        public String formatSelectedDate(Date selectedDate) {
            if (selectedDate == null) {
                return null;
            }
            return com.prisavan.module_service.util.DateUtils.formatDate_yyyy(selectedDate);
        }

        /**
         * Moves the displayed year by one; selectedDate stays unchanged until a month is clicked.
         */
        public void prevDateCommand(){
            selectedYear.set(com.prisavan.module_service.util.DateUtils.addYear(selectedYear.get(),-1));
        }

        public void nextDateCommand(){
            selectedYear.set(com.prisavan.module_service.util.DateUtils.addYear(selectedYear.get(),1));
        }

        /**
         * Compares Date.getYear values, so only the year matters. minDate and maxDate are read
         * without a null check, so setRangeDate has to run before the layout evaluates these
         * methods.
         */
        public boolean prevDateClickerVisibility(Date day) {
            return  minDate.getYear() < day.getYear();
        }

        public boolean nextDateClickerVisibility(Date day) {
            return  maxDate.getYear() > day.getYear();
        }

        /**
         * True when the first day of the given month in that year lies after now, for example any
         * month of a later year. Calendar months are zero-based, so month 0 is January.
         */
        public boolean textColor(Date day,int month){
            Calendar calendar2 = Calendar.getInstance();

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(day);
            calendar.set(Calendar.DAY_OF_MONTH,1);
            calendar.set(Calendar.MONTH,month);
            return calendar.getTime().getTime()>calendar2.getTime().getTime();
        }

        /**
         * Marks the cell whose year and month match selectedDate.
         */
        public boolean showBg(Date day,int month){
            return  selectedDate.get().getYear() ==day.getYear() && selectedDate.get().getMonth() == month;
        }

        public String month(int position) {
            return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[position];
        }
        /**
         * Only months whose first day is before now are accepted. The current month qualifies
         * because its first day has passed; next month does not. The listener is called without a
         * null check, so it must be set before show.
         */
        public void monthClick(int position){
            Calendar calendar2 = Calendar.getInstance();

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedYear.get());
            calendar.set(Calendar.DAY_OF_MONTH,1);
            calendar.set(Calendar.MONTH,position);
            if(calendar.getTime().getTime() < calendar2.getTime().getTime()){
                setMonth(position);
                dialog.dismiss();
                onSingleDatePickListener.onSingleDatePicked(selectedDate.get());
            }
        }

        /**
         * Keeps the time of day from selectedYear and moves the date to the first of the chosen
         * month.
         */
        public void setMonth(int position){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedYear.get());
            calendar.set(Calendar.DAY_OF_MONTH,1);
            calendar.set(Calendar.MONTH,position);
            selectedDate.set(calendar.getTime());

        }
    }
    private YearMonthPickerViewModel monthPickerViewModel =new YearMonthPickerViewModel();







    public YearMonthPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setOnSingleDatePickListener(OnSingleDatePickListener onSingleDatePickListener) {
        this.onSingleDatePickListener = onSingleDatePickListener;
    }

    public void show() {
        FrameLayout parent = new FrameLayout(activity);
        LayoutYearMonthPickerDialogBinding binding = LayoutYearMonthPickerDialogBinding.inflate(LayoutInflater.from(activity), parent, false);
        binding.setVm(monthPickerViewModel);
        dialog = DialogSupport.customDialog(activity).setView(binding.getRoot());
        dialog.show();
        
    }



    public interface OnSingleDatePickListener {
        void onSingleDatePicked(Date date);
    }

    /**
     * Both the displayed year and the marked month start at the given date.
     */
    public void setSelectedDate(Date mSelectedDate) {
        this.monthPickerViewModel.selectedDate.set(mSelectedDate);
        this. monthPickerViewModel.selectedYear.set(mSelectedDate);
    }
    /**
     * Orders the two bounds, so passing them in reverse gives the same range.
     */
    public void setRangeDate(Date minDate, Date maxDate) {
        this.minDate = DateUtils.min(minDate, maxDate);
        this.maxDate = DateUtils.max(minDate, maxDate);
    }
}
