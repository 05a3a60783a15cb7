/*
 * Binds a year-and-month picker dialog to a YearMonthPickerViewModel: two arrow images, a date
 * text and twelve month labels. setVm, or a change in the view model's selectedYear field, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then takes those bits and clears them
 * under the lock, and it updates only the views that depend on them. Arrow visibility and the date
 * text follow selectedYear, the month labels follow only the view model, and click listeners are
 * attached only on a full invalidation. Every click returns through _internalCallbackOnClick,
 * which forwards it to whatever view model is set at that moment.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * The class is the Listener for every OnClickListener it creates, so all fourteen click paths end
 * in _internalCallbackOnClick, each with its own source id.
 */
public class LayoutYearMonthPickerDialogBindingImpl extends LayoutYearMonthPickerDialogBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null: this layout includes no other layouts, and no view is looked up
     * by id.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public LayoutYearMonthPickerDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 16 slots, one per tagged
        // view. The indices 0 to 15 are the ones the private constructor casts below, so the count
        // and the casts must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutYearMonthPickerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class how many observable fields this binding may watch, which
        // matches the single registration slot 0 used for selectedYear. bindings[2] is the date
        // text, passed up to the parent type as selectDataClick.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once the view is taken from the array, because the tag was
        // needed only to find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.selectDataClick.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // The id given to each listener is what _internalCallbackOnClick switches on: 1 and 2
        // belong to the arrow images, and 3 to 14 belong to the month labels in layout order.
        mCallback2 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 12);
        mCallback13 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 13);
        mCallback14 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 14);
        // This runs last so that the first rebind finds every view and listener already assigned.
        // It replaces the all-ones starting value of mDirtyFlags with 0x4 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed in. Every check in executeBindings masks with
                // 0x7, 0x6 or 0x4, so this one bit drives every view update and also the listener
                // setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the whole word, whether
            // it came from a field change, setVm or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Any other id leaves the binding unchanged and returns false, so
        // the caller knows this layout has no such variable; a value of the wrong type fails at
        // the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 reruns everything except the listener setup: the arrows, the date text and
            // all twelve month labels. It also moves the field registration over to the new view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only one registered, for vm.selectedYear in executeBindings, so
        // any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedYear((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedYear(androidx.databinding.ObservableField<java.util.Date> VmSelectedYear, int fieldId) {
        // Only a whole-object change marks bit 0x1. ObservableField.set notifies with id 0, which
        // equals BR._all. The return value tells the base class whether to schedule a rebind.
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
            // The snapshot and the reset happen in one locked step. A change that arrives during
            // the update sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.util.Date> vmSelectedYear = null;
        java.util.Date vmSelectedYearGet = null;
        // mVm is read once, so the whole pass works on this local copy even if setVm runs in the
        // meantime.
        com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;

        // Any of the three bits causes the field to be read again. Example: a new selectedYear
        // gives dirtyFlags 0x1. Since 0x1 & 0x7 is nonzero, the arrows and the date text refresh;
        // since 0x1 & 0x6 is zero, the month labels are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.selectedYear
                vmSelectedYear = vm.selectedYear;
            }
            // This is called even when vmSelectedYear is null, so with no view model the binding
            // stops observing the previous field. With a view model, it starts observing the new
            // field under local id 0.
            updateRegistration(0, vmSelectedYear);
            if (vmSelectedYear != null) {
                // read vm.selectedYear.get()
                vmSelectedYearGet = vmSelectedYear.get();
            }
        }
        // With no view model, both arrows are GONE and the date text is set to null. Otherwise the
        // view model decides each of them from the current date, which is null if the field holds
        // none.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView1.setVisibility((vm != null ? vm.prevDateClickerVisibility(vmSelectedYearGet) : false) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectDataClick, (vm != null ? vm.formatSelectedDate(vmSelectedYearGet) : null));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView3.setVisibility((vm != null ? vm.nextDateClickerVisibility(vmSelectedYearGet) : false) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The month labels take their text from vm.month(0) to vm.month(11) and depend only on the
        // view model. They refresh on 0x2 or 0x4, never on a selectedYear change alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (vm != null ? vm.month(0) : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (vm != null ? vm.month(1) : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (vm != null ? vm.month(2) : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (vm != null ? vm.month(3) : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, (vm != null ? vm.month(4) : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, (vm != null ? vm.month(5) : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, (vm != null ? vm.month(6) : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, (vm != null ? vm.month(7) : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, (vm != null ? vm.month(8) : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, (vm != null ? vm.month(9) : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, (vm != null ? vm.month(10) : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, (vm != null ? vm.month(11) : null));
        }
        // Listeners are attached only on the full-refresh bit, which in practice means the first
        // pass after construction and any pass after invalidateAll. They never need replacing,
        // because each one reads mVm at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
            this.mboundView8.setOnClickListener(mCallback7);
            this.mboundView9.setOnClickListener(mCallback8);
            this.mboundView10.setOnClickListener(mCallback9);
            this.mboundView11.setOnClickListener(mCallback10);
            this.mboundView12.setOnClickListener(mCallback11);
            this.mboundView13.setOnClickListener(mCallback12);
            this.mboundView14.setOnClickListener(mCallback13);
            this.mboundView15.setOnClickListener(mCallback14);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. Cases 1 and 2 are the
        // arrows, and cases 3 to 14 call monthClick with sourceId minus 3. For example, tapping
        // mboundView7 fires mCallback6, whose sourceId is 6, so monthClick(3) runs.
        switch(sourceId) {
            case 1: {
                // vm.prevDateCommand()
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                // A click before setVm, or after setVm(null), does nothing, because every case
                // checks the view model for null first.
                if (vm != null) {
                    vm.prevDateCommand();
                }
                break;
            }
            case 2: {
                // vm.nextDateCommand()
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    vm.nextDateCommand();
                }
                break;
            }
            case 3: {
                // vm.monthClick(0)
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    vm.monthClick(0);
                }
                break;
            }
            case 4: {
                // vm.monthClick(1)
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    vm.monthClick(1);
                }
                break;
            }
            case 5: {
                // vm.monthClick(2)
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    vm.monthClick(2);
                }
                break;
            }
            case 6: {
                // vm.monthClick(3)
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    vm.monthClick(3);
                }
                break;
            }
            case 7: {
                // vm.monthClick(4)
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    vm.monthClick(4);
                }
                break;
            }
            case 8: {
                // vm.monthClick(5)
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    vm.monthClick(5);
                }
                break;
            }
            case 9: {
                // vm.monthClick(6)
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    vm.monthClick(6);
                }
                break;
            }
            case 10: {
                // vm.monthClick(7)
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    vm.monthClick(7);
                }
                break;
            }
            case 11: {
                // vm.monthClick(8)
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    vm.monthClick(8);
                }
                break;
            }
            case 12: {
                // vm.monthClick(9)
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    vm.monthClick(9);
                }
                break;
            }
            case 13: {
                // vm.monthClick(10)
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    vm.monthClick(10);
                }
                break;
            }
            case 14: {
                // vm.monthClick(11)
                com.prisavan.module_interaction.ui.widget.YearMonthPicker.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    vm.monthClick(11);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedYear
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
