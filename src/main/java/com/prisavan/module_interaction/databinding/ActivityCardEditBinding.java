/*
 * Holds typed references to the views of the card edit layout and a CardEditViewModel variable. It
 * offers static factories that either inflate activity_card_edit or attach to a view already
 * inflated from it. Every factory ends in the data binding library, which builds the concrete
 * subclass. The view model arrives later through setVm, whose body lives in that subclass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.card.CardEditViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;

/**
 * Each view is final and set once by the constructor, so a holder can keep a reference for the
 * binding's whole lifetime.
 */
public abstract class ActivityCardEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final FrameLayout nameFl;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final DefaultCardView qrcodeContainer;

  @NonNull
  public final MaterialButton save;

  /**
   * Protected so the subclass's binding pass can read it. It is null until setVm is called, and
   * getVm returns null until then.
   */
  @Bindable
  protected CardEditViewModel mVm;

  protected ActivityCardEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, EditText nameEditText, FrameLayout nameFl, ImageView nameIcon,
      TextView nameText, DefaultCardView qrcodeContainer, MaterialButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.nameEditText = nameEditText;
    this.nameFl = nameFl;
    this.nameIcon = nameIcon;
    this.nameText = nameText;
    this.qrcodeContainer = qrcodeContainer;
    this.save = save;
  }

  /**
   * The subclass stores the model and also marks the bindings dirty, so the views refresh on the
   * next pass.
   */
  public abstract void setVm(@Nullable CardEditViewModel vm);

  @Nullable
  public CardEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. When attachToRoot is true, the inflated
    // tree is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardEditBinding>inflateInternal(inflater, R.layout.activity_card_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds or sets the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardEditBinding>inflateInternal(inflater, R.layout.activity_card_edit, null, false, component);
  }

  /**
   * Attaches to a tree already inflated from activity_card_edit instead of inflating a new one.
   */
  public static ActivityCardEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding type registered for this layout id.
    return (ActivityCardEditBinding)bind(component, view, R.layout.activity_card_edit);
  }
}
