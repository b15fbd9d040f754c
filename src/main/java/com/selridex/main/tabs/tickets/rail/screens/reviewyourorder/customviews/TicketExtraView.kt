/*
 * Renders one extra row in the basket from a TicketExtraData value: an icon, a title, optional
 * description lines or a warning, and a trailing chevron or close button. setData is the only
 * binder. It sets the visibility of each description line on every call and assigns the chevron's
 * click handler each time, so a view can be rebound with other data. It also builds the
 * container's accessibility description from the title, subtitle and detail.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.TicketBasketExtraBinding

class TicketExtraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last data passed to setData, assigned once binding finishes.
     */
    private var currentData: TicketExtraData? = null

    val binding = TicketBasketExtraBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(extraData: TicketExtraData) {
        val content = StringBuilder()

        tag = extraData.title
        binding.extraTitle.text = extraData.title
        content.append(extraData.title)

        // With onClick, the container calls it and the chevron shows. Without it, the container is
        // made non-clickable and non-focusable, and the chevron shows only if a close handler
        // exists.
        extraData.onClick?.let { onClick ->
            binding.chevron.visibility = VISIBLE
            binding.container.setOnClickListener {
                onClick()
            }
        } ?: run {
            binding.container.isClickable = false
            binding.container.isFocusable = false
            binding.chevron.visibility = if (extraData.onClose != null) VISIBLE else GONE
        }

        // Smart card rows tint the icon with the smart card colour, and all others use the primary
        // colour.
        binding.extraIcon.setImageDrawable(ContextCompat.getDrawable(context, extraData.iconRes))
        if (extraData.smartCard) {
            binding.extraIcon.setColorFilter(ResourcesCompat.getColor(resources, R.color.itso_smartcard_logo, null))
        } else {
            binding.extraIcon.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        }

        // A subtitle takes precedence over the message, so the warning is hidden even when a
        // message is set, and the detail appears only under a subtitle. For example, title "T",
        // subtitle "A" and detail "B" give the description "T A B". The message never enters the
        // description.
        extraData.subtitle?.let { subtitle ->
            binding.descriptionLine1.text = subtitle
            content.append(" ")
            content.append(subtitle)
            binding.descriptionLine1.visibility = VISIBLE

            extraData.detail?.let { detail ->
                binding.descriptionLine2.text = detail
                content.append(" ")
                content.append(detail)
                binding.descriptionLine2.visibility = VISIBLE
            } ?: run {
                binding.descriptionLine2.visibility = GONE
            }

            binding.descriptionWarning.visibility = GONE
        } ?: run {
            extraData.message?.let { message ->
                binding.descriptionLine1.visibility = GONE
                binding.descriptionLine2.visibility = GONE
                binding.descriptionWarning.text = message
                binding.descriptionWarning.visibility = VISIBLE
            } ?: run {
                binding.descriptionLine1.visibility = GONE
                binding.descriptionLine2.visibility = GONE
                binding.descriptionWarning.visibility = GONE
            }
        }

        // onClose takes over the chevron with a close icon and its own handler. The container
        // still calls onClick when one is given.
        if (extraData.onClose != null) {
            binding.chevron.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close_new))
            binding.chevron.setOnClickListener {
                extraData.onClose.invoke()
            }
        } else {
            binding.chevron.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_new))
            if (extraData.onClick != null) {
                binding.chevron.setOnClickListener {
                    extraData.onClick.invoke()
                }
            } else {
                // Clears any chevron handler left from a previous bind.
                binding.chevron.setOnClickListener(null)
            }
        }

        // primary only picks the warning text colour: the action colour when set, the alert colour
        // otherwise.
        if (extraData.primary) {
            binding.descriptionWarning.setTextColor(ContextCompat.getColor(context, R.color.contentActionPrimary))
        } else {
            binding.descriptionWarning.setTextColor(ContextCompat.getColor(context, R.color.alert))
        }

        currentData = extraData
        binding.container.contentDescription = content.toString()
    }

    /**
     * setData never changes the container background, so this rounded-bottom ripple has to be
     * applied by a separate call.
     */
    fun applyRippleBackground() {
        binding.container.background = ContextCompat.getDrawable(
            context,
            R.drawable.selectable_item_ripple_primary_rounded_bottom
        )
    }

    /**
     * Only iconRes and title are required. Every text and handler defaults to null and both flags
     * default to false.
     */
    class TicketExtraData(
        @DrawableRes
        val iconRes: Int,
        val title: String,
        val subtitle: String? = null,
        val detail: String? = null,
        val message: String? = null,
        val onClick: (() -> Unit)? = null,
        val onClose: (() -> Unit)? = null,
        val primary: Boolean = false,
        val smartCard: Boolean = false
    )
}
