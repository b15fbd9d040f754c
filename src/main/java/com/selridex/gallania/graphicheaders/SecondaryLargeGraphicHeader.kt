/*
 * Shows a secondary large header with a header text, an optional footer and a background graphic,
 * using TwoTextBinding inflated into this FrameLayout. Unlike the primary headers, its XML text
 * attributes are applied at runtime as well as in the layout editor.
 */
package com.selridex.gallania.graphicheaders

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.TwoTextBinding
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes

class SecondaryLargeGraphicHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TwoTextBinding

    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    fun setTexts(headerText: CharSequence, footerText: CharSequence?) {
        binding.headerText.text = headerText
        // A null footer is hidden with GONE, and a non-null one is shown.
        binding.footerText.run {
            visibility = if (footerText == null) GONE else VISIBLE
            text = footerText
        }
    }

    fun inflateBinding() {
        binding = TwoTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.SecondaryLargeGraphicHeader) {
            getString(GraphicHeaderStyleable.SecondaryLargeGraphicHeader_headerText)?.let { binding.headerText.text = it }
            // The footer is assigned even when the attribute is absent, without changing its
            // visibility, while a missing header text keeps the layout's text.
            binding.footerText.text = getString(GraphicHeaderStyleable.SecondaryLargeGraphicHeader_footerText)
            setBackgroundGraphicDrawable(getDrawable(GraphicHeaderStyleable.SecondaryLargeGraphicHeader_backgroundGraphic))
        }
    }

    fun setBackgroundGraphicDrawable(drawable: Drawable?) {
        // A null drawable keeps the existing background.
        if (drawable == null) {
            return
        }

        binding.containerLayout.background = drawable
    }
}
