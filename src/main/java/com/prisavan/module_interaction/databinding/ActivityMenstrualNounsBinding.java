/*
 * Base type for the menstrual nouns screen binding, with appBar as its only exposed view and no
 * variables. Each inflate and bind overload ends in activity_menstrual_nouns, and the overloads
 * without a component use DataBindingUtil's default one.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityMenstrualNounsBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    /**
     * Stores the appBar the subclass cast from its slot; the field count is handed on to
     * ViewDataBinding unchanged.
     */
    protected ActivityMenstrualNounsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
    }


    /**
     * Delegates to the four-argument form; attachToRoot true adds the inflated root to root.
     */
    @NonNull
    public static ActivityMenstrualNounsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMenstrualNounsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityMenstrualNounsBinding>inflateInternal(inflater, com.prisavan.module_interaction.R.layout.activity_menstrual_nouns, root, attachToRoot, bindingComponent);
    }
    /**
     * Parentless inflation, so the root view is returned unattached.
     */
    @NonNull
    public static ActivityMenstrualNounsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMenstrualNounsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityMenstrualNounsBinding>inflateInternal(inflater, com.prisavan.module_interaction.R.layout.activity_menstrual_nouns, null, false, bindingComponent);
    }
    /**
     * The view must come from activity_menstrual_nouns, because the result is cast to this type.
     */
    @NonNull
    public static ActivityMenstrualNounsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMenstrualNounsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMenstrualNounsBinding)bind(bindingComponent, view, com.prisavan.module_interaction.R.layout.activity_menstrual_nouns);
    }
}
