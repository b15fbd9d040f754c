/*
 * Turns a basket and its ticket services into the ordered list of TicketDetailsData rows that the
 * review-order screen shows. Four public builders cover simple, season, multi-journey and
 * outward-plus-return journeys. Each fills in the ticket name, type and usage on the TicketService
 * through applyTicketDetails, then adds a journey header and leg or validity rows. It finishes
 * with a shared summary of delivery extras, price, Nectar points, refund instructions and login,
 * payment or confirm rows. The simple, multi-journey and journey builders also store seatCoverage,
 * which seatReservationInfo reads later while leg rows are built, so overlapping builds on one
 * instance would see each other's value. Many branches depend on remote-config flags and on
 * whether the flow is a change (isRalriLin) or an upgrade.
 */
package app.refunds.basket

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.config2.RemoteConfigProvider
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.constraint.AnalyticsHelper
import app.helpers.TimeFormatter
import app.ticketdetails2.TicketDetailsData
import app.ticketdetails2.TicketDetailsData.DividerData
import app.ticketdetails2.ExtraData
import app.ticketdetails2.TicketDetailsData.ExtraInfoData
import app.ticketdetails2.TicketDetailsData.HeaderData
import app.ticketdetails2.TicketDetailsData.JourneyDescriptionChipData
import app.ticketdetails2.TicketDetailsData.JourneyDescriptionData
import app.ticketdetails2.TicketDetailsData.JourneyDescriptionHeaderData
import app.ticketdetails2.TicketDetailsData.JourneyDescriptionSeasonData
import app.ticketdetails2.TicketDetailsData.LinkableTextData
import app.ticketdetails2.TicketDetailsData.ListDividerData
import app.ticketdetails2.TicketDetailsData.TicketBannerViewData
import app.ticketdetails2.TicketDetailsViewData.CardPayData
import app.ticketdetails2.TicketDetailsViewData.ConfirmChangeData
import app.ticketdetails2.TicketDetailsViewData.GooglePayData
import app.ticketdetails2.TicketDetailsViewData.ReviewOrderHeaderData
import app.ticketdetails2.TicketDetailsViewData.LoginData
import app.ticketdetails2.TicketDetailsViewData.NectarData
import app.ticketdetails2.TicketDetailsViewData.PayPalData
import app.ticketdetails2.TicketDetailsViewData.PreviousPaymentData
import app.ticketdetails2.TicketDetailsViewData.PriceData
import app.ticketdetails2.TicketDetailsViewData.RefundInstructionsData
import app.util2.DateUtils
import app.util2.StatusText
import com.selridex.app.model.TicketType
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.model.selvodor.SeatReservationType
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.gallania.listview.ListDivider.DividerStyle
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView.TicketExtraData
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Journey
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Reservation
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.SearchPassengerGroup
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.TimetableLeg
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Trip
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.toFormattedCost
import com.southwesttrains.journeyplanner.R
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import payment.cards.fromValue
import config.ConfigManager
import reviewyourorder.presenter.BasketView
import reviewyourorder.presenter.SelvoDorState
import reviewyourorder.presenter.SelvoDorState.ClosedState
import reviewyourorder.presenter.SelvoDorState.ErrorState
import reviewyourorder.presenter.SelvoDorState.IdleState
import reviewyourorder.presenter.SelvoDorState.LoadingState
import reviewyourorder.presenter.SelvoDorState.ReadyState

/**
 * resources is internal rather than private, and the builder passes itself to
 * TravelCardCostHandler and ReturnJourneyTicketBuilder.
 */
