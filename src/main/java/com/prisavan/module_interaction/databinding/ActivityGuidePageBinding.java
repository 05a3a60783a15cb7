/*
 * Gives typed access to the guide page layout, whose only exposed view is guideBanner. The static
 * inflate methods build the view tree from R.layout.activity_guide_page, and bind attaches to a
 * tree that already exists. Both return an instance whose constructor fills guideBanner. The
 * overloads without a component pass DataBindingUtil's default component to the @Deprecated
 * overloads, which hand the layout id to ViewDataBinding.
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

public abstract class ActivityGuidePageBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor, from the view the subclass maps to the guide_banner id,
     * and never reassigned.
     */
    @NonNull
    public final cn.bingoogolapple.bgabanner.BGABanner guideBanner;

    protected ActivityGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.bingoogolapple.bgabanner.BGABanner guideBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideBanner = guideBanner;
    }

    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // tree is also added to root.
        return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is attached somewhere.
        return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, null, false, component);
    }

    @NonNull
    public static ActivityGuidePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGuidePageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of a tree inflated from
        // activity_guide_page.
        return (ActivityGuidePageBinding)bind(component, view, R.layout.activity_guide_page);
    }
}
