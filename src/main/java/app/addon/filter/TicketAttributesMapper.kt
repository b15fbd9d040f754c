/*
 * Turns a flat list of KmmTicket records into one Attributes value holding five lists.
 * ticketsToAttributes groups the input by delivery type. It then hands each of the five known
 * types to mapTicketsOfCategory along with the matching build method. That helper runs the builder
 * on each ticket and drops, logs and possibly reports any ticket whose builder throws. The two
 * response entry points only unwrap their data list and call ticketsToAttributes. Shared helpers
 * turn portions, legs, reservations and age groups into the dashboard models.
 */
package app.addon.filter

import app.reporting.CrashReporter
import app.log.Logger2
import app.order.BookingDetailsResponse
import app.order.DeliveryType
import app.order.KmmPassenger.KmmAgeGroup
import app.order.KmmTicket
import app.order.JourneyLegReservationPlace as Place
import app.order.Portion
import app.order.Reservation
import app.order.TicketLeg
import app.order.GetWalletResponse as WalletResponse
import com.selridex.app.model.Addon
import com.selridex.app.model.PassengerBus
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.JourneyLeg
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.JourneyLegReservation
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.JourneyLegReservationPlace
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Passenger
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.RestrictionLeg
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodDepartureInformation
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toRefundStatus

/**
 * Holds no mutable state of its own; each call reads only its arguments and the two injected
 * collaborators, so results depend only on the input tickets.
 */
