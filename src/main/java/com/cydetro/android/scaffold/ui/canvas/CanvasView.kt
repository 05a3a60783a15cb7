/*
 * Base for views drawn with one shared Paint. The setters change the paint or the mirroring and
 * request a redraw. The final onDraw applies the mirroring, then calls the subclass's
 * onDrawContent.
 */
package com.cydetro.android.scaffold.ui.canvas

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PathEffect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * Base of the canvas views: one paint whose colour, shader and path effect are set from code or
 * data binding (the cv* setters), and an optional mirroring of the drawing (ReverseMode).
 * Shaders are in view coordinates.
 */
abstract class CanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCvPaintColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    fun setCvPaintShader(shader: Shader?) {
        paint.shader = shader
        invalidate()
    }

    fun setCvPaintPathEffect(pathEffect: PathEffect?) {
        paint.pathEffect = pathEffect
        invalidate()
    }

    /**
     * Holds one of the ReverseMode values.
     */
    @ReverseMode
    private var cvReverseMode = ReverseMode.NONE

    fun setCvReverseMode(@ReverseMode reverseMode: Int) {
        cvReverseMode = reverseMode
        invalidate()
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Any other value, NONE included, matches no branch and leaves the canvas unmirrored.
        when (cvReverseMode) {
            // Scaling by -1 around the centre maps x to width - x, so in a 100 px wide view a
            // point at x 10 lands at 90.
            ReverseMode.HORIZONTAL -> canvas.scale(-1f, 1f, width / 2f, height / 2f)
            ReverseMode.VERTICAL -> canvas.scale(1f, -1f, width / 2f, height / 2f)
        }
        onDrawContent(canvas)
        // Restoring undoes the mirroring, so nothing drawn after this call sees it.
        canvas.restore()
    }

    protected abstract fun onDrawContent(canvas: Canvas)

}
