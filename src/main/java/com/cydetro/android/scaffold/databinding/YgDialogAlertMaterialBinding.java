/*
 * Holds typed references to a dialog layout with a ConstraintLayout root, negative, neutral and
 * positive buttons, a message and a title, and no divider views. inflate builds the tree and
 * delegates to bind. bind checks the five children in field order and returns a holder only if all
 * exist; the first missing one raises a NullPointerException carrying its resource name.
 */
package com.cydetro.android.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydetro.android.scaffold.R;

public final class YgDialogAlertMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Button fields rely on an implicit cast in bind, so a view of another type under this id
   * raises ClassCastException.
   */
  @NonNull
  public final Button ygButtonNegative;

  @NonNull
  public final Button ygButtonNeutral;

  @NonNull
  public final Button ygButtonPositive;

  @NonNull
  public final TextView ygMessage;

  @NonNull
  public final TextView ygTitle;

  private YgDialogAlertMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ygButtonNegative, @NonNull Button ygButtonNeutral,
      @NonNull Button ygButtonPositive, @NonNull TextView ygMessage, @NonNull TextView ygTitle) {
    this.rootView = rootView;
    this.ygButtonNegative = ygButtonNegative;
    this.ygButtonNeutral = ygButtonNeutral;
    this.ygButtonPositive = ygButtonPositive;
    this.ygMessage = ygMessage;
    this.ygTitle = ygTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgDialogAlertMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgDialogAlertMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. inflate(inflater) passes null, so those attributes are dropped.
    View root = inflater.inflate(R.layout.yg_dialog_alert_material, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgDialogAlertMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing: negative, neutral,
    // positive, message, then title.
    missingId: {
      id = R.id.yg_button_negative;
      Button ygButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (ygButtonNegative == null) {
        break missingId;
      }

      id = R.id.yg_button_neutral;
      Button ygButtonNeutral = ViewBindings.findChildViewById(rootView, id);
      if (ygButtonNeutral == null) {
        break missingId;
      }

      id = R.id.yg_button_positive;
      Button ygButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (ygButtonPositive == null) {
        break missingId;
      }

      id = R.id.yg_message;
      TextView ygMessage = ViewBindings.findChildViewById(rootView, id);
      if (ygMessage == null) {
        break missingId;
      }

      id = R.id.yg_title;
      TextView ygTitle = ViewBindings.findChildViewById(rootView, id);
      if (ygTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException after the lookups pass.
      return new YgDialogAlertMaterialBinding((ConstraintLayout) rootView, ygButtonNegative,
          ygButtonNeutral, ygButtonPositive, ygMessage, ygTitle);
    }
    // The id is turned into a readable resource name only on this failure path, so successful
    // binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
