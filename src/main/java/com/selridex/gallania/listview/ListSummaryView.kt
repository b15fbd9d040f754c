/*
 * Lays out two text views in a horizontal row, each taking half the width, with the end one
 * aligned to the row's end.
 */
package com.selridex.gallania.listview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.res.style.getStyledAttributes
import com.southwesttrains.journeyplanner.R

/** A summary row: a label at the start (which a layout can give as labelStartText) and its value at the end. */
open class ListSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelStart = TextView(context)
    private val labelEnd = TextView(context).apply { gravity = Gravity.END }

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 on both splits the row equally, whatever the lengths of the
        // texts.
        addView(labelStart, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(labelEnd, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // The layout attribute is read once, at construction; without it the start label stays
        // empty until setLabelStartText is called.
        context.getStyledAttributes(attrs, R.styleable.ListSummaryView) {
            labelStart.text = getString(R.styleable.ListSummaryView_labelStartText)
        }
    }

    fun setLabelStartText(text: CharSequence?) {
        labelStart.text = text
    }

    fun setLabelEndText(text: CharSequence?) {
        labelEnd.text = text
    }

    fun getLabelStartText(): CharSequence = labelStart.text

    fun getLabelEndText(): CharSequence = labelEnd.text
}
