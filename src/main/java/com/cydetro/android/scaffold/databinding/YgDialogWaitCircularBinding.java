/*
 * Wraps a progress layout: a ConstraintLayout root with a Material CircularProgressIndicator and a
 * message TextView. inflate builds the tree and passes it to bind, which looks up the indicator
 * and then the message. bind returns a holder only when both exist; a missing view ends in a
 * NullPointerException naming its resource id.
 */
package com.cydetro.android.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cydetro.android.scaffold.R;

public final class YgDialogWaitCircularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircularProgressIndicator, so any other widget under yg_indicator, including a
   * LinearProgressIndicator, makes bind fail with ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator ygIndicator;

  @NonNull
  public final TextView ygMessage;

  private YgDialogWaitCircularBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator ygIndicator, @NonNull TextView ygMessage) {
    this.rootView = rootView;
    this.ygIndicator = ygIndicator;
    this.ygMessage = ygMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgDialogWaitCircularBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied when it is later added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgDialogWaitCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yg_dialog_wait_circular, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgDialogWaitCircularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is checked first, so it is the id reported when both views are missing.
      id = R.id.yg_indicator;
      CircularProgressIndicator ygIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ygIndicator == null) {
        break missingId;
      }

      id = R.id.yg_message;
      TextView ygMessage = ViewBindings.findChildViewById(rootView, id);
      if (ygMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new YgDialogWaitCircularBinding((ConstraintLayout) rootView, ygIndicator, ygMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
