/*
 * A typed view holder for the activity_download layout that exposes three FrameLayouts as final
 * fields and offers static factories. Every inflate and bind overload ends in ViewDataBinding's
 * internal inflate or bind with R.layout.activity_download, which creates the concrete subclass
 * that fills the fields. Overloads without a component pass DataBindingUtil's default one.
 */
package com.prisavan.ufit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.ufit.R;

public abstract class ActivityDownloadBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout confirm;

    @NonNull
    public final android.widget.FrameLayout downloadLink2;

    @NonNull
    public final android.widget.FrameLayout downloadLink3;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. The concrete
     * subclass passes 0 because it binds no variables.
     */
    protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout confirm
        , android.widget.FrameLayout downloadLink2
        , android.widget.FrameLayout downloadLink3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.downloadLink2 = downloadLink2;
        this.downloadLink3 = downloadLink3;
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form attaches to root only when attachToRoot is true. Otherwise root
        // is used just for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload inflates without a parent and never attaches, so the caller must add
        // getRoot() to the screen itself.
        return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, null, false, component);
    }

    @NonNull
    public static ActivityDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view whose layout is activity_download.
        return (ActivityDownloadBinding)bind(component, view, R.layout.activity_download);
    }
}
