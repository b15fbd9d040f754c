/*
 * Shows a title, an optional subtitle and a chevron icon, configured from TextsWithChevron
 * attributes or from the public setters. The init block inflates the binding before reading
 * attributes, because each setter goes through it. When built from XML, the subtitle starts hidden
 * and not struck through, the chevron starts visible, and the chevron size falls back to
 * R.dimen.chevronSize.
 */
package com.selridex.gallania.text

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.IncludedHeaderBinding
import gallania.R
import app.res.style.getStyledAttributes

class TextsWithChevron @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.DefaultViewStyle
): ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        inflateBinding()
        attrs?.let {
            setupAttributes(it)
        }
    }

    lateinit var binding: IncludedHeaderBinding

    fun setSubTitleStrikeThrough(enable: Boolean) {
        with(binding.subtitle) {
            // Only the strike-through bit is set or cleared. Other paint flags, such as underline,
            // are kept.
            paintFlags = if (enable) {
                paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    fun setChevronSize(size: Int) {
        with(binding.chevronIcon) {
            // The icon is a child of the inflated layout, so its layout params exist. Changing
            // them in place has no effect until requestLayout runs.
            layoutParams.height = size
            layoutParams.width = size
            requestLayout()
        }
    }

    fun setChevronVisibility(show: Boolean) {
        binding.chevronIcon.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSubTitleVisibility(show: Boolean) {
        binding.subtitle.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTitleVisibility(show: Boolean) {
        binding.title.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun inflateBinding() {
        // This two-argument inflate adds the layout straight into this view, with no
        // attachToParent flag.
        binding = IncludedHeaderBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setSubTitle(subTitle: CharSequence) {
        binding.subtitle.text = subTitle
    }

    fun setTitle(title: CharSequence){
        binding.title.text = title
    }

     fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, R.styleable.TextsWithChevron) {
            setTitle(getString(R.styleable.TextsWithChevron_title)?: "")
            setSubTitle(getString(R.styleable.TextsWithChevron_subtitle)?: "")
            setSubTitleVisibility(getBoolean(R.styleable.TextsWithChevron_subtitleVisibility, false))
            setSubTitleStrikeThrough(getBoolean(R.styleable.TextsWithChevron_subtitleStrikeThrough, false))
            setChevronSize(getDimensionPixelSize(R.styleable.TextsWithChevron_chevronSize, context.resources.getDimensionPixelSize(R.dimen.chevronSize)))
            setChevronVisibility(getBoolean(R.styleable.TextsWithChevron_chevronVisibility, true))
        }

    }
}
