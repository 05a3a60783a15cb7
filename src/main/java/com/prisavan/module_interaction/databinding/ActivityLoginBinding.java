/*
 * Typed view holder for the login layout. It exposes fourteen views: the background container, the
 * login button, the password field, the remember icon and text, text views for register,
 * pwdForget, privacy agreement and service statement, and five third-party login icons. It also
 * carries a LoginViewModel variable. The constructor receives those views from a subclass that
 * locates them in the inflated tree and assigns each field once. inflate builds the tree from
 * R.layout.activity_login and bind attaches to one that already exists. The shorter overloads pass
 * DataBindingUtil's default component to the @Deprecated ones.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Like every view field here, this is final and assigned only in the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout loginBg;

    @NonNull
    public final com.google.android.material.button.MaterialButton loginButton;

    /**
     * The only EditText among the exposed views, so its content can be typed by the user and read
     * back through getText.
     */
    @NonNull
    public final android.widget.EditText passwordEditText;

    @NonNull
    public final android.widget.TextView privacyAgreementView;

    @NonNull
    public final android.widget.TextView pwdForgetView;

    @NonNull
    public final android.widget.TextView registerView;

    /**
     * Shown as an ImageView separate from rememberText, so the two can be changed independently.
     */
    @NonNull
    public final android.widget.ImageView rememberIcon;

    @NonNull
    public final android.widget.TextView rememberText;

    @NonNull
    public final android.widget.TextView serviceStatementView;

    @NonNull
    public final android.widget.ImageView thirdLoginAppleView;

    @NonNull
    public final android.widget.ImageView thirdLoginFacebookView;

    @NonNull
    public final android.widget.ImageView thirdLoginGoogleView;

    @NonNull
    public final android.widget.ImageView thirdLoginTwitterView;

    @NonNull
    public final android.widget.ImageView thirdLoginWechatView;

    @Bindable
    protected com.prisavan.module_interaction.ui.page.account.LoginViewModel mVm;


    /**
     * Parameter order must match the order in which the subclass passes views. Swapping two views
     * of the same type, such as two ImageViews, would still compile but would bind the wrong view.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout loginBg
        , com.google.android.material.button.MaterialButton loginButton
        , android.widget.EditText passwordEditText
        , android.widget.TextView privacyAgreementView
        , android.widget.TextView pwdForgetView
        , android.widget.TextView registerView
        , android.widget.ImageView rememberIcon
        , android.widget.TextView rememberText
        , android.widget.TextView serviceStatementView
        , android.widget.ImageView thirdLoginAppleView
        , android.widget.ImageView thirdLoginFacebookView
        , android.widget.ImageView thirdLoginGoogleView
        , android.widget.ImageView thirdLoginTwitterView
        , android.widget.ImageView thirdLoginWechatView) {
        // _localFieldCount is the number of observable slots the subclass will register, passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginBg = loginBg;
        this.loginButton = loginButton;
        this.passwordEditText = passwordEditText;
        this.privacyAgreementView = privacyAgreementView;
        this.pwdForgetView = pwdForgetView;
        this.registerView = registerView;
        this.rememberIcon = rememberIcon;
        this.rememberText = rememberText;
        this.serviceStatementView = serviceStatementView;
        this.thirdLoginAppleView = thirdLoginAppleView;
        this.thirdLoginFacebookView = thirdLoginFacebookView;
        this.thirdLoginGoogleView = thirdLoginGoogleView;
        this.thirdLoginTwitterView = thirdLoginTwitterView;
        this.thirdLoginWechatView = thirdLoginWechatView;
    }

    /**
     * Implemented by the subclass, which stores the model and may schedule a rebind; also
     * reachable through setVariable.
     */
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.LoginViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.account.LoginViewModel getVm() {
        // Null until setVm is called with a model.
        return mVm;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the login tree is added to root; with false, root only lends its
        // layout parameters.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the root view gets no layout parameters from a container.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of a tree inflated from activity_login.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
