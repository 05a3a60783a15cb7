/*
 * Binds the home menstrual card to a HomeMenstrualPresenter. executeBindings reads
 * presenter.viewMode, registers it in local slot 0, and copies the current MenstrualViewModel into
 * the date, state and line-state texts, the chart, and two opposing visibilities. When that
 * observable fires, onFieldChange routes to onChangePresenterViewMode, which flags only the data
 * views for refresh. The presenter's two click listeners go on the card root and mboundView1, and
 * are reset only when the presenter itself changes. Views change only inside executeBindings, and
 * every dirty-bit access takes this object's lock.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter;
import com.prisavan.module_interaction.R;

/**
 * Dirty bits: 0x1 means presenter.viewMode fired a change, 0x2 means the presenter was replaced,
 * and 0x4 means a full invalidation. Mask 0x7 drives the view-model views and mask 0x6 drives the
 * click listeners.
 */
public class ViewHomeMenstrualBindingImpl extends ViewHomeMenstrualBinding {

  /**
   * No included layouts; the views not found by tag are listed in sViewsWithIds.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 7 to 9 hold views found by id alone. Slots 0 to 6 hold tagged views that receive bound
    // values, so the array size of 10 passed to mapBindings must cover every slot.
    sViewsWithIds.put(R.id.menstrual_title_icon, 7);
    sViewsWithIds.put(R.id.menstrual_title, 8);
    sViewsWithIds.put(R.id.menstrual_icon, 9);
  }

  /**
   * Slot 0, the card root, which receives presenter.menstrualClickListener.
   */
  @NonNull
  private final com.cydetro.android.scaffold.ui.widget.SimpleCardWidget mboundView0;

  /**
   * Slot 1, which receives presenter.infoClickListener.
   */
  @NonNull
  private final android.widget.ImageView mboundView1;

  /**
   * Slot 2, fed viewModel.menstrualChartData.
   */
  @NonNull
  private final com.prisavan.ufit.ui.chart.MenstrualChart mboundView2;

  /**
   * Slot 4, showing viewModel.toState.
   */
  @NonNull
  private final android.widget.TextView mboundView4;

  /**
   * Slot 5, showing lineState; visible only while isMenstrualRecorded is true.
   */
  @NonNull
  private final android.widget.TextView mboundView5;

  /**
   * Slot 6, which gets no text and is visible only while isMenstrualRecorded is false.
   */
  @NonNull
  private final android.widget.TextView mboundView6;

  /**
   * All bits start set; the constructor's invalidateAll then replaces them with 0x4.
   */
  private long mDirtyFlags = -1;

