/*
 * Holds typed references to the card list layout's views and a CardListViewModel variable. Static
 * factories inflate activity_card_list or attach to a view already inflated from it. The concrete
 * subclass, built through the data binding library, fills the fields from the inflated tree and
 * stores the view model.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.card.CardListViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;

/**
 * Exposes four views for the screen to use directly; none is reassigned after construction.
 */
public abstract class ActivityCardListBinding extends ViewDataBinding {
  @NonNull
  public final DefaultCardView addBtn;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final DefaultCardView cardsContainer;

  @NonNull
  public final LinearLayout cardsItemContainer;

  /**
   * Null until setVm is called; getVm returns whatever was last stored there, including null.
   */
  @Bindable
  protected CardListViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected ActivityCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultCardView addBtn, AppBarView appBar, DefaultCardView cardsContainer,
      LinearLayout cardsItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.appBar = appBar;
    this.cardsContainer = cardsContainer;
    this.cardsItemContainer = cardsItemContainer;
  }

  public abstract void setVm(@Nullable CardListViewModel vm);

  @Nullable
  public CardListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardListBinding>inflateInternal(inflater, R.layout.activity_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to add or set the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardListBinding>inflateInternal(inflater, R.layout.activity_card_list, null, false, component);
  }

  /**
   * Binds to a tree already inflated from activity_card_list rather than inflating again.
   */
  public static ActivityCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding type registered for activity_card_list.
    return (ActivityCardListBinding)bind(component, view, R.layout.activity_card_list);
  }
}
