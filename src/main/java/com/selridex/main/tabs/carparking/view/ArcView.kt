/*
 * Draws a semicircular gauge: a grey track across the upper half of an oval and, once setProgress
 * has been called, a coloured arc from the left end whose length shows the share of free spaces.
 * setProgress turns the counts into a sweep angle and redraws the view. onDraw picks the track
 * colour by whether an angle is set, and drawProgress picks the arc colour from the angle.
 * onSizeChanged must run before the first draw, because it builds the oval that both arcs use.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.southwesttrains.journeyplanner.R

class ArcView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var arcPaint = Paint()
    private var backgroundPaint = Paint()

    private var highColor =  ContextCompat.getColor(context, R.color.occupancyHigh)
    private var lowColor =  ContextCompat.getColor(context, R.color.occupancyLow)
    private var mediumColor =  ContextCompat.getColor(context, R.color.occupancyMedium)
    private var lightGreyColor = ContextCompat.getColor(context, R.color.light_grey)
    private var lightGrayColor = ContextCompat.getColor(context, R.color.lightGray)


    /**
     * Stroke width is in raw pixels, while inset is scaled by screen density.
     */
    private var strokeWidth = 20f
    private var inset = dpToPx(20f)
    /**
     * Stays null until setProgress is called, and onDraw then draws only the empty track.
     */
    private var sweepAngle: Float? = null
    private var arcColor: Int? = null
    private lateinit var rectForArc: RectF

    init {
        arcPaint.isAntiAlias = true
        backgroundPaint.isAntiAlias = true
        arcPaint.strokeWidth = strokeWidth
        backgroundPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.strokeCap = Paint.Cap.ROUND
        backgroundPaint.color = lightGrayColor
        backgroundPaint.strokeWidth = strokeWidth
        arcPaint.style = Paint.Style.STROKE
        backgroundPaint.style = Paint.Style.STROKE
    }

    private fun dpToPx(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (sweepAngle == null) {
            drawBackground(canvas, lightGreyColor)
        } else{
            drawArcs(canvas)
        }
    }

    private fun drawArcs(canvas: Canvas) {
        drawBackground(canvas, lightGrayColor)
        drawProgress(canvas)
    }

    private fun drawBackground(canvas: Canvas, color: Int) {
        backgroundPaint.color = color
        // Starts at -180 degrees, the left end, and sweeps 180 degrees clockwise over the top to
        // the right end.
        canvas.drawArc(rectForArc, -180f, 180f, false, backgroundPaint);
    }

    private fun drawProgress(canvas: Canvas) {
        sweepAngle?.let {
            // Under 45 degrees (less than a quarter free) takes the high colour, under 90 (less
            // than half) the medium colour, and anything else the low colour.
            arcColor = when {
                it < 45 -> highColor
                it < 90 -> mediumColor
                else -> lowColor
            }
            arcPaint.color = arcColor!!
            canvas.drawArc(rectForArc, -180f, it, false, arcPaint);
        }
    }

    fun setProgress(totalSpaces: Int, availableSpots: Int) {
        // Multiplies before the integer division, so the result stays in whole degrees: 50 free of
        // 200 gives 9000 / 200 = 45, drawn in the medium colour, and 33 of 100 gives 59.
        val progress = 180 * availableSpots / totalSpaces
        sweepAngle = progress.toFloat()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Oval twice the view's height, so its upper half fills the view as a semicircle
        rectForArc = RectF(inset, inset * 0.5f, measuredWidth - inset, measuredHeight.toFloat() * 2 - inset)

    }
}
