package com.selridex.gallania.listview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A list row with one line of text; tapping it runs its click listener. */
class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val line1 = TextView(context)

    init {
        orientation = VERTICAL
        addView(line1)
    }

    fun setLine1Text(text: CharSequence?) {
        line1.text = text
    }

    fun getLine1Text(): CharSequence = line1.text

    fun setClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
