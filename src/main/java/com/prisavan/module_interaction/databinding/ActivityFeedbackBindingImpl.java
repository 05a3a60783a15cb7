/*
 * Binds the feedback screen's layout to a FeedbackViewModel. It holds the eleven views found in
 * the inflated layout, watches four observables on the view model and pushes their values into
 * those views. setVm and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and updates only the views
 * whose bits are set. Text typed into the content field flows back into vm.content through an
 * inverse listener, and the app bar's back click ends in vm.finishActivity.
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

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_interaction.ui.page.feedback.FeedbackViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.ImagePickView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, as set in the static block, so mapBindings gets no include table and
     * no id-to-index table for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final MaterialButton mboundView10;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImagePickView mboundView5;
    @NonNull
    private final MaterialButton mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final MaterialButton mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Inverse side of the two-way text binding on mboundView3; it is installed as a text watcher
     * only during a full rebind (bit 32).
     */
    private InverseBindingListener mboundView3androidTextAttrChanged;
    /**
     * Pending-work bit set: 1 feedBackSuccess, 2 isFeedbackPage, 4 content, 8 images, 16 vm
     * replaced, 32 full rebind; always read and written inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final View.OnClickListener onBackClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityFeedbackBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the number of view slots, indices 0 to 10, that mapBindings collects under
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, ActivityFeedbackBindingImpl.sIncludes, ActivityFeedbackBindingImpl.sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Four observable slots, 0 to 3, match the cases in onFieldChange; bindings[1] is the app
        // bar kept by the base class.
        super(bindingComponent, root, 4, (AppBarView) bindings[1]);
        mboundView3androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // vm and vm.content are re-read on every text change, so a null vm or null content
                // simply drops the edit.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
                
                FeedbackViewModel vm = mVm;
                boolean vmJavaLangObjectNull = false;
                if (vm != null) {
                    vmJavaLangObjectNull = true;
                }
                if (vmJavaLangObjectNull != false) {
                    
                    ObservableField<String> vmContent = vm.content;
                    boolean vmContentJavaLangObjectNull = false;
                    if (vmContent != null) {
                        vmContentJavaLangObjectNull = true;
                    }
                    if (vmContentJavaLangObjectNull != false) {
                        
                        vmContent.set(((String)(callbackArg_0)));
                    }
                }
            }
        };
        // -1 marks everything dirty while the fields are being assigned; invalidateAll then
        // narrows it to bit 32, which alone opens every branch of executeBindings.
        this.mDirtyFlags = -1;
        this.appBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImagePickView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.setRootTag(root);
        this.onBackClickListener = new OnClickListener(this, 1);
        // Schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 32 alone passes every mask in executeBindings
            // (63, 48, 51, 50, 52, 56).
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is still waiting for executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false and the value is ignored, while a
        // non-FeedbackViewModel value for BR.vm fails the cast.
        if (BR.vm != variableId) {
            variableSet = false;
        }
        else {
            this.setVm((com.prisavan.module_interaction.ui.page.feedback.FeedbackViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable FeedbackViewModel vm) {
        // Bit 16 makes the next pass re-read the click handlers and all four observables from the
        // new view model.
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // feedBackSuccess, 1 isFeedbackPage, 2 content, 3 images; any other slot returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeVmFeedBackSuccess((androidx.databinding.ObservableBoolean)object, fieldId);
            }
            case 1: {
                return this.onChangeVmIsFeedbackPage((androidx.databinding.ObservableBoolean)object, fieldId);
            }
            case 2: {
                return this.onChangeVmContent((androidx.databinding.ObservableField<String>)object, fieldId);
            }
            case 3: {
                return this.onChangeVmImages((androidx.databinding.ObservableArrayList<String>)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeVmFeedBackSuccess(androidx.databinding.ObservableBoolean androidxDatabindingObservableBoolean, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 1; any other property id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsFeedbackPage(androidx.databinding.ObservableBoolean androidxDatabindingObservableBoolean, int fieldId) {
        // Same rule as above, marking bit 2 for isFeedbackPage.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmContent(androidx.databinding.ObservableField<String> androidxDatabindingObservableFieldJavaLangString, int fieldId) {
        // Bit 4 refreshes both the EditText text and the length counter.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmImages(androidx.databinding.ObservableArrayList<String> androidxDatabindingObservableArrayListJavaLangString, int fieldId) {
        // Bit 8 refreshes the image list and whether another image can be added.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means that changes arriving while views are
        // updated set fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String vmContentGet = null;
        android.view.View.OnClickListener vmOnAddImageClickListener = null;
        androidx.databinding.ObservableBoolean vmFeedBackSuccess = null;
        int mboundView9Visibility = 0;
        BindingCommand vmOnSubmitClickCommand = null;
        boolean vmFeedBackSuccessGet = false;
        androidx.databinding.ObservableArrayList<String> vmImages = null;
        androidx.databinding.ObservableBoolean vmIsFeedbackPage = null;
        BindingCommand<String> vmOnRemoveImageClickCommand = null;
        String vmContentGetLength = null;
        FeedbackViewModel vm = this.mVm;
        int mboundView7Visibility = 0;
        int mboundView2Visibility = 0;
        boolean vmImagesSizeInt4 = false;
        boolean vmIsFeedbackPageGet = false;
        BindingCommand vmOnDoneClickCommand = null;
        // 63 covers all six source bits, and each nested mask is its own source bit plus 16 and
        // 32, so a new vm or a full rebind reaches every branch.
        if ((dirtyFlags & 63) != 0) {
            // 48 means vm replaced or full rebind, so the four click handlers are re-read only
            // then; a null vm leaves them null.
            if ((dirtyFlags & 48) != 0 && vm != null) {
                vmOnAddImageClickListener = vm.onAddImageClickListener;
                vmOnSubmitClickCommand = vm.onSubmitClickCommand;
                vmOnRemoveImageClickCommand = vm.onRemoveImageClickCommand;
                vmOnDoneClickCommand = vm.onDoneClickCommand;
            }
            if ((dirtyFlags & 51) != 0) {
                vmIsFeedbackPage = ((vm) != null) ? vm.isFeedbackPage : null;
                // Re-registering slot 1 moves the observer to the current isFeedbackPage object,
                // or to none when vm is null.
                this.updateRegistration(1, vmIsFeedbackPage);
                vmIsFeedbackPageGet = ((vmIsFeedbackPage) != null) ? vmIsFeedbackPage.get() : false;
                if ((dirtyFlags & 50) != 0) {
                    dirtyFlags |= (((vmIsFeedbackPageGet) != false) ? 2048L : 1024L);
                }
                // Bits 4096/16384 ask for the feedBackSuccess evaluation below when the feedback page is hidden
                if ((dirtyFlags & 51) != 0) {
                    if ((vmIsFeedbackPageGet) != false) {
                        dirtyFlags |= 8192L;
                        dirtyFlags |= 32768L;
                    }
                    else {
                        dirtyFlags |= 4096L;
                        dirtyFlags |= 16384L;
                    }
                }
                // mboundView2 is visible only on the feedback page: with bit 2 set and
                // isFeedbackPage false it becomes GONE, and a null vm reads as false and also
                // hides it.
                mboundView2Visibility = ((dirtyFlags & 50) != 0 && !vmIsFeedbackPageGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableField<String> vmContent = ((vm) != null) ? vm.content : null;
                this.updateRegistration(2, vmContent);
                vmContentGet = ((vmContent) != null) ? vmContent.get() : null;
                // The counter is the character count over a fixed 255; for example "hello" gives
                // "5/255" and null content gives "0/255".
                vmContentGetLength = String.valueOf(((vmContentGet) != null) ? vmContentGet.length() : 0) + "/" + String.valueOf(255);
            }
            if ((dirtyFlags & 56) != 0) {
                vmImages = ((vm) != null) ? vm.images : null;
                this.updateRegistration(3, vmImages);
                int vmImagesSize = ((vmImages) != null) ? vmImages.size() : 0;
                // Adding stays enabled below four images: sizes 0 to 3 give true and 4 or more
                // give false, with a null list counted as 0.
                vmImagesSizeInt4 = vmImagesSize < 4;
            }
        }
        // 20480 is 4096|16384, which is set only when isFeedbackPage is false, so feedBackSuccess
        // is read and registered only off the feedback page.
        if ((dirtyFlags & 20480) != 0) {
            vmFeedBackSuccess = ((vm) != null) ? vm.feedBackSuccess : null;
            this.updateRegistration(0, vmFeedBackSuccess);
            vmFeedBackSuccessGet = ((vmFeedBackSuccess) != null) ? vmFeedBackSuccess.get() : false;
            if ((dirtyFlags & 4096) != 0) {
                dirtyFlags |= ((vmFeedBackSuccessGet) != false) ? 128L : 64L;
            }
            if ((dirtyFlags & 16384) != 0) {
                dirtyFlags |= ((vmFeedBackSuccessGet) != false) ? 512L : 256L;
            }
            // Off the feedback page the two result panels swap: success true gives mboundView7
            // VISIBLE and mboundView9 GONE, and success false gives the reverse.
            mboundView7Visibility = ((dirtyFlags & 4096) != 0 && !vmFeedBackSuccessGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            mboundView9Visibility = ((dirtyFlags & 16384) != 0) ? (vmFeedBackSuccessGet ? android.view.View.GONE : android.view.View.VISIBLE) : android.view.View.VISIBLE;
        }
        // On the feedback page both result panels are hidden, overriding the 0 (VISIBLE) defaults
        // above.
        if ((dirtyFlags & 51) != 0 && vmIsFeedbackPageGet) {
            mboundView7Visibility = android.view.View.GONE;
            mboundView9Visibility = android.view.View.GONE;
        }
        if ((dirtyFlags & 32) != 0) {
            // The back listener and the text watcher do not depend on the view model, so they are
            // installed only on a full rebind.
            this.appBar.setOnBackClickListener(this.onBackClickListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 48) != 0) {
            // mboundView10 and mboundView8 both run onDoneClickCommand.
            ViewAdapter.onClickCommand(this.mboundView10, vmOnDoneClickCommand, false);
            this.mboundView5.setOnAddClickListener(vmOnAddImageClickListener);
            this.mboundView5.setOnRemoveClickCommand(vmOnRemoveImageClickCommand);
            ViewAdapter.onClickCommand(this.mboundView6, vmOnSubmitClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView8, vmOnDoneClickCommand, false);
        }
        if ((dirtyFlags & 50) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 52) != 0) {
            // Text and counter are written together from the same snapshot, so the counter matches
            // the content it shows.
            TextViewBindingAdapter.setText(this.mboundView3, vmContentGet);
            TextViewBindingAdapter.setText(this.mboundView4, vmContentGetLength);
        }
        if ((dirtyFlags & 56) != 0) {
            // Addable state and list come from the same read of vm.images.
            this.mboundView5.setAddable(vmImagesSizeInt4);
            this.mboundView5.setImages(vmImages);
        }
        if ((dirtyFlags & 51) != 0) {
            // Panel visibility is written whenever page state, success state, the vm or a full
            // rebind changed.
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked because only onBackClickListener (id 1) is created; with no view
        // model the click does nothing.
        FeedbackViewModel vm = this.mVm;
        boolean vmJavaLangObjectNull = false;
        if (vm != null) {
            vmJavaLangObjectNull = true;
        }
        if (vmJavaLangObjectNull != false) {
            vm.finishActivity();
        }
    }
}
