/*
 * Binds a card row to a local watch-face center entry and its view model. The first text shows the
 * entry's name. The second text shows a resource title plus " >" and forwards clicks to the view
 * model. A three-column grid lists the entry's center items. Setters and list-change callbacks
 * only OR bits into a shared dirty mask under the object lock and request a rebind;
 * executeBindings later snapshots and clears that mask and refreshes only the views whose bits
 * were set. The item's center list is observed through local field slot 0, so its changes come
 * back through onFieldChange.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.util.ResourceUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RvLocalWatchfaceCenteBindingImpl extends RvLocalWatchfaceCenteBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final DefaultCardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RecyclerView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    // 状态: 0x1 item.centerList, 0x2 item, 0x4 vm, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public RvLocalWatchfaceCenteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views of the root into an array indexed 0 to 3, which the
        // private constructor casts in that order; both include and id tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RvLocalWatchfaceCenteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves the single observed-field slot that updateRegistration(0, ...)
        // later uses for the item's center list.
        super(bindingComponent, root, 1);
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Marks a full pass so the first executeBindings sets the title, click listener and grid
        // layout manager, which are applied only when bit 0x8 is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WatchfaceCenterViewModel.LocalCenter item = mItem;
        WatchfaceCenterViewModel vm = mVm;

        String itemName = null;
        MyObservableArrayList<WatchfaceCenterViewModel.LocalCenterItem> itemCenterList = null;
        ItemBinding<WatchfaceCenterViewModel.LocalCenterItem> vmBinding = null;
        String vmTitle = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // The name is read only when the item changed or on a full pass (0x2 | 0x8 = 0xa); a
            // list-only change (0x1) leaves the text as it is.
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    itemName = item.getName();
                }
            }
            if (item != null) {
                itemCenterList  = item.getCenterList();
            }
            // Re-registering slot 0 on each pass points the change listener at the current item's
            // list, or drops it when the item or list is null.
            updateRegistration(0, itemCenterList);
            if (vm != null) {
                vmBinding = vm.getMyWatchfaceCenterItemBinding();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Built only on a full pass, since the title depends on neither item nor vm.
            vmTitle = ResourceUtils.getString(R.string.device_ui_module_system_system_title) + " >";
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
        // Example: after setItem alone the mask is 0x2, so this block is skipped and the listener,
        // title and grid stay as the earlier full pass left them.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1
            this.mboundView2.setOnClickListener(mCallback34);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitle);
            // three-column grid
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        // Any change to the item, the list or vm hands the adapter the current item binding and
        // list, either of which may be null when item or vm is unset.
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, vmBinding, itemCenterList, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because every block test in executeBindings
            // includes bit 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        WatchfaceCenterViewModel vm = mVm;
        WatchfaceCenterViewModel.LocalCenter item = mItem;
        // inputs vm != null
        boolean vmJavaLangObjectNull = false;
        // sourceId is not checked because this binding creates only one callback, with id 1.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // The item is passed on even when null; only a missing view model drops the click.
            vm.customClick(item);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so callers can tell an unknown
        // variable from one that was set.
        if (BR.item == variableId) {
            setItem((WatchfaceCenterViewModel.LocalCenter) variable);
        } else if (BR.vm == variableId) {
            setVm((WatchfaceCenterViewModel) variable);
        } else {
            return false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable WatchfaceCenterViewModel.LocalCenter Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        //请求通知改变
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable WatchfaceCenterViewModel ViewModel) {
        this.mVm = ViewModel;
        synchronized(this) {
            // Bit 0x4 reaches only the adapter block (mask 0xf); the title and listener are not
            // redone, and the click handler reads mVm at click time anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the center list registered in executeBindings.
                return onChangeItemCenterList((MyObservableArrayList<WatchfaceCenterViewModel.LocalCenterItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemCenterList(MyObservableArrayList<WatchfaceCenterViewModel.LocalCenterItem> ItemCenterList, int fieldId) {
        // Only a whole-object notification marks the list dirty and returns true, so the base
        // class rebinds; other field ids return false and are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

}
