/*
 * Declares the binding type for the activity_faq layout, holding the app bar view and the
 * FaqViewModel variable. Its static inflate and bind methods each resolve to the ViewDataBinding
 * machinery with R.layout.activity_faq. The shorter overloads pass DataBindingUtil's default
 * component to the deprecated overloads that take one explicitly. Subclasses supply setVm, which
 * is where a new model leads to a rebind.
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
import com.prisavan.module_interaction.ui.page.faq.FaqViewModel;

public abstract class ActivityFaqBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected FaqViewModel mVm;

    // views
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    /**
     * _localFieldCount is the number of observable fields a subclass will watch; it goes straight
     * to ViewDataBinding.
     */
    protected ActivityFaqBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, com.prisavan.module_interaction.ui.widget.AppBarView appBar
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.appBar = appBar;
    }
        public abstract void setVm(@Nullable FaqViewModel Vm);

        @Nullable
        public FaqViewModel getVm() {
            return mVm;
        }


    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the root only supplies layout parameters and the new view is
        // not added to it.
        return (ActivityFaqBinding)inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityFaqBinding)inflateInternal(inflater, R.layout.activity_faq, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from activity_faq instead of inflating a new one.
        return (ActivityFaqBinding)bind(bindingComponent, view, R.layout.activity_faq);
    }
}
