/*
 * ConstraintLayout that inflates a title, subtitle, action text and icons into itself, and sets
 * them from XML attributes in init or through public setters. The visibility of each optional part
 * follows its input: the subtitle follows its text, the end icon its drawable, and the action icon
 * the click listener.
 */
package com.selridex.gallania.banners

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes
import app.ui.binding.BarrierTextBinding

class PromoBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: BarrierTextBinding

    init {
        // Inflation has to come first, because every setter used by setupAttributes dereferences
        // binding.
        inflateBinding()
        if (attrs != null) {
            setupAttributes(attrs)
        }
    }

    fun inflateBinding() {
        binding =
            BarrierTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setSubtitleVisible(visible: Boolean) {
        binding.subtitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Action text goes to the titleText view, while the title setters write footerText.
     */
    fun setActionText(text: CharSequence?) {
        binding.titleText.text = text
    }

    fun setIconEnd(drawable: Drawable?) {
        // A null drawable hides secondIcon but leaves its previous image set.
        if (drawable != null) {
            binding.secondIcon.setImageDrawable(drawable)
            binding.secondIcon.visibility = View.VISIBLE
        } else {
            binding.secondIcon.visibility = View.GONE
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // Setting a listener also makes the banner clickable and shows actionIcon, and clearing it
        // with null reverses both.
        if (listener != null) {
            isClickable = true
            binding.actionIcon.visibility = View.VISIBLE
        } else {
            isClickable = false
            binding.actionIcon.visibility = View.GONE
        }
    }

    fun setSubtitleText(text: CharSequence?) {
        // Null or empty text hides the subtitle; for example, "" sets it GONE.
        binding.subtitle.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.subtitle.text = text
    }

    fun setTitleText(text: CharSequence?) {
        binding.footerText.text = text
    }


    fun setActionText(@StringRes resId: Int) {
        binding.titleText.text = resources.getText(resId)
    }

    fun setTitleText(@StringRes resId: Int) {
        binding.footerText.text = resources.getText(resId)
    }

    fun setSubtitleText(@StringRes resId: Int) {
        // Unlike the CharSequence overload, this always shows the subtitle.
        binding.subtitle.visibility = View.VISIBLE
        binding.subtitle.text = resources.getText(resId)
    }

    fun setupAttributes(attributes: AttributeSet) {
        // Order matters here: setSubtitleVisible runs after setSubtitleText and overrides the
        // visibility it set. So hideSubtitle=true hides a subtitle that has text, and leaving
        // hideSubtitle unset shows the subtitle even when its text is empty.
        getStyledAttributes(context, attributes, GraphicHeaderStyleable.PromoBanner) {
            setTitleText(text = getString(GraphicHeaderStyleable.PromoBanner_titleText))
            setSubtitleText(text = getString(GraphicHeaderStyleable.PromoBanner_subtitleText))
            setSubtitleVisible(visible = !(getBoolean(GraphicHeaderStyleable.PromoBanner_hideSubtitle, false)))
            setActionText(text = getString(GraphicHeaderStyleable.PromoBanner_actionText))
            // With no iconEnd drawable, setIconEnd gets null and keeps the end icon hidden.
            setIconEnd(drawable = getDrawable(GraphicHeaderStyleable.PromoBanner_iconEnd))
        }
    }
}
