/*
 * Data binding adapters that write ConstraintLayout child layout parameters from XML attributes: a
 * percent width and a circular-positioning angle. Both cast the view's layout params, so the view
 * must be a direct child of a ConstraintLayout or the cast throws ClassCastException.
 */
package com.prisavan.module_interaction.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

public class ConstraintLayoutAdapter {
    @BindingAdapter(value = "constraintPercentWidth")
    public static void setMatchConstraintPercentWidth(FrameLayout frameLayout,float constraintPercentWidth){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
        // A fraction of the parent, e.g. 0.5f for half its width; ConstraintLayout applies it only
        // when the width is match-constraint.
        layoutParams.matchConstraintPercentWidth = constraintPercentWidth;
        frameLayout.setLayoutParams(layoutParams);
    }
    @BindingAdapter(value = "constraintCircleAngle")
    public static void setConstraintCircleAngle(View frameLayout, float constraintCircleAngle){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
        // Angle in degrees for circular positioning around the referenced view; setLayoutParams
        // then requests a new layout.
        layoutParams.circleAngle = constraintCircleAngle;
        frameLayout.setLayoutParams(layoutParams);
    }
}
