/*
 * A concrete binding for the edit-wallpager layout, driven by a WatchfaceEditWallpaperFViewModel.
 * Its SelectItem list feeds the RecyclerView, and its ObservableBoolean decides whether the
 * LinearLayout around the color pickers is shown. Each source owns a bit in mDirtyFlags, and
 * executeBindings tests two masks so that only the affected views update: the list and vm bits
 * reset the adapter, and the showColorPicker and vm bits change the visibility. Registration slots
 * 0 and 1 watch the list and the boolean, and they are re-pointed on each pass that reads them.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class FragmentWatchfaceEditWallpagerBindingImpl extends FragmentWatchfaceEditWallpagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two pickers get slots 3 and 4, after the tagged views in slots 0 to 2. No expression
        // targets them, so they are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.f_watchface_cpv_color, 3);
        sViewsWithIds.put(R.id.f_watchface_cpv_graduated_color, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentWatchfaceEditWallpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root (0), the RecyclerView (1), the picker container (2) and
        // the pickers (3 and 4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWatchfaceEditWallpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots are kept: 0 for the item list and 1 for showColorPicker.
        super(bindingComponent, root, 2
            , (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each tagged view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with the full-refresh bit, and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xd and 0xe masks, so the adapter and the visibility
                // are both recomputed.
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
            // A variable of the wrong type fails at this cast, and any other id returns false.
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWallpaperFViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWallpaperFViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 belongs to both masks, so a new vm updates the list and the visibility together,
            // even when the object is the same.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match the updateRegistration calls below. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem>) object, fieldId);
            case 1 :
                return onChangeVmShowColorPicker((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> VmItemViewModels, int fieldId) {
        // Only BR._all marks the list dirty. Returning true lets the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowColorPicker(androidx.databinding.ObservableBoolean VmShowColorPicker, int fieldId) {
        // BR._all sets 0x2. Other field ids are ignored and schedule nothing.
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
            // Reading and clearing in one locked step means a change that lands mid-bind sets a
            // new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewModelItemBinding = null;
        androidx.databinding.ObservableBoolean vmShowColorPicker = null;
        boolean vmShowColorPickerGet = false;
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWallpaperFViewModel vm = mVm;

        // 0xd is 0x1|0x4|0x8. When only showColorPicker changes, the flags are 0x2, and 0x2 & 0xd
        // = 0, so the adapter is not reset.
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                // read vm.itemViewModels
                vmItemViewModels = vm.itemViewModels;
            }
            updateRegistration(0, vmItemViewModels);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                // read vm.itemViewModelItemBinding
                vmItemViewModelItemBinding = vm.itemViewModelItemBinding;
            }
        }
        // 0xe is 0x2|0x4|0x8. When only the list changes, the flags are 0x1, and 0x1 & 0xe = 0, so
        // the visibility is skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                // read vm.showColorPicker
                vmShowColorPicker = vm.showColorPicker;
            }
            // A null boolean here drops whatever listener slot 1 held.
            updateRegistration(1, vmShowColorPicker);
            if (vmShowColorPicker != null) {
                // read vm.showColorPicker.get()
                vmShowColorPickerGet = vmShowColorPicker.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmItemViewModelItemBinding, vmItemViewModels, null, null, null, null);
        }
        // A null vm or boolean leaves the value false, so the container becomes GONE and takes up
        // no layout space.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.mboundView2.setVisibility(vmShowColorPickerGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.itemViewModels
        flag 1 (0x2L): vm.showColorPicker
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
