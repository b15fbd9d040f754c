package com.selridex.gallania.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import app.ui.binding.BarrierGroupBinding
import dimen.DimensionResources
import app.res.style.GraphicHeaderStyleable
import style.ThemeAttrs
import style.ThemeDefaults
import app.res.style.getStyledAttributes
import android.view.LayoutInflater

/**
 * A simple view displaying a header and body text with an optional icon.
 */
class IconHeadlineTextView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = ThemeDefaults.defaultStyle
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Allowed header styles for this view
     */
    enum class HeaderStyle(val value: Int) {
        PRIMARY(0),
        SECONDARY(1),
        TERTIARY(2)
    }

    private lateinit var binding: BarrierGroupBinding

    /**
     * The custom text color set for the header title, if any
     */
    private var headerColor: Int? = null

    init {
        inflateBinding()

        // Attribute-free construction leaves headerColor null, so a later setHeaderStyle call
        // still takes effect.
        if (attrs != null) {
            setupAttributes(attrs)
        }
    }

    //----------------------------------------------------
    // Internals
    //----------------------------------------------------

    fun inflateBinding() {
        binding = BarrierGroupBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Try to find the header style, defaults to SECONDARY
    private fun findStyle(value: Int): HeaderStyle {
        for (style in HeaderStyle.values()) {
            if (value == style.value) {
                return style
            }
        }

        // An unknown stored value falls back to SECONDARY, which is also the default read in
        // setupAttributes.
        return HeaderStyle.SECONDARY
    }

    // Attempt to load styling attributes and apply to an instance style
    fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attrs = attributes, styleable = GraphicHeaderStyleable.IconHeadlineTextView) {
            // A missing attribute becomes an empty string, because setHeaderText takes a non-null
            // CharSequence. Header text goes to subtitleText and body text to titleText.
            setHeaderText(getString(GraphicHeaderStyleable.headerTextAttr) ?: "")

            setBodyText(getString(GraphicHeaderStyleable.bodyTextAttr) ?: "")

            setHeaderIcon(getDrawable(GraphicHeaderStyleable.headerIconAttr))

            // Header color must be set before header style. A color given in XML makes the
            // setHeaderStyle call below do nothing.
            setHeaderColor(getColor(GraphicHeaderStyleable.headerColorAttr, 0))

            setHeaderStyle(findStyle(getInt(GraphicHeaderStyleable.headerStyleAttr, HeaderStyle.SECONDARY.value)))
        }
    }

    //----------------------------------------------------
    // View Bindables
    //----------------------------------------------------

    /**
     * Apply a color to use for the subtitle (header) text view
     *
     * @param color The color to use, or 0 to leave the current color
     */
    fun setHeaderColor(@ColorInt color: Int) {
        // A value of 0 means "no custom color", so a fully transparent 0 color cannot be chosen
        // here. Once set, headerColor is never cleared, so every later setHeaderStyle call is
        // skipped.
        color.takeIf { it != 0 }?.let {
            headerColor = it

            binding.subtitleText.setTextColor(it)
        }
    }

    /**
     * Set the header icon, hiding the icon view when there is none
     *
     * @param icon The drawable to be displayed in this view.
     */
    fun setHeaderIcon(icon: Drawable?) {
        icon?.let {
            binding.icon.setImageDrawable(it)

            binding.icon.visibility = View.VISIBLE
        } ?: run {
            // A null drawable only hides the view. Any earlier drawable stays assigned.
            binding.icon.visibility = View.GONE
        }
    }

    /**
     * Apply styling to the subtitle (header) text view, unless a custom header color is set.
     * The tertiary style also colors the title (body) text view.
     *
     * @param headerStyle The style to apply. See [HeaderStyle]
     */
    fun setHeaderStyle(headerStyle: HeaderStyle) {
        // The style only applies while no custom header color exists.
        headerColor ?: run {
            val attribute = when (headerStyle) {
                HeaderStyle.PRIMARY -> DimensionResources.headerPrimaryColor
                HeaderStyle.SECONDARY -> DimensionResources.headerSecondaryColor
                HeaderStyle.TERTIARY -> ThemeAttrs.headerTertiaryColor
            }

            val typedValue = TypedValue()

            // With resolveRefs true, a reference is followed to its final value, and data is then
            // used directly as the color int.
            context.theme.resolveAttribute(attribute, typedValue, true)

            binding.subtitleText.setTextColor(typedValue.data)

            // Only TERTIARY also recolors the body text. Switching to another style later leaves
            // the body color as it was.
            if (headerStyle == HeaderStyle.TERTIARY) {
                binding.titleText.setTextColor(typedValue.data)
            }
        }
    }

    fun setBodyText (text: CharSequence?)
    {
        binding.titleText.text = text
    }

    fun setHeaderText (string: CharSequence)
    {
        binding.subtitleText.text = string
    }
}
