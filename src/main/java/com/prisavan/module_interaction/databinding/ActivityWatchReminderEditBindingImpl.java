/*
 * Keeps a reminder-editing screen in step with a WatchReminderEditViewModel through Android data
 * binding. setVm and the observed view-model fields (reminder, content, canSave, workingOn) each
 * set a bit in mDirtyFlags, and each such call asks for a rebind. executeBindings takes and clears
 * that bit mask, re-reads only the matching values and pushes them into the views. Eight
 * ImageButtons share click callbacks that carry a source id, which _internalCallbackOnClick turns
 * into a reminder type. Text typed in editView flows back into vm.content through an inverse
 * listener.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;

public class ActivityWatchReminderEditBindingImpl extends ActivityWatchReminderEditBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the app_bar id to slot 13 so mapBindings stores that view at bindings[13], where
        // the constructor reads it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView8 are the type buttons; from the click ids and tints they select
     * Meet, Sleep, Personal, TakeExercises, TakePills, Eat, BillingDate and Custom, in that order.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * Receives the vm.workingOn list as its selected days whenever bit 0x8, 0x10 or 0x20 is dirty.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.WeekChooseView mboundView11;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    private final android.widget.ImageButton mboundView7;
    @NonNull
    private final android.widget.ImageButton mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Each callback wraps this binding with a source id from 1 to 8, assigned in the constructor.
     * The name's number minus 42 gives that id, so mCallback47 carries id 5, which is TakePills.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the EditText's current text and stores it in vm.content. If no view model is bound
        // or vm.content is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editView);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.content != null
            boolean vmContentJavaLangObjectNotNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;

            // Holds whether vm is non-null; content is only dereferenced after this check passes.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.content
                vmContent = vm.content;
                vmContentJavaLangObjectNotNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNotNull) {


                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark reminder, content, canSave and workingOn as changed; 0x10
     * marks a new vm and 0x20 marks a full rebind. Starting at -1 sets every bit, so a binding
     * counts as pending before its first pass; the constructor's invalidateAll then replaces this
     * with 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view and collects 14 views into an array indexed by slot 0 to 13,
     * which the private constructor unpacks.
     */
    public ActivityWatchReminderEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWatchReminderEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class to reserve four observable slots, 0 to 3, for reminder,
        // content, canSave and workingOn. Slots 13, 9, 12 and 10 are the app bar, editView,
        // saveButton and timeView fields held by the parent class.
        super(bindingComponent, root, 4
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to locate each view once it has been found.
        this.editView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.prisavan.module_interaction.ui.widget.WeekChooseView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageButton) bindings[8];
        this.mboundView8.setTag(null);
        this.saveButton.setTag(null);
        this.timeView.setTag(null);
        // Attaches this binding to the root so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        // Built once here and attached only when bit 0x20 is dirty. Each listener reads mVm at
        // click time, so clicks follow any view model set later.
        mCallback43 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 8);
        mCallback48 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        mCallback44 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback49 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 7);
        mCallback45 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback46 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        // Sets bit 0x20, which guarantees that the first pass attaches the click listeners and the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because change callbacks can set bits while executeBindings
        // is taking them.
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone passes every mask that executeBindings tests
                // (0x31, 0x32, 0x34, 0x38 and 0x20), so dropping the other bits loses no update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; no child bindings need checking.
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
            setVm((com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel Vm) {
        // Bit 0x10 lies inside all four reminder, content, canSave and workingOn masks. A new vm
        // therefore makes the next pass re-read and re-register every observable.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case 0 is
        // vm.reminder, and so on; any unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmReminder((androidx.databinding.ObservableField<com.prisavan.module_service.device_bean.MyReminder>) object, fieldId);
            case 1 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCanSave((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmWorkingOn((androidx.databinding.ObservableArrayList<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmReminder(androidx.databinding.ObservableField<com.prisavan.module_service.device_bean.MyReminder> VmReminder, int fieldId) {
        // Only a whole-value notification (BR._all) marks the reminder dirty. Returning true tells
        // the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, so the next pass rewrites editView's text from vm.content.
     */
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, so the next pass recomputes saveButton's enabled state.
     */
    private boolean onChangeVmCanSave(androidx.databinding.ObservableBoolean VmCanSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, so the next pass hands the list to the day chooser again.
     */
    private boolean onChangeVmWorkingOn(androidx.databinding.ObservableArrayList<java.lang.Integer> VmWorkingOn, int fieldId) {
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
        // Takes the bits and zeroes them under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once, so every value in this pass comes from the same view model even if setVm
        // runs meanwhile.
        WatchReminderEditViewModel vm = mVm;
        java.lang.String vmReminderGetTimeStr = null;
        int vmReminderGetTypeSleepAndroidColorPrimaryColorAndroidColorTransparent = 0;
        int vmReminderGetTypeCustomAndroidColorPrimaryColorAndroidColorTransparent = 0;
        int vmReminderGetTypeTakeExercisesAndroidColorPrimaryColorAndroidColorTransparent = 0;
        int vmReminderGetTypeEatAndroidColorPrimaryColorAndroidColorTransparent = 0;
        int vmReminderGetTypePillsAndroidColorPrimaryColorAndroidColorTransparent = 0;
        int vmReminderGetTypeBillingDateAndroidColorPrimaryColorAndroidColorTransparent = 0;
        int vmReminderGetTypeMeetAndroidColorPrimaryColorAndroidColorTransparent = 0;
        int vmReminderGetTypePersonalAndroidColorPrimaryColorAndroidColorTransparent = 0;
        boolean vmReminderGetTypeCustom = false;
        java.lang.String vmContentGet = null;
        boolean vmCanSaveGet = false;
        ObservableArrayList<java.lang.Integer> vmWorkingOn = null;

        // 0x3f covers bits 0x1 to 0x20, meaning any observable, a new vm or a full rebind.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is reminder (0x1), vm (0x10) and full rebind (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<MyReminder> vmReminder = null;
                MyReminder vmReminderGetValue = null;
                ReminderType vmReminderGetType = null;
                int vmReminderGetHour = 0;
                int vmReminderGetMinute = 0;

                if (vm != null) {
                    // read vm.reminder
                    vmReminder = vm.reminder;
                }
                // Registers slot 0 on the current reminder field, or on null when no vm is bound.
                // Later set() calls on that field then arrive through onFieldChange case 0.
                updateRegistration(0, vmReminder);
                if (vmReminder != null) {
                    // read vm.reminder.get()
                    vmReminderGetValue = vmReminder.get();
                }
                // With no reminder value, type stays null and hour and minute stay 0. Every type
                // comparison is then false: all buttons are transparent and editView is disabled.
                if (vmReminderGetValue != null) {
                    // read vm.reminder.get().type
                    vmReminderGetType = vmReminderGetValue.type;
                    // read vm.reminder.get().hour
                    vmReminderGetHour = vmReminderGetValue.hour;
                    // read vm.reminder.get().minute
                    vmReminderGetMinute = vmReminderGetValue.minute;
                }

                // read vm.reminder.get().type == ReminderType.Sleep
                boolean vmReminderGetTypeSleep1 = ReminderType.Sleep == vmReminderGetType;
                // read vm.reminder.get().type == ReminderType.Custom
                boolean vmReminderGetTypeCustom1 = ReminderType.Custom == vmReminderGetType;
                // read vm.reminder.get().type == ReminderType.TakeExercises
                boolean vmReminderGetTypeTakeExercises1 = ReminderType.TakeExercises == vmReminderGetType;
                // read vm.reminder.get().type == ReminderType.Eat
                boolean vmReminderGetTypeEat1 = ReminderType.Eat == vmReminderGetType;
                // read vm.reminder.get().type == ReminderType.TakePills
                boolean vmReminderGetTypePills1 = ReminderType.TakePills == vmReminderGetType;
                // read vm.reminder.get().type == ReminderType.BillingDate
                boolean vmReminderGetTypeBillingDate1 = ReminderType.BillingDate == vmReminderGetType;
                // read vm.reminder.get().type == ReminderType.Custom
                vmReminderGetTypeCustom = vmReminderGetType == ReminderType.Custom;
                // read vm.reminder.get().type == ReminderType.Meet
                boolean vmReminderGetTypeMeet1 = ReminderType.Meet == vmReminderGetType;
                // read vm.reminder.get().type == ReminderType.Personal
                boolean vmReminderGetTypePersonal1 = ReminderType.Personal == vmReminderGetType;
                // read DateUtils.formatDateHHmm(vm.reminder.get().hour, vm.reminder.get().minute)
                vmReminderGetTimeStr = DateUtils.formatDateHHmm(vmReminderGetHour, vmReminderGetMinute);

                // Records in the local bit copy which branch each type comparison took; for
                // example, Sleep adds 0x200000 and any other type adds 0x100000. Right after this,
                // each button gets primary_color if the current type is its own and transparent
                // otherwise. For example, with type Eat only mboundView6 is tinted and the other
                // seven are transparent.
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= vmReminderGetTypeSleep1 ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= vmReminderGetTypeCustom1 ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= vmReminderGetTypeTakeExercises1 ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= vmReminderGetTypeEat1 ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= vmReminderGetTypePills1 ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= vmReminderGetTypeBillingDate1 ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // Records the Custom result again, this time under the pair 0x80 and 0x40.
                    // This is the value that later enables or disables editView.
                    dirtyFlags |= vmReminderGetTypeCustom ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= vmReminderGetTypeMeet1 ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= vmReminderGetTypePersonal1 ? 0x2000L : 0x1000L;
                }

                    // read vm.reminder.get().type == ReminderType.Sleep ? @color/primary_color : @color/transparent
                    vmReminderGetTypeSleepAndroidColorPrimaryColorAndroidColorTransparent = vmReminderGetTypeSleep1 ? getColorFromResource(mboundView2, R.color.primary_color) : getColorFromResource(mboundView2, R.color.transparent);
                    // read vm.reminder.get().type == ReminderType.Custom ? @color/primary_color : @color/transparent
                    vmReminderGetTypeCustomAndroidColorPrimaryColorAndroidColorTransparent = vmReminderGetTypeCustom1 ? getColorFromResource(mboundView8, R.color.primary_color) : getColorFromResource(mboundView8, R.color.transparent);
                    // read vm.reminder.get().type == ReminderType.TakeExercises ? @color/primary_color : @color/transparent
                    vmReminderGetTypeTakeExercisesAndroidColorPrimaryColorAndroidColorTransparent = vmReminderGetTypeTakeExercises1 ? getColorFromResource(mboundView4, R.color.primary_color) : getColorFromResource(mboundView4, R.color.transparent);
                    // read vm.reminder.get().type == ReminderType.Eat ? @color/primary_color : @color/transparent
                    vmReminderGetTypeEatAndroidColorPrimaryColorAndroidColorTransparent = vmReminderGetTypeEat1 ? getColorFromResource(mboundView6, R.color.primary_color) : getColorFromResource(mboundView6, R.color.transparent);
                    // read vm.reminder.get().type == ReminderType.TakePills ? @color/primary_color : @color/transparent
                    vmReminderGetTypePillsAndroidColorPrimaryColorAndroidColorTransparent = vmReminderGetTypePills1 ? getColorFromResource(mboundView5, R.color.primary_color) : getColorFromResource(mboundView5, R.color.transparent);
                    // read vm.reminder.get().type == ReminderType.BillingDate ? @color/primary_color : @color/transparent
                    vmReminderGetTypeBillingDateAndroidColorPrimaryColorAndroidColorTransparent = vmReminderGetTypeBillingDate1 ? getColorFromResource(mboundView7, R.color.primary_color) : getColorFromResource(mboundView7, R.color.transparent);
                    // read vm.reminder.get().type == ReminderType.Meet ? @color/primary_color : @color/transparent
                    vmReminderGetTypeMeetAndroidColorPrimaryColorAndroidColorTransparent = vmReminderGetTypeMeet1 ? getColorFromResource(mboundView1, R.color.primary_color) : getColorFromResource(mboundView1, R.color.transparent);
                    // read vm.reminder.get().type == ReminderType.Personal ? @color/primary_color : @color/transparent
                    vmReminderGetTypePersonalAndroidColorPrimaryColorAndroidColorTransparent = vmReminderGetTypePersonal1 ? getColorFromResource(mboundView3, R.color.primary_color) : getColorFromResource(mboundView3, R.color.transparent);
            }
            // 0x32 is content (0x2), vm or full rebind; the text stays null when vm or vm.content
            // is missing.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<java.lang.String> vmContent = null;

                if (vm != null) {
                    // read vm.content
                    vmContent = vm.content;
                }
                // Slot 1, so an edit that reaches vm.content through the inverse listener comes
                // back here as a change.
                updateRegistration(1, vmContent);
                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }
            }
            // 0x34 is canSave (0x4), vm or full rebind; vmCanSaveGet stays false when vm or
            // canSave is absent.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean vmCanSave = null;

                if (vm != null) {
                    // read vm.canSave
                    vmCanSave = vm.canSave;
                }
                updateRegistration(2, vmCanSave);
                if (vmCanSave != null) {
                    // read vm.canSave.get()
                    vmCanSaveGet = vmCanSave.get();
                }
            }
            // 0x38 is workingOn (0x8), vm or full rebind. The list object itself goes to the view,
            // and its contents are not read here.
            if ((dirtyFlags & 0x38L) != 0) {

                if (vm != null) {
                    // read vm.workingOn
                    vmWorkingOn = vm.workingOn;
                }
                updateRegistration(3, vmWorkingOn);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The content field can be edited only while the reminder type is Custom; timeView
            // shows the formatted hour and minute.
            this.editView.setEnabled(vmReminderGetTypeCustom);
            TextViewBindingAdapter.setText(this.timeView, vmReminderGetTimeStr);
            // api target 21
            if (getBuildSdkInt() >= 21) {

                // ImageView.setImageTintList exists only from API 21. On older devices the buttons
                // keep their default tint and the selected type is not highlighted.
                this.mboundView1.setImageTintList(Converters.convertColorToColorStateList(vmReminderGetTypeMeetAndroidColorPrimaryColorAndroidColorTransparent));
                this.mboundView2.setImageTintList(Converters.convertColorToColorStateList(vmReminderGetTypeSleepAndroidColorPrimaryColorAndroidColorTransparent));
                this.mboundView3.setImageTintList(Converters.convertColorToColorStateList(vmReminderGetTypePersonalAndroidColorPrimaryColorAndroidColorTransparent));
                this.mboundView4.setImageTintList(Converters.convertColorToColorStateList(vmReminderGetTypeTakeExercisesAndroidColorPrimaryColorAndroidColorTransparent));
                this.mboundView5.setImageTintList(Converters.convertColorToColorStateList(vmReminderGetTypePillsAndroidColorPrimaryColorAndroidColorTransparent));
                this.mboundView6.setImageTintList(Converters.convertColorToColorStateList(vmReminderGetTypeEatAndroidColorPrimaryColorAndroidColorTransparent));
                this.mboundView7.setImageTintList(Converters.convertColorToColorStateList(vmReminderGetTypeBillingDateAndroidColorPrimaryColorAndroidColorTransparent));
                this.mboundView8.setImageTintList(Converters.convertColorToColorStateList(vmReminderGetTypeCustomAndroidColorPrimaryColorAndroidColorTransparent));
            }
        }
        // Pushes vm.content into editView; the inverse listener carries typed text the other way.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editView, vmContentGet);
        }
        // Bit 0x20 comes only from invalidateAll, so listeners and the text watcher are attached
        // then and not on each vm change.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the inverse-binding listener is supplied, so every text change writes back into
            // vm.content.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editViewandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback43);
            this.mboundView2.setOnClickListener(mCallback44);
            this.mboundView3.setOnClickListener(mCallback45);
            this.mboundView4.setOnClickListener(mCallback46);
            this.mboundView5.setOnClickListener(mCallback47);
            this.mboundView6.setOnClickListener(mCallback48);
            this.mboundView7.setOnClickListener(mCallback49);
            this.mboundView8.setOnClickListener(mCallback50);
        }
        // Passes vm.workingOn, or null when no vm is bound.
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView11.setSelectedDays(vmWorkingOn);
        }
        // The Save button follows vm.canSave and is disabled whenever vm or canSave is missing.
        if ((dirtyFlags & 0x34L) != 0) {

            this.saveButton.setEnabled(vmCanSaveGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the clicked button's callback; case n belongs to
        // mboundViewn. Each case does nothing when no vm is bound; otherwise it calls
        // switchReminderType with that button's type.
        switch(sourceId) {
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Button 1 selects Meet.
                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Meet);
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Button 2 selects Sleep.
                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Sleep);
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Button 3 selects Personal.
                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Personal);
                }
                break;
            }
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Button 4 selects TakeExercises.
                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.TakeExercises);
                }
                break;
            }
            case 5: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Button 5 selects TakePills.
                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.TakePills);
                }
                break;
            }
            case 6: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Button 6 selects Eat.
                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Eat);
                }
                break;
            }
            case 7: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Button 7 selects BillingDate.
                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.BillingDate);
                }
                break;
            }
            case 8: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Button 8 selects Custom, the only type that enables the text field.
                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Custom);
                }
                break;
            }
        }
    }
}
