/*
 * Drives the HR04 watch-face editing screen from a WatchfaceEditHR04ViewModel. The app bar title
 * follows selectType, the previous and next icons follow vpIndex, and the ViewPager2 and the
 * RecyclerView in slot 5 show ViewPageItemViewFontModels and itemViewFontModels, each rendered
 * with the model's matching item binding. setVm, invalidateAll and four observable callbacks set
 * bits in mDirtyFlags, and executeBindings reads and clears them, re-registers the observables and
 * refreshes only the views whose inputs changed. Each observable has its own bit and shares the
 * model bit 0x10 and the full-invalidation bit 0x20, as listed in the flag mapping at the end.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchfaceEditHr04BindingImpl extends ActivityWatchfaceEditHr04Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only text_gif is looked up by id, at slot 6; slots 0 to 5 hold the views that carry
        // binding expressions.
        sViewsWithIds.put(R.id.text_gif, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;

    public ActivityWatchfaceEditHr04BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexed 0 to 6 as in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWatchfaceEditHr04BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observable: selectType (0), vpIndex (1),
        // ViewPageItemViewFontModels (2) and itemViewFontModels (3).
        super(bindingComponent, root, 4
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.appBar.setTag(null);
        this.prevClick.setTag(null);
        this.viewPager.setTag(null);
        this.nextClick.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings, so a full invalidation refreshes the
                // title, both icons and both lists; it also replaces the all-ones starting value
                // of mDirtyFlags.
                mDirtyFlags = 0x20L;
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
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is also in every mask, so a new model, or null, re-reads all four observables
            // and moves the registrations to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slot numbers passed to updateRegistration in executeBindings; an
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectType((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType>) object, fieldId);
            case 1 :
                return onChangeVmVpIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmViewPageItemViewFontModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem>) object, fieldId);
            case 3 :
                return onChangeVmItemViewFontModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectType(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType> VmSelectType, int fieldId) {
        // Reacts only to BR._all and ignores notifications for specific properties; returning true
        // asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVpIndex(androidx.databinding.ObservableField<java.lang.Integer> VmVpIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewPageItemViewFontModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem> VmViewPageItemViewFontModels, int fieldId) {
        // For the list slots, a notification arriving as BR._all sets the bit, and the adapter
        // branch reruns with the same list instance.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItemViewFontModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> VmItemViewFontModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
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
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType> vmSelectType = null;
        com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType vmSelectTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmVpIndex = null;
        java.lang.Integer vmVpIndexGet = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem> vmViewPageItemViewFontModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem> vmViewPagerItemViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewFontModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.SelectItem> vmItemViewFontModelItemBinding = null;
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel vm = mVm;

        // 0x31 = 0x20 | 0x10 | 0x1, meaning a full invalidation, a new model or a selectType
        // change; a vpIndex change alone sets 0x2, fails this test, and leaves selectType neither
        // re-read nor re-registered.
        if ((dirtyFlags & 0x31L) != 0) {
            if (vm != null) {
                // read vm.selectType
                vmSelectType = vm.selectType;
            }
            // A null argument removes the listener from the previously registered field, so a
            // replaced model stops triggering rebinds.
            updateRegistration(0, vmSelectType);
            if (vmSelectType != null) {
                // read vm.selectType.get()
                vmSelectTypeGet = vmSelectType.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (vm != null) {
                // read vm.vpIndex
                vmVpIndex = vm.vpIndex;
            }
            updateRegistration(1, vmVpIndex);
            if (vmVpIndex != null) {
                // read vm.vpIndex.get()
                vmVpIndexGet = vmVpIndex.get();
            }
        }
        // 0x34 covers the view-pager list; its item binding is read under the same mask because it
        // is not observed and only changes along with the model.
        if ((dirtyFlags & 0x34L) != 0) {
            if (vm != null) {
                // read vm.ViewPageItemViewFontModels
                vmViewPageItemViewFontModels = vm.ViewPageItemViewFontModels;
            }
            // The list is registered for change callbacks, but its contents are not read here; the
            // adapter receives the list object itself further down.
            updateRegistration(2, vmViewPageItemViewFontModels);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (vm != null) {
                // read vm.viewPagerItemViewModelItemBinding
                vmViewPagerItemViewModelItemBinding = vm.viewPagerItemViewModelItemBinding;
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (vm != null) {
                // read vm.itemViewFontModels
                vmItemViewFontModels = vm.itemViewFontModels;
            }
            updateRegistration(3, vmItemViewFontModels);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (vm != null) {
                // read vm.itemViewFontModelItemBinding
                vmItemViewFontModelItemBinding = vm.itemViewFontModelItemBinding;
            }
        }
        // With no model the title is set to null; otherwise showTitle receives the current
        // selectType value, which may itself be null.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.appBar.setTitle((vm != null ? vm.showTitle(vmSelectTypeGet) : null));
        }
        // Both icons depend only on vpIndex and share mask 0x32, so a page change updates
        // prevClick here and nextClick below without touching either list.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.prevClick, (vm != null ? vm.prevClickerIcon(vmVpIndexGet) : null));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.recyclerview.widget.RecyclerView.Adapter<?> viewPagerAdapterOld = this.viewPager.getAdapter();
            // Reuses the pager's adapter when it is already a BindingRecyclerViewAdapter, so a
            // rebind swaps the item binding and items in place; a new instance is made only on the
            // first pass or when the pager holds some other adapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem> viewPagerAdapter = viewPagerAdapterOld instanceof me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ? (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem>) viewPagerAdapterOld : new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem>();
            viewPagerAdapter.setItemBinding(vmViewPagerItemViewModelItemBinding);
            viewPagerAdapter.setItems(vmViewPageItemViewFontModels);
            // setAdapter is skipped when the adapter was reused, which keeps the pager from
            // getting its adapter reset on every rebind.
            if (viewPagerAdapterOld != viewPagerAdapter) {
                this.viewPager.setAdapter(viewPagerAdapter);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.nextClick, (vm != null ? vm.nextClickerIcon(vmVpIndexGet) : null));
        }
        // The slot-5 RecyclerView is filled through the library's static setAdapter using the
        // model's item binding and list, with the trailing arguments left null.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, vmItemViewFontModelItemBinding, vmItemViewFontModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectType
        flag 1 (0x2L): vm.vpIndex
        flag 2 (0x4L): vm.ViewPageItemViewFontModels
        flag 3 (0x8L): vm.itemViewFontModels
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
