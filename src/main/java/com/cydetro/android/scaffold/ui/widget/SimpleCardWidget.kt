package com.cydetro.android.scaffold.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A card: a FrameLayout on a white rounded background (12dp corners) that clips its children to
 * it. A background set in the layout replaces the white one.
 */
open class SimpleCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        if (background == null) {
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12f * resources.displayMetrics.density
            }
        }
        clipToOutline = true
    }

}
