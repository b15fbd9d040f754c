package com.selridex.uicomponents.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.FrameLayout

/**
 * A tappable row with a label and a check mark (the marketing yes/no answers and preference rows).
 * Its owner decides what a tap means and sets [isChecked]; the row only shows the state. Its label
 * is android:text from the layout or [setText].
 */
class CheckManagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Checkable {

    private val label = CheckedTextView(context).apply {
        setCheckMarkDrawable(android.R.drawable.checkbox_off_background)
    }

    init {
        isClickable = true
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // A row laid out with android:text (the yes/no answers) shows it as its label.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply { label.text = getText(0) }.recycle()
    }

    fun setText(text: CharSequence) {
        label.text = text
    }

    override fun isChecked() = label.isChecked

    override fun setChecked(checked: Boolean) {
        label.isChecked = checked
        label.setCheckMarkDrawable(if (checked) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background)
    }

    override fun toggle() {
        isChecked = !isChecked
    }
}
