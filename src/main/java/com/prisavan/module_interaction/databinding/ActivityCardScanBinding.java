/*
 * Holds typed references to the card scan layout's views, including a ViewfinderView, a guideline
 * and an image. Static factories inflate activity_card_scan or bind to a view already inflated
 * from it. No binding variable is declared, so the screen drives these views directly through the
 * fields.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.ViewfinderView;

/**
 * Every field is final and set once by the constructor from views found in the inflated layout.
 */
public abstract class ActivityCardScanBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * guideline is a ConstraintLayout Guideline, a view that draws nothing and only positions its
   * siblings.
   */
  protected ActivityCardScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, Guideline guideline, ImageView image, TextView label, FrameLayout rim,
      ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.guideline = guideline;
    this.image = image;
    this.label = label;
    this.rim = rim;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static ActivityCardScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; root and attachToRoot follow LayoutInflater's
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardScanBinding>inflateInternal(inflater, R.layout.activity_card_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller adds or sets the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardScanBinding>inflateInternal(inflater, R.layout.activity_card_scan, null, false, component);
  }

  /**
   * Attaches to a tree already inflated from activity_card_scan instead of inflating a new one.
   */
  public static ActivityCardScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping activity_card_scan to this binding type.
    return (ActivityCardScanBinding)bind(component, view, R.layout.activity_card_scan);
  }
}
