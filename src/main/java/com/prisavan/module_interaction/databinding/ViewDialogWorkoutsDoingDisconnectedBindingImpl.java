/*
 * Keeps one text view in the dialog showing the formatted value of the view model's disconnected
 * countdown. setVm sets bit 0x2. A change to the registered ObservableInt reaches onFieldChange,
 * which sets bit 0x1, and invalidateAll sets 0x4. Whenever any of the three bits is set,
 * executeBindings re-reads the countdown and registers its listener again. Replacing the view
 * model therefore also moves the listener to the new countdown object.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel;

@SuppressWarnings("unchecked")
public class ViewDialogWorkoutsDoingDisconnectedBindingImpl extends ViewDialogWorkoutsDoingDisconnectedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the stop button is found by id, at index 2; indices 0 and 1 are the root layout and the
    // countdown text.
    sViewsWithIds.put(R.id.stop_workout_btn, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  private long mDirtyFlags = -1L;
  public ViewDialogWorkoutsDoingDisconnectedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewDialogWorkoutsDoingDisconnectedBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observable slot, index 0, is used for the countdown.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    if (BR.vm == variableId) {
      setVm((WorkoutsDoingGpsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable WorkoutsDoingGpsViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only one ever registered, by updateRegistration in executeBindings.
        return onChangeVmDisconnectedCountdownNumber((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmDisconnectedCountdownNumber(ObservableInt VmDisconnectedCountdownNumber,
      int fieldId) {
    switch (fieldId) {
      // Sets the dirty bit only for BR._all, the id an ObservableInt reports when its value is
      // set. Returning true asks the base class to schedule a rebind.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WorkoutsDoingGpsViewModel vm = mVm;
    ObservableInt vmDisconnectedCountdownNumber = null;
    java.lang.String vmFormatDisconnectedCountdown = null;
    int vmDisconnectedCountdownNumberGet = 0;

    // 0x7 covers a countdown change, a new view model and a full refresh, so all three recompute
    // the text.
    if ((dirtyFlags & 0x7L) != 0) {

      // read vm.disconnectedCountdownNumber
      vmDisconnectedCountdownNumber = vm != null ? vm.getDisconnectedCountdownNumber() : null;
      // Registering on every pass replaces the listener when the view model or its countdown
      // object changes; with a null view model the slot receives null. A null view model or
      // countdown yields 0, and 0 is still passed to formatDisconnectedCountdown.
      updateRegistration(0, vmDisconnectedCountdownNumber);
      // read vm.disconnectedCountdownNumber.get()
      vmDisconnectedCountdownNumberGet = vmDisconnectedCountdownNumber != null ? vmDisconnectedCountdownNumber.get() : 0;
      // read WorkoutsDoingGpsViewModel.formatDisconnectedCountdown(vm.disconnectedCountdownNumber.get())
      vmFormatDisconnectedCountdown = WorkoutsDoingGpsViewModel.formatDisconnectedCountdown(vmDisconnectedCountdownNumberGet);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, vmFormatDisconnectedCountdown);
    }
  }
}
