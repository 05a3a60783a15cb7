/*
 * Concrete binding for fragment_main_me that keeps the nickname, email and about-badge views in
 * step with three LiveData fields of MainMeViewModel. The constructor finds every view once
 * through mapBindings, clears the tags used for that lookup, then calls invalidateAll to schedule
 * the first executeBindings. Changes arrive by two paths. setVm marks the whole model dirty, and
 * the LiveData observers registered in slots 0 to 2 report through onFieldChange, each setting one
 * bit in mDirtyFlags. executeBindings takes and clears those bits under the lock. It then re-reads
 * only the LiveData whose masks match and pushes the values into the views.
 */
package com.prisavan.ufit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.ufit.R;

public class FragmentMainMeBindingImpl extends FragmentMainMeBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array for indexes 9 to 18. Indexes 0 to 8 have
     * no entry here; they are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.on_background_permission_setting, 9);
        sViewsWithIds.put(R.id.on_riv_user, 10);
        sViewsWithIds.put(R.id.on_miv_user, 11);
        sViewsWithIds.put(R.id.on_goals, 12);
        sViewsWithIds.put(R.id.on_permission_settings, 13);
        sViewsWithIds.put(R.id.on_f_a_q, 14);
        sViewsWithIds.put(R.id.on_privacy, 15);
        sViewsWithIds.put(R.id.on_agreement, 16);
        sViewsWithIds.put(R.id.third_party_program, 17);
        sViewsWithIds.put(R.id.on_feedback, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views without a public field but touched by the binding: mboundView2 shows the email, and
     * views 3, 4, 6 and 7 receive a fixed shadow limit.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView7;

    /**
     * mapBindings walks the view tree under root once and fills a 19-entry array (indexes 0 to
     * 18), which the private constructor unpacks.
     */
    public FragmentMainMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks a fixed index, for example bindings[1] for nickname and bindings[8] for
     * onAbout. The 3 matches the LiveData slots used in executeBindings: 0 for appUpgradeable, 1
     * for email, 2 for nickname.
     */
    private FragmentMainMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[8]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[16]
            , (android.view.View) bindings[9]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[14]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[18]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[12]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[11]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[13]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to locate the view during mapBindings; clearing it leaves the view's
        // tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.nickname.setTag(null);
        this.onAbout.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns it
        // instead of mapping the tree again.
        setRootTag(root);
        // Runs after every field is assigned, because the rebind it schedules reads those fields.
        invalidateAll();
    }

    /**
     * Sets only flag 4 rather than every bit. That suffices because each mask in executeBindings
     * (0x19, 0x1a, 0x1c) contains 0x10, so all three values are re-read and the shadow limits,
     * gated by 0x10 alone, are applied again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Checks only this binding's own bits; with no included layouts, there are no child bindings
     * to ask.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the id of the "vm" variable
        if (32 == variableId) {
            setVm((com.prisavan.ufit.ui.page.main.me.MainMeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.ufit.ui.page.main.me.MainMeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAppUpgradeable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmNickname((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0. It sets flag 0, and only mask 0x19 contains it, so
     * only the badge is refreshed. For example, mDirtyFlags 0x1 matches 0x19 but not 0x1a or 0x1c.
     */
    private boolean onChangeVmAppUpgradeable(androidx.lifecycle.LiveData<java.lang.Boolean> VmAppUpgradeable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only mask 0x1a contains, so only the email text in mboundView2 is updated.
     */
    private boolean onChangeVmEmail(androidx.lifecycle.LiveData<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which only mask 0x1c contains, so only the nickname text is updated.
     */
    private boolean onChangeVmNickname(androidx.lifecycle.LiveData<java.lang.String> VmNickname, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing inside one lock keeps any bit set by an observer during this pass
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmAppUpgradeableValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmAppUpgradeable = null;
        java.lang.String vmEmailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmEmail = null;
        java.lang.String vmNicknameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmNickname = null;
        // Reads mVm once, so every block below works from the same model even if setVm runs
        // meanwhile.
        com.prisavan.ufit.ui.page.main.me.MainMeViewModel vm = mVm;

        // 0x1f covers flags 0 to 4; with none of them set, no LiveData needs to be read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.appUpgradeable
                        vmAppUpgradeable = vm.appUpgradeable;
                    }
                    // Runs even when vmAppUpgradeable is null: registering null drops the observer
                    // left from an earlier model, so a stale LiveData can no longer mark this
                    // binding dirty.
                    updateLiveDataRegistration(0, vmAppUpgradeable);


                    if (vmAppUpgradeable != null) {
                        // read vm.appUpgradeable.getValue()
                        vmAppUpgradeableValue = vmAppUpgradeable.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.email;
                    }
                    // Same re-registration for slot 1; a null model leaves vmEmailGetValue null.
                    updateLiveDataRegistration(1, vmEmail);


                    if (vmEmail != null) {
                        // read vm.email.getValue()
                        vmEmailGetValue = vmEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.nickname
                        vmNickname = vm.nickname;
                    }
                    // Same for slot 2; a null model leaves vmNicknameGetValue null.
                    updateLiveDataRegistration(2, vmNickname);


                    if (vmNickname != null) {
                        // read vm.nickname.getValue()
                        vmNicknameGetValue = vmNickname.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // When the model, its email LiveData or its value is missing, null is handed to the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmEmailGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // A constant, applied only when flag 4 is set (the first pass or after invalidateAll),
            // since it depends on no variable.
            this.mboundView3.setMyShadowLimit(7);
            this.mboundView4.setMyShadowLimit(7);
            this.mboundView6.setMyShadowLimit(7);
            this.mboundView7.setMyShadowLimit(7);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, vmNicknameGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // safeUnbox turns a null Boolean into false, so the badge is hidden when there is no
            // model, no LiveData or no value yet.
            this.onAbout.setBadgeVisible(androidx.databinding.ViewDataBinding.safeUnbox(vmAppUpgradeableValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.appUpgradeable
        flag 1 (0x2L): vm.email
        flag 2 (0x4L): vm.nickname
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
