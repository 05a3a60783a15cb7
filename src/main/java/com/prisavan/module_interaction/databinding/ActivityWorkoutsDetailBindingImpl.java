/*
 * Binds one WorkoutsDetailViewModel to the views of a workout detail layout: text values, an app
 * bar title, two user icon views, two line charts, five progress-and-text rows and a recycler
 * list. Each of the model's 38 observables is registered under a local id from 0 to 37. A change
 * to one of them sets the matching bit in mDirtyFlags through onFieldChange, while setVm and
 * invalidateAll set bits 38 and 39 and then ask for a rebind. executeBindings takes and clears
 * both flag words under the instance lock, reads only the fields whose bits are pending, and
 * writes the results into the views. It works out card visibility from showType, the workout type,
 * GPS state, recorded locations and the device map feature, and uses spare high bits of its local
 * flag copies to record which way each condition went.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.util.ResourceUtils;

/**
 * The parent constructor takes the named views. Views it does not take are kept here as
 * mboundViewN fields, where N is the view's index in the bindings array filled by mapBindings.
 * Both kinds are written only from executeBindings.
 */
public class ActivityWorkoutsDetailBindingImpl extends ActivityWorkoutsDetailBinding {

    /**
     * No layouts are included, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs each of the nine keys with a fixed slot, 54 to 62, in the array that mapBindings
     * fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The private constructor casts these slots to specific types: slot 54 to
        // NestedScrollView, 55 to MapContainer and 56 to FragmentContainerView. A key and its slot
        // must therefore stay paired with the matching cast.
        sViewsWithIds.put(R.id.nsv, 54);
        sViewsWithIds.put(R.id.map_container_rl, 55);
        sViewsWithIds.put(R.id.map_container, 56);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_heart_rate_average, 57);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_heart_rate_max, 58);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_pace, 59);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_pace_max, 60);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_cadence_average, 61);
        sViewsWithIds.put(R.id.act_workouts_detail_tv_cadence_max, 62);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Gets the average pace text, the same string that mboundView22 and mboundView47 receive.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Gets the workoutTypeImg value through setImageResource whenever bit 12, bit 38 or bit 39 is
     * pending.
     */
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * One of the views whose visibility follows showType: VISIBLE when it is true, GONE when it is
     * false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    /**
     * Visible when the device has the map feature or the workout type counts steps. It is written
     * only when the workout type group (bits 39, 38, 32) is pending.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Card shown only when the workout has at least one location, isGPS is true and the type
     * counts distance. Otherwise it is GONE.
     */
    @NonNull
    private final com.lihang.ShadowLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Gets the opposite of the showType views: GONE when showType is true and VISIBLE when it is
     * false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    /**
     * Shown for distance types with the same value as mboundView19. Hidden for types without
     * distance.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * Row group whose visibility combines showType, step and distance checks. It is written only
     * when showType or the type group changed.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView35;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Heart rate chart. It receives the data list, the x axis and the y axis from three separate
     * observables, each guarded by its own bit.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.line_chart.LineChart mboundView40;
    /**
     * Mapped in order: this row is warm-up, then 42 burning, 43 aerobic, 44 anaerobic and 45
     * limit. Each row gets a progress value, right-hand text and the shared maximum.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndText mboundView41;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndText mboundView42;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndText mboundView43;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndText mboundView44;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndText mboundView45;
    @NonNull
    private final com.lihang.ShadowLayout mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.TextView mboundView48;
    /**
     * List of item view models. On a full refresh it gets a layout manager, and the adapter is set
     * whenever bit 5, bit 38 or bit 39 is pending.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView49;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shown only when showType is true and the workout type counts steps.
     */
    @NonNull
    private final com.lihang.ShadowLayout mboundView50;
    /**
     * Cadence chart, fed the same way as mboundView40 but from the cadence observables.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.line_chart.LineChart mboundView53;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Follows showType together with mboundView18, mboundView23 and mboundView46.
     */
    @NonNull
    private final com.lihang.ShadowLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Pending-change bits. Bits 0 to 37 match the local ids of the observables one to one. Bit 38
     * means the view model was replaced, and bit 39 asks for a full refresh. This field is only
     * read or written inside synchronized(this). The starting value of -1L is replaced by
     * invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    /**
     * invalidateAll and executeBindings only ever set this word to 0. Its bits matter only in the
     * local copy inside executeBindings, where bits 0 to 3 record the outcomes of showType and of
     * the showType-with-step check.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Entry point for an inflated root. mapBindings walks the view tree and fills a 63-slot array,
     * indices 0 to 62, which the private constructor then casts into typed fields.
     */
    public ActivityWorkoutsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to a concrete view type. A slot whose view has a different type throws
     * ClassCastException here, so the layout and these casts must change together.
     */
    private ActivityWorkoutsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 38 passed here is the number of local observable ids the parent tracks, matching
        // onFieldChange cases 0 to 37. A new observable field needs this count raised, plus a new
        // case and a new bit.
        super(bindingComponent, root, 38
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[56]
            , (com.prisavan.module_interaction.ui.widget.MapContainer) bindings[55]
            , (androidx.core.widget.NestedScrollView) bindings[54]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[36]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            );
        // Each view that takes bound values has its tag cleared before the first binding. The root
        // is handled separately by setRootTag below.
        this.actForgetTvVis.setTag(null);
        this.actWorkoutsDetailTvHeartCadenceNum.setTag(null);
        this.actWorkoutsDetailTvHeartRateAverageNum.setTag(null);
        this.actWorkoutsDetailTvMaxCadenceNum.setTag(null);
        this.actWorkoutsDetailTvMaxHeartRateNum.setTag(null);
        this.appBar.setTag(null);
        this.averageHeartRate.setTag(null);
        this.distance.setTag(null);
        this.distances.setTag(null);
        this.kcal.setTag(null);
        // Slot 0 is the root LinearLayout. Every field that follows uses the same
        // cast-then-clear-tag pattern, with the index equal to the number in its name.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.lihang.ShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (com.prisavan.module_interaction.ui.chart.line_chart.LineChart) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (com.prisavan.module_interaction.ui.widget.ProgressAndText) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (com.prisavan.module_interaction.ui.widget.ProgressAndText) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (com.prisavan.module_interaction.ui.widget.ProgressAndText) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (com.prisavan.module_interaction.ui.widget.ProgressAndText) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (com.prisavan.module_interaction.ui.widget.ProgressAndText) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (com.lihang.ShadowLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (androidx.recyclerview.widget.RecyclerView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (com.lihang.ShadowLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView53 = (com.prisavan.module_interaction.ui.chart.line_chart.LineChart) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.lihang.ShadowLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.speed.setTag(null);
        this.speedTemp.setTag(null);
        this.userIcon.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
            // Leaves only bit 39 pending. The first executeBindings pass therefore reads every
            // field and also builds the two titles and the layout manager, which only a full
            // refresh writes.
            invalidateAll();
    }

    /**
     * Replaces both words instead of OR-ing into them, which is enough because every read mask in
     * executeBindings includes bit 39. Example: with 0x400 (steps) pending, the word becomes
     * 0x8000000000, and the steps block, masked by 0xc000000400, still runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The rebind is requested after the lock is released, so the bits are already in place
        // when the pass reads them.
        requestRebind();
    }

    /**
     * Returns true from the moment a change is recorded until executeBindings takes the bits, i.e.
     * while either word is non-zero.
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
     * Only the vm variable is accepted. Any other variableId leaves the binding untouched and
     * returns false, which tells the caller the id is unknown here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if the object is not a WorkoutsDetailViewModel. A
            // null passes through and makes every view fall back to its default value on the next
            // pass.
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 38 is set, so the next pass reads the new instance. Every
     * read mask includes bit 38, so all fields are read again and each registration moves to the
     * new model's observables.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000L;
        }
        // Listeners on this binding are told that vm changed, and requestRebind then schedules the
        // pass that applies it.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called with the local id under which an observable was registered in executeBindings, and
     * the switch routes it to that id's handler. A handler marks bit localFieldId and returns true
     * only when fieldId equals BR._all; for any other fieldId it returns false. An id outside 0 to
     * 37 falls through to return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case number must equal both the id passed to updateRegistration for the
                // same observable and the bit its handler sets. Here all three are 0 for
                // averageHeartRate.
                return onChangeVmAverageHeartRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAnaerobicDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmWorkoutsTimeScope((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmWarmupDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmBurningProgress((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 5 :
                // Ids 5 and 15 are registered with the ObservableArrayList objects themselves, not
                // with fields wrapping a value.
                return onChangeVmItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel.Item>) object, fieldId);
            case 6 :
                return onChangeVmIsGPS((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmAerobicDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmShowType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmSteps((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmWorkoutTypeImg((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeVmAerobicProgress((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 14 :
                return onChangeVmMaxDuration((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeVmHeartRateDataObservableArrayList((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>>) object, fieldId);
            case 16 :
                return onChangeVmMaxCadence((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeVmBurningDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeVmAveragePace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeVmLimitProgress((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 20 :
                return onChangeVmLimitDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeVmAnaerobicProgress((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 22 :
                return onChangeVmMaxPace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeVmWarmupProgress((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 24 :
                return onChangeVmUserIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                // Id 25 is an ObservableField that wraps a List. Only setting a new value on the
                // field marks it dirty; changing elements inside the held list does not go through
                // this field's notification.
                return onChangeVmCadenceDataObservableArrayList((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>>>) object, fieldId);
            case 26 :
                return onChangeVmCadenceXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 27 :
                return onChangeVmUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeVmWorkoutWithPoint((androidx.databinding.ObservableField<com.prisavan.module_service.bean.DeviceWorkoutWithPoint>) object, fieldId);
            case 29 :
                return onChangeVmYHeartRateObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
            case 30 :
                return onChangeVmSpeed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeVmKcal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32 :
                // workoutType is registered under id 32 in several branches of executeBindings.
                // All of them use the same id, so every change arrives at this one handler and
                // sets bit 32.
                return onChangeVmWorkoutType((androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
            case 33 :
                return onChangeVmMaxHeartRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 34 :
                return onChangeVmActiveTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 35 :
                return onChangeVmCadenceYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
            case 36 :
                return onChangeVmXHeartRateObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 37 :
                return onChangeVmAverageCadence((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0, i.e. 1L << 0. The handlers below repeat this with bit n for id n; for example,
     * id 32 sets 0x100000000L, which needs a long literal because it lies above bit 31.
     */
    private boolean onChangeVmAverageHeartRate(androidx.databinding.ObservableField<java.lang.String> VmAverageHeartRate, int fieldId) {
        if (fieldId == BR._all) {
            // The lock matches the copy-and-clear in executeBindings. A bit set while a pass is
            // running lands in the cleared word, and because the handler returns true, another
            // rebind is requested rather than the change being lost.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notifications for any other fieldId are ignored, and the views keep their current
        // values.
        return false;
    }
    private boolean onChangeVmAnaerobicDuration(androidx.databinding.ObservableField<java.lang.String> VmAnaerobicDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWorkoutsTimeScope(androidx.databinding.ObservableField<java.lang.String> VmWorkoutsTimeScope, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWarmupDuration(androidx.databinding.ObservableField<java.lang.String> VmWarmupDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBurningProgress(androidx.databinding.ObservableField<java.lang.Float> VmBurningProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel.Item> VmItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 belongs to the locations mask 0xc110000040L, so a GPS change recomputes whether
     * locations exist and, if they do, reads isGPS again.
     */
    private boolean onChangeVmIsGPS(androidx.databinding.ObservableBoolean VmIsGPS, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistance(androidx.databinding.ObservableField<java.lang.String> VmDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAerobicDuration(androidx.databinding.ObservableField<java.lang.String> VmAerobicDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 is in the masks 0xc100000200L and 0xc000000200L, which drive the showType views, the
     * step-chart card and the row group mboundView35.
     */
    private boolean onChangeVmShowType(androidx.databinding.ObservableBoolean VmShowType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSteps(androidx.databinding.ObservableField<java.lang.String> VmSteps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWorkoutTypeImg(androidx.databinding.ObservableInt VmWorkoutTypeImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAerobicProgress(androidx.databinding.ObservableField<java.lang.Float> VmAerobicProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxDuration(androidx.databinding.ObservableField<java.lang.Integer> VmMaxDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeartRateDataObservableArrayList(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>> VmHeartRateDataObservableArrayList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxCadence(androidx.databinding.ObservableField<java.lang.String> VmMaxCadence, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBurningDuration(androidx.databinding.ObservableField<java.lang.String> VmBurningDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAveragePace(androidx.databinding.ObservableField<java.lang.String> VmAveragePace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLimitProgress(androidx.databinding.ObservableField<java.lang.Float> VmLimitProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLimitDuration(androidx.databinding.ObservableField<java.lang.String> VmLimitDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnaerobicProgress(androidx.databinding.ObservableField<java.lang.Float> VmAnaerobicProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxPace(androidx.databinding.ObservableField<java.lang.String> VmMaxPace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWarmupProgress(androidx.databinding.ObservableField<java.lang.Float> VmWarmupProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserIcon(androidx.databinding.ObservableField<java.lang.String> VmUserIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCadenceDataObservableArrayList(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>>> VmCadenceDataObservableArrayList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCadenceXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmCadenceXAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserName(androidx.databinding.ObservableField<java.lang.String> VmUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 re-runs the locations check that decides whether mboundView2 can be shown.
     */
    private boolean onChangeVmWorkoutWithPoint(androidx.databinding.ObservableField<com.prisavan.module_service.bean.DeviceWorkoutWithPoint> VmWorkoutWithPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYHeartRateObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYHeartRateObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpeed(androidx.databinding.ObservableField<java.lang.String> VmSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmKcal(androidx.databinding.ObservableField<java.lang.String> VmKcal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 is in the masks 0xc100000000L, 0xc100000200L and 0xc110000040L. A workout type change
     * therefore re-runs the type block, the showType block and the locations block.
     */
    private boolean onChangeVmWorkoutType(androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> VmWorkoutType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxHeartRate(androidx.databinding.ObservableField<java.lang.String> VmMaxHeartRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActiveTime(androidx.databinding.ObservableField<java.lang.String> VmActiveTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCadenceYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmCadenceYAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXHeartRateObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXHeartRateObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 37 belongs to the mask 0xe000000000L, which guards both the read and the text write for
     * the average cadence view.
     */
    private boolean onChangeVmAverageCadence(androidx.databinding.ObservableField<java.lang.String> VmAverageCadence, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits, reads each dirty field of vm into a local, derives visibility
     * values, and then writes the views. The local flag words also gain bits 40 to 63 in the first
     * word and bits 0 to 3 in the second; these record which branch each condition took and decide
     * which later steps run. They exist only for this call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copying and clearing happen under one lock. A change that arrives during the pass sets a
        // bit in the cleared word and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The field is read once. If vm is null, every field block still runs its
        // updateRegistration with null, and each local keeps its default value.
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel vm = mVm;
        // Defaults are applied when a field or its value is missing: null for text and objects, 0
        // for ints, 0.0f for progress and false for flags.
        java.lang.String vmAverageHeartRateGet = null;
        java.lang.String vmAnaerobicDurationGet = null;
        java.lang.String vmWorkoutsTimeScopeGet = null;
        java.lang.String vmWarmupDurationGet = null;
        float vmBurningProgressGet = 0.0f;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel.Item> vmItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding vmItemViewModelItemBinding = null;
        boolean vmIsGPSGet = false;
        java.lang.String vmDistanceGet = null;
        java.lang.String vmAerobicDurationGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmOnHeartRateDescClick = null;
        boolean vmShowTypeGet = false;
        int vmShowTypeGoneVisible = 0;
        int vmShowTypeVisibleGone = 0;
        java.lang.String vmStepsGet = null;
        java.lang.String vmTitleGet = null;
        int vmWorkoutTypeImgGet = 0;
        float vmAerobicProgressGet = 0.0f;
        int vmMaxDurationGet = 0;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>> vmHeartRateDataObservableArrayList = null;
        java.lang.String vmMaxCadenceGet = null;
        java.lang.String vmBurningDurationGet = null;
        java.lang.String vmAveragePaceGet = null;
        float vmLimitProgressGet = 0.0f;
        java.lang.String vmLimitDurationGet = null;
        float vmAnaerobicProgressGet = 0.0f;
        java.lang.String vmMaxPaceGet = null;
        float vmWarmupProgressGet = 0.0f;
        java.lang.String vmUserIconGet = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>> vmCadenceDataObservableArrayListGet = null;
        com.prisavan.module_interaction.ui.chart.XAxis vmCadenceXAxisObservableFieldGet = null;
        java.lang.String vmUserNameGet = null;
        boolean vmWorkoutWithPointHasLocations = false;
        com.prisavan.module_interaction.ui.chart.YAxis vmYHeartRateObservableFieldGet = null;
        java.lang.String vmSpeedGet = null;
        java.lang.String vmKcalGet = null;
        androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> vmWorkoutType = null;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType vmWorkoutTypeGet = null;
        boolean vmWorkoutTypeWithDistance = false;
        boolean vmWorkoutTypeWithStep = false;
        int vmWorkoutTypeWithStepVisibleGone = 0;
        java.lang.String vmMaxHeartRateGet = null;
        java.lang.String vmActiveTimeGet = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmCadenceYAxisObservableFieldGet = null;
        com.prisavan.module_interaction.ui.chart.XAxis vmXHeartRateObservableFieldGet = null;
        java.lang.String vmAverageCadenceGet = null;
        java.lang.String calorieTitle = null;
        java.lang.String avgHeartRateTitle = null;
        // These four stay 0, which is View.VISIBLE, unless a branch below sets them. Each is
        // applied only under the mask that computed it.
        int mboundView50Visibility = 0;
        int mboundView19Visibility = 0;
        int mboundView2Visibility = 0;
        int mboundView35Visibility = 0;

        // The mask 0xffffffffffL covers bits 0 to 39, which are all the bits a change can store.
        if ((dirtyFlags & 0xffffffffffL) != 0) {
            // The mask 0xc000000001L is bits 39, 38 and 0: a full refresh, a new vm, or a change
            // to averageHeartRate. Each field block below follows this pattern with its own bit.
            if ((dirtyFlags & 0xc000000001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmAverageHeartRate = null;
                if (vm != null) {
                    vmAverageHeartRate = vm.averageHeartRate;
                }
                // updateRegistration moves the listener for id 0 from any earlier observable to
                // the current one. Given null, it only drops the old listener.
                updateRegistration(0, vmAverageHeartRate);
                // If the field or its value is null, the local stays null, and setText later
                // receives that null.
                if (vmAverageHeartRate != null) {
                    // read Vm.averageHeartRate.get()
                    vmAverageHeartRateGet = vmAverageHeartRate.get();
                }
            }
            if ((dirtyFlags & 0xc000000002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmAnaerobicDuration = null;
                if (vm != null) {
                    vmAnaerobicDuration = vm.anaerobicDuration;
                }
                updateRegistration(1, vmAnaerobicDuration);
                if (vmAnaerobicDuration != null) {
                    // read Vm.anaerobicDuration.get()
                    vmAnaerobicDurationGet = vmAnaerobicDuration.get();
                }
            }
            if ((dirtyFlags & 0xc000000004L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmWorkoutsTimeScope = null;
                if (vm != null) {
                    vmWorkoutsTimeScope = vm.workoutsTimeScope;
                }
                updateRegistration(2, vmWorkoutsTimeScope);
                if (vmWorkoutsTimeScope != null) {
                    // read Vm.workoutsTimeScope.get()
                    vmWorkoutsTimeScopeGet = vmWorkoutsTimeScope.get();
                }
            }
            if ((dirtyFlags & 0xc000000008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmWarmupDuration = null;
                if (vm != null) {
                    vmWarmupDuration = vm.warmupDuration;
                }
                updateRegistration(3, vmWarmupDuration);
                if (vmWarmupDuration != null) {
                    // read Vm.warmupDuration.get()
                    vmWarmupDurationGet = vmWarmupDuration.get();
                }
            }
            if ((dirtyFlags & 0xc000000010L) != 0) {
                androidx.databinding.ObservableField<java.lang.Float> vmBurningProgress = null;
                if (vm != null) {
                    vmBurningProgress = vm.burningProgress;
                }
                // safeUnbox turns a null Float, whether from a missing field or an unset value,
                // into 0.0f, so setProgress always receives a primitive.
                updateRegistration(4, vmBurningProgress);
                // read Vm.burningProgress.get()
                vmBurningProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(vmBurningProgress != null ? vmBurningProgress.get() : null);
            }
            // The item binding is read here but never registered; only the list under id 5 is
            // observed. A new itemViewModelItemBinding is therefore picked up only with bit 5, 38
            // or 39.
            if ((dirtyFlags & 0xc000000020L) != 0) {
                if (vm != null) {
                    // read Vm.itemViewModels
                    vmItemViewModels = vm.itemViewModels;
                    // read Vm.itemViewModelItemBinding
                    vmItemViewModelItemBinding = vm.itemViewModelItemBinding;
                }
                // Id 5 is registered with the list object, and that same object is later handed to
                // the adapter.
                updateRegistration(5, vmItemViewModels);
            }
            if ((dirtyFlags & 0xc000000080L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmDistance = null;
                if (vm != null) {
                    vmDistance = vm.distance;
                }
                updateRegistration(7, vmDistance);
                if (vmDistance != null) {
                    // read Vm.distance.get()
                    vmDistanceGet = vmDistance.get();
                }
            }
            if ((dirtyFlags & 0xc000000100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmAerobicDuration = null;
                if (vm != null) {
                    vmAerobicDuration = vm.aerobicDuration;
                }
                updateRegistration(8, vmAerobicDuration);
                if (vmAerobicDuration != null) {
                    // read Vm.aerobicDuration.get()
                    vmAerobicDurationGet = vmAerobicDuration.get();
                }
            }
            // onHeartRateDescClick is a plain field with no registration, so it is read again only
            // on a full refresh or a new vm (bits 39 and 38).
            if ((dirtyFlags & 0xc000000000L) != 0 && vm != null) {
                // read Vm.onHeartRateDescClick
                vmOnHeartRateDescClick = vm.onHeartRateDescClick;
            }
            // The mask 0xc100000200L adds bit 32 to showType's bit 9. A workout type change
            // therefore reads showType again, because the step-card and row-group decisions below
            // need its current value whenever the type changes.
            if ((dirtyFlags & 0xc100000200L) != 0) {
                androidx.databinding.ObservableBoolean vmShowType = null;
                if (vm != null) {
                    vmShowType = vm.showType;
                }
                updateRegistration(9, vmShowType);
                if (vmShowType != null) {
                    // read Vm.showType.get()
                    vmShowTypeGet = vmShowType.get();
                }
                // Records the showType outcome. True sets bit 41 and bit 3 of the second word;
                // false sets bit 40 and bit 2 of the second word. Bit 41 later triggers a fresh
                // step check, and second-word bit 2 drives the row group and the map-feature
                // check.
                if((dirtyFlags & 0xc100000200L) != 0) {
                    if(vmShowTypeGet) {
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags_1 |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags_1 |= 0x4L;
                    }
                }
                // Under bits 39, 38 or 9 only, the outcome is also noted as bits 49 and 59 (true)
                // or bits 48 and 58 (false).
                if ((dirtyFlags & 0xc000000200L) != 0) {
                    if (vmShowTypeGet) {
                        dirtyFlags |= 0x2000000000000L | 0x800000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000000L | 0x400000000000000L;
                    }
                }
                // The two values are opposites. With showType true, the VisibleGone value is
                // VISIBLE and the GoneVisible value is GONE; the first goes to four views and the
                // second to mboundView28.
                if ((dirtyFlags & 0xc000000200L) != 0) {
                    // read Vm.showType.get() ? View.GONE : View.VISIBLE
                    vmShowTypeGoneVisible = vmShowTypeGet ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read Vm.showType.get() ? View.VISIBLE : View.GONE
                    vmShowTypeVisibleGone = vmShowTypeGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0xc000000400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmSteps = null;
                if (vm != null) {
                    vmSteps = vm.steps;
                }
                updateRegistration(10, vmSteps);
                if (vmSteps != null) {
                    // read Vm.steps.get()
                    vmStepsGet = vmSteps.get();
                }
            }
            if ((dirtyFlags & 0xc000000800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
                if (vm != null) {
                    vmTitle = vm.title;
                }
                updateRegistration(11, vmTitle);
                if (vmTitle != null) {
                    // read Vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0xc000001000L) != 0) {
                androidx.databinding.ObservableInt vmWorkoutTypeImg = null;
                if (vm != null) {
                    vmWorkoutTypeImg = vm.workoutTypeImg;
                }
                updateRegistration(12, vmWorkoutTypeImg);
                if (vmWorkoutTypeImg != null) {
                    // read Vm.workoutTypeImg.get()
                    vmWorkoutTypeImgGet = vmWorkoutTypeImg.get();
                }
            }
            if ((dirtyFlags & 0xc000002000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Float> vmAerobicProgress = null;
                if (vm != null) {
                    vmAerobicProgress = vm.aerobicProgress;
                }
                updateRegistration(13, vmAerobicProgress);
                // read Vm.aerobicProgress.get()
                vmAerobicProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(vmAerobicProgress != null ? vmAerobicProgress.get() : null);
            }
            // With a null field or value, safeUnbox gives 0, and all five progress rows then get a
            // maximum of 0.
            if ((dirtyFlags & 0xc000004000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmMaxDuration = null;
                if (vm != null) {
                    vmMaxDuration = vm.maxDuration;
                }
                updateRegistration(14, vmMaxDuration);
                // read Vm.maxDuration.get()
                vmMaxDurationGet = androidx.databinding.ViewDataBinding.safeUnbox(vmMaxDuration != null ? vmMaxDuration.get() : null);
            }
            // The list object itself is kept rather than a copy, and it is handed unchanged to the
            // heart-rate chart.
            if ((dirtyFlags & 0xc000008000L) != 0) {
                if (vm != null) {
                    // read Vm.heartRateDataObservableArrayList
                    vmHeartRateDataObservableArrayList = vm.heartRateDataObservableArrayList;
                }
                updateRegistration(15, vmHeartRateDataObservableArrayList);
            }
            if ((dirtyFlags & 0xc000010000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmMaxCadence = null;
                if (vm != null) {
                    vmMaxCadence = vm.maxCadence;
                }
                updateRegistration(16, vmMaxCadence);
                if (vmMaxCadence != null) {
                    // read Vm.maxCadence.get()
                    vmMaxCadenceGet = vmMaxCadence.get();
                }
            }
            if ((dirtyFlags & 0xc000020000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmBurningDuration = null;
                if (vm != null) {
                    vmBurningDuration = vm.burningDuration;
                }
                updateRegistration(17, vmBurningDuration);
                if (vmBurningDuration != null) {
                    // read Vm.burningDuration.get()
                    vmBurningDurationGet = vmBurningDuration.get();
                }
            }
            if ((dirtyFlags & 0xc000040000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmAveragePace = null;
                if (vm != null) {
                    vmAveragePace = vm.averagePace;
                }
                updateRegistration(18, vmAveragePace);
                if (vmAveragePace != null) {
                    // read Vm.averagePace.get()
                    vmAveragePaceGet = vmAveragePace.get();
                }
            }
            if ((dirtyFlags & 0xc000080000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Float> vmLimitProgress = null;
                if (vm != null) {
                    vmLimitProgress = vm.limitProgress;
                }
                updateRegistration(19, vmLimitProgress);
                // read Vm.limitProgress.get()
                vmLimitProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(vmLimitProgress != null ? vmLimitProgress.get() : null);
            }
            if ((dirtyFlags & 0xc000100000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmLimitDuration = null;
                if (vm != null) {
                    vmLimitDuration = vm.limitDuration;
                }
                updateRegistration(20, vmLimitDuration);
                if (vmLimitDuration != null) {
                    // read Vm.limitDuration.get()
                    vmLimitDurationGet = vmLimitDuration.get();
                }
            }
            if ((dirtyFlags & 0xc000200000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Float> vmAnaerobicProgress = null;
                if (vm != null) {
                    vmAnaerobicProgress = vm.anaerobicProgress;
                }
                updateRegistration(21, vmAnaerobicProgress);
                // read Vm.anaerobicProgress.get()
                vmAnaerobicProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(vmAnaerobicProgress != null ? vmAnaerobicProgress.get() : null);
            }
            if ((dirtyFlags & 0xc000400000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmMaxPace = null;
                if (vm != null) {
                    vmMaxPace = vm.maxPace;
                }
                updateRegistration(22, vmMaxPace);
                if (vmMaxPace != null) {
                    // read Vm.maxPace.get()
                    vmMaxPaceGet = vmMaxPace.get();
                }
            }
            if ((dirtyFlags & 0xc000800000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Float> vmWarmupProgress = null;
                if (vm != null) {
                    vmWarmupProgress = vm.warmupProgress;
                }
                updateRegistration(23, vmWarmupProgress);
                // read Vm.warmupProgress.get()
                vmWarmupProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(vmWarmupProgress != null ? vmWarmupProgress.get() : null);
            }
            if ((dirtyFlags & 0xc001000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmUserIcon = null;
                if (vm != null) {
                    vmUserIcon = vm.userIcon;
                }
                updateRegistration(24, vmUserIcon);
                if (vmUserIcon != null) {
                    // read Vm.userIcon.get()
                    vmUserIconGet = vmUserIcon.get();
                }
            }
            // Here the value is taken out with get(), so the cadence chart receives whatever List
            // the field holds at the time of this pass.
            if ((dirtyFlags & 0xc002000000L) != 0) {
                androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>>> vmCadenceDataObservableArrayList = null;
                if (vm != null) {
                    vmCadenceDataObservableArrayList = vm.cadenceDataObservableArrayList;
                }
                updateRegistration(25, vmCadenceDataObservableArrayList);
                if (vmCadenceDataObservableArrayList != null) {
                    // read Vm.cadenceDataObservableArrayList.get()
                    vmCadenceDataObservableArrayListGet = vmCadenceDataObservableArrayList.get();
                }
            }
            if ((dirtyFlags & 0xc004000000L) != 0) {
                androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmCadenceXAxisObservableField = null;
                if (vm != null) {
                    vmCadenceXAxisObservableField = vm.cadenceXAxisObservableField;
                }
                updateRegistration(26, vmCadenceXAxisObservableField);
                if (vmCadenceXAxisObservableField != null) {
                    // read Vm.cadenceXAxisObservableField.get()
                    vmCadenceXAxisObservableFieldGet = vmCadenceXAxisObservableField.get();
                }
            }
            if ((dirtyFlags & 0xc008000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmUserName = null;
                if (vm != null) {
                    vmUserName = vm.userName;
                }
                updateRegistration(27, vmUserName);
                if (vmUserName != null) {
                    // read Vm.userName.get()
                    vmUserNameGet = vmUserName.get();
                }
            }
            // The mask 0xc110000040L is bits 39, 38, 32, 28 and 6. Besides a change to
            // workoutWithPoint itself, a workout type or isGPS change also recomputes whether
            // locations exist.
            if ((dirtyFlags & 0xc110000040L) != 0) {
                androidx.databinding.ObservableField<com.prisavan.module_service.bean.DeviceWorkoutWithPoint> vmWorkoutWithPoint = null;
                if (vm != null) {
                    vmWorkoutWithPoint = vm.workoutWithPoint;
                }
                updateRegistration(28, vmWorkoutWithPoint);
                // Each step of the chain is guarded: the field, its value and the workoutLocations
                // list can each be null.
                com.prisavan.module_service.bean.DeviceWorkoutWithPoint vmWorkoutWithPointGet = null;
                if (vmWorkoutWithPoint != null) {
                    // read Vm.workoutWithPoint.get()
                    vmWorkoutWithPointGet = vmWorkoutWithPoint.get();
                }
                java.util.List<com.prisavan.module_service.bean.DeviceWorkoutLocation> vmWorkoutWithPointGetWorkoutLocations = null;
                if (vmWorkoutWithPointGet != null) {
                    // read Vm.workoutWithPoint.get().workoutLocations
                    vmWorkoutWithPointGetWorkoutLocations = vmWorkoutWithPointGet.workoutLocations;
                }
                // read Vm.workoutWithPoint.get().workoutLocations.size() > 0
                vmWorkoutWithPointHasLocations = (vmWorkoutWithPointGetWorkoutLocations != null ? vmWorkoutWithPointGetWorkoutLocations.size() : 0) > 0;
                // True sets bit 43, which later reads isGPS and decides the map card. False sets
                // bit 42, after which that card is set to GONE.
                if((dirtyFlags & 0xc110000040L) != 0) {
                    if(vmWorkoutWithPointHasLocations) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc020000000L) != 0) {
                androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYHeartRateObservableField = null;
                if (vm != null) {
                    vmYHeartRateObservableField = vm.yHeartRateObservableField;
                }
                updateRegistration(29, vmYHeartRateObservableField);
                if (vmYHeartRateObservableField != null) {
                    // read Vm.yHeartRateObservableField.get()
                    vmYHeartRateObservableFieldGet = vmYHeartRateObservableField.get();
                }
            }
            if ((dirtyFlags & 0xc040000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmSpeed = null;
                if (vm != null) {
                    vmSpeed = vm.speed;
                }
                updateRegistration(30, vmSpeed);
                if (vmSpeed != null) {
                    // read Vm.speed.get()
                    vmSpeedGet = vmSpeed.get();
                }
            }
            if ((dirtyFlags & 0xc080000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmKcal = null;
                if (vm != null) {
                    vmKcal = vm.kcal;
                }
                updateRegistration(31, vmKcal);
                if (vmKcal != null) {
                    // read Vm.kcal.get()
                    vmKcalGet = vmKcal.get();
                }
            }
            // The mask 0xc100000000L means a full refresh, a new vm, or a workoutType change (bit
            // 32). The type is kept in vmWorkoutTypeGet and passed to both DeviceWorkoutUtil
            // checks, whose boolean results drive several visibility choices below.
            if ((dirtyFlags & 0xc100000000L) != 0) {
                if (vm != null) {
                    vmWorkoutType = vm.workoutType;
                }
                updateRegistration(32, vmWorkoutType);
                if (vmWorkoutType != null) {
                    // read Vm.workoutType.get()
                    vmWorkoutTypeGet = vmWorkoutType.get();
                }
                // read DeviceWorkoutUtil.isWorkoutTypeWithDistance(Vm.workoutType.get())
                vmWorkoutTypeWithDistance = DeviceWorkoutUtil.isWorkoutTypeWithDistance(vmWorkoutTypeGet);
                // read DeviceWorkoutUtil.isWorkoutTypeWithStep(Vm.workoutType.get())
                vmWorkoutTypeWithStep = DeviceWorkoutUtil.isWorkoutTypeWithStep(vmWorkoutTypeGet);
                // Bit 53 is set further down, in the showType-false-with-steps case. If it is
                // already present in the local word, the distance outcome is recorded as bit 57
                // (true) or bit 56 (false).
                if((dirtyFlags & 0x20000000000000L) != 0) {
                    if(vmWorkoutTypeWithDistance) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                // Records the distance outcome as bit 63 (true) or bit 62 (false). Bit 63 is part
                // of the mask 0x800000c100000000L used by the map-feature and step checks below.
                if((dirtyFlags & 0xc100000000L) != 0) {
                    if(vmWorkoutTypeWithDistance) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // Records the step outcome as bit 45 (true) or bit 44 (false).
                if((dirtyFlags & 0xc100000000L) != 0) {
                    if(vmWorkoutTypeWithStep) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                // read DeviceWorkoutUtil.isWorkoutTypeWithStep(Vm.workoutType.get()) ? View.VISIBLE : View.GONE
                vmWorkoutTypeWithStepVisibleGone = vmWorkoutTypeWithStep ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Both maximum heart rate values, read here and written to
            // actWorkoutsDetailTvMaxHeartRateNum, use bit 33.
            if ((dirtyFlags & 0xc200000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmMaxHeartRate = null;
                if (vm != null) {
                    vmMaxHeartRate = vm.maxHeartRate;
                }
                updateRegistration(33, vmMaxHeartRate);
                if (vmMaxHeartRate != null) {
                    // read Vm.maxHeartRate.get()
                    vmMaxHeartRateGet = vmMaxHeartRate.get();
                }
            }
            if ((dirtyFlags & 0xc400000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmActiveTime = null;
                if (vm != null) {
                    vmActiveTime = vm.activeTime;
                }
                updateRegistration(34, vmActiveTime);
                if (vmActiveTime != null) {
                    // read Vm.activeTime.get()
                    vmActiveTimeGet = vmActiveTime.get();
                }
            }
            if ((dirtyFlags & 0xc800000000L) != 0) {
                androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmCadenceYAxisObservableField = null;
                if (vm != null) {
                    vmCadenceYAxisObservableField = vm.cadenceYAxisObservableField;
                }
                updateRegistration(35, vmCadenceYAxisObservableField);
                if (vmCadenceYAxisObservableField != null) {
                    // read Vm.cadenceYAxisObservableField.get()
                    vmCadenceYAxisObservableFieldGet = vmCadenceYAxisObservableField.get();
                }
            }
            // The mask 0xd000000000L is bits 39, 38 and 36, guarding the heart-rate chart's x
            // axis.
            if ((dirtyFlags & 0xd000000000L) != 0) {
                androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXHeartRateObservableField = null;
                if (vm != null) {
                    vmXHeartRateObservableField = vm.xHeartRateObservableField;
                }
                updateRegistration(36, vmXHeartRateObservableField);
                if (vmXHeartRateObservableField != null) {
                    // read Vm.xHeartRateObservableField.get()
                    vmXHeartRateObservableFieldGet = vmXHeartRateObservableField.get();
                }
            }
            // The mask 0xe000000000L is bits 39, 38 and 37, guarding the average cadence text.
            if ((dirtyFlags & 0xe000000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmAverageCadence = null;
                if (vm != null) {
                    vmAverageCadence = vm.averageCadence;
                }
                updateRegistration(37, vmAverageCadence);
                if (vmAverageCadence != null) {
                    // read Vm.averageCadence.get()
                    vmAverageCadenceGet = vmAverageCadence.get();
                }
            }
        }
        // Bit 39 alone. The two titles are built only on a full refresh, because they depend on
        // resources and not on any field of vm.
        if ((dirtyFlags & 0x8000000000L) != 0) {
                java.lang.String kcalString = ResourceUtils.getString(R.string.device_ui_module_workouts_detail_kcal);
                java.lang.String calorieString = ResourceUtils.getString(R.string.device_ui_module_workouts_detail_calorie);
                java.lang.String hrUnitString = ResourceUtils.getString(R.string.device_ui_module_summary_hr_unit);
                // The strings are joined with no separator before the parenthesis. For example,
                // labels "Calorie" and "kcal" would give "Calorie(kcal)", and the heart-rate title
                // is built the same way from its label and unit.
                java.lang.String avgHrString = ResourceUtils.getString(R.string.device_ui_module_summary_avg_hr);

                // calorie label followed by its unit in parentheses
                calorieTitle = ((((calorieString) + ("(")) + (kcalString)) + (")"));
                // average heart rate label followed by its unit in parentheses
                avgHeartRateTitle = ((((avgHrString) + ("(")) + (hrUnitString)) + (")"));
        }
        // This runs whenever bits 39, 38 or 32 are set, because the second clause always holds
        // then. hasMapFeature sets bit 51 when the feature is present and bit 50 when it is
        // absent; bit 50 later triggers another step check.
        if (((dirtyFlags & 0xc100000000L) != 0)
                && (((dirtyFlags & 0x800000c100000000L) != 0) || ((dirtyFlags_1 & 0x4L) != 0))) {

                if (com.prisavan.module_service.device_manager.DeviceDifferenceManager.hasMapFeature()) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
        }
        // The mask 0xa0000000000L is bits 43 and 41: locations exist, or showType is true. Each
        // branch reads again what its case needs, because the field blocks above may not have run
        // on this pass.
        if ((dirtyFlags & 0xa0000000000L) != 0) {
                if((dirtyFlags & 0x80000000000L) != 0) {
                        androidx.databinding.ObservableBoolean vmIsGPS = null;
                        if (vm != null) {
                            vmIsGPS = vm.isGPS;
                        }
                        // Only this path ever registers id 6, i.e. when the locations check ran on
                        // this pass and found at least one location.
                        updateRegistration(6, vmIsGPS);
                        if (vmIsGPS != null) {
                            // read Vm.isGPS.get()
                            vmIsGPSGet = vmIsGPS.get();
                        }
                    // GPS on sets bit 61, which later reads the type for the distance check. GPS
                    // off sets bit 60.
                    if((dirtyFlags & 0x80000000000L) != 0) {
                        if(vmIsGPSGet) {
                                dirtyFlags |= 0x2000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000000L;
                        }
                    }
                }
                // If showType is true but only bit 9 changed, the type block above was skipped.
                // The type is therefore read and checked for steps here, because the step-chart
                // card needs both values.
                if((dirtyFlags & 0x20000000000L) != 0) {
                        if (vm != null) {
                            vmWorkoutType = vm.workoutType;
                        }
                        updateRegistration(32, vmWorkoutType);
                        if (vmWorkoutType != null) {
                            // read Vm.workoutType.get()
                            vmWorkoutTypeGet = vmWorkoutType.get();
                        }

                        // read DeviceWorkoutUtil.isWorkoutTypeWithStep(Vm.workoutType.get())
                        vmWorkoutTypeWithStep = DeviceWorkoutUtil.isWorkoutTypeWithStep(vmWorkoutTypeGet);
                    // Records the step outcome as bits 45 and 44, the same encoding used in the
                    // type block.
                    if((dirtyFlags & 0xc100000000L) != 0) {
                        if(vmWorkoutTypeWithStep) {
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                        }
                    }
                }
        }
        // The same map-feature choice as above, reached through showType being false (second-word
        // bit 2) without a type change. It allows bit 50 to be set so the step check below can
        // run.
        if (((dirtyFlags_1 & 0x4L) != 0)
                && (((dirtyFlags & 0x800000c100000000L) != 0) || ((dirtyFlags_1 & 0x4L) != 0))) {

                if (com.prisavan.module_service.device_manager.DeviceDifferenceManager.hasMapFeature()) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
        }
        // Uses the same mask as the showType block, so vmShowTypeGet is current whenever this
        // runs. Example: showType true with a stepping type gives true and VISIBLE; showType false
        // gives GONE for any type.
        if ((dirtyFlags & 0xc100000200L) != 0) {
                // step chart card is shown only when the type view is on and the workout counts steps
                boolean vmShowTypeWithStep = vmShowTypeGet ? vmWorkoutTypeWithStep : false;
                if((dirtyFlags & 0xc100000200L) != 0) {
                    if(vmShowTypeWithStep) {
                            // Records the outcome in the second word: bit 1 for shown, bit 0 for
                            // hidden.
                            dirtyFlags_1 |= 0x2L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1L;
                    }
                }
                mboundView50Visibility = vmShowTypeWithStep ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The mask 0x2004000000000000L is bits 61 and 50: GPS on, or no map feature. Bit 61 needs
        // a fresh distance check for the map card, and bit 50 a fresh step check for mboundView19
        // and the row group.
        if ((dirtyFlags & 0x2004000000000000L) != 0) {
                if (vm != null) {
                    vmWorkoutType = vm.workoutType;
                }
                updateRegistration(32, vmWorkoutType);
                if (vmWorkoutType != null) {
                    // read Vm.workoutType.get()
                    vmWorkoutTypeGet = vmWorkoutType.get();
                }
                // Bit 61 runs the distance check again, so the map card has a current value even
                // when only locations or isGPS changed.
                if((dirtyFlags & 0x2000000000000000L) != 0) {
                        // read DeviceWorkoutUtil.isWorkoutTypeWithDistance(Vm.workoutType.get())
                        vmWorkoutTypeWithDistance = DeviceWorkoutUtil.isWorkoutTypeWithDistance(vmWorkoutTypeGet);
                    if((dirtyFlags & 0x20000000000000L) != 0) {
                        if(vmWorkoutTypeWithDistance) {
                                dirtyFlags |= 0x200000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000000L;
                        }
                    }
                    if((dirtyFlags & 0xc100000000L) != 0) {
                        if(vmWorkoutTypeWithDistance) {
                                dirtyFlags |= 0x8000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000000L;
                        }
                    }
                }
                // Bit 50 means the device lacks the map feature. Step support must then come from
                // the type itself, because the override to true below does not apply.
                if((dirtyFlags & 0x4000000000000L) != 0) {
                        // read DeviceWorkoutUtil.isWorkoutTypeWithStep(Vm.workoutType.get())
                        vmWorkoutTypeWithStep = DeviceWorkoutUtil.isWorkoutTypeWithStep(vmWorkoutTypeGet);
                    if((dirtyFlags & 0xc100000000L) != 0) {
                        if(vmWorkoutTypeWithStep) {
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                        }
                    }
                }
        }
        // Neither the type group (bits 39, 38, 32) nor showType-false is pending. The locals are
        // reset, and mboundView19 is not written on this pass because its setter needs a type
        // change.
        if (((dirtyFlags & 0xc100000000L) == 0) && ((dirtyFlags_1 & 0x4L) == 0)) {
                mboundView19Visibility = 0;
                vmWorkoutTypeWithStep = false;
        }
        else {
                // with the map feature the flag is forced on, otherwise the step result is kept
                if (com.prisavan.module_service.device_manager.DeviceDifferenceManager.hasMapFeature()) {
                        // Because of this override, every later test of vmWorkoutTypeWithStep,
                        // including the row-group rule, treats any workout type as stepping when
                        // the device has the map feature.
                        vmWorkoutTypeWithStep = true;
                }
                // The outcome is recorded as bit 47 or 46. For the showType-false case it is also
                // recorded as bit 53 or 52, and bit 53 is what lets the row group's distance test
                // run below.
                if((dirtyFlags & 0x800000c100000000L) != 0) {
                    if(vmWorkoutTypeWithStep) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                if((dirtyFlags_1 & 0x4L) != 0) {
                    if(vmWorkoutTypeWithStep) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                // Example: the type changes to one without steps on a device without the map
                // feature, which gives GONE. Any other case here gives 0, which is View.VISIBLE.
                if (((dirtyFlags & 0xc100000000L) != 0) && !vmWorkoutTypeWithStep) {
                        mboundView19Visibility = android.view.View.GONE;
                }
                else {
                        mboundView19Visibility = 0;
                }
        }
        // Bit 43 means locations exist. vmIsGPSWithDistance is true only when GPS is on and the
        // type counts distance, and its outcome is also recorded as bit 55 or 54.
        if ((dirtyFlags & 0x80000000000L) != 0) {
                boolean vmIsGPSWithDistance = vmIsGPSGet ? vmWorkoutTypeWithDistance : false;
                if((dirtyFlags & 0x80000000000L) != 0) {
                    if(vmIsGPSWithDistance) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                mboundView2Visibility = vmIsGPSWithDistance ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Under the locations mask, the card is forced to GONE when there are no locations,
        // overriding the starting value of 0. With locations it keeps the GPS-and-distance result.
        // Outside this mask the value is not applied, because its setter uses the same mask.
        if ((dirtyFlags & 0xc110000040L) != 0) {
                if (!vmWorkoutWithPointHasLocations) {
                        mboundView2Visibility = android.view.View.GONE;
                }
        }
        else {
                mboundView2Visibility = 0;
        }
        // Bit 53, set when showType is false and the step test passed, guards the distance test
        // for the row group. The type is read from the field when the field is present, and
        // otherwise the value read earlier is used.
        if ((dirtyFlags & 0x20000000000000L) != 0) {
                if (vm != null) {
                    vmWorkoutType = vm.workoutType;
                }
                updateRegistration(32, vmWorkoutType);
                // read DeviceWorkoutUtil.isWorkoutTypeWithDistance(Vm.workoutType.get())
                vmWorkoutTypeWithDistance = DeviceWorkoutUtil.isWorkoutTypeWithDistance(vmWorkoutType != null ? vmWorkoutType.get() : vmWorkoutTypeGet);
                if((dirtyFlags & 0x20000000000000L) != 0) {
                    if(vmWorkoutTypeWithDistance) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                if((dirtyFlags & 0xc100000000L) != 0) {
                    if(vmWorkoutTypeWithDistance) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // A distance type gives VISIBLE and any other type gives GONE. The two checks
                // below can still override this.
                mboundView35Visibility = vmWorkoutTypeWithDistance ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Second-word bit 2 means showType is false. In that case a workout without steps hides
        // the row group, and a workout with steps keeps the distance result.
        if ((dirtyFlags_1 & 0x4L) != 0) {
                if (!vmWorkoutTypeWithStep) {
                        mboundView35Visibility = android.view.View.GONE;
                }
        }
        else {
                // Otherwise the value is reset to 0. If showType was true, the next check
                // overrides it with GONE.
                mboundView35Visibility = 0;
        }
        // Example traces, all with this group pending. showType true gives GONE. showType false
        // with a type that has steps and distance gives VISIBLE. showType false with no steps and
        // no map feature gives GONE.
        boolean showTypeOrWorkoutTypeChanged = (dirtyFlags & 0xc100000200L) != 0;
        if (showTypeOrWorkoutTypeChanged) {
                if (vmShowTypeGet) {
                        mboundView35Visibility = android.view.View.GONE;
                }
        }
        else {
                // When the group is not pending, the value is reset and mboundView35 is not
                // written on this pass.
                mboundView35Visibility = 0;
        }
        // Non-zero means bits 39, 38 or 32 are set. The same value guards the three writes to
        // mboundView19, mboundView25 and mboundView29.
        long workoutTypeChanged = dirtyFlags & 0xc100000000L;
        // For distance types, these rows follow mboundView19's result; other types hide them.
        // Example: a distance type on a device with the map feature gives 0, which is VISIBLE, and
        // a type without distance gives GONE.
        int mboundView29Visibility = workoutTypeChanged != 0 ? (vmWorkoutTypeWithDistance ? mboundView19Visibility : android.view.View.GONE) : 0;
        // The click command is bound again only on a full refresh or a new vm. With a null vm, the
        // command passed is null.
        if ((dirtyFlags & 0xc000000000L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.actForgetTvVis, vmOnHeartRateDescClick, false);
        }
        if ((dirtyFlags & 0xe000000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actWorkoutsDetailTvHeartCadenceNum, vmAverageCadenceGet);
        }
        // The same average heart rate text goes to three views, so all three always show one
        // value.
        if ((dirtyFlags & 0xc000000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actWorkoutsDetailTvHeartRateAverageNum, vmAverageHeartRateGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averageHeartRate, vmAverageHeartRateGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, vmAverageHeartRateGet);
        }
        if ((dirtyFlags & 0xc000010000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actWorkoutsDetailTvMaxCadenceNum, vmMaxCadenceGet);
        }
        if ((dirtyFlags & 0xc200000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actWorkoutsDetailTvMaxHeartRateNum, vmMaxHeartRateGet);
        }
        if ((dirtyFlags & 0xc000000800L) != 0) {
            // appBar takes its text through setTitle rather than through the text adapter.
            this.appBar.setTitle(vmTitleGet);
        }
        // Three views share the distance text and change together under bit 7.
        if ((dirtyFlags & 0xc000000080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, vmDistanceGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distances, vmDistanceGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmDistanceGet);
        }
        // Three views share the kcal text under bit 31.
        if ((dirtyFlags & 0xc080000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kcal, vmKcalGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, vmKcalGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmKcalGet);
        }
        if ((dirtyFlags & 0xc000040000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmAveragePaceGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, vmAveragePaceGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView47, vmAveragePaceGet);
        }
        // The speed text goes to mboundView11, speed and speedTemp together under bit 30.
        if ((dirtyFlags & 0xc040000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmSpeedGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, vmSpeedGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedTemp, vmSpeedGet);
        }
        if ((dirtyFlags & 0xc000000400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmStepsGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, vmStepsGet);
        }
        if ((dirtyFlags & 0xc008000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmUserNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmUserNameGet);
        }
        if ((dirtyFlags & 0xc000000004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmWorkoutsTimeScopeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmWorkoutsTimeScopeGet);
        }
        if ((dirtyFlags & 0xc000001000L) != 0) {
            // setImageResource receives the int from workoutTypeImg, which is 0 when vm or the
            // field is null.
            this.mboundView16.setImageResource(vmWorkoutTypeImgGet);
        }
        if ((dirtyFlags & 0xc400000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmActiveTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmActiveTimeGet);
        }
        // The four VisibleGone views change together, and mboundView28 gets the opposite value, so
        // it is shown exactly when those four are hidden.
        if ((dirtyFlags & 0xc000000200L) != 0) {
            this.mboundView18.setVisibility(vmShowTypeVisibleGone);
            this.mboundView23.setVisibility(vmShowTypeVisibleGone);
            this.mboundView28.setVisibility(vmShowTypeGoneVisible);
            this.mboundView46.setVisibility(vmShowTypeVisibleGone);
            this.mboundView7.setVisibility(vmShowTypeVisibleGone);
        }
        // These three follow only the type group. A change to showType alone leaves them as they
        // were.
        if (workoutTypeChanged != 0) {
            this.mboundView19.setVisibility(mboundView19Visibility);
            this.mboundView25.setVisibility(vmWorkoutTypeWithStepVisibleGone);
            this.mboundView29.setVisibility(mboundView29Visibility);
        }
        // Applied under the same locations mask that computed the value, so it always matches the
        // latest check of locations, GPS and distance.
        if ((dirtyFlags & 0xc110000040L) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0xc001000000L) != 0) {
            // Both icon views go through ImageViewAdapter.setImageUserIcon with the same string,
            // which is null when vm or the field is null.
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUserIcon(this.mboundView3, vmUserIconGet);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUserIcon(this.userIcon, vmUserIconGet);
        }
        // Bit 39 only: the titles and the layout manager are set once per full refresh.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, calorieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, avgHeartRateTitle);

            // A single-column grid layout manager is set on the recycler. On a full refresh this
            // happens in the same pass as, and before, the adapter call further down.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView49, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(1));
        }
        // Uses the same mask that computed both values, so they are written only when they have
        // just been worked out.
        if (showTypeOrWorkoutTypeChanged) {
            this.mboundView35.setVisibility(mboundView35Visibility);
            this.mboundView50.setVisibility(mboundView50Visibility);
        }
        if ((dirtyFlags & 0xc000008000L) != 0) {
            // The chart receives the list object registered under id 15, not a snapshot of its
            // contents.
            this.mboundView40.setChartDatas(vmHeartRateDataObservableArrayList);
        }
        if ((dirtyFlags & 0xd000000000L) != 0) {
            this.mboundView40.setXAxis(vmXHeartRateObservableFieldGet);
        }
        if ((dirtyFlags & 0xc020000000L) != 0) {
            this.mboundView40.setYAxis(vmYHeartRateObservableFieldGet);
        }
        // All five rows share one maximum, maxDuration unboxed to an int. Each row has its own
        // progress and right-hand text fields, each guarded by its own bit.
        if ((dirtyFlags & 0xc000004000L) != 0) {
            this.mboundView41.setMax(vmMaxDurationGet);
            this.mboundView42.setMax(vmMaxDurationGet);
            this.mboundView43.setMax(vmMaxDurationGet);
            this.mboundView44.setMax(vmMaxDurationGet);
            this.mboundView45.setMax(vmMaxDurationGet);
        }
        // Changing warmupProgress touches only mboundView41's progress, because each setter has
        // its own bit.
        if ((dirtyFlags & 0xc000800000L) != 0) {
            this.mboundView41.setProgress(vmWarmupProgressGet);
        }
        if ((dirtyFlags & 0xc000000008L) != 0) {
            this.mboundView41.setRightText(vmWarmupDurationGet);
        }
        if ((dirtyFlags & 0xc000000010L) != 0) {
            this.mboundView42.setProgress(vmBurningProgressGet);
        }
        if ((dirtyFlags & 0xc000020000L) != 0) {
            this.mboundView42.setRightText(vmBurningDurationGet);
        }
        if ((dirtyFlags & 0xc000002000L) != 0) {
            this.mboundView43.setProgress(vmAerobicProgressGet);
        }
        if ((dirtyFlags & 0xc000000100L) != 0) {
            this.mboundView43.setRightText(vmAerobicDurationGet);
        }
        if ((dirtyFlags & 0xc000200000L) != 0) {
            this.mboundView44.setProgress(vmAnaerobicProgressGet);
        }
        if ((dirtyFlags & 0xc000000002L) != 0) {
            this.mboundView44.setRightText(vmAnaerobicDurationGet);
        }
        if ((dirtyFlags & 0xc000080000L) != 0) {
            this.mboundView45.setProgress(vmLimitProgressGet);
        }
        if ((dirtyFlags & 0xc000100000L) != 0) {
            this.mboundView45.setRightText(vmLimitDurationGet);
        }
        // Maximum pace text, guarded by bit 22.
        if ((dirtyFlags & 0xc000400000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView48, vmMaxPaceGet);
        }
        if ((dirtyFlags & 0xc000000020L) != 0) {
            // Passes the item binding and the list registered under id 5. The four trailing nulls
            // leave the remaining adapter arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView49, vmItemViewModelItemBinding, vmItemViewModels, null, null, null, null);
        }
        // The cadence chart gets the List taken from its field, with the axes set separately under
        // bits 26 and 35.
        if ((dirtyFlags & 0xc002000000L) != 0) {
            this.mboundView53.setChartDatas(vmCadenceDataObservableArrayListGet);
        }
        if ((dirtyFlags & 0xc004000000L) != 0) {
            this.mboundView53.setXAxis(vmCadenceXAxisObservableFieldGet);
        }
        // The last write of the pass. Any bit set during this pass waits in mDirtyFlags for the
        // next call.
        if ((dirtyFlags & 0xc800000000L) != 0) {
            this.mboundView53.setYAxis(vmCadenceYAxisObservableFieldGet);
        }
    }
}
