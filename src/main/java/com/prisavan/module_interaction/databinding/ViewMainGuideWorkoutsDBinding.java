/*
 * Gives typed entry points for creating or attaching the binding object for the
 * view_main_guide_workouts_d layout. The shorter inflate overloads and the one-argument bind fill
 * in DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * hand the layout resource to ViewDataBinding, and the concrete subclass does the per-view wiring.
 * The class exposes no view fields and no variables, so callers get only the root and the base
 * binding lifecycle.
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

public abstract class ViewMainGuideWorkoutsDBinding extends ViewDataBinding {

    /**
     * The local field count sizes the base class's table of observed objects; it is passed
     * straight through unchanged.
     */
    protected ViewMainGuideWorkoutsDBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewMainGuideWorkoutsDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMainGuideWorkoutsDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells inflateInternal which resource to inflate. attachToRoot true adds
        // the inflated tree to root, while false uses root only to resolve layout params.
        return ViewDataBinding.<ViewMainGuideWorkoutsDBinding>inflateInternal(inflater, R.layout.view_main_guide_workouts_d, root, attachToRoot, component);
    }

    @NonNull
    public static ViewMainGuideWorkoutsDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMainGuideWorkoutsDBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // container itself.
        return ViewDataBinding.<ViewMainGuideWorkoutsDBinding>inflateInternal(inflater, R.layout.view_main_guide_workouts_d, null, false, component);
    }

    @NonNull
    public static ViewMainGuideWorkoutsDBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMainGuideWorkoutsDBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from view_main_guide_workouts_d.
        return (ViewMainGuideWorkoutsDBinding)bind(component, view, R.layout.view_main_guide_workouts_d);
    }
}
