/*
 * Keeps the fragment_main_workouts views in step with a MainWorkoutsViewModel by means of dirty
 * bits. setVm and the five observable callbacks only set bits in mDirtyFlags and schedule a
 * rebind. executeBindings later takes and clears those bits under the lock, reads just the vm
 * members whose bits are set, re-registers listeners on the observables it read, and then pushes
 * text, visibility, chart data and the list adapter into the views. mDirtyFlags is guarded by
 * synchronizing on this, while the view writes happen outside the lock; the bit meanings are
 * listed in the flag mapping at the end of the class.
 */
package com.prisavan.ufit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.ufit.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class FragmentMainWorkoutsBindingImpl extends FragmentMainWorkoutsBinding {

  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views exposed as public fields to their slots in the bindings array; the
   * constructor reads slots 11 to 15 to fill appBar, swiperefresh and the three switchers, while
   * slots 0 to 10 hold the views that carry bound expressions.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 11);
    sViewsWithIds.put(R.id.swiperefresh, 12);
    sViewsWithIds.put(R.id.mileage_switcher, 13);
    sViewsWithIds.put(R.id.duration_switcher, 14);
    sViewsWithIds.put(R.id.consume_switcher, 15);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView10;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final com.prisavan.module_interaction.ui.chart.charts.WorkoutChart mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  @NonNull
  private final android.widget.TextView mboundView6;

  @NonNull
  private final android.widget.LinearLayout mboundView7;

  @NonNull
  private final android.widget.TextView mboundView8;

  @NonNull
  private final android.widget.TextView mboundView9;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with the single
   * 0x40 bit.
   */
  private long mDirtyFlags = -1L;

  public FragmentMainWorkoutsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the length of the bindings array, covering slots 0 to 15 that the private constructor
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentMainWorkoutsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of observable slots, matching ids 0 to 4 in updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 5
        , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[11]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each of the eleven captured views has its tag cleared right after it is stored.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (androidx.recyclerview.widget.RecyclerView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.prisavan.module_interaction.ui.chart.charts.WorkoutChart) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    // Links root back to this binding object.
    setRootTag(root);
    // Schedules the first pass; the views show no vm data until executeBindings has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The 0x40 bit is part of every group mask in executeBindings (0x61, 0x62, 0x64, 0x68,
        // 0x70), so the next pass recomputes every view. Assigning rather than OR-ing loses
        // nothing, because this bit already covers all the others.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending means a change was recorded that executeBindings has not yet consumed by zeroing
        // mDirtyFlags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 32 is the generated id of the "vm" variable
    if (32 == variableId) {
      setVm((com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel) variable);
    }
    else {
      // Any other id does not belong to this layout; returning false tells the caller the variable
      // was not set.
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel Vm) {
    // The 0x20 bit is in all five group masks, so replacing vm, or setting it to null, makes every
    // view re-read from the new value.
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    // Notifies listeners of this binding that the vm property changed, then schedules
    // executeBindings.
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 listDataList, 1
    // chartType, 2 selectedDate, 3 chartDataList, 4 dataList. Returning true tells the base class
    // that a rebind is needed.
    switch (localFieldId) {
        case 0 :
            return onChangeVmListDataList((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem>) object, fieldId);
        case 1 :
            return onChangeVmChartType((androidx.databinding.ObservableField<com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType>) object, fieldId);
        case 2 :
            return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
        case 3 :
            return onChangeVmChartDataList((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.chart.charts.WorkoutChart.ChartData>) object, fieldId);
        case 4 :
            return onChangeVmDataList((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.DeviceWorkoutWithPoint>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmListDataList(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem> VmListDataList, int fieldId) {
    // fieldId 0 is taken as a change to the observable as a whole and sets bit 0x1, which drives
    // the RecyclerView and the empty-state views; any other id returns false and changes nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmChartType(androidx.databinding.ObservableField<com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType> VmChartType, int fieldId) {
    // Same pattern with bit 0x2, which drives only the unit text in mboundView2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.util.Date> VmSelectedDate, int fieldId) {
    // Bit 0x4 drives the two date texts, mboundView1 and mboundView8.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmChartDataList(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.chart.charts.WorkoutChart.ChartData> VmChartDataList, int fieldId) {
    // Bit 0x8 drives only the chart in mboundView3.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmDataList(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.DeviceWorkoutWithPoint> VmDataList, int fieldId) {
    // Bit 0x10 drives the three total texts, mboundView4 to mboundView6.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing under one lock means that a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int vmViewVisibility = 0;
    java.lang.String vmTotalCalories = null;
    java.lang.CharSequence vmFormatUnitNameVmChartTypeGet = null;
    int vmIsEmptyViewVisibility = 0;
    boolean vmListDataListEmpty = false;
    androidx.databinding.ObservableField<java.util.Date> vmSelectedDate = null;
    java.util.Date vmSelectedDateGet = null;
    androidx.databinding.ObservableField<com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType> vmChartType = null;
    com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel.ChartType vmChartTypeGet = null;
    com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.chart.charts.WorkoutChart.ChartData> vmChartDataList = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem> vmItemBinding = null;
    com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem> vmListDataList = null;
    java.lang.String vmTotalDuration = null;
    com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsViewModel vm = mVm;
    java.lang.String vmFormatSelectedDateRangeVmSelectedDateGet = null;
    java.lang.String vmTotalDistance = null;
    com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.DeviceWorkoutWithPoint> vmDataList = null;
    java.lang.String androidXMlnsAndroidStringAppMainWorkoutsUnitVmFormatUnitNameVmChartTypeGet = null;
    java.lang.String vmFormatSelectedDateVmSelectedDateGet = null;

    // 0x7f covers bits 0 to 6 (the five observables, vm and the full-refresh bit); when none is
    // set, nothing needs computing.
    if ((dirtyFlags & 0x7fL) != 0) {


        // 0x61 is listDataList (0x1) or vm (0x20) or full refresh (0x40).
        if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.listDataList
                    vmListDataList = vm.listDataList;
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                }
                // Re-registering slot 0 moves the listener to the list now held by vm, or drops it
                // when that list is null, so a replaced list keeps being observed.
                updateRegistration(0, vmListDataList);


                if ((dirtyFlags & 0x61L) != 0) {
                    // A null list counts as not empty, so with no vm the list views stay visible
                    // and mboundView9 is hidden.
                    if(vmListDataList != null) {
                        // read vmListDataList.empty
                        vmListDataListEmpty = vmListDataList.isEmpty();
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        // 8 is View.GONE and 0 is View.VISIBLE: a list of size 0 gives 8 for the
                        // RecyclerView and mboundView7 and 0 for mboundView9, while size 3 gives 0
                        // and 8.
                        if(vmListDataListEmpty) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read vmListDataListEmpty ? View.GONE : View.VISIBLE
                        vmViewVisibility = (vmListDataListEmpty) ? (8) : (0);
                        // read vmListDataListEmpty ? View.VISIBLE : View.GONE
                        vmIsEmptyViewVisibility = (vmListDataListEmpty) ? (0) : (8);
                }
        }
        // 0x62 is chartType, vm or full refresh; the unit text depends both on the chart type and
        // on vm.formatUnitName.
        if ((dirtyFlags & 0x62L) != 0) {


                if (vm != null) {
                    // read vm.chartType
                    vmChartType = vm.chartType;
                }
                updateRegistration(1, vmChartType);


                if (vmChartType != null) {
                    // read vm.chartType.get()
                    vmChartTypeGet = vmChartType.get();
                }

                if (vm != null) {
                    // read vm.formatUnitName(vmChartType.get())
                    vmFormatUnitNameVmChartTypeGet = vm.formatUnitName(vmChartTypeGet);
                }

            // The unit name is formatted into the app_main_workouts_unit string; this step runs
            // even when vm is null, passing null as the format argument.
            androidXMlnsAndroidStringAppMainWorkoutsUnitVmFormatUnitNameVmChartTypeGet = mboundView2.getResources().getString(R.string.app_main_workouts_unit, vmFormatUnitNameVmChartTypeGet);
        }
        // 0x64 is selectedDate, vm or full refresh; the one date feeds two texts, the single-date
        // label and the range label.
        if ((dirtyFlags & 0x64L) != 0) {


                if (vm != null) {
                    // read vm.selectedDate
                    vmSelectedDate = vm.selectedDate;
                }
                updateRegistration(2, vmSelectedDate);


                if (vmSelectedDate != null) {
                    // read vm.selectedDate.get()
                    vmSelectedDateGet = vmSelectedDate.get();
                }

                if (vm != null) {
                    // read vm.formatSelectedDateRange(vmSelectedDate.get())
                    vmFormatSelectedDateRangeVmSelectedDateGet = vm.formatSelectedDateRange(vmSelectedDateGet);
                    // read vm.formatSelectedDate(vmSelectedDate.get())
                    vmFormatSelectedDateVmSelectedDateGet = vm.formatSelectedDate(vmSelectedDateGet);
                }
        }
        // 0x68 is chartDataList, vm or full refresh; only the list reference is read here, and the
        // chart receives it in the apply phase.
        if ((dirtyFlags & 0x68L) != 0) {


                if (vm != null) {
                    // read vm.chartDataList
                    vmChartDataList = vm.chartDataList;
                }
                updateRegistration(3, vmChartDataList);
        }
        // 0x70 is dataList, vm or full refresh; all three totals are recomputed from the same
        // list, so any change to it refreshes distance, duration and calories together.
        if ((dirtyFlags & 0x70L) != 0) {


                if (vm != null) {
                    // read vm.dataList
                    vmDataList = vm.dataList;
                }
                updateRegistration(4, vmDataList);


                if (vm != null) {
                    // read vm.getTotalCalories(vmDataList)
                    vmTotalCalories = vm.getTotalCalories(vmDataList);
                    // read vm.getTotalDuration(vmDataList)
                    vmTotalDuration = vm.getTotalDuration(vmDataList);
                    // read vm.getTotalDistance(vmDataList)
                    vmTotalDistance = vm.getTotalDistance(vmDataList);
                }
        }
    }
    // Apply phase: each view is written only when its group mask is dirty, using the values
    // computed above or their null and zero defaults.
    if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmFormatSelectedDateVmSelectedDateGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmFormatSelectedDateRangeVmSelectedDateGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView10.setVisibility(vmViewVisibility);
            // Hands listDataList and vm.itemBinding to BindingRecyclerViewAdapters, which fills
            // the RecyclerView from them.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView10, vmItemBinding, vmListDataList, null, null, null, null);
            this.mboundView7.setVisibility(vmViewVisibility);
            this.mboundView9.setVisibility(vmIsEmptyViewVisibility);
    }
    if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidXMlnsAndroidStringAppMainWorkoutsUnitVmFormatUnitNameVmChartTypeGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

            // WorkoutChart receives the observable list itself; when vm is null it receives null.
            this.mboundView3.setChartDataList(vmChartDataList);
    }
    if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTotalDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmTotalDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmTotalCalories);
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm.listDataList
      flag 1 (0x2L): vm.chartType
      flag 2 (0x4L): vm.selectedDate
      flag 3 (0x8L): vm.chartDataList
      flag 4 (0x10L): vm.dataList
      flag 5 (0x20L): vm
      flag 6 (0x40L): null
      flag 7 (0x80L): vm.listDataList.empty ? View.GONE : View.VISIBLE
      flag 8 (0x100L): vm.listDataList.empty ? View.GONE : View.VISIBLE
      flag 9 (0x200L): vm.listDataList.empty ? View.VISIBLE : View.GONE
      flag 10 (0x400L): vm.listDataList.empty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
