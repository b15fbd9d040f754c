/*
 * Inflates a different layout but reads the same ExternalLinkButton attributes, and uses the
 * attribute text even in the layout editor. It overrides both inflateBinding and button, so every
 * inherited setter acts on this layout's button. The parent's own binding is never inflated.
 */
package com.selridex.gallania.buttons

import android.util.AttributeSet
import android.view.LayoutInflater
import app.constraint.ContextResourceUtils
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes
import app.ui.binding.FrameButtonBinding
import com.google.android.material.button.MaterialButton
import theme.DimensionResources
import android.content.Context

@Suppress("DEPRECATION")
class ExternalLinkButtonHalfBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExternalLinkButton(context, attrs, defStyleAttr) {

    /**
     * Filled from the superclass constructor through inflateBinding; it has no initializer, so
     * this class's own construction keeps that value.
     */
    private lateinit var binding: FrameButtonBinding

    override val button: MaterialButton
        get() = binding.button

    override fun inflateBinding() {
        binding = FrameButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.ExternalLinkButton) {
            setButtonText(getString(GraphicHeaderStyleable.ExternalLinkButton_buttonText))
            setButtonTint(getResourceId(GraphicHeaderStyleable.ExternalLinkButton_buttonTint, ContextResourceUtils.getAttributeResIdFromContext(context, DimensionResources.defaultButtonTint)))
            setButtonIcon(getDrawable(GraphicHeaderStyleable.ExternalLinkButton_buttonIcon))
        }
    }
}
