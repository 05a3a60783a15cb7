/*
 * Declares the typed view handles and the view-model slot for the activity_music_selected layout,
 * plus static factories that either inflate that layout or bind a view that is already inflated.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * library builds the concrete binding from there. The constructor only stores the view references
 * it receives, and setVm is left to the subclass, which decides whether a new view model causes a
 * rebind.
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

public abstract class ActivityMusicSelectedBinding extends ViewDataBinding {
    /**
     * Each view reference is set once by the constructor from the mapped view tree and is final
     * afterwards.
     */
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

    @NonNull
    public final android.widget.ImageView ivSelectStatus;

    @NonNull
    public final android.widget.LinearLayout llNoData;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLocalMusic;

    @NonNull
    public final android.widget.TextView selectAll;

    @NonNull
    public final android.widget.TextView tvMusicNum;

    @NonNull
    public final android.widget.TextView viewSelect;

    /**
     * Read through getVm and by binding expressions; only the subclass's setVm writes it.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.music.MusicSelectViewModel mVm;


    /**
     * _localFieldCount tells the base class how many observable fields it must keep change
     * listeners for.
     */
    protected ActivityMusicSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar
        , android.widget.ImageView ivSelectStatus
        , android.widget.LinearLayout llNoData
        , androidx.recyclerview.widget.RecyclerView rvLocalMusic
        , android.widget.TextView selectAll
        , android.widget.TextView tvMusicNum
        , android.widget.TextView viewSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.ivSelectStatus = ivSelectStatus;
        this.llNoData = llNoData;
        this.rvLocalMusic = rvLocalMusic;
        this.selectAll = selectAll;
        this.tvMusicNum = tvMusicNum;
        this.viewSelect = viewSelect;
    }

    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.music.MusicSelectViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.music.MusicSelectViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityMusicSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, which stays null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMusicSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_music_selected and adds it to root when attachToRoot is true;
        // otherwise root only supplies the layout params.
        return ViewDataBinding.<ActivityMusicSelectedBinding>inflateInternal(inflater, R.layout.activity_music_selected, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMusicSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMusicSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout's root gets no parent layout params and is not attached to
        // anything.
        return ViewDataBinding.<ActivityMusicSelectedBinding>inflateInternal(inflater, R.layout.activity_music_selected, null, false, component);
    }

    @NonNull
    public static ActivityMusicSelectedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMusicSelectedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an activity_music_selected layout.
        return (ActivityMusicSelectedBinding)bind(component, view, R.layout.activity_music_selected);
    }
}
