/*
 * Base type for the menstrual screen binding. It holds the five views the layout exposes and the
 * current MenstrualViewModel, and leaves setVm to a subclass. Its static inflate and bind methods
 * all resolve to the activity_menstrual layout, and the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarView;

public abstract class ActivityMenstrualBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected MenstrualViewModel mVm;
    // views
    @NonNull
    public final ImageView actIvBack;
    @NonNull
    public final ImageView actMenstrualHelp;
    @NonNull
    public final LinearLayout actMenstrualNouns;
    @NonNull
    public final ImageView actMenstrualSetting;
    @NonNull
    public final CalendarView calendarView;

    /**
     * _localFieldCount is the number of observable fields the subclass will track; the view
     * arguments arrive already cast from the subclass's binding slots.
     */
    protected ActivityMenstrualBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView actIvBack
            , ImageView actMenstrualHelp
            , LinearLayout actMenstrualNouns
            , ImageView actMenstrualSetting
            , CalendarView calendarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actIvBack = actIvBack;
        this.actMenstrualHelp = actMenstrualHelp;
        this.actMenstrualNouns = actMenstrualNouns;
        this.actMenstrualSetting = actMenstrualSetting;
        this.calendarView = calendarView;
    }

    public abstract void setVm(@Nullable MenstrualViewModel vm);

    @Nullable
    public MenstrualViewModel getVm() {
        return mVm;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the inflated root is not added
     * to it.
     */
    @NonNull
    public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityMenstrualBinding>inflateInternal(inflater, R.layout.activity_menstrual, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the returned root view is left detached.
     */
    @NonNull
    public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityMenstrualBinding>inflateInternal(inflater, R.layout.activity_menstrual, null, false, bindingComponent);
    }

    /**
     * Binds to a view that is already inflated; the result is cast, so the view must be the root
     * of an activity_menstrual inflation.
     */
    @NonNull
    public static ActivityMenstrualBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMenstrualBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMenstrualBinding) bind(bindingComponent, view, R.layout.activity_menstrual);
    }
}
