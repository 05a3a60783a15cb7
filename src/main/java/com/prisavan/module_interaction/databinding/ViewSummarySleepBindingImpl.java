/*
 * Binds one SleepSummaryViewModel to a fixed tree of 56 views that make up a sleep summary:
 * durations, stage hours and minutes, evaluation text, a ring chart, ten SleepItem rows and a nap
 * list. A caller hands the model in through setVm or setVariable. Each of its 28 observable fields
 * reports changes through onFieldChange, which only records a dirty bit. The rebind that
 * requestRebind schedules runs executeBindings, which takes and clears the dirty bits under the
 * object lock, re-reads and re-registers just the changed fields, and writes only the matching
 * views. Whole groups of views show or hide by vm.timeRange and vm.showNap, and each hour unit
 * label picks a singular or plural string resource from the hour count.
 */
package com.prisavan.module_interaction.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.chart.charts.SleepRingChartData;
import com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.prisavan.module_service.util.ResourceUtils;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds only view references and two dirty words of its own. mVm, rvSleepTvNapDuration and the
 * listener slots that updateRegistration fills are inherited from ViewSummarySleepBinding, which
 * also supplies requestRebind and the pass that calls executeBindings.
 */
public class ViewSummarySleepBindingImpl extends ViewSummarySleepBinding  {

