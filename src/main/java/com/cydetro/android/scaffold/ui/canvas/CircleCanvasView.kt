/*
 * Draws the filled circle inscribed in the view.
 */
package com.cydetro.android.scaffold.ui.canvas

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

/**
 * A filled circle, the largest that fits the view, centred in it.
 */
class CircleCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CanvasView(context, attrs, defStyleAttr) {

    override fun onDrawContent(canvas: Canvas) {
        // Example: in a 300 by 200 view this is a circle centred at 150,100 with radius 100.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }

}
