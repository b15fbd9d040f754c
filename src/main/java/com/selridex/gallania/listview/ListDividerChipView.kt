/*
 * Wraps a chip with an optional avatar image and status text beneath it, built from an inflated
 * layout. Construction inflates the layout, then applies the chip text, icon and warning flag from
 * XML attributes when they are present. Each setter writes straight into the binding, so every
 * public method relies on init having already run inflateBinding.
 */
package com.selridex.gallania.listview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes
import app.ui.binding.ChipBinding

class ListDividerChipView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ChipBinding

    init {
        inflateBinding()
        if (attrs != null) {
            setupAttributes(attrs)
        }
    }

    fun inflateBinding() {
        binding = ChipBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Set the text content of the chip
     */
    fun setChipText(text: CharSequence?) {
        binding.chip.text = text
    }

    /**
     * Set the bottom content of the view
     */
    fun setBottomContent(drawable: Drawable?, text: String? = null) {
        // A null drawable only hides the avatar, and the image set earlier stays on it. Status
        // text is shown only when text is non-null, so the XML path, which passes no text, leaves
        // it hidden.
        binding.avatar.apply {
            if (drawable != null) {
                setImageDrawable(drawable)
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        }
        binding.statusText.apply {
            visibility = if (text != null) {
                VISIBLE
            } else {
                GONE
            }
            setText(text)
        }
    }

    /**
     * Set the content description of the chip and its close icon for accessibility
     */
    fun setChipContentDescriptionText(text: CharSequence?) {
        // Null leaves both the chip's and the close icon's descriptions as they were; otherwise
        // the same text is used for both.
        text?.let {
            binding.chip.contentDescription = it
            setCloseIconContentDescription(it.toString())
        }
    }

    /**
     * Set the chip to display the warning state
     */
    fun setChipWarningEnabled(enabled: Boolean) {
        binding.chip.isChipIconVisible = enabled
    }

    // The listener goes to both the chip body and its close icon, so either one triggers the same
    // callback; the frame itself gets none.
    override fun setOnClickListener(l: OnClickListener?) {
        binding.chip.setOnClickListener(l)
        binding.chip.setOnCloseIconClickListener(l)
    }

    /**
     * Set the content description of the close icon for accessibility
     */
    fun setCloseIconContentDescription(description: String) {
        binding.chip.setCloseIconContentDescription(description)
    }

    fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.ListDividerChipView) {
            setChipText(getString(GraphicHeaderStyleable.ListDividerChipView_chipText))
            setBottomContent(getDrawable(GraphicHeaderStyleable.ListDividerChipView_chipIcon))
            setChipWarningEnabled(getBoolean(GraphicHeaderStyleable.ListDividerChipView_chipWarningEnabled, false))
        }
    }
}
