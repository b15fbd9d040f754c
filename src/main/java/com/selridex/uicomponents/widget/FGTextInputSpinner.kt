package com.selridex.uicomponents.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView

/** A form field whose value is picked from a list: a tap lists the items, the one chosen becomes its text. */
class FGTextInputSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var items: List<String> = emptyList()

    init {
        isClickable = true
        isFocusable = true
    }

    fun setItems(items: List<String>, onSelected: () -> Unit) {
        this.items = items
        setOnClickListener {
            AlertDialog.Builder(context)
                .setItems(items.toTypedArray()) { _, which ->
                    setSelection(which)
                    onSelected()
                }
                .show()
        }
    }

    /** Shows the item at [index]; an index outside the list clears the field. */
    fun setSelection(index: Int) {
        text = items.getOrNull(index) ?: ""
    }
}
