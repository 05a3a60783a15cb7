/*
 * Holds typed references to the views of a dialog layout: a ConstraintLayout root, three buttons,
 * three divider views, a message and a title. Both inflate overloads build the view tree and pass
 * it to bind. bind finds every child by id in a fixed order and builds the holder only when all
 * eight are present; otherwise it throws a NullPointerException naming the first missing id.
 * Callers show getRoot and then use the public fields without repeating lookups.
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

public final class YgDialogAlertCupertinoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ygButtonNegative;

  @NonNull
  public final Button ygButtonNeutral;

  @NonNull
  public final Button ygButtonPositive;

  /**
   * The dividers are plain View fields, so any view type under their ids is accepted.
   */
  @NonNull
  public final View ygDivider1;

  @NonNull
  public final View ygDivider2;

  @NonNull
  public final View ygDivider3;

  @NonNull
  public final TextView ygMessage;

  @NonNull
  public final TextView ygTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private YgDialogAlertCupertinoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ygButtonNegative, @NonNull Button ygButtonNeutral,
      @NonNull Button ygButtonPositive, @NonNull View ygDivider1, @NonNull View ygDivider2,
      @NonNull View ygDivider3, @NonNull TextView ygMessage, @NonNull TextView ygTitle) {
    this.rootView = rootView;
    this.ygButtonNegative = ygButtonNegative;
    this.ygButtonNeutral = ygButtonNeutral;
    this.ygButtonPositive = ygButtonPositive;
    this.ygDivider1 = ygDivider1;
    this.ygDivider2 = ygDivider2;
    this.ygDivider3 = ygDivider3;
    this.ygMessage = ygMessage;
    this.ygTitle = ygTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgDialogAlertCupertinoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgDialogAlertCupertinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, while parent still supplies
    // layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.yg_dialog_alert_cupertino, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgDialogAlertCupertinoBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, and any miss breaks out of this block past the return. So
    // if both yg_button_negative and yg_title are absent, the error names yg_button_negative.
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

      id = R.id.yg_divider1;
      View ygDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ygDivider1 == null) {
        break missingId;
      }

      id = R.id.yg_divider2;
      View ygDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (ygDivider2 == null) {
        break missingId;
      }

      id = R.id.yg_divider3;
      View ygDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (ygDivider3 == null) {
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

      // A root that is not a ConstraintLayout passes every lookup and then fails this cast with
      // ClassCastException.
      return new YgDialogAlertCupertinoBinding((ConstraintLayout) rootView, ygButtonNegative,
          ygButtonNeutral, ygButtonPositive, ygDivider1, ygDivider2, ygDivider3, ygMessage,
          ygTitle);
    }
    // getResourceName gives the package-qualified name, of the form package:id/yg_title. It throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
