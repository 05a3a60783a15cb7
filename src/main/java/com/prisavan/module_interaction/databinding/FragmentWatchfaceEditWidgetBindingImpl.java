/*
 * Keeps the edit-widget screen in step with its view model. The view model's item list and item
 * binding drive a RecyclerView's adapter, an ObservableInt sets its grid layout, and an
 * ObservableBoolean shows or hides both color pickers. setVm, invalidateAll and the onChange
 * handlers reached through onFieldChange only set bits in mDirtyFlags, and requestRebind schedules
 * executeBindings. executeBindings reads the view model once, re-registers listeners on the three
 * observables and updates only the views whose bits were set.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

public class FragmentWatchfaceEditWidgetBindingImpl extends FragmentWatchfaceEditWidgetBinding {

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
  private final androidx.recyclerview.widget.RecyclerView mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;

  public FragmentWatchfaceEditWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 4-slot array. The private constructor takes slots 2 and 3 as the color
    // pickers, slot 0 as the root LinearLayout and slot 1 as the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentWatchfaceEditWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observable slots match the registrations 0, 1 and 2 made in executeBindings.
    super(bindingComponent, root, 3
        , (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[2]
        , (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[3]
        );
    this.fWatchfaceCpvColor.setTag(null);
    this.fWatchfaceCpvGraduatedColor.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[0];
    this.mboundView2.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 on its own passes every mask in executeBindings (0x19, 0x1a, 0x1c), so a full
        // invalidation refreshes all views.
        mDirtyFlags = 0x10L;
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
      setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWidgetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWidgetViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x8 belongs to masks 0x19, 0x1a and 0x1c, so a new view model refreshes the adapter, the
      // layout manager and the picker visibility, even when Vm is null.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for itemViewModels, 1 for grid, 2
    // for showColorPicker. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem>) object, fieldId);
      case 1 :
        return onChangeVmGrid((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeVmShowColorPicker((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> VmItemViewModels, int fieldId) {
    // Only a BR._all notification marks the list dirty. Any other property id returns false, so no
    // rebind is requested.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmGrid(androidx.databinding.ObservableInt VmGrid, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmShowColorPicker(androidx.databinding.ObservableBoolean VmShowColorPicker, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change that arrives while views are
      // being updated then sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int vmShowColorPickerGetInt4 = 0;
    me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.LayoutManagerFactory vmGridGetMeLayoutManagersGridInt5 = null;
    androidx.databinding.ObservableInt vmGrid = null;
    androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewModels = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewModelItemBinding = null;
    int vmGridGet = 0;
    androidx.databinding.ObservableBoolean vmShowColorPicker = null;
    boolean vmShowColorPickerGet = false;
    com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWidgetViewModel Vm = mVm;

    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x19 = itemViewModels (0x1) | vm (0x8) | full invalidate (0x10). For example, a
        // showColorPicker change alone (0x4) skips this block and leaves the adapter as it is.
        if ((dirtyFlags & 0x19L) != 0) {



                if (Vm != null) {
                    // read Vm.itemViewModels
                    vmItemViewModels = Vm.itemViewModels;
                    // read Vm.itemViewModelItemBinding
                    vmItemViewModelItemBinding = Vm.itemViewModelItemBinding;
                }
                // Runs even when Vm is null, pointing slot 0 at null so an earlier list no longer
                // marks this binding dirty.
                updateRegistration(0, vmItemViewModels);
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (Vm != null) {
                    // read Vm.grid
                    vmGrid = Vm.grid;
                }
                updateRegistration(1, vmGrid);


                // With no view model or no grid, vmGridGet stays 0 and LayoutManagers.grid is
                // still called with 0.
                if (vmGrid != null) {
                    // read Vm.grid.get()
                    vmGridGet = vmGrid.get();
                }


                // read me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(Vm.grid.get())
                vmGridGetMeLayoutManagersGridInt5 = me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(vmGridGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {



                if (Vm != null) {
                    // read Vm.showColorPicker
                    vmShowColorPicker = Vm.showColorPicker;
                }
                updateRegistration(2, vmShowColorPicker);


                if (vmShowColorPicker != null) {
                    // read Vm.showColorPicker.get()
                    vmShowColorPickerGet = vmShowColorPicker.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(vmShowColorPickerGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read Vm.showColorPicker.get() ? VISIBLE : INVISIBLE
                vmShowColorPickerGetInt4 = ((vmShowColorPickerGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
    }
    // A true value gives VISIBLE. False, or a missing view model, gives INVISIBLE, so the pickers
    // keep their space in the layout.
    if ((dirtyFlags & 0x1cL) != 0) {

        this.fWatchfaceCpvColor.setVisibility(vmShowColorPickerGetInt4);
        this.fWatchfaceCpvGraduatedColor.setVisibility(vmShowColorPickerGetInt4);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // Runs only for grid, vm or full invalidation bits, so list changes keep the current
        // layout manager.
        me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, vmGridGetMeLayoutManagersGridInt5);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Both the item binding and the list are null when Vm is null. The four trailing arguments
        // are passed as null.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmItemViewModelItemBinding, vmItemViewModels, null, null, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.itemViewModels
      flag 1 (0x2L): vm.grid
      flag 2 (0x4L): vm.showColorPicker
      flag 3 (0x8L): vm
      flag 4 (0x10L): null
      flag 5 (0x20L): vm.showColorPicker.get() ? VISIBLE : INVISIBLE
      flag 6 (0x40L): vm.showColorPicker.get() ? VISIBLE : INVISIBLE
    flag mapping end*/
}
