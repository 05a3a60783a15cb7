/*
 * Gives typed access to the view_default_shadow_button layout through two final fields, a
 * container FrameLayout and a valueView TextView, which the constructor fills in. Static inflate
 * methods create the layout, and bind wraps one that is already inflated. Each sends the layout id
 * to the ViewDataBinding base, which resolves the concrete binding and supplies the views.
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

public abstract class ViewDefaultShadowButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.widget.TextView valueView;

    /**
     * Both views arrive already located and are stored as final fields, so they stay fixed for the
     * life of this binding.
     */
    protected ViewDefaultShadowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.valueView = valueView;
    }

    @NonNull
    public static ViewDefaultShadowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; attachToRoot decides whether the new tree is added to
        // root or only takes layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDefaultShadowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDefaultShadowButtonBinding>inflateInternal(inflater, R.layout.view_default_shadow_button, root, attachToRoot, component);
    }

    @NonNull
    public static ViewDefaultShadowButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDefaultShadowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached root; with no parent, it has no parent layout parameters.
        return ViewDataBinding.<ViewDefaultShadowButtonBinding>inflateInternal(inflater, R.layout.view_default_shadow_button, null, false, component);
    }

    @NonNull
    public static ViewDefaultShadowButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDefaultShadowButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the layout id, so the view must have been inflated from
        // view_default_shadow_button.
        return (ViewDefaultShadowButtonBinding)bind(component, view, R.layout.view_default_shadow_button);
    }
}
