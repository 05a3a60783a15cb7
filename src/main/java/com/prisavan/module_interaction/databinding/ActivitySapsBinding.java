/*
 * Declares the typed binding for the saps layout. It holds two MaterialButtons and a TextView as
 * final fields and has no binding variable. The static inflate and bind overloads resolve to the
 * base class with R.layout.activity_saps.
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

public abstract class ActivitySapsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton authCancelButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton authYesButton;

    @NonNull
    public final android.widget.TextView context12TV;

    protected ActivitySapsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton authCancelButton
        , com.google.android.material.button.MaterialButton authYesButton
        , android.widget.TextView context12TV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authCancelButton = authCancelButton;
        this.authYesButton = authYesButton;
        this.context12TV = context12TV;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the view joins root.
     */
    @NonNull
    public static ActivitySapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed to inflateInternal together with the saps layout id.
        return ViewDataBinding.<ActivitySapsBinding>inflateInternal(inflater, R.layout.activity_saps, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ActivitySapsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySapsBinding>inflateInternal(inflater, R.layout.activity_saps, null, false, component);
    }

    /**
     * Binds an existing saps layout view with the default component.
     */
    @NonNull
    public static ActivitySapsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySapsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySapsBinding)bind(component, view, R.layout.activity_saps);
    }
}
