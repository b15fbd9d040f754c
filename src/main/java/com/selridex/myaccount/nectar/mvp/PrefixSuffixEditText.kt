/*
 * Shows a fixed prefix and an optional suffix around an edit field's text. The prefix is a
 * TextDrawable set as the start compound drawable, so the text is laid out after it. onDraw paints
 * the suffix just after the measured prefix plus text. Both use textPaint, which takes the hint
 * colour.
 */
package com.selridex.myaccount.nectar.mvp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.nectar.TextDrawable
import com.southwesttrains.journeyplanner.R

class PrefixSuffixEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int = 0
) : AppCompatEditText(context, attrs) {

    /**
     * Re-setting the compound drawable makes the field lay out its text after the new prefix.
     */
    var prefix: String = ""
        set(value) {
            field = value
            prefixDrawable.text = value
            updateCompoundDrawables()
        }

    var suffix: String? = null
        set(value) {
            field = value
            invalidate()
        }

    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            color = currentHintTextColor
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            typeface = this@PrefixSuffixEditText.typeface
        }
    }

    private val prefixDrawable: TextDrawable by lazy {
        TextDrawable(paint)
    }

    private val textBounds = Rect()

    // setTypeface is already called by the super constructor, before textPaint can be used
    private var initialized = false

    init {
        // The first touch of textPaint creates it after the super constructor has run, and gives
        // it the field's text size so measured widths match the typed text.
        textPaint.textSize = textSize
        updateCompoundDrawables()
        initialized = true
        with(context.obtainStyledAttributes(attrs, R.styleable.PrefixSuffixEditText)) {
            prefix = getString(R.styleable.PrefixSuffixEditText_prefix) ?: ""
            suffix = getString(R.styleable.PrefixSuffixEditText_suffix)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val baseline = getLineBounds(0, textBounds)

        prefixDrawable.apply {
            this.baseline = baseline
            this.paint = textPaint
        }

        super.onDraw(canvas)

        val text = text.toString()
        val complete = prefixDrawable.text + text

        // The suffix x is the width of prefix plus text in textPaint, offset by the left padding;
        // e.g. prefix "#" and text "12" place it just after the measured width of "#12".
        val totalWidth = textPaint.measureText(complete) + paddingLeft

        // A null suffix draws nothing; the y position sits the paint's descent above the bottom of
        // the line.
        suffix?.let { suffix ->
            canvas.drawText(
                    suffix,
                    totalWidth,
                    (textBounds.bottom - textPaint.descent()),
                    textPaint
            )
        }
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        if (initialized) {
            textPaint.typeface = tf
        }
        postInvalidate()
    }

    private fun updateCompoundDrawables() {
        setCompoundDrawablesRelative(prefixDrawable, null, null, null)
    }

    companion object
}
