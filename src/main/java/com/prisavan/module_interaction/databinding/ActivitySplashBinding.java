/*
 * Abstract binding for the splash layout: it exposes the ImageView ivSplash and offers static
 * inflate and bind factories. They all resolve to the activity_splash layout and the default
 * binding component unless a component is passed.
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

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivSplash;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; the view
     * arrives already looked up.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSplash) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSplash = ivSplash;
    }

    /**
     * attachToRoot follows LayoutInflater: when true the inflated tree is added to root.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root view itself.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * Expects view to be the root of an activity_splash tree.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
