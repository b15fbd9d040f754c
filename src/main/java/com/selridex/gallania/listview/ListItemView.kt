package com.selridex.gallania.listview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.res.style.WelviDexJourneyEvent

/**
 * A list row with one line of text, and where a caller sets them a start icon, a label, a second
 * line, an end mark (chevron or external link) and a check mark; tapping it runs its click listener.
 */
class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val line1 = TextView(context)
    private val line2 = TextView(context).apply { isVisible = false }
    private val icon = ImageView(context).apply { isVisible = false }
    private val label = TextView(context).apply { isVisible = false }
    private val check = RadioButton(context).apply { isVisible = false }
    private val action = TextView(context).apply { isVisible = false }

    init {
        orientation = VERTICAL
        addView(icon)
        addView(label)
        addView(line1)
        addView(line2)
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

    fun setLabelText(text: String?) {
        labelText = text
    }

    fun setLine2Text(text: CharSequence?) {
        line2.text = text
        line2.isVisible = !text.isNullOrEmpty()
    }

    fun setLine2Color(@ColorRes color: Int) {
        line2.setTextColor(ContextCompat.getColor(context, color))
    }

    /** The mark at the first line's end: a chevron, an external link, or none. */
    fun setActionEnd(actionType: ListItemSmallView.ActionType) {
        val mark = when (actionType) {
            ListItemSmallView.ActionType.CHEVRON -> WelviDexJourneyEvent.chevronDrawable
            ListItemSmallView.ActionType.EXTERNAL_LINK -> WelviDexJourneyEvent.externalLinkDrawable
            else -> 0
        }
        line1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, mark, 0)
    }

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
