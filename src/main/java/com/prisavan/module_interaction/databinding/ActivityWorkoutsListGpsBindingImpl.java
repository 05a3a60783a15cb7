/*
 * Keeps a workouts list screen in step with its view model: the title, the date arrows and label,
 * the three totals, the item list and a section whose visibility the model controls. The model
 * exposes seven observables, and each has a registration slot (0–6) and a dirty bit (0x1–0x40).
 * When one of them fires, its bit is set, a rebind is requested, and executeBindings redraws only
 * the views whose mask includes that bit. Bit 0x80 marks a model swap and bit 0x100 a full
 * invalidation. Six click views share one callback that sends a fixed workout type to the model's
 * command.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Implements the callback interface so that each of the six click listeners routes back into
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityWorkoutsListGpsBindingImpl extends ActivityWorkoutsListGpsBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views that take no expression or click are mapped by id, at indices 16–20. Indices
        // 1–15 are the bound views and are not in this map.
        sViewsWithIds.put(R.id.act_iv_back, 16);
        sViewsWithIds.put(R.id.iv_down, 17);
        sViewsWithIds.put(R.id.iv_update, 18);
        sViewsWithIds.put(R.id.swiperefresh, 19);
        sViewsWithIds.put(R.id.scroll_view, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityWorkoutsListGpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots cover indices 0 to 20, the highest being scroll_view at 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityWorkoutsListGpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 7 gives one slot per updateRegistration id 0–6 and per onFieldChange case.
        // The array index picks each base field, for example bindings[1] becomes appBarTitle and
        // bindings[2] becomes preDateClick.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.appBarTitle.setTag(null);
        this.preDateClick.setTag(null);
        this.selectDataClick.setTag(null);
        this.nextDateClick.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // The listeners carry source ids 1–6, and _internalCallbackOnClick maps them in order to
        // OutdoorSports, IndoorSports, BallGames, Dance, CombatSports and LeisureSports.
        mCallback2 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        // This call comes after the listeners are created, because the first executeBindings pass
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask executeBindings tests (0x181 through 0x1c0 and 0x100
                // itself). After this call the next pass therefore rereads every model field,
                // re-registers all seven observables and reattaches the click listeners. Assigning
                // the value instead of OR-ing it loses nothing, since this one bit already selects
                // every block.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.vm returns false and stores nothing. A value of another
        // class passed under BR.vm fails the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 is in every mask except the listener-only 0x100 block. A new model therefore
            // refreshes all seven observables and their views but leaves the click listeners
            // attached; those listeners read mVm at click time anyway.
            mDirtyFlags |= 0x80L;
        }
        // Tells anyone observing this binding's vm property that it changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Each
        // case casts to the type registered in that slot, so the two numberings must stay in step.
        // An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmType((androidx.databinding.ObservableField<com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType>) object, fieldId);
            case 1 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 2 :
                return onChangeVmTotalDistance((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onChangeVmTotalDuration((androidx.databinding.ObservableLong) object, fieldId);
            case 4 :
                return onChangeVmTotalCalories((androidx.databinding.ObservableLong) object, fieldId);
            case 5 :
                return onChangeVmItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem>) object, fieldId);
            case 6 :
                return onChangeVmShowSelectType((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmType(androidx.databinding.ObservableField<com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType> VmType, int fieldId) {
        // Only BR._all, the id these observables send when their value is set, counts as a change.
        // It sets flag 0x1 and returns true so a rebind follows. Any other id changes no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.util.Date> VmSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalDistance(androidx.databinding.ObservableLong VmTotalDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalDuration(androidx.databinding.ObservableLong VmTotalDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalCalories(androidx.databinding.ObservableLong VmTotalCalories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem> VmItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x20 reruns both the item-binding read and setAdapter, so any change to
                    // the list rebuilds the adapter inputs together.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSelectType(androidx.databinding.ObservableBoolean VmShowSelectType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults of null, 0 or false when a read block is skipped. The
        // setter blocks below test the same masks, so a skipped default is never written to a
        // view.
        androidx.databinding.ObservableField<com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType> vmType = null;
        com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType vmTypeGet = null;
        androidx.databinding.ObservableField<java.util.Date> vmSelectedDate = null;
        java.util.Date vmSelectedDateGet = null;
        androidx.databinding.ObservableLong vmTotalDistance = null;
        long vmTotalDistanceGet = 0;
        androidx.databinding.ObservableLong vmTotalDuration = null;
        long vmTotalDurationGet = 0;
        androidx.databinding.ObservableLong vmTotalCalories = null;
        long vmTotalCaloriesGet = 0;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem> vmItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem> vmItemBinding = null;
        androidx.databinding.ObservableBoolean vmShowSelectType = null;
        boolean vmShowSelectTypeGet = false;
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel vm = mVm;

        // Mask 0x181 is flag 0 (type), flag 7 (model) and flag 8 (invalidation). For example, if
        // only vm.selectedDate fired, dirtyFlags is 0x2, so only the 0x182 blocks run and refresh
        // preDateClick, selectDataClick and nextDateClick.
        if ((dirtyFlags & 0x181L) != 0) {
            if (vm != null) {
                // read vm.type
                vmType = vm.type;
            }
            // This runs even when vmType is null, so the previous registration in slot 0 is
            // replaced or dropped whenever the model or its field changes.
            updateRegistration(0, vmType);
            if (vmType != null) {
                // read vm.type.get()
                vmTypeGet = vmType.get();
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            if (vm != null) {
                // read vm.selectedDate
                vmSelectedDate = vm.selectedDate;
            }
            updateRegistration(1, vmSelectedDate);
            if (vmSelectedDate != null) {
                // read vm.selectedDate.get()
                vmSelectedDateGet = vmSelectedDate.get();
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            if (vm != null) {
                // read vm.totalDistance
                vmTotalDistance = vm.totalDistance;
            }
            updateRegistration(2, vmTotalDistance);
            if (vmTotalDistance != null) {
                // read vm.totalDistance.get()
                vmTotalDistanceGet = vmTotalDistance.get();
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            if (vm != null) {
                // read vm.totalDuration
                vmTotalDuration = vm.totalDuration;
            }
            updateRegistration(3, vmTotalDuration);
            if (vmTotalDuration != null) {
                // read vm.totalDuration.get()
                vmTotalDurationGet = vmTotalDuration.get();
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            if (vm != null) {
                // read vm.totalCalories
                vmTotalCalories = vm.totalCalories;
            }
            updateRegistration(4, vmTotalCalories);
            if (vmTotalCalories != null) {
                // read vm.totalCalories.get()
                vmTotalCaloriesGet = vmTotalCalories.get();
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            if (vm != null) {
                // read vm.items
                vmItems = vm.items;
            }
            updateRegistration(5, vmItems);
        }
        // vm.itemBinding is read but never registered. A new value in that field is only picked up
        // when flag 0x20, 0x80 or 0x100 triggers this block.
        if ((dirtyFlags & 0x1a0L) != 0) {
            if (vm != null) {
                // read vm.itemBinding
                vmItemBinding = vm.itemBinding;
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            if (vm != null) {
                // read vm.showSelectType
                vmShowSelectType = vm.showSelectType;
            }
            updateRegistration(6, vmShowSelectType);
            if (vmShowSelectType != null) {
                // read vm.showSelectType.get()
                vmShowSelectTypeGet = vmShowSelectType.get();
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appBarTitle, (vm != null ? vm.selectTypeMsg(vmTypeGet) : null));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            this.preDateClick.setVisibility((vm != null ? vm.prevDateClickerVisibility(vmSelectedDateGet) : false) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectDataClick, (vm != null ? vm.formatSelectedDate(vmSelectedDateGet) : null));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            this.nextDateClick.setVisibility((vm != null ? vm.nextDateClickerVisibility(vmSelectedDateGet) : false) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (vm != null ? vm.formatTotalDistance(vmTotalDistanceGet) : null));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (vm != null ? vm.formatTotalDuration(vmTotalDurationGet) : null));
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (vm != null ? vm.formatTotalCalories(vmTotalCaloriesGet) : null));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView8, vmItemBinding, vmItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            this.mboundView9.setVisibility(vmShowSelectTypeGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.mboundView10.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback2);
            this.mboundView12.setOnClickListener(mCallback3);
            this.mboundView13.setOnClickListener(mCallback4);
            this.mboundView14.setOnClickListener(mCallback5);
            this.mboundView15.setOnClickListener(mCallback6);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener got in the constructor, and callbackArg_0 is not read.
        // mVm is read at click time, so a later setVm takes effect without reattaching anything,
        // and a click while mVm is null does nothing.
        switch(sourceId) {
            case 1: {
                // vm.workoutTypeClickCommand.execute(com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType.OutdoorSports)
                com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel vm = mVm;
                if (vm != null) {
                    // workoutTypeClickCommand is not null-checked here, so the model must have it
                    // set before any click arrives; the other five cases have the same
                    // requirement.
                    vm.workoutTypeClickCommand.execute(com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType.OutdoorSports);
                }
                break;
            }
            case 2: {
                // vm.workoutTypeClickCommand.execute(com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType.IndoorSports)
                com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel vm = mVm;
                if (vm != null) {
                    vm.workoutTypeClickCommand.execute(com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType.IndoorSports);
                }
                break;
            }
            case 3: {
                // vm.workoutTypeClickCommand.execute(com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType.BallGames)
                com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel vm = mVm;
                if (vm != null) {
                    vm.workoutTypeClickCommand.execute(com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType.BallGames);
                }
                break;
            }
            case 4: {
                // vm.workoutTypeClickCommand.execute(com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType.Dance)
                com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel vm = mVm;
                if (vm != null) {
                    vm.workoutTypeClickCommand.execute(com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType.Dance);
                }
                break;
            }
            case 5: {
                // vm.workoutTypeClickCommand.execute(com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType.CombatSports)
                com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel vm = mVm;
                if (vm != null) {
                    vm.workoutTypeClickCommand.execute(com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType.CombatSports);
                }
                break;
            }
            case 6: {
                // vm.workoutTypeClickCommand.execute(com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType.LeisureSports)
                com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel vm = mVm;
                if (vm != null) {
                    vm.workoutTypeClickCommand.execute(com.prisavan.module_interaction.util.DeviceWorkoutUtil.DeviceWorkoutType.LeisureSports);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.type
        flag 1 (0x2L): vm.selectedDate
        flag 2 (0x4L): vm.totalDistance
        flag 3 (0x8L): vm.totalDuration
        flag 4 (0x10L): vm.totalCalories
        flag 5 (0x20L): vm.items
        flag 6 (0x40L): vm.showSelectType
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
