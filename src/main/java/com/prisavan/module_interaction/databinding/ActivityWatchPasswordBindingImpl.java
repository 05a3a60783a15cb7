/*
 * Concrete binding for the watch-password screen that switches three cards' visibility on whether
 * the view model's password field holds a value. setVm, invalidateAll and changes to the observed
 * password field each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the object's lock, re-reads vm.password, re-registers it as observed
 * field 0 and applies the visibilities. onFieldChange routes notifications from that field back
 * into the dirty bits, which closes the loop.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;

public class ActivityWatchPasswordBindingImpl extends ActivityWatchPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each id-bearing view to its slot in the bindings array. Slots 0 to 3 are left for the
    // root and the three cards, which have no ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 4);
    sViewsWithIds.put(R.id.set_passcode_view, 5);
    sViewsWithIds.put(R.id.change_passcode_view, 6);
    sViewsWithIds.put(R.id.clear_passcode_view, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final DefaultCardView mboundView1;
  @NonNull
  private final DefaultCardView mboundView2;
  @NonNull
  private final DefaultCardView mboundView3;

  public ActivityWatchPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root, three cards, and the four id-bearing views at 4 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityWatchPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observed-field slot 0 for vm.password. The array entries
    // are passed in the base constructor's parameter order (app bar, change, clear, set), not in
    // index order, so 6, 7, 5.
    super(bindingComponent, root, 1
        , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[4]
        , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[6]
        , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[7]
        , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag removes the marker mapBindings used to locate this id-less view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass sets the card visibilities even
    // before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means full rebind. It is assigned rather than OR-ed because a full rebind covers
        // the other bits.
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
      setVm((com.prisavan.module_interaction.ui.page.password.WatchPasswordViewModel) variable);
    }
    else {
      // Any id other than BR.vm is reported as unhandled, and nothing is stored.
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.prisavan.module_interaction.ui.page.password.WatchPasswordViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x2 records a new model. notifyPropertyChanged then tells listeners on this binding
      // that vm changed before the rebind is scheduled.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field, registered in executeBindings for vm.password.
        return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
    // ObservableField.set reports its changes with BR._all, so that is the id acted on. Returning
    // true makes the base class schedule a rebind, with bit 0x1 marking the password as changed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives during this pass sets fresh
      // bits and triggers another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean vmPasswordGetNotNull = false;
    com.prisavan.module_interaction.ui.page.password.WatchPasswordViewModel vm = mVm;
    java.lang.String vmPasswordGet = null;
    androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
    int vmPasswordGetNotNullViewVISIBLEViewGONE = 0;
    int vmPasswordGetNotNullViewGONEViewVISIBLE = 0;

    // The mask 0x7 covers all three dirty bits (password, vm, full), so any one of them recomputes
    // the visibilities.
    if ((dirtyFlags & 0x7L) != 0) {


        if (vm != null) {
          // read vm.password
          vmPassword = vm.password;
        }
        // Registering even when vmPassword is null drops any listener on a previous model's field,
        // so a replaced model stops triggering rebinds.
        updateRegistration(0, vmPassword);


        // With no model or no field, the value stays null and counts as no password: card 1 is
        // VISIBLE, cards 2 and 3 GONE. With a password of "1234" the value is non-null, so card 1
        // goes GONE and cards 2 and 3 become VISIBLE. An empty string also counts as set, since
        // only null is tested.
        if (vmPassword != null) {
          // read vm.password.get()
          vmPasswordGet = vmPassword.get();
        }


        // read vm.password.get() != null
        vmPasswordGetNotNull = vmPasswordGet != null;
      if((dirtyFlags & 0x7L) != 0) {
        if(vmPasswordGetNotNull) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
        }
      }
        // read vm.password.get() != null ? View.GONE : View.VISIBLE
        vmPasswordGetNotNullViewGONEViewVISIBLE = vmPasswordGetNotNull ? android.view.View.GONE : android.view.View.VISIBLE;
        // read vm.password.get() != null ? View.VISIBLE : View.GONE
        vmPasswordGetNotNullViewVISIBLEViewGONE = vmPasswordGetNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // the first card shows while no passcode is set, the other two once one is
      this.mboundView1.setVisibility(vmPasswordGetNotNullViewGONEViewVISIBLE);
      this.mboundView2.setVisibility(vmPasswordGetNotNullViewVISIBLEViewGONE);
      this.mboundView3.setVisibility(vmPasswordGetNotNullViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