    /**
     * Both tables are null, so mapBindings fills the array from the layout's binding tags alone,
     * with no included layouts and no views found only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundView field holds the view read from the bindings slot with the same number in the
     * constructor. The number links the field to that slot and to nothing else in this class.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.charts.SleepRingChart mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView27;
    @NonNull
    private final android.view.View mboundView28;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView30;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView31;
    @NonNull
    private final android.view.View mboundView32;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView33;
    @NonNull
    private final android.view.View mboundView34;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView35;
    @NonNull
    private final android.view.View mboundView36;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView37;
    @NonNull
    private final android.view.View mboundView38;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView40;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView41;
    @NonNull
    private final android.view.View mboundView42;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView43;
    @NonNull
    private final android.view.View mboundView44;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.main_activity.SleepItem mboundView45;
    @NonNull
    private final android.view.View mboundView46;
    @NonNull
    private final android.widget.RelativeLayout mboundView47;
    @NonNull
    private final android.widget.TextView mboundView48;
    @NonNull
    private final android.widget.TextView mboundView49;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView50;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView51;
    @NonNull
    private final android.widget.RelativeLayout mboundView52;
    @NonNull
    private final android.widget.TextView mboundView53;
    @NonNull
    private final android.widget.TextView mboundView54;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Bits 0 to 27 mark the observable whose local field id equals the bit number (see
     * onFieldChange). Bit 28 (0x10000000) marks a new vm from setVm, and bit 29 (0x20000000) marks
     * a full invalidation. executeBindings also uses higher bits of its local copy as markers that
     * live only for one pass. The -1 start value is replaced by the invalidateAll call at the end
     * of the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second word of per-pass markers. Only executeBindings sets bits in it, and only on its local
     * copy; invalidateAll and executeBindings both zero the field. hasPendingBindings still checks
     * it.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Public entry for an inflated root. mapBindings walks the root and returns 56 slots, one per
     * tagged view, which the private constructor unpacks.
     */
    public ViewSummarySleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * The 28 passed up is the number of observable slots, so the superclass keeps one listener per
     * local field id 0 to 27. Slot 55 goes to the superclass as rvSleepTvNapDuration.
     */
    private ViewSummarySleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 28
            , (android.widget.TextView) bindings[55]
            );
        // Each view is cast from its slot, and its tag is cleared so the binding tag from the
        // layout is not left on the view. A view of another type at a slot makes the cast throw
        // ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.prisavan.module_interaction.ui.chart.charts.SleepRingChart) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.view.View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.view.View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.view.View) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.view.View) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.view.View) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.view.View) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.view.View) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (com.prisavan.module_interaction.ui.widget.main_activity.SleepItem) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.view.View) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.RelativeLayout) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.view.View) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (androidx.recyclerview.widget.RecyclerView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.RelativeLayout) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // rvSleepTvNapDuration was already assigned by the superclass from slot 55, so only its
        // tag is cleared here.
        this.rvSleepTvNapDuration.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last so the first pass finds every view field assigned. It replaces the -1 start
        // values and schedules a bind of everything.
        invalidateAll();
    }

    /**
     * Sets bit 29 alone instead of ORing it in. Every read block in executeBindings includes
     * 0x30000000 in its mask, so this one bit refreshes every view. That includes the shadow limit
     * and nap title, which test bit 29 and nothing else. mDirtyFlags_1 is zeroed too, since its
     * bits only matter inside a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports outstanding work while either word holds any bit. Both words are read under the same
     * lock that the change handlers and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.vm. For any other id nothing is stored and the method returns false. A value
     * that is not a SleepSummaryViewModel fails in the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 28. Every read block in executeBindings tests that bit, so
     * all 28 fields are re-read and re-registered on the new model. The shadow limit and nap title
     * are not redone, because they test bit 29 only. A null model is accepted: on the next pass
     * every field local stays null, so the texts, chart and items are given null and the old
     * listeners are dropped.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * The framework calls this from the listener that updateRegistration(N, ...) attached in
     * executeBindings, passing N as localFieldId. Each case must stay paired with that N and with
     * dirty bit 1<<N, and each cast depends on the pairing. A true return tells the framework to
     * schedule a rebind; ids with no case return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.ItemViewModel>) object, fieldId);
            case 1 :
                return onChangeVmDeepHour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmNapScope((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSleepChartData((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.charts.SleepRingChartData>) object, fieldId);
            case 4 :
                return onChangeVmSleepEvaluation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmGotUpTime((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item>) object, fieldId);
            case 6 :
                return onChangeVmPoint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmRofTimeToBed((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item>) object, fieldId);
            case 8 :
                return onChangeVmAwakeMin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmSleepRegularity((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item>) object, fieldId);
            case 10 :
                return onChangeVmTotalTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmRemMin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmTimesAwake((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item>) object, fieldId);
            case 13 :
                return onChangeVmDeepScale((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item>) object, fieldId);
            case 14 :
                return onChangeVmRemScale((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item>) object, fieldId);
            case 15 :
                return onChangeVmShowNap((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeVmSleepDuration((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 17 :
                return onChangeVmDeepMin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeVmNapTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeVmDeepSleepContinuity((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item>) object, fieldId);
            case 20 :
                return onChangeVmNapDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeVmLightScale((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item>) object, fieldId);
            case 22 :
                return onChangeVmWenToBedTime((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item>) object, fieldId);
            case 23 :
                return onChangeVmLightMin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeVmNightSleepHour((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item>) object, fieldId);
            case 25 :
                return onChangeVmLightHour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeVmRemHour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeVmAwakeHour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The handlers below share one rule. Only a change reported as BR._all counts, and it ORs a
     * single bit into mDirtyFlags under the lock without clearing any other bit, so several
     * changes before the next pass merge into one rebind. This one sets bit 0, which re-reads the
     * nap list together with its item binding.
     */
    private boolean onChangeVmItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.ItemViewModel> VmItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2): the deep hours block re-reads the text, checks whether it is empty, picks the
     * unit label and rewrites mboundView24 and mboundView25.
     */
    private boolean onChangeVmDeepHour(androidx.databinding.ObservableField<java.lang.String> VmDeepHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4): only the nap scope text in mboundView54 depends on this field.
     */
    private boolean onChangeVmNapScope(androidx.databinding.ObservableField<java.lang.String> VmNapScope, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8): the chart in mboundView14 is handed the new SleepRingChartData object; no other
     * view depends on it.
     */
    private boolean onChangeVmSleepChartData(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.charts.SleepRingChartData> VmSleepChartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10): drives the evaluation text in mboundView7, mboundView12 and mboundView13 and
     * the visibility of mboundView5 and mboundView6. It can also cause vm.timeRange to be read
     * again.
     */
    private boolean onChangeVmSleepEvaluation(androidx.databinding.ObservableField<java.lang.String> VmSleepEvaluation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20): feeds the SleepItem in mboundView45, one of the rows shown only outside DAY.
     */
    private boolean onChangeVmGotUpTime(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item> VmGotUpTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40): the same point text is written to both mboundView3 and mboundView9.
     */
    private boolean onChangeVmPoint(androidx.databinding.ObservableField<java.lang.String> VmPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80): feeds the SleepItem in mboundView39, another row shown only outside DAY.
     */
    private boolean onChangeVmRofTimeToBed(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item> VmRofTimeToBed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100): awake minutes in mboundView17. Unlike awake hours, this value has no unit
     * label or visibility logic.
     */
    private boolean onChangeVmAwakeMin(androidx.databinding.ObservableField<java.lang.String> VmAwakeMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200): feeds the SleepItem in mboundView43.
     */
    private boolean onChangeVmSleepRegularity(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item> VmSleepRegularity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400): total time text in mboundView53.
     */
    private boolean onChangeVmTotalTime(androidx.databinding.ObservableField<java.lang.String> VmTotalTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800): rem minutes in mboundView20.
     */
    private boolean onChangeVmRemMin(androidx.databinding.ObservableField<java.lang.String> VmRemMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000): feeds the SleepItem in mboundView37, one of the night item rows whose
     * visibility follows showNap.
     */
    private boolean onChangeVmTimesAwake(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item> VmTimesAwake, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000): feeds the SleepItem in mboundView29.
     */
    private boolean onChangeVmDeepScale(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item> VmDeepScale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000): feeds the SleepItem in mboundView33.
     */
    private boolean onChangeVmRemScale(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item> VmRemScale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000): changes the visibility of mboundView27 to mboundView37 and mboundView50 to
     * mboundView52 without touching their data. The result also depends on vm.timeRange, which the
     * pass reads again for this case.
     */
    private boolean onChangeVmShowNap(androidx.databinding.ObservableBoolean VmShowNap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000): the duration is a SpannableStringBuilder, so any spans it holds reach
     * mboundView4 and mboundView11 as they are.
     */
    private boolean onChangeVmSleepDuration(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> VmSleepDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000): deep minutes in mboundView26.
     */
    private boolean onChangeVmDeepMin(androidx.databinding.ObservableField<java.lang.String> VmDeepMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000): nap time text in mboundView49.
     */
    private boolean onChangeVmNapTime(androidx.databinding.ObservableField<java.lang.String> VmNapTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000): feeds the SleepItem in mboundView35.
     */
    private boolean onChangeVmDeepSleepContinuity(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item> VmDeepSleepContinuity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000): nap duration text in rvSleepTvNapDuration.
     */
    private boolean onChangeVmNapDuration(androidx.databinding.ObservableField<java.lang.String> VmNapDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000): feeds the SleepItem in mboundView31.
     */
    private boolean onChangeVmLightScale(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item> VmLightScale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000): feeds the SleepItem in mboundView41.
     */
    private boolean onChangeVmWenToBedTime(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item> VmWenToBedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 (0x800000): light minutes in mboundView23.
     */
    private boolean onChangeVmLightMin(androidx.databinding.ObservableField<java.lang.String> VmLightMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000): feeds the SleepItem in mboundView27.
     */
    private boolean onChangeVmNightSleepHour(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.Item> VmNightSleepHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000): light hours in mboundView21 and its unit label in mboundView22. The
     * 0x32000000 mask in executeBindings is this bit plus the vm and invalidate bits.
     */
    private boolean onChangeVmLightHour(androidx.databinding.ObservableField<java.lang.String> VmLightHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 (0x4000000): rem hours in mboundView18 and its unit label in mboundView19.
     */
    private boolean onChangeVmRemHour(androidx.databinding.ObservableField<java.lang.String> VmRemHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 (0x8000000), the highest field bit: awake hours in mboundView15 and its unit label in
     * mboundView16. Bits 28 and 29 above it belong to setVm and invalidateAll.
     */
    private boolean onChangeVmAwakeHour(androidx.databinding.ObservableField<java.lang.String> VmAwakeHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes both dirty words and zeroes them inside one lock, so a change that arrives mid-pass
     * sets a fresh bit for the next pass instead of being lost. The pass then reads changed fields
     * into locals and derives visibilities and unit labels. Last, it writes only the views whose
     * mask is set. A mask of the form 0x3000000X tests one field bit together with the vm and
     * invalidate bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once, so the whole pass works on one model reference.
        SleepSummaryViewModel vm = mVm;
        // Locals keep these defaults when their block is skipped. The write section guards each
        // view with the same mask that fills its value.
        ObservableArrayList<SleepSummaryViewModel.ItemViewModel> vmItemViewModels = null;
        ItemBinding vmItemViewModelItemBinding = null;
        String vmDeepHourGet = null;
        boolean deepHourNotEmpty = false;
        int deepUnitVisibility = 0;
        String vmNapScopeGet = null;
        SleepRingChartData vmSleepChartDataGet = null;
        String vmSleepEvaluationGet = null;
        boolean sleepEvaluationNotEmpty = false;
        int sleepEvaluationVisibility = 0;
        SleepSummaryViewModel.Item vmGotUpTimeGet = null;
        String vmPointGet = null;
        SleepSummaryViewModel.Item vmRofTimeToBedGet = null;
        String vmAwakeMinGet = null;
        SleepSummaryViewModel.Item vmSleepRegularityGet = null;
        String vmTotalTimeGet = null;
        String vmRemMinGet = null;
        SleepSummaryViewModel.Item vmTimesAwakeGet = null;
        SleepSummaryViewModel.Item vmDeepScaleGet = null;
        SleepSummaryViewModel.Item vmRemScaleGet = null;
        boolean showNap = false;
        boolean hideNap = false;
        SpannableStringBuilder vmSleepDurationGet = null;
        String vmDeepMinGet = null;
        String vmNapTimeGet = null;
        SleepSummaryViewModel.Item vmDeepSleepContinuityGet = null;
        String vmNapDurationGet = null;
        SleepSummaryViewModel.Item vmLightScaleGet = null;
        SleepSummaryViewModel.Item vmWenToBedTimeGet = null;
        String vmLightMinGet = null;
        SleepSummaryViewModel.Item vmNightSleepHourGet = null;
        String vmLightHourGet = null;
        boolean lightHourNotEmpty = false;
        int lightUnitVisibility = 0;
        TimeRange timeRange = null;
        boolean isDay = false;
        int nonDayVisibility = 0;
        int weekItemsVisibility = 0;
        int dayVisibility = 0;
        String vmRemHourGet = null;
        boolean remHourNotEmpty = false;
        int remUnitVisibility = 0;
        String vmAwakeHourGet = null;
        boolean awakeHourNotEmpty = false;
        int awakeUnitVisibility = 0;

        // Skipped when no field, vm or invalidate bit is set. The later sections then find none of
        // their masks set either, so such a pass writes nothing.
        if ((dirtyFlags & 0x3fffffffL) != 0) {

            // The list and its item binding are read together and both stay null when vm is null.
            // updateRegistration(0, ...) moves the list listener onto the current list, or drops
            // it when the list is null.
            if ((dirtyFlags & 0x30000001L) != 0) {
                if (vm != null) {
                    // read vm.itemViewModels
                    vmItemViewModels = vm.itemViewModels;
                    // read vm.itemViewModelItemBinding
                    vmItemViewModelItemBinding = vm.itemViewModelItemBinding;
                }
                updateRegistration(0, vmItemViewModels);
            }

            // Each read block below follows this pattern: fetch the ObservableField from vm,
            // re-register slot N on it so its later changes reach onFieldChange, then take its
            // value. A null vm or null field leaves the local null.
            if ((dirtyFlags & 0x30000002L) != 0) {
                // read vm.deepHour
                ObservableField<String> vmDeepHour = null;
                if (vm != null) {
                    vmDeepHour = vm.deepHour;
                }
                updateRegistration(1, vmDeepHour);
                if (vmDeepHour != null) {
                    vmDeepHourGet = vmDeepHour.get();
                }
                // A null value falls back to length 0, so both null and "" count as empty and hide
                // the unit label.
                deepHourNotEmpty = (vmDeepHourGet != null ? vmDeepHourGet.length() : 0) > 0;
                if ((dirtyFlags & 0x30000002L) != 0) {
                    // Records the outcome as a pass-only bit. 0x200000000000000 is set only for a
                    // non-empty value, and it is what later allows Integer.parseInt on this
                    // string, so null or "" is never parsed.
                    if (deepHourNotEmpty) {
                        dirtyFlags |= 0x200000000000000L;
                        dirtyFlags_1 |= 0x2L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                        dirtyFlags_1 |= 0x1L;
                    }
                }
                deepUnitVisibility = deepHourNotEmpty ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x30000004L) != 0) {
                // read vm.napScope
                ObservableField<String> vmNapScope = null;
                if (vm != null) {
                    vmNapScope = vm.napScope;
                }
                updateRegistration(2, vmNapScope);
                if (vmNapScope != null) {
                    vmNapScopeGet = vmNapScope.get();
                }
            }

            // The chart data is passed on unchanged; no check is made here on its contents.
            if ((dirtyFlags & 0x30000008L) != 0) {
                // read vm.sleepChartData
                ObservableField<SleepRingChartData> vmSleepChartData = null;
                if (vm != null) {
                    vmSleepChartData = vm.sleepChartData;
                }
                updateRegistration(3, vmSleepChartData);
                if (vmSleepChartData != null) {
                    vmSleepChartDataGet = vmSleepChartData.get();
                }
            }

            // An empty or null evaluation hides mBoundView6 here and, further down, mboundView5. A
            // non-empty one sets 0x200000000000, which later causes vm.timeRange to be read again,
            // so mboundView5 can follow the DAY check even when this is the only field that
            // changed.
            if ((dirtyFlags & 0x30000010L) != 0) {
                // read vm.sleepEvaluation
                ObservableField<String> vmSleepEvaluation = null;
                if (vm != null) {
                    vmSleepEvaluation = vm.sleepEvaluation;
                }
                updateRegistration(4, vmSleepEvaluation);
                if (vmSleepEvaluation != null) {
                    vmSleepEvaluationGet = vmSleepEvaluation.get();
                }
                sleepEvaluationNotEmpty = (vmSleepEvaluationGet != null ? vmSleepEvaluationGet.length() : 0) > 0;
                if ((dirtyFlags & 0x30000010L) != 0) {
                    if (sleepEvaluationNotEmpty) {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                sleepEvaluationVisibility = sleepEvaluationNotEmpty ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x30000020L) != 0) {
                // read vm.gotUpTime
                ObservableField<SleepSummaryViewModel.Item> vmGotUpTime = null;
                if (vm != null) {
                    vmGotUpTime = vm.gotUpTime;
                }
                updateRegistration(5, vmGotUpTime);
                if (vmGotUpTime != null) {
                    vmGotUpTimeGet = vmGotUpTime.get();
                }
            }

            if ((dirtyFlags & 0x30000040L) != 0) {
                // read vm.point
                ObservableField<String> vmPoint = null;
                if (vm != null) {
                    vmPoint = vm.point;
                }
                updateRegistration(6, vmPoint);
                if (vmPoint != null) {
                    vmPointGet = vmPoint.get();
                }
            }

            if ((dirtyFlags & 0x30000080L) != 0) {
                // read vm.RofTimeToBed
                ObservableField<SleepSummaryViewModel.Item> vmRofTimeToBed = null;
                if (vm != null) {
                    vmRofTimeToBed = vm.RofTimeToBed;
                }
                updateRegistration(7, vmRofTimeToBed);
                if (vmRofTimeToBed != null) {
                    vmRofTimeToBedGet = vmRofTimeToBed.get();
                }
            }

            if ((dirtyFlags & 0x30000100L) != 0) {
                // read vm.awakeMin
                ObservableField<String> vmAwakeMin = null;
                if (vm != null) {
                    vmAwakeMin = vm.awakeMin;
                }
                updateRegistration(8, vmAwakeMin);
                if (vmAwakeMin != null) {
                    vmAwakeMinGet = vmAwakeMin.get();
                }
            }

            if ((dirtyFlags & 0x30000200L) != 0) {
                // read vm.sleepRegularity
                ObservableField<SleepSummaryViewModel.Item> vmSleepRegularity = null;
                if (vm != null) {
                    vmSleepRegularity = vm.sleepRegularity;
                }
                updateRegistration(9, vmSleepRegularity);
                if (vmSleepRegularity != null) {
                    vmSleepRegularityGet = vmSleepRegularity.get();
                }
            }

            if ((dirtyFlags & 0x30000400L) != 0) {
                // read vm.totalTime
                ObservableField<String> vmTotalTime = null;
                if (vm != null) {
                    vmTotalTime = vm.totalTime;
                }
                updateRegistration(10, vmTotalTime);
                if (vmTotalTime != null) {
                    vmTotalTimeGet = vmTotalTime.get();
                }
            }

            if ((dirtyFlags & 0x30000800L) != 0) {
                // read vm.remMin
                ObservableField<String> vmRemMin = null;
                if (vm != null) {
                    vmRemMin = vm.remMin;
                }
                updateRegistration(11, vmRemMin);
                if (vmRemMin != null) {
                    vmRemMinGet = vmRemMin.get();
                }
            }

            if ((dirtyFlags & 0x30001000L) != 0) {
                // read vm.timesAwake
                ObservableField<SleepSummaryViewModel.Item> vmTimesAwake = null;
                if (vm != null) {
                    vmTimesAwake = vm.timesAwake;
                }
                updateRegistration(12, vmTimesAwake);
                if (vmTimesAwake != null) {
                    vmTimesAwakeGet = vmTimesAwake.get();
                }
            }

            if ((dirtyFlags & 0x30002000L) != 0) {
                // read vm.deepScale
                ObservableField<SleepSummaryViewModel.Item> vmDeepScale = null;
                if (vm != null) {
                    vmDeepScale = vm.deepScale;
                }
                updateRegistration(13, vmDeepScale);
                if (vmDeepScale != null) {
                    vmDeepScaleGet = vmDeepScale.get();
                }
            }

            if ((dirtyFlags & 0x30004000L) != 0) {
                // read vm.remScale
                ObservableField<SleepSummaryViewModel.Item> vmRemScale = null;
                if (vm != null) {
                    vmRemScale = vm.remScale;
                }
                updateRegistration(14, vmRemScale);
                if (vmRemScale != null) {
                    vmRemScaleGet = vmRemScale.get();
                }
            }

            // showNap and hideNap are complements, so each run of this block sets exactly one of
            // 0x800000000 and 0x20000000000000. Either bit later causes isDay to be recomputed, so
            // the nap visibilities are right even when showNap is the only field that changed.
            if ((dirtyFlags & 0x30008000L) != 0) {
                // read vm.showNap
                ObservableBoolean vmShowNap = null;
                if (vm != null) {
                    vmShowNap = vm.showNap;
                }
                updateRegistration(15, vmShowNap);
                if (vmShowNap != null) {
                    showNap = vmShowNap.get();
                }
                if ((dirtyFlags & 0x30008000L) != 0) {
                    dirtyFlags |= showNap ? 0x800000000L : 0x400000000L;
                }
                hideNap = !showNap;
                if ((dirtyFlags & 0x30008000L) != 0) {
                    dirtyFlags |= hideNap ? 0x20000000000000L : 0x10000000000000L;
                }
            }

            if ((dirtyFlags & 0x30010000L) != 0) {
                // read vm.sleepDuration
                ObservableField<SpannableStringBuilder> vmSleepDuration = null;
                if (vm != null) {
                    vmSleepDuration = vm.sleepDuration;
                }
                updateRegistration(16, vmSleepDuration);
                if (vmSleepDuration != null) {
                    vmSleepDurationGet = vmSleepDuration.get();
                }
            }

            if ((dirtyFlags & 0x30020000L) != 0) {
                // read vm.deepMin
                ObservableField<String> vmDeepMin = null;
                if (vm != null) {
                    vmDeepMin = vm.deepMin;
                }
                updateRegistration(17, vmDeepMin);
                if (vmDeepMin != null) {
                    vmDeepMinGet = vmDeepMin.get();
                }
            }

            if ((dirtyFlags & 0x30040000L) != 0) {
                // read vm.napTime
                ObservableField<String> vmNapTime = null;
                if (vm != null) {
                    vmNapTime = vm.napTime;
                }
                updateRegistration(18, vmNapTime);
                if (vmNapTime != null) {
                    vmNapTimeGet = vmNapTime.get();
                }
            }

            if ((dirtyFlags & 0x30080000L) != 0) {
                // read vm.deepSleepContinuity
                ObservableField<SleepSummaryViewModel.Item> vmDeepSleepContinuity = null;
                if (vm != null) {
                    vmDeepSleepContinuity = vm.deepSleepContinuity;
                }
                updateRegistration(19, vmDeepSleepContinuity);
                if (vmDeepSleepContinuity != null) {
                    vmDeepSleepContinuityGet = vmDeepSleepContinuity.get();
                }
            }

            if ((dirtyFlags & 0x30100000L) != 0) {
                // read vm.napDuration
                ObservableField<String> vmNapDuration = null;
                if (vm != null) {
                    vmNapDuration = vm.napDuration;
                }
                updateRegistration(20, vmNapDuration);
                if (vmNapDuration != null) {
                    vmNapDurationGet = vmNapDuration.get();
                }
            }

            if ((dirtyFlags & 0x30200000L) != 0) {
                // read vm.lightScale
                ObservableField<SleepSummaryViewModel.Item> vmLightScale = null;
                if (vm != null) {
                    vmLightScale = vm.lightScale;
                }
                updateRegistration(21, vmLightScale);
                if (vmLightScale != null) {
                    vmLightScaleGet = vmLightScale.get();
                }
            }

            if ((dirtyFlags & 0x30400000L) != 0) {
                // read vm.wenToBedTime
                ObservableField<SleepSummaryViewModel.Item> vmWenToBedTime = null;
                if (vm != null) {
                    vmWenToBedTime = vm.wenToBedTime;
                }
                updateRegistration(22, vmWenToBedTime);
                if (vmWenToBedTime != null) {
                    vmWenToBedTimeGet = vmWenToBedTime.get();
                }
            }

            if ((dirtyFlags & 0x30800000L) != 0) {
                // read vm.lightMin
                ObservableField<String> vmLightMin = null;
                if (vm != null) {
                    vmLightMin = vm.lightMin;
                }
                updateRegistration(23, vmLightMin);
                if (vmLightMin != null) {
                    vmLightMinGet = vmLightMin.get();
                }
            }

            if ((dirtyFlags & 0x31000000L) != 0) {
                // read vm.nightSleepHour
                ObservableField<SleepSummaryViewModel.Item> vmNightSleepHour = null;
                if (vm != null) {
                    vmNightSleepHour = vm.nightSleepHour;
                }
                updateRegistration(24, vmNightSleepHour);
                if (vmNightSleepHour != null) {
                    vmNightSleepHourGet = vmNightSleepHour.get();
                }
            }

            // Same emptiness rule as deep hours. For light hours the non-empty marker goes into
            // the second word as 0x8, and it later allows the light hour string to be parsed.
            if ((dirtyFlags & 0x32000000L) != 0) {
                // read vm.lightHour
                ObservableField<String> vmLightHour = null;
                if (vm != null) {
                    vmLightHour = vm.lightHour;
                }
                updateRegistration(25, vmLightHour);
                if (vmLightHour != null) {
                    vmLightHourGet = vmLightHour.get();
                }
                lightHourNotEmpty = (vmLightHourGet != null ? vmLightHourGet.length() : 0) > 0;
                if ((dirtyFlags & 0x32000000L) != 0) {
                    if (lightHourNotEmpty) {
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlags_1 |= 0x8L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags_1 |= 0x4L;
                    }
                }
                lightUnitVisibility = lightHourNotEmpty ? View.VISIBLE : View.GONE;
            }

            // vm.timeRange is a plain field, not an observable, so no listener reports its
            // changes. All the range-driven visibilities are refreshed together only under bit 28
            // or bit 29. A null timeRange counts as not DAY.
            if ((dirtyFlags & 0x30000000L) != 0) {
                // read vm.timeRange
                if (vm != null) {
                    timeRange = vm.timeRange;
                }
                boolean notDay = timeRange != TimeRange.DAY;
                isDay = timeRange == TimeRange.DAY;
                if ((dirtyFlags & 0x200030000000L) != 0) {
                    dirtyFlags |= notDay ? 0x2000000000000000L : 0x1000000000000000L;
                }
                if ((dirtyFlags & 0x30000000L) != 0) {
                    if (isDay) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags_1 |= 0x20L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags_1 |= 0x10L;
                    }
                }
                // For DAY, dayVisibility is VISIBLE while nonDayVisibility and weekItemsVisibility
                // are GONE. For any other value, including null, each of the three is reversed.
                nonDayVisibility = notDay ? View.VISIBLE : View.GONE;
                weekItemsVisibility = isDay ? View.GONE : View.VISIBLE;
                dayVisibility = isDay ? View.VISIBLE : View.GONE;
            }

            // Same emptiness rule as deep hours. The non-empty marker 0x800000000000 is what later
            // allows the rem hour string to be parsed.
            if ((dirtyFlags & 0x34000000L) != 0) {
                // read vm.remHour
                ObservableField<String> vmRemHour = null;
                if (vm != null) {
                    vmRemHour = vm.remHour;
                }
                updateRegistration(26, vmRemHour);
                if (vmRemHour != null) {
                    vmRemHourGet = vmRemHour.get();
                }
                remHourNotEmpty = (vmRemHourGet != null ? vmRemHourGet.length() : 0) > 0;
                if ((dirtyFlags & 0x34000000L) != 0) {
                    if (remHourNotEmpty) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                remUnitVisibility = remHourNotEmpty ? View.VISIBLE : View.GONE;
            }

            // Same emptiness rule again. Here the non-empty marker is 0x80000000, and it guards
            // the parse of the awake hour string.
            if ((dirtyFlags & 0x38000000L) != 0) {
                // read vm.awakeHour
                ObservableField<String> vmAwakeHour = null;
                if (vm != null) {
                    vmAwakeHour = vm.awakeHour;
                }
                updateRegistration(27, vmAwakeHour);
                if (vmAwakeHour != null) {
                    vmAwakeHourGet = vmAwakeHour.get();
                }
                awakeHourNotEmpty = (vmAwakeHourGet != null ? vmAwakeHourGet.length() : 0) > 0;
                if ((dirtyFlags & 0x38000000L) != 0) {
                    if (awakeHourNotEmpty) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                awakeUnitVisibility = awakeHourNotEmpty ? View.VISIBLE : View.GONE;
            }
        }

        // Built only under bit 29, so it is set on the first pass and after invalidateAll but not
        // after setVm alone. It joins the nap label resource and the average unit resource with no
        // separator between them.
        String napTitle = null;
        if ((dirtyFlags & 0x20000000L) != 0) {
            napTitle = ResourceUtils.getString(R.string.device_ui_module_summary_sleep_nap)
                    + ResourceUtils.getString(R.string.device_ui_module_summary_sleep_avg_unit);
        }

        // hour counts of 2 or more take the plural unit
        boolean remHourPlural = (dirtyFlags & 0x800000000000L) != 0 && Integer.parseInt(vmRemHourGet) >= 2;
        // Each guard bit is set only when that hour string was read as non-empty in this pass, so
        // Integer.parseInt never sees null or "". The string must still hold a plain decimal
        // integer for parseInt. Example: "3" selects the plural label, while "1" and "0" keep the
        // singular.
        boolean awakeHourPlural = (dirtyFlags & 0x80000000L) != 0 && Integer.parseInt(vmAwakeHourGet) >= 2;
        boolean lightHourPlural = (dirtyFlags_1 & 0x8L) != 0 && Integer.parseInt(vmLightHourGet) >= 2;

        // Reads vm.timeRange again for passes that skipped the timeRange block above. A non-empty
        // evaluation needs nonDayVisibility, and a showNap change needs isDay. Without this step,
        // a pass driven by bit 4 or bit 15 alone would leave them at their defaults, VISIBLE and
        // false.
        if ((dirtyFlags & 0x20200800000000L) != 0) {
            if (vm != null) {
                // read vm.timeRange
                timeRange = vm.timeRange;
            }
            // Recomputes nonDayVisibility, which evaluationDividerVisibility uses further down.
            if ((dirtyFlags & 0x200000000000L) != 0) {
                boolean notDay = timeRange != TimeRange.DAY;
                if ((dirtyFlags & 0x200030000000L) != 0) {
                    dirtyFlags |= notDay ? 0x2000000000000000L : 0x1000000000000000L;
                }
                nonDayVisibility = notDay ? View.VISIBLE : View.GONE;
            }
            // Recomputes isDay, which the choice between night items and nap list depends on
            // below.
            if ((dirtyFlags & 0x20000800000000L) != 0) {
                isDay = timeRange == TimeRange.DAY;
                if ((dirtyFlags & 0x30000000L) != 0) {
                    if (isDay) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags_1 |= 0x20L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags_1 |= 0x10L;
                    }
                }
            }
        }

        // Computed after the timeRange step but guarded the same way, by the non-empty marker that
        // the deep hours block sets.
        boolean deepHourPlural = (dirtyFlags & 0x200000000000000L) != 0 && Integer.parseInt(vmDeepHourGet) >= 2;

        // Turns the awake plural choice into one of two request bits: 0x8000000000000 asks for the
        // plural label and 0x4000000000000 for the singular one. These bits decide further down
        // which unit strings are fetched. When awake hours did not change this pass, the choice is
        // forced false and no request bit is set.
        if ((dirtyFlags & 0x38000000L) != 0) {
            if (!awakeHourNotEmpty) {
                awakeHourPlural = false;
            }
            dirtyFlags |= awakeHourPlural ? 0x8000000000000L : 0x4000000000000L;
        } else {
            awakeHourPlural = false;
        }

        // Worked cases: DAY with showNap true hides the eleven night item views and the nap list.
        // DAY with showNap false shows both. Any other range shows the night items and hides the
        // nap list whatever showNap holds.
        int nightItemsVisibility = 0;
        int napListVisibility = 0;
        if ((dirtyFlags & 0x30008000L) != 0) {
            boolean nightItemsHidden = showNap ? isDay : false;
            boolean napListShown = hideNap ? isDay : false;
            dirtyFlags |= nightItemsHidden ? 0x8000000000000000L : 0x4000000000000000L;
            if ((dirtyFlags & 0x30008000L) != 0) {
                dirtyFlags |= napListShown ? 0x2000000000000L : 0x1000000000000L;
            }
            nightItemsVisibility = nightItemsHidden ? View.GONE : View.VISIBLE;
            napListVisibility = napListShown ? View.VISIBLE : View.GONE;
        }

        // mboundView5 shows only when the evaluation is non-empty and the range is not DAY. An
        // empty evaluation hides it for every range.
        int evaluationDividerVisibility = 0;
        if ((dirtyFlags & 0x30000010L) != 0) {
            evaluationDividerVisibility = sleepEvaluationNotEmpty ? nonDayVisibility : View.GONE;
        }

        // Same conversion for rem hours: 0x2000000000 asks for the plural label and 0x1000000000
        // for the singular one.
        if ((dirtyFlags & 0x34000000L) != 0) {
            if (!remHourNotEmpty) {
                remHourPlural = false;
            }
            dirtyFlags |= remHourPlural ? 0x2000000000L : 0x1000000000L;
        } else {
            remHourPlural = false;
        }

        // Same conversion for deep hours: 0x200000000 asks for the plural label and 0x100000000
        // for the singular one.
        if ((dirtyFlags & 0x30000002L) != 0) {
            if (!deepHourNotEmpty) {
                deepHourPlural = false;
            }
            dirtyFlags |= deepHourPlural ? 0x200000000L : 0x100000000L;
        } else {
            deepHourPlural = false;
        }

        // Light hours put their request bits in the second word: 0x80 asks for the plural label
        // and 0x40 for the singular one.
        if ((dirtyFlags & 0x32000000L) != 0) {
            if (!lightHourNotEmpty) {
                lightHourPlural = false;
            }
            dirtyFlags_1 |= lightHourPlural ? 0x80L : 0x40L;
        } else {
            lightHourPlural = false;
        }

        // Each label resource is fetched only if at least one of the four hour rows asked for it
        // this pass. For example, a pass where every changed hour count is 2 or more never loads
        // the singular string.
        String hoursUnit = null;
        if ((dirtyFlags & 0x8002200000000L) != 0 || (dirtyFlags_1 & 0x80L) != 0) {
            hoursUnit = ResourceUtils.getString(R.string.device_ui_module_summary_sleep_hrs_unit);
        }
        String hourUnit = null;
        if ((dirtyFlags & 0x4001100000000L) != 0 || (dirtyFlags_1 & 0x40L) != 0) {
            hourUnit = ResourceUtils.getString(R.string.app_main_activity_sleep_hr);
        }

        // A row's label stays null when its hours did not change, and the write section skips such
        // rows, so the null never reaches a view.
        boolean deepChanged = (dirtyFlags & 0x30000002L) != 0;
        boolean remChanged = (dirtyFlags & 0x34000000L) != 0;
        boolean awakeChanged = (dirtyFlags & 0x38000000L) != 0;
        boolean lightChanged = (dirtyFlags & 0x32000000L) != 0;
        // Example: a deep hour of "5" gets the plural resource, while "1" gets the singular one.
        // An empty value also gets the singular one, but its label view is set to GONE.
        String deepUnit = deepChanged ? (deepHourPlural ? hoursUnit : hourUnit) : null;
        String remUnit = remChanged ? (remHourPlural ? hoursUnit : hourUnit) : null;
        String awakeUnit = awakeChanged ? (awakeHourPlural ? hoursUnit : hourUnit) : null;
        String lightUnit = lightChanged ? (lightHourPlural ? hoursUnit : hourUnit) : null;

        // Bit 29 only. The card shadow limit of 5 and the nap title are applied on the first pass
        // and after invalidateAll, but not after setVm.
        if ((dirtyFlags & 0x20000000L) != 0) {
            this.mboundView1.setMyShadowLimit(5);
            TextViewBindingAdapter.setText(this.mboundView48, napTitle);
        }
        // mboundView2, mboundView8, mboundView11 and mboundView12 show only for DAY. mboundView10,
        // mboundView13 and mboundView38 to mboundView47 show only for other ranges.
        if ((dirtyFlags & 0x30000000L) != 0) {
            this.mboundView10.setVisibility(nonDayVisibility);
            this.mboundView11.setVisibility(dayVisibility);
            this.mboundView12.setVisibility(dayVisibility);
            this.mboundView13.setVisibility(nonDayVisibility);
            this.mboundView2.setVisibility(dayVisibility);
            this.mboundView38.setVisibility(weekItemsVisibility);
            this.mboundView39.setVisibility(weekItemsVisibility);
            this.mboundView40.setVisibility(weekItemsVisibility);
            this.mboundView41.setVisibility(weekItemsVisibility);
            this.mboundView42.setVisibility(weekItemsVisibility);
            this.mboundView43.setVisibility(weekItemsVisibility);
            this.mboundView44.setVisibility(weekItemsVisibility);
            this.mboundView45.setVisibility(weekItemsVisibility);
            this.mboundView46.setVisibility(weekItemsVisibility);
            this.mboundView47.setVisibility(weekItemsVisibility);
            this.mboundView8.setVisibility(dayVisibility);
        }
        // The same duration value is written to two text views. mboundView11 is one of the views
        // shown only for DAY.
        if ((dirtyFlags & 0x30010000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, vmSleepDurationGet);
            TextViewBindingAdapter.setText(this.mboundView4, vmSleepDurationGet);
        }
        // The evaluation text goes to three views. mboundView6 follows emptiness alone, while
        // mboundView5 also needs a range other than DAY.
        if ((dirtyFlags & 0x30000010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, vmSleepEvaluationGet);
            TextViewBindingAdapter.setText(this.mboundView13, vmSleepEvaluationGet);
            this.mboundView5.setVisibility(evaluationDividerVisibility);
            this.mboundView6.setVisibility(sleepEvaluationVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, vmSleepEvaluationGet);
        }
        // The chart receives whatever the field holds, including null when vm or the field is
        // null.
        if ((dirtyFlags & 0x30000008L) != 0) {
            this.mboundView14.setChartData(vmSleepChartDataGet);
        }
        // The hour value, its unit label and the label's visibility are written together, so the
        // label is hidden whenever the hour text is empty.
        if (awakeChanged) {
            TextViewBindingAdapter.setText(this.mboundView15, vmAwakeHourGet);
            TextViewBindingAdapter.setText(this.mboundView16, awakeUnit);
            this.mboundView16.setVisibility(awakeUnitVisibility);
        }
        // Minutes are written on their own bit, apart from the hour and unit logic.
        if ((dirtyFlags & 0x30000100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, vmAwakeMinGet);
        }
        // Rem row: same three writes as the awake row, using remUnit and remUnitVisibility.
        if (remChanged) {
            TextViewBindingAdapter.setText(this.mboundView18, vmRemHourGet);
            TextViewBindingAdapter.setText(this.mboundView19, remUnit);
            this.mboundView19.setVisibility(remUnitVisibility);
        }
        if ((dirtyFlags & 0x30000800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, vmRemMinGet);
        }
        // Light row: same three writes, using lightUnit and lightUnitVisibility.
        if (lightChanged) {
            TextViewBindingAdapter.setText(this.mboundView21, vmLightHourGet);
            TextViewBindingAdapter.setText(this.mboundView22, lightUnit);
            this.mboundView22.setVisibility(lightUnitVisibility);
        }
        if ((dirtyFlags & 0x30800000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, vmLightMinGet);
        }
        // Deep row: same three writes, using deepUnit and deepUnitVisibility.
        if (deepChanged) {
            TextViewBindingAdapter.setText(this.mboundView24, vmDeepHourGet);
            TextViewBindingAdapter.setText(this.mboundView25, deepUnit);
            this.mboundView25.setVisibility(deepUnitVisibility);
        }
        if ((dirtyFlags & 0x30020000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView26, vmDeepMinGet);
        }
        // Visibility only. The SleepItem data is set by the per-field blocks that follow, so a
        // showNap change alone does not rebind any item data.
        if ((dirtyFlags & 0x30008000L) != 0) {
            this.mboundView27.setVisibility(nightItemsVisibility);
            this.mboundView28.setVisibility(nightItemsVisibility);
            this.mboundView29.setVisibility(nightItemsVisibility);
            this.mboundView30.setVisibility(nightItemsVisibility);
            this.mboundView31.setVisibility(nightItemsVisibility);
            this.mboundView32.setVisibility(nightItemsVisibility);
            this.mboundView33.setVisibility(nightItemsVisibility);
            this.mboundView34.setVisibility(nightItemsVisibility);
            this.mboundView35.setVisibility(nightItemsVisibility);
            this.mboundView36.setVisibility(nightItemsVisibility);
            this.mboundView37.setVisibility(nightItemsVisibility);
            // The nap list and the views around it all take one value, so they show or hide as a
            // group.
            this.mboundView50.setVisibility(napListVisibility);
            this.mboundView51.setVisibility(napListVisibility);
            this.mboundView52.setVisibility(napListVisibility);
        }
        // Each SleepItem row takes exactly one field: mboundView27 night sleep hour, mboundView29
        // deep scale, mboundView31 light scale, mboundView33 rem scale, mboundView35 deep
        // continuity and mboundView37 times awake. mboundView39, mboundView41, mboundView43 and
        // mboundView45 are the four rows shown only outside DAY.
        if ((dirtyFlags & 0x31000000L) != 0) {
            this.mboundView27.setSleepItem(vmNightSleepHourGet);
        }
        if ((dirtyFlags & 0x30002000L) != 0) {
            this.mboundView29.setSleepItem(vmDeepScaleGet);
        }
        // One point value fills both mboundView3 and mboundView9.
        if ((dirtyFlags & 0x30000040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmPointGet);
            TextViewBindingAdapter.setText(this.mboundView9, vmPointGet);
        }
        if ((dirtyFlags & 0x30200000L) != 0) {
            this.mboundView31.setSleepItem(vmLightScaleGet);
        }
        if ((dirtyFlags & 0x30004000L) != 0) {
            this.mboundView33.setSleepItem(vmRemScaleGet);
        }
        if ((dirtyFlags & 0x30080000L) != 0) {
            this.mboundView35.setSleepItem(vmDeepSleepContinuityGet);
        }
        if ((dirtyFlags & 0x30001000L) != 0) {
            this.mboundView37.setSleepItem(vmTimesAwakeGet);
        }
        if ((dirtyFlags & 0x30000080L) != 0) {
            this.mboundView39.setSleepItem(vmRofTimeToBedGet);
        }
        if ((dirtyFlags & 0x30400000L) != 0) {
            this.mboundView41.setSleepItem(vmWenToBedTimeGet);
        }
        if ((dirtyFlags & 0x30000200L) != 0) {
            this.mboundView43.setSleepItem(vmSleepRegularityGet);
        }
        if ((dirtyFlags & 0x30000020L) != 0) {
            this.mboundView45.setSleepItem(vmGotUpTimeGet);
        }
        // Nap time text only; its visibility comes from the timeRange group.
        if ((dirtyFlags & 0x30040000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView49, vmNapTimeGet);
        }
        // The list and its item binding come from the same read, so the adapter is given a
        // matching pair. The four trailing nulls leave the remaining adapter options to the
        // library.
        if ((dirtyFlags & 0x30000001L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView51, vmItemViewModelItemBinding, vmItemViewModels, null, null, null, null);
        }
        // Total time text on its own bit.
        if ((dirtyFlags & 0x30000400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView53, vmTotalTimeGet);
        }
        // Nap scope text on its own bit.
        if ((dirtyFlags & 0x30000004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView54, vmNapScopeGet);
        }
        // The nap duration goes to the view the superclass exposes as rvSleepTvNapDuration, which
        // was taken from bindings slot 55.
        if ((dirtyFlags & 0x30100000L) != 0) {
            TextViewBindingAdapter.setText(this.rvSleepTvNapDuration, vmNapDurationGet);
        }
    }
}
