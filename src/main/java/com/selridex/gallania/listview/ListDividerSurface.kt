/*
 * A variant of the divider that inflates its own layout and uses the surface set of background
 * drawables, with the same height mapping. The parent's init calls the overridden inflateBinding
 * and setDividerStyle. As a result, this class's binding is assigned while the superclass is still
 * constructing, and the parent's own binding stays null.
 */
package com.selridex.gallania.listview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.southwesttrains.journeyplanner.R
import app.res.style.DividerBackgrounds
import app.res.style.HeaderDimens
import app.ui.binding.DividerBinding

class ListDividerSurface
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ListDivider(context, attrs, defStyleAttr) {
    private lateinit var binding: DividerBinding

    override fun setDividerStyle(dividerStyle: DividerStyle) {
        // Guards against being called before the binding is assigned; isInitialized is checked
        // instead of a null test because the field is lateinit.
        if (!this::binding.isInitialized) return
        val binding = this.binding
        binding.contentView.setBackgroundResource(
            when (dividerStyle) {
                DividerStyle.EXTRA_THICK -> DividerBackgrounds.surfaceExtraThick
                DividerStyle.THICK -> DividerBackgrounds.surfaceThick
                DividerStyle.NARROW -> DividerBackgrounds.surfaceNarrow
                else -> DividerBackgrounds.surfaceNormal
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

    override fun inflateBinding() {
        binding = DividerBinding
            .inflate(LayoutInflater.from(context), this, true)
    }
}
