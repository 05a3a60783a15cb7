/*
 * Declares the typed binding for the activity_forget_pwd layout. It exposes three EditTexts, two
 * ImageViews, two MaterialIconViews, two RelativeLayouts, a MaterialButton, an AppBarView and a
 * DefaultEditText as public final views, plus a ForgetPwdViewModel slot. A subclass supplies the
 * views through the constructor and implements setVm. Every static inflate and bind method
 * resolves to R.layout.activity_forget_pwd, using the default DataBindingComponent unless a
 * deprecated overload is given one.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultEditText;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
    @NonNull
    public final EditText actForgetEtCode;
    @NonNull
    public final EditText actForgetEtPwd;
    @NonNull
    public final EditText actForgetEtRepeatPwd;
    @NonNull
    public final ImageView actForgetIvPwd;
    @NonNull
    public final ImageView actForgetIvRepeatPwd;
    @NonNull
    public final MaterialIconView actForgetMivRepeatPwdVis;
    @NonNull
    public final MaterialIconView actForgetMivVis;
    @NonNull
    public final RelativeLayout actForgetRlPwd;
    @NonNull
    public final RelativeLayout actForgetRlRepeatPwd;
    @NonNull
    public final MaterialButton actForgetTvBtn;
    @NonNull
    public final AppBarView appBar;
    @NonNull
    public final DefaultEditText detEmail;
    @Bindable
    protected ForgetPwdViewModel mVm;

    /**
     * The subclass must pass the views in exactly this parameter order; each is stored as given,
     * with no null check.
     */
    protected ActivityForgetPwdBinding(Object bindingComponent, View root, int localFieldCount, EditText actForgetEtCode, EditText actForgetEtPwd, EditText actForgetEtRepeatPwd, ImageView actForgetIvPwd, ImageView actForgetIvRepeatPwd, MaterialIconView actForgetMivRepeatPwdVis, MaterialIconView actForgetMivVis, RelativeLayout actForgetRlPwd, RelativeLayout actForgetRlRepeatPwd, MaterialButton actForgetTvBtn, AppBarView appBar, DefaultEditText detEmail) {
        super(bindingComponent, root, localFieldCount);
        this.actForgetEtCode = actForgetEtCode;
        this.actForgetEtPwd = actForgetEtPwd;
        this.actForgetEtRepeatPwd = actForgetEtRepeatPwd;
        this.actForgetIvPwd = actForgetIvPwd;
        this.actForgetIvRepeatPwd = actForgetIvRepeatPwd;
        this.actForgetMivRepeatPwdVis = actForgetMivRepeatPwdVis;
        this.actForgetMivVis = actForgetMivVis;
        this.actForgetRlPwd = actForgetRlPwd;
        this.actForgetRlRepeatPwd = actForgetRlRepeatPwd;
        this.actForgetTvBtn = actForgetTvBtn;
        this.appBar = appBar;
        this.detEmail = detEmail;
    }

    @Nullable
    public ForgetPwdViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable ForgetPwdViewModel vm);

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
    }

    public static ActivityForgetPwdBinding bind(@NonNull View view) {
        // Binds an existing view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind maps the view against R.layout.activity_forget_pwd, and the result is cast
        // to this type.
        return (ActivityForgetPwdBinding) bind(component, view, R.layout.activity_forget_pwd);
    }
}
