/*
 * Exposes the views of the change-password layout that carry ids, together with the
 * ChangePasswordViewModel they display, and gives static factories that inflate or bind that
 * layout through the data binding library. A concrete subclass implements setVm and does the
 * actual wiring. Callers inflate first and then call setVm so the fields and toggles appear. getVm
 * returns whatever setVm last stored, or null before any call.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.ChangePasswordViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText actChangePwdNew1;

    @NonNull
    public final EditText actChangePwdNew2;

    @NonNull
    public final EditText actChangePwdOld;

    @NonNull
    public final AppBarView appBar;

    /**
     * Current view model, written by the subclass's setVm and read back by getVm; the subclass
     * treats null as empty text with the toggles off.
     */
    @Bindable
    protected ChangePasswordViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the four views come from the subclass's mapped bindings array.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText actChangePwdNew1, EditText actChangePwdNew2, EditText actChangePwdOld, AppBarView appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actChangePwdNew1 = actChangePwdNew1;
        this.actChangePwdNew2 = actChangePwdNew2;
        this.actChangePwdOld = actChangePwdOld;
        this.appBar = appBar;
    }

    public abstract void setVm(@Nullable ChangePasswordViewModel vm);

    @Nullable
    public ChangePasswordViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so callers that need no custom binding adapters can
        // skip the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_change_password and returns the binding made
        // for it; the cast assumes that layout maps to this binding type.
        return (ActivityChangePasswordBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_change_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller is responsible for adding the
        // root view to a container.
        return (ActivityChangePasswordBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_change_password, null, false, component);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (ActivityChangePasswordBinding) bind(component, view, R.layout.activity_change_password);
    }
}
