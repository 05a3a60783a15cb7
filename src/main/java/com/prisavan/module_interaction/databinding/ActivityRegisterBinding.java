/*
 * Declares the typed binding for the register layout. It exposes its login, password, privacy,
 * register-button and service-statement views as final fields and holds the RegisterViewModel
 * variable. Static inflate and bind overloads all end in the base class's inflateInternal or bind
 * with R.layout.activity_register, and return the concrete implementation as this type.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView loginView;

    @NonNull
    public final android.widget.EditText passwordEditText;

    @NonNull
    public final android.widget.TextView privacyAgreementView;

    @NonNull
    public final com.google.android.material.button.MaterialButton registerButton;

    @NonNull
    public final android.widget.TextView serviceStatementView;

    @Bindable
    protected com.prisavan.module_interaction.ui.page.account.RegisterViewModel mVm;


    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView loginView
        , android.widget.EditText passwordEditText
        , android.widget.TextView privacyAgreementView
        , com.google.android.material.button.MaterialButton registerButton
        , android.widget.TextView serviceStatementView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginView = loginView;
        this.passwordEditText = passwordEditText;
        this.privacyAgreementView = privacyAgreementView;
        this.registerButton = registerButton;
        this.serviceStatementView = serviceStatementView;
    }

    /**
     * Implementations store the model, flag it dirty and request a rebind.
     */
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.RegisterViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.account.RegisterViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed unchanged to inflateInternal along with the register layout id.
     */
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must place the root view
     * itself.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    /**
     * Binds an already inflated register layout view using the default component.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.activity_register.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
