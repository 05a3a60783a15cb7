/*
 * Drives one row of the _dark sports-options layout. It fills an image and a name from the item,
 * and switches two icon views, a three-column RecyclerView and a plain View between shown and
 * hidden using item.expanded and item.index. It also supplies the RecyclerView with the item's
 * observable list and the view model's item binding. Setters and observable callbacks just OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and
 * updates only the affected views. Local slots 0 and 1 watch the list and the expanded flag, and
 * clicks on mboundView1 call item.onExpandClickCommand().
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.generated.callback.OnClickListener;

/**
 * Acts as OnClickListener.Listener so mCallback1 can route clicks back into
 * _internalCallbackOnClick.
 */
@SuppressWarnings("javadoc")
public class ViewGpsWorkoutTypeOptionsSportsDarkBindingImpl extends ViewGpsWorkoutTypeOptionsSportsDarkBinding implements OnClickListener.Listener {

    /**
     * Null tables mean no included layouts and no id-bound views; mapBindings locates all eight
     * views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final net.steamcrafted.materialiconlib.MaterialIconView mboundView4;
    @NonNull
    private final net.steamcrafted.materialiconlib.MaterialIconView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings returns the 8 tagged views of root in an array whose index n is assigned to
     * mboundViewn below.
     */
    public ViewGpsWorkoutTypeOptionsSportsDarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewGpsWorkoutTypeOptionsSportsDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for item.optionsSportListViewModels and 1 for item.expanded, the
        // same ids onFieldChange switches on.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.steamcrafted.materialiconlib.MaterialIconView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (net.steamcrafted.materialiconlib.MaterialIconView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        // Records this binding on root so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after every field is set, so the first scheduled pass can attach mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits, including the all-ones initial value, with 0x10.
                // That single bit matches masks 0x1f, 0x1d, 0x16, 0x14 and 0x10, so every view is
                // refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true between any setter or observable change and the executeBindings call that
     * resets the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on BR ids. An unknown id returns false and leaves the binding unchanged; a value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The old item is not compared, so passing the same one still sets 0x4. That bit is inside
     * masks 0x1d, 0x16 and 0x14, which refresh the adapter, the visibilities, the image and the
     * name.
     */
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of the binding itself; the views change only when requestRebind's pass
        // runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * 0x8 is only in mask 0x1d, so a new view model re-runs setAdapter alone.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Invoked by the base class for registered observables. true marks the binding dirty and
     * schedules a pass; false drops the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOptionsSportListViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean>) object, fieldId);
            case 1 :
                return onChangeItemExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOptionsSportListViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean> ItemOptionsSportListViewModels, int fieldId) {
        // Other field ids return false without a rebind. 0x1 reaches only the adapter step through
        // mask 0x1d.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 belongs only to mask 0x16, so an expanded change updates just the four visibilities.
     */
    private boolean onChangeItemExpanded(androidx.databinding.ObservableBoolean ItemExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies mItem and mVm into locals once and computes only the values whose input bits are set.
     * It adds branch bits from 0x20 up to the local copy, then applies view updates grouped by the
     * same masks used to compute them, so uncomputed defaults never reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets new
        // bits and schedules another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIndex5 = false;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeBean> itemOptionsSportListViewModels = null;
        boolean itemExpanded = false;
        androidx.databinding.ObservableBoolean itemExpanded1 = null;
        int itemImg = 0;
        int itemIndex = 0;
        java.lang.String itemName = null;
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem item = mItem;
        int vmMySportsItemVisibile = 0;
        int vmMySportsItemGONEVisibile = 0;
        int vmMySportsItemHiddenVisibile = 0;
        int itemExpandedInvisibleVisible = 0;
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel vm = mVm;
        me.tatarka.bindingcollectionadapter2.ItemBinding vmMySportItemViewModelItemBinding = null;

        // 0x1f covers all five input bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The list is re-read whenever setAdapter will run: on a list change, a new item, a
            // new vm or a full rebind.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (item != null) {
                        // read item.optionsSportListViewModels
                        itemOptionsSportListViewModels = item.optionsSportListViewModels;
                    }
                // Re-points slot 0 at the current list. With a null item nothing is watched, so an
                // old item's list no longer triggers this row.
                updateRegistration(0, itemOptionsSportListViewModels);
            }
            // Index and the expanded observable are re-read for a new item, an expanded change or
            // a full rebind.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (item != null) {
                        // read item.index
                        itemIndex = item.index;
                        // read item.expanded
                        itemExpanded1 = item.expanded;
                    }
                // Slot 1 now follows the new expanded observable, whose changes come back as bit
                // 0x2.
                updateRegistration(1, itemExpanded1);


                // read item.index == 5
                itemIndex5 = (itemIndex) == (5);
                // The expanded-based value after the batch is needed only on the 0x40 branch,
                // where index is not 5.
                if((dirtyFlags & 0x16L) != 0) {
                    if(itemIndex5) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // If item or expanded is null, itemExpanded stays false and the row shows as
                    // collapsed.
                    if (itemExpanded1 != null) {
                        // read item.expanded.get()
                        itemExpanded = itemExpanded1.get();
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(itemExpanded) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x40L) != 0) {
                    if(itemExpanded) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read item.expanded ? View.GONE : View.VISIBLE
                vmMySportsItemGONEVisibile = ((itemExpanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.expanded ? View.VISIBLE : View.GONE
                vmMySportsItemHiddenVisibile = ((itemExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Image and name hang only on item, so list, expanded or vm changes leave them alone.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (item != null) {
                        // read item.img
                        itemImg = item.img;
                        // read item.name
                        itemName = item.name;
                    }
            }
            // Uses mask 0x1d rather than 0x8 alone because setAdapter always needs this item
            // binding alongside the list.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (vm != null) {
                        // read vm.mySportItemViewModelItemBinding
                        vmMySportItemViewModelItemBinding = vm.mySportItemViewModelItemBinding;
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x40L) != 0) {

                // read item.expanded ? View.INVISIBLE : View.VISIBLE
                itemExpandedInvisibleVisible = ((itemExpanded) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }


        // Example: index 2 with expanded false follows 0x40 and leaves mboundView7 VISIBLE. Index
        // 2 with expanded true makes it INVISIBLE. Index 5 makes it INVISIBLE either way.
        if ((dirtyFlags & 0x16L) != 0) {

                // read item.index == 5 ? View.INVISIBLE : (item.expanded ? View.INVISIBLE : View.VISIBLE)
                vmMySportsItemVisibile = ((itemIndex5) ? (android.view.View.INVISIBLE) : (itemExpandedInvisibleVisible));
        }
        // 0x10 is set only by invalidateAll, so the click listener and the 3-column grid layout
        // manager are attached on the first pass and not on later partial updates.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView6, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        // A null item gives resource 0 and null text here.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView2.setImageResource(itemImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
        }
        // mboundView4 is visible only while collapsed; mboundView5 and the list mboundView6 are
        // visible only while expanded, so the two icons never show together.
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView4.setVisibility(vmMySportsItemGONEVisibile);
            this.mboundView5.setVisibility(vmMySportsItemHiddenVisibile);
            this.mboundView6.setVisibility(vmMySportsItemHiddenVisibile);
            this.mboundView7.setVisibility(vmMySportsItemVisibile);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Hands the vm's item binding and the item's list to the RecyclerView; the trailing
            // nulls leave the optional adapter settings unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, vmMySportItemViewModelItemBinding, itemOptionsSportListViewModels, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem item = mItem;



        // mItem is read when the click happens, so after setItem(null) a click is ignored, and
        // after a new item it reaches the new one.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            // If this command changes item.expanded, slot 1 picks it up and the next pass swaps
            // the icons and list.
            item.onExpandClickCommand();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item.optionsSportListViewModels
        0x2L: item.expanded
        0x4L: item
        0x8L: vm
        0x10L: rebind everything
        0x20L: item.index == 5
        0x40L: item.index != 5
        0x80L, 0x200L, 0x800L: item.expanded is false
        0x100L, 0x400L, 0x1000L: item.expanded is true
    flag mapping end*/
}
