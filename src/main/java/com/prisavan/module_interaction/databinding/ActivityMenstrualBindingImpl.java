/*
 * Binds the menstrual-calendar screen's views to a MenstrualViewModel and keeps them in step with
 * its observable fields. The constructor pulls the layout's views into fields, and setVm stores
 * the model and flags a rebind. Each observable the model exposes reports changes through
 * onFieldChange, which sets one bit in mDirtyFlags. executeBindings takes and clears those bits
 * under a lock, re-reads only the model values whose bits are set, and pushes them onto the
 * calendar, text views, cards, switch and list. The switch also works in reverse: its checked
 * state is written back into the model's menstrualSwitch.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MenstrualStyle;
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarView;
import com.prisavan.module_service.util.DateUtils;

import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds one dirty bit per observable slot, plus a bit for the model itself and a bit for a full
 * rebind. Every view update in executeBindings is gated by a mask built from those bits, so a
 * change to one field touches only the views that depend on it.
 */
public class ActivityMenstrualBindingImpl extends ActivityMenstrualBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for include information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views carry ids but no expressions. They go into slots 18 to 21, after the tagged
        // bound views in slots 0 to 17, which is why mapBindings is asked for 22 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_iv_back, 18);
        sViewsWithIds.put(R.id.act_menstrual_help, 19);
        sViewsWithIds.put(R.id.act_menstrual_setting, 20);
        sViewsWithIds.put(R.id.act_menstrual_nouns, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Two-way bound: setChecked pushes the model's value in, and
     * mboundView10androidCheckedAttrChanged pulls user changes back out.
     */
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView10;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Horizontal list whose layout manager and dividers are set once on a full rebind; its adapter
     * is replaced whenever the model or its item list changes.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView15;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Receives the model's menstrualSwitchListener as its click listener, so taps on this
     * container go to the model rather than through the two-way switch binding.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // listeners
    private OnCheckedChangeListenerImpl mboundView10androidCheckedAttrChanged = new OnCheckedChangeListenerImpl();
    // Inverse Binding Event Handlers

    private class OnCheckedChangeListenerImpl implements androidx.databinding.InverseBindingListener {
        /**
         * Runs when the switch's checked attribute changes. It copies isChecked() into
         * vm.menstrualSwitch, completing the view-to-model half of the two-way binding.
         */
        @Override
        public void onChange() {
            // Inverse of vm.menstrualSwitch
            boolean menstrualSwitchJavaLangBooleanisChecked = mboundView10.isChecked();
            // vm
            MenstrualViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.menstrualSwitch
            androidx.databinding.ObservableBoolean vmMenstrualSwitch = null;



            // The model may not be set yet, or may have been cleared with setVm(null). In that
            // case the user's toggle is dropped and nothing is written.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMenstrualSwitch = vm.menstrualSwitch;

                boolean vmMenstrualSwitchJavaLangObjectNull = false;

                // The model's menstrualSwitch field itself may be null. That is checked separately
                // so the write is skipped instead of throwing.
                vmMenstrualSwitchJavaLangObjectNull = (vmMenstrualSwitch) != (null);
                if (vmMenstrualSwitchJavaLangObjectNull) {




                    // Setting the ObservableBoolean notifies this binding, which sets bit 0x8 and
                    // later calls setChecked with the same value. The binding adapter only changes
                    // the button when the value differs, so the round trip does not loop.
                    vmMenstrualSwitch.set(menstrualSwitchJavaLangBooleanisChecked);
                }
            }
        }
    }
    /**
     * Bits 0x1 to 0x4000 match observable slots 0 to 14 in onFieldChange. 0x8000 marks a new model
     * and 0x10000 a full rebind. The all-ones start value is replaced by 0x10000 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated view tree once. It fills a 22-slot array, placing tagged
     * views by their tag index and id-only views by the sViewsWithIds table.
     */
    public ActivityMenstrualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMenstrualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observable slots this binding may register. It matches the cases
        // 0 to 14 in onFieldChange and the ids used with updateRegistration. The id-only views and
        // the calendar are passed to the superclass in the order its constructor expects.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarView) bindings[2]
            );
        // Each bound view's tag only served to locate it during mapBindings. Clearing the tags
        // leaves them free for other code.
        this.calendarView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.recyclerview.widget.RecyclerView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first bind; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10000 is part of every group mask in
                // executeBindings, so all values are re-read anyway. It also enables the setup
                // block that only a full rebind runs.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use, so a bit set concurrently is not missed. Any
        // nonzero value means executeBindings still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm variable belongs to this layout. Any other id returns false so the caller
        // can tell the variable was not applied.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel Vm) {
        // The field is assigned before the dirty bit is set, so a rebind triggered by that bit
        // sees the new model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8000 is in every group mask. A new model therefore re-reads all its fields and
            // re-registers every observable, dropping listeners on the old model's fields.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies anyone observing this binding's own vm property, then queues the rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. It
        // selects which typed handler, and so which dirty bit, the change maps to. Unknown slots
        // return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectDateName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSelectYear((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmMenstrualSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmForecast((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmIsRTL((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmSchemeDate((androidx.databinding.ObservableField<java.util.Map<java.lang.String, com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar>>) object, fieldId);
            case 7 :
                return onChangeVmSelectMonth((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmHideIndicatorStart((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmMenstrualStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmStyle((androidx.databinding.ObservableField<com.prisavan.module_interaction.core.MenstrualStyle>) object, fieldId);
            case 11 :
                return onChangeVmJumpToDay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmHideIndicatorEnd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeVmCycleDays((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmStateItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectDateName(androidx.databinding.ObservableField<java.lang.String> VmSelectDateName, int fieldId) {
        // Only a whole-value change (BR._all) counts. Any other field id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 0, selectDateName, drives the text of mboundView12 through the 0x18001
                    // mask.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectDate(androidx.databinding.ObservableField<java.lang.String> VmSelectDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 1, selectDate, drives the visibility of the three cards through
                    // showFutureTime and the 0x18002 mask.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectYear(androidx.databinding.ObservableField<java.lang.Integer> VmSelectYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 2, selectYear, drives the year text in mboundView1.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMenstrualSwitch(androidx.databinding.ObservableBoolean VmMenstrualSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 3, menstrualSwitch, drives the switch's checked state; the inverse
                    // listener writes to this same field.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmForecast(androidx.databinding.ObservableBoolean VmForecast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 4, forecast, feeds only the style title, so it sets a bit in the
                    // 0x18410 group but not in the colour mask 0x18400.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRTL(androidx.databinding.ObservableBoolean VmIsRTL, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 5, isRTL, decides which neighbouring month each side label shows.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSchemeDate(androidx.databinding.ObservableField<java.util.Map<java.lang.String, com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar>> VmSchemeDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 6, schemeDate, is the map handed to the calendar view's setSchemeDate.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectMonth(androidx.databinding.ObservableField<java.lang.Integer> VmSelectMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 7, selectMonth, drives the current-month label, the today button's
                    // visibility, and both neighbouring-month labels.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHideIndicatorStart(androidx.databinding.ObservableBoolean VmHideIndicatorStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 8, hideIndicatorStart, toggles the previous-month label mboundView4
                    // between GONE and VISIBLE.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMenstrualStatus(androidx.databinding.ObservableField<java.lang.String> VmMenstrualStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 9, menstrualStatus, is the text of mboundView8.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStyle(androidx.databinding.ObservableField<com.prisavan.module_interaction.core.MenstrualStyle> VmStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 10, style, changes both the title and the title colour of mboundView13
                    // and mboundView17.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmJumpToDay(androidx.databinding.ObservableBoolean VmJumpToDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 11, jumpToDay, is passed to the calendar's scrollToCurrent on every
                    // change, whether true or false.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHideIndicatorEnd(androidx.databinding.ObservableBoolean VmHideIndicatorEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 12, hideIndicatorEnd, toggles the next-month label mboundView6.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCycleDays(androidx.databinding.ObservableField<java.lang.String> VmCycleDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 13, cycleDays, is the text of mboundView14.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStateItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel.Item> VmStateItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 14 is the item list behind the RecyclerView. It has its own bit so list
                    // edits can rebind the adapter without touching other views.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock. A change that arrives while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. Every value below comes from this snapshot even if setVm runs
        // mid-pass, and each local starts at null, false or 0. So with no model the views are
        // cleared to those defaults.
        MenstrualViewModel vm = mVm;
        CalendarView.OnCalendarSelectListener vmOnCalendarSelectListener = null;
        View.OnClickListener vmMenstrualSwitchListener = null;
        BindingCommand vmTodayClickCommand = null;
        CalendarView.OnMonthChangeListener vmOnMonthChangeListener = null;
        ObservableField<java.lang.String> vmSelectDateName = null;
        java.lang.String vmSelectDateNameGet = null;
        ObservableField<java.lang.String> vmSelectDate = null;
        java.lang.String vmSelectDateGet = null;
        boolean vmShowFutureTimeVmSelectDateGet = false;
        int vmShowFutureTimeVmSelectDateGetViewGONEViewVISIBLE = 0;
        int vmShowFutureTimeVmSelectDateGetViewVISIBLEViewGONE = 0;
        ObservableArrayList<MenstrualViewModel.Item> vmStateItemViewModels = null;
        ItemBinding<MenstrualViewModel.Item> vmStateItemViewModelItemBinding = null;
        ObservableField<java.lang.Integer> vmSelectYear = null;
        java.lang.Integer vmSelectYearGet = null;
        java.lang.String vmSelectYearJavaLangStringValueOfVmSelectYearGet = null;
        ObservableBoolean vmMenstrualSwitch = null;
        boolean vmMenstrualSwitchGet = false;
        ObservableBoolean vmForecast = null;
        ObservableField<MenstrualStyle> vmStyle = null;
        boolean vmForecastGet = false;
        MenstrualStyle vmStyleGet = null;
        int vmSelectStyleColorVmStyleGet = 0;
        java.lang.String vmSelectStyleTitleVmStyleGetVmForecastGet = null;
        ObservableBoolean vmIsRTL = null;
        ObservableField<java.lang.Integer> vmSelectMonth = null;
        boolean vmIsRTLGet = false;
        java.lang.Integer vmSelectMonthGet = null;
        int vmSelectMonthGetSafeUnbox = 0;
        int vmEndMonthOffset = 0;
        int vmStartMonthOffset = 0;
        int vmEndMonth = 0;
        int vmStartMonth = 0;
        java.lang.String vmDateFormatEndMonth = null;
        java.lang.String vmDateFormatStartMonth = null;
        boolean vmShowTodayVmSelectMonthGet = false;
        java.lang.String vmDateFormatVmSelectMonthGet = null;
        int vmShowTodayVmSelectMonthGetViewINVISIBLEViewVISIBLE = 0;
        ObservableField<Map<java.lang.String, Calendar>> vmSchemeDate = null;
        Map<java.lang.String, Calendar> vmSchemeDateGet = null;
        ObservableBoolean vmHideIndicatorStart = null;
        boolean vmHideIndicatorStartGet = false;
        int vmHideIndicatorStartGetViewGONEViewVISIBLE = 0;
        ObservableField<java.lang.String> vmMenstrualStatus = null;
        java.lang.String vmMenstrualStatusGet = null;
        ObservableBoolean vmJumpToDay = null;
        boolean vmJumpToDayGet = false;
        ObservableBoolean vmHideIndicatorEnd = null;
        boolean vmHideIndicatorEndGet = false;
        int vmHideIndicatorEndGetViewGONEViewVISIBLE = 0;
        ObservableField<java.lang.String> vmCycleDays = null;
        java.lang.String vmCycleDaysGet = null;

        // 0x1ffff covers all 17 meaningful bits. If none is set, no model value is read, and the
        // later view updates are skipped because their masks are all within these bits.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Listeners and commands are plain fields, not observables. They are re-read only when
            // the model is replaced or a full rebind runs.
            if ((dirtyFlags & 0x18000L) != 0) {

                    if (vm != null) {
                        // read vm.OnCalendarSelectListener
                        vmOnCalendarSelectListener = vm.OnCalendarSelectListener;
                        // read vm.menstrualSwitchListener
                        vmMenstrualSwitchListener = vm.menstrualSwitchListener;
                        // read vm.todayClickCommand
                        vmTodayClickCommand = vm.todayClickCommand;
                        // read vm.onMonthChangeListener
                        vmOnMonthChangeListener = vm.onMonthChangeListener;
                    }
            }
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (vm != null) {
                        // read vm.selectDateName
                        vmSelectDateName = vm.selectDateName;
                    }
                    // Re-registering with the current field moves the change listener from any
                    // previous observable to this one. A null field just drops the registration.
                    updateRegistration(0, vmSelectDateName);


                    if (vmSelectDateName != null) {
                        // read vm.selectDateName.get()
                        vmSelectDateNameGet = vmSelectDateName.get();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (vm != null) {
                        // read vm.selectDate
                        vmSelectDate = vm.selectDate;
                    }
                    updateRegistration(1, vmSelectDate);


                    if (vmSelectDate != null) {
                        // read vm.selectDate.get()
                        vmSelectDateGet = vmSelectDate.get();
                    }

                    // showFutureTime receives the selected date string, which may be null when
                    // selectDate is missing.
                    if (vm != null) {
                        // read vm.showFutureTime(vm.selectDate.get())
                        vmShowFutureTimeVmSelectDateGet = vm.showFutureTime(vmSelectDateGet);
                    }
                if((dirtyFlags & 0x18002L) != 0) {
                    if(vmShowFutureTimeVmSelectDateGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // 8 is View.GONE and 0 is View.VISIBLE. When showFutureTime is true,
                    // mboundView16 shows; when it is false, mboundView11 and mboundView7 show
                    // instead.
                    vmShowFutureTimeVmSelectDateGetViewGONEViewVISIBLE = ((vmShowFutureTimeVmSelectDateGet) ? (8) : (0));
                    vmShowFutureTimeVmSelectDateGetViewVISIBLEViewGONE = ((vmShowFutureTimeVmSelectDateGet) ? (0) : (8));
            }
            // 0x1c000 is the list bit plus the model and full-rebind bits. Both the item binding
            // and the list are read here because setAdapter needs them together.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (vm != null) {
                        // read vm.stateItemViewModelItemBinding
                        vmStateItemViewModelItemBinding = vm.stateItemViewModelItemBinding;
                        // read vm.stateItemViewModels
                        vmStateItemViewModels = vm.stateItemViewModels;
                    }
                    updateRegistration(14, vmStateItemViewModels);
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (vm != null) {
                        // read vm.selectYear
                        vmSelectYear = vm.selectYear;
                    }
                    updateRegistration(2, vmSelectYear);


                    if (vmSelectYear != null) {
                        // read vm.selectYear.get()
                        vmSelectYearGet = vmSelectYear.get();
                    }


                    // vmSelectYearGet is an Integer, so String.valueOf takes the Object overload.
                    // A missing year becomes the text "null" rather than an empty string.
                    vmSelectYearJavaLangStringValueOfVmSelectYearGet = java.lang.String.valueOf(vmSelectYearGet);


                    // Concatenating with an empty string leaves the value unchanged, so it is the
                    // same text as the line above.
                    vmSelectYearJavaLangStringValueOfVmSelectYearGet = "" + vmSelectYearJavaLangStringValueOfVmSelectYearGet;
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (vm != null) {
                        // read vm.menstrualSwitch
                        vmMenstrualSwitch = vm.menstrualSwitch;
                    }
                    updateRegistration(3, vmMenstrualSwitch);


                    if (vmMenstrualSwitch != null) {
                        // read vm.menstrualSwitch.get()
                        vmMenstrualSwitchGet = vmMenstrualSwitch.get();
                    }
            }
            // Title and colour share one read of forecast and style. A change to either field
            // re-reads both, because the title depends on both.
            if ((dirtyFlags & 0x18410L) != 0) {

                    if (vm != null) {
                        // read vm.forecast
                        vmForecast = vm.forecast;
                        // read vm.style
                        vmStyle = vm.style;
                    }
                    updateRegistration(4, vmForecast);
                    updateRegistration(10, vmStyle);


                    if (vmForecast != null) {
                        // read vm.forecast.get()
                        vmForecastGet = vmForecast.get();
                    }
                    if (vmStyle != null) {
                        // read vm.style.get()
                        vmStyleGet = vmStyle.get();
                    }
                // The colour depends only on style. A change to forecast alone (bit 0x10) skips
                // this call and leaves the text colour unchanged.
                if ((dirtyFlags & 0x18400L) != 0) {

                        if (vm != null) {
                            // read vm.selectStyleColor(vm.style.get())
                            vmSelectStyleColorVmStyleGet = vm.selectStyleColor(vmStyleGet);
                        }
                }

                    // Called with whatever values were read, including null style or false
                    // forecast when the fields are absent.
                    if (vm != null) {
                        // read vm.selectStyleTitle(vm.style.get(),vm.forecast.get())
                        vmSelectStyleTitleVmStyleGetVmForecastGet = vm.selectStyleTitle(vmStyleGet, vmForecastGet);
                    }
            }
            // The two neighbouring-month labels depend on both isRTL and selectMonth, so a change
            // to either field recomputes both.
            if ((dirtyFlags & 0x180a0L) != 0) {

                    if (vm != null) {
                        // read vm.isRTL
                        vmIsRTL = vm.isRTL;
                        // read vm.selectMonth
                        vmSelectMonth = vm.selectMonth;
                    }
                    updateRegistration(5, vmIsRTL);
                    updateRegistration(7, vmSelectMonth);


                    if (vmIsRTL != null) {
                        // read vm.isRTL.get()
                        vmIsRTLGet = vmIsRTL.get();
                    }
                if((dirtyFlags & 0x180a0L) != 0) {
                    if(vmIsRTLGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }

                    if (vmSelectMonth != null) {
                        // read vm.selectMonth.get()
                        vmSelectMonthGet = vmSelectMonth.get();
                    }
                    // right-to-left layouts swap the neighbouring months
                    vmEndMonthOffset = ((vmIsRTLGet) ? (-1) : (1));
                    // For example, with isRTL false the start label gets DateUtils.addMonth(month,
                    // -1) and the end label addMonth(month, 1). With isRTL true the two offsets
                    // are exchanged.
                    vmStartMonthOffset = ((vmIsRTLGet) ? (1) : (-1));
                    // safeUnbox turns a null selectMonth into 0, so addMonth, showToday and
                    // dateFormat always get a primitive int.
                    vmSelectMonthGetSafeUnbox = ViewDataBinding.safeUnbox(vmSelectMonthGet);
                    vmEndMonth = DateUtils.addMonth(vmSelectMonthGetSafeUnbox, vmEndMonthOffset);
                    vmStartMonth = DateUtils.addMonth(vmSelectMonthGetSafeUnbox, vmStartMonthOffset);
                    // Without a model both labels stay null, and the later setText clears them.
                    if (vm != null) {
                        vmDateFormatEndMonth = vm.dateFormat(vmEndMonth);
                        vmDateFormatStartMonth = vm.dateFormat(vmStartMonth);
                    }
                // showToday and the current-month label depend on selectMonth alone. Toggling
                // isRTL (bit 0x20) recomputes only the neighbouring-month labels.
                if ((dirtyFlags & 0x18080L) != 0) {

                        if (vm != null) {
                            // read vm.showToday(vm.selectMonth.get())
                            vmShowTodayVmSelectMonthGet = vm.showToday(vmSelectMonthGetSafeUnbox);
                            // read vm.dateFormat(vm.selectMonth.get())
                            vmDateFormatVmSelectMonthGet = vm.dateFormat(vmSelectMonthGetSafeUnbox);
                        }
                    if((dirtyFlags & 0x18080L) != 0) {
                        if(vmShowTodayVmSelectMonthGet) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }

                        // 4 is View.INVISIBLE. When showToday returns true the today view is
                        // hidden but still takes its space, so the layout does not shift.
                        vmShowTodayVmSelectMonthGetViewINVISIBLEViewVISIBLE = ((vmShowTodayVmSelectMonthGet) ? (4) : (0));
                }
            }
            // The scheme map is read fresh whenever its field notifies or the model changes, and
            // passed to the calendar as is, even when null.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (vm != null) {
                        // read vm.schemeDate
                        vmSchemeDate = vm.schemeDate;
                    }
                    updateRegistration(6, vmSchemeDate);


                    if (vmSchemeDate != null) {
                        // read vm.schemeDate.get()
                        vmSchemeDateGet = vmSchemeDate.get();
                    }
            }
            // The previous-month label's visibility is tracked separately from its text, so hiding
            // or showing it does not reformat the date.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (vm != null) {
                        // read vm.hideIndicatorStart
                        vmHideIndicatorStart = vm.hideIndicatorStart;
                    }
                    updateRegistration(8, vmHideIndicatorStart);


                    if (vmHideIndicatorStart != null) {
                        // read vm.hideIndicatorStart.get()
                        vmHideIndicatorStartGet = vmHideIndicatorStart.get();
                    }
                if((dirtyFlags & 0x18100L) != 0) {
                    if(vmHideIndicatorStartGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // true maps to GONE (8), which removes the label from the layout; false maps
                    // to VISIBLE (0).
                    vmHideIndicatorStartGetViewGONEViewVISIBLE = ((vmHideIndicatorStartGet) ? (8) : (0));
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (vm != null) {
                        // read vm.menstrualStatus
                        vmMenstrualStatus = vm.menstrualStatus;
                    }
                    updateRegistration(9, vmMenstrualStatus);


                    if (vmMenstrualStatus != null) {
                        // read vm.menstrualStatus.get()
                        vmMenstrualStatusGet = vmMenstrualStatus.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (vm != null) {
                        // read vm.jumpToDay
                        vmJumpToDay = vm.jumpToDay;
                    }
                    // jumpToDay is registered like the other fields, so every notification, even
                    // one that sets the same value again, ends in a scrollToCurrent call.
                    updateRegistration(11, vmJumpToDay);


                    if (vmJumpToDay != null) {
                        // read vm.jumpToDay.get()
                        vmJumpToDayGet = vmJumpToDay.get();
                    }
            }
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (vm != null) {
                        // read vm.hideIndicatorEnd
                        vmHideIndicatorEnd = vm.hideIndicatorEnd;
                    }
                    updateRegistration(12, vmHideIndicatorEnd);


                    if (vmHideIndicatorEnd != null) {
                        // read vm.hideIndicatorEnd.get()
                        vmHideIndicatorEndGet = vmHideIndicatorEnd.get();
                    }
                if((dirtyFlags & 0x19000L) != 0) {
                    if(vmHideIndicatorEndGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // Same mapping as the start indicator: true gives GONE, false gives VISIBLE.
                    vmHideIndicatorEndGetViewGONEViewVISIBLE = ((vmHideIndicatorEndGet) ? (8) : (0));
            }
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (vm != null) {
                        // read vm.cycleDays
                        vmCycleDays = vm.cycleDays;
                    }
                    // Slot 13 registration; a null cycleDays field leaves mboundView14 with null
                    // text.
                    updateRegistration(13, vmCycleDays);


                    if (vmCycleDays != null) {
                        // read vm.cycleDays.get()
                        vmCycleDaysGet = vmCycleDays.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18000L) != 0) {

            // These set handlers on the calendar and click targets. They run only for a new model
            // or a full rebind, since no observable slot covers them.
            this.calendarView.setOnCalendarSelectListener(vmOnCalendarSelectListener);
            this.calendarView.setOnMonthChangeListener(vmOnMonthChangeListener);
            // Routes clicks on mboundView3 to the model's todayClickCommand through the mvvmhabit
            // click adapter, with false passed as its third argument.
            ViewAdapter.onClickCommand(this.mboundView3, vmTodayClickCommand, false);
            this.mboundView9.setOnClickListener(vmMenstrualSwitchListener);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // Runs for schemeDate changes, a new model or a full rebind, and hands the calendar
            // the map read above.
            this.calendarView.setSchemeDate(vmSchemeDateGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // The calendar receives the current flag value, so a notification that sets false also
            // reaches it.
            this.calendarView.scrollToCurrent(vmJumpToDayGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // Year text goes to mboundView1; TextViewBindingAdapter.setText skips the update when
            // the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSelectYearJavaLangStringValueOfVmSelectYearGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // Pushes the model value into the switch. Together with the inverse listener this
            // keeps both sides equal.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, vmMenstrualSwitchGet);
        }
        if ((dirtyFlags & 0x10000L) != 0) {

            // Attaches the inverse listener so user toggles reach the model. No plain
            // OnCheckedChangeListener is passed, and this runs only on a full rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView10androidCheckedAttrChanged);
            // The constant 7 is applied to both cards once per full rebind and never updated
            // afterwards.
            this.mboundView11.setMyShadowLimit(7);
            // The list gets a non-reversed horizontal LinearLayoutManager and horizontal dividers.
            // These are set only on a full rebind, so swapping the model keeps the existing layout
            // manager.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView15, LayoutManagers.linear(androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, ViewDataBinding.safeUnbox(java.lang.Boolean.FALSE)));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView15, LineManagers.horizontal());
            this.mboundView7.setMyShadowLimit(7);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

                // mboundView11 and mboundView7 share one visibility value, and mboundView16 always
                // takes the opposite one.
                this.mboundView11.setVisibility(vmShowFutureTimeVmSelectDateGetViewVISIBLEViewGONE);
                this.mboundView16.setVisibility(vmShowFutureTimeVmSelectDateGetViewGONEViewVISIBLE);
                this.mboundView7.setVisibility(vmShowFutureTimeVmSelectDateGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // Shows the selected date's name, or clears it when the field is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmSelectDateNameGet);
        }
        if ((dirtyFlags & 0x18410L) != 0) {

            // Both title views show the same title computed from style and forecast.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmSelectStyleTitleVmStyleGetVmForecastGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmSelectStyleTitleVmStyleGetVmForecastGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // The colour is an int from selectStyleColor, or 0 when there is no model.
            this.mboundView13.setTextColor(vmSelectStyleColorVmStyleGet);
            this.mboundView17.setTextColor(vmSelectStyleColorVmStyleGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // Cycle length text, refreshed on cycleDays changes or a new model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmCycleDaysGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // Rebinds the adapter with the current item binding and list. The trailing nulls leave
            // every other adapter option unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView15, vmStateItemViewModelItemBinding, vmStateItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

                // Today view visibility and current-month text both come from the same selectMonth
                // value, so they change together.
                this.mboundView3.setVisibility(vmShowTodayVmSelectMonthGetViewINVISIBLEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmDateFormatVmSelectMonthGet);
        }
        if ((dirtyFlags & 0x180a0L) != 0) {

            // mboundView4 shows the start-side month and mboundView6 the end-side month; which
            // month is which depends on isRTL.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmDateFormatStartMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDateFormatEndMonth);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // Visibility is set apart from the text above, so a hidden label still keeps its
            // latest formatted month.
            this.mboundView4.setVisibility(vmHideIndicatorStartGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // End label visibility, driven by hideIndicatorEnd only.
            this.mboundView6.setVisibility(vmHideIndicatorEndGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // Status text, refreshed on menstrualStatus changes or a new model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmMenstrualStatusGet);
        }
    }
}
