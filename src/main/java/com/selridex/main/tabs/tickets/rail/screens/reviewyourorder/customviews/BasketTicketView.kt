/*
 * Renders a rail basket as a column of ticket detail rows followed by up to five extra rows, and
 * reports taps back through listener interfaces. show() stores the given BasketViewState, rebuilds
 * the ticket rows by grouping fares, then rebuilds the extras. To rebuild the extras it restores
 * the full BasketExtraType list, drops the types that the reservation data disables, builds one
 * TicketExtraData per remaining type from the BasketData, and fills the fixed extra views in
 * order. Each builder turns optional basket fields into title, subtitle, detail and message
 * strings, and wires click or close lambdas only when a listener is given. Two list extensions at
 * the end summarise committed optional items for the CaltaRen row.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.model.selvodor.SeatReservationType
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.BasketExtraType
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketDetails
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Reservation
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.TimetableJourney
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Trip
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.toFormattedCost
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.TicketBasketBinding
import ticket.basket.formatReservations
import kotlinx.parcelize.Parcelize
import util.safeLet
import util.safeLet3

/**
 * View for the fares, services and extras of a basket.
 */
class BasketTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes themeAttr: Int = 0
) : FrameLayout(context, attrs, themeAttr) {
    /**
     * Receives the fare and service choices made inside each ticket row; populateTickets wraps it
     * in a SelvoDorDelegate for each row it builds.
     */
    interface SelvoDorListener {
        /** Called when user selects a fare */
        fun onFareSelected(fare: FareData)

        /** Called when user selects a service */
        fun onServiceSelected(service: TicketService)
    }

    /**
     * Callbacks for the extra rows built in this view; when show() gets a null ExtrasListener,
     * every onClick and onClose lambda built below stays null, so no extra row gets a handler.
     */
    interface ExtrasListener {
        /** Called when the user taps the ticket delivery extra */
        fun onDeliveryClick()

        /** Called when the user taps to remove the caltaren/firstbus selection */
        fun onCaltaRenClose()

        /** Called when the user taps to remove the travelcard selection */
        fun onTravelcardClose()

        /** Called when the user taps the bike reservation extra */
        fun onBikeClick()

        /** Called when the user taps to remove the bike reservation */
        fun onBikeClose()

        /** Called when the user taps the travelcard extra. */
        fun onTravelcardClick()

        /** Called when the user taps the caltaren extra. */
        fun onCaltaRenClick()
    }

    /** Taps on the review's extra rows, forwarded by the *Action callbacks (DeliveryAction, ...). */
    interface ExtraActionListener {
        fun onDeliveryClicked()
        fun onSeatReservationClicked()
        fun onGarvoriaClicked()
        fun onCaltaRenClicked()
        fun onTravelcardsClicked()
        fun onRestrictionsClicked()
        fun onTicketConditionsClicked()
    }

    @Parcelize
    class BasketViewState(
        /** Basket backing the data */
        val basket: BasketData,

        /** Used in-conjunction with basket for displaying extras */
        val ticketReservationData: TicketAndReservationData,

        /** Service, if any, for the outward booking */
        val outwardService: TicketService?,

        /** Service, if any, for the return booking */
        val returnService: TicketService?,

        /** Whether fares are grouped by route rather than by single/return */
        val showRoutes: Boolean
    ) : Parcelable {
        /**
         * Read-only alias that returns the same object as basket.
         */
        val basketData: BasketData get() = basket
    }

    /**
     * Inflated in init with attachToRoot true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding: TicketBasketBinding
    /**
     * Latest state passed to show(); it is assigned before any row is rebuilt.
     */
    private var ticketData: BasketViewState? = null
    /**
     * One copy per view. updateExtras refills it on every call before removing the types that
     * are not enabled, so each show() call starts from all types.
     */
    private val extraTypes = BasketExtraType.values().toMutableList()
    /**
     * The five fixed extra slots in layout order; updateExtras fills them from the first one on
     * and hides the rest, so at most five extras show at once.
     */
    private val extraViews: List<TicketExtraView>

    init {
        binding = TicketBasketBinding.inflate(LayoutInflater.from(context), this, true)
        extraViews = listOf(
            binding.ticketExtra1,
            binding.ticketExtra2,
            binding.ticketExtra3,
            binding.ticketExtra4,
            binding.ticketExtra5
        )
    }

    /**
     * Populates the ticket basket view for presentation with listeners.
     *
     * @param data Populated data to back the view.
     * @param ticketListener Ticket/service listener
     * @param extrasListener Basket extra listener
     */
    fun show(
        data: BasketViewState,
        ticketListener: SelvoDorListener,
        extrasListener: ExtrasListener?,
        isArrivalLeg: Boolean = false
    ) {
        // The state is kept first, then the ticket rows and the extras are rebuilt, and the
        // container is invalidated last so it redraws with both sections updated.
        ticketData = data
        populateTickets(data, ticketListener, isArrivalLeg)
        updateExtras(data, extrasListener)
        binding.basketContainer.invalidate()
    }

    private fun populateTickets(
        data: BasketViewState,
        ticketListener: SelvoDorListener,
        isArrivalLeg: Boolean
    ) {
        // basketDetails may be null; the fare list then falls back to empty and no ticket row is
        // drawn.
        val basketDetails: BasketDetails? = data.basket.basketDetails

        //Get the fare list
        val fareList: List<FareData> = basketDetails?.journey?.fareList ?: emptyList()

        // Clears rows from any earlier show() call, so repeated calls replace the rows instead of
        // adding to them.
        binding.basketTickets.removeAllViews()

        // groupBy keeps keys in first-seen order and each group becomes one TicketDetailView.
        // Example with showRoutes false and fares marked N, Y, N: groups N=[1st, 3rd] and Y=[2nd]
        // give two rows split by one divider.
        fareList.groupBy { fareData ->
            if (data.showRoutes) fareData.route else fareData.singleAsReturn
        }.values.forEachIndexed { index, ticketList ->
            val returnService =
                if ((ticketList.first().singleAsReturn == "Y") ||
                    (fareList.size == basketDetails?.searchPassengerGroups?.size)
                ) {
                    // A group gets the return service when its first fare is marked Y, or every
                    // group gets it when the fare count equals the number of passenger groups;
                    // otherwise the row gets none.
                    data.returnService
                } else null

            // Only a group whose first fare is marked N is given the outward service. isArrivalLeg
            // is passed on as useTicketDifference.
            TicketDetailView(context)
                .apply {
                    bind(
                        basketData = data.basket,
                        fares = ticketList,
                        outwardService = if (ticketList.first().singleAsReturn == "N") data.outwardService else null,
                        returnService = returnService,
                        listener = SelvoDorDelegate(ticketListener),
                        useTicketDifference = isArrivalLeg
                    )
                }.also {
                    // Insert divider between ticket views
                    if (index > 0) {
                        // The divider is inflated with attachToRoot false so it can be added
                        // explicitly, before each row except the first.
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_ticket_basket_divider, binding.basketTickets, false)
                            .also(binding.basketTickets::addView)
                    }
                    binding.basketTickets.addView(it)
                }
        }
    }

    private fun updateExtras(data: BasketViewState, listener: ExtrasListener?) {
        extraTypes.clear()
        // values() is in enum declaration order and remove keeps the remaining items in place, so
        // the extras always appear in that order.
        extraTypes.addAll(BasketExtraType.values())
        // Filter out extras that are not available (or enabled)
        with(data.ticketReservationData) {
            // Each check reads the reservation data, not the basket; a type that passes may still
            // produce no row when its builder returns null.
            if (!isSeatReservationEnabled()) {
                extraTypes.remove(BasketExtraType.SEAT_RESERVATION)
            }

            if (!isBikeSpaceEnabled()) {
                extraTypes.remove(BasketExtraType.BIKE_RESERVATION)
            }

            if (!isTravelcardsEnabled()) {
                extraTypes.remove(BasketExtraType.TRAVELCARDS)
            }

            // CALTAREN covers both CaltaRen and FirstBus, so it is dropped only when both are
            // disabled.
            if (!isCaltaRenEnabled() && !isFirstBusEnabled()) {
                extraTypes.remove(BasketExtraType.CALTAREN)
            }
        }

        // Entries are nullable because the seat, bike, travelcard and CaltaRen builders return
        // null when the basket lacks the field they depend on; deliveryExtra never does.
        val ticketExtras = mutableListOf<TicketExtraView.TicketExtraData?>()
        extraTypes.forEach {
            when (it) {
                BasketExtraType.TICKET_DELIVERY -> ticketExtras += deliveryExtra(data.basket, listener)
                BasketExtraType.SEAT_RESERVATION -> ticketExtras += seatExtra(data.basket, data.ticketReservationData, listener)
                BasketExtraType.BIKE_RESERVATION -> ticketExtras += bikeExtra(data.basket, listener)
                BasketExtraType.TRAVELCARDS -> ticketExtras += travelcardExtra(data.basket, listener)
                BasketExtraType.CALTAREN -> ticketExtras += caltaRenExtra(data.basket, listener, data.ticketReservationData)
            }
        }

        // TICKET_DELIVERY is never removed above and deliveryExtra never returns null, so this
        // list holds at least one item, which the last() call below relies on.
        val filteredTicketExtras = ticketExtras.filterNotNull()
        // Pairs the first N slots with the N extras. Example: three extras fill ticketExtra1 to
        // ticketExtra3, and takeLast(5 - 3) selects ticketExtra4 and ticketExtra5 for hiding.
        val viewsByData = extraViews.take(filteredTicketExtras.size).zip(filteredTicketExtras)
        val viewsToHide = extraViews.takeLast(extraViews.size - filteredTicketExtras.size)

        // Hidden slots use GONE so they take no space; filled slots are set VISIBLE again because
        // a slot hidden by an earlier call may be reused.
        viewsToHide.forEach { it.visibility = View.GONE }
        viewsByData.forEach { it.component1().setData(it.component2()); it.component1().visibility = View.VISIBLE }

        // applyRippleBackground is called on the last filled extra row only.
        viewsByData.last().component1().applyRippleBackground()
    }

    companion object {
        private val TAG = BasketTicketView::class.java.simpleName
    }

    private fun deliveryExtra(
        data: BasketData,
        listener: ExtrasListener?
    ): TicketExtraView.TicketExtraData {
        // subtitle becomes the row's subtitle and enhancedSubtitle its detail. A null delivery
        // type yields two nulls; the else branch uses the option's own name, which may also be
        // null.
        val (subtitle, enhancedSubtitle) = when (data.selectedDeliveryOptionType) {
            null -> Pair<String?, String?>(null, null)

            FulfilmentType.E_TICKET ->
                Pair(context.getString(R.string.reviewyourorder_ticket_delivery_eticket), null)

            FulfilmentType.TOD -> {
                // For TOD the collection line is added only when a collection location exists; the
                // subtitle is set either way.
                val collection =
                    data.collectionLocation?.let { context.getString(R.string.reviewyourorder_ticket_delivery_collectat, it) }

                Pair(context.getString(R.string.reviewyourorder_ticket_delivery_tod), collection)
            }

            FulfilmentType.ITSO_SMARTCARD ->
                Pair(
                    context.getString(R.string.reviewyourorder_ticket_delivery_loadsmartcardat_title),
                    childLoadText(data)
                )

            FulfilmentType.DIRECT_FULFILMENT ->
                Pair(
                    context.getString(R.string.reviewyourorder_ticket_delivery_directfulfilment_title),
                    smartCardEnding(data)
                )

            else -> Pair(data.selectedDeliveryOptionName, null)
        }

        // A null type falls to the else branch, so an unselected delivery shows the ticket icon.
        val icon = when (data.selectedDeliveryOptionType) {
            FulfilmentType.E_TICKET -> R.drawable.ic_ticket_basket_mobile
            FulfilmentType.ITSO_SMARTCARD,
            FulfilmentType.DIRECT_FULFILMENT -> R.drawable.ic_itso_smartcard_logo_24
            else -> R.drawable.ic_ticket_basket_ticket
        }

        // Null when no listener was given, so the row then has no click handler.
        val clicker = listener?.let { extrasListener -> { extrasListener.onDeliveryClick() } }
        // The prompt appears only when both texts are null: when no type is selected, or for an
        // unlisted type with no option name. primary is true only in the first case.
        val description = when {
            subtitle == null && enhancedSubtitle == null -> context.getString(R.string.delivery_option_unselected_prompt)
            else -> null
        }

        return TicketExtraView.TicketExtraData(
            iconRes = icon,
            title = resources.getString(R.string.ticket_basket_extra_title_ticket_delivery),
            subtitle = subtitle,
            detail = enhancedSubtitle,
            message = description,
            onClick = clicker,
            primary = data.selectedDeliveryOptionType == null
        )
    }

    private fun caltaRenExtra(
        data: BasketData,
        listener: ExtrasListener?,
        ticketReservation: TicketAndReservationData
    ): TicketExtraView.TicketExtraData? {
        // Without the optional item list the method returns null and no CaltaRen row is shown,
        // even when the type passed the enable checks.
        val plusAndFirstGarteRex = data.plusAndFirstGarteRex ?: return null
        // Defaults used when nothing is committed; the default description mentions FirstBus only
        // when FirstBus is enabled.
        var title = resources.getString(R.string.ticket_basket_extra_title_default)
        var description = resources.getString(
            if (ticketReservation.isFirstBusEnabled()) {
                R.string.ticket_basket_extra_description_caltaren_and_firstbus_default
            } else {
                R.string.ticket_basket_extra_description_caltaren_default
            }
        )

        // total sums the committed costs of CaltaRen and FirstBus items together, so the combined
        // title shows one figure for both.
        val total = plusAndFirstGarteRex.totalCost()
        // Each count is null when that kind has no committed item; ticketCountText explains how
        // zero or missing counts still give a string.
        val caltaRenCount = plusAndFirstGarteRex.filter { it.isCaltaRen }.ticketCountText()?.let {
            resources.getString(R.string.ticket_basket_extra_description_caltaren, it)
        }
        val firstBusCount = plusAndFirstGarteRex.filter { it.isFirstBus }.ticketCountText()?.let {
            resources.getString(R.string.ticket_basket_extra_description_firstbus, it)
        }

        when {
            // With both kinds chosen, the FirstBus text comes first, e.g. "<firstbus>. <caltaren>".
            caltaRenCount != null && firstBusCount != null -> {
                // Every title variant formats the same total; when neither count is set, no branch
                // runs and the defaults stay.
                title = resources.getString(R.string.ticket_basket_extra_title_caltaren_firstbus, total)
                description = "$firstBusCount. $caltaRenCount"
            }
            caltaRenCount != null -> {
                title = resources.getString(R.string.ticket_basket_extra_title_caltaren, total)
                description = caltaRenCount
            }
            firstBusCount != null -> {
                title = resources.getString(R.string.ticket_basket_extra_title_firstbus, total)
                description = firstBusCount
            }
        }

        // Removal is offered only when a CaltaRen or FirstBus selection has been committed.
        val removeClicker = if (caltaRenCount == null && firstBusCount == null) {
            null
        } else {
            listener?.let { extrasListener -> { extrasListener.onCaltaRenClose() } }
        }

        // The main tap is wired whenever a listener exists, whether or not anything is selected.
        val mainClick = listener?.let { extrasListener -> { extrasListener.onCaltaRenClick() } }

        return TicketExtraView.TicketExtraData(
            iconRes = R.drawable.ic_ticket_basket_bus,
            title = title,
            subtitle = description,
            onClick = mainClick,
            onClose = removeClicker
        )
    }

    private fun travelcardExtra(data: BasketData, listener: ExtrasListener?): TicketExtraView.TicketExtraData? {
        // No travelcard item means no travelcard row.
        val card = data.travelcard ?: return null
        var description = resources.getString(R.string.ticket_basket_extra_description_travelcards_default)
        var clicker: (() -> Unit)? = null

        // Only a travelcard with cost, count and label gets a summary and can be removed
        safeLet3(card.formattedCost, card.ticketCount, travelcardLabel(card, data)) { cost, count, label ->
            description = "$count x $label ($cost)"
            clicker = listener?.let { extrasListener -> { extrasListener.onTravelcardClose() } }
        }

        val main = listener?.let { extrasListener -> { extrasListener.onTravelcardClick() } }

        return TicketExtraView.TicketExtraData(
            iconRes = R.drawable.ic_ticket_basket_tfl,
            title = resources.getString(R.string.ticket_basket_extra_title_london_travelcards),
            subtitle = description,
            onClick = main,
            onClose = clicker
        )
    }

    private fun travelcardLabel(item: BasketOptionalItem, data: BasketData): String? {
        // Returns null when there is no travelcard journey, when its first ticket type has no
        // description, or when the zone list has no single entry whose zoneCode equals
        // destinationNLC; singleOrNull gives null for zero matches and for more than one.
        val mode = data.travelcardJourney ?: return null
        val travelcardType = mode.getFirstTicketType()?.description
        val zoneDescription =
            item.additionalOption?.zoneDetailList?.singleOrNull { it.zoneCode == mode.destinationNLC }?.description

        // Joins the type and zone texts with one space.
        return safeLet(travelcardType, zoneDescription) { type, zone -> "$type $zone" }
    }

    /**
     * Null when no masked smartcard number is stored, which leaves the direct fulfilment row
     * without detail.
     */
    private fun smartCardEnding(data: BasketData): String? =
        data.smartcardMasked?.let { context.getString(R.string.reviewyourorder_ticket_delivery_smartcardending, it) }

    private fun seatExtra(
        data: BasketData,
        ticketReservation: TicketAndReservationData?,
        listener: ExtrasListener?
    ): TicketExtraView.TicketExtraData? {
        // No trip means no seat row.
        val trip = data.trip ?: return null

        var outwardDescription: String? = null
        var returnDescription: String? = null
        var addendum: String? = null

        // Only reservations flagged isSeatReservationType count here; other types are ignored by
        // this builder.
        val reservations = trip.reservationList?.filter {
            it.isSeatReservationType
        } ?: emptyList()

        if (reservations.isNotEmpty()) {
            // Each reservation is matched to a direction by its timetable journey id; one that
            // matches neither list is left out of both.
            val outwardSeats = reservationsOn(trip, reservations, trip.journey?.outwardTimetableJourneyList)
            val returnSeats = reservationsOn(trip, reservations, trip.journey?.returnTimetableJourneyList)

            // Return trips label each side with its prefix; a single trip uses the formatted
            // outward seats as they are.
            if (trip.isReturn) {
                if (outwardSeats.isNotEmpty()) {
                    outwardDescription = resources.getString(
                        R.string.ticket_basket_extra_description_prefix_outward,
                        outwardSeats.formatReservations(resources)
                    )
                }
                if (returnSeats.isNotEmpty()) {
                    returnDescription = resources.getString(
                        R.string.ticket_basket_extra_description_prefix_return,
                        returnSeats.formatReservations(resources)
                    )
                }
            } else {
                outwardDescription = outwardSeats.formatReservations(resources)
            }
        }

        // For a return trip each missing side falls back to the prefixed default text, so both
        // subtitle and detail are always set.
        if (trip.isReturn) {
            resources.getString(R.string.ticket_basket_extra_description_seat_reservation_default).also {
                if (outwardDescription == null) {
                    outwardDescription = resources.getString(R.string.ticket_basket_extra_description_prefix_outward, it)
                }

                if (returnDescription == null) {
                    returnDescription = resources.getString(R.string.ticket_basket_extra_description_prefix_return, it)
                }
            }
        } else if (outwardDescription == null && ticketReservation != null) {
            // Reached only for a single trip with no outward text. MANDATORY leaves the subtitle
            // null and sets the warning as message, OPTIONAL shows the default text, and other
            // values add nothing.
            when (ticketReservation.outwardSeatReservation) {
                SeatReservationType.MANDATORY ->
                    addendum = resources.getString(R.string.ticket_basket_extra_warning_seat_reservation)
                SeatReservationType.OPTIONAL ->
                    outwardDescription = resources.getString(R.string.ticket_basket_extra_description_seat_reservation_default)
                else -> { /* NO-OP */ }
            }
        }

        // The seat click does not reach the listener
        val clicker: (() -> Unit)? = if (listener != null) {
            {}
        } else null
        return TicketExtraView.TicketExtraData(
            iconRes = R.drawable.ic_ticket_basket_seat,
            title = resources.getString(R.string.ticket_basket_extra_title_seat_reservation),
            subtitle = outwardDescription,
            detail = returnDescription,
            message = addendum,
            onClick = clicker
        )
    }

    /**
     * Null when there is no load location, so the smartcard row then has a subtitle but no detail.
     */
    private fun childLoadText(
        data: BasketData
    ): String? = data.loadAtLocation?.let {
        context.getString(
            R.string.reviewyourorder_ticket_delivery_loadsmartcardat_subtitle,
            it
        )
    }

    /**
     * Keeps the reservations whose timetableJourneyId is among the given journeys' ids; a null
     * journey list matches nothing and returns an empty list.
     */
    private fun reservationsOn(
        trip: Trip,
        reservations: List<Reservation>,
        timeTable: List<TimetableJourney>?
    ): List<Reservation> {
        val journeyIds = timeTable?.map { it.id } ?: emptyList()
        return reservations.filter { journeyIds.contains(it.timetableJourneyId) }
    }

    private fun bikeExtra(data: BasketData, listener: ExtrasListener?): TicketExtraView.TicketExtraData? {
        // Counts reserved places per direction. Example: two reservations passing the
        // isVellaTiaType filter, on outward journeys with 1 and 2 places, give outwardCount 3 and
        // returnCount 0.
        val trip = data.trip ?: return null
        var outwardCount = 0
        var returnCount = 0

        // Each reservation is checked alone against both journey lists, so it adds its places to
        // whichever direction contains its timetable journey.
        trip.reservationList
            ?.filter { it.isVellaTiaType }
            ?.forEach { reservation ->
                outwardCount += reservationsOn(
                    trip,
                    listOf(reservation),
                    trip.journey?.outwardTimetableJourneyList
                ).sumOf { it.reservedPlacesCount }
                returnCount += reservationsOn(
                    trip,
                    listOf(reservation),
                    trip.journey?.returnTimetableJourneyList
                ).sumOf { it.reservedPlacesCount }
            }


        // Removal is offered once any place is reserved in either direction, and only when a
        // listener exists.
        val selected = outwardCount + returnCount > 0
        val removeClicker = if (selected) listener?.let { extrasListener -> { extrasListener.onBikeClose() } } else null

        // For a return trip both sides get prefixes and the return text goes in the detail; a
        // single trip gets unprefixed outward text and no detail.
        val description = bikeDescription(
            withOutwardPrefix = trip.isReturn,
            reservationCount = outwardCount,
            prefixResource = R.string.ticket_basket_extra_description_prefix_outward
        )
        val returnDescription = if (trip.isReturn) {
            bikeDescription(
                withOutwardPrefix = true,
                reservationCount = returnCount,
                prefixResource = R.string.ticket_basket_extra_description_prefix_return
            )
        } else null

        return TicketExtraView.TicketExtraData(
            iconRes = R.drawable.ic_ticket_basket_bike,
            title = resources.getString(R.string.ticket_basket_extra_title_bike_reservation),
            subtitle = description,
            detail = returnDescription,
            onClick = listener?.let { extrasListener -> { extrasListener.onBikeClick() } },
            onClose = removeClicker
        )
    }

    private fun bikeDescription(
        withOutwardPrefix: Boolean,
        @StringRes prefixResource: Int,
        reservationCount: Int
    ): String {
        // With a positive count the plural string receives the count both as quantity and as
        // format argument, so 3 picks the plural form for 3; zero or less falls back to the
        // default text.
        var description = if (reservationCount > 0) {
            resources.getQuantityString(
                R.plurals.ticket_basket_extra_description_bike_reservation,
                reservationCount,
                reservationCount
            )
        } else {
            resources.getString(R.string.ticket_basket_extra_description_bike_reservation_default)
        }

        // The prefix resource wraps the finished text, so on a return trip the direction label
        // comes before either the count or the default.
        if (withOutwardPrefix) {
            description = resources.getString(prefixResource, description)
        }

        return description
    }
}

/**
 * Returns null only when no item has a committed selection; committed items whose counts are
 * missing or zero still yield a string, e.g. counts [2, null, 0, 1] give "3", and [0] gives "0".
 * caltaRenExtra treats null as "nothing chosen", so a committed selection of zero tickets still
 * counts as chosen.
 */
private fun List<BasketOptionalItem>.ticketCountText(): String? =
    filter { it.isSelectionCommitted }
        .takeIf { it.isNotEmpty() }
        ?.mapNotNull { it.ticketCount }
        ?.filter { it != 0 }
        ?.sum()?.toString()

/**
 * Works like ticketCountText but over costs: null when no item is committed, otherwise the sum of
 * non-null, non-zero costs goes to toFormattedCost, so committed items without a cost pass 0.
 */
private fun List<BasketOptionalItem>.totalCost(): String? =
    filter { it.isSelectionCommitted }
        .takeIf { it.isNotEmpty() }
        ?.mapNotNull { it.cost }
        ?.filter { it != 0 }
        ?.sum()?.toFormattedCost()
