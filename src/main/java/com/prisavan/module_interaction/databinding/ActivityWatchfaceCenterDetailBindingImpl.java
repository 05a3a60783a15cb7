/*
 * Keeps the watch-face center detail screen in step with a WatchfaceCenterDetailViewModel. The
 * title sets the app bar text, showStl shows or hides the tab strip and the view at index 3, and
 * showEdit picks the app bar's action icon. Changes set bits in mDirtyFlags (0x1 title, 0x2
 * showStl, 0x4 showEdit, 0x8 new view model, 0x10 full invalidation), and executeBindings clears
 * them, recomputes what they cover and writes the views. The icon depends on two inputs in order:
 * the title is first compared with a string resource, and showEdit is read and observed only when
 * that comparison holds.
 */
package com.prisavan.module_interaction.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel;
import com.prisavan.module_service.util.ResourceUtils;

public class ActivityWatchfaceCenterDetailBindingImpl extends ActivityWatchfaceCenterDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the ViewPager2 is found by id, at index 4; the other views come from their binding
        // tags.
        sViewsWithIds.put(R.id.act_watchface_view_page, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;

    public ActivityWatchfaceCenterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the tagged views at indexes 0 to 3 plus the view pager at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWatchfaceCenterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable fields: title, showStl and showEdit at ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.prisavan.module_interaction.ui.widget.SlidingTabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            );
        // The view pager's tag is left alone because it is located by id.
        this.actWatchfaceStl.setTag(null);
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone suffices, since every input mask used in executeBindings (0x1f, 0x1d,
                // 0x1a, 0x19) includes it.
                mDirtyFlags = 0x10L;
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in masks 0x1d, 0x1a and 0x19, so a new view model refreshes the title, the
            // tab visibility and the icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids must match those passed to updateRegistration; showEdit's id 2 is registered only
        // once the title has matched.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShowStl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmShowEdit((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // As in the other two handlers, only BR._all marks the bit and returns true to trigger a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowStl(androidx.databinding.ObservableBoolean VmShowStl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowEdit(androidx.databinding.ObservableBoolean VmShowEdit, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WatchfaceCenterDetailViewModel vm = mVm;
        ObservableField<String> vmTitle = null;
        String vmTitleReadable = null;
        ObservableBoolean vmShowStl = null;
        boolean vmShowStlReadable = false;
        int vmShowStlReadableViewVISIBLEViewGONE = 0;
        boolean vmTitleIsMyWatchFaces = false;
        ObservableBoolean vmShowEdit = null;
        boolean vmShowEditReadable = false;
        Drawable editCompleteDrawable = null;
        Drawable editDrawable = null;
        Drawable vmShowEditDrawable = null;
        Drawable action1Icon = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1d is title, showEdit, new vm and invalidation. showEdit is included because its
            // change needs the title re-read to decide whether the icon applies.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    updateRegistration(0, vmTitle);

                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleReadable = vmTitle.get();
                    }
            }
            // 0x1a is showStl, new vm and invalidation; false, or a null view model, gives GONE.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.showStl
                        vmShowStl = vm.getShowStl();
                    }
                    updateRegistration(1, vmShowStl);

                    if (vmShowStl != null) {
                        // read vm.showStl.get()
                        vmShowStlReadable = vmShowStl.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmShowStlReadable) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read (vm.showStl.get()) ? (View.VISIBLE) : (View.GONE)
                    vmShowStlReadableViewVISIBLEViewGONE = ((vmShowStlReadable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: a title equal to the my-watch-faces string sets 0x100, and the edit state is
        // read below. Any other title, or null, sets 0x80, and the icon becomes null.
        if ((dirtyFlags & 0x1dL) != 0) {
                // read (vm.title.get()).equals(ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces))
                String myWatchFacesTitle = ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces);
                vmTitleIsMyWatchFaces = (vmTitleReadable != null) ? vmTitleReadable.equals(myWatchFacesTitle) : false;
            if((dirtyFlags & 0x1dL) != 0) {
                if(vmTitleIsMyWatchFaces) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // the edit state is only read while the "my watch faces" page is shown
        if ((dirtyFlags & 0x100L) != 0) {
                if (vm != null) {
                    // read vm.showEdit
                    vmShowEdit = vm.getShowEdit();
                }
                // Registered only on this path, so showEdit changes are observed only after the
                // title has matched.
                updateRegistration(2, vmShowEdit);

                if (vmShowEdit != null) {
                    // read vm.showEdit.get()
                    vmShowEditReadable = vmShowEdit.get();
                }
            if((dirtyFlags & 0x100L) != 0) {
                // true sets 0x40, so only the edit-complete drawable is loaded; false sets 0x20,
                // and only the plain edit drawable is loaded.
                if(vmShowEditReadable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                editCompleteDrawable = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit_complete);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                editDrawable = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read (vm.showEdit.get()) ? (edit complete icon) : (edit icon)
                vmShowEditDrawable = (vmShowEditReadable ? editCompleteDrawable : editDrawable);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                // Non-null only for the my-watch-faces title; for any other title, null is passed
                // to the app bar as the icon.
                action1Icon = (vmTitleIsMyWatchFaces ? vmShowEditDrawable : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The tab strip and the view at index 3 share one visibility.
            this.actWatchfaceStl.setVisibility(vmShowStlReadableViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmShowStlReadableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.appBar.setAction1Icon(action1Icon);
        }
        // 0x19 leaves out the showEdit bit, so toggling edit mode updates the icon but not the
        // title text.
        if ((dirtyFlags & 0x19L) != 0) {
            this.appBar.setTitle(vmTitleReadable);
        }
    }
}
