package com.selridex.gallania.listview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * A list row with one line of text, and where a caller sets them a start icon, a label and a check
 * mark; tapping it runs its click listener.
 */
class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val line1 = TextView(context)
    private val icon = ImageView(context).apply { isVisible = false }
    private val label = TextView(context).apply { isVisible = false }
    private val check = RadioButton(context).apply { isVisible = false }
    private val action = TextView(context).apply { isVisible = false }

    init {
        orientation = VERTICAL
        addView(icon)
        addView(label)
        addView(line1)
        addView(check)
        addView(action)
    }

    var labelText: CharSequence?
        get() = label.text
        set(value) {
            label.text = value
            label.isVisible = !value.isNullOrEmpty()
        }

    /** The action's label at the row's end ("Change", "Select"). */
    var actionLabel: CharSequence?
        get() = action.text
        set(value) {
            action.text = value
            action.isVisible = !value.isNullOrEmpty()
        }

    fun setLine1Text(text: CharSequence?) {
        line1.text = text
    }

    fun getLine1Text(): CharSequence = line1.text

    fun setClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    fun setIconStart(drawable: Drawable?, clearTint: Boolean = false) {
        icon.setImageDrawable(drawable)
        if (clearTint) icon.imageTintList = null
        icon.isVisible = drawable != null
    }

    fun setChecked(checked: Boolean) {
        check.isChecked = checked
        check.isVisible = true
    }

    fun setOnCheckChangedListener(listener: ListItemSmallView.OnCheckChangedListener) {
        check.setOnCheckedChangeListener { _, isChecked -> listener.onCheckChanged(isChecked) }
        check.isVisible = true
    }
}
