/*
 * Compound FrameLayout that inflates a three-text layout into itself and fills its header, body
 * and footer from XML attributes. The setters are private, so the text can be set only from XML.
 */
package com.selridex.gallania.banners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes
import app.ui.binding.ThreeTextBinding

class LargeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ThreeTextBinding
    /**
     * The getters read through binding, so they work only after init has inflated it.
     */
    private val headerTextView: TextView
        get() = binding.headerText
    private val bodyTextView: TextView
        get() = binding.bodyText
    private val footerTextView: TextView
        get() = binding.footerText

    init {
        binding = ThreeTextBinding.inflate(LayoutInflater.from(context), this, true)

        // Built from code without attributes, the views keep whatever text the inflated layout
        // gives them.
        if (attrs != null) {
            setupAttributes(attrs)
        }
    }

    private fun setHeaderText(text: CharSequence?) {
        headerTextView.text = text
    }

    private fun setBodyText(text: String?) {
        bodyTextView.text = text
    }

    private fun setFooterText(text: String?) {
        footerTextView.text = text
    }

    private fun setupAttributes(attributes: AttributeSet) {
        // All three views are written in one pass, and a null string clears that view's text.
        getStyledAttributes(context, attributes, GraphicHeaderStyleable.LargeBanner) {
            setHeaderText(text = getString(GraphicHeaderStyleable.LargeBanner_headerText))
            setBodyText(text = getString(GraphicHeaderStyleable.LargeBanner_bodyText))
            setFooterText(text = getString(GraphicHeaderStyleable.LargeBanner_footerText))
        }
    }
}