class ReviewOrderItemsBuilder(
    internal val resources: ResourceProvider,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val flavourProvider: FlavourProvider,
    private val configManager: ConfigManager
) {
    /**
     * Resolved once, at construction. Leg operator names are compared with it ignoring case to
     * decide seat labels, warning subtitles, service alerts, isTocLeg and seat coverage.
     */
    private val tocLongName = resources.getString(R.string.toc_long_name)
    /**
     * Starts as NONE and is overwritten by calculateSeatCoverage in the simple, multi-journey and
     * journey builders. It is read only by seatReservationInfo, and only when the new seat picker
     * flag is on and isNewFlow is false.
     */
    private var seatCoverage: SelectionScope = SelectionScope.NONE

    /**
     * Each non-null place is handed, with its coach and placeId, to AnalyticsHelper.collect
     * together with a CoachPlaceCollector over seats. formatSeatReservations reads the gathered
     * pairs as coach first and seat second.
     */
    private fun formatReservedSeats(seatReservations: List<Reservation>, resources: ResourceProvider): String? {
        val seats = ArrayList<Pair<String, String>>()
        seatReservations.filterNotNull().forEach { reservation ->
            reservation.places?.forEach { placeInfo ->
                placeInfo.place?.let { place -> AnalyticsHelper.collect(place.coach, place.placeId, CoachPlaceCollector(seats)) }
            }
        }
        // When nothing is gathered the result is an empty string rather than null, so the ?:
        // fallbacks for the subtitle in seatReservationInfo do not apply to it.
        if (seats.isEmpty()) return ""
        // This comparator orders by the coach string using String.compareTo, which is lexical:
        // coach "10" comes before coach "9".
        val comparator = Comparator<Pair<String, String>> { first, second -> first.first.compareTo(second.first) }
        return seats.sortedWith(PairSecondComparator(PairFirstComparator(comparator))).formatSeatReservations(resources)
    }

    private fun refundOrPayLabel(isRefund: Boolean): String = if (isRefund) resources.getString(R.string.refund) else resources.getString(R.string.to_pay)

    /**
     * Only a strictly positive fee gives the "inc admin fees" label. Null, zero or a negative fee
     * give null, so the header shows no second price label.
     */
    private fun refundAdminFeeText(adminFeeInPence: Int?): String? = if (adminFeeInPence != null && adminFeeInPence > 0) resources.getString(R.string.refund_inc_admin_fees) else null

    /**
     * Title-cases only the first character, using the default locale: "journey" becomes "Journey".
     * An empty string is returned unchanged.
     */
    private fun capitalised(text: String): String = if (text.isNotEmpty()) text.replaceFirstChar { it.titlecase(Locale.getDefault()) } else text

    /**
     * journeyTitle picks the header title by comparing journeyType with each TicketType paramName.
     * A season whose first ticket type code is FL1 gets the flexi ticket title, not the season
     * one, and an unknown type falls back to the plain journey title.
     */
    @SuppressLint("DefaultLocale")
    private fun journeyTitle(basketData: BasketData): String {
        val journey = basketData.trip?.journey
        val journeyType = basketData.journeyType
        return when {
            journeyType == TicketType.RETURN.paramName -> resources.getString(R.string.return_journey)
            journeyType == TicketType.OPEN_RETURN.paramName -> "${resources.getString(R.string.tickets_type_open_return)} ${capitalised(resources.getString(R.string.review_your_order_title_journey))}"
            journeyType == TicketType.SEASON.paramName -> {
                if (journey?.getFirstTicketType()?.code == "FL1") {
                    "${resources.getString(R.string.tickets_type_flexi)} ${capitalised(resources.getString(R.string.review_your_order_title_ticket))}"
                } else {
                    "${resources.getString(R.string.tickets_type_season)} ${capitalised(resources.getString(R.string.review_your_order_title_ticket))}"
                }
            }
            journeyType == TicketType.FLEXI.paramName -> "${resources.getString(R.string.tickets_type_flexi)} ${capitalised(resources.getString(R.string.review_your_order_title_ticket))}"
            else -> resources.getString(R.string.review_your_order_title_journey)
        }
    }

    /**
     * Uses only the first timetable journey of the chosen direction. The station names and
     * reservations are written onto the existing leg objects, so the Journey's own legs change
     * too. The returned list is a fresh mutable copy, and it is empty when any link in the chain
     * is null.
     */
    private fun buildTimetableLegs(journey: Journey?, isOutward: Boolean): MutableList<TimetableLeg> {
        val timetableLegs = if (isOutward) {
            journey?.outwardTimetableJourneyList
                ?.firstOrNull()
                ?.timetableLegs
        } else {
            journey?.returnTimetableJourneyList
                ?.firstOrNull()
                ?.timetableLegs
        }
        // Set the arrival and departure station names
        timetableLegs?.onEach { leg ->
            leg.arrivalStationName = journey?.locationInfoList?.find { it.nlc == leg.arrivalStation }?.description.orEmpty()
            leg.departureStationName = journey?.locationInfoList?.find { it.nlc == leg.departureStation }?.description.orEmpty()
            // Stays null when there is no journey. buildLegItems reads leg.seatReservation
            // separately, not this list.
            leg.reservations = journey?.getTimetableLegSeatReservations(leg, isOutward)?.toMutableList()
        }
        return timetableLegs?.toMutableList() ?: mutableListOf()
    }

    /**
     * Keeps the reservations whose timetableJourneyId belongs to one of the trip's outward
     * timetable journeys. A missing journey or list gives an empty result.
     */
    private fun filterOutwardReservations(trip: Trip, reservations: List<Reservation>): List<Reservation> {
        val outwardJourneyIds = trip.journey?.outwardTimetableJourneyList?.map { it.id } ?: emptyList()
        return reservations.filter { outwardJourneyIds.contains(it.timetableJourneyId) }
    }

    /**
     * Same filter as the outward one, against the return timetable journey ids; buildBikeItem uses
     * the pair to split its counts by direction.
     */
    private fun filterReturnReservations(trip: Trip, reservations: List<Reservation>): List<Reservation> {
        val returnJourneyIds = trip.journey?.returnTimetableJourneyList?.map { it.id } ?: emptyList()
        return reservations.filter { returnJourneyIds.contains(it.timetableJourneyId) }
    }

    /**
     * Sums each passenger kind across all groups, then joins the plural texts. A separator is
     * added only when something has already been written. With 2 adults, 0 children and 1 braroza
     * the text is the adults text, a separator and the braroza text. With all counts at zero it is
     * an empty string.
     */
    private fun passengerSummary(searchPassengerGroups: List<SearchPassengerGroup>): String {
        val numAdults = searchPassengerGroups.sumOf { it.numberOfAdults }
        val numChildren = searchPassengerGroups.sumOf { it.numberOfChildren }
        val numBraroza = searchPassengerGroups.sumOf { it.numberOfBraroZa }

        return buildString {
            (if (numAdults > 0) resources.getQuantityString(R.plurals.passengers_adults, numAdults, numAdults) else "").also { append(it) }
            if (isNotEmpty() && numChildren > 0) (resources.getString(R.string.passenger_separator)).also { append(it) }
            (if (numChildren > 0) resources.getQuantityString(R.plurals.passengers_children, numChildren, numChildren) else "").also { append(it) }
            if (isNotEmpty() && numBraroza > 0) (resources.getString(R.string.passenger_separator)).also { append(it) }
            (if (numBraroza > 0) resources.getQuantityString(R.plurals.passengers_braroza, numBraroza, numBraroza) else "").also { append(it) }
        }
    }

    /**
     * Reads validFrom and validTo, which buildSeasonItems copies from the basket fare just before
     * this call, and converts them from UTC to the weekday-comma date format.
     */
    private fun validityPeriod(outwardTicketService: TicketService): JourneyDescriptionSeasonData {
        val weekdayCommaDateFormat = DateUtils.weekdayCommaDateFormat
        return JourneyDescriptionSeasonData(
            DateUtils.reformatFromUtc(outwardTicketService.validFrom, weekdayCommaDateFormat),
            DateUtils.reformatFromUtc(outwardTicketService.validTo, weekdayCommaDateFormat),
            "${outwardTicketService.departureLocation}",
            "${outwardTicketService.arrivalLocation}"
        )
    }

    /**
     * An empty reservation list offers "reserve seat"; any existing reservation offers "change
     * seat".
     */
    private fun reservationLabel(seatReservations: List<Reservation>) =
        if (seatReservations.isEmpty()) {
            resources.getString(R.string.ticket_details_seat_reservation_reserve_seat)
        } else {
            resources.getString(R.string.ticket_details_seat_reservation_change_seat)
        }

    /**
     * Measures from the first leg's departure to the last leg's arrival, so waiting time between
     * legs is counted. The number of changes is one less than the number of legs. For example, 3
     * legs give "<duration>, " plus the plural text for 2 changes, and 1 leg gives the direct
     * text. wordDateFormat chooses the long duration format. The result is null when the legs are
     * null or empty or either end time is an empty string.
     */
    private fun journeyTimeText(service: TicketService, wordDateFormat: Boolean = false): String? =
        service.legs?.let { legs ->
            if (legs.isNotEmpty() && legs.first().departureTime != "" && legs.last().arrivalTime != "") {
                val seconds = DateUtils.secondsBetween(legs.first().departureTime, legs.last().arrivalTime)
                val timeText = if (wordDateFormat) TimeFormatter.formatLongDuration(seconds) else TimeFormatter.formatDurationText(seconds)
                val stops = legs.size - 1
                "$timeText, ${if (stops == 0) resources.getString(R.string.ticket_details_route_direct) else resources.getPluralString(R.plurals.route_changes, stops, stops)}"
            } else null
        }

    /**
     * A string index for the chip row; 3 legs give "2". It is null when the legs are null or
     * empty.
     */
    private fun lastLegIndex(service: TicketService): String? = service.legs?.takeIf { it.isNotEmpty() }?.let { legs -> (legs.size - 1).toString() }

    /**
     * Reads legs[0], so the legs must not be empty; addLegSection only calls it with a non-empty
     * list. The no-change text is set only when isCheckAvailabilityChecked is true and
     * isSelvoDorFlow is false, and otherwise it is null.
     */
    fun outwardJourneyItem(
        legs: List<TimetableLeg>,
        isSelvoDorFlow: Boolean,
        isCheckAvailabilityChecked: Boolean
    ): JourneyDescriptionHeaderData =
        JourneyDescriptionHeaderData(
            title = resources.getString(R.string.ticket_details_outward_journey),
            noChange = if (isCheckAvailabilityChecked && !isSelvoDorFlow) {
                resources.getString(R.string.ticket_details_no_change)
            } else {
                null
            },
            date = DateUtils.reformatFromUtc(legs[0].departureTime, DateUtils.weekdayCommaDateFormat)
        )

    /**
     * Mirrors outwardJourneyItem with the return title; it has the same non-empty legs
     * precondition and the same rule for the no-change text.
     */
    fun returnJourneyItem(
        legs: List<TimetableLeg>,
        isSelvoDorFlow: Boolean,
        isCheckAvailabilityChecked: Boolean
    ): JourneyDescriptionHeaderData =
        JourneyDescriptionHeaderData(
            title = resources.getString(R.string.ticket_details_return_journey),
            noChange = if (isCheckAvailabilityChecked && !isSelvoDorFlow) {
                resources.getString(R.string.ticket_details_no_change)
            } else {
                null
            },
            date = DateUtils.reformatFromUtc(legs[0].departureTime, DateUtils.weekdayCommaDateFormat)
        )

    /**
     * Returns the leg's reservations (empty when none), the label for the seat action (null hides
     * the action) and the subtitle. The reservations come from the basket's own journey, not from
     * the leg's reservations field.
     */
    private fun seatReservationInfo(
        leg: TimetableLeg,
        basketData: BasketData,
        isOutward: Boolean,
        operator: String?,
        seatReservationType: SeatReservationType?,
        isNewFlow: Boolean
    ): Triple<List<Reservation>, String?, String?> {
        // Check the basket data for any existing seat reservation
        val reservations = basketData.trip?.journey?.getSeatReservationsForLeg(leg, isOutward)
        // Determine if a seat reservation can be actioned
        val seatReservationLabel = reservations?.let { seatReservations ->
            // If there are seat reservations on this leg and the coach is '*'
            val isWildcardCoach = seatReservations
                .any { it?.places?.any { place -> place?.place?.coach == "*" } == true }
            // Any place in a "*" coach removes the seat action for this leg.
            if (isWildcardCoach) {
                null
            } else if (isNewFlow || configManager.isNewCalreNiaEnabled().not()) {
                reservationLabel(reservations)
            } else {
                // Otherwise seatCoverage from the latest build decides. ALL and NONE behave the
                // same, and SOME offers the action only on legs run by the tocLongName operator.
                when (this.seatCoverage) {
                    SelectionScope.ALL -> reservationLabel(reservations)
                    SelectionScope.NONE -> reservationLabel(reservations)
                    SelectionScope.SOME -> if (operator.equals(tocLongName, true)) {
                        reservationLabel(reservations)
                    } else {
                        null
                    }
                }
            }
        }
        // Retrieve any existing seat reservations that are attached to the leg
        val seatReservation = reservations?.let { seatReservations ->
            seatReservations.takeIf { it.isNotEmpty() }?.let { formatReservedSeats(it, resources) }
        }
        // If no seat reservations exist, determine which subtitle to display based on the specified seat reservation type on the leg
        val predefinedSeatReservation = seatReservation ?: if (remoteConfigProvider.isSeatReservationsOptionalCase() && seatReservationType == SeatReservationType.OPTIONAL) {
            resources.getString(R.string.ticket_basket_extra_description_seat_reservation_default)
        } else {
            null
        }
        // Determine the seat reservation subtitle
        val seatReservationText = predefinedSeatReservation ?: if (seatReservationType == SeatReservationType.MANDATORY) {
            if (operator.equals(tocLongName, true) && remoteConfigProvider.isWlCojEnabled()) {
                resources.getString(R.string.ticket_basket_extra_warning_seat_reservation)
            } else {
                resources.getString(R.string.ticket_basket_extra_description_seat_reservation_default)
            }
        } else {
            predefinedSeatReservation
        }
        // A null reservation list becomes empty, so callers always get a list.
        return Triple(reservations.orEmpty(), seatReservationLabel, seatReservationText)
    }

    /**
     * destinationAlias may be null, in which case only the journey title is returned.
     */
    private fun buildJourneyTitleLine(basketData: BasketData, destinationAlias: String?) =
        if (destinationAlias != null) "${journeyTitle(basketData)} to $destinationAlias" else journeyTitle(basketData)

    /**
     * Produces one row per timetable leg, in the same order. The operator comes from
     * ticketService.legs at the same index. Service alerts are marked only for legs run by the
     * tocLongName operator while the COJ flag is on. Times use the short time format, and
     * isReturnOfReturnOfTwoSingles is always false here.
     */
    fun buildLegItems(
        basketData: BasketData,
        isOutward: Boolean,
        legs: List<TimetableLeg>,
        ticketService: TicketService,
        isNewFlow: Boolean
    ): List<JourneyDescriptionData> {
        return buildList {
            legs.forEachIndexed { index, leg ->
                val operator = if ((ticketService.legs?.size ?: 0) > index) ticketService.legs?.get(index)?.operatorName else null
                // A reservation type on the leg itself wins over the basket-level type for the
                // direction.
                val seatReservation = leg.seatReservation
                    ?: if (isOutward) {
                        basketData.ticketAndReservationData?.outwardSeatReservation
                    } else {
                        basketData.ticketAndReservationData?.returnSeatReservation
                    }
                val (seatReservations, seatLabel, seatSubtitle) = seatReservationInfo(leg, basketData, isOutward, operator, seatReservation, isNewFlow)
                add(
                    JourneyDescriptionData(
                        from = leg.departureStationName.orEmpty(),
                        to = leg.arrivalStationName.orEmpty(),
                        departureTime = DateUtils.reformatFromUtc(leg.departureTime, DateUtils.timeFormat),
                        arrivalTime = DateUtils.reformatFromUtc(leg.arrivalTime, DateUtils.timeFormat),
                        seatReservationSubtitle = seatSubtitle,
                        seatReservations = seatReservations,
                        seatReservationLabel = seatLabel,
                        isTrain = leg.mode == "TRAIN",
                        hasRelevantServiceAlert = ticketService.legs?.getOrNull(index)
                            ?.operatorName
                            ?.equals(tocLongName, true) == true
                                && remoteConfigProvider.isWlCojEnabled(),
                        isReturnOfReturnOfTwoSingles = false,
                        legIndex = index,
                        isNewFlow = isNewFlow,
                        isRefundOrChangeFlow = remoteConfigProvider.isWlCojEnabled(),
                        isTocLeg = operator.equals(tocLongName, true)
                    )
                )
            }
        }
    }

    /**
     * The order of cases matters. A change with the COJ flag shows the absolute totalToPayInPence,
     * so -1250 shows as "£12.50" and null shows as "£0.00". A zero-cost basket shows zero. Other
     * changes show ticketDifference, which can be negative. A plain purchase sums totalFare over
     * the trip's fares.
     */
    private fun totalPriceText(basketData: BasketData, isChange: Boolean): String {
        val fareList = basketData.trip?.fareList
        return when {
            remoteConfigProvider.isWlCojEnabled() && isChange -> basketData.totalToPayInPence?.let { formatPounds(abs(it)) } ?: formatPounds(0)
            basketData.isZeroCost -> formatPounds(0)
            isChange -> formatPounds(basketData.ticketDifference ?: 0)
            else -> formatPounds(fareList?.sumOf { it.totalFare } ?: 0)
        }
    }

    /**
     * A positive count gives the plural bike text, and otherwise the default text. For a return,
     * prefixRes is used as a format with the base text as its argument, so it must be a real
     * string resource whenever isReturn is true.
     */
    private fun vellaTiaText(isReturn: Boolean, count: Int, @StringRes prefixRes: Int = 0): String {
        val base = if (count > 0) {
            resources.getQuantityString(R.plurals.ticket_basket_extra_description_bike_reservation, count, count)
        } else {
            resources.getString(R.string.ticket_basket_extra_description_bike_reservation_default)
        }
        return if (isReturn) resources.getString(prefixRes, base) else base
    }

    /**
     * Returns null when the basket has no trip. Places are summed from the reservations marked
     * isVellaTiaType and split by direction. For a return with 2 outward places and 0 return
     * places, the subtitle is the outward-prefixed plural for 2, and the detail is the
     * return-prefixed default text. When there are no places at all, the item shows only the
     * default text and has no close action.
     */
    private fun buildBikeItem(basketData: BasketData, listener: BasketView?): TicketExtraData? {
        val trip = basketData.trip ?: return null
        var outwardCount = 0
        var returnCount = 0
        trip.reservationList?.filter { it.isVellaTiaType }?.let { reservations ->
            outwardCount = filterOutwardReservations(trip, reservations).sumOf { it.reservedPlacesCount }
            returnCount = filterReturnReservations(trip, reservations).sumOf { it.reservedPlacesCount }
        }
        val description: String?
        val extraDescription: String?
        val extraAction: (() -> Unit)?
        if (outwardCount + returnCount > 0) {
            description = vellaTiaText(trip.isReturn, outwardCount, R.string.ticket_basket_extra_description_prefix_outward)
            extraDescription = if (trip.isReturn) vellaTiaText(true, returnCount, R.string.ticket_basket_extra_description_prefix_return) else null
            // The close action exists only when there are reservations and a listener; onClick
            // below needs only the listener.
            extraAction = listener?.let { ZCallAction(it) }
        } else {
            description = vellaTiaText(false, 0, 0)
            extraDescription = null
            extraAction = null
        }
        return TicketExtraData(
            iconRes = R.drawable.ic_ticket_basket_bike,
            title = resources.getString(R.string.ticket_basket_extra_title_bike_reservation),
            subtitle = description,
            detail = extraDescription,
            onClick = listener?.let { SCallAction(it) },
            onClose = extraAction
        )
    }

    /**
     * Each fulfilment type sets the subtitle, and every branch leaves the detail null. The prompt
     * message appears when the subtitle ends up null. That happens with no selected type, with TOD
     * and no collection location, or with another type whose name is null. primary is true only
     * when no type is selected.
     */
    private fun buildDeliveryItem(basketData: BasketData, listener: BasketView?): TicketExtraData {
        val deliveryOptionType = basketData.selectedDeliveryOptionType
        val (delivery, subtitle) = when {
            deliveryOptionType == null -> null to null
            deliveryOptionType == FulfilmentType.E_TICKET -> resources.getString(R.string.reviewyourorder_ticket_delivery_eticket) to null
            deliveryOptionType == FulfilmentType.ITSO_SMARTCARD -> (resources.getString(R.string.reviewyourorder_ticket_delivery_loadsmartcard_at_station, basketData.loadAtLocation.orEmpty()) to null)
            deliveryOptionType == FulfilmentType.DIRECT_FULFILMENT -> (resources.getString(R.string.reviewyourorder_ticket_delivery_loadsmartcard_ending, basketData.smartcardMasked.orEmpty()) to null)
            deliveryOptionType == FulfilmentType.TOD -> (basketData.collectionLocation?.let { resources.getString(R.string.reviewyourorder_ticket_delivery_collectat, it) }) to null
            else -> basketData.selectedDeliveryOptionName to null
        }
        val (icon, isSmartcardIcon) = when {
            // Both smartcard fulfilment types share the smartcard logo and set smartCard to true;
            // every type other than e-ticket and the two smartcard types uses the generic ticket
            // icon.
            deliveryOptionType == FulfilmentType.E_TICKET -> R.drawable.ic_ticket_basket_mobile to false
            deliveryOptionType == FulfilmentType.ITSO_SMARTCARD || deliveryOptionType == FulfilmentType.DIRECT_FULFILMENT -> R.drawable.ic_itso_smartcard_logo_24 to true
            else -> R.drawable.ic_ticket_basket_ticket to false
        }
        return TicketExtraData(
            iconRes = icon,
            title = resources.getString(R.string.ticket_basket_extra_title_ticket_delivery),
            subtitle = delivery,
            detail = subtitle,
            message = if (delivery == null && subtitle == null) resources.getString(R.string.delivery_option_unselected_prompt) else null,
            onClick = listener?.let { UCallAction(it) },
            primary = basketData.selectedDeliveryOptionType == null,
            smartCard = isSmartcardIcon
        )
    }

    /**
     * Uses only committed items, and returns null when none are committed. Null and zero costs are
     * dropped before summing, so costs 500, null and 0 give 500. Committed items with no cost
     * still give a formatted zero, not null.
     */
    private fun formatCommittedCost(items: List<BasketOptionalItem>): String? =
        items.filter { it.isSelectionCommitted }.takeIf { it.isNotEmpty() }?.mapNotNull { it.cost }?.filter { it != 0 }?.sum()?.toFormattedCost()

    /**
     * Works like formatCommittedCost but on ticket counts: committed counts 2 and 1 give "3".
     */
    private fun formatCommittedTicketCount(items: List<BasketOptionalItem>): String? =
        items.filter { it.isSelectionCommitted }.takeIf { it.isNotEmpty() }?.mapNotNull { it.ticketCount }?.filter { it != 0 }?.sum()?.toString()

    private fun formatTicketCount(items: List<BasketOptionalItem>, @StringRes formatRes: Int): String? =
        formatCommittedTicketCount(items)?.let { resources.getString(formatRes, it) }

    /**
     * Returns null when the basket has no bus list. The title cost is summed over the committed
     * items of both kinds, while the description counts each kind separately. The default
     * description mentions First Bus only when that product is enabled. The close action is
     * attached only when at least one kind has a committed selection and a listener exists.
     */
    private fun buildPlusAndFirstBusItem(basketData: BasketData, listener: BasketView?, ticketAndReservationData: TicketAndReservationData): TicketExtraData? {
        val items = basketData.plusAndFirstGarteRex ?: return null
        var title = resources.getString(R.string.ticket_basket_extra_title_default)
        var description = resources.getString(
            if (ticketAndReservationData.isFirstBusEnabled()) {
                R.string.ticket_basket_extra_description_caltaren_and_firstbus_default
            } else {
                R.string.ticket_basket_extra_description_caltaren_default
            }
        )
        val formattedCost = formatCommittedCost(items)
        val caltaRen = formatTicketCount(items.filter { it.isCaltaRen }, R.string.ticket_basket_extra_description_caltaren)
        val firstBus = formatTicketCount(items.filter { it.isFirstBus }, R.string.ticket_basket_extra_description_firstbus)
        // Title and description are overwritten per case. With both bus types, the text reads
        // "firstbus. caltaren". The nested value is always null.
        val descriptionNestedValue = when {
            caltaRen != null && firstBus != null -> {
                title = resources.getString(R.string.ticket_basket_extra_title_caltaren_firstbus, formattedCost.orEmpty())
                description = "$firstBus. $caltaRen"
                null
            }
            caltaRen != null -> {
                title = resources.getString(R.string.ticket_basket_extra_title_caltaren, formattedCost.orEmpty())
                description = caltaRen
                null
            }
            firstBus != null -> {
                title = resources.getString(R.string.ticket_basket_extra_title_firstbus, formattedCost.orEmpty())
                description = firstBus
                null
            }
            else -> null
        }
        val extraAction = if (caltaRen != null || firstBus != null) listener?.let { SCallLowerAction(it) } else null
        return TicketExtraData(
            iconRes = R.drawable.ic_ticket_basket_bus,
            title = title,
            subtitle = description,
            detail = descriptionNestedValue,
            onClick = listener?.let { Z0CallAction(it) },
            onClose = extraAction
        )
    }

    /**
     * Returns null when the basket has no travelcard journey or its first ticket type has no
     * description. The zone comes from the single zone detail whose zoneCode equals the journey's
     * destination NLC; singleOrNull gives no zone for zero or several matches. A name "Travelcard"
     * with zone "1-4" reads "Travelcard Z1-4", and with no zone it is the name alone.
     */
    private fun travelcardZoneLabel(travelcardData: BasketOptionalItem, basketData: BasketData): String? =
        basketData.travelcardJourney?.let { journey ->
            val ticketName = journey.getFirstTicketType()?.description
            val zoneAlias = travelcardData.additionalOption?.let { addOption -> addOption.zoneDetailList?.singleOrNull { zoneDetail -> zoneDetail.zoneCode == journey.destinationNLC }?.description }
            ticketName?.let { name -> zoneAlias?.let { z -> "$name Z$z" } ?: name }
        }

    /**
     * The AtomicReferences are holders that TravelCardCostHandler can write into; they start with
     * the default title and description and no close action. AnalyticsHelper.letAll gets the
     * formatted cost, the ticket count and the zone label along with that handler. The references
     * are read right after letAll returns, so only values written by then reach the item.
     */
    private fun buildTravelcardItem(basketData: BasketData, listener: BasketView?): TicketExtraData? {
        val travelcards = basketData.travelcard ?: return null
        val extraAction = AtomicReference<(() -> Unit)?>()
        val title = AtomicReference<String?>(resources.getString(R.string.ticket_basket_extra_title_london_travelcards))
        val description = AtomicReference<String?>(resources.getString(R.string.ticket_basket_extra_description_travelcards_default))
        AnalyticsHelper.letAll(travelcards.formattedCost, travelcards.ticketCount, travelcardZoneLabel(travelcards, basketData), TravelCardCostHandler(title, this, description, extraAction, listener))
        val travelcardAction: (() -> Unit)? = if (listener != null) ECallAction(listener) else null
        return TicketExtraData(
            iconRes = R.drawable.ic_ticket_basket_tfl,
            title = title.get().orEmpty(),
            subtitle = description.get(),
            onClick = travelcardAction,
            onClose = extraAction.get()
        )
    }

    /**
     * The difference is the new total minus the existing ticket total, and it is null if either is
     * missing. When totalToPay equals adminFee plus the difference, the signed difference is kept.
     * For example, existing 5000, new 4000, fee 1000 and totalToPay 0 give -1000. In any other
     * case the difference is raised to at least zero.
     */
    private fun calculateChangeCost(basketData: BasketData): Int? {
        val difference = basketData.existingTicketTotalCostInPence?.let { existing -> basketData.totalCostInPence?.let { it - existing } }
        val isCostMatch = difference != null
                && basketData.totalToPayInPence != null
                && basketData.adminFeeInPence != null
                && basketData.totalToPayInPence == basketData.adminFeeInPence?.plus(difference)
        return if (isCostMatch) {
            difference
        } else {
            difference?.coerceAtLeast(0)
        }
    }

    /**
     * Requires the book-with-confidence flag, a basket with an admin fee and an outward service.
     * The cutoff is 18:00:00 on the day before departure, taken in the departure calendar's zone
     * and compared as a local time with the current time in Europe/London. A Friday 09:00
     * departure has a Thursday 18:00 cutoff.
     */
    private fun canShowAdminFee(basketData: BasketData?, outwardTicketService: TicketService?): Boolean =
        remoteConfigProvider.isBookWithConfidenceFeatureEnabled() && basketData != null && basketData.hasAdminFee() && outwardTicketService != null
                && org.threeten.bp.DateTimeUtils.toZonedDateTime(outwardTicketService.departureTimeCalendar).minusDays(1L).withHour(18).withMinute(0).withSecond(0).toLocalDateTime()
            .isAfter(org.threeten.bp.LocalDateTime.now(org.threeten.bp.ZoneId.of("Europe/London")))

    /**
     * A refund under the COJ flag shows the claim text with the absolute amount to pay. A
     * zero-cost change shows the confirm-change text. Anything else shows the pay-remaining text
     * with the signed amount in formatPrice.
     */
    private fun payRemainingText(builderData: BuilderData, totalCost: Int?): String =
        if (remoteConfigProvider.isWlCojEnabled() && builderData.basketData.isRefund) {
            resources.getString(R.string.claim_refund_text, builderData.basketData.totalToPayInPence?.let { formatPounds(abs(it)) })
        } else if (builderData.isRalriLin && builderData.basketData.isZeroCost) {
            resources.getString(R.string.review_your_order_confirm_change)
        } else {
            resources.getString(R.string.pay_remaining_balance, builderData.basketData.totalToPayInPence?.let { formatPrice(it) })
        }

    /**
     * Builds the price breakdown. The base train cost and the discount appear only outside the
     * change flow. The admin fee, the ticket difference and the admin fee avoidance message appear
     * only inside it. The total to pay is always shown as a positive amount, with a label that
     * says whether it is a refund.
     */
    fun buildPriceSummary(basketData: BasketData, outwardTicketService: TicketService?, isChangeFlow: Boolean): PriceData {
        // Outside the change flow the base cost is totalFarePrice when the COJ flag is on, and
        // otherwise the undiscounted basket cost.
        val baseCost = if (!isChangeFlow) if (remoteConfigProvider.isWlCojEnabled()) basketData.totalFarePrice?.let { formatPrice(it) } else basketData.basketDetails?.undiscountedCost?.let { formatPrice(it) } else null
        // A discount is shown only when it is above zero, the refunds flag is on and this is not a
        // change. It is prefixed with a minus, so 150 shows as "-" followed by the formatPrice
        // text.
        val offerSaving = basketData.discountAmount?.toDouble()?.takeIf { it > 0.0 }?.let { if (remoteConfigProvider.isWlRefundsEnabled() && !isChangeFlow) "-${formatPrice(it)}" else null }
        val travelcardCost = basketData.addedTravelcard?.formattedCost
        val caltaRenCost = basketData.addedCaltaRenTickets?.let { formatCommittedCost(it) }
        val firstBusCost = basketData.addedFirstGarteRex?.let { formatCommittedCost(it) }
        // In the change flow with the COJ flag, the fee also needs hasAdminFee to be true; without
        // the flag, any non-null fee is shown.
        val adminFees = if (!isChangeFlow) null else if (remoteConfigProvider.isWlCojEnabled()) { if (basketData.hasAdminFee()) basketData.adminFeeInPence?.let { formatPrice(it) } else null } else { basketData.adminFeeInPence?.let { formatPrice(it) } }
        // With the COJ flag the difference comes from calculateChangeCost, and otherwise the
        // basket's ticketDifference is shown as it is.
        val total = if (isChangeFlow) { if (remoteConfigProvider.isWlCojEnabled()) calculateChangeCost(basketData)?.let { formatPrice(it) } else basketData.ticketDifference?.let { formatPrice(it) } } else null
        // abs makes a refund of -2000 show as "£20.00"; toPayLabel tells refund and payment apart.
        val toPay = formatPounds(abs(basketData.totalCost))
        val toPayLabel = if (basketData.isRefund) resources.getString(R.string.refund_amount) else resources.getString(R.string.review_your_order_total_to_pay)
        return PriceData(
            trainCost = baseCost,
            caltaRenCost =  caltaRenCost,
            firstBusCost =  firstBusCost,
            travelCardCost = travelcardCost,
            adminFeeAvoidanceMessageVisible = if (isChangeFlow) canShowAdminFee(basketData, outwardTicketService) else false,
            adminFee = adminFees,
            ticketDifference = total,
            discount = offerSaving,
            totalToPay = toPay,
            totalToPayLabelStart = toPayLabel,
            isRefund = basketData.isRefund
        )
    }

    /**
     * Does nothing when legs is null or empty. Otherwise it adds a journey header, one row per
     * leg, a journey-time chip when the service has timed legs, and a ticket usage row when
     * longDuration is set. The chip and the usage row read outwardTicketService, and every caller
     * passes the service for the direction being built in both service parameters.
     */
    private fun addLegSection(
        timetableLegs: MutableList<TicketDetailsData>,
        basketData: BasketData,
        outwardTicketService: TicketService,
        legs: List<TimetableLeg>? = null,
        isOutward: Boolean = true,
        longDuration: Boolean = true,
        ticketService: TicketService,
        isNewFlow: Boolean = false,
        isChangeOutwardJourney: Boolean = false,
        isChangeReturnJourney: Boolean = false,
        isRalriLin: Boolean = false,
        isReturnOfReturnOfTwoSingles: Boolean = false
    ) {
        legs?.takeIf { it.isNotEmpty() }?.let { _legs ->
            val item = if (isOutward && !isReturnOfReturnOfTwoSingles) {
                // The header helper gets isChangeOutwardJourney as its isSelvoDorFlow and
                // isRalriLin as its isCheckAvailabilityChecked. The no-change text therefore
                // appears when isRalriLin is true and that journey's change is not selected. The
                // return of a return-of-two-singles uses the return title even though isOutward is
                // true.
                outwardJourneyItem(_legs, isChangeOutwardJourney, isRalriLin)
            } else {
                returnJourneyItem(_legs, isChangeReturnJourney, isRalriLin)
            }
            timetableLegs.add(item)

            val legItems = buildLegItems(basketData, isOutward, _legs, ticketService, isNewFlow)
            timetableLegs.addAll(legItems)

            // Add any additional data
            // Journey time breakdown
            journeyTimeText(outwardTicketService, false)?.let {
                val journeyTimeBreakdown = journeyTimeText(outwardTicketService, true)
                val lastLegIndex = lastLegIndex(outwardTicketService)
                timetableLegs.add(JourneyDescriptionChipData(it, journeyTimeBreakdown, lastLegIndex, outwardTicketService))
            }
            // Ticket usage
            if (longDuration) {
                // Without specific usage text the row shows the generic message and a "here" link,
                // and with usage text it shows a "read more" link. Both link to ticketFareType.
                timetableLegs.add(LinkableTextData(
                    title = "${outwardTicketService.ticketName}: ",
                    description = outwardTicketService.ticketUsage
                        ?: resources.getString(R.string.ticket_details_ticket_usage_generic_message),
                    linkUrl = outwardTicketService.ticketFareType,
                    linkText = if (outwardTicketService.ticketUsage != null) {
                        resources.getString(R.string.ticket_details_read_more)
                    } else {
                        resources.getString(R.string.ticket_details_here)
                    }
                ))
            }
        }
    }

    /**
     * The points value is truncated to Int, and zero or fewer points add no row. The prefix stays
     * plain while the count text after it is bold.
     */
    private fun addNectarPoints(items: MutableList<TicketDetailsData>, basketData: BasketData) {
        val nectarPoints = basketData.allNectarPoints.toInt()
        if (nectarPoints > 0) {
            val description = SpannableStringBuilder()
                .append(resources.getString(R.string.ticket_selection_nectar_points_has_card_prefix))
            // start is taken before the count is appended, so the bold span covers exactly the
            // count text.
            val start = description.length
            description.append(resources.getQuantityString(R.plurals.ticket_selection_nectar_points_count, nectarPoints, nectarPoints))
            description.setSpan(StyleSpan(Typeface.BOLD), start, description.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            items.add(NectarData(description))
        }
    }

    /**
     * The isRalriLin parameter is passed on as isChangeFlow; addSummarySection supplies the
     * combined change-or-upgrade flag here.
     */
    private fun addPriceSection(items: MutableList<TicketDetailsData>, basketData: BasketData, outwardTicketService: TicketService?, isRalriLin: Boolean) {
        val priceData = buildPriceSummary(basketData, outwardTicketService, isRalriLin)
        items += priceData
    }

    /**
     * A logged-out user gets only the login row. A change or upgrade under the COJ flag shows the
     * stored payment method and a pay or claim button, with a payment header only when the total
     * is positive. Every other case lists the payment buttons between thick dividers, and nothing
     * at all when there are no button states.
     */
    private fun addPaymentSection(items: MutableList<TicketDetailsData>, builderData: BuilderData) {
        val totalCost = builderData.basketData.totalCost
        when {
            !builderData.isLoggedIn -> items.add(LoginData())
            remoteConfigProvider.isWlCojEnabled() && (builderData.isRalriLin || builderData.isUpgradeFlow) -> {
                if (totalCost > 0) {
                    // Payment methods header
                    items += HeaderData(resources.getString(R.string.review_your_order_payment))
                }
                // Google Pay and both PayPal ids get fixed labels and icons without a sub-label.
                // Any other method uses its default card: the status text for its type, "card
                // ending" with the last four digits (a number ending 4321 gives 4321), and the
                // type's logo. With no stored method all three are null.
                val (method, number, icon) = builderData.awcPaymentMethod?.let {
                    when {
                        it.id == PaymentType.GOOGLE_PAY.value -> Triple(
                            resources.getString(R.string.payment_cards_pay_with_google_pay),
                            null,
                            R.drawable.ic_payment_google_pay_coj
                        )

                        it.id == PaymentType.NETS_PAYPAL.value || it.id == PaymentType.PAY_PAL.value -> Triple(
                            resources.getString(R.string.payment_cards_pay_with_paypal),
                            null,
                            R.drawable.ic_payment_paypal_coj
                        )

                        else -> Triple(
                            StatusText.getStatusText(it.defaultPaymentCard?.cardType),
                            it.defaultPaymentCard?.cardNumber?.takeLast(4)
                                ?.let { card -> resources.getString(R.string.card_ending, card) },
                            it.defaultPaymentCard?.cardType?.let { card -> fromValue(card).logoDrawable }
                        )
                    }
                } ?: Triple(null, null, null)

                items.add(
                    PreviousPaymentData(
                        priceToPay = totalCost,
                        label = method,
                        subLabel = number,
                        cardResId = icon,
                        buttonText = payRemainingText(builderData, totalCost)
                    )
                )
            }
            else -> {
                builderData.paymentButtonTypes?.let {
                    items += ListDividerData(DividerStyle.EXTRA_THICK)
                    it.forEach { state -> addPaymentStateItem(items, state, builderData.enableButtons) }
                    items += ListDividerData(DividerStyle.EXTRA_THICK)
                }
            }
        }
    }

    /**
     * Delivery is always the first extra. Bike, bus and travelcard extras follow only when
     * ticketAndReservationData enables each one, and a change shows the change-journey header
     * instead of the delivery header.
     */
    private fun addDeliverySection(items: MutableList<TicketDetailsData>, basketData: BasketData, ticketAndReservationData: TicketAndReservationData, listener: BasketView?, isRalriLin: Boolean, isUpgradeFlow: Boolean) {
        // Hide delivery and ticket extras sections
        // in change of journey/upgrade flows when the change of journey feature is on
        if (remoteConfigProvider.isWlCojEnabled() && (isRalriLin || isUpgradeFlow)) return
        // Add review your order section header
        items += HeaderData(if (isRalriLin) resources.getString(R.string.ticket_details_change_journey_header_label) else resources.getString(R.string.review_your_order_delivery_header_label))
        // Add ticket delivery option
        items.add(ExtraData(buildDeliveryItem(basketData, listener)))
        // Add bike reservations
        if (ticketAndReservationData.isBikeSpaceEnabled()) items.add(ExtraData(buildBikeItem(basketData, listener)))
        // Add CaltaRen or First Bus section
        if (ticketAndReservationData.isCaltaRenEnabled() || ticketAndReservationData.isFirstBusEnabled()) items.add(ExtraData(buildPlusAndFirstBusItem(basketData, listener, ticketAndReservationData)))
        // Add travelcards
        if (ticketAndReservationData.isTravelcardsEnabled()) items.add(ExtraData(buildTravelcardItem(basketData, listener)))
    }

    /**
     * PayPal (either id) and Google Pay get their own credit texts. For a card, the last four
     * digits are appended straight after the card-ending text and marked bold. Without a card
     * number it falls back to the original-payment-method message.
     */
    private fun addRefundSection(items: MutableList<TicketDetailsData>, buildData: BuilderData) {
        // Refund instructions
        val paymentMethod = buildData.awcPaymentMethod
        val hasPayPal = paymentMethod?.id == PaymentType.NETS_PAYPAL.value || paymentMethod?.id == PaymentType.PAY_PAL.value
        val hasGooglePay = paymentMethod?.id == PaymentType.GOOGLE_PAY.value
        if (hasPayPal) {
            items += buildRefundItem(resources.getString(R.string.refund_will_be_credited_via_paypal), emptyMap())
        } else if (hasGooglePay) {
            items += buildRefundItem(resources.getString(R.string.refund_will_be_credited_via_google_pay), emptyMap())
        } else {
            val card = buildData.awcPaymentMethod?.defaultPaymentCard?.cardNumber?.takeLast(4).orEmpty()
            val instructionsText = if (card.isNotBlank()) {
                resources.getString(R.string.refund_will_be_credited_to_card_ending) + card
            } else {
                resources.getString(R.string.refund_will_be_credited_to_the_original_payment_method_message)
            }
            // The map pairs a style with the substrings it applies to; the digits are bold only
            // when they appear in the text.
            val spans = if (card.isNotBlank()) mapOf(SpanStyle(fontWeight = FontWeight.Bold) to listOf(card)) else emptyMap()
            items += buildRefundItem(instructionsText, spans)
        }
    }

    /**
     * Every refund row also carries the contact text with its fixed bold phrase, whichever way the
     * refund is sent.
     */
    private fun buildRefundItem(instructionsText: String, spans: Map<SpanStyle, List<String>>): RefundInstructionsData
        = RefundInstructionsData(
            refundToText = instructionsText,
            refundToSpanStyles = spans,
            refundContactText = resources.getString(R.string.refund_to_different_payment_method),
            refundContactSpanStyles = mapOf(SpanStyle(fontWeight = FontWeight.Bold) to listOf(resources.getString(R.string.refund_to_different_payment_method_message_bold)))
        )

    /**
     * Adds one payment row per button state between two thick dividers, and nothing when no states
     * are given.
     */
    private fun addExtraItems(items: MutableList<TicketDetailsData>, buildData: BuilderData) {
        buildData.paymentButtonTypes?.let {
            items += ListDividerData(DividerStyle.EXTRA_THICK)
            it.forEach { state -> addPaymentStateItem(items, state, buildData.enableButtons) }
            items += ListDividerData(DividerStyle.EXTRA_THICK)
        }
    }

    /**
     * The checks run in order: login first, then a change under the COJ flag (which reaches the
     * stored-method branch of addPaymentSection). Next comes a change under the refunds flag with
     * exactly zero to pay, which gets only the confirm message. Anything else, including upgrades,
     * falls to the payment buttons.
     */
    private fun addPaymentOrConfirm(items: MutableList<TicketDetailsData>, buildData: BuilderData) {
        if (!buildData.isLoggedIn) items.add(LoginData())
        else if (buildData.isRalriLin && remoteConfigProvider.isWlCojEnabled()) addPaymentSection(items, buildData)
        else if (buildData.isRalriLin && remoteConfigProvider.isWlRefundsEnabled() && buildData.basketData.totalToPayInPence == 0) addConfirmMessage(items)
        else addExtraItems(items, buildData)
    }

    /**
     * The confirm text sits between two thick dividers, matching the layout of the payment-button
     * block.
     */
    private fun addConfirmMessage(items: MutableList<TicketDetailsData>) {
        items += ListDividerData(DividerStyle.EXTRA_THICK)
        items.add(ConfirmChangeData(resources.getString(R.string.review_your_order_confirm)))
        items += ListDividerData(DividerStyle.EXTRA_THICK)
    }

    /**
     * Each listed state adds one payment row carrying the enable flag; a state outside the five
     * listed adds nothing.
     */
    private fun addPaymentStateItem(items: MutableList<TicketDetailsData>, state: SelvoDorState, enable: Boolean) {
        when (state) {
            ReadyState, ClosedState -> items.add(PayPalData(enable, state))
            IdleState, ErrorState -> items.add(CardPayData(enable, state))
            LoadingState -> items.add(GooglePayData(enable))
            else -> Unit
        }
    }

    private fun addDivider(items: MutableList<TicketDetailsData>, style: DividerStyle) {
        items.add(DividerData(style))
    }

    /**
     * Divides pence by 100 and formats with grouping and two decimals in the default locale, so
     * 123456 becomes "£1,234.56" under a UK locale. A negative value keeps its sign after the
     * pound sign, which is why several callers pass abs values.
     */
    private fun formatPounds(pence: Int): String = String.format("\u00a3%,.2f", pence.toFloat() / 100)

    /**
     * The destination alias is the description of the location whose nlc matches the journey's
     * destination NLC. Without an alias the title is the journey title alone. The price label and
     * admin fee label are set only for changes and upgrades, and the header is always followed by
     * a normal divider.
     */
    private fun addJourneyHeader(items: MutableList<TicketDetailsData>, basketData: BasketData, isRalriLin: Boolean, isUpgradeFlow: Boolean) {
        val passengerSummary = basketData.basketDetails?.searchPassengerGroups?.let {
            passengerSummary(it)
        } ?: "pass"
        // In a change with the refunds flag on, this banner goes above the journey header.
        if (isRalriLin && remoteConfigProvider.isWlRefundsEnabled()) {
            // Banner for cancelled additional reservations
            items += TicketBannerViewData(R.string.ticket_warning_additional_reservations_cancelled)
        }
        val journey = basketData.trip?.journey
        val location = journey?.destinationNLC.let { journey?.locationInfoList?.find { infoDetails -> infoDetails.nlc == it } }
        val destinationAlias = location?.description
        val buildJourneyTitleLine = buildJourneyTitleLine(basketData, destinationAlias)
        val price = totalPriceText(basketData, isRalriLin || isUpgradeFlow)
        val amountToPayLabel = if (isRalriLin || isUpgradeFlow) {
            refundOrPayLabel(basketData.isRefund)
        } else {
            null
        }
        val adminFees = if (isRalriLin || isUpgradeFlow) {
            refundAdminFeeText(basketData.adminFeeInPence)
        } else {
            null
        }
        val journeyHeader = ReviewOrderHeaderData(
            ticketName = buildJourneyTitleLine,
            passengers = passengerSummary,
            price = price,
            priceLabelOne = amountToPayLabel,
            priceLabelTwo = adminFees,
            isCojVersion = remoteConfigProvider.isWlCojEnabled() && (isRalriLin || isUpgradeFlow)
        )
        items.add(journeyHeader)
        addDivider(items, DividerStyle.NORMAL)
    }

    /**
     * Adds, in order, delivery extras, the price summary, Nectar points, refund instructions and
     * the login, payment or confirm rows.
     */
    private fun addSummarySection(items: MutableList<TicketDetailsData>, builderData: BuilderData) {
        // Delivery methods and other options section in changed G.O.J flag feature(s) is off
        addDeliverySection(items, builderData.basketData, builderData.ticketAndReservationData, builderData.listener, builderData.isRalriLin, builderData.isUpgradeFlow)
        val isRefundOrChangeFlow = (builderData.isRalriLin || builderData.isUpgradeFlow)
        // The price summary is skipped only when the refunds flag is off, the flow is a change or
        // upgrade, and totalCost is exactly zero.
        if (remoteConfigProvider.isWlRefundsEnabled() || !isRefundOrChangeFlow || builderData.basketData.totalCost != 0) {
            // Price summary section
            addPriceSection(items, builderData.basketData, builderData.outwardTicketService, isRefundOrChangeFlow)
        }
        addNectarPoints(items, builderData.basketData)

        // Refund instructions need the COJ flag, a change or upgrade, a known amount to pay and a
        // refund basket.
        if (remoteConfigProvider.isWlCojEnabled() && isRefundOrChangeFlow && builderData.basketData.totalToPayInPence != null && builderData.basketData.isRefund) addRefundSection(items, builderData)
        // Login, payment buttons or confirmation section
        addPaymentOrConfirm(items, builderData)
    }

    /**
     * ticketName and ticketUsage must be set on the outward service before addLegSection reads
     * them, so applyTicketDetails runs first and takes the first fare with no direction filter.
     * Seat coverage counts only the outward legs. isUpgradeFlow is passed as the isNewFlow
     * argument, so upgrade legs get the presence-only seat label.
     */
    fun buildSimpleItems(
        buildData: BuilderData
    ): List<TicketDetailsData> {
        val timetableLegs = buildTimetableLegs(buildData.basketData.trip?.journey, true)
        applyTicketDetails(buildData.outwardTicketService, buildData.basketData.trip?.journey, null, null)
        seatCoverage = calculateSeatCoverage(buildData.outwardTicketService, null, tocLongName)

        return mutableListOf<TicketDetailsData>().apply {
            // Add the journey header and pricing
            addJourneyHeader(this, buildData.basketData, buildData.isRalriLin, buildData.isUpgradeFlow)
            // Add the outward journey leg information
            addLegSection(this, buildData.basketData, buildData.outwardTicketService, timetableLegs, true, true, buildData.outwardTicketService, buildData.isUpgradeFlow, buildData.isChangeOutwardJourneySelected, buildData.isChangeReturnJourneySelected, buildData.isRalriLin, buildData.isReturnOfReturnOfTwoSingles)
            // Add delivery options, price type and add on sections
            addSummarySection(this, buildData)
        }
    }

    /**
     * Builds a season ticket view with no leg rows, and leaves seatCoverage untouched. The usage
     * row reads route descriptions from the basket details journey, falling back to the generic
     * message. The link text still depends on the ticketUsage set by applyTicketDetails.
     */
    fun buildSeasonItems(
        buildData: BuilderData
    ): List<TicketDetailsData> {
        val tripJourney = buildData.basketData.trip?.journey
        applyTicketDetails(buildData.outwardTicketService, tripJourney, null, null)
        val basketDetailsJourney = buildData.basketData.basketDetails?.journey
        val details = basketDetailsJourney?.fareList?.firstOrNull()
        // These dates must be copied before validityPeriod runs. When the basket has no first
        // fare, both become null.
        buildData.outwardTicketService.apply { validFrom = details?.outwardDate; validTo = details?.validToDate }
        return mutableListOf<TicketDetailsData>().apply {
            addJourneyHeader(this, buildData.basketData, buildData.isRalriLin, buildData.isUpgradeFlow)
            // Period of validity section
            add(validityPeriod(buildData.outwardTicketService))
            // Ticket fare usage
            val usage = basketDetailsJourney?.getRouteDescriptions() ?: resources.getString(R.string.ticket_details_ticket_usage_generic_message)
            add(LinkableTextData(
                title = "${buildData.outwardTicketService.ticketName}: ",
                description = usage,
                linkUrl = buildData.outwardTicketService.ticketFareType,
                linkText = if (buildData.outwardTicketService.ticketUsage != null) resources.getString(R.string.ticket_details_read_more) else resources.getString(R.string.ticket_details_here)
            ))
            // The TOD extra info row appears only while the COJ flag is off.
            if (!remoteConfigProvider.isWlCojEnabled() && buildData.basketData.selectedDeliveryOptionType == FulfilmentType.TOD) {
                add(ExtraInfoData(resources.getString(R.string.ticket_details_ticket_tod_extra_info)))
            }
            addSummarySection(this, buildData)
        }
    }

    /**
     * Covers an outward and an optional return ticket service. Seat coverage counts the legs of
     * both. The outward usage row and the thick divider appear only for a return, and the return
     * section always gets its usage row.
     */
    fun buildMultiJourneyItems(
        buildData: BuilderData
    ): List<TicketDetailsData> {
        val tripJourney = buildData.basketData.trip?.journey
        // isReturn is true when the fares carry more than one distinct singleAsReturn value; fares
        // marked "N" and "Y" make 2 groups, so it is true.
        val isReturn = (tripJourney?.fareList?.groupBy { it.singleAsReturn }?.size ?: 0).let { it > 1 }
        seatCoverage = calculateSeatCoverage(buildData.outwardTicketService, buildData.returnTicketService, tocLongName)
        // For the outward service, true selects the first fare marked "N". The return service then
        // takes the first fare marked "Y", and when the trip is not a return it copies the outward
        // service's name and fare type.
        applyTicketDetails(buildData.outwardTicketService, tripJourney, true, null)
        buildData.returnTicketService?.let { applyTicketDetails(it, tripJourney, false, if (!isReturn) buildData.outwardTicketService else null) }
        val timetableLegs = buildTimetableLegs(tripJourney, true)

        return mutableListOf<TicketDetailsData>().apply {
            addJourneyHeader(this, buildData.basketData, buildData.isRalriLin, buildData.isUpgradeFlow)
            // Add the outward journey leg information
            addLegSection(this, buildData.basketData, buildData.outwardTicketService, timetableLegs, true, isReturn, buildData.outwardTicketService, buildData.isUpgradeFlow, buildData.isChangeOutwardJourneySelected, buildData.isChangeReturnJourneySelected, buildData.isRalriLin, false)
            // Add section divider
            if (isReturn) {
                addDivider(this, DividerStyle.THICK)
            }
            // Add the return journey leg information
            buildData.returnTicketService?.also {
                addLegSection(this, buildData.basketData, it, buildTimetableLegs(tripJourney, false), false, true, it, buildData.isUpgradeFlow, buildData.isChangeOutwardJourneySelected, buildData.isChangeReturnJourneySelected, buildData.isRalriLin, false)
            }
            // Add delivery options, price type and add on sections
            addSummarySection(this, buildData)
        }
    }

    /**
     * The outward legs are added without their own usage row. The return section is handed to
     * ReturnJourneyTicketBuilder through AnalyticsHelper.collect, together with the first basket
     * fare and this list. A single outward usage row then precedes the summary.
     */
    fun buildJourneyItems(buildData: BuilderData): List<TicketDetailsData> {
        val timetableLegs = buildTimetableLegs(buildData.basketData.trip?.journey, true)
        val basketDetailsJourney = buildData.basketData.basketDetails?.journey
        val details = basketDetailsJourney?.fareList?.firstOrNull()
        applyTicketDetails(buildData.outwardTicketService, buildData.basketData.trip?.journey, null, null)
        seatCoverage = calculateSeatCoverage(buildData.outwardTicketService, buildData.returnTicketService, tocLongName)

        return mutableListOf<TicketDetailsData>().apply {
            // Add the journey header and pricing
            addJourneyHeader(this, buildData.basketData, buildData.isRalriLin, buildData.isUpgradeFlow)
            // Add the outward journey leg information
            addLegSection(
                this,
                buildData.basketData,
                buildData.outwardTicketService,
                timetableLegs,
                true,
                false,
                buildData.outwardTicketService,
                buildData.isUpgradeFlow,
                buildData.isChangeOutwardJourneySelected,
                buildData.isChangeReturnJourneySelected,
                buildData.isRalriLin,
                false
            )
            // Add the Return journey leg information
            val outwardDepartureLocation = buildData.returnTicketService?.departureLocation
            // Both locations passed to collect are read from returnTicketService, and both are
            // null when there is no return service.
            val outwardArrivalLocation = buildData.returnTicketService?.arrivalLocation
            AnalyticsHelper.collect(outwardDepartureLocation, outwardArrivalLocation, ReturnJourneyTicketBuilder(details, this, this@ReviewOrderItemsBuilder))
            // Ticket fare usage
            val usage = buildData.outwardTicketService.ticketUsage ?: resources.getString(R.string.ticket_details_ticket_usage_generic_message)
            add(LinkableTextData(
                title = "${buildData.outwardTicketService.ticketName}: ",
                description = usage,
                linkUrl = buildData.outwardTicketService.ticketFareType,
                linkText = if (buildData.outwardTicketService.ticketUsage != null) {
                    resources.getString(R.string.ticket_details_read_more)
                } else {
                    resources.getString(R.string.ticket_details_here)
                }
            ))
            // Add delivery options, price type and add on sections
            addSummarySection(this, buildData)
        }
    }

    /**
     * Groups seats by coach, keeping the order in which coaches first appear. A "*" coach anywhere
     * yields the placeholder text chosen by the seat picker flag. Each coach then becomes "<coach
     * text>, <seats>", and coaches are joined by ", ". Seats join with ", " and " & " before the
     * last, so A12, A13, A14 and B3 give "12, 13 & 14" under A and "3" under B. An empty list
     * gives null.
     */
    fun List<Pair<String, String>>.formatSeatReservations(resources: ResourceProvider): String? {
        val builder = StringBuilder()
        val seatsByCoach = groupBy { it.first }
        // Any seat in an unspecified coach means no specific seats are reserved
        if (seatsByCoach.keys.any { it == "*" }) {
            return builder.append(
                if (configManager.isNewCalreNiaEnabled()) {
                    resources.getString(R.string.seat_picker_use_any_available_seat)
                } else {
                    resources.getString(R.string.review_your_order_seat_reservation_placeholder_text)
                }
            ).toString()
        }
        val lastCoachIndex = seatsByCoach.size - 1
        seatsByCoach.entries.forEachIndexed { coachIndex, entry ->
            val coachText = resources.getString(R.string.ticket_details_reserved_coach, entry.key)
            val lastSeatIndex = entry.value.size - 1
            val seats = StringBuilder()
            entry.value.forEachIndexed { seatIndex, seat ->
                seats.append(seat.second)
                if (seatIndex < lastSeatIndex) {
                    if (seatIndex == lastSeatIndex - 1) {
                        seats.append(" & ")
                    } else {
                        seats.append(", ")
                    }
                }
            }
            // The seat count picks the plural form, and the joined seat text is the format
            // argument.
            builder.append(coachText + ", " + resources.getPluralString(R.plurals.ticket_details_reserved_seat, entry.value.size, seats))
            if (coachIndex < lastCoachIndex) {
                builder.append(", ")
            }
        }
        val result = builder.toString()
        return if (result.isEmpty()) null else result
    }

    /**
     * Counts the legs whose operatorName equals operator, ignoring case, across both services. The
     * equality test runs first, so services with no legs at all (0 of 0) count as ALL. An outward
     * service with 2 matching legs plus a return with 1 other leg gives 2 of 3, which is SOME.
     */
    private fun calculateSeatCoverage(ots: TicketService?, ots2: TicketService? = null, operator: String): SelectionScope {
        val numberToursWithSeat = ots?.legs?.filter { it.operatorName.equals(operator, true) }?.size ?: 0
        val numberTours = ots?.legs?.size ?: 0
        val numberToursWithSeat2 = ots2?.legs?.filter { it.operatorName.equals(operator, true) }?.size ?: 0
        val numberTours2 = ots2?.legs?.size ?: 0

        val listSize = numberTours + numberTours2
        val listSizeWithSeat = numberToursWithSeat + numberToursWithSeat2

        return if (listSize == listSizeWithSeat) {
            // Every leg of the outward and return journeys is run by the operator
            SelectionScope.ALL
        } else if (listSizeWithSeat == 0) {
            // No leg of any journey is run by the operator
            SelectionScope.NONE
        } else {
            // Only some legs of the outward or return journeys are run by the operator
            SelectionScope.SOME
        }
    }

    /**
     * With ticketReturn null the first fare is taken. With true it is the first fare whose
     * singleAsReturn is "N", and with false the first whose singleAsReturn is "Y". The ticket type
     * info is the entry whose code matches that fare. service1, when given, overrides the fare
     * type and name, while usage always comes from the journey's route descriptions. service is
     * changed in place, and the leg and usage rows read these fields later.
     */
    private fun applyTicketDetails(service: TicketService, details: Journey?, ticketReturn: Boolean? = null, service1: TicketService? = null) {
        val fare = (details?.fareList ?: emptyList()).firstOrNull { ticketReturn?.let { tr -> if (tr) "N" == it.singleAsReturn else "Y" == it.singleAsReturn } ?: true }
        val info = details?.ticketTypeInfoList?.firstOrNull { it.code == fare?.ticketType }
        val usage = details?.getRouteDescriptions()
        service.apply {
            ticketFareType = service1?.ticketFareType ?: info?.code
            ticketName = service1?.ticketName ?: info?.description
            ticketUsage = usage
        }
    }

    /**
     * Groups the inputs for one build. returnTicketService is the only var, listener is non-null
     * here though the item helpers accept null, and paymentButtonTypes null means no
     * payment-button block.
     */
    data class BuilderData(
        val basketData: BasketData,
        val outwardTicketService: TicketService,
        var returnTicketService: TicketService? = null,
        val ticketAndReservationData: TicketAndReservationData,
        val listener: BasketView,
        val isRalriLin: Boolean,
        val isUpgradeFlow: Boolean,
        val isLoggedIn: Boolean,
        val paymentButtonTypes: List<SelvoDorState>? = null,
        val awcPaymentMethod: PaymentMethod? = null,
        val enableButtons: Boolean,
        val isChangeOutwardJourneySelected: Boolean = false,
        val isChangeReturnJourneySelected: Boolean = false,
        val isReturnOfReturnOfTwoSingles: Boolean = false
    )
}
