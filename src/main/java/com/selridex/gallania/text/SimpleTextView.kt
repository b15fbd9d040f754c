/*
 * Wraps one message TextView and lets XML attributes or callers set its text, text appearance and
 * text color. The binding is inflated first. Then, for views built from XML, the three attributes
 * are applied in a fixed order: text, then appearance, then color.
 */
package com.selridex.gallania.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.HeaderTextBinding
import gallania.R
import app.res.style.getStyledAttributes
import com.southwesttrains.journeyplanner.R as ThemeR

class SimpleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflateBinding()
        attrs?.let {
            setupAttributes(it)
        }
    }

    private lateinit var binding: HeaderTextBinding

    private val container: ConstraintLayout
        get() = binding.simpleTextViewContainer

    private val message: TextView
        get() = binding.messageText

    private fun inflateBinding() {
        binding = HeaderTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, R.styleable.SimpleTextView) {
            setMessageText(getString(R.styleable.SimpleTextView_messageText))
            setMessageTextAppearance(
                getResourceId(
                    R.styleable.SimpleTextView_messageTextAppearance,
                    R.style.DefaultTextAppearance
                )
            )
            // The color is applied after the appearance because setTextAppearance can set a text
            // color itself. This order lets messageTextColor win over the style, or the
            // defaultText color when that attribute is unset.
            setMessageTextColor(
                getColor(
                    R.styleable.SimpleTextView_messageTextColor,
                    ContextCompat.getColor(context, ThemeR.color.defaultText)
                )
            )
        }
    }

    fun setMessageText(text: CharSequence?) {
        message.text = text
    }

    /**
     * This can replace the current text color if the style defines one. Call setMessageTextColor
     * afterwards to keep a custom color.
     */
    fun setMessageTextAppearance(@StyleRes style: Int) {
        message.setTextAppearance(style)
    }

    fun setMessageTextColor(@ColorInt textColor: Int) {
        message.setTextColor(textColor)
    }

}
