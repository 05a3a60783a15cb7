/*
 * Draws a stroked arc inset inside the view's largest centred square; setting either angle
 * triggers a redraw.
 */
package com.cydetro.android.scaffold.ui.canvas

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

/**
 * A ring segment: a stroke along the largest circle that fits the view, from arcStartAngle (in
 * degrees, clockwise from 3 o'clock) over arcSweepAngle degrees, with round caps.
 */
class ArcCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CanvasView(context, attrs, defStyleAttr) {

    var arcStartAngle: Float = 270f
        set(value) {
            field = value
            invalidate()
        }

    var arcSweepAngle: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val oval = RectF()

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        // 8 dp, converted to pixels by the display density.
        paint.strokeWidth = 8f * resources.displayMetrics.density
    }

    override fun onDrawContent(canvas: Canvas) {
        // Insetting by half the stroke keeps the whole stroke inside the square. Example: a 200 by
        // 100 view at density 2 has a 16 px stroke and an inset of 8, so the oval spans 58,8 to
        // 142,92.
        val inset = paint.strokeWidth / 2f
        val size = minOf(width, height).toFloat()
        val left = (width - size) / 2f + inset
        val top = (height - size) / 2f + inset
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset)
        // useCenter is false, so the arc's ends are not joined to the centre.
        canvas.drawArc(oval, arcStartAngle, arcSweepAngle, false, paint)
    }

}
