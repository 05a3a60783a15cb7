/*
 * Binds the views of a watchface-editing screen to a WatchfaceEditHRViewModel. The constructor
 * maps the 22 layout views. setVm or setVariable stores the model, and executeBindings then pushes
 * the model's values into the views. A long bit mask records what needs refreshing: bits 0x1
 * through 0x80 mark the eight observed model fields, 0x100 a new model and 0x200 a full refresh,
 * while executeBindings adds higher bits to carry each condition's outcome to where icons and
 * visibilities are chosen. Every write to the shared mask holds the object lock, and the back
 * button reaches the model through _internalCallbackOnClick.
 */
package com.prisavan.module_interaction.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHRViewModel;
import com.prisavan.module_interaction.ui.widget.ColorPickerView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Implementing the click Listener lets mCallback75 forward back-button clicks to
 * _internalCallbackOnClick with its source id.
 */
public class ActivityWatchfaceEditHractivityBindingImpl extends ActivityWatchfaceEditHractivityBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views 20 and 21 carry ids but no bound expressions, so they take the array slots after
        // the twenty tagged views and are handed to the superclass as fields.
        sViewsWithIds.put(R.id.ll_watchface, 20);
        sViewsWithIds.put(R.id.tv_size, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView13;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ColorPickerView mboundView14;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ColorPickerView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView17;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ColorPickerView mboundView18;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ColorPickerView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback75;

    public ActivityWatchfaceEditHractivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 22 views into one array, indexed by binding tag or by the
        // sViewsWithIds entries, and the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityWatchfaceEditHractivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields watched, matching local ids 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Clearing the tags drops the markers mapBindings used to locate these views.
        this.appBar.setTag(null);
        this.bodyDoingProgressIndicator.setTag(null);
        this.ivWatchface.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.recyclerview.widget.RecyclerView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.recyclerview.widget.RecyclerView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.makeramen.roundedimageview.RoundedImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root view with this binding so DataBindingUtil.getBinding can find it from the
        // root.
        setRootTag(root);
        // listeners
        mCallback75 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets only 0x200, so the first executeBindings reads every model field and
        // also runs the one-time setup guarded by 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits, which is enough because
                // every per-field test mask (0x301, 0x302 and so on) includes 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the mask, and again after any
            // setVm or observed field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is recognised; any other id leaves the binding untouched and
        // returns false.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHRViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHRViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x100 is part of every per-field mask, so a new model, or null, makes the next pass
            // reread all eight fields plus the listeners and commands.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        // notifyPropertyChanged informs observers of the vm property before the rebind is
        // scheduled.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, from 0 for
        // pickerColor to 7 for bgResource; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPickerColor((androidx.databinding.ObservableField<int[]>) object, fieldId);
            case 1 :
                return onChangeVmInstallHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem>) object, fieldId);
            case 3 :
                return onChangeVmShowColorPicker((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmWallpaperSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmItemViewFontModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem>) object, fieldId);
            case 6 :
                return onChangeVmFontColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmBgResource((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPickerColor(androidx.databinding.ObservableField<int[]> VmPickerColor, int fieldId) {
        // Only whole-object notifications mark the field dirty, and ObservableField.set reports
        // its change this way; any other property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInstallHint(androidx.databinding.ObservableField<java.lang.String> VmInstallHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Edits to the item list arrive here too, and set 0x4 so that setAdapter runs again for the
     * grid in mboundView13.
     */
    private boolean onChangeVmItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> VmItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowColorPicker(androidx.databinding.ObservableBoolean VmShowColorPicker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWallpaperSelect(androidx.databinding.ObservableBoolean VmWallpaperSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the font list: 0x20 re-runs setAdapter for the grid in mboundView17.
     */
    private boolean onChangeVmItemViewFontModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> VmItemViewFontModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFontColor(androidx.databinding.ObservableField<java.lang.Integer> VmFontColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBgResource(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmBgResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing the mask in one locked step means a change arriving during
        // binding sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once; when it is null every derived value keeps its default, such as null
        // text, a 0 color and null listeners.
        WatchfaceEditHRViewModel vm = mVm;
        java.lang.String vmInstallHintGet = null;
        int vmInstallHintVisibility = 0;
        ItemBinding vmItemViewModelItemBinding = null;
        ObservableArrayList vmItemViewModels = null;
        int vmColorPickerVisibility = 0;
        boolean vmWallpaperSelectGet = false;
        boolean vmSystemWatchfaceSet = false;
        int vmSelectPanelVisibility = 0;
        int vmIvWatchfaceVisibility = 0;
        ItemBinding vmItemViewFontModelItemBinding = null;
        ObservableArrayList vmItemViewFontModels = null;
        View.OnClickListener vmOnUserClickListener = null;
        BindingCommand vmWallpaperSelectClickCommand = null;
        ColorPickerView.OnColorPickerChangeListener vmColorPickerViewListener = null;
        BindingCommand vmFontColorSelectClickCommand = null;
        ColorPickerView.OnColorPickerChangeListener vmColorPickerView2Listener = null;
        int vmFontColorInt = 0;
        Drawable vmBgResourceGet = null;
        int[] vmPickerColorGet = null;

        // 0x3ff covers the eight field bits plus 0x100 and 0x200; with none of them set, only the
        // unconditional defaults below are computed.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                    ObservableField vmPickerColor = null;
                    if (vm != null) {
                        // read vm.pickerColor
                        vmPickerColor = vm.pickerColor;
                    }
                    // Re-registering slot 0 against the current model's field keeps notifications
                    // tied to that field, and passing null removes observation when there is no
                    // model.
                    updateRegistration(0, vmPickerColor);

                    if (vmPickerColor != null) {
                        // read vm.pickerColor.get()
                        vmPickerColorGet = (int[]) vmPickerColor.get();
                    }
            }
            // Example: a null or empty hint has length 0, so the progress indicator and the text
            // view are both GONE, while any non-empty hint makes both VISIBLE.
            if ((dirtyFlags & 0x302L) != 0) {
                    ObservableField<java.lang.String> vmInstallHint = null;
                    if (vm != null) {
                        // read vm.installHint
                        vmInstallHint = vm.installHint;
                    }
                    updateRegistration(1, vmInstallHint);

                    if (vmInstallHint != null) {
                        // read vm.installHint.get()
                        vmInstallHintGet = vmInstallHint.get();
                    }

                    // read vm.installHint.get().length() > 0
                    boolean vmInstallHintNotEmpty = (vmInstallHintGet != null ? vmInstallHintGet.length() : 0) > 0;
                    if((dirtyFlags & 0x302L) != 0) {
                        if(vmInstallHintNotEmpty) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // read vm.installHint.get().length() > 0 ? View.VISIBLE : View.GONE
                    vmInstallHintVisibility = ((vmInstallHintNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // Only the list is registered; the item binding is read but not observed, so replacing
            // it alone changes nothing until the list or the model changes.
            if ((dirtyFlags & 0x304L) != 0) {
                    if (vm != null) {
                        // read vm.itemViewModels
                        vmItemViewModels = vm.itemViewModels;
                        // read vm.itemViewModelItemBinding
                        vmItemViewModelItemBinding = vm.itemViewModelItemBinding;
                    }
                    updateRegistration(2, vmItemViewModels);
            }
            // One boolean drives the visibility of all four colour pickers.
            if ((dirtyFlags & 0x308L) != 0) {
                    ObservableBoolean vmShowColorPicker = null;
                    boolean vmShowColorPickerGet = false;
                    if (vm != null) {
                        // read vm.showColorPicker
                        vmShowColorPicker = vm.showColorPicker;
                    }
                    updateRegistration(3, vmShowColorPicker);

                    if (vmShowColorPicker != null) {
                        // read vm.showColorPicker.get()
                        vmShowColorPickerGet = vmShowColorPicker.get();
                    }
                    if((dirtyFlags & 0x308L) != 0) {
                        if(vmShowColorPickerGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read vm.showColorPicker.get() ? View.VISIBLE : View.GONE
                    vmColorPickerVisibility = ((vmShowColorPickerGet) ? (View.VISIBLE) : (View.GONE));
            }
            // systemWatchface is a plain int, not an observable, and -1 is the only value treated
            // as unset; with a null model it stays 0 and therefore counts as set.
            if ((dirtyFlags & 0x310L) != 0) {
                    ObservableBoolean vmWallpaperSelect = null;
                    int vmSystemWatchface = 0;
                    if (vm != null) {
                        // read vm.wallpaperSelect
                        vmWallpaperSelect = vm.wallpaperSelect;
                        // read vm.systemWatchface
                        vmSystemWatchface = vm.systemWatchface;
                    }
                    updateRegistration(4, vmWallpaperSelect);

                    if (vmWallpaperSelect != null) {
                        // read vm.wallpaperSelect.get()
                        vmWallpaperSelectGet = vmWallpaperSelect.get();
                    }
                    if((dirtyFlags & 0x4000000L) != 0) {
                        if(vmWallpaperSelectGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x1000000L) != 0) {
                        if(vmWallpaperSelectGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // These bits choose which icon resources get resolved after the block: 0x40000
                    // and 0x100000 when wallpaperSelect is false, 0x80000 and 0x200000 when it is
                    // true.
                    if((dirtyFlags & 0x310L) != 0) {
                        if(vmWallpaperSelectGet) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }

                    // read vm.systemWatchface != -1
                    vmSystemWatchfaceSet = (vmSystemWatchface) != (-1);
                    if((dirtyFlags & 0x300L) != 0) {
                        if(vmSystemWatchfaceSet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // 0x1000000 and 0x4000000 mark systemWatchface == -1 and enable the
                    // wallpaperSelect-based default panel visibilities computed after the block.
                    if((dirtyFlags & 0x310L) != 0) {
                        if(vmSystemWatchfaceSet) {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                // These two visibilities depend only on the model object, so they are computed
                // under 0x300. They are opposites: -1 shows the select panel (mboundView5) and
                // hides ivWatchface, while any other value does the reverse.
                if((dirtyFlags & 0x300L) != 0) {

                    // read vm.systemWatchface != -1 ? View.GONE : View.VISIBLE
                    vmSelectPanelVisibility = ((vmSystemWatchfaceSet) ? (View.GONE) : (View.VISIBLE));

                    // read vm.systemWatchface == -1
                    boolean vmSystemWatchfaceUnset = (vmSystemWatchface) == (-1);
                    if((dirtyFlags & 0x300L) != 0) {
                        if(vmSystemWatchfaceUnset) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }

                    // read vm.systemWatchface == -1 ? View.GONE : View.VISIBLE
                    vmIvWatchfaceVisibility = ((vmSystemWatchfaceUnset) ? (View.GONE) : (View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (vm != null) {
                        // read vm.itemViewFontModels
                        vmItemViewFontModels = vm.itemViewFontModels;
                        // read vm.itemViewFontModelItemBinding
                        vmItemViewFontModelItemBinding = vm.itemViewFontModelItemBinding;
                    }
                    updateRegistration(5, vmItemViewFontModels);
            }
            // Listeners and commands are plain fields read once per model; reassigning them on the
            // same model is not seen until setVm or invalidateAll.
            if ((dirtyFlags & 0x300L) != 0 && vm != null) {
                    // read vm.onUserClickListener
                    vmOnUserClickListener = vm.onUserClickListener;
                    // read vm.wallpaperSelectClickCommand
                    vmWallpaperSelectClickCommand = vm.wallpaperSelectClickCommand;
                    // read vm.colorPickerViewListener
                    vmColorPickerViewListener = vm.colorPickerViewListener;
                    // read vm.fontColorSelectClickCommand
                    vmFontColorSelectClickCommand = vm.fontColorSelectClickCommand;
                    // read vm.colorPickerView2Listener
                    vmColorPickerView2Listener = vm.colorPickerView2Listener;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    ObservableField<java.lang.Integer> vmFontColor = null;
                    if (vm != null) {
                        // read vm.fontColor
                        vmFontColor = vm.fontColor;
                    }
                    // safeUnbox turns a null Integer into 0, so an unset fontColor passes 0 as the
                    // colour filter for mboundView8, 9 and 10.
                    updateRegistration(6, vmFontColor);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.fontColor.get())
                    vmFontColorInt = ViewDataBinding.safeUnbox(vmFontColor != null ? vmFontColor.get() : null);
            }
            // The background drawable feeds the RoundedImageView in mboundView7; a null field
            // yields a null drawable.
            if ((dirtyFlags & 0x380L) != 0) {
                    ObservableField<Drawable> vmBgResource = null;
                    if (vm != null) {
                        // read vm.bgResource
                        vmBgResource = vm.bgResource;
                    }
                    updateRegistration(7, vmBgResource);

                    if (vmBgResource != null) {
                        // read vm.bgResource.get()
                        vmBgResourceGet = vmBgResource.get();
                    }
            }
        }
        // read vm.wallpaperSelect.get() ? View.VISIBLE : View.GONE
        int vmWallpaperPanelDefaultVisibility = ((dirtyFlags & 0x4000000L) != 0 && !vmWallpaperSelectGet) ? View.GONE : View.VISIBLE;
        // An icon id stays 0 when its bit is absent, but the choice below only reads the id whose
        // bit matches the current wallpaperSelect value.
        int vmFontCheckedIcon = (dirtyFlags & 0x40000L) != 0 ? R.drawable.device_ui_module_customize_font_checked_icon : 0;
        int vmFontIcon = (dirtyFlags & 0x80000L) != 0 ? R.drawable.device_ui_module_customize_font_icon : 0;
        // read vm.wallpaperSelect.get() ? View.GONE : View.VISIBLE
        int vmFontPanelDefaultVisibility = ((dirtyFlags & 0x1000000L) != 0 && vmWallpaperSelectGet) ? View.GONE : View.VISIBLE;
        int vmWallpaperIcon = (dirtyFlags & 0x100000L) != 0 ? R.drawable.device_ui_module_customize_wallpaper : 0;
        int vmCheckedPhotosIcon = (dirtyFlags & 0x200000L) != 0 ? R.drawable.device_ui_module_customize_checked_photos : 0;
        int vmWallpaperSelectIcon = 0;
        int vmFontPanelVisibility = 0;
        int vmWallpaperPanelVisibility = 0;
        int vmFontSelectIcon = 0;
        // Net effect with systemWatchface == -1: wallpaperSelect true shows the wallpaper panel
        // (mboundView12) with the checked-photos icon and hides the font panel (mboundView16),
        // showing the plain font icon; false does the reverse, with the plain wallpaper icon and
        // the checked font icon.
        if ((dirtyFlags & 0x310L) != 0) {
            vmWallpaperSelectIcon = !vmWallpaperSelectGet ? vmWallpaperIcon : vmCheckedPhotosIcon;
            // both panels are hidden for a system watchface
            vmFontPanelVisibility = vmSystemWatchfaceSet ? View.GONE : vmFontPanelDefaultVisibility;
            vmWallpaperPanelVisibility = vmSystemWatchfaceSet ? View.GONE : vmWallpaperPanelDefaultVisibility;
            vmFontSelectIcon = !vmWallpaperSelectGet ? vmFontCheckedIcon : vmFontIcon;
        }
        // Runs when the model itself changes, passing null to each setter when there is no model.
        // Pickers 14 and 18 share one listener, and 15 and 19 share the other.
        if ((dirtyFlags & 0x300L) != 0) {
            this.appBar.setOnAction0ClickListener(vmOnUserClickListener);
            this.ivWatchface.setVisibility(vmIvWatchfaceVisibility);
            ViewAdapter.onClickCommand(this.mboundView11, vmFontColorSelectClickCommand, false);
            this.mboundView14.setOnColorPickerChangeListener(vmColorPickerViewListener);
            this.mboundView15.setOnColorPickerChangeListener(vmColorPickerView2Listener);
            this.mboundView18.setOnColorPickerChangeListener(vmColorPickerViewListener);
            this.mboundView19.setOnColorPickerChangeListener(vmColorPickerView2Listener);
            this.mboundView5.setVisibility(vmSelectPanelVisibility);
            ViewAdapter.onClickCommand(this.mboundView6, vmWallpaperSelectClickCommand, false);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.bodyDoingProgressIndicator.setVisibility(vmInstallHintVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, vmInstallHintGet);
        }
        // Only on a full refresh: the back listener and the 3-column and 6-column grid layout
        // managers are set once, not on every model change.
        if ((dirtyFlags & 0x200L) != 0) {
            this.appBar.setOnBackClickListener(mCallback75);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView13, LayoutManagers.grid(3));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView17, LayoutManagers.grid(6));
        }
        // The colour filter is applied only when the running SDK level is at least 8.
        if (getBuildSdkInt() >= 8) {
            if ((dirtyFlags & 0x340L) != 0) {
                this.mboundView10.setColorFilter(vmFontColorInt);
                this.mboundView8.setColorFilter(vmFontColorInt);
                this.mboundView9.setColorFilter(vmFontColorInt);
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView13, vmItemViewModelItemBinding, vmItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.mboundView14.setVisibility(vmColorPickerVisibility);
            this.mboundView15.setVisibility(vmColorPickerVisibility);
            this.mboundView18.setVisibility(vmColorPickerVisibility);
            this.mboundView19.setVisibility(vmColorPickerVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.mboundView11.setImageResource(vmFontSelectIcon);
            this.mboundView12.setVisibility(vmWallpaperPanelVisibility);
            this.mboundView16.setVisibility(vmFontPanelVisibility);
            this.mboundView6.setImageResource(vmWallpaperSelectIcon);
        }
        // Only the second picker of each pair, mboundView15 and mboundView19, receives the
        // pickerColor array, and a null array is passed on unchanged.
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView15.setColors(vmPickerColorGet);
            this.mboundView19.setColors(vmPickerColorGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView17, vmItemViewFontModelItemBinding, vmItemViewFontModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, vmBgResourceGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHRViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not checked because mCallback75, with id 1, is the only callback; when no
        // model is attached the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // The back button's only effect is this call on the model.
            vm.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
