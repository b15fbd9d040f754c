/*
 * Draws a horizontal divider whose background drawable and height follow one of four styles.
 * Construction inflates the layout first. Then, only when XML attributes are present, it reads the
 * dividerStyle integer, maps it to a DividerStyle and applies it through setDividerStyle.
 * Subclasses can swap the inflated layout and the style mapping by overriding the open methods,
 * which run from this class's init.
 */
package com.selridex.gallania.listview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.southwesttrains.journeyplanner.R
import app.res.style.DividerBackgrounds
import app.res.style.GraphicHeaderStyleable
import app.res.style.HeaderDimens
import app.res.style.getStyledAttributes
import app.ui.binding.EmptyViewBinding

open class ListDivider
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Stays null when a subclass inflates its own layout instead
    private var binding: EmptyViewBinding? = null

    // Order matters here: the binding has to exist before attributes are applied, or
    // setDividerStyle returns early and the XML style is lost.
    init {
        inflateBinding()
        if (attrs != null) {
            setupAttributes(attrs)
        }
    }

    // Matches the stored integer against each style's value; anything unmatched, such as 7, falls
    // back to NORMAL rather than failing.
    fun findByValue(value: Int) = DividerStyle.values().firstOrNull { value == it.value }
        ?: DividerStyle.NORMAL

    // Does nothing until a binding exists. Height has only three choices, so NARROW gets the
    // normal height and differs from NORMAL only in its background.
    open fun setDividerStyle(dividerStyle: DividerStyle) {
        val binding = this.binding ?: return
        binding.contentView.setBackgroundResource(
            when (dividerStyle) {
                DividerStyle.EXTRA_THICK -> DividerBackgrounds.extraThick
                DividerStyle.THICK -> DividerBackgrounds.thick
                DividerStyle.NARROW -> DividerBackgrounds.narrow
                else -> DividerBackgrounds.normal
            },
        )

        binding.contentView.layoutParams.height = resources.getDimensionPixelSize(
            when (dividerStyle) {
                DividerStyle.EXTRA_THICK -> R.dimen.list_divider_extra_thick
                DividerStyle.THICK -> HeaderDimens.thick
                else -> HeaderDimens.normal
            },
        )
    }

    open fun inflateBinding() {
        binding = EmptyViewBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    open fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.ListDividerView) {
            setDividerStyle(
                findByValue(getInt(GraphicHeaderStyleable.ListDividerView_dividerStyle, DividerStyle.NORMAL.value)),
            )
        }
    }

    enum class DividerStyle(val value: Int) {
        NORMAL(0),
        NARROW(1),
        THICK(2),
        EXTRA_THICK(3),
    }
}
