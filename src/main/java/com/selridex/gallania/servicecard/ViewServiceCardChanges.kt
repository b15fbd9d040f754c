/*
 * Wraps an inflated chip layout in a ConstraintLayout and exposes setters that pass text, colours,
 * the icon, the enabled state, descriptions and click actions to that chip. The constructor
 * inflates the binding first. Then, only when XML attributes are given, it applies them through
 * the same setters, because every setter depends on binding already being assigned.
 */
package com.selridex.gallania.servicecard

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ChipIncludeBinding
import extensions.resolveThemeAttr
import styling.DelayRepayJourneyEvent
import styling.DelayRepayJourneyIntent
import app.res.style.GraphicHeaderStyleable
import styling.SchedulerProvider
import app.res.style.getStyledAttributes

class ViewServiceCardChanges @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = SchedulerProvider.defaultStyle
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var binding: ChipIncludeBinding

    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    fun inflateBinding() {
        // Must run before any setter, because each setter reads binding, which is lateinit and
        // throws if it is still unassigned.
        binding = ChipIncludeBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setChangesOnClickListener(
        action: () -> Unit
    ) {
        // The chip body and its close icon run the same action, and each call replaces the
        // previous listeners.
        binding.chip.setOnClickListener { action() }
        binding.chip.setOnCloseIconClickListener { action() }
    }

    fun setupAttributes(attributes: AttributeSet) {
        getStyledAttributes(
            context,
            attributes,
            GraphicHeaderStyleable.ServiceCardChanges
        ) {
            // A missing text attribute gives null, which becomes an empty string.
            getString(GraphicHeaderStyleable.changesTextAttr)
                .also { string -> setChangesText(string ?: "") }
            val defaultTextColor = context.resolveThemeAttr(
                DelayRepayJourneyIntent.textColorAttr
            )
            // getResourceId returns the default when the attribute is absent or is not a resource
            // reference, so the attribute must name a colour resource. The id is turned into a
            // colour in setChangesTextColor.
            setChangesTextColor(
                getResourceId(
                    GraphicHeaderStyleable.changesTextColorAttr,
                    defaultTextColor
                )
            )
            val defaultIcon = DelayRepayJourneyEvent.defaultChipIcon
            setChipIconDrawableRes(
                getResourceId(
                    GraphicHeaderStyleable.chipIconAttr,
                    defaultIcon
                )
            )
            val defaultTint = context.resolveThemeAttr(
                DelayRepayJourneyIntent.iconTintAttr
            )
            setChipIconTint(
                getResourceId(
                    GraphicHeaderStyleable.chipIconTintAttr,
                    defaultTint
                )
            )
            // The defaults keep the icon hidden and the chip enabled unless the XML says
            // otherwise.
            setChipIconVisibility(
                getBoolean(
                    GraphicHeaderStyleable.chipIconVisibleAttr,
                    false
                )
            )
            setChipEnabled(
                getBoolean(
                    GraphicHeaderStyleable.chipEnabledAttr,
                    true
                )
            )
        }

    }

    fun setChipEnabled(
        enabled: Boolean
    ) {
        binding.chip.isEnabled = enabled
    }

    fun setChipIconVisibility(
        visible: Boolean
    ) {
        binding.chip.isChipIconVisible = visible
    }

    fun setChipIconDrawableRes(
        @DrawableRes drawable: Int
    ) {
        binding.chip.setChipIconResource(drawable)
    }

    fun setChipIconTint(
        @ColorRes color: Int
    ) {
        // valueOf builds a list with a single colour, so the icon has the same tint in every
        // state.
        binding.chip.chipIconTint = ColorStateList.valueOf(context.getColor(color))
    }

    fun setChipContentDescription(
        description: String
    ) {
        binding.chip.contentDescription = description
    }

    fun setCloseIconContentDescription(
        description: String
    ) {
        binding.chip.closeIconContentDescription = description
    }

    fun setChangesText(
        changesText: CharSequence
    ) {
        binding.chip.text = changesText
    }

    fun setChangesTextColor(
        @ColorRes color: Int
    ) {
        // getColor turns a resource id, not a colour value, into a single colour.
        binding.chip.setTextColor(context.getColor(color))
    }
}
