/*
 * Declares the abstract binding type for the activity_music layout. Static inflate and bind
 * factories produce a binding from an inflater or an existing view, resolving the default
 * component when none is given. The binding exposes four views directly: a ShadowLayout, an
 * AppBarView, a RecyclerView and a TextView. It also keeps the MusicViewModel that a concrete
 * subclass binds through setVm.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.music.MusicViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.lihang.ShadowLayout;

public abstract class ActivityMusicBinding extends ViewDataBinding {
  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_music, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_music through ViewDataBinding.inflateInternal. When attachToRoot is false,
    // root is used only for layout parameters.
    return ViewDataBinding.<ActivityMusicBinding>inflateInternal(inflater, R.layout.activity_music, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_music, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicBinding>inflateInternal(inflater, R.layout.activity_music, null, false, component);
  }

  public static ActivityMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_music. Otherwise it throws
    // ClassCastException.
    return (ActivityMusicBinding)bind(component, view, R.layout.activity_music);
  }

  /**
   * These public final fields are assigned once in the constructor, so callers can reach the views
   * without any lookup.
   */
  @NonNull
  public final ShadowLayout addContacts;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvMusicNum;

  /**
   * The last model passed to setVm, read back by getVm. It may be null.
   */
  @Bindable
  @Nullable
  protected MusicViewModel mVm;

  /**
   * A subclass supplies the four views along with the observer slot count, and the fields are
   * fixed from then on.
   */
  protected ActivityMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout addContacts, AppBarView appBar, RecyclerView rvContacts, TextView tvMusicNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContacts = addContacts;
    this.appBar = appBar;
    this.rvContacts = rvContacts;
    this.tvMusicNum = tvMusicNum;
  }

  /**
   * Implementations store the model and schedule a rebind of the views.
   */
  public abstract void setVm(@Nullable MusicViewModel vm);

  @Nullable
  public MusicViewModel getVm() {
    return mVm;
  }
}
