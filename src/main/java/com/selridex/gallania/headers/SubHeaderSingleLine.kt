/*
 * A FrameLayout header showing one line of text, whose layout subclasses can replace. The
 * constructor calls the open inflateBinding and then, when XML attributes exist, the open
 * setupAttributes, and every setter writes through the open headerTextView, so overriding
 * inflateBinding goes with overriding headerTextView.
 */
package com.selridex.gallania.headers

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.ui.binding.CaptionBinding
import app.res.style.GraphicHeaderStyleable
import style.ThemeAttr
import app.res.style.getStyledAttributes
import app.constraint.ContextResourceUtils

open class SubHeaderSingleLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read only by headerTextView; a subclass that overrides inflateBinding leaves it unassigned,
     * so the base getter must not be reached there.
     */
    private lateinit var binding: CaptionBinding

    init {
        // Inflation comes first because the attribute values are written into views of the
        // binding; both calls reach subclass overrides before the subclass's own initializers run.
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    open fun inflateBinding() {
        binding = CaptionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    open val headerTextView: TextView
        get() = binding.headerText

    private fun setHeaderTextSize(size: Int) {
        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    open fun setHeaderText(@StringRes stringRes: Int?) {
        // A null id clears the text rather than looking up a string.
        headerTextView.text = stringRes?.let { resources.getString(it) }
    }

    open fun setHeaderText(headerText: CharSequence?, subtext: CharSequence? = null) {
        if (subtext != null) {
            val spannableString = SpannableStringBuilder(headerText)
            spannableString.append(" ")
            val styleSpan = StyleSpan(Typeface.NORMAL)
            // All three start offsets are taken after the space, so every span covers only the
            // subtext: header "Total" and subtext "(3)" give "Total (3)" with spans over 6 to 9.
            val styleSpanStart = spannableString.length

            // The grey is the theme's subtextColor attribute, resolved to a resource id and then
            // to a colour.
            val grayColor = context.getColor(
                ContextResourceUtils.getThemeResId(context, ThemeAttr.subtextColor)
            )
            val colorSpan = ForegroundColorSpan(grayColor)
            val colorSpanStart = spannableString.length

            val typefaceSpan = TypefaceSpan("sans-serif-thin")
            val typefaceSpanStart = spannableString.length
            spannableString.append(subtext)
            // INCLUSIVE_EXCLUSIVE gives later text inserted at the subtext's start the styling,
            // but not text appended after its end.
            spannableString.setSpan(typefaceSpan, typefaceSpanStart, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                colorSpan,
                colorSpanStart,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(styleSpan, styleSpanStart, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            
            headerTextView.text = spannableString
        } else {
            headerTextView.text = headerText
        }
    }

    open fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.SubHeaderSingleLine) {
            setHeaderText(getString(GraphicHeaderStyleable.SubHeaderSingleLine_headerText))
        }
    }
}
