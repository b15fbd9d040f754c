/*
 * Shows a large header of four text views, a center icon and a background graphic, using
 * FourTextBinding inflated into this FrameLayout. The constructor inflates the binding and then
 * reads the XML attributes. Afterwards callers fill the texts through setTexts and may change the
 * icon, drawable or color.
 */
package com.selridex.gallania.graphicheaders

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding.FourTextBinding
import app.res.style.GraphicHeaderStyleable
import app.res.style.HeaderDimens
import app.res.style.getStyledAttributes

class PrimaryLargeGraphicHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by inflateBinding in init before setupAttributes runs, because reading this lateinit
     * field earlier throws.
     */
    private lateinit var binding: FourTextBinding

    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    fun setTexts(
        headerText: CharSequence,
        mainText: CharSequence,
        footerText: CharSequence? = null,
        captionText: CharSequence? = null
    ) {
        binding.headerText.text = headerText
        binding.bodyText.text = mainText
        // A null footer or caption is hidden with GONE so it takes no space, and any non-null
        // value, even an empty one, makes it visible.
        binding.footerText.run {
            visibility = if (footerText == null) GONE else VISIBLE
            text = footerText
        }
        binding.captionText.run {
            visibility = if (captionText == null) GONE else VISIBLE
            text = captionText
        }
    }

    fun inflateBinding() {
        binding = FourTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.PrimaryLargeGraphicHeader) {
            // Texts from attributes are only applied as a preview in the layout editor
            if (isInEditMode) {
                getString(GraphicHeaderStyleable.PrimaryLargeGraphicHeader_headerText)?.let { binding.headerText.text = it }
                getString(GraphicHeaderStyleable.PrimaryLargeGraphicHeader_mainText)?.let { binding.bodyText.text = it }
                // Footer and caption are assigned even when the attribute is absent, and their
                // visibility is left as the layout set it.
                binding.footerText.text = getString(GraphicHeaderStyleable.PrimaryLargeGraphicHeader_footerText)
                binding.captionText.text = getString(GraphicHeaderStyleable.PrimaryLargeGraphicHeader_captionText)
            }

            // These are applied outside edit mode too, and a null drawable keeps the layout's own
            // drawable through the early returns below.
            setCenterIcon(getDrawable(GraphicHeaderStyleable.PrimaryLargeGraphicHeader_centerIcon))
            setBackgroundGraphicDrawable(getDrawable(GraphicHeaderStyleable.PrimaryLargeGraphicHeader_backgroundGraphic))
        }
    }

    fun setCenterIcon(drawable: Drawable?) {
        if (drawable == null) {
            return
        }

        binding.iconImage.setImageDrawable(drawable)
    }

    fun setBackgroundGraphicDrawable(drawable: Drawable?) {
        if (drawable == null) {
            return
        }

        binding.containerLayout.background = drawable
    }

    fun setBackgroundGraphicColor(colorInt: Int?) {
        binding.containerLayout.run {
            // Bottom padding becomes HeaderDimens.bottomPadding on every call, even when the color
            // is null, while the other three sides keep their current values.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                resources.getDimensionPixelSize(HeaderDimens.bottomPadding)
            )
            if (colorInt == null) {
                // This returns from setBackgroundGraphicColor itself, not just from run, so the
                // current background stays.
                return
            }
            // colorInt is used as a color resource id and resolved to an actual color through
            // ContextCompat.getColor.
            setBackgroundColor(ContextCompat.getColor(context, colorInt))
        }
    }
}
