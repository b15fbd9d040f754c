/*
 * Shows a medium header with three text views over a background graphic, using
 * ThreeTextLayoutBinding inflated into this FrameLayout. Construction inflates the binding and
 * then reads the XML attributes. Afterwards callers set the content with setTexts and may swap the
 * background drawable.
 */
package com.selridex.gallania.graphicheaders

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ThreeTextLayoutBinding
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes

class PrimaryMediumGraphicHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ThreeTextLayoutBinding

    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    /**
     * All three texts accept null, but only the footer is hidden when null, while header and body
     * just become empty.
     */
    fun setTexts(headerText: CharSequence?, bodyText: CharSequence?, footerText: CharSequence?) {
        binding.headerText.text = headerText
        binding.bodyText.text = bodyText
        binding.footerText.run {
            text = footerText
            visibility = if (footerText == null) GONE else VISIBLE
        }
    }

    fun inflateBinding() {
        // Runs in init before setupAttributes, because the lateinit binding must exist before any
        // view is touched.
        binding = ThreeTextLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.PrimaryMediumGraphicHeader) {
            // Texts from attributes are only applied as a preview in the layout editor
            if (isInEditMode) {
                getString(GraphicHeaderStyleable.PrimaryMediumGraphicHeader_headerText)?.let { binding.headerText.text = it }
                getString(GraphicHeaderStyleable.PrimaryMediumGraphicHeader_bodyText)?.let { binding.bodyText.text = it }
                // The footer is assigned even when the attribute is missing, and its visibility
                // stays as the layout defines it.
                binding.footerText.text = getString(GraphicHeaderStyleable.PrimaryMediumGraphicHeader_footerText)
            }
            setBackgroundGraphicDrawable(getDrawable(GraphicHeaderStyleable.PrimaryMediumGraphicHeader_backgroundGraphic))
        }
    }

    fun setBackgroundGraphicDrawable(drawable: Drawable?) {
        // A null drawable returns early, keeping the background the layout already has.
        if (drawable == null) {
            return
        }

        binding.containerLayout.background = drawable
    }
}
