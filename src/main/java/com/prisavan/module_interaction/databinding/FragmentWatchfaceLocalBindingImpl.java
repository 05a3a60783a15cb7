/*
 * Binds the local watch-face screen to LocalWatchfaceViewModel. Two RecyclerViews each get an
 * adapter built from one of the view model's observable lists and item bindings, both use a
 * three-column grid, and a click command is attached to fWatchfaceLocalRv and a LinearLayout.
 * setVm, invalidateAll and list notifications arriving through onFieldChange only set bits in
 * mDirtyFlags. executeBindings later reads and clears those bits, re-registers listeners on both
 * lists and updates only the views whose inputs changed.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

public class FragmentWatchfaceLocalBindingImpl extends FragmentWatchfaceLocalBinding {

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
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;

  public FragmentWatchfaceLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 4 slots: 0 is the NestedScrollView root, 1 the LinearLayout, 2 the second
    // RecyclerView and 3 fWatchfaceLocalRv.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentWatchfaceLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observable slots, one per list: slot 0 for localSystemItemViewModels and slot 1 for
    // systemSystemItemViewModels.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.fWatchfaceLocalRv.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 belongs to every mask in executeBindings (0xe, 0xd, 0xc and 0x8 itself), so a full
        // invalidation redoes every view. It is also the only bit that installs the grid layout
        // managers.
        mDirtyFlags = 0x8L;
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
      setVm((com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x4 is in masks 0xe, 0xd and 0xc but not 0x8. A new view model therefore replaces both
      // adapters and the click command but keeps the existing layout managers.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows updateRegistration: 0 is the CustomizeItem list and 1 is the
    // LocalSystemItem list. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmLocalSystemItemViewModels((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem>) object, fieldId);
      case 1 :
        return onChangeVmSystemSystemItemViewModels((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.LocalSystemItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmLocalSystemItemViewModels(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem> VmLocalSystemItemViewModels, int fieldId) {
    // Only BR._all notifications mark the list. Other property ids are reported as unhandled, so
    // no rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmSystemSystemItemViewModels(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.LocalSystemItem> VmSystemSystemItemViewModels, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means bits set during the update start a
      // later pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    me.goldze.mvvmhabit.binding.command.BindingCommand vmHideDeleteClickCommand = null;
    com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel Vm = mVm;
    com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem> vmLocalSystemItemViewModels = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.CustomizeItem> vmCustomizeItemViewModelHAItemBinding = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.LocalSystemItem> vmSystemItemViewModelItemBinding = null;
    com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel.LocalSystemItem> vmSystemSystemItemViewModels = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xe = systemSystemItemViewModels (0x2) | vm (0x4) | full invalidate (0x8). A change to
        // the other list (0x1) skips this block and leaves mboundView2's adapter alone.
        if ((dirtyFlags & 0xeL) != 0) {



                if (Vm != null) {
                    // read Vm.systemItemViewModelItemBinding
                    vmSystemItemViewModelItemBinding = Vm.systemItemViewModelItemBinding;
                    // read Vm.systemSystemItemViewModels
                    vmSystemSystemItemViewModels = Vm.systemSystemItemViewModels;
                }
                // Called even when Vm is null, so slot 1 points at null and an earlier list no
                // longer marks this binding dirty.
                updateRegistration(1, vmSystemSystemItemViewModels);
        }
        // Mask 0xd applies the same rule to the CustomizeItem list, using bits 0x1, 0x4 and 0x8.
        if ((dirtyFlags & 0xdL) != 0) {



                if (Vm != null) {
                    // read Vm.localSystemItemViewModels
                    vmLocalSystemItemViewModels = Vm.localSystemItemViewModels;
                    // read Vm.customizeItemViewModelHAItemBinding
                    vmCustomizeItemViewModelHAItemBinding = Vm.customizeItemViewModelHAItemBinding;
                }
                updateRegistration(0, vmLocalSystemItemViewModels);
        }
        // The command is not observed, so it is refreshed only for a new view model (0x4) or a
        // full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                if (Vm != null) {
                    // read Vm.hideDeleteClickCommand
                    vmHideDeleteClickCommand = Vm.hideDeleteClickCommand;
                }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The column count 3 depends on no view model data, so it is applied only on a full
        // invalidation.
        me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.fWatchfaceLocalRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // fWatchfaceLocalRv shows the CustomizeItem list. When Vm is null, both the item binding
        // and the list passed are null.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.fWatchfaceLocalRv, vmCustomizeItemViewModelHAItemBinding, vmLocalSystemItemViewModels, null, null, null, null);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // The same command, possibly null, goes to both fWatchfaceLocalRv and the LinearLayout
        // mboundView1.
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.fWatchfaceLocalRv, vmHideDeleteClickCommand, false);
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmHideDeleteClickCommand, false);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // mboundView2 shows the LocalSystemItem list taken from systemSystemItemViewModels.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, vmSystemItemViewModelItemBinding, vmSystemSystemItemViewModels, null, null, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.localSystemItemViewModels
      flag 1 (0x2L): vm.systemSystemItemViewModels
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
    flag mapping end*/
}
