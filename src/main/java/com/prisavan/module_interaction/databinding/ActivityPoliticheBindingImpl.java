/*
 * Connects the politiche screen's layout to a PoliticheViewModel through the Android Data Binding
 * library. Five ObservableField<String> values on the view model (title, content, noText,
 * yesButton, noButton) are watched through local field ids 0 to 4, and each one has its own bit in
 * mDirtyFlags. A change to a watched field, a call to setVm, or invalidateAll sets bits and asks
 * for a rebind. executeBindings then takes the flags and clears them under the lock, re-reads only
 * the fields whose masks hit, and pushes the strings into the app bar title and four text views.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityPoliticheBindingImpl extends ActivityPoliticheBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression get binding slots through this map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 and 7 follow the tagged views 0 to 5, so the binding array needs 8 entries.
        sViewsWithIds.put(R.id.yes_click, 6);
        sViewsWithIds.put(R.id.no_click, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 to mboundView5 receive the content, noText, yesButton and noButton strings in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityPoliticheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 8-slot array, indexed by view tag
        // or by the id map, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPoliticheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable field ids (0 to 4) the base class tracks. Slot 1
        // becomes appBar, and the id-mapped slots 7 and 6 go to the base constructor in that
        // order.
        super(bindingComponent, root, 5
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each view leaves the tag free for other
        // code.
        this.mboundView0.setTag(null);
        this.appBar.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Called last, so every view field is assigned before the first binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value with the single full-refresh bit. 0x40
                // is part of every mask in executeBindings, so the next pass rewrites every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new vm or invalidation, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Other ids return false so the caller knows the variable does not
        // belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.politiche.PoliticheViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.politiche.PoliticheViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is in every read mask, so a new vm, even null, re-reads all five fields and
            // moves every registration to the new observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration calls in executeBindings: 0 title, 1
        // content, 2 noText, 3 yesButton, 4 noButton. Unknown ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmNoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmYesButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmNoButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // ObservableField reports a set through BR._all. Returning true tells the base class the
        // view is stale; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoText(androidx.databinding.ObservableField<java.lang.String> VmNoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYesButton(androidx.databinding.ObservableField<java.lang.String> VmYesButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoButton(androidx.databinding.ObservableField<java.lang.String> VmNoButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A change that arrives while
            // views are updating sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        java.lang.String vmContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNoText = null;
        java.lang.String vmNoTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmYesButton = null;
        java.lang.String vmYesButtonGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNoButton = null;
        java.lang.String vmNoButtonGet = null;
        com.prisavan.module_interaction.ui.page.politiche.PoliticheViewModel vm = mVm;

        // 0x61 is title bit 0x1 plus vm bit 0x20 plus full-refresh bit 0x40. For example, a title
        // set alone gives 0x1 & 0x61 = 0x1, so only the title is re-read, while a content change
        // (0x2) skips this block.
        if ((dirtyFlags & 0x61L) != 0) {
            if (vm != null) {
                // read vm.title
                vmTitle = vm.title;
            }
            // This moves the listener for local id 0 onto the current observable. With a null vm
            // it passes null, which stops watching the old field.
            updateRegistration(0, vmTitle);
            if (vmTitle != null) {
                // read vm.title.get()
                vmTitleGet = vmTitle.get();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (vm != null) {
                // read vm.content
                vmContent = vm.content;
            }
            updateRegistration(1, vmContent);
            if (vmContent != null) {
                // read vm.content.get()
                vmContentGet = vmContent.get();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            if (vm != null) {
                // read vm.noText
                vmNoText = vm.noText;
            }
            updateRegistration(2, vmNoText);
            if (vmNoText != null) {
                // read vm.noText.get()
                vmNoTextGet = vmNoText.get();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            if (vm != null) {
                // read vm.yesButton
                vmYesButton = vm.yesButton;
            }
            updateRegistration(3, vmYesButton);
            if (vmYesButton != null) {
                // read vm.yesButton.get()
                vmYesButtonGet = vmYesButton.get();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if (vm != null) {
                // read vm.noButton
                vmNoButton = vm.noButton;
            }
            updateRegistration(4, vmNoButton);
            if (vmNoButton != null) {
                // read vm.noButton.get()
                vmNoButtonGet = vmNoButton.get();
            }
        }
        // The apply phase uses the same masks as the read phase, so a view is written only when
        // its value was re-read. A null vm or field writes null.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.appBar.setTitle(vmTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmContentGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmNoTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmYesButtonGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmNoButtonGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.content
        flag 2 (0x4L): vm.noText
        flag 3 (0x8L): vm.yesButton
        flag 4 (0x10L): vm.noButton
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
