/*
 * Draws one line of text with the given Paint and sizes itself to that text. Its height is the
 * paint's text size, and its width is the measured text plus one trailing space. Setting the text
 * resets the bounds and redraws. baseline offsets the drawn text from the top of the canvas clip.
 */
package app.nectar

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.properties.Delegates

class TextDrawable(var paint: Paint, var baseline: Int = 0) : Drawable() {
    // Resizes to fit and redraws whenever the text changes
    var text: String by Delegates.observable("") { _, _, _ ->
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawText(text, 0f, (canvas.clipBounds.top + baseline).toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) { "setAlpha: $alpha" }

    override fun setColorFilter(colorFilter: ColorFilter?) { "setColorFilter: $colorFilter" }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun getIntrinsicHeight(): Int = paint.textSize.toInt()

    override fun getIntrinsicWidth(): Int = paint.measureText("$text ").toInt()
}
