/*
 * Draws a small round badge bitmap with text centred on it. The badge is a filled circle, a thin
 * stroked ring just inside its edge, and then the text. Longer text gets a larger circle and a
 * smaller font. Any exception is logged, and null is returned in place of a bitmap.
 */
package com.prisavan.module_service.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.prisavan.module_service.util.DimensionUtils
import com.cydetro.android.scaffold.support.logger.Logger

object MilestoneIconBuilder {

    fun build(centerText: String): Bitmap? {
        try {

            val iCircleDiameter: Float
            val textSize: Float
            // One character gets a 14dp circle with 10sp text, and two characters get 16dp with
            // 9sp. Empty text, and text of three or more characters, falls through to the 18dp/8sp
            // branch.
            if (0 < centerText.length && centerText.length == 1) {
                iCircleDiameter = DimensionUtils.applyDimension(14f, DimensionUtils.Unit.DIP)
                textSize = DimensionUtils.applyDimension(10f, DimensionUtils.Unit.SP)
            } else if (0 < centerText.length && centerText.length == 2) {
                iCircleDiameter = DimensionUtils.applyDimension(16f, DimensionUtils.Unit.DIP)
                textSize = DimensionUtils.applyDimension(9f, DimensionUtils.Unit.SP)
            } else {
                iCircleDiameter = DimensionUtils.applyDimension(18f, DimensionUtils.Unit.DIP)
                textSize = DimensionUtils.applyDimension(8f, DimensionUtils.Unit.SP)
            }

            // The bitmap side is the diameter truncated to whole pixels, while the circles below
            // use the untruncated float.
            var spot = Bitmap.createBitmap(iCircleDiameter.toInt(), iCircleDiameter.toInt(), Bitmap.Config.ARGB_8888)
            var drawingCanvas = Canvas(spot)


            var circlePainterSolid = Paint(Paint.ANTI_ALIAS_FLAG)
            circlePainterSolid.color = -0x29b151e9
            circlePainterSolid.style = Paint.Style.FILL
            drawingCanvas.drawCircle((iCircleDiameter / 2f), (iCircleDiameter / 2f), (iCircleDiameter / 2f),  circlePainterSolid)

            var painterText = Paint(Paint.ANTI_ALIAS_FLAG)
            var circlePainterBordered = Paint(Paint.ANTI_ALIAS_FLAG)
            circlePainterBordered.style = Paint.Style.STROKE
            circlePainterBordered.strokeWidth = DimensionUtils.applyDimension(1f, DimensionUtils.Unit.DIP)
            circlePainterBordered.color = -0x1
            // A radius of (diameter - 3) / 2 draws the ring 1.5 pixels inside the bitmap edge,
            // over the filled circle.
            drawingCanvas.drawCircle((iCircleDiameter / 2f), (iCircleDiameter / 2f), (iCircleDiameter - 3f) / 2f, circlePainterBordered)



            //Draw text
            painterText.textSize = textSize
            painterText.setColor(-0x1)
            painterText.textAlign = Paint.Align.CENTER

            // Align.CENTER centres the text horizontally on x. The baseline is pushed below the
            // centre by a third of the text size so the glyphs sit near the middle: a text size of
            // 30 puts the baseline 10 below centre.
            drawingCanvas.drawText(centerText, iCircleDiameter / 2f, iCircleDiameter / 2f + (textSize / 3f), painterText)
            return spot
        }catch (e:Exception){
            Logger.error(null, e)
            return null
        }
    }

}
