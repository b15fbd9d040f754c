/*
 * Variant of LinkableTextViewBlock that renders into a CaptionTextBinding layout. It replaces both
 * the inflated layout and the text view getter, so neither binding8 nor the base binding is
 * assigned and all text goes to binding9's view. Its attributes come from the
 * LinkableTextViewHalfBlock styleable and pass through the same setters as its parents.
 */
package com.selridex.gallania.text

import android.content.Context
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.CaptionTextBinding
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes
import theme.DimensionResources
import util.resolveResourceId

class LinkableTextViewHalfBlock @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinkableTextViewBlock(context, attributes, defStyleAttr) {

    /**
     * Assigned while the superclass init runs, and kept because the lateinit property has no
     * initializer to overwrite it.
     */
    private lateinit var binding9: CaptionTextBinding

    override fun inflateBinding() {
        binding9 = CaptionTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun getTextView(): MaterialTextView =
        binding9.text

    override fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.LinkableTextViewHalfBlock) {
            setTextSize(getInt(GraphicHeaderStyleable.LinkableTextViewHalfBlock_textSize, 0))
            setMainText(getString(GraphicHeaderStyleable.LinkableTextViewHalfBlock_mainText))
            setTextColor(
                getResourceId(
                    GraphicHeaderStyleable.LinkableTextViewHalfBlock_textColor,
                    context.resolveResourceId(DimensionResources.defaultTextColor)
                )
            )
            setActionText(getString(GraphicHeaderStyleable.LinkableTextViewHalfBlock_actionText))
            setActionIcon(getDrawable(GraphicHeaderStyleable.LinkableTextViewHalfBlock_actionIcon))
            // When actionColor is absent, this falls back to the same default action color as
            // LinkableTextView, not to the block color used by its direct parent.
            setActionColor(
                getResourceId(
                    GraphicHeaderStyleable.LinkableTextViewHalfBlock_actionColor,
                    context.resolveResourceId(DimensionResources.defaultActionColor)
                )
            )
            setActionIconAlignment(
                getInt(
                    GraphicHeaderStyleable.LinkableTextViewHalfBlock_actionIconAlignment,
                    DynamicDrawableSpan.ALIGN_BASELINE
                )
            )
        }
    }
}
