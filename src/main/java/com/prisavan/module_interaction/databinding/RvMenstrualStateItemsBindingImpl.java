/*
 * Binds one rv_menstrual_state_items row. The row shows a state's text and image from a
 * MenstrualStateViewModel.Item and sends taps to the view model's stateClickCommand. Unlike the
 * setter-only bindings, this one also watches item.isSelect, an ObservableBoolean registered in
 * local field slot 0. Toggling isSelect therefore sets a dirty bit and redraws the image without
 * the item being set again. executeBindings takes the dirty bits under the lock and uses masks to
 * decide what to recompute: the label, the image, or the one-time click listener.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.core.MenstrualStateRes;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class RvMenstrualStateItemsBindingImpl extends RvMenstrualStateItemsBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback60;
    // dirty flag bits: 0x1 item.isSelect, 0x2 item, 0x4 vm, 0x8 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RvMenstrualStateItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root LinearLayout at index 0, the ImageView at index 1 and the
        // TextView at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvMenstrualStateItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, which executeBindings fills with item.isSelect
        // through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvWatchfaceItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit 0x8 is in every mask used by executeBindings (0xb, 0xa, 0x8), so
                // the first pass sets text, image and listener together.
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
        // Returns true only for item or vm; any other id leaves variableSet false.
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in masks 0xb and 0xa, so a new item recomputes both the label and the
            // image and moves the isSelect registration to the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in no mask used by executeBindings, so a new vm alone changes no view;
            // the click handler picks it up because it reads mVm at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, item.isSelect; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsSelect(androidx.databinding.ObservableBoolean ItemIsSelect, int fieldId) {
        // ObservableBoolean reports its own value change under BR._all. Only that case sets bit
        // 0x1 and returns true, which asks for a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item item = mItem;
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel vm = mVm;
        MenstrualStateRes.Type typeItemType = null;
        java.lang.String itemTypeStringVmItemType = null;
        boolean itemIsSelectIsSelected = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemIsSelectIsSelectedInt = 0;
        androidx.databinding.ObservableBoolean itemIsSelect = null;

        // Mask 0xb is the initial, item and isSelect bits. For example, toggling isSelect sets
        // only 0x1, so this block reruns while the nested 0xa label step is skipped.
        if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    // read item.type
                    typeItemType = item.type;
                    // read item.isSelect
                    itemIsSelect = item.isSelect;
                }
                // Re-registers slot 0 on every pass through this block. This moves the listener
                // from the old item's isSelect to the new one, or drops it when item or isSelect
                // is null.
                updateRegistration(0, itemIsSelect);

            if ((dirtyFlags & 0xaL) != 0) {
                    // Runs only when the item or initial bit is set, because the label depends on
                    // item.type and not on isSelect.
                    itemTypeStringVmItemType = MenstrualStateRes.getString(typeItemType);
            }

                if (itemIsSelect != null) {
                    // read item.isSelect.get()
                    itemIsSelectIsSelected = itemIsSelect.get();
                }

                // getImage takes both the type and the selected flag, so one type maps to
                // different images when selected. safeUnbox turns a null result into 0, which
                // makes setImageResource leave the ImageView without a drawable.
                androidxDatabindingViewDataBindingSafeUnboxItemIsSelectIsSelectedInt = androidx.databinding.ViewDataBinding.safeUnbox(MenstrualStateRes.getImage(typeItemType, itemIsSelectIsSelected));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener depends on neither item nor vm, so it is attached only on the initial
            // pass.
            this.mboundView0.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTypeStringVmItemType);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.rvWatchfaceItem.setImageResource(androidxDatabindingViewDataBindingSafeUnboxItemIsSelectIsSelectedInt);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads both fields at tap time, so the command receives the item bound at that moment,
        // possibly null.
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item item = mItem;
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // A null vm or a null stateClickCommand makes the tap a no-op.
        if (vmJavaLangObjectNull) {
            BindingCommand<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> stateClickCommand = vm.stateClickCommand;
            if (stateClickCommand != null) {
                stateClickCommand.execute(item);
            }
        }
    }
}