class TicketAttributesMapper(
    private val ticketPortionMapper: TicketPortionMapper,
    private val crashReporter: CrashReporter
) {
    /**
     * Requires at least one of the outward or return portions. Otherwise it throws
     * ValidationException, which mapTicketsOfCategory turns into a silent skip. seasonCategory is
     * always null here.
     */
    private fun buildActionListTicket(ticket: KmmTicket): ActionListTicket {
        if (ticket.outwardPortion == null && ticket.returnPortion == null) {
            throw ValidationException(
                "KmmTicket id=${ticket.ticketKey}, type=${ticket.deliveryType.value} " +
                    "skipped. Ticket is missing details.",
            )
        }

        // A null journey type counts as non-season. For a season ticket the outward portion is
        // mapped twice: once as outboundInfo and again as todDepartureInformation.
        val isSeason = ticket.ticketTypeJourneyType?.isSeason == true
        // The let blocks only forward the nullable portion, because mapTodDepartureInformation
        // handles null itself. Example: outward present and return null gives inboundInfo null
        // while outboundInfo is filled.
        return ActionListTicket(
            ticketId = ticket.id,
            purchaseStatus = ticket.purchaseStatus?.value,
            bookingReference = ticket.bookingReference,
            seasonCategory = null,
            ticketTypeJourneyType = ticket.ticketTypeJourneyType?.value,
            purchasedDate = ticket.purchasedDate?.toString(),
            originName = ticket.originName,
            destinationName = ticket.destinationName,
            smartcardCollectionLocation = ticket.smartcardCollectionLocation,
            smartcardNumber = ticket.smartcardNumber,
            outboundInfo = ticket.outwardPortion.let { it: Portion? -> mapTodDepartureInformation(it) },
            inboundInfo = ticket.returnPortion.let { it: Portion? -> mapTodDepartureInformation(it) },
            todDepartureInformation = if (isSeason) mapTodDepartureInformation(ticket.outwardPortion) else null,
            tripId = ticket.tripId.toInt(),
            refundStatus = ticket.refundStatus?.value?.toRefundStatus(),
            price = ticket.bookingPrice?.toInt(),
            isAdrEligible = ticket.isAdrEligible,
            originNlc = ticket.originNlc,
            destinationNlc = ticket.destinationNlc,
            originCrs = ticket.originCrs,
            destinationCrs = ticket.destinationCrs,
        )
    }

    /**
     * Performs no validation, so any ADDON ticket yields an Addon. The passenger argument is null
     * when either the passenger or its fullName is null. The arguments are positional, so their
     * order must match the Addon constructor.
     */
    private fun buildAddon(ticket: KmmTicket): Addon =
        Addon(
            ticket.id,
            ticket.purchasedDate?.toString(),
            ticket.readyToUseFrom?.toString(),
            ticket.readyToUseTo?.toString(),
            ticket.ticketTypeName,
            ticket.passenger?.ageGroup?.value,
            ticket.originPrintName,
            ticket.passenger?.fullName?.let(::PassengerBus),
        )

    /**
     * Both null and every KmmAgeGroup value other than ADULT and CHILD map to UNKNOWN.
     */
    private fun mapAgeGroup(ageGroup: KmmAgeGroup?): Ticket.AgeGroup =
        when (ageGroup) {
            KmmAgeGroup.ADULT -> Ticket.AgeGroup.ADULT
            KmmAgeGroup.CHILD -> Ticket.AgeGroup.CHILD
            else -> Ticket.AgeGroup.UNKNOWN
        }

    /**
     * Applies the same portion guard as the action-list builder. Unlike that builder, it also
     * passes ticketTypeName, smartcardFulfilmentReference and the adult and child counts. All
     * arguments are positional, and the fourteenth is always null. Moving one can silently swap
     * two values of the same type.
     */
    private fun buildDirectFulfillmentTicket(ticket: KmmTicket): DirectFulfillmentTicket {
        if (ticket.outwardPortion == null && ticket.returnPortion == null) {
            throw ValidationException(
                "KmmTicket id=${ticket.ticketKey}, type=${ticket.deliveryType.value} " +
                    "skipped. Ticket is missing details.",
            )
        }

        val isSeason = ticket.ticketTypeJourneyType?.isSeason == true
        return DirectFulfillmentTicket(
            ticket.id,
            ticket.purchaseStatus?.value,
            ticket.bookingReference,
            ticket.ticketTypeName,
            ticket.ticketTypeJourneyType?.value,
            ticket.purchasedDate?.toString(),
            ticket.originName,
            ticket.destinationName,
            ticket.smartcardFulfilmentReference,
            ticket.smartcardNumber,
            ticket.outwardPortion.let { it: Portion? -> mapTodDepartureInformation(it) },
            ticket.returnPortion.let { it: Portion? -> mapTodDepartureInformation(it) },
            if (isSeason) mapTodDepartureInformation(ticket.outwardPortion) else null,
            null,
            ticket.adultsCount?.toInt(),
            ticket.childrenCount?.toInt(),
            ticket.tripId.toInt(),
            ticket.refundStatus?.value?.toRefundStatus(),
            ticket.bookingPrice?.toInt(),
            ticket.isAdrEligible,
            ticket.originNlc,
            ticket.destinationNlc,
            ticket.originCrs,
            ticket.destinationCrs,
        )
    }

    /**
     * A null list stays null and an empty list stays empty. The leg's origin and destination
     * become departureLocation and arrivalLocation, and the aimed times are stringified.
     */
    private fun mapJourneyLegs(legs: List<TicketLeg>?): List<JourneyLeg>? =
        legs?.map { leg: TicketLeg ->
            JourneyLeg(
                mode = leg.mode,
                arrivalLocation = leg.destinationName,
                arrivalTime = leg.aimedArrivalTime?.toString(),
                departureTime = leg.aimedDepartureTime?.toString(),
                operatorName = leg.operator,
                reservations = mapJourneyLegReservations(leg.reservations),
                departureLocation = leg.originName,
            )
        }

    /**
     * Keeps every reservation and every place. A reservation with null places gives a
     * JourneyLegReservation whose places is null rather than empty.
     */
    private fun mapJourneyLegReservations(reservations: List<Reservation>?): List<JourneyLegReservation>? =
        reservations?.map { reservation: Reservation ->
            JourneyLegReservation(
                places = reservation.places?.map { place: Place ->
                    JourneyLegReservationPlace(
                        coach = place.coach,
                        placeId = place.placeId,
                    )
                },
                direction = reservation.direction,
            )
        }

    /**
     * Each leg carries at most one seat. For reservations [R1 with places P1, P2; R2], coach and
     * seat come from P1 only. A leg without reservations or places gets null coach and seat.
     * Missing origin or destination names become empty strings.
     */
    private fun mapRestrictionLegs(legs: List<TicketLeg>): List<RestrictionLeg> =
        legs.map { leg: TicketLeg ->
            val firstReservation = leg.reservations?.firstOrNull()
            val firstPlace = firstReservation?.places?.firstOrNull()

            RestrictionLeg(
                originName = leg.originName.orEmpty(),
                destinationName = leg.destinationName.orEmpty(),
                mode = leg.mode,
                aimedDepartureTime = leg.aimedDepartureTime?.toString(),
                aimedArrivalTime = leg.aimedArrivalTime?.toString(),
                operator = leg.operator,
                coach = firstPlace?.coach,
                seat = firstPlace?.placeId,
            )
        }

    /**
     * Returns an empty list when the grouped map has no entry for the delivery type. Output keeps
     * the input order of that type's tickets, minus the ones that were dropped.
     */
    private fun <T> mapTicketsOfCategory(
        mappedTickets: Map<DeliveryType, MutableList<KmmTicket>>,
        deliveryType: DeliveryType,
        mapper: (KmmTicket) -> T?
    ): List<T> {
        val tickets = mappedTickets[deliveryType] ?: return emptyList()
        // Tickets that fail to map are skipped; validation failures are only reported once details were fetched
        return tickets.mapNotNull { ticket: KmmTicket ->
            try {
                // A builder returning null also drops the ticket, since mapNotNull discards nulls
                // as well as caught failures.
                mapper(ticket)
            } catch (e: ValidationException) {
                Logger2.verbose(e.message.toString())
                if (ticket.hasFetchedDetails) crashReporter.report(e)
                null
            } catch (t: Throwable) {
                // Any throwable other than ValidationException, such as a failed numeric
                // conversion, is logged and always reported, whether or not details were fetched.
                Logger2.wtf(t)
                crashReporter.report(t)
                null
            }
        }
    }

    /**
     * Requires both validFrom and validTo. If either is null it throws AddonFilterException with
     * the ticketKey, and mapTicketsOfCategory then handles the ticket.
     */
    private fun buildETicket(ticket: KmmTicket): Ticket {
        if (ticket.validFrom == null || ticket.validTo == null) {
            throw AddonFilterException("mapToETicket failed for KmmTicket with uniqueId:${ticket.ticketKey}")
        }
        // Decides only whether a ticket portion is built. Season tickets get a null ticketPortion,
        // and others are converted by ticketPortionMapper.
        val isSeason = ticket.ticketTypeJourneyType?.isSeason == true
        // Restriction legs come from outward legs only; null outward legs give null legs.
        val restrictionLegs = ticket.outwardLegs?.let(::mapRestrictionLegs)
        // A null ticketPrice or bookingPrice falls back to 0. barcodeData falls back to an empty
        // string. Passenger is always built, with both fields null when the ticket has no
        // passenger.
        return Ticket(
            id = ticket.id,
            bookingReference = ticket.bookingReference,
            tripId = ticket.tripId.toInt(),
            isExcess = ticket.isExcess,
            excessReference = ticket.excessReference,
            originName = ticket.originName,
            originPrintName = ticket.originPrintName,
            destinationName = ticket.destinationName,
            destinationPrintName = ticket.destinationPrintName,
            originCRS = ticket.originCrs,
            originNlc = ticket.originNlc,
            destinationCRS = ticket.destinationCrs,
            destinationNlc = ticket.destinationNlc,
            fareName = ticket.ticketTypeName,
            farePrintName = ticket.ticketTypePrintName,
            ticketPortion = if (!isSeason) ticketPortionMapper.toTicketPortion(ticket.ticketPortion) else null,
            discountPrintName = ticket.garvoriaPrintName,
            routePrintSummary = ticket.routePrintSummary,
            routeSummary = ticket.routeSummary,
            discountName = ticket.garvoriaName,
            restrictions = ticket.restrictions,
            readyToUseTo = ticket.readyToUseTo?.toString(),
            readyToUseFrom = ticket.readyToUseFrom?.toString(),
            validFrom = ticket.validFrom?.toString(),
            validTo = ticket.validTo?.toString(),
            legs = restrictionLegs,
            price = ticket.ticketPrice?.toInt() ?: 0,
            purchased = ticket.purchasedDate?.toString(),
            ticketNumber = ticket.ticketNumber,
            ageGroup = mapAgeGroup(ticket.passenger?.ageGroup),
            barcodeData = ticket.barcodeValue.orEmpty(),
            ticketType = when {
                // Order of checks matters: a ticket with both isAdvanced and isSeason true becomes
                // ADVANCE. Nulls in both give FLEXIBLE. This reads ticket.isSeason, not the
                // journey-type flag computed above.
                ticket.isAdvanced == true -> Ticket.TicketType.ADVANCE
                ticket.isSeason == true -> Ticket.TicketType.SEASON
                else -> Ticket.TicketType.FLEXIBLE
            },
            terms = ticket.termsAndConditions,
            passenger = Passenger(
                ticket.passenger?.photocardId,
                ticket.passenger?.fullName,
            ),
            refundStatus = ticket.refundStatus?.value?.toRefundStatus(),
            bookingPrice = ticket.bookingPrice ?: 0,
            isAdrEligible = ticket.isAdrEligible,
        ).also {
            // isAmended is not a constructor parameter, so it is set after construction, and a
            // null value becomes false.
            it.isAmended = ticket.isAmended ?: false
        }
    }

    /**
     * Returns null for a null portion. Otherwise every time and date field is stringified with
     * toString, and a null field stays null.
     */
    private fun mapTodDepartureInformation(portion: Portion?): TodDepartureInformation? {
        if (portion == null) return null
        return TodDepartureInformation(
            portion.departureIsFlexible,
            portion.departureTime?.toString(),
            portion.arrivalTime?.toString(),
            portion.validFrom?.toString(),
            portion.validTo?.toString(),
            portion.ticketTypeName,
            portion.ticketTypeCode,
        )
    }

    /**
     * Applies the same portion guard as the other rail builders. Unlike buildETicket, it keeps the
     * full outward and return legs with all reservation places via mapJourneyLegs.
     */
    private fun buildTodTicket(ticket: KmmTicket): TodTicket {
        if (ticket.outwardPortion == null && ticket.returnPortion == null) {
            throw ValidationException(
                "KmmTicket id=${ticket.ticketKey}, type=${ticket.deliveryType.value} " +
                    "skipped. Ticket is missing details.",
            )
        }

        // When true, seasonInformation repeats the mapped outward portion. Otherwise it is null.
        val isSeason = ticket.ticketTypeJourneyType?.isSeason == true
        return TodTicket(
            id = ticket.id,
            bookingReference = ticket.bookingReference,
            journeyType = ticket.ticketTypeJourneyType?.value,
            purchaseDate = ticket.purchasedDate?.toString(),
            departureLocation = ticket.originName,
            departureNlc = ticket.originNlc,
            departureCrs = ticket.originCrs,
            arrivalLocation = ticket.destinationName,
            arrivalNlc = ticket.destinationNlc,
            arrivalCrs = ticket.destinationCrs,
            collectAtLocation = ticket.todCollectionStationName,
            outwardInformation = ticket.outwardPortion.let { it: Portion? -> mapTodDepartureInformation(it) },
            outwardLegs = ticket.outwardLegs.let { it: List<TicketLeg>? -> mapJourneyLegs(it) },
            returnInformation = ticket.returnPortion.let { it: Portion? -> mapTodDepartureInformation(it) },
            returnLegs = ticket.returnLegs.let { it: List<TicketLeg>? -> mapJourneyLegs(it) },
            seasonInformation = if (isSeason) mapTodDepartureInformation(ticket.outwardPortion) else null,
            tripId = ticket.tripId.toInt(),
            adults = ticket.adultsCount?.toInt(),
            children = ticket.childrenCount?.toInt(),
            refundStatus = ticket.refundStatus?.value?.toRefundStatus(),
            bookingPrice = ticket.bookingPrice ?: 0,
            isAdrEligible = ticket.isAdrEligible,
        ).also {
            // Same post-construction default as in buildETicket: a null isAmended becomes false.
            it.isAmended = ticket.isAmended ?: false
        }
    }

    /**
     * Tickets of any delivery type other than the five handled here are ignored. Example: [E1
     * e-ticket, A1 addon, E2 e-ticket with null validTo] gives tickets=[E1] and addons=[A1]. The
     * other three lists are empty, and E2 is logged and reported.
     */
    fun ticketsToAttributes(tickets: List<KmmTicket>): Attributes {
        // groupByTo with a mutable map is used because mapTicketsOfCategory expects MutableList
        // values, which plain groupBy does not provide. Within each group the input order is kept.
        val mappedTickets = tickets.groupByTo(mutableMapOf()) { it.deliveryType }

        val etickets: List<Ticket> = mapTicketsOfCategory(mappedTickets, DeliveryType.E_TICKET, this::buildETicket)
        val tod: List<TodTicket> = mapTicketsOfCategory(mappedTickets, DeliveryType.TOD, this::buildTodTicket)
        val directFulfilment: List<DirectFulfillmentTicket> =
            mapTicketsOfCategory(mappedTickets, DeliveryType.DIRECT_FULFILMENT, this::buildDirectFulfillmentTicket)
        val actionList: List<ActionListTicket> =
            mapTicketsOfCategory(mappedTickets, DeliveryType.ACTION_LIST, this::buildActionListTicket)
        // The list named reservation holds the ADDON category and becomes Attributes.addons.
        val reservation: List<Addon> =
            mapTicketsOfCategory(mappedTickets, DeliveryType.ADDON, this::buildAddon)

        return Attributes(
            tickets = etickets,
            actionListTicketsList = actionList,
            addons = reservation,
            todTickets = tod,
            directFulfillmentTickets = directFulfilment,
        )
    }

    /**
     * An empty data list gives an Attributes value with all five lists empty.
     */
    fun responseToAttributes(response: BookingDetailsResponse): Attributes =
        ticketsToAttributes(response.data)

    /**
     * Same path as responseToAttributes, only taking the tickets from the wallet response instead.
     */
    fun walletResponseToAttributes(walletResponse: WalletResponse): Attributes =
        ticketsToAttributes(walletResponse.data)
}
