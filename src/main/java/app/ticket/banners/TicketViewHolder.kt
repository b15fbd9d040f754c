/*
 * Fills one ticket card in a list from a TicketCardViewData, which holds either a double-single
 * fare (separate outbound and inbound legs) or a single fare. bind runs a fixed series of private
 * binders, each of which sets text and visibility on the TicketCardBinding. Whenever
 * doubleSingleFare is present it takes priority over fare. In that case ticketContent1 shows the
 * outbound leg and ticketContent2 shows the inbound leg; with a single fare, only ticketContent1
 * is used. ConfigManager flags decide whether validity details and the promo subtext are shown.
 */
package app.ticket.banners

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.core.content.ContextCompat
import config.ConfigManager
import app.fares3.FareHelper
import app.passenger.format.formatPoundsDouble
import app.dallavik.SelvoDorViewData
import app.dallavik.SelvoDorViewData.TicketCardViewData
import app.ui.binding3.TicketCardBinding
import app.util2.DateUtils
import com.southwesttrains.journeyplanner.R
import kotlin.math.absoluteValue

/**
 * configManager is read on every bind, in bindTotalPrice and bindValidity, so its flags can change
 * between binds.
 */
class TicketViewHolder(private val binding: TicketCardBinding, private var configManager: ConfigManager) : BaseItemViewHolder(binding.root) {

    /**
     * View data of any other type is ignored, so the card keeps whatever it showed before.
     */
    override fun bind(viewData: SelvoDorViewData) {
        if (viewData is TicketCardViewData) {
            val view = itemView
            bindTicketTag(viewData)
            bindTicketVisibility(viewData)
            bindChevron(viewData)
            bindFarePrices(view, viewData)
            bindTotalPrice(viewData)
            bindTicketDates(view, viewData)
            bindValidity(viewData)
            bindNectarPoints(viewData)
            bindServiceAlert(view, viewData)
            bindClickListeners(viewData)
        }
    }

    /**
     * Clicking the whole card selects the fare. Clicking the ticketDetails chip, or its close
     * icon, asks for fare info instead, through a separate callback.
     */
    private fun bindClickListeners(viewData: TicketCardViewData) {
        binding.rootLayout.setOnClickListener { handleFareClick(viewData, it)
        }
        // One listener serves both the chip body and its close icon
        val fareClickListener: (View) -> Unit = FareClickListener(viewData)
        binding.ticketDetails.setOnCloseIconClickListener(fareClickListener)
        binding.ticketDetails.setOnClickListener(fareClickListener)
    }

    /**
     * If doubleSingleFare is present, onDoubleSingleFareSelected is called and onFareSelected is
     * never reached. If both fares are null, nothing is called.
     */
    private fun handleFareClick(viewData: TicketCardViewData, it: View) {
        viewData.doubleSingleFare?.let { fare ->
            viewData.listener.onDoubleSingleFareSelected(fare)
        } ?: run {
            viewData.fare?.let { fare ->
                viewData.listener.onFareSelected(fare)
            }
        }
    }

    /**
     * hasNectarPoints is checked again here, so the view is hidden whenever buildNectarPointsText
     * returns null.
     */
    private fun bindNectarPoints(viewData: TicketCardViewData) {
        val holder = binding.nectarPoints
        holder.text = buildNectarPointsText(holder, viewData)

        holder.visibility = if (hasNectarPoints(viewData)) VISIBLE else GONE
    }

    /**
     * Nothing changes when fare is null. The end date is bound before the start date because the
     * start date reads the end date's visibility.
     */
    private fun bindTicketDates(view: View, viewData: TicketCardViewData) {
        viewData.fare?.let {
            // seasonEndDate is reformatted from UTC into the day-month-year-weekday format. A null
            // or unparseable value can yield null or empty, which hides the end date.
            val endDate = DateUtils.reformatFromUtc(it.seasonInfo?.seasonEndDate, DateUtils.dayMonthYearWeekdayFormat)

            binding.ticketContent1.ticketEndDate.apply {
                text = view.resources.getString(R.string.ticket_selection_season_end_date_prefix, endDate)
                visibility = if (endDate.isNullOrEmpty()) GONE else VISIBLE
            }
            binding.ticketContent1.ticketStartDate.apply {
                text =
                        view.resources.getString(R.string.ticket_selection_season_start_date_prefix, viewData.outwardDate)
                // The start date is shown only when the end date is visible and outwardDate is not
                // empty. A start date therefore never appears on its own.
                val isEndDateVisible = binding.ticketContent1.ticketEndDate.visibility == VISIBLE
                val isStartDateVisible = isEndDateVisible && viewData.outwardDate.isNullOrEmpty().not()
                visibility = if (isStartDateVisible) VISIBLE else GONE
            }
        }
    }

