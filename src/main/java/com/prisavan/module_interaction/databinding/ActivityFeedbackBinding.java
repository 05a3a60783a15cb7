/*
 * Declares the binding type for the activity_feedback layout, holding the app bar view and the
 * FeedbackViewModel variable. Every static inflate and bind overload ends in the ViewDataBinding
 * machinery with R.layout.activity_feedback. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones. setVm is left to a subclass, which
 * decides how a new model updates the views.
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
import com.prisavan.module_interaction.ui.page.feedback.FeedbackViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected FeedbackViewModel mVm;

    // views
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will
     * register.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount, com.prisavan.module_interaction.ui.widget.AppBarView appBar
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.appBar = appBar;
    }
        public abstract void setVm(@Nullable FeedbackViewModel Vm);

        @Nullable
        public FeedbackViewModel getVm() {
            return mVm;
        }


    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityFeedbackBinding)inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityFeedbackBinding)inflateInternal(inflater, R.layout.activity_feedback, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from activity_feedback rather than creating a new view
        // tree.
        return (ActivityFeedbackBinding)bind(bindingComponent, view, R.layout.activity_feedback);
    }
}