  public ViewHomeMenstrualBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Each bindings[i] is the view mapped to slot i, so every cast below depends on the layout's
    // slot order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ViewHomeMenstrualBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The single local field slot (0) is used for observing presenter.viewMode.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        );
    // Tags were only needed to locate views while mapping, so they are cleared before binding
    // starts.
    this.homeMenstrualDate.setTag(null);
    this.mboundView0 = (com.cydetro.android.scaffold.ui.widget.SimpleCardWidget) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.prisavan.ufit.ui.chart.MenstrualChart) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // Sets every dirty bit so the first pass fills all views and listeners, even before a
    // presenter is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside both the 0x7 and 0x6 masks, so a full invalidation refreshes everything.
        mDirtyFlags = 0x4L;
    }
    // requestRebind schedules executeBindings instead of running it inside this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit counts, including a pending 0x1 from a viewMode change alone.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 24 is the binding id of the "presenter" variable
    if (24 == variableId) {
      setPresenter((com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @MainThread
  @Override
  public void setPresenter(@Nullable HomeMenstrualPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Null is accepted. The next pass then clears the texts, passes null chart data, and removes
      // both click listeners.
      mDirtyFlags |= 0x2L;
    }
    // Uses the same id 24 as setVariable to tell observers of this binding that presenter changed.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the viewMode observable registered through updateRegistration(0, ...) in
        // executeBindings.
        return onChangePresenterViewMode((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter.MenstrualViewModel>) object, fieldId);
    }
    // No other slot is ever registered, so any other localFieldId reports no change.
    return false;
  }

  @MainThread
  private boolean onChangePresenterViewMode(@Nullable androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter.MenstrualViewModel> PresenterViewMode, int fieldId) {
    switch (fieldId) {
      // 0 signals that the whole observable has changed
      case 0: {
        synchronized(this) {
          // Returning true makes the base class schedule a rebind.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    // Any other fieldId sets no bit and returns false, so it causes no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits and
      // triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // All locals start as null, false or 0; these defaults are what the views receive when
    // presenter, viewMode or its value is null.
    java.lang.String presenterViewModelToDateJavaLangObjectNullViewModelGetToDateHomeMenstrualDateAndroidStringMenstrualChartDateFormat = null;
    com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter presenter = mPresenter;
    androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter.MenstrualViewModel> presenterViewMode = null;
    // Visibility value for mboundView6, the inverse of the one for mboundView5.
    int viewModelToState1 = 0;
    android.text.SpannableStringBuilder presenterViewModelLineStateJavaLangObjectNullViewModelGetLineStateLinesSpannableStringBuilderLinesLinesLinesLineState = null;
    java.lang.String viewModelToState = null;
    com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter.MenstrualViewModel viewModel = null;
    android.view.View.OnClickListener presenterMenstrualClickListener = null;
    android.view.View.OnClickListener presenterInfoClickListener = null;
    com.prisavan.module_interaction.ui.chart.charts.MenstrualChartData menstrualChartData = null;
    int viewModelmenstrualChartDataViewModelIsMenstrualRecordedViewVISIBLEViewGONE = 0;
    boolean viewModelIsMenstrualRecorded = false;

    // Trace: a viewMode change alone leaves the snapshot at 0x1. Since 0x1 & 0x7 is non-zero this
    // block runs, and since 0x1 & 0x6 = 0 the listener block is skipped.
    if ((dirtyFlags & 0x7L) != 0) {
      if (presenter != null) {
        // read presenter.viewMode
        presenterViewMode = presenter.viewMode;
      }
      // Re-points slot 0 at the current presenter's viewMode, so swapping presenters moves the
      // change listener to the new observable.
      updateRegistration(0, presenterViewMode);

      // get() can return null, in which case all view-model fields keep their defaults.
      if (presenterViewMode != null) {
        // read presenter.viewMode.get()
        viewModel = presenterViewMode.get();
      }

      // When viewModel is null, isMenstrualRecorded stays false. The line-state text is then
      // hidden, mboundView6 is shown, and every text is cleared.
      if (viewModel != null) {
        // read presenter.viewMode.get().lineState
        presenterViewModelLineStateJavaLangObjectNullViewModelGetLineStateLinesSpannableStringBuilderLinesLinesLinesLineState = viewModel.lineState;
        // read presenter.viewMode.get().isMenstrualRecorded
        viewModelIsMenstrualRecorded = viewModel.isMenstrualRecorded;
        // read presenter.viewMode.get().toDate
        presenterViewModelToDateJavaLangObjectNullViewModelGetToDateHomeMenstrualDateAndroidStringMenstrualChartDateFormat = viewModel.toDate;
        // read presenter.viewMode.get().menstrualChartData
        menstrualChartData = viewModel.menstrualChartData;
        // read presenter.viewMode.get().toState
        viewModelToState = viewModel.toState;
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelIsMenstrualRecorded) {
            dirtyFlags |= 0x10L | 0x40L;
        }
        else {
            dirtyFlags |= 0x8L | 0x20L;
        }
      }

        // read presenter.viewMode.get().isMenstrualRecorded ? View.VISIBLE : View.GONE
        viewModelmenstrualChartDataViewModelIsMenstrualRecordedViewVISIBLEViewGONE = ((viewModelIsMenstrualRecorded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read !presenter.viewMode.get().isMenstrualRecorded
        viewModelToState1 = ((!viewModelIsMenstrualRecorded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Listeners depend only on the presenter itself, so a viewMode change alone never resets them.
    if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
      // read presenter.menstrualClickListener
      presenterMenstrualClickListener = presenter.menstrualClickListener;
      // read presenter.infoClickListener
      presenterInfoClickListener = presenter.infoClickListener;
    }
    // Example: with isMenstrualRecorded true, mboundView5 becomes VISIBLE and mboundView6 GONE;
    // when it is false, or viewModel is null, the two swap.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeMenstrualDate, presenterViewModelToDateJavaLangObjectNullViewModelGetToDateHomeMenstrualDateAndroidStringMenstrualChartDateFormat);
      // With a null viewModel the chart receives null data.
      this.mboundView2.setChartData(menstrualChartData);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelToState);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, presenterViewModelLineStateJavaLangObjectNullViewModelGetLineStateLinesSpannableStringBuilderLinesLinesLinesLineState);
      // mboundView5 and mboundView6 take opposite visibilities, so exactly one of them shows at a
      // time.
      this.mboundView5.setVisibility(viewModelmenstrualChartDataViewModelIsMenstrualRecordedViewVISIBLEViewGONE);
      this.mboundView6.setVisibility(viewModelToState1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The card root gets the menstrual listener and mboundView1 the info listener, both read in
      // the same pass from the current presenter.
      this.mboundView0.setOnClickListener(presenterMenstrualClickListener);
      this.mboundView1.setOnClickListener(presenterInfoClickListener);
    }
  }
}
