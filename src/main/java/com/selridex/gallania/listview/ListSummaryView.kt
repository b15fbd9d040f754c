package com.selridex.gallania.listview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A summary row: a label at the start and its value at the end. */
open class ListSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelStart = TextView(context)
    private val labelEnd = TextView(context).apply { gravity = Gravity.END }

    init {
        orientation = HORIZONTAL
        addView(labelStart, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(labelEnd, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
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
