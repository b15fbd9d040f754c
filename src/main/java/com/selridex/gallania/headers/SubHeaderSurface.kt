/*
 * A header that adds a subtitle, a price line and a Compose slot, inflating its own binding and
 * pointing headerTextView at its detail text. setupAttributes fills header, subtitle and price
 * from XML, then repaints the price line in priceTextColor, falling back to the theme's price
 * colour. Coloured text goes to the price view, plain setHeaderText to the detail view.
 */
package com.selridex.gallania.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import app.ui.binding.BarrierComposeBinding
import app.res.style.GraphicHeaderStyleable
import style.ThemeAttr
import app.res.style.getStyledAttributes
import app.constraint.AnalyticsHelper
import app.constraint.ContextResourceUtils
import util.SpanUtils

class SubHeaderSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SubHeaderSingleLineSurface(context, attrs, defStyleAttr) {

    private lateinit var binding: BarrierComposeBinding

    override fun inflateBinding() {
        binding = BarrierComposeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override val headerTextView: TextView
        get() = binding.detailText

    override fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.SubHeaderView) {
            setHeaderText(getString(GraphicHeaderStyleable.SubHeaderView_headerText))
            setBodyText(getString(GraphicHeaderStyleable.SubHeaderView_bodyText))
            // Only this call sets the price view's visibility, hiding it when the attribute is
            // absent; the coloured call below then writes the same text into the same view.
            setPriceText(getString(GraphicHeaderStyleable.SubHeaderView_priceText))
            setHeaderTextWithColor(
                getResourceId(
                    GraphicHeaderStyleable.SubHeaderView_priceTextColor, 
                    ContextResourceUtils.getThemeResId(context, ThemeAttr.priceTextColor)
                ),
                getString(GraphicHeaderStyleable.SubHeaderView_priceText)
            )
        }
    }

    fun setBodyText(text: String?) {
        binding.subtitleText.apply {
            // Null hides the view but leaves its previous text in place.
            if (text != null) {
                this.text = text
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
    }

    fun setPriceText(text: String?) {
        binding.titleText.apply {
            if (text != null) {
                this.text = text
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
    }

    fun setHeaderTextWithColor(@ColorRes textColor: Int?, text: String?, shouldBold: Boolean = false) {
        // Without a colour the text is the header's own, in the header's colour.
        if (textColor == null) return setHeaderText(text)
        // The colour resource is resolved against this view's context; the SPANNABLE buffer type
        // keeps the spans SpanUtils adds on titleText.
        AnalyticsHelper.letBoth(textColor, text) { colorRes, headerText ->
            var coloredText = SpanUtils.createColoredText(
                ContextCompat.getColor(context, colorRes), 
                headerText
            )
            if (shouldBold) {
                coloredText = SpanUtils.makeBold(coloredText)
            }
            binding.titleText.setText(coloredText, TextView.BufferType.SPANNABLE)
        }
    }

    fun setHeaderPriceContent(headerPriceContent: @Composable () -> Unit) {
        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed rather
            // than on detach, and calling this again replaces the content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                headerPriceContent()
            }
        }
    }
}
