/*
 * Shows the same spanned main, action and icon text as LinkableTextView, but in a TextOnlyBinding
 * layout. inflateBinding and getTextView are overridden together, so the parent's updateText
 * writes into binding8's text view. setupAttributes reads the LinkableTextViewBlock styleable with
 * the same setters, in the same order.
 */
package com.selridex.gallania.text

import android.content.Context
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.TextOnlyBinding
import res.ColorResources
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes
import theme.DimensionResources
import util.resolveResourceId

open class LinkableTextViewBlock @JvmOverloads constructor(
        context: Context,
        attributes: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinkableTextView(context, attributes, defStyleAttr) {

    /**
     * This is lateinit with no initializer, so the value assigned when the superclass init calls
     * inflateBinding is not reset by this class's own initialization afterwards.
     */
    private lateinit var binding8: TextOnlyBinding

    override fun inflateBinding() {
        binding8 = TextOnlyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun getTextView(): MaterialTextView = binding8.text

    override fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.LinkableTextViewBlock) {
            // An absent textSize gives 0, which selects the primary size.
            setTextSize(getInt(GraphicHeaderStyleable.LinkableTextViewBlock_textSize, 0))
            setMainText(getString(GraphicHeaderStyleable.LinkableTextViewBlock_mainText))
            setTextColor(
                    getResourceId(
                            GraphicHeaderStyleable.LinkableTextViewBlock_textColor,
                            context.resolveResourceId(DimensionResources.defaultTextColor)
                    )
            )
            setActionText(getString(GraphicHeaderStyleable.LinkableTextViewBlock_actionText))
            setActionIcon(getDrawable(GraphicHeaderStyleable.LinkableTextViewBlock_actionIcon))
            // Unlike the parent, an absent actionColor falls back to the resource resolved from
            // ColorResources.blockActionColor.
            setActionColor(
                    getResourceId(
                            GraphicHeaderStyleable.LinkableTextViewBlock_actionColor,
                            context.resolveResourceId(ColorResources.blockActionColor)
                    )
            )
            setActionIconAlignment(
                    getInt(
                            GraphicHeaderStyleable.LinkableTextViewBlock_actionIconAlignment,
                            DynamicDrawableSpan.ALIGN_BASELINE
                    )
            )
        }
    }

}
