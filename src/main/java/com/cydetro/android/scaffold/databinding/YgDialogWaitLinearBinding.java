/*
 * Wraps a progress layout: a ConstraintLayout root with a Material LinearProgressIndicator and a
 * message TextView. It uses the same yg_indicator and yg_message ids as the circular variant; only
 * the indicator's type differs. inflate builds the tree and hands it to bind, which returns a
 * holder only when both views are found. Otherwise bind throws a NullPointerException with the
 * missing resource name.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cydetro.android.scaffold.R;

public final class YgDialogWaitLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearProgressIndicator, so a layout that puts a circular indicator under
   * yg_indicator fails bind with ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator ygIndicator;

  @NonNull
  public final TextView ygMessage;

  private YgDialogWaitLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator ygIndicator, @NonNull TextView ygMessage) {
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
  public static YgDialogWaitLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgDialogWaitLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is this layout's root;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.yg_dialog_wait_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgDialogWaitLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is checked before the message, so a layout missing both reports
      // yg_indicator.
      id = R.id.yg_indicator;
      LinearProgressIndicator ygIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ygIndicator == null) {
        break missingId;
      }

      id = R.id.yg_message;
      TextView ygMessage = ViewBindings.findChildViewById(rootView, id);
      if (ygMessage == null) {
        break missingId;
      }

      return new YgDialogWaitLinearBinding((ConstraintLayout) rootView, ygIndicator, ygMessage);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown, replacing the
    // intended NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
