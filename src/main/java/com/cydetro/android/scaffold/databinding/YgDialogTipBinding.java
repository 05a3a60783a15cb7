/*
 * Wraps a dialog layout made of a ConstraintLayout root holding an icon ImageView and a message
 * TextView. inflate creates the tree and bind finds both children by id, icon first. bind returns
 * a holder only when both exist; otherwise it throws a NullPointerException with the missing id's
 * resource name.
 */
package com.cydetro.android.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydetro.android.scaffold.R;

public final class YgDialogTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stays non-null for the object's life, because the private constructor runs only after bind
   * finds this view.
   */
  @NonNull
  public final ImageView ygIcon;

  @NonNull
  public final TextView ygMessage;

  private YgDialogTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ygIcon,
      @NonNull TextView ygMessage) {
    this.rootView = rootView;
    this.ygIcon = ygIcon;
    this.ygMessage = ygMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root rather than the parent comes back; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.yg_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgDialogTipBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, the icon id is the one reported, since it is checked first.
    missingId: {
      id = R.id.yg_icon;
      ImageView ygIcon = ViewBindings.findChildViewById(rootView, id);
      if (ygIcon == null) {
        break missingId;
      }

      id = R.id.yg_message;
      TextView ygMessage = ViewBindings.findChildViewById(rootView, id);
      if (ygMessage == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even though both
      // children were found.
      return new YgDialogTipBinding((ConstraintLayout) rootView, ygIcon, ygMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
