/*
 * Shows an empty-state screen: an optional image, a top line, title and subtitle text, up to three
 * extra-info rows and an action button. Construction inflates the layout, then, when XML
 * attributes are present, feeds each attribute through its public setter in a fixed order. Each
 * text setter both sets the text and hides its view when the text is null or blank, so a missing
 * attribute hides that part.
 */
package com.selridex.gallania.listview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes
import app.ui.binding.DetailsScreenBinding

open class ListEmptyView
@JvmOverloads
constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: DetailsScreenBinding

    init {
        inflateBinding()
        if (attrs != null) {
            setupAttributes(attrs)
        }
    }

    fun inflateBinding() {
        binding = DetailsScreenBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Set the text content of the top string
     */
    fun setTitleTopText(text: String?) {
        // Uses INVISIBLE rather than GONE, so a blank top line still keeps its space in the
        // layout, unlike the other text setters.
        binding.footerText.apply {
            setText(text)
            visibility = when (text.isNullOrBlank()) {
                true -> INVISIBLE
                else -> VISIBLE
            }
        }
    }

    /**
     * Set the image content of the view
     */
    fun setImage(drawable: Drawable?) {
        // A null drawable is ignored and keeps whatever image the layout or an earlier call set.
        drawable?.let {
            binding.heroImage.setImageDrawable(it)
        }
    }

    /**
     * Set the text content of the bottom string
     */
    fun setTitleBottomText(text: String?) {
        binding.bodyText.apply {
            setText(text)
            visibility = when (text.isNullOrBlank()) {
                true -> GONE
                else -> VISIBLE
            }
        }
    }

    /**
     * Set the text content of the subtitle bottom string
     */
    fun setSubtitleBottomText(text: String?) {
        binding.titleText.apply {
            setText(text)
            visibility = when (text.isNullOrBlank()) {
                true -> GONE
                else -> VISIBLE
            }
        }
    }

    /**
     * Set the text content of the extra info 1 string
     */
    fun setExtraInfo1Text(text: String?) {
        // The label gets the text, but visibility is set on the whole row, so a blank value hides
        // the row along with anything else in it.
        binding.firstSection.apply {
            label.setText(text)
            row.visibility = when (text.isNullOrBlank()) {
                true -> GONE
                else -> VISIBLE
            }
        }
    }

    /**
     * Set the text content of the extra info 2 string
     */
    fun setExtraInfo2Text(text: String?) {
        binding.secondSection.apply {
            label.setText(text)
            row.visibility = when (text.isNullOrBlank()) {
                true -> GONE
                else -> VISIBLE
            }
        }
    }

    /**
     * Set the text content of the extra info 3 string
     */
    fun setExtraInfo3Text(text: String?) {
        binding.thirdSection.apply {
            label.setText(text)
            row.visibility = when (text.isNullOrBlank()) {
                true -> GONE
                else -> VISIBLE
            }
        }
    }

    /**
     * Set the text content of the button
     */
    fun setButtonText(text: String?) {
        binding.actionButton.setButtonText(text)
    }

    // Only the action button receives the listener; taps elsewhere in the view are not handled
    // here.
    override fun setOnClickListener(l: OnClickListener?) {
        binding.actionButton.setOnClickListener(l)
    }

    // Inside the block, getString and getDrawable read each styleable attribute. An absent one is
    // passed on as null, which hides or leaves unchanged the matching part.
    fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.ListEmptyView) {
            setTitleTopText(getString(GraphicHeaderStyleable.ListEmptyView_titleTop))
            setImage(getDrawable(GraphicHeaderStyleable.ListEmptyView_image))
            setTitleBottomText(getString(GraphicHeaderStyleable.ListEmptyView_titleBottom))
            setSubtitleBottomText(getString(GraphicHeaderStyleable.ListEmptyView_subtitleBottom))
            setExtraInfo1Text(getString(GraphicHeaderStyleable.ListEmptyView_extraInfo1))
            setExtraInfo2Text(getString(GraphicHeaderStyleable.ListEmptyView_extraInfo2))
            setExtraInfo3Text(getString(GraphicHeaderStyleable.ListEmptyView_extraInfo3))
            setButtonText(getString(GraphicHeaderStyleable.ListEmptyView_buttonText))
        }
    }
}
