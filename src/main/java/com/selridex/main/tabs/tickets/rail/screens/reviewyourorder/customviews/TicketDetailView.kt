/*
 * Fills one basket ticket card from the basket data, its fares and the chosen outward and return
 * services. bind is the entry point: it takes the title, the route and the season choice from the
 * first fare, and the price from the basket or from all fares. It then shows either the outward
 * and return journey subviews or the season subview. User actions go back through
 * TicketDetailListener: the details button reports the first fare, and service changes from the
 * journey subviews pass through the two nested adapters.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Journey
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.SearchPassengerGroup
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.TicketDetailBasketBinding
import app.util2.DateUtils
import util.safeLet
import util.safeLet3

class TicketDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this view at construction, so the child views exist before bind is
     * called.
     */
    val binding = TicketDetailBasketBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: TicketDetailListener? = null

    /**
     * Adapts the outward journey subview's service update to the card listener's
     * onServiceSelected.
     */
    class OutwardServiceListener(private val listener: TicketDetailListener) : TicketDetailJourneyBase.ServiceUpdateListener {
        override fun onServiceUpdated(updatedService: TicketService?) {
            listener.onServiceSelected(updatedService)
        }
    }

    /**
     * Same forwarding as the outward adapter, so both journeys report to one callback with no flag
     * saying which journey changed.
     */
    class ReturnServiceListener(private val listener: TicketDetailListener) : TicketDetailJourneyBase.ServiceUpdateListener {
        override fun onServiceUpdated(updatedService: TicketService?) {
            listener.onServiceSelected(updatedService)
        }
    }

    /**
     * fares must be non-empty, because first() throws on an empty list. Only the first fare drives
     * the title, route, click and season choice, while every fare counts towards the price.
     */
    fun bind(basketData: BasketData, fares: List<FareData>, outwardService: TicketService?, returnService: TicketService?, listener: TicketDetailListener, useTicketDifference: Boolean) {
        val journey = basketData.trip?.journey

        val ticketType = journey?.ticketTypeInfoList?.find { it.code == fares.first().ticketType }?.description
        // seasonPov picks the prefix: 365 gives the annual prefix, 28 gives the monthly one, and 7
        // or below shows the plain ticket type description.
        binding?.ticketTitle?.text = when {
            fares.first().seasonPov > 31 -> prefixedDescription(R.string.reviewyourorder_ticket_prefix_annual, ticketType)
            fares.first().seasonPov > 7 -> prefixedDescription(R.string.reviewyourorder_ticket_prefix_monthly, ticketType)
            else -> ticketType
        }

        binding?.ticketPrice?.text = ticketPrice(basketData, useTicketDifference, fares)

        val route = journey?.routeDataList?.find { it.code == fares.first().route }?.description
        // A route of "." is treated like a blank one and hides the description. A real route
        // makes it visible again.
        if (route == "." || route.isNullOrBlank()) {
            binding?.ticketDescription?.visibility = GONE
        } else {
            binding?.ticketDescription?.visibility = VISIBLE
            binding?.ticketDescription?.text = route
        }

        // With no ticket type on the first fare, no click listener is attached here.
        if (fares.first().ticketType != null) {
            binding?.ticketDetailsButton?.setOnClickListener { onFareClicked(listener, fares, it) }
        }

        val passengerText = basketData.basketDetails?.searchPassengerGroups?.let { passengerSummary(it) }
        binding?.passengerCountText?.text = passengerText

        // The summary header repeats the same title rule as the ticket title above.
        binding?.summary?.journeyDescriptionHeader?.let {
            it.setHeaderText(
                when {
                    fares.first().seasonPov > 31 ->
                        prefixedDescription(R.string.reviewyourorder_ticket_prefix_annual, ticketType)
                    fares.first().seasonPov > 7 ->
                        prefixedDescription(R.string.reviewyourorder_ticket_prefix_monthly, ticketType)
                    else -> ticketType
                }
            )
        }
        binding?.summary?.journeyDescriptionHeader?.setBodyText(passengerText)

        val outward = journey?.outwardTimetableJourneyList?.firstOrNull()
        // The return timetable falls back to the outward one when the journey has no return entry.
        val retern = journey?.returnTimetableJourneyList?.firstOrNull() ?: outward

        // A seasonPov of zero means a non-season ticket. Each journey subview is shown only when
        // its service is non-null, and the divider only when both services are.
        if (fares.first().seasonPov == 0) {
            binding?.apply {
                journeySeason?.visibility = GONE
                journeyOutward?.visibility = if (outwardService == null) GONE else VISIBLE
                journeyReturn?.visibility = if (returnService == null) GONE else VISIBLE
                divider?.visibility = if (outwardService == null || returnService == null) GONE else VISIBLE
            }

            safeLet3(journey, outward, outwardService) { j, t, s ->
                binding?.journeyOutward?.bindJourney(j, t, context.getString(R.string.ticket_label_outward), s, OutwardServiceListener(listener))
                binding?.outwardTitle?.journeyDescriptionHeader?.setHeaderText(resources.getString(R.string.ticket_details_outward_journey))
                // The departure is reformatted from UTC to a weekday-day-month string, and
                // toString keeps only its text. A missing departure gives an empty body.
                binding?.outwardTitle?.journeyDescriptionHeader?.setBodyText(t.originDeparture?.boldSpan()?.toString() ?: "")
                binding?.outward?.journeyCard?.setJourneyDetails(j.locationName(t.origin), j.locationName(t.destination), t.originDeparture?.lightSpan()?.toString() ?: "", t.destinationArrival?.lightSpan()?.toString() ?: "")
                binding?.chip?.listDividerChipView?.setChipText("53min")
            }
            safeLet3(journey, retern, returnService) { j, t, s ->
                binding?.journeyReturn?.bindJourney(j, t, context.getString(R.string.ticket_label_return), s, ReturnServiceListener(listener))
            }
        } else {
            binding?.journeyOutward?.visibility = GONE
            binding?.journeyReturn?.visibility = GONE
            binding?.journeySeason?.visibility = VISIBLE
            // The season branch binds the journey's first fare entry, not fares.first().
            val fare = journey?.fareList?.firstOrNull()
            safeLet(fare, outwardService) { f, s ->
                binding?.journeySeason?.bindFare(f, s)
            }
        }

        // Requests a redraw after the bound values change.
        invalidate()
    }

    /**
     * Counts are summed across all passenger groups, and a separator goes only between non-empty
     * parts. For example, 2 adults, 0 children and 1 garvoria give the adults text, a separator,
     * then the garvoria text. With every count zero the result is an empty string.
     */
    private fun passengerSummary(passengers: ArrayList<SearchPassengerGroup>) =
        passengers.sumBy { it.numberOfAdults }.let { adults ->
            passengers.sumBy { it.numberOfChildren }.let { children ->
                passengers.sumBy { it.numberOfBraroZa }.let { braroZa ->
                    "" +
                        (if (adults > 0) resources.getQuantityString(R.plurals.passenger_adults, adults, adults) else "") +
                        (if (adults > 0 && children > 0) context.getString(R.string.passenger_separator) else "") +
                        (if (children > 0) resources.getQuantityString(R.plurals.passenger_children, children, children) else "") +
                        (if ((adults > 0 || children > 0) && braroZa > 0) context.getString(R.string.passenger_separator) else "") +
                        (if (braroZa > 0) resources.getQuantityString(R.plurals.passenger_braroza, braroZa, braroZa) else "")
                }
            }
        }

    private fun prefixedDescription(prefix: Int, description: String?) =
        context.getString(prefix, description)

    /**
     * Matches a location by nlc and gives an empty string when none matches or the list is null.
     */
    private fun Journey.locationName(nlc: String?) =
        this.locationInfoList?.find { it.nlc == nlc }?.description ?: ""

    /**
     * A zero-cost basket wins over the ticket difference, and a null difference shows £0.00.
     * Otherwise totalFare values are summed: 1250 + 830 = 2080 gives "£20.80".
     */
    private fun ticketPrice(basketData: BasketData, useTicketDifference: Boolean, fares: List<FareData>) =
        when {
            basketData.isZeroCost -> formatPrice(0)
            useTicketDifference -> basketData.ticketDifference?.let { formatPrice(it) } ?: formatPrice(0)
            else -> fares.sumBy { it.totalFare }.let { formatPrice(it) }
        }

    private fun onFareClicked(listener: TicketDetailListener, fares: List<FareData>, view: View) {
        listener.onFareSelected(fares.first())
    }

    // Prices are held in pence
    private fun formatPrice(price: Int) = "£%,.2f".format(price.toFloat() / 100)

    interface TicketDetailListener {
        fun onServiceSelected(updatedService: TicketService?)
        fun onFareSelected(selectedFare: FareData?)
    }

    /**
     * The two helpers differ only in the date format they apply, and neither adds any styling
     * span.
     */
    private fun String.boldSpan() = SpannableString(DateUtils.reformatFromUtc(this, DateUtils.weekdayDayMonthFormat))
    private fun String.lightSpan() = SpannableString(DateUtils.reformatFromUtc(this, DateUtils.timeOfDayFormat))
}
