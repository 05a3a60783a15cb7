/*
 * Drives the card edit screen's views from a CardEditViewModel, keeping them in step with its
 * value, id and name fields. Calling setVm, or changing one of those observable fields, ORs a bit
 * into a shared dirty mask and requests a rebind. executeBindings then takes and clears the mask
 * under the lock and refreshes only the views whose inputs changed. Text changes in the two name
 * views flow back into vm.name through inverse listeners attached on the first full pass. Bit 0x1
 * stands for vm.value, 0x2 for vm.id, 0x4 for vm.name, 0x8 for the vm variable and 0x10 for a full
 * invalidate.
 */
package com.prisavan.module_interaction.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.card.CardEditViewModel;

public class ActivityCardEditBindingImpl extends ActivityCardEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no binding expression, so they are found by id rather than by tag. 9
        // and 10 are their slots in the bindings array, after the tagged views 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_fl, 9);
        sViewsWithIds.put(R.id.name_icon, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes and copies that text into vm.name. If there is no
        // view model, or its name field is null, the edit is dropped and nothing is written back.
        @Override
        public void onChange() {
            // Inverse of vm.name
            String nameEditTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // vm.getName()
            androidx.databinding.ObservableField<java.lang.String> vmName = null;
            // vm.getName().set(platform.InverseString)
            boolean vmNameJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.card.CardEditViewModel vm = mVm;
            // platform.InverseString
            java.lang.String vmNameNewValue = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmName = vm.getName();
                vmNameJavaLangObjectNull = (vmName) != (null);
                if (vmNameJavaLangObjectNull) {
                    vmNameNewValue = nameEditTextGetTextString;
                }
            }
            // vm.getName().set(platform.InverseString)
            if (vmNameJavaLangObjectNull) {
                vmName.set(vmNameNewValue);
            }
        }
    };
    /**
     * Same write-back for nameText, so both name views read and write the one vm.name field.
     */
    private androidx.databinding.InverseBindingListener nameTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.name
            String nameTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameText);
            // vm.getName()
            androidx.databinding.ObservableField<java.lang.String> vmName = null;
            // vm.getName().set(platform.InverseString)
            boolean vmNameJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.card.CardEditViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // platform.InverseString
            java.lang.String vmNameNewValue = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmName = vm.getName();
                vmNameJavaLangObjectNull = (vmName) != (null);
                if (vmNameJavaLangObjectNull) {
                    vmNameNewValue = nameTextGetTextString;
                }
            }
            // vm.getName().set(platform.InverseString)
            if (vmNameJavaLangObjectNull) {
                vmName.set(vmNameNewValue);
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityCardEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 11-slot array, using tags for bound views
        // and sViewsWithIds for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCardEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable fields this binding watches: vm.value, vm.id and vm.name,
        // in registration slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        // The tags were only needed to locate the views, so they are cleared and setTag stays free
        // for other code.
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.nameEditText.setTag(null);
        this.nameText.setTag(null);
        this.qrcodeContainer.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also attaches the text watchers and sets the shadow
        // limit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Every view-updating mask in executeBindings
                // includes 0x10, so this bit alone refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setVm, field change or invalidate until executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable exists here. Any other id returns false so the caller knows nothing
        // was applied.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.card.CardEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.card.CardEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 makes the next pass re-read value, id and name from the new model and move the
            // field registrations to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is vm.value,
        // 1 is vm.id and 2 is vm.name.
        switch (localFieldId) {
            case 0 :
                return onChangeVmValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmValue(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        // A set on an ObservableField reports BR._all. Returning true tells the base class to
        // schedule a rebind; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmId(androidx.databinding.ObservableField<java.lang.Integer> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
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
        // The mask is taken and cleared in one locked step. A change arriving during the pass then
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardEditViewModel vm = mVm;
        ObservableField<java.lang.String> vmValue = null;
        java.lang.String vmValueGet = null;
        java.lang.String vmNameGet = null;
        // vm.value.get() != null
        boolean vmValueGetJavaLangObjectNull = false;
        // vm.name.get() != null
        boolean vmNameGetJavaLangObjectNull = false;
        boolean saveEnabled = false;
        Drawable vmIdDeleteIcon = null;
        Drawable vmValueFormatted = null;
        int vmValueContainerVisibility = 0;
        int vmValueEmptyVisibility = 0;

        // 0x1f covers every input bit; when none is set, the whole read phase is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is value 0x1, vm 0x8 and all 0x10 combined. Example: after setVm the mask is
            // 0x8, 0x8 & 0x19 = 0x8, so this block re-reads the value.
            if ((dirtyFlags & 0x19L) != 0) {
                // read vm.value
                if (vm != null) {
                    vmValue = vm.getValue();
                }
                // Re-registers slot 0 on the current field, or on null when there is no model. A
                // replaced model's field then stops triggering rebinds.
                updateRegistration(0, vmValue);
                if (vmValue != null) {
                    vmValueGet = vmValue.get();
                }
                vmValueGetJavaLangObjectNull = (vmValueGet) != (null);
                // Called even when the value is null, so formatValue decides what the image shows
                // in that case.
                vmValueFormatted = CardEditViewModel.formatValue(vmValueGet);
                if (vmValueGetJavaLangObjectNull) {
                        // Bits above 0x10 record branch outcomes in the local copy only. Of these,
                        // only 0x400 is tested later.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if (vmValueGet == null) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // A non-null value shows the container and hides the empty-state view; a null
                // value does the reverse.
                vmValueContainerVisibility = (vmValueGetJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE);
                vmValueEmptyVisibility = (vmValueGet == null) ? (View.VISIBLE) : (View.GONE);
            }
            // 0x1a is id 0x2, vm 0x8 and all 0x10 combined.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read vm.id
                ObservableField<java.lang.Integer> vmId = null;
                if (vm != null) {
                    vmId = vm.getId();
                }
                updateRegistration(1, vmId);
                java.lang.Integer vmIdGet = null;
                if (vmId != null) {
                    vmIdGet = vmId.get();
                }
                boolean vmIdGetJavaLangObjectNull = (vmIdGet) != (null);
                if (vmIdGetJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // The delete icon is loaded only once the card has an id; otherwise null is passed
                // to setAction1Icon.
                if (vmIdGetJavaLangObjectNull) {
                    vmIdDeleteIcon = AppCompatResources.getDrawable(appBar.getContext(), R.drawable._icon_delete);
                }
            }
            // 0x1d includes the value bit 0x1 as well as the name bits, because the save state
            // derived here also depends on the value.
            if ((dirtyFlags & 0x1dL) != 0) {
                // read vm.name
                ObservableField<java.lang.String> vmName = null;
                if (vm != null) {
                    vmName = vm.getName();
                }
                updateRegistration(2, vmName);
                if (vmName != null) {
                    vmNameGet = vmName.get();
                }
                vmNameGetJavaLangObjectNull = (vmNameGet) != (null);
                if (vmNameGetJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x400 means the name is non-null. If only the name changed (mask 0x4), the value block
        // above was skipped and vmValueGet is still null. So the value is read here directly,
        // giving the save button its current state.
        if ((dirtyFlags & 0x400L) != 0) {
            // name is set: re-read vm.value for the save button state
            if (vm != null) {
                vmValue = vm.getValue();
            }
            updateRegistration(0, vmValue);
            // Falls back to vmValueGet only when the field object itself is null.
            vmValueGetJavaLangObjectNull = ((vmValue != null) ? (vmValue.get()) : (vmValueGet)) != (null);
            if ((dirtyFlags & 0x19L) != 0) {
                if (vmValueGetJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Save is enabled only when both name and value are non-null. For example, name "Home"
        // with a null value leaves saveEnabled false.
        if ((dirtyFlags & 0x1dL) != 0 && vmNameGetJavaLangObjectNull) {
            saveEnabled = vmValueGetJavaLangObjectNull;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            this.appBar.setAction1Icon(vmIdDeleteIcon);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView3.setVisibility(vmValueEmptyVisibility);
            this.mboundView4.setVisibility(vmValueContainerVisibility);
            this.mboundView5.setImageDrawable(vmValueFormatted);
        }
        // 0x1c is name 0x4, vm and all combined. The value bit is left out because these views
        // show only the name.
        if ((dirtyFlags & 0x1cL) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // writes made through the inverse listeners do not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, vmNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, vmNameGet);
        }
        // The watchers and shadow limit have no changing input, so they are applied only on a full
        // invalidate, such as the one after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextandroidTextAttrChanged);
            this.qrcodeContainer.setMyShadowLimit(8);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.save.setEnabled(saveEnabled);
        }
    }
}
