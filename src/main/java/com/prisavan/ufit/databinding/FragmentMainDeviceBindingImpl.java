/*
 * Binds the main device page layout to a MainDeviceViewModel, so that each feature row shows its
 * icon, its name, its current value and whether it is visible. The view model's observables are
 * registered under local ids 0–28. A change to any of them sets the matching bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes a snapshot of those bits, re-reads only the
 * observables whose bits are set, and pushes the results into the DeviceMenuWidget rows. Two
 * included header bindings receive the same view model and are rebound at the end of each pass,
 * after the parent's own views.
 */
package com.prisavan.ufit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.device.MainDeviceViewModel;

/**
 * Binding for the device page; the view fields such as alarmMenuView and deviceHeaderView1 live in
 * the FragmentMainDeviceBinding superclass and are filled from the bindings array by the private
 * constructor below.
 */
public class FragmentMainDeviceBindingImpl extends FragmentMainDeviceBinding  {

    /**
     * Describes which layouts are included and where; mapBindings uses it to inflate-bind the
     * header includes and place their bindings in the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that carry an id but no binding expression, so
     * mapBindings can still find them and store them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 34 must match the array length passed to mapBindings; slots 0–33 cover the
        // bound views, the two includes and the five id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The include nested in the view at slot 1 (mboundView1) gets its
        // ViewMainDeviceHeaderBinding placed at slot 27, which becomes deviceHeaderView1.
        sIncludes.setIncludes(1, 
            new String[] {"view_main_device_header"},
            new int[] {27},
            new int[] {R.layout.view_main_device_header});
        // A second copy of the same header layout sits inside the view at slot 3 (mboundView3) and
        // lands at slot 28, which becomes deviceHeaderView2; each copy is a separate binding with
        // its own state.
        sIncludes.setIncludes(3, 
            new String[] {"view_main_device_header"},
            new int[] {28},
            new int[] {R.layout.view_main_device_header});
        // Slots 29–33 hold views that are looked up only by id; the constructor passes them to the
        // superclass as they are and never clears their tags or binds values to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_space, 29);
        sViewsWithIds.put(R.id.add_device_button, 30);
        sViewsWithIds.put(R.id.device_menu_view, 31);
        sViewsWithIds.put(R.id.device_face_menu_view, 32);
        sViewsWithIds.put(R.id.my_watchface_fragment2, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 and mboundView2 are shown in opposite states by executeBindings: one while
     * vm.bound is false, the other while it is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * mboundView3 is the parent of the second header include (slot 28); it has no bound values of
     * its own beyond having its tag cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    /**
     * Public entry point: it walks the inflated root once with mapBindings, which fills a 34-slot
     * array by tag, include and id, and then hands that array to the private constructor.
     */
    public FragmentMainDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type and stores it in the superclass field; a slot index
     * that does not match the layout fails here with a ClassCastException or leaves a field null.
     */
    private FragmentMainDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 29 is the number of local observable ids, 0 to 28, that this binding can
        // register listeners for; it must cover every id used in onFieldChange and
        // executeBindings.
        super(bindingComponent, root, 29
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[26]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[25]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[14]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[19]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (com.prisavan.ufit.databinding.ViewMainDeviceHeaderBinding) bindings[27]
            , (com.prisavan.ufit.databinding.ViewMainDeviceHeaderBinding) bindings[28]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[31]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[24]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[7]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[15]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[20]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[9]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[23]
            , (androidx.fragment.app.FragmentContainerView) bindings[33]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[17]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[18]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[12]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[22]
            , (com.cydetro.android.scaffold.ui.widget.SafeAreaWidget) bindings[29]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[21]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[10]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[8]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[13]
            , (com.prisavan.module_interaction.ui.widget.DeviceMenuWidget) bindings[16]
            );
        // Views that mapBindings located by their layout tag get that tag cleared, so code calling
        // getTag on them later sees null instead of the binding marker.
        this.alarmMenuView.setTag(null);
        this.alwaysDisplayMenuView.setTag(null);
        this.brightnessMenuView.setTag(null);
        this.cameraMenuView.setTag(null);
        this.cardMenuView.setTag(null);
        this.contactsMenuView.setTag(null);
        // Registers the two included header bindings as children of this binding, so that their
        // state is tied to the parent and not handled as free-standing bindings.
        setContainedBinding(this.deviceHeaderView1);
        setContainedBinding(this.deviceHeaderView2);
        this.displayTimeoutMenuView.setTag(null);
        this.drinkMenuView.setTag(null);
        this.finkWatchMenuView.setTag(null);
        this.heartRateMenuView.setTag(null);
        this.inactivityAlertMenuView.setTag(null);
        this.liftWristAwakenMenuView.setTag(null);
        // Slots 0–3 are plain layout containers with no superclass field, so they are kept in the
        // private mboundView fields that executeBindings needs.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.notificationMenuView.setTag(null);
        this.passcodeLockMenuView.setTag(null);
        this.reminderMenuView.setTag(null);
        this.smsReplyMenuView.setTag(null);
        this.sosTelephoneMenuView.setTag(null);
        this.sp02MenuView.setTag(null);
        this.stressMenuView.setTag(null);
        this.telephoneMenuView.setTag(null);
        this.washMenuView.setTag(null);
        this.weatherMenuView.setTag(null);
        this.worldClockMenuView.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // This call comes last so that every field it and executeBindings touch is already
        // assigned; it schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 30 alone, which also replaces the all-ones initial value of
                // mDirtyFlags. Bit 30 is part of every mask tested in executeBindings, and it is
                // the only bit of the static icon and name block, so one full pass reads all
                // values and applies all resources.
                mDirtyFlags = 0x40000000L;
        }
        // Each header keeps its own dirty state, so it must be invalidated separately; otherwise
        // its views would keep stale values after this binding's full refresh.
        deviceHeaderView1.invalidateAll();
        deviceHeaderView2.invalidateAll();
        // Only schedules the work; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags against the onChange handlers and setVm, which can set bits
        // from whatever thread an observable notifies on.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceHeaderView1.hasPendingBindings()) {
            return true;
        }
        if (deviceHeaderView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setVm((MainDeviceViewModel) variable);
        }
        else {
            // Any other id is left untouched and reported back as false, so the caller can tell
            // that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainDeviceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The field is assigned before the bit is set, so the pass this change triggers always
            // reads the new vm.
            mDirtyFlags |= 0x20000000L;
        }
        // Tells observers of this binding, for example a parent layout bound to vm, that property
        // 32 changed.
        notifyPropertyChanged(32);
        // Schedules executeBindings; several setVm calls before that pass collapse into a single
        // rebind with the last vm.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without these calls the headers would keep no lifecycle owner even though this binding
        // has one.
        deviceHeaderView1.setLifecycleOwner(lifecycleOwner);
        deviceHeaderView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasTelephoneFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                // Ids 1 and 5 belong to the included header bindings, not to vm fields; their bits
                // (0x2 and 0x20) are left out of executeBindings' outer mask, so they mark the
                // binding as dirty without re-reading any vm value.
                return onChangeDeviceHeaderView2((com.prisavan.ufit.databinding.ViewMainDeviceHeaderBinding) object, fieldId);
            case 2 :
                return onChangeVmReminderValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDisplayTimeoutValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmHasContactFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDeviceHeaderView1((com.prisavan.ufit.databinding.ViewMainDeviceHeaderBinding) object, fieldId);
            case 6 :
                return onChangeVmHasPasscodeLockFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmInactivityAlertValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmHeartRateValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmHasSOSFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmHasCardFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVmLiftWristAwakenValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmContactValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmCardValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmWeatherValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmSp02Value((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmAlarmValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeVmHasStressFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeVmWashValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeVmHasSmsReplyFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeVmTelephoneValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeVmHasOffScreenDisplayFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeVmCameraName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeVmStressValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeVmNotificationValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                // Id 25 is the only LiveData source in this binding; all the others are
                // ObservableBoolean or ObservableField.
                return onChangeVmBound((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeVmAlwaysDisplayValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeVmSosTelephoneValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeVmDrinkValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown id is ignored, and the returned false means no rebind is requested.
        return false;
    }
    /**
     * Each handler accepts only fieldId 0, the id for a change of the whole observable, which is
     * what ObservableBoolean and ObservableField send on set. Any other fieldId is reported as not
     * handled.
     */
    private boolean onChangeVmHasTelephoneFeature(androidx.databinding.ObservableBoolean VmHasTelephoneFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The bit for local id n is 1 << n; here id 0 gives 0x1, and for example id 16
                    // gives 0x10000 and id 28 gives 0x10000000.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind, so changes arriving in a burst
            // mark several bits and are all applied in the same later pass.
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 for the second header; since no block in executeBindings tests this bit on its
     * own, the effect is a rebind pass whose header work is done by executeBindingsOn.
     */
    private boolean onChangeDeviceHeaderView2(com.prisavan.ufit.databinding.ViewMainDeviceHeaderBinding DeviceHeaderView2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReminderValue(androidx.databinding.ObservableField<java.lang.String> VmReminderValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDisplayTimeoutValue(androidx.databinding.ObservableField<java.lang.String> VmDisplayTimeoutValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasContactFeature(androidx.databinding.ObservableBoolean VmHasContactFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the handler for the second header, with bit 0x20 for the first header.
     */
    private boolean onChangeDeviceHeaderView1(com.prisavan.ufit.databinding.ViewMainDeviceHeaderBinding DeviceHeaderView1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasPasscodeLockFeature(androidx.databinding.ObservableBoolean VmHasPasscodeLockFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInactivityAlertValue(androidx.databinding.ObservableField<java.lang.String> VmInactivityAlertValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeartRateValue(androidx.databinding.ObservableField<java.lang.String> VmHeartRateValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasSOSFeature(androidx.databinding.ObservableBoolean VmHasSOSFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasCardFeature(androidx.databinding.ObservableBoolean VmHasCardFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLiftWristAwakenValue(androidx.databinding.ObservableField<java.lang.String> VmLiftWristAwakenValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContactValue(androidx.databinding.ObservableField<java.lang.String> VmContactValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCardValue(androidx.databinding.ObservableField<java.lang.String> VmCardValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWeatherValue(androidx.databinding.ObservableField<java.lang.String> VmWeatherValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSp02Value(androidx.databinding.ObservableField<java.lang.String> VmSp02Value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAlarmValue(androidx.databinding.ObservableField<java.lang.String> VmAlarmValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasStressFeature(androidx.databinding.ObservableBoolean VmHasStressFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWashValue(androidx.databinding.ObservableField<java.lang.String> VmWashValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasSmsReplyFeature(androidx.databinding.ObservableBoolean VmHasSmsReplyFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTelephoneValue(androidx.databinding.ObservableField<java.lang.String> VmTelephoneValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasOffScreenDisplayFeature(androidx.databinding.ObservableBoolean VmHasOffScreenDisplayFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCameraName(androidx.databinding.ObservableField<java.lang.String> VmCameraName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStressValue(androidx.databinding.ObservableField<java.lang.String> VmStressValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotificationValue(androidx.databinding.ObservableField<java.lang.String> VmNotificationValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 drives the pair of visibilities derived from vm.bound in executeBindings, and
     * nothing else.
     */
    private boolean onChangeVmBound(androidx.lifecycle.LiveData<java.lang.Boolean> VmBound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAlwaysDisplayValue(androidx.databinding.ObservableField<java.lang.String> VmAlwaysDisplayValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSosTelephoneValue(androidx.databinding.ObservableField<java.lang.String> VmSosTelephoneValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 (0x10000000) is the highest per-field bit; bits 29 and 30 are kept for the vm swap
     * and the full refresh.
     */
    private boolean onChangeVmDrinkValue(androidx.databinding.ObservableField<java.lang.String> VmDrinkValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets a
        // fresh bit and gets its own later pass, instead of being lost when the flags are cleared
        // at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. When vm or an observable is null, these defaults reach
        // the views: strings become null and every feature visibility resolves to GONE, except the
        // always-display one, which resolves to INVISIBLE.
        androidx.databinding.ObservableBoolean vmHasTelephoneFeature = null;
        boolean vmHasTelephoneFeatureGet = false;
        int vmTelephoneVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> vmReminderValue = null;
        java.lang.String vmReminderValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDisplayTimeoutValue = null;
        java.lang.String vmDisplayTimeoutValueGet = null;
        androidx.databinding.ObservableBoolean vmHasContactFeature = null;
        boolean vmHasContactFeatureGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmInactivityAlertValue = null;
        java.lang.String vmInactivityAlertValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmHeartRateValue = null;
        java.lang.String vmHeartRateValueGet = null;
        androidx.databinding.ObservableBoolean vmHasSOSFeature = null;
        boolean vmHasSOSFeatureGet = false;
        androidx.databinding.ObservableBoolean vmHasCardFeature = null;
        boolean vmHasCardFeatureGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmLiftWristAwakenValue = null;
        java.lang.String vmLiftWristAwakenValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmContactValue = null;
        java.lang.String vmContactValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCardValue = null;
        java.lang.String vmCardValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmWeatherValue = null;
        java.lang.String vmWeatherValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSp02Value = null;
        java.lang.String vmSp02ValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAlarmValue = null;
        java.lang.String vmAlarmValueGet = null;
        androidx.databinding.ObservableBoolean vmHasStressFeature = null;
        boolean vmHasStressFeatureGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmWashValue = null;
        java.lang.String vmWashValueGet = null;
        int vmContactsVisibility = 0;
        androidx.databinding.ObservableBoolean vmHasSmsReplyFeature = null;
        boolean vmHasSmsReplyFeatureGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmTelephoneValue = null;
        java.lang.String vmTelephoneValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAlwaysDisplayValue = null;
        java.lang.String vmAlwaysDisplayValueGet = null;
        androidx.databinding.ObservableBoolean vmHasOffScreenDisplayFeature = null;
        boolean vmHasOffScreenDisplayFeatureGet = false;
        int vmAlwaysDisplayVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> vmCameraName = null;
        java.lang.String vmCameraNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmStressValue = null;
        java.lang.String vmStressValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNotificationValue = null;
        java.lang.String vmNotificationValueGet = null;
        androidx.databinding.ObservableBoolean vmHasPasscodeLockFeature = null;
        boolean vmHasPasscodeLockFeatureGet = false;
        // vm is read once into a local, so a setVm call running at the same time cannot mix fields
        // of two view models within one pass.
        com.prisavan.ufit.ui.page.main.device.MainDeviceViewModel vm = mVm;
        int vmCardVisibility = 0;
        int vmSosTelephoneVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> vmSosTelephoneValue = null;
        java.lang.String vmSosTelephoneValueGet = null;
        int vmPasscodeLockVisibility = 0;
        java.lang.Boolean vmBoundGet = null;
        boolean vmBoundGetSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmBound = null;
        int vmBoundVisibility = 0;
        int vmUnboundVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> vmDrinkValue = null;
        java.lang.String vmDrinkValueGet = null;
        int vmStressVisibility = 0;
        int vmSms_replyVisibility = 0;

        // 0x7fffffdd covers bits 0–30 except 0x2 and 0x20, the header bits. For example,
        // dirtyFlags 0x20 alone skips every read below, and the pass only runs the headers' own
        // bindings at the end.
        if ((dirtyFlags & 0x7fffffddL) != 0) {


            // Each block tests its own field bit together with bits 29 and 30. For example, after
            // setVm dirtyFlags is 0x20000000, and 0x20000000 & 0x60000001 is non-zero, so the
            // telephone flag is re-read from the new vm.
            if ((dirtyFlags & 0x60000001L) != 0) {

                    // With a null vm the observable stays null, and the registration below then
                    // leaves id 0 unobserved.
                    if (vm != null) {
                        // read vm.hasTelephoneFeature
                        vmHasTelephoneFeature = vm.hasTelephoneFeature;
                    }
                    // Points listener id 0 at the current observable and drops any listener on an
                    // earlier one, so a replaced vm stops driving these views; this must happen
                    // before get() so that a later change is caught.
                    updateRegistration(0, vmHasTelephoneFeature);


                    if (vmHasTelephoneFeature != null) {
                        // read vm.hasTelephoneFeature.get()
                        vmHasTelephoneFeatureGet = vmHasTelephoneFeature.get();
                    }
                    if ((dirtyFlags & 0x60000001L) != 0) {
                        if(vmHasTelephoneFeatureGet) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }

                    // true gives VISIBLE and false gives GONE, which removes the row from the
                    // layout; a null vm or observable leaves the flag false, so the row is hidden.
                    vmTelephoneVisibility = ((vmHasTelephoneFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Value observables follow one pattern: register, then get(). The string may be null,
            // and it is passed to the row as it is.
            if ((dirtyFlags & 0x60000004L) != 0) {

                    if (vm != null) {
                        // read vm.reminderValue
                        vmReminderValue = vm.reminderValue;
                    }
                    updateRegistration(2, vmReminderValue);
                    if (vmReminderValue != null) {
                        vmReminderValueGet = vmReminderValue.get();
                    }
            }
            if ((dirtyFlags & 0x60000008L) != 0) {

                    if (vm != null) {
                        // read vm.displayTimeoutValue
                        vmDisplayTimeoutValue = vm.displayTimeoutValue;
                    }
                    updateRegistration(3, vmDisplayTimeoutValue);
                    if (vmDisplayTimeoutValue != null) {
                        vmDisplayTimeoutValueGet = vmDisplayTimeoutValue.get();
                    }
            }
            if ((dirtyFlags & 0x60000010L) != 0) {

                    if (vm != null) {
                        // read vm.hasContactFeature
                        vmHasContactFeature = vm.hasContactFeature;
                    }
                    updateRegistration(4, vmHasContactFeature);


                    if (vmHasContactFeature != null) {
                        // read vm.hasContactFeature.get()
                        vmHasContactFeatureGet = vmHasContactFeature.get();
                    }
                    if ((dirtyFlags & 0x60000010L) != 0) {
                        if(vmHasContactFeatureGet) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                    }

                    // Same rule as for telephone: the contacts row is shown only while
                    // hasContactFeature is true, and is GONE otherwise.
                    vmContactsVisibility = ((vmHasContactFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60000040L) != 0) {

                    if (vm != null) {
                        // read vm.hasPasscodeLockFeature
                        vmHasPasscodeLockFeature = vm.hasPasscodeLockFeature;
                    }
                    updateRegistration(6, vmHasPasscodeLockFeature);


                    if (vmHasPasscodeLockFeature != null) {
                        // read vm.hasPasscodeLockFeature.get()
                        vmHasPasscodeLockFeatureGet = vmHasPasscodeLockFeature.get();
                    }
                    if ((dirtyFlags & 0x60000040L) != 0) {
                        if(vmHasPasscodeLockFeatureGet) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }

                    // The passcode-lock row follows the same true-to-VISIBLE, false-to-GONE rule,
                    // keyed on registration id 6.
                    vmPasscodeLockVisibility = ((vmHasPasscodeLockFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60000080L) != 0) {

                    if (vm != null) {
                        // read vm.inactivityAlertValue
                        vmInactivityAlertValue = vm.inactivityAlertValue;
                    }
                    updateRegistration(7, vmInactivityAlertValue);
                    if (vmInactivityAlertValue != null) {
                        vmInactivityAlertValueGet = vmInactivityAlertValue.get();
                    }
            }
            if ((dirtyFlags & 0x60000100L) != 0) {

                    if (vm != null) {
                        // read vm.heartRateValue
                        vmHeartRateValue = vm.heartRateValue;
                    }
                    updateRegistration(8, vmHeartRateValue);
                    if (vmHeartRateValue != null) {
                        vmHeartRateValueGet = vmHeartRateValue.get();
                    }
            }
            if ((dirtyFlags & 0x60000200L) != 0) {

                    if (vm != null) {
                        // read vm.hasSOSFeature
                        vmHasSOSFeature = vm.hasSOSFeature;
                    }
                    updateRegistration(9, vmHasSOSFeature);


                    if (vmHasSOSFeature != null) {
                        // read vm.hasSOSFeature.get()
                        vmHasSOSFeatureGet = vmHasSOSFeature.get();
                    }
                    if ((dirtyFlags & 0x60000200L) != 0) {
                        if(vmHasSOSFeatureGet) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }

                    // The SOS row's visibility comes from hasSOSFeature under id 9, while its text
                    // comes from sosTelephoneValue under id 27, so the two refresh independently.
                    vmSosTelephoneVisibility = ((vmHasSOSFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60000400L) != 0) {

                    if (vm != null) {
                        // read vm.hasCardFeature
                        vmHasCardFeature = vm.hasCardFeature;
                    }
                    updateRegistration(10, vmHasCardFeature);


                    if (vmHasCardFeature != null) {
                        // read vm.hasCardFeature.get()
                        vmHasCardFeatureGet = vmHasCardFeature.get();
                    }
                    if ((dirtyFlags & 0x60000400L) != 0) {
                        if(vmHasCardFeatureGet) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }

                    // Card row visibility follows hasCardFeature under id 10; its value follows
                    // cardValue under id 13.
                    vmCardVisibility = ((vmHasCardFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60000800L) != 0) {

                    if (vm != null) {
                        // read vm.liftWristAwakenValue
                        vmLiftWristAwakenValue = vm.liftWristAwakenValue;
                    }
                    updateRegistration(11, vmLiftWristAwakenValue);
                    if (vmLiftWristAwakenValue != null) {
                        vmLiftWristAwakenValueGet = vmLiftWristAwakenValue.get();
                    }
            }
            if ((dirtyFlags & 0x60001000L) != 0) {

                    if (vm != null) {
                        // read vm.contactValue
                        vmContactValue = vm.contactValue;
                    }
                    updateRegistration(12, vmContactValue);
                    if (vmContactValue != null) {
                        vmContactValueGet = vmContactValue.get();
                    }
            }
            if ((dirtyFlags & 0x60002000L) != 0) {

                    if (vm != null) {
                        // read vm.cardValue
                        vmCardValue = vm.cardValue;
                    }
                    updateRegistration(13, vmCardValue);
                    if (vmCardValue != null) {
                        vmCardValueGet = vmCardValue.get();
                    }
            }
            if ((dirtyFlags & 0x60004000L) != 0) {

                    if (vm != null) {
                        // read vm.weatherValue
                        vmWeatherValue = vm.weatherValue;
                    }
                    updateRegistration(14, vmWeatherValue);
                    if (vmWeatherValue != null) {
                        vmWeatherValueGet = vmWeatherValue.get();
                    }
            }
            if ((dirtyFlags & 0x60008000L) != 0) {

                    if (vm != null) {
                        // read vm.sp02Value
                        vmSp02Value = vm.sp02Value;
                    }
                    updateRegistration(15, vmSp02Value);
                    if (vmSp02Value != null) {
                        vmSp02ValueGet = vmSp02Value.get();
                    }
            }
            if ((dirtyFlags & 0x60010000L) != 0) {

                    if (vm != null) {
                        // read vm.alarmValue
                        vmAlarmValue = vm.alarmValue;
                    }
                    updateRegistration(16, vmAlarmValue);
                    if (vmAlarmValue != null) {
                        vmAlarmValueGet = vmAlarmValue.get();
                    }
            }
            if ((dirtyFlags & 0x60020000L) != 0) {

                    if (vm != null) {
                        // read vm.hasStressFeature
                        vmHasStressFeature = vm.hasStressFeature;
                    }
                    updateRegistration(17, vmHasStressFeature);


                    if (vmHasStressFeature != null) {
                        // read vm.hasStressFeature.get()
                        vmHasStressFeatureGet = vmHasStressFeature.get();
                    }
                    if ((dirtyFlags & 0x60020000L) != 0) {
                        if(vmHasStressFeatureGet) {
                                dirtyFlags |= 0x1000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000L;
                        }
                    }

                    // Stress row visibility uses id 17 and its value uses id 23; either one can
                    // change without the other being re-read.
                    vmStressVisibility = ((vmHasStressFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60040000L) != 0) {

                    if (vm != null) {
                        // read vm.washValue
                        vmWashValue = vm.washValue;
                    }
                    updateRegistration(18, vmWashValue);
                    if (vmWashValue != null) {
                        vmWashValueGet = vmWashValue.get();
                    }
            }
            if ((dirtyFlags & 0x60080000L) != 0) {

                    if (vm != null) {
                        // read vm.hasSmsReplyFeature
                        vmHasSmsReplyFeature = vm.hasSmsReplyFeature;
                    }
                    updateRegistration(19, vmHasSmsReplyFeature);


                    if (vmHasSmsReplyFeature != null) {
                        // read vm.hasSmsReplyFeature.get()
                        vmHasSmsReplyFeatureGet = vmHasSmsReplyFeature.get();
                    }
                    if ((dirtyFlags & 0x60080000L) != 0) {
                        if(vmHasSmsReplyFeatureGet) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }

                    // The SMS-reply row has a visibility binding only; no value is pushed to it.
                    vmSms_replyVisibility = ((vmHasSmsReplyFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60100000L) != 0) {

                    if (vm != null) {
                        // read vm.telephoneValue
                        vmTelephoneValue = vm.telephoneValue;
                    }
                    updateRegistration(20, vmTelephoneValue);
                    if (vmTelephoneValue != null) {
                        vmTelephoneValueGet = vmTelephoneValue.get();
                    }
            }
            if ((dirtyFlags & 0x60200000L) != 0) {

                    if (vm != null) {
                        // read vm.hasOffScreenDisplayFeature
                        vmHasOffScreenDisplayFeature = vm.hasOffScreenDisplayFeature;
                    }
                    updateRegistration(21, vmHasOffScreenDisplayFeature);


                    if (vmHasOffScreenDisplayFeature != null) {
                        // read vm.hasOffScreenDisplayFeature.get()
                        vmHasOffScreenDisplayFeatureGet = vmHasOffScreenDisplayFeature.get();
                    }
                    if ((dirtyFlags & 0x60200000L) != 0) {
                        if(vmHasOffScreenDisplayFeatureGet) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }

                    // Unlike the other feature rows, this one uses INVISIBLE when the feature is
                    // absent, so the row keeps its space in the layout while hidden.
                    vmAlwaysDisplayVisibility = ((vmHasOffScreenDisplayFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x60400000L) != 0) {

                    if (vm != null) {
                        // read vm.cameraName
                        vmCameraName = vm.cameraName;
                    }
                    // vm.cameraName supplies the camera row's name text, not a value, because that
                    // row receives no fixed name resource in the full-refresh block.
                    updateRegistration(22, vmCameraName);
                    if (vmCameraName != null) {
                        vmCameraNameGet = vmCameraName.get();
                    }
            }
            if ((dirtyFlags & 0x60800000L) != 0) {

                    if (vm != null) {
                        // read vm.stressValue
                        vmStressValue = vm.stressValue;
                    }
                    updateRegistration(23, vmStressValue);
                    if (vmStressValue != null) {
                        vmStressValueGet = vmStressValue.get();
                    }
            }
            if ((dirtyFlags & 0x61000000L) != 0) {

                    if (vm != null) {
                        // read vm.notificationValue
                        vmNotificationValue = vm.notificationValue;
                    }
                    updateRegistration(24, vmNotificationValue);
                    if (vmNotificationValue != null) {
                        vmNotificationValueGet = vmNotificationValue.get();
                    }
            }
            // Bound state is a LiveData and goes through updateLiveDataRegistration, which needs
            // the lifecycle owner set through setLifecycleOwner to observe it.
            if ((dirtyFlags & 0x62000000L) != 0) {

                    if (vm != null) {
                        // read vm.bound
                        vmBound = vm.bound;
                    }
                    updateLiveDataRegistration(25, vmBound);


                    if (vmBound != null) {
                        // getValue returns null until a value has been posted, so vmBoundGet can
                        // be null here even when vm and vmBound are present.
                        vmBoundGet = vmBound.getValue();
                    }
                    // A null Boolean unboxes to false, so with no vm, no LiveData or no value yet
                    // the page behaves as not bound.
                    vmBoundGetSafeUnbox = ViewDataBinding.safeUnbox(vmBoundGet);


                    if ((dirtyFlags & 0x62000000L) != 0) {
                        if(vmBoundGetSafeUnbox) {
                                dirtyFlags |= 0x40000000000L;
                                dirtyFlags |= 0x4000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                                dirtyFlags |= 0x2000000000000L;
                        }
                    }


                    // Derived from the same flag as the next line, in the opposite sense: bound
                    // true gives VISIBLE here and GONE for the unbound view, and false gives the
                    // reverse.
                    vmBoundVisibility = ((vmBoundGetSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    vmUnboundVisibility = ((vmBoundGetSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x64000000L) != 0) {

                    if (vm != null) {
                        // read vm.alwaysDisplayValue
                        vmAlwaysDisplayValue = vm.alwaysDisplayValue;
                    }
                    updateRegistration(26, vmAlwaysDisplayValue);
                    if (vmAlwaysDisplayValue != null) {
                        vmAlwaysDisplayValueGet = vmAlwaysDisplayValue.get();
                    }
            }
            if ((dirtyFlags & 0x68000000L) != 0) {

                    if (vm != null) {
                        // read vm.sosTelephoneValue
                        vmSosTelephoneValue = vm.sosTelephoneValue;
                    }
                    updateRegistration(27, vmSosTelephoneValue);
                    if (vmSosTelephoneValue != null) {
                        vmSosTelephoneValueGet = vmSosTelephoneValue.get();
                    }
            }
            // Drink uses bit 28, so its mask is 0x70000000: bit 28 plus bits 29 and 30.
            if ((dirtyFlags & 0x70000000L) != 0) {

                    if (vm != null) {
                        // read vm.drinkValue
                        vmDrinkValue = vm.drinkValue;
                    }
                    updateRegistration(28, vmDrinkValue);
                    if (vmDrinkValue != null) {
                        vmDrinkValueGet = vmDrinkValue.get();
                    }
            }
        }
        // Icons and name resources never depend on vm, so they are applied only on the
        // full-refresh bit 30, that is after invalidateAll, and a vm swap or value change does not
        // repeat them.
        if ((dirtyFlags & 0x40000000L) != 0) {

            this.alarmMenuView.setIconResource(R.drawable.app_main_device_alarm);
            this.alarmMenuView.setNameResource(R.string.app_main_device_alarm);
            this.alwaysDisplayMenuView.setIconResource(R.drawable.app_main_device_always_on_display);
            this.alwaysDisplayMenuView.setNameResource(R.string.app_main_device_always_on_display);
            this.brightnessMenuView.setIconResource(R.drawable.app_main_device_brightness);
            this.brightnessMenuView.setNameResource(R.string.app_main_device_brightness);
            // No name resource is set for the camera row; its name comes from vm.cameraName
            // further down.
            this.cameraMenuView.setIconResource(R.drawable.app_main_device_camera);
            this.cardMenuView.setIconResource(R.drawable.app_main_device_card);
            this.cardMenuView.setNameResource(R.string.interaction_card_title);
            this.contactsMenuView.setIconResource(R.drawable.app_main_device_contact);
            this.contactsMenuView.setNameResource(R.string.device_ui_module_contacts_title);
            this.displayTimeoutMenuView.setIconResource(R.drawable.app_main_device_display_timeout);
            this.displayTimeoutMenuView.setNameResource(R.string.app_main_device_display_timeout);
            this.drinkMenuView.setIconResource(R.drawable.app_main_device_drink);
            this.drinkMenuView.setNameResource(R.string.app_main_device_drink);
            // The world clock, brightness and find-watch rows receive an icon and a name here but
            // have no value or visibility binding in this method.
            this.finkWatchMenuView.setIconResource(R.drawable.app_main_device_find_my_watch);
            this.finkWatchMenuView.setNameResource(R.string.app_main_device_find_my_watch);
            this.heartRateMenuView.setIconResource(R.drawable.app_main_device_heart_rate);
            this.heartRateMenuView.setNameResource(R.string.app_main_device_heart_rate);
            this.inactivityAlertMenuView.setIconResource(R.drawable.app_main_device_inactivity_alert);
            this.inactivityAlertMenuView.setNameResource(R.string.app_main_device_inactivity_alert);
            this.liftWristAwakenMenuView.setIconResource(R.drawable.app_main_device_lift_wrist_awaken);
            this.liftWristAwakenMenuView.setNameResource(R.string.app_main_device_lift_wrist_awaken);
            this.notificationMenuView.setIconResource(R.drawable.app_main_device_notification);
            this.notificationMenuView.setNameResource(R.string.app_main_device_notification);
            this.passcodeLockMenuView.setIconResource(R.drawable.app_main_device_passcode_lock);
            this.passcodeLockMenuView.setNameResource(R.string.app_main_device_passcode_lock);
            this.reminderMenuView.setIconResource(R.drawable.app_main_device_reminder);
            this.reminderMenuView.setNameResource(R.string.app_main_device_reminder);
            this.smsReplyMenuView.setIconResource(R.drawable.app_main_device_sms_reply);
            this.smsReplyMenuView.setNameResource(R.string.app_main_device_sms_reply);
            this.sosTelephoneMenuView.setIconResource(R.drawable.app_main_device_sos_telephone);
            this.sosTelephoneMenuView.setNameResource(R.string.app_main_device_sos_telephone);
            this.sp02MenuView.setIconResource(R.drawable.app_main_device_spo2);
            this.sp02MenuView.setNameResource(R.string.app_main_device_spO2);
            this.stressMenuView.setIconResource(R.drawable.app_main_device_stress);
            this.stressMenuView.setNameResource(R.string.app_main_device_stress);
            this.telephoneMenuView.setIconResource(R.drawable.app_main_device_telephone);
            this.telephoneMenuView.setNameResource(R.string.app_main_device_telephone);
            this.washMenuView.setIconResource(R.drawable.app_main_device_wash);
            this.washMenuView.setNameResource(R.string.app_main_device_wash);
            this.weatherMenuView.setIconResource(R.drawable.app_main_device_weather);
            this.weatherMenuView.setNameResource(R.string.app_main_device_weather);
            this.worldClockMenuView.setIconResource(R.drawable.app_main_device_world_clock);
            this.worldClockMenuView.setNameResource(R.string.app_main_device_world_clock);
        }
        // The view-writing checks reuse the read masks exactly, so a view is written in the same
        // pass in which its local was computed. A mask that differed would write a default null,
        // false or 0 into the view.
        if ((dirtyFlags & 0x60010000L) != 0) {

            // For example, after vm.alarmValue changes, dirtyFlags is 0x10000; 0x10000 &
            // 0x60010000 is non-zero, so only this row's value is written, and the other rows keep
            // what they show.
            this.alarmMenuView.setValue(vmAlarmValueGet);
        }
        if ((dirtyFlags & 0x60200000L) != 0) {

            // The visibility and the value of the always-display row have separate masks
            // (0x60200000 and 0x64000000), so a feature-flag change does not rewrite the text.
            this.alwaysDisplayMenuView.setVisibility(vmAlwaysDisplayVisibility);
        }
        if ((dirtyFlags & 0x64000000L) != 0) {

            this.alwaysDisplayMenuView.setValue(vmAlwaysDisplayValueGet);
        }
        if ((dirtyFlags & 0x60400000L) != 0) {

            this.cameraMenuView.setName(vmCameraNameGet);
        }
        if ((dirtyFlags & 0x60000400L) != 0) {

            this.cardMenuView.setVisibility(vmCardVisibility);
        }
        if ((dirtyFlags & 0x60002000L) != 0) {

            this.cardMenuView.setValue(vmCardValueGet);
        }
        if ((dirtyFlags & 0x60000010L) != 0) {

            this.contactsMenuView.setVisibility(vmContactsVisibility);
        }
        if ((dirtyFlags & 0x60001000L) != 0) {

            this.contactsMenuView.setValue(vmContactValueGet);
        }
        // Both headers get the same vm whenever the vm changes or a full refresh runs; a single
        // field change does not re-send it.
        if ((dirtyFlags & 0x60000000L) != 0) {

            this.deviceHeaderView1.setVm(vm);
            this.deviceHeaderView2.setVm(vm);
        }
        if ((dirtyFlags & 0x60000008L) != 0) {

            this.displayTimeoutMenuView.setValue(vmDisplayTimeoutValueGet);
        }
        if ((dirtyFlags & 0x70000000L) != 0) {

            this.drinkMenuView.setValue(vmDrinkValueGet);
        }
        if ((dirtyFlags & 0x60000100L) != 0) {

            this.heartRateMenuView.setValue(vmHeartRateValueGet);
        }
        if ((dirtyFlags & 0x60000080L) != 0) {

            this.inactivityAlertMenuView.setValue(vmInactivityAlertValueGet);
        }
        if ((dirtyFlags & 0x60000800L) != 0) {

            this.liftWristAwakenMenuView.setValue(vmLiftWristAwakenValueGet);
        }
        // The two containers are always set together, from the one bound flag, so exactly one of
        // them is VISIBLE after this block and the other is GONE.
        if ((dirtyFlags & 0x62000000L) != 0) {

            this.mboundView1.setVisibility(vmUnboundVisibility);
            this.mboundView2.setVisibility(vmBoundVisibility);
        }
        if ((dirtyFlags & 0x61000000L) != 0) {

            this.notificationMenuView.setValue(vmNotificationValueGet);
        }
        if ((dirtyFlags & 0x60000040L) != 0) {

            this.passcodeLockMenuView.setVisibility(vmPasscodeLockVisibility);
        }
        if ((dirtyFlags & 0x60000004L) != 0) {

            this.reminderMenuView.setValue(vmReminderValueGet);
        }
        if ((dirtyFlags & 0x60080000L) != 0) {

            this.smsReplyMenuView.setVisibility(vmSms_replyVisibility);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {

            this.sosTelephoneMenuView.setVisibility(vmSosTelephoneVisibility);
        }
        if ((dirtyFlags & 0x68000000L) != 0) {

            this.sosTelephoneMenuView.setValue(vmSosTelephoneValueGet);
        }
        if ((dirtyFlags & 0x60008000L) != 0) {

            this.sp02MenuView.setValue(vmSp02ValueGet);
        }
        if ((dirtyFlags & 0x60020000L) != 0) {

            this.stressMenuView.setVisibility(vmStressVisibility);
        }
        if ((dirtyFlags & 0x60800000L) != 0) {

            this.stressMenuView.setValue(vmStressValueGet);
        }
        if ((dirtyFlags & 0x60000001L) != 0) {

            this.telephoneMenuView.setVisibility(vmTelephoneVisibility);
        }
        if ((dirtyFlags & 0x60100000L) != 0) {

            this.telephoneMenuView.setValue(vmTelephoneValueGet);
        }
        if ((dirtyFlags & 0x60040000L) != 0) {

            this.washMenuView.setValue(vmWashValueGet);
        }
        if ((dirtyFlags & 0x60004000L) != 0) {

            this.weatherMenuView.setValue(vmWeatherValueGet);
        }
        // The headers' own bindings run last, so in the same pass they see the vm set above;
        // running them earlier would make them bind the previous vm and need another pass.
        executeBindingsOn(deviceHeaderView1);
        executeBindingsOn(deviceHeaderView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