    /**
     * remainingTicketsMessage takes priority over the flexi text. The clock icon is set only when
     * there is a remaining-tickets message, not for the flexi case.
     */
    private fun bindServiceAlert(view: View, viewData: TicketCardViewData) {
        binding.serviceAlertMessage.setMessageText(getServiceAlertText(view, viewData))
        if (viewData.remainingTicketsMessage != null) {
            binding.serviceAlertMessage.setIcon(R.drawable.ic_clock_solid)
        }
        binding.serviceAlertMessage.visibility = if (viewData.remainingTicketsMessage != null || viewData.fare?.isFlexiType() == true) {
            VISIBLE
        } else {
            GONE
        }
        // The smartcard-required label follows the flexi check alone, whatever the
        // remaining-tickets message is.
        binding.ticketSmartcardRequired.visibility = if (viewData.fare?.isFlexiType() == true) { VISIBLE } else {
            GONE
        }
    }

    /**
     * For a double single, each leg's name line is "fareName price" with the price styled.
     * Otherwise ticketContent1 shows only the fare's display name, and the single fare's price is
     * shown by bindTotalPrice.
     */
    private fun bindFarePrices(view: View, viewData: TicketCardViewData) {
        viewData.doubleSingleFare?.let { maybeDoubleSingle ->
            val doubleSingleFare = maybeDoubleSingle

            val outboundSingleFareRefund = doubleSingleFare.outboundSingleFare
            // A negative displayPrice counts as a refund. It uses the refund format string with
            // the absolute value, so -4.5 is formatted as 4.5 inside the refund text, and 4.5 goes
            // into the normal format. A missing leg leaves the price null.
            val outboundPrice = outboundSingleFareRefund?.let { single ->
                if (single.displayPrice < 0) {
                    view.resources.getString(R.string.ticket_selection_double_single_price_refund_format,
                                             formatPoundsDouble(single.displayPrice.absoluteValue))
                } else {
                    view.resources.getString(R.string.ticket_selection_double_single_price_format,
                                             formatPoundsDouble(single.displayPrice.absoluteValue))
                }
            }

            // This is the same refund-or-price choice as the outbound leg, applied to the inbound
            // leg.
            val inboundPrice = doubleSingleFare.inboundSingleFare?.let { single ->
                if (single.displayPrice < 0) {
                    view.resources.getString(R.string.ticket_selection_double_single_price_refund_format,
                                             formatPoundsDouble(single.displayPrice.absoluteValue))
                } else {
                    view.resources.getString(R.string.ticket_selection_double_single_price_format,
                                             formatPoundsDouble(single.displayPrice.absoluteValue))
                }
            }

            // resolveAttribute with resolveRefs true fills the TypedValue. resourceId gives the
            // style used by TextAppearanceSpan, and data gives the colour int used by
            // ForegroundColorSpan.
            val primaryFareAppearance = TypedValue().run {
                view.context.theme.resolveAttribute(R.attr.textAppearanceBody1, this, true)
                resourceId
            }
            val secondaryFareColor = TypedValue().run {
                view.context.theme.resolveAttribute(R.attr.contentSubsidiary, this, true)
                data
            }

            // A missing leg name becomes an empty string. The space is always appended, so the
            // price always starts one character after the name.
            val outboundText = SpannableStringBuilder(outboundSingleFareRefund?.fareName ?: "").append(" ").apply {
                val colorSpan = ForegroundColorSpan(secondaryFareColor)
                // The spans cover only the price, from the length after the space up to the end.
                // If the price is null the range is empty and nothing is styled.
                val spanBeginText = length
                val appearanceSpan = TextAppearanceSpan(view.context, primaryFareAppearance)
                outboundPrice?.let { append(it) }
                // INCLUSIVE_EXCLUSIVE makes text inserted at the start of the price take the
                // style, while text appended after it does not.
                setSpan(appearanceSpan, spanBeginText, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(colorSpan, spanBeginText, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.ticketContent1.ticketName.text = outboundText

            val inboundText = SpannableStringBuilder(doubleSingleFare.inboundSingleFare?.fareName ?: "").append(" ").apply {
                val colorSpan = ForegroundColorSpan(secondaryFareColor)
                val spanBeginText = length
                val appearanceSpan = TextAppearanceSpan(view.context, primaryFareAppearance)
                inboundPrice?.let { append(it) }
                setSpan(appearanceSpan, spanBeginText, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(colorSpan, spanBeginText, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.ticketContent2.ticketName.text = inboundText

        } ?: run {
            viewData.fare?.let { fare ->
                binding.ticketContent1.ticketName.text = with(FareHelper) { fare.fareDisplayName() }
            }
        }
    }

    /**
     * aggregateDisplayPrice is preferred over fare.displayPrice, and the sign is dropped, so a
     * refund total of -12.5 is formatted from 12.5. When neither price exists the text is set to
     * null, which TextView shows as empty, so the price is hidden.
     */
    private fun bindTotalPrice(viewData: TicketCardViewData) {
        val priceHolder = binding.ticketContent1.totalPrice

        priceHolder.text = (viewData.doubleSingleFare?.aggregateDisplayPrice ?: viewData.fare?.displayPrice)?.absoluteValue?.let {
            formatPoundsDouble(it)
        }
        priceHolder.visibility = if (priceHolder.text.isNotEmpty()) VISIBLE else GONE

        // In a double single, a promo on either leg counts as a promo for the whole card.
        val isPromo = if (viewData.doubleSingleFare != null) {
            viewData.doubleSingleFare?.outboundSingleFare?.isPromoService == true ||
                    viewData.doubleSingleFare?.inboundSingleFare?.isPromoService == true
        } else {
            viewData.fare?.isPromoService == true
        }


        // The subtext text is chosen by priority: promo first, then refund on either fare, then
        // the fallback. The text is set even when the view ends up hidden.
        binding.ticketContent1.priceSubtext.apply {
            text = resources.getString(
                when {
                    isPromo -> R.string.select_service_card_promo_applied
                    viewData.doubleSingleFare?.isRefund == true || viewData.fare?.isRefund == true -> R.string.select_service_card_refund_suffix
                    else -> R.string.fare_price_subtext_fallback
                }
            )
            // A promo shows the subtext only when the discount indicator is enabled. Example:
            // isPromo true, indicator off, and neither total-to-pay flag set leaves the subtext
            // hidden. Either total-to-pay flag alone shows it.
            visibility = if (isPromo && configManager.isDiscountIndicatorEnabled()
                             || viewData.doubleSingleFare?.isAggregateTotalToPay == true
                             || viewData.fare?.isTotalToPay == true
            ) VISIBLE else GONE

        }
    }

    /**
     * When showValidityDetailsOnTicketList is false, null is passed as the validity, which hides
     * the validity labels. Route descriptions are still bound.
     */
    private fun bindValidity(viewData: TicketCardViewData) {
        val isValidityDetailsEnabled = configManager.showValidityDetailsOnTicketList()
        viewData.doubleSingleFare?.let { doubleSingleFare ->
            bindValidityLabels(binding.ticketContent1.ticketValidityLabel,
                               binding.ticketContent1.ticketRouteDescription,
                               if (isValidityDetailsEnabled) doubleSingleFare.outboundSingleFare?.let {
                                   it.fareDescription
                               } else null,
                               doubleSingleFare.outboundSingleFare?.routeDescription)
            bindValidityLabels(binding.ticketContent2.ticketValidityLabel,
                               binding.ticketContent2.ticketRouteDescription,
                               if (isValidityDetailsEnabled) doubleSingleFare.inboundSingleFare?.let {
                                   it.fareDescription
                               } else null,
                               doubleSingleFare.inboundSingleFare?.routeDescription)
        } ?: run {
            viewData.fare?.let { fare ->
                bindValidityLabels(binding.ticketContent1.ticketValidityLabel,
                                   binding.ticketContent1.ticketRouteDescription,
                                   if (isValidityDetailsEnabled) fare.fareDescription else null,
                                   fare.routeDescription)
                // A single fare uses only the first panel, so the second panel's labels are
                // cleared with nulls, which hides both.
                bindValidityLabels(binding.ticketContent2.ticketValidityLabel, binding.ticketContent2.ticketRouteDescription, null, null)
            }
        }
    }

    /**
     * Returns null when neither fare has points. Otherwise it builds the card-or-no-card prefix
     * followed by a bold quantity string.
     */
    private fun buildNectarPointsText(view: View, viewData: TicketCardViewData): CharSequence? {
        if (hasNectarPoints(viewData)) {
            return SpannableStringBuilder()
                .append(view.resources.getString(if (viewData.hasNectarCard) {
                    R.string.ticket_selection_nectar_points_has_card_prefix
                } else {
                    R.string.ticket_selection_nectar_points_no_card_prefix
                }))
                .apply {
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val nectarPointsBeginning = length
                    var points: String? = null
                    val doubleSingleFare = viewData.doubleSingleFare
                    val fare = viewData.fare
                    // The aggregate count of a double single takes priority. The fare's own count
                    // is used only when the double single is absent or has no points. Because
                    // hasNectarPoints checked both, one branch always sets points.
                    if (doubleSingleFare != null && doubleSingleFare.hasNectarPoints) {
                        // The count is passed both as the plural quantity and as the format
                        // argument, so for example 1 and 5 pick different plural forms.
                        points = view.resources.getQuantityString(R.plurals.ticket_selection_nectar_points_count,
                                                                  doubleSingleFare.aggregateNectarPoints,
                                                                  doubleSingleFare.aggregateNectarPoints)
                    } else if (fare != null && fare.hasNectarPoints) {
                        points = view.resources.getQuantityString(R.plurals.ticket_selection_nectar_points_count,
                                                                  fare.nectarPoints,
                                                                  fare.nectarPoints)

                    }
                    append(points)
                    setSpan(boldSpan, nectarPointsBeginning, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

        } else {
            return null
        }
    }

    /**
     * Returns null when there is neither a remaining-tickets message nor a flexi fare.
     * bindServiceAlert hides the view in that same case.
     */
    private fun getServiceAlertText(view: View, viewData: TicketCardViewData): String? {
        return viewData.remainingTicketsMessage ?: if (viewData.fare?.isFlexiType() == true) {
            view.resources.getString(R.string.ticket_selection_service_alert_message_flexi_ticket)
        } else {
            null
        }
    }

    private fun bindTicketTag(viewData: TicketCardViewData) {
        binding.ticketTagTextView.visibility = if (viewData.isCheapest) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * One flag on the view data chooses between the 16 and 24 right-chevron drawables. The chevron
     * is always made visible.
     */
    private fun bindChevron(viewData: TicketCardViewData) {
        val chevron = if (viewData.isAvantiWestCoast) {
            ContextCompat.getDrawable(binding.ticketContent1.ticketChevron.context, R.drawable.ic_chevron_right_16)
        } else {
            ContextCompat.getDrawable(binding.ticketContent1.ticketChevron.context, R.drawable.ic_chevron_right_24)
        }

        binding.ticketContent1.ticketChevron.setImageDrawable(chevron)
        binding.ticketContent1.ticketChevron.visibility = VISIBLE
    }

    /**
     * With a double single, each panel is shown only if its leg exists. Nothing changes when both
     * fares are null.
     */
    private fun bindTicketVisibility(viewData: TicketCardViewData) {
        viewData.doubleSingleFare?.let { doubleSingleFare ->
            binding.ticketContent1.root.visibility =
                    if (doubleSingleFare.outboundSingleFare != null) VISIBLE else GONE
            binding.ticketContent2.root.visibility =
                    if (doubleSingleFare.inboundSingleFare != null) VISIBLE else GONE
        } ?: run {
            viewData.fare?.let {
                binding.ticketContent1.root.visibility = VISIBLE
                binding.ticketContent2.root.visibility = GONE
            }
        }
    }

    /**
     * Validity and route text share the same prefix string. Text is set only for non-null values,
     * so a hidden view may still hold earlier text.
     */
    private fun bindValidityLabels(validityTextView: TextView,
                                   routeDescriptionTextView: TextView,
                                   validity: String?,
                                   routeDescription: String?) {
        validity?.let {
            validityTextView.text =
                    validityTextView.resources.getString(R.string.ticket_selection_validity_description_prefix,
                                                         validity)
        }
        // Both null and empty validity hide the label. An empty string still gets the prefixed
        // text set before it is hidden.
        validityTextView.visibility = if (validity.isNullOrEmpty()) GONE else VISIBLE
        (routeDescription)?.let {
            routeDescriptionTextView.text =
                    routeDescriptionTextView.resources.getString(R.string.ticket_selection_validity_description_prefix,
                                                                 routeDescription)
            routeDescriptionTextView.visibility =
                    if (routeDescription.isNotEmpty() && routeDescription != ".") {
                        VISIBLE
                    } else {
                        GONE
                    }
        } ?: run {
            routeDescriptionTextView.visibility = GONE
        }
    }

    /**
     * True if either fare reports points. This same check gates both the text and the visibility
     * in bindNectarPoints.
     */
    private fun hasNectarPoints(viewData: TicketCardViewData): Boolean {
        return viewData.fare?.hasNectarPoints == true
                ||
                viewData.doubleSingleFare?.hasNectarPoints == true
    }

    companion object {
        const val VISIBILITY_GONE = 8
    }

    /**
     * Implements the function type (View) -> Unit, so one instance can be passed to both the
     * chip's click setter and its close-icon setter. Like handleFareClick, it prefers
     * doubleSingleFare and does nothing when both fares are null.
     */
    private class FareClickListener(private val viewData: TicketCardViewData) : (View) -> Unit {
        override fun invoke(view: View) {
            viewData.doubleSingleFare?.let {
                viewData.listener.onDoubleSingleFareInfoClicked(it)
            } ?: run {
                viewData.fare?.let {
                    viewData.listener.onFareInfoClicked(it)
                }
            }
        }

    }
}
