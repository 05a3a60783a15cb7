/*
 * Binds a WatchPasswordInputViewModel to a password-entry screen: the title goes to the app bar,
 * the hint to a text view, and the value both to an EditText and to four circle icons that show
 * how many characters have been typed. A change to the vm or to any of its three observable fields
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits and updates only the views whose bits are set. Typing flows back through an inverse
 * listener that writes the text into vm.value, which marks the value bit again.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.password.WatchPasswordInputViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

public class ActivityWatchPasswordInputBindingImpl extends ActivityWatchPasswordInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 8 is the only view found by id rather than by binding tag; the constructor passes
        // bindings[8] to the superclass as the input view.
        sViewsWithIds.put(R.id.input_view, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final MaterialIconView mboundView3;
    @NonNull
    private final MaterialIconView mboundView4;
    @NonNull
    private final MaterialIconView mboundView5;
    @NonNull
    private final MaterialIconView mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the EditText's current text and stores it in vm.value. If either vm or vm.value is
        // null, the edit is dropped and nothing is written. Typing "12" sets vm.value to "12", and
        // that field's change notice then reaches onChangeVmValue.
        @Override
        public void onChange() {
            // Inverse of vm.value.get()
            //         is vm.value.set(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // vm.value
            ObservableField<java.lang.String> vmValue = null;
            // vm
            WatchPasswordInputViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.value != null
            boolean vmValueJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmValue = vm.value;

                vmValueJavaLangObjectNull = (vmValue) != (null);
                if (vmValueJavaLangObjectNull) {




                    vmValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityWatchPasswordInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into a 9-slot array: tagged views fill slots 0 to 7, and the
        // input view fills slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWatchPasswordInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks: title, hint and value,
        // which are localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarView) bindings[1]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[8]
            );
        this.appBar.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialIconView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialIconView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialIconView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (MaterialIconView) bindings[6];
        this.mboundView6.setTag(null);
        // Links root to this binding, so a later bind on the same view can find it again.
        setRootTag(root);
        // Schedules the first pass, which also installs the length limit and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. Bit 0x10 is inside every mask that
                // executeBindings tests (0x19, 0x1a, 0x1c), so this one bit refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed; there are no included layouts to check
            // as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.vm returns false, so the caller learns that the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((WatchPasswordInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable WatchPasswordInputViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three field masks, so swapping the vm rereads title, hint and
            // value and moves the listeners to the new vm's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmHint((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmValue((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set sends) dirties the view.
        // Other ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHint(ObservableField<java.lang.String> VmHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmValue(ObservableField<java.lang.String> VmValue, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field WatchPasswordInputViewModel.title
        ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        // field WatchPasswordInputViewModel.hint
        ObservableField<java.lang.String> vmHint = null;
        java.lang.String vmHintGet = null;
        // field WatchPasswordInputViewModel.value
        ObservableField<java.lang.String> vmValue = null;
        java.lang.String vmValueGet = null;
        int vmValueGetLength = 0;
        boolean vmValueGetLengthGte1 = false;
        boolean vmValueGetLengthGte2 = false;
        boolean vmValueGetLengthGte3 = false;
        boolean vmValueGetLengthGte4 = false;
        int vmValueGetLengthGte1Color = 0;
        int vmValueGetLengthGte2Color = 0;
        int vmValueGetLengthGte3Color = 0;
        int vmValueGetLengthGte4Color = 0;
        MaterialDrawableBuilder.IconValue vmValueGetLengthGte1Icon = null;
        MaterialDrawableBuilder.IconValue vmValueGetLengthGte2Icon = null;
        MaterialDrawableBuilder.IconValue vmValueGetLengthGte3Icon = null;
        MaterialDrawableBuilder.IconValue vmValueGetLengthGte4Icon = null;
        WatchPasswordInputViewModel vm = mVm;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is title (0x1), vm (0x8) and the initial pass (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    // Moves the slot-0 listener to the current title field. With no vm, the null
                    // argument drops the listener.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            // 0x1a is hint (0x2), vm and the initial pass.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.hint
                        vmHint = vm.hint;
                    }
                    updateRegistration(1, vmHint);


                    if (vmHint != null) {
                        // read vm.hint.get()
                        vmHintGet = vmHint.get();
                    }
            }
            // 0x1c is value (0x4), vm and the initial pass.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.value
                        vmValue = vm.value;
                    }
                    updateRegistration(2, vmValue);


                    if (vmValue != null) {
                        // read vm.value.get()
                        vmValueGet = vmValue.get();
                    }


                    // A null value leaves the length at 0, so all four thresholds below are false
                    // and every icon shows an outline.
                    if (vmValueGet != null) {
                        // read vm.value.get().length()
                        vmValueGetLength = vmValueGet.length();
                    }
                    // Each flag says whether the indicator at that position is reached. For length
                    // 3, Gte1 to Gte3 are true and Gte4 is false, so three icons become filled and
                    // the fourth stays an outline.
                    vmValueGetLengthGte2 = (vmValueGetLength) >= (2);
                    vmValueGetLengthGte4 = (vmValueGetLength) >= (4);
                    vmValueGetLengthGte3 = (vmValueGetLength) >= (3);
                    vmValueGetLengthGte1 = (vmValueGetLength) >= (1);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(vmValueGetLengthGte2) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(vmValueGetLengthGte4) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(vmValueGetLengthGte3) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(vmValueGetLengthGte1) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80000L;
                        }
                    }

                    // one indicator per entered digit: filled circle once reached, outline otherwise
                    vmValueGetLengthGte2Color = ((vmValueGetLengthGte2) ? (0xffcccccc) : (0xff979797));
                    vmValueGetLengthGte2Icon = ((vmValueGetLengthGte2) ? (MaterialDrawableBuilder.IconValue.CIRCLE) : (MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE));
                    vmValueGetLengthGte4Color = ((vmValueGetLengthGte4) ? (0xffcccccc) : (0xff979797));
                    vmValueGetLengthGte4Icon = ((vmValueGetLengthGte4) ? (MaterialDrawableBuilder.IconValue.CIRCLE) : (MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE));
                    vmValueGetLengthGte3Color = ((vmValueGetLengthGte3) ? (0xffcccccc) : (0xff979797));
                    vmValueGetLengthGte3Icon = ((vmValueGetLengthGte3) ? (MaterialDrawableBuilder.IconValue.CIRCLE) : (MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE));
                    vmValueGetLengthGte1Color = ((vmValueGetLengthGte1) ? (0xffcccccc) : (0xff979797));
                    vmValueGetLengthGte1Icon = ((vmValueGetLengthGte1) ? (MaterialDrawableBuilder.IconValue.CIRCLE) : (MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE));
            }
        }
        // When there is no vm or no title field, vmTitleGet stays null and the app bar gets a null
        // title.
        if ((dirtyFlags & 0x19L) != 0) {

            this.appBar.setTitle(vmTitleGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on the initial pass. The limit of 4 matches the four indicators, and the
            // watcher wires edits to editTextandroidTextAttrChanged once for the binding's
            // lifetime.
            TextViewBindingAdapter.setMaxLength(this.editText, 4);
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
            // This stops text written back by the inverse listener from being set again and moving
            // the cursor.
            TextViewBindingAdapter.setText(this.editText, vmValueGet);
            // mboundView3 to mboundView6 take thresholds 1 to 4 in order, left to right in the
            // layout's tagged order.
            this.mboundView3.setColor(vmValueGetLengthGte1Color);
            this.mboundView3.setIcon(vmValueGetLengthGte1Icon);
            this.mboundView4.setColor(vmValueGetLengthGte2Color);
            this.mboundView4.setIcon(vmValueGetLengthGte2Icon);
            this.mboundView5.setColor(vmValueGetLengthGte3Color);
            this.mboundView5.setIcon(vmValueGetLengthGte3Icon);
            this.mboundView6.setColor(vmValueGetLengthGte4Color);
            this.mboundView6.setIcon(vmValueGetLengthGte4Icon);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // When the vm is null, the hint view gets null text.
            TextViewBindingAdapter.setText(this.mboundView2, vmHintGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.hint
        flag 2 (0x4L): vm.value
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
