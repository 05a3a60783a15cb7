/*
 * Renders an expandable FAQ row from FaqItemViewModel. It shows a plain view only when index is
 * zero, and two cards that swap visibility with the expanded flag, plus the question and answer
 * texts. setVm sets bit 0x2, invalidateAll sets 0x4, and a change to the registered
 * ObservableBoolean sets 0x1 through onFieldChange. executeBindings snapshots and clears those
 * bits and then acts on them. On 0x2 or 0x4 it rebinds texts, click commands and the index view;
 * any of the three bits updates card visibility; only 0x4 applies the card shadow limit.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.ui.page.faq.FaqItemViewModel;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

@SuppressWarnings("unchecked")
public class ViewFaqItemBindingImpl extends ViewFaqItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is looked up by id; all seven come from the mapped array, at indices 0 to 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final View mboundView1;

  @NonNull
  private final DefaultCardView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final DefaultCardView mboundView4;

  @NonNull
  private final TextView mboundView5;

  @NonNull
  private final TextView mboundView6;

  private long mDirtyFlags = -1L;
  public ViewFaqItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewFaqItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot is reserved, used for vm.expanded.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (DefaultCardView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (DefaultCardView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full-refresh bit. It is the only bit in mask 0x4, so it alone triggers the shadow-limit
      // call at the end of executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((FaqItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable FaqItemViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the expanded flag registered in executeBindings.
        return onChangeVmExpanded((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmExpanded(ObservableBoolean VmExpanded, int fieldId) {
    switch (fieldId) {
      // Only BR._all, which an ObservableBoolean reports when it is set, sets bit 0x1; returning
      // true lets the base class schedule the rebind.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int mboundView2Visibility = 0;
    int mboundView4Visibility = 0;
    java.lang.String vmAnswer = null;
    java.lang.String vmQuestion = null;
    FaqItemViewModel vm = mVm;
    int mboundView1Visibility = 0;
    boolean vmIndexIsZero = false;
    boolean vmExpandedGet = false;
    ObservableBoolean vmExpanded = null;
    int mVmIndex = 0;
    BindingCommand mVmOnExpandClickCommand = null;

    // 0x6 means a new view model or a full refresh. An expanded toggle (0x1) alone skips this
    // block, so texts and click commands are not rebound on every toggle.
    if ((dirtyFlags & 0x6L) != 0) {

      // With a null view model the texts and the command stay null and the index stays 0, so
      // mboundView1 shows. For example, index 3 gives GONE and index 0 gives VISIBLE.
      if (vm != null) {
        // read vm.answer
        vmAnswer = vm.answer;
        // read vm.question
        vmQuestion = vm.question;
        // read vm.index
        mVmIndex = vm.index;
        // read vm.onExpandClickCommand
        mVmOnExpandClickCommand = vm.onExpandClickCommand;
      }


      // read (vm.index) == (0)
      vmIndexIsZero = ((mVmIndex) == (0));
      if((dirtyFlags & 0x6L) != 0) {
        if(vmIndexIsZero) {
                  dirtyFlags |= 0x100L;
        }
        else {
                  dirtyFlags |= 0x80L;
        }
      }


      // read (vm.index) == (0) ? View.VISIBLE : View.GONE
      mboundView1Visibility = ((vmIndexIsZero) ? (View.VISIBLE) : (View.GONE));
    }
    // 0x7 includes bit 0x1, so toggling expanded recomputes the two card visibilities.
    if ((dirtyFlags & 0x7L) != 0) {

      if (vm != null) {
        // read vm.expanded
        vmExpanded = vm.expanded;
      }
      // Registering again here moves the listener to the current view model's expanded observable,
      // or hands the slot null when there is none.
      updateRegistration(0, vmExpanded);


      // A missing observable counts as collapsed, which shows mboundView2 and hides mboundView4.
      if (vmExpanded != null) {
        // read vm.expanded.get()
        vmExpandedGet = vmExpanded.get();
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(vmExpandedGet) {
                  dirtyFlags |= 0x10L;
        }
        else {
                  dirtyFlags |= 0x8L;
        }
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(vmExpandedGet) {
                  dirtyFlags |= 0x40L;
        }
        else {
                  dirtyFlags |= 0x20L;
        }
      }


      // read vm.expanded ? View.GONE : View.VISIBLE
      mboundView2Visibility = ((vmExpandedGet) ? (View.GONE) : (View.VISIBLE));
      // read vm.expanded ? View.VISIBLE : View.GONE
      mboundView4Visibility = ((vmExpandedGet) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView1.setVisibility(mboundView1Visibility);
      // Both cards get the same command, so a click on either one runs it.
      ViewAdapter.onClickCommand(this.mboundView2, mVmOnExpandClickCommand, true);
      TextViewBindingAdapter.setText(this.mboundView3, vmQuestion);
      ViewAdapter.onClickCommand(this.mboundView4, mVmOnExpandClickCommand, true);
      // The question appears in both cards, so whichever card is visible shows it.
      TextViewBindingAdapter.setText(this.mboundView5, vmQuestion);
      TextViewBindingAdapter.setText(this.mboundView6, vmAnswer);
    }
    // The cards are opposites: expanded true hides mboundView2 and shows mboundView4, and false
    // does the reverse, so exactly one card is visible.
    if ((dirtyFlags & 0x7L) != 0) {

      this.mboundView2.setVisibility(mboundView2Visibility);
      this.mboundView4.setVisibility(mboundView4Visibility);
    }
    // Runs only on a full refresh, so the shadow limit is applied after construction and after any
    // later invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView2.setMyShadowLimit(7);
    }
  }
}
