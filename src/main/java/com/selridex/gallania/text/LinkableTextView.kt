/*
 * Builds one spanned string from an optional main text, an optional bold action text and an
 * optional trailing icon, and shows it in the text view returned by getTextView. Every public
 * setter stores its value in a field and then calls updateText, which rebuilds the whole string
 * from all fields, so setters can be called in any order. Subclasses change the inflated layout by
 * overriding inflateBinding and getTextView together, and read their own styleable in
 * setupAttributes. The constructor must inflate before it applies attributes, because each setter
 * already reaches the text view.
 */
package com.selridex.gallania.text

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.SingleTextBinding
import app.res.style.GraphicHeaderStyleable
import app.res.style.HeaderDimens
import app.res.style.getStyledAttributes
import theme.DimensionResources
import util.resolveResourceId

open class LinkableTextView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {
    companion object {
        const val MAX_LINES = 8

    }

    /**
     * Only this class's inflateBinding assigns this; a subclass that overrides inflateBinding
     * leaves it unset and must also override getTextView.
     */
    private lateinit var binding: SingleTextBinding

    private var mainText: CharSequence? = null
    /**
     * updateText uses 1 to select the secondary size; 0 and any other value select the primary
     * size.
     */
    private var textSize: Int = 0
    /**
     * Holds a color resource id, not a resolved color; null leaves the main text without a color
     * span.
     */
    private var textColor: Int? = null

    private var actionText: CharSequence? = null
    private var actionIcon: Drawable? = null
    /**
     * Color resource id used both for the action text span and for tinting the icon; null skips
     * both.
     */
    private var actionColor: Int? = null
    /**
     * Expected to be one of the DynamicDrawableSpan ALIGN_ constants, because it goes straight
     * into the ImageSpan.
     */
    private var actionIconAlignment: Int = DynamicDrawableSpan.ALIGN_BASELINE

    init {
        inflateBinding()
        attributes?.let { setupAttributes(it) }
        // This runs after setupAttributes, so the view starts non-clickable even when attributes
        // supplied action text or an icon; only a later click listener or action setter changes
        // that.
        isClickable = false
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Clickability follows whether a listener is present, so passing null also turns it off.
        isClickable = listener != null
        super.setOnClickListener(listener)
    }

    fun setActionColor(@ColorRes actionColor: Int) {
        this.actionColor = actionColor
        updateText()
    }

    fun setActionIcon(icon: Drawable?) {
        this.actionIcon = icon
        updateText()
        updateClickable()
    }

    fun setActionIconAlignment(actionIconAlignment: Int) {
        this.actionIconAlignment = actionIconAlignment
        updateText()
    }

    fun setActionText(actionText: CharSequence?) {
        this.actionText = actionText
        updateText()
        updateClickable()
    }

    fun setMainText(mainText: CharSequence?) {
        this.mainText = mainText
        updateText()
    }

    fun setTextColor(@ColorRes color: Int) {
        this.textColor = color
        updateText()
    }

    fun setTextSize(typedValue: Int) {
        this.textSize = typedValue
        updateText()
    }

    private fun updateText() {
        // This local shadows the field: the field is the 0/1 selector, and the local is the
        // resolved pixel size applied to both text parts.
        val textSize = resources.getDimensionPixelSize(
            if (textSize == 1) {
                HeaderDimens.linkableTextSizeSecondary
            } else {
                HeaderDimens.linkableTextSizePrimary
            }
        )
        // The separator space is added only when both parts are non-empty. For main "Terms" and
        // action "Read more" the text becomes "Terms Read more".
        val space = if (!mainText.isNullOrEmpty() && !actionText.isNullOrEmpty()) " " else ""
        getTextView().setText(
            SpannableStringBuilder().apply {
                if (!mainText.isNullOrEmpty()) {

                    val textSizeSpan = AbsoluteSizeSpan(textSize)
                    // Do SpannableStringBuilder.setSpan as the last operation
                    val start = length
                    if (textColor != null) {
                        val textColor =
                            ContextCompat.getColor(this@LinkableTextView.context, textColor!!)
                        val colorSpan =
                            ForegroundColorSpan(textColor)
                        val colorStart = length
                        append(mainText)
                        setSpan(colorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        append(mainText)
                    }
                    // start was taken before appending, so the size span covers exactly the main
                    // text, including when a color span was also added.
                    setSpan(textSizeSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                append(space)

                if (!actionText.isNullOrEmpty()) {
                    val textSizeSpan = AbsoluteSizeSpan(textSize)
                    // Do SpannableStringBuilder.setSpan as the last operation
                    val start = length
                    val styleSpan = StyleSpan(Typeface.BOLD)
                    val styleStart = length
                    if (actionColor != null) {
                        val textColor =
                            ContextCompat.getColor(this@LinkableTextView.context, actionColor!!)
                        val colorSpan =
                            ForegroundColorSpan(textColor)
                        val colorStart = length
                        append(actionText)
                        setSpan(colorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        append(actionText)
                    }
                    // The bold and size spans cover the same range as the action text, so the
                    // action text is always bold, with or without a color.
                    setSpan(styleSpan, styleStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(textSizeSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                if (actionIcon != null) {
                    // Two spaces are appended and the image replaces only the last one, so the
                    // first stays as a gap. Continuing the example, "Terms Read more  " has length
                    // 17 and the icon span covers 16 to 17.
                    append("  ")
                    actionIcon?.apply {
                        if (actionColor != null) {
                            // The tint is applied to the Drawable instance passed to
                            // setActionIcon, not to a copy.
                            this.setTint(this@LinkableTextView.resources.getColor(actionColor!!, null))
                        }
                        // An ImageSpan measures from the drawable bounds, so the intrinsic size is
                        // set before the span is created.
                        this.setBounds(0,0,intrinsicWidth,intrinsicHeight)
                        setSpan(
                            ImageSpan(this, actionIconAlignment),
                            length - 1,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }, TextView.BufferType.SPANNABLE
        )
    }

    private fun updateClickable() {
        // This checks only for null, so an empty action text still makes the view clickable.
        isClickable = actionText != null || actionIcon != null
    }

    /**
     * Called from init before any attribute is read; an override must assign whichever binding its
     * getTextView reads.
     */
    open fun inflateBinding() {
        binding = SingleTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    open fun getTextView(): MaterialTextView = binding.text

    open fun setupAttributes(attributes: AttributeSet) {
        // Each setter rebuilds the text, so the string is built several times here; the last
        // build, after the alignment, reflects every attribute.
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.LinkableTextView) {
            setTextSize(getInt(GraphicHeaderStyleable.LinkableTextView_textSize, 0))
            setMainText(getString(GraphicHeaderStyleable.LinkableTextView_mainText))
            // If textColor is absent, the resource that the theme attribute resolves to is used,
            // so the main text normally gets a color.
            setTextColor(
                getResourceId(
                    GraphicHeaderStyleable.LinkableTextView_textColor,
                    context.resolveResourceId(DimensionResources.defaultTextColor)
                )
            )
            setActionText(getString(GraphicHeaderStyleable.LinkableTextView_actionText))
            setActionIcon(getDrawable(GraphicHeaderStyleable.LinkableTextView_actionIcon))
            setActionColor(
                getResourceId(
                    GraphicHeaderStyleable.LinkableTextView_actionColor,
                    context.resolveResourceId(DimensionResources.defaultActionColor)
                )
            )
            setActionIconAlignment(
                getInt(
                    GraphicHeaderStyleable.LinkableTextView_actionIconAlignment,
                    DynamicDrawableSpan.ALIGN_BASELINE
                )
            )
        }
    }
}
