/*
 * Declares the view handles and the view-model slot for the activity_politiche layout: an app bar
 * and two FrameLayouts held as noClick and yesClick. The static factories inflate the layout or
 * bind an existing view through the library's inflateInternal and bind, and the short overloads
 * add DataBindingUtil's default component. The subclass maps the views, passes them to the
 * constructor and implements setVm.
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

public abstract class ActivityPoliticheBinding extends ViewDataBinding {
    /**
     * All three views are final and are set by the constructor from the views the subclass maps.
     */
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    @NonNull
    public final android.widget.FrameLayout noClick;

    @NonNull
    public final android.widget.FrameLayout yesClick;

    /**
     * The current PoliticheViewModel, read through getVm and written only by the subclass's setVm.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.politiche.PoliticheViewModel mVm;


    /**
     * _localFieldCount is the number of observable fields the base class tracks for change
     * listeners.
     */
    protected ActivityPoliticheBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar
        , android.widget.FrameLayout noClick
        , android.widget.FrameLayout yesClick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.noClick = noClick;
        this.yesClick = yesClick;
    }

    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.politiche.PoliticheViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.politiche.PoliticheViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityPoliticheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPoliticheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; when it is false, root
        // only supplies layout params.
        return ViewDataBinding.<ActivityPoliticheBinding>inflateInternal(inflater, R.layout.activity_politiche, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPoliticheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPoliticheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching anything.
        return ViewDataBinding.<ActivityPoliticheBinding>inflateInternal(inflater, R.layout.activity_politiche, null, false, component);
    }

    @NonNull
    public static ActivityPoliticheBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPoliticheBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_politiche layout.
        return (ActivityPoliticheBinding)bind(component, view, R.layout.activity_politiche);
    }
}
