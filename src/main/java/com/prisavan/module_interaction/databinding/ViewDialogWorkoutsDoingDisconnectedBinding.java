/*
 * Holds the stop button and the WorkoutsDoingGpsViewModel for the layout
 * view_dialog_workouts_doing_disconnected, plus factory methods that inflate or attach that
 * layout. The view model is set through the abstract setVm and read back through getVm. The
 * concrete subclass turns each set into a refresh of the dialog text.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel;

@SuppressWarnings("unused")
public abstract class ViewDialogWorkoutsDoingDisconnectedBinding extends ViewDataBinding {

  /**
   * Exposed so the caller can wire it up; no bound expression in the subclass touches this button.
   */
  @NonNull
  public final RelativeLayout stopWorkoutBtn;

  @Bindable
  protected WorkoutsDoingGpsViewModel mVm;

  /**
   * The subclass passes 1 for _localFieldCount, which reserves one slot for the countdown
   * observable.
   */
  protected ViewDialogWorkoutsDoingDisconnectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout stopWorkoutBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stopWorkoutBtn = stopWorkoutBtn;
  }

  @Nullable
  public WorkoutsDoingGpsViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable WorkoutsDoingGpsViewModel vm);

  /**
   * Inflates with the default binding component; when attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewDialogWorkoutsDoingDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogWorkoutsDoingDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogWorkoutsDoingDisconnectedBinding>inflateInternal(inflater, R.layout.view_dialog_workouts_doing_disconnected, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogWorkoutsDoingDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogWorkoutsDoingDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDialogWorkoutsDoingDisconnectedBinding>inflateInternal(inflater, R.layout.view_dialog_workouts_doing_disconnected, null, false, component);
  }

  /**
   * Binds an existing view, which must have been inflated from this layout for the cast to hold.
   */
  @NonNull
  public static ViewDialogWorkoutsDoingDisconnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogWorkoutsDoingDisconnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewDialogWorkoutsDoingDisconnectedBinding)bind(component, view, R.layout.view_dialog_workouts_doing_disconnected);
  }
}
