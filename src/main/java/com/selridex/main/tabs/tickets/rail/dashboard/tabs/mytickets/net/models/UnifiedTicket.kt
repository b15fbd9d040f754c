/*
 * Converts the four backend ticket shapes (Ticket, TodTicket, ActionListTicket,
 * DirectFulfillmentTicket) into one UnifiedTicket that Android components can pass around as a
 * Parcelable. mapBaseTicket picks the converter by runtime type. Each converter derives an order
 * key from orderId or bookingReference, then a status, a TicketType, a Delivery matching its
 * delivery method, and outward and return TicketService values. Ticket conversion also needs the
 * full wallet ticket list: it groups siblings by order and trip to build barcodes, traveller
 * counts, prices and refund counts, while TodTicket uses the list only for excess status. The
 * private service overloads build one TicketService per source and direction, swapping the two
 * endpoints for the return journey.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import app.order.DeliveryType
import com.selridex.app.model.TicketState
import com.selridex.app.model.TicketStatus
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.Leg
import com.selridex.app.model.selvodor.OriginalSearch
import com.selridex.app.model.selvodor.TicketService
import kotlin.math.max
import app.config2.FlavourProvider
import app.order.KmmTicketType
import app.constraint.safeLet
import com.selridex.app.model.TicketStatus.ACTIVE
import com.selridex.app.model.selvodor.ExcessStatus
import com.selridex.app.model.selvodor.Reservation
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Delivery.ItsoTicketStatus.AVAILABLE_TO_LOAD
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket.TicketPortion.RTN

/**
 * Parcelled by hand rather than generated, so only the primary-constructor properties travel
 * through a Parcel. Defaults: status ACTIVE, tripId 1 and hasFetchedDetails true. The mappers in
 * this file also substitute 1 for a missing tripId.
 */
data class UnifiedTicket(
    val id: String? = null,
    val orderId: String? = null,
    val status: TicketStatus? = TicketStatus.ACTIVE,
    val state: TicketState? = null,
    val type: TicketType? = null,
    val adults: Int = 0,
    val children: Int = 0,
    val braroza: Int = 0,
    val totalPrice: Int = 0,
    val tripId: Int = 1,
    val delivery: Delivery? = null,
    val outwardService: TicketService? = null,
    val returnService: TicketService? = null,
    val refundStatusCount: RefundStatusCount? = null,
    val terms: List<String>? = null,
    val purchaseDate: String? = null,
    var hasFetchedDetails: Boolean = true,
    val originNlc: String? = null,
    val destinationNlc: String? = null
) : Parcelable {

    /**
     * Declared in the class body, so this and garvoriaName are left out of the data-class equals,
     * hashCode and copy. writeToParcel and CREATOR also skip them, so a copy rebuilt from a Parcel
     * has both set to null.
     */
    var originalSearch: OriginalSearch? = null
    var garvoriaName: String? = null

    /**
     * Outward legs come first, then return legs, with one entry per leg and duplicates kept. The
     * result is empty when both services are null.
     */
    fun getAllOperatorNames(): List<String> {
        val list = mutableListOf<Leg>()
        list.addAll(outwardService?.legs ?: emptyList())
        list.addAll(returnService?.legs ?: emptyList())
        return list.map { it.operatorName }
    }

    /**
     * A null delivery or a method not listed here yields null, not a default type.
     */
    fun getDeliveryType(): DeliveryType? = when (delivery?.method) {
        Delivery.DeliveryMethod.ETICKET -> DeliveryType.E_TICKET
        Delivery.DeliveryMethod.TOD -> DeliveryType.TOD
        Delivery.DeliveryMethod.LOAD_TO_CARD -> DeliveryType.DIRECT_FULFILMENT
        Delivery.DeliveryMethod.LOAD_AT_STATION -> DeliveryType.ACTION_LIST
        else -> null
    }

    /**
     * False when delivery is null, because null never equals either method.
     */
    fun isTodOrETicket() = delivery?.method == Delivery.DeliveryMethod.ETICKET ||
        delivery?.method == Delivery.DeliveryMethod.TOD

    /**
     * Never below 1: adults 0 and children 0 gives 1, while adults 2 and children 1 gives 3.
     */
    fun getTravellersCount() = max(1, adults + children)

    fun isSeasonOrFlexi() = type == TicketType.SEASON || type == TicketType.FLEXI

    fun isSingleOrDoubleSingle() = type == TicketType.SINGLE || type == TicketType.DOUBLE_SINGLE

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnifiedTicket> {
            // Reads fields in exactly the order writeToParcel writes them. Each nullable enum or
            // object is preceded by an int flag, where 0 means null and anything else means
            // present. Adding or reordering a field on only one side shifts every read after it.
            // Enums travel by name, so valueOf throws if a name has no matching constant.
            override fun createFromParcel(parcel: Parcel): UnifiedTicket {
                return UnifiedTicket(
                    id = parcel.readString(),
                    orderId = parcel.readString(),
                    status = if (parcel.readInt() == 0) null else TicketStatus.valueOf(parcel.readString()!!),
                    state = if (parcel.readInt() == 0) null else TicketState.valueOf(parcel.readString()!!),
                    type = if (parcel.readInt() == 0) null else TicketType.valueOf(parcel.readString()!!),
                    adults = parcel.readInt(),
                    children = parcel.readInt(),
                    braroza = parcel.readInt(),
                    totalPrice = parcel.readInt(),
                    tripId = parcel.readInt(),
                    delivery = if (parcel.readInt() == 0) null else Delivery.CREATOR.createFromParcel(parcel),
                    outwardService = if (parcel.readInt() == 0) null
                            else TicketService.CREATOR.createFromParcel(parcel),
                    returnService = if (parcel.readInt() == 0) null
                            else TicketService.CREATOR.createFromParcel(parcel),
                    refundStatusCount = if (parcel.readInt() == 0) null
                            else kotlinx.parcelize.parcelableCreator<RefundStatusCount>().createFromParcel(parcel),
                    terms = parcel.createStringArrayList(),
                    purchaseDate = parcel.readString(),
                    hasFetchedDetails = parcel.readInt() != 0,
                    originNlc = parcel.readString(),
                    destinationNlc = parcel.readString()
                )
            }

            // Required by Parcelable.Creator; the slots start as nulls.
            override fun newArray(size: Int): Array<UnifiedTicket?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 says the parcelled content holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The layout must mirror createFromParcel field by field: the flag int first, then the value
     * only when the flag is 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(orderId)
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(status.name)
        }
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(state.name)
        }
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        out.writeInt(adults)
        out.writeInt(children)
        out.writeInt(braroza)
        out.writeInt(totalPrice)
        out.writeInt(tripId)
        if (delivery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            delivery.writeToParcel(out, flags)
        }
        if (outwardService == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            outwardService.writeToParcel(out, flags)
        }
        if (returnService == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            returnService.writeToParcel(out, flags)
        }
        if (refundStatusCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Written with its own writeToParcel but read back through the parcelize-generated
            // creator, so both sides rely on that class's parcelize layout.
            refundStatusCount.writeToParcel(out, flags)
        }
        // A null list is written as a null marker, and createStringArrayList reads it back as
        // null, not as an empty list.
        out.writeStringList(terms)
        out.writeString(purchaseDate)
        // Stored as 1 or 0; any non-zero value reads back as true.
        out.writeInt(if (hasFetchedDetails) 1 else 0)
        out.writeString(originNlc)
        out.writeString(destinationNlc)
    }
}

/**
 * When isKmmFlavour is set, the journey type is parsed as a KmmTicketType and resolved against
 * inboundInfo. Otherwise a flexi ticket is FLEXI. Any other journey type is upper-cased and looked
 * up with TicketType.valueOf, which throws for an unknown name, and a null journey type falls back
 * to SINGLE.
 */
fun getActionListTicketTicketType(ticket: ActionListTicket, flavourProvider: FlavourProvider): TicketType {
    if (flavourProvider.isKmmFlavour()) {
        return mapKmmTicketTypeJourneyToTicketTypeITSO(
            KmmTicketType.parse(ticket.ticketTypeJourneyType), ticket.inboundInfo
        )
    }

    return if (ticket.isFlexiType) {
        TicketType.FLEXI
    } else {
        ticket.ticketTypeJourneyType?.let { TicketType.valueOf(it.uppercase()) } ?: TicketType.SINGLE
    }.let {
        // A RETURN whose inbound ticketType equals "single", ignoring case, becomes DOUBLE_SINGLE:
        // for example, "return" with inbound "Single" gives DOUBLE_SINGLE. A null inbound type
        // never matches.
        if (it == TicketType.RETURN && ticket.inboundInfo?.ticketType.equals("single", true)) {
            TicketType.DOUBLE_SINGLE
        } else {
            it
        }
    }
}

/**
 * Each kept ticket contributes its own barcode, followed straight away by the barcode of its
 * excess ticket. The excess is looked up by id in allTickets rather than subTickets, so it is
 * found even when it falls outside the filtered subset. An excess reference with no matching id
 * adds nothing.
 */
private fun getBarcodes(subTickets: List<Ticket>, allTickets: List<Ticket>, flavourProvider: FlavourProvider): List<Barcode>? {
    val barcodes = mutableListOf<Barcode>()
    // Expired tickets are skipped unless the flavour asks for them to be shown.
    val filteredTickets = subTickets.filter { flavourProvider.showExpiredTickets() || it.state != TicketState.EXPIRED }
    filteredTickets.forEach { ticket ->
        barcodes.add(ticket.mapToBarcode())
        if (ticket.excessReference != null) {
            allTickets.firstOrNull { it.id == ticket.excessReference }?.let { excess ->
                barcodes.add(excess.mapToBarcode())
            }
        }
    }
    // Null rather than an empty list, so a direction with no barcodes carries null in Delivery.
    return barcodes.ifEmpty { null }
}

/**
 * Applies the same rules as getActionListTicketTicketType, with journeyType in place of
 * ticketTypeJourneyType and returnInformation in place of inboundInfo.
 */
fun getDirectFulfillmentTicketTicketType(ticket: DirectFulfillmentTicket, flavourProvider: FlavourProvider): TicketType {
    if (flavourProvider.isKmmFlavour()) {
        return mapKmmTicketTypeJourneyToTicketTypeITSO(
            KmmTicketType.parse(ticket.journeyType), ticket.returnInformation
        )
    }

    return if (ticket.isFlexiType) {
        TicketType.FLEXI
    } else {
        ticket.journeyType?.let { TicketType.valueOf(it.uppercase()) } ?: TicketType.SINGLE
    }.let {
        if (it == TicketType.RETURN && ticket.returnInformation?.ticketType.equals("single", true)) {
            TicketType.DOUBLE_SINGLE
        } else {
            it
        }
    }
}

/**
 * IS_EXCESS takes priority: a list holding both an excess and an amended ticket reports IS_EXCESS.
 * A null isExcess counts as not excess.
 */
private fun getExcessStatus(tickets: List<Ticket>): ExcessStatus {
    return when {
        tickets.any { it.isExcess == true } -> ExcessStatus.IS_EXCESS
        tickets.any { it.isAmended } -> ExcessStatus.IS_AMENDED
        else -> ExcessStatus.NONE
    }
}

/**
 * A ticket that is not amended is always NONE, whatever the list holds. An amended ticket collects
 * the Tickets whose excessReference equals its bookingReference (null when tickets is null), and
 * the direction-specific TodTicketUtils check decides between IS_AMENDED and NONE.
 */
private fun getExcessStatusTOD(ticket: TodTicket, tickets: List<Ticket>?, isOutward: Boolean): ExcessStatus {
    return when {
        ticket.isAmended -> {
            val excessTicketList = tickets?.filter { it.excessReference == ticket.bookingReference }
            if (isOutward) {
                if (TodTicketUtils.isOutwardAmended(excessTicketList, ticket)) {
                    ExcessStatus.IS_AMENDED
                } else {
                    ExcessStatus.NONE
                }
            } else {
                if (TodTicketUtils.isReturnAmended(excessTicketList, ticket)) {
                    ExcessStatus.IS_AMENDED
                } else {
                    ExcessStatus.NONE
                }
            }
        }
        else -> {
            ExcessStatus.NONE
        }
    }
}

/**
 * Counts non-refundable travellers per direction. The return direction is only counted when the
 * first outward ticket has portion SGL and return tickets exist, which is the double-single case.
 */
fun getRetRefundStatusCount(outwardTickets: List<Ticket>, returnTickets: List<Ticket>?): RefundStatusCount? {
    val fareNameOne = outwardTickets.firstOrNull()?.fareName
    val fareNameTwo = returnTickets?.firstOrNull()?.fareName

    val statusOne = getRetRefundStatusCountListPerDirection(outwardTickets, fareNameOne)

    val statusTwo = if (isDoubleSingleReturnETicket(outwardTickets.firstOrNull(), returnTickets)) {
        getRetRefundStatusCountListPerDirection(returnTickets, fareNameTwo)
    } else {
        null
    }
    // When both directions have counts, the larger count per age group is taken rather than the
    // sum, and differing fare names are joined. For example, outward 2 adults, 0 children on fare
    // A and return 1 adult, 1 child on fare B give 2 adults, 1 child and fare name "A & B".
    return when {
        statusOne == null && statusTwo == null -> null
        statusOne == null -> statusTwo
        statusTwo == null -> statusOne
        else -> {
            RefundStatusCount(
                adultCount = max(statusOne.adultCount, statusTwo.adultCount),
                childCount = max(statusOne.childCount, statusTwo.childCount),
                fareName = if (fareNameOne != fareNameTwo) "$fareNameOne & $fareNameTwo" else fareNameOne
            )
        }
    }
}

/**
 * Null input gives null. Only non-refundable tickets are counted, and if none remain the result is
 * null rather than zero counts. Tickets whose age group is neither ADULT nor CHILD are counted in
 * neither field.
 */
fun getRetRefundStatusCountListPerDirection(ticketsPerDirection: List<Ticket>?, fareName: String?): RefundStatusCount? {
    return ticketsPerDirection
        ?.filter { !it.isRefundable }
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            RefundStatusCount(
                adultCount = it.count { it.ageGroup == Ticket.AgeGroup.ADULT },
                childCount = it.count { it.ageGroup == Ticket.AgeGroup.CHILD },
                fareName = fareName
            )
        }
}

/**
 * The journey type is compared upper-cased, so "season" and "Season" both give SEASON. Null or any
 * type other than SEASON or RETURN gives SINGLE.
 */
fun getTODTicketType(ticket: TodTicket): TicketType {
    val journeyType = ticket.journeyType?.uppercase()
    return when {
        journeyType == "SEASON" -> TicketType.SEASON
        journeyType == "RETURN" -> {
            val returnLegs = ticket.returnLegs
            // A return departure of "0001-01-01T00:00:00Z" counts as unset
            when {
                returnLegs.isNullOrEmpty() -> TicketType.OPEN_RETURN
                returnLegs.first().departureTime.isNullOrEmpty() || returnLegs.first().departureTime == "0001-01-01T00:00:00Z" -> TicketType.OPEN_RETURN
                else -> {
                    // DOUBLE_SINGLE when the outward and return ticket types differ, including one
                    // null and one set, or when the fare name equals "single" ignoring case.
                    // Matching types and any other fare name give RETURN.
                    if (
                            (
                                    ticket.outwardInformation?.ticketType != ticket.returnInformation?.ticketType ||
                                            ticket.fareName.equals("single", true)
                                    )
                    ) {
                        TicketType.DOUBLE_SINGLE
                    } else {
                        TicketType.RETURN
                    }
                }
            }
        }
        else -> TicketType.SINGLE
    }
}

/**
 * Missing text fields become empty strings, and mode is upper-cased but stays null when absent.
 * Reservations flatten the places of every reservation on the leg and keep only places that have
 * both a coach and a placeId. The list becomes null, not empty, when no place qualifies.
 */
private fun journeyLeg(originalViewLeg: JourneyLeg): Leg =
    Leg(
        departureLocation = originalViewLeg.departureLocation.orEmpty(),
        arrivalLocation = originalViewLeg.arrivalLocation.orEmpty(),
        mode = originalViewLeg.mode?.uppercase(),
        departureTime = originalViewLeg.departureTime.orEmpty(),
        arrivalTime = originalViewLeg.arrivalTime.orEmpty(),
        operatorName = originalViewLeg.operatorName.orEmpty(),
        reservations = originalViewLeg.reservations
            ?.flatMap { reservation -> reservation.places.orEmpty() }
            ?.filter { it.coach != null && it.placeId != null }
            ?.mapNotNull { place ->
                Reservation(
                    coach = place.coach.orEmpty(),
                    seat = place.placeId.orEmpty()
                )
            }
            ?.ifEmpty { null },
    )

/**
 * Unwraps the attributes from walletData. A null walletData therefore makes Ticket and TodTicket
 * map to null.
 */
fun mapBaseTicket(baseTicket: BaseTicket, walletData: WalletData? = null, flavourProvider: FlavourProvider): UnifiedTicket? = mapBaseTicket(baseTicket, walletData?.attributes, flavourProvider)

/**
 * Ticket and TodTicket need the wallet's full ticket list and return null when attributes or its
 * tickets are absent. ActionListTicket and DirectFulfillmentTicket convert on their own. Any other
 * BaseTicket subtype throws IllegalArgumentException.
 */
fun mapBaseTicket(
    baseTicket: BaseTicket,
    attributes: Attributes? = null,
    flavourProvider: FlavourProvider
): UnifiedTicket? = when (baseTicket) {
    is Ticket -> attributes?.tickets?.let { baseTicket.toUnifiedTicket(it, flavourProvider) }
    is TodTicket -> attributes?.tickets?.let { baseTicket.toUnifiedTicket(it, flavourProvider) }
    is ActionListTicket -> baseTicket.toUnifiedTicket(flavourProvider)
    is DirectFulfillmentTicket -> baseTicket.toUnifiedTicket(flavourProvider)
    else -> throw IllegalArgumentException("Unknown ticket type: $baseTicket")
}

/**
 * A null or unlisted journey type maps to SINGLE.
 */
fun mapKmmTicketTypeJourneyToTicketTypeITSO(journeyType: KmmTicketType?, information: TodDepartureInformation?) =
    when (journeyType) {
        KmmTicketType.SINGLE -> TicketType.SINGLE
        KmmTicketType.RETURN -> {
            when {
                // The departure check runs before the ticket-type check, so a null information, a
                // missing or empty departure, or the sentinel time gives OPEN_RETURN even when the
                // ticket type is "single".
                information?.departureTime.isNullOrEmpty() || information?.departureTime == "0001-01-01T00:00:00Z" -> TicketType.OPEN_RETURN
                information?.ticketType?.equals("single", true) == true -> TicketType.DOUBLE_SINGLE
                else -> TicketType.RETURN
            }
        }
        KmmTicketType.SEASON_NORMAL -> TicketType.SEASON
        KmmTicketType.SEASON_FLEXI -> TicketType.FLEXI
        else -> TicketType.SINGLE
    }

/**
 * Arguments are positional, so their order must match the Barcode constructor. The excess flag is
 * true whenever excessReference is set. The validity dates get a midnight UTC time suffix so they
 * take the same timestamp form as the other times.
 */
private fun Ticket.mapToBarcode(): Barcode =
    Barcode(
        barcodeData,
        ageGroup,
        discountPrintName,
        bookingReference,
        ticketNumber,
        routePrintSummary,
        passenger?.photoId,
        ticketType,
        fareName,
        reservation,
        ticketPortion,
        excessReference != null,
        excessReference,
        validFrom + "T00:00:00Z",
        validTo + "T00:00:00Z",
        discountName.toString(),
    )

/**
 * Builds leg i of a service. The reservations come from every ticket in the group, not just the
 * one that owns restrictionLeg: for each ticket, the coach and seat of its own i-th leg go through
 * safeLet with ReservationFromCoachAndSeat. A ticket without an i-th leg or without a result is
 * dropped by mapNotNull. For example, three passengers where two have seats on leg 0 give two
 * reservations.
 */
private fun journeyLeg(i: Int, restrictionLeg: RestrictionLeg, tickets: List<Ticket>): Leg =
        Leg(
                departureLocation = restrictionLeg.originName,
                arrivalLocation = restrictionLeg.destinationName,
                mode = restrictionLeg.mode?.uppercase(),
                departureTime = restrictionLeg.aimedDepartureTime.orEmpty(),
                arrivalTime = restrictionLeg.aimedArrivalTime.orEmpty(),
                operatorName = restrictionLeg.operator.orEmpty(),
                reservations = tickets.mapNotNull {
                    val leg = it.legs?.getOrNull(i)
                    safeLet(leg?.coach, leg?.seat, ReservationFromCoachAndSeat)
                }.ifEmpty { null },
        )

fun Ticket.toUnifiedTicket(tickets: List<Ticket>, flavourProvider: FlavourProvider): UnifiedTicket? {
    // The group key is orderId, or bookingReference when orderId is absent. With neither, the
    // ticket cannot be grouped and maps to null.
    val orderId = orderId ?: bookingReference ?: return null

    val status = orderStatus?.let { TicketStatus.valueOf(it.uppercase()) } ?: ACTIVE

    // Siblings are matched on the same field the key came from: orderId when this ticket has one,
    // otherwise bookingReference. When this ticket has a tripId, siblings must share it too. This
    // ticket is included if it is in the list.
    val subTickets = tickets
            .filter { ticket ->
                when (this.orderId) {
                    null -> ticket.bookingReference == orderId
                    else -> ticket.orderId == orderId
                }
            }
            .filter { if (this.tripId != null) it.tripId == this.tripId else true }

    // These two lists include non-refundable tickets and feed only the refund-status counts. Every
    // other value below comes from the refundable subsets.
    val allOutwardTickets = subTickets.filter { it.ticketPortion != RTN }
    val allReturnTickets = subTickets.filter { it.ticketPortion == RTN }
    val refundableTickets = subTickets.filter { it.isRefundable }
    var outwardRefundableTickets = refundableTickets.filter { it.ticketPortion != RTN }
    var returnRefundableTickets = refundableTickets.filter { it.ticketPortion == RTN }

    // With no refundable outward ticket, the refundable return tickets move into the outward slot
    // and the return slot is emptied. The group then reads as one direction and becomes SINGLE
    // unless it is a season ticket.
    if (outwardRefundableTickets.isEmpty()) {
        outwardRefundableTickets = returnRefundableTickets
        returnRefundableTickets = emptyList()
    }

    // With no refundable ticket at all there is nothing to show. This check also guarantees that
    // the first() calls below have an element.
    if (outwardRefundableTickets.isEmpty()) return null
    // The first ticket from outwardTickets list is always the representative of all outward tickets! No matter a "normally" on-or-return ticket or includes a second single.
    val currentTicketOutward = outwardRefundableTickets.first()

    // Only refundable outward tickets are counted, and every ticket that is not ADULT counts as a
    // child. For example, 2 ADULT plus 1 CHILD gives adults 2, children 1.
    val adultCount = outwardRefundableTickets.count { it.ageGroup == Ticket.AgeGroup.ADULT }
    val childCount = outwardRefundableTickets.size - adultCount

    // This path is always delivered as an e-ticket. returnBarcodes is null when there are no
    // refundable return tickets.
    val delivery = Delivery(
            method = Delivery.DeliveryMethod.ETICKET,
            outwardsBarcodes = getBarcodes(outwardRefundableTickets, tickets, flavourProvider),
            returnBarcodes = getBarcodes(returnRefundableTickets, tickets, flavourProvider),
    )
    // service() returns null for an empty list, so returnService is null whenever the return slot
    // is empty.
    val outwardService = outwardRefundableTickets.service()
    val returnService = returnRefundableTickets.service()

    // Checked in order: SEASON first, then SINGLE when there is no return, then DOUBLE_SINGLE when
    // the representative outward ticket has portion SGL. Otherwise RETURN only when the first
    // return leg has a non-empty departure other than the sentinel, and OPEN_RETURN in every other
    // case.
    val ticketType = when {
        currentTicketOutward.ticketType == Ticket.TicketType.SEASON -> TicketType.SEASON
        returnRefundableTickets.isEmpty() -> TicketType.SINGLE
        isDoubleSingleReturnETicket(currentTicketOutward, returnRefundableTickets) -> TicketType.DOUBLE_SINGLE
        else -> {
            when {
                returnService?.legs.isNullOrEmpty() -> TicketType.OPEN_RETURN
                returnService?.legs?.first()?.departureTime.isNullOrEmpty() -> TicketType.OPEN_RETURN
                returnService?.legs?.first()?.departureTime != "0001-01-01T00:00:00Z" -> TicketType.RETURN
                else -> TicketType.OPEN_RETURN
            }
        }
    }

    // When isKmmFlavour is set, the booking price is used as is. Otherwise an open return sums
    // only the outward refundable prices, and every other type sums all refundable tickets. For
    // example, outward 1000 + 1000 and return 500 give 2500 for RETURN but 2000 for OPEN_RETURN.
    val ticketPrice = if (flavourProvider.isKmmFlavour()) {
        bookingPrice.toInt()
    } else {
        when (ticketType) {
            TicketType.OPEN_RETURN -> outwardRefundableTickets.sumOf { it.price }
            else -> refundableTickets.sumOf { it.price }
        }
    }

    // The id comes from the first refundable ticket in list order, which can be a return ticket.
    // The refund counts use all tickets, refundable or not.
    return UnifiedTicket(
            id = refundableTickets.first().id,
            orderId = orderId,
            status = status,
            state = state,
            type = ticketType,
            adults = adultCount,
            children = childCount,
            totalPrice = ticketPrice,
            tripId = tripId ?: 1,
            delivery = delivery,
            outwardService = outwardService,
            returnService = returnService,
            refundStatusCount = getRetRefundStatusCount(allOutwardTickets, allReturnTickets),
            terms = terms,
            purchaseDate = purchased,
            originNlc = originNlc,
            destinationNlc = destinationNlc,
    )
}

/**
 * The tickets list is used only to work out the excess status of each direction. Refund counts,
 * terms and station codes are not set, so they keep their null defaults. Null adults, children and
 * price become 0.
 */
fun TodTicket.toUnifiedTicket(tickets: List<Ticket>?, flavourProvider: FlavourProvider): UnifiedTicket? {
    val orderId = orderId ?: bookingReference ?: return null
    val orderStatus = orderStatus?.let { TicketStatus.valueOf(it.uppercase()) } ?: ACTIVE
    val ticketType = getTODTicketType(this)
    val delivery = Delivery(method = Delivery.DeliveryMethod.TOD, collectionRef = bookingReference, collectionStation = collectAtLocation)
    // Season information, when present, replaces the outward information and legs with a flexible
    // service that has no legs.
    val outwardService = when (seasonInformation) {
        null -> service(this.outwardInformation, this.outwardLegs, this, true, tickets)
        else -> service(this.seasonInformation, this)
    }
    val inwardService = service(this.returnInformation, this.returnLegs, this, false, tickets)

    return UnifiedTicket(
            id = id,
            orderId = orderId,
            status = orderStatus,
            state = state,
            type = ticketType,
            adults = adults ?: 0,
            children = children ?: 0,
            totalPrice = price ?: 0,
            tripId = tripId ?: 1,
            delivery = delivery,
            outwardService = outwardService,
            returnService = inwardService,
            purchaseDate = purchaseDate,
    )
}

/**
 * Null information gives no service. For the inbound direction, origin and destination names and
 * codes swap places. The service gets one synthetic TRAIN leg timed from the information, and the
 * ticket name falls back to the fare name when the information has no ticket type.
 */
private fun service(information: TodDepartureInformation?, ticket: ActionListTicket, isOutward: Boolean): TicketService? {
    if (information == null) {
        return null
    }
    val origin = if (isOutward) {
        ticket.originName
    } else {
        ticket.destinationName
    }
    val originNlc = if (isOutward) {
        ticket.originNlc
    } else {
        ticket.destinationNlc
    }
    val originCrs = if (isOutward) {
        ticket.originCrs
    } else {
        ticket.destinationCrs
    }
    val destination = if (isOutward) {
        ticket.destinationName
    } else {
        ticket.originName
    }
    val destinationNlc = if (isOutward) {
        ticket.destinationNlc
    } else {
        ticket.originNlc
    }
    val destinationCrs = if (isOutward) {
        ticket.destinationCrs
    } else {
        ticket.originCrs
    }

    return TicketService(
        departureLocation = origin,
        departureCRS = originCrs,
        departureNlc = originNlc,
        arrivalLocation = destination,
        arrivalCRS = destinationCrs,
        arrivalNlc = destinationNlc,
        ticketName = information.ticketType ?: ticket.fareName,
        ticketFareType = information.ticketTypeCode,
        ticketUsage = null,
        validFrom = information.validFromDate,
        validTo = information.validToDate,
        flexibleDeparture = information.departureIsFlexible,
        departureTime = information.departureTime,
        arrivalTime = information.arrivalTime,
        legs = mutableListOf(
            Leg(
                departureLocation = origin.orEmpty(),
                arrivalLocation = destination.orEmpty(),
                mode = "TRAIN",
                departureTime = information.departureTime.orEmpty(),
                arrivalTime = information.arrivalTime.orEmpty(),
            )
        )
    )
}

/**
 * Uses the same endpoint swap for the return direction as the other overloads. The legs come from
 * the booked journey legs, so a null list gives an empty leg list, and the excess status is worked
 * out per direction against the wallet tickets.
 */
private fun service(information: TodDepartureInformation?, restrictionLegs: List<JourneyLeg>?, ticket: TodTicket, isOutward: Boolean, tickets: List<Ticket>?): TicketService? {
    if (information == null) {
        return null
    }
    val origin = if (isOutward) {
        ticket.departureLocation
    } else {
        ticket.arrivalLocation
    }
    val destination = if (isOutward) {
        ticket.arrivalLocation
    } else {
        ticket.departureLocation
    }
    val originNlc = if (isOutward) {
        ticket.departureNlc
    } else {
        ticket.arrivalNlc
    }
    val originCrs = if (isOutward) {
        ticket.departureCrs
    } else {
        ticket.arrivalCrs
    }
    val destinationNlc = if (isOutward) {
        ticket.arrivalNlc
    } else {
        ticket.departureNlc
    }
    val destinationCrs = if (isOutward) {
        ticket.arrivalCrs
    } else {
        ticket.departureCrs
    }
    return TicketService(
        departureLocation = origin,
        departureCRS = originCrs,
        departureNlc = originNlc,
        arrivalLocation = destination,
        arrivalCRS = destinationCrs,
        arrivalNlc = destinationNlc,
        ticketName = information.ticketType ?: ticket.fareName,
        ticketFareType = information.ticketTypeCode,
        ticketUsage = null,
        validFrom = information.validFromDate,
        validTo = information.validToDate,
        flexibleDeparture = information.departureIsFlexible,
        departureTime = information.departureTime,
        arrivalTime = information.arrivalTime,
        legs = (restrictionLegs?.map { journeyLeg(it) } ?: emptyList()).toMutableList(),
        excessStatus = getExcessStatusTOD(ticket, tickets, isOutward)
    )
}

/**
 * Built like the ActionListTicket overload, using the departure and arrival fields of the
 * smartcard ticket, with one synthetic TRAIN leg.
 */
private fun service(information: TodDepartureInformation?, ticket: DirectFulfillmentTicket, isOutward: Boolean): TicketService? {
    if (information == null) {
        return null
    }
    val origin = if (isOutward) {
        ticket.departureLocation
    } else {
        ticket.arrivalLocation
    }
    val destination = if (isOutward) {
        ticket.arrivalLocation
    } else {
        ticket.departureLocation
    }
    val originNlc = if (isOutward) {
        ticket.departureNlc
    } else {
        ticket.arrivalNlc
    }
    val destinationNlc = if (isOutward) {
        ticket.arrivalNlc
    } else {
        ticket.departureNlc
    }
    val originCrs = if (isOutward) {
        ticket.departureCrs
    } else {
        ticket.arrivalCrs
    }
    val destinationCrs = if (isOutward) {
        ticket.arrivalCrs
    } else {
        ticket.departureCrs
    }

    return TicketService(
        departureLocation = origin,
        departureCRS = originCrs,
        departureNlc = originNlc,
        arrivalLocation = destination,
        arrivalCRS = destinationCrs,
        arrivalNlc = destinationNlc,
        ticketName = information.ticketType ?: ticket.fareName,
        ticketFareType = information.ticketTypeCode,
        ticketUsage = null,
        validFrom = information.validFromDate,
        validTo = information.validToDate,
        flexibleDeparture = information.departureIsFlexible,
        departureTime = information.departureTime,
        arrivalTime = information.arrivalTime,
        legs = mutableListOf(
            Leg(
                departureLocation = origin.orEmpty(),
                arrivalLocation = destination.orEmpty(),
                mode = "TRAIN",
                departureTime = information.departureTime.orEmpty(),
                arrivalTime = information.arrivalTime.orEmpty(),
            )
        )
    )
}

/**
 * Season service: always in the outward orientation, with no times and no legs, and always marked
 * as a flexible departure.
 */
private fun service(information: TodDepartureInformation?, ticket: TodTicket): TicketService? {
    if (information == null) {
        return null
    }
    return TicketService(
        departureLocation = ticket.departureLocation,
        departureCRS = ticket.departureCrs,
        departureNlc = ticket.departureNlc,
        arrivalLocation = ticket.arrivalLocation,
        arrivalCRS = ticket.arrivalCrs,
        arrivalNlc = ticket.arrivalNlc,
        ticketName = information.ticketType ?: ticket.fareName,
        ticketFareType = information.ticketTypeCode,
        ticketUsage = null,
        validFrom = information.validFromDate,
        validTo = information.validToDate,
        flexibleDeparture = true,
        legs = mutableListOf(),
    )
}

/**
 * True only when the given ticket has portion SGL and the other list is non-empty. A null ticket
 * or a null or empty list gives false.
 */
fun isDoubleSingleReturnETicket(ticket: Ticket?, tickets: List<Ticket>?) = tickets?.isNotEmpty() == true && ticket?.ticketPortion == Ticket.TicketPortion.SGL

/**
 * The first ticket supplies names, codes, fare and validity for the whole list. Its legs are
 * rebuilt with reservations gathered from every ticket in the list. Departure comes from the first
 * leg and arrival from the last; both are null when the first ticket has no legs.
 */
private fun List<Ticket>.service(): TicketService? {
    if (isEmpty()) {
        return null
    }
    val firstTicket = this.first()
    val legs = firstTicket.legs?.mapIndexed { i: Int, leg: RestrictionLeg -> journeyLeg(i, leg, this) }?.toMutableList()
    val departureTime = legs?.firstOrNull()?.departureTime
    val arrivalTime = legs?.lastOrNull()?.arrivalTime

    return TicketService(
        departureLocation = firstTicket.originPrintName,
        arrivalLocation = firstTicket.destinationPrintName,
        departureTime = departureTime,
        arrivalTime = arrivalTime,
        legs = legs,
        excessStatus = getExcessStatus(this),
        departureCRS = firstTicket.originCRS,
        departureNlc = firstTicket.originNlc,
        arrivalCRS = firstTicket.destinationCRS,
        arrivalNlc = firstTicket.destinationNlc,
        ticketName = firstTicket.farePrintName,
        ticketFareType = firstTicket.ticketTypeCode,
        ticketUsage = firstTicket.routeSummary,
        flexibleDeparture = firstTicket.ticketType == Ticket.TicketType.FLEXIBLE,
        validFrom = firstTicket.validFrom + "T00:00:00Z",
        validTo = firstTicket.validTo + "T00:00:00Z",
    )
}

/**
 * Direct-fulfilment tickets are loaded to a smartcard. Null adults, children and price become 0.
 */
fun DirectFulfillmentTicket.toUnifiedTicket(flavourProvider: FlavourProvider): UnifiedTicket? {
    val orderId = orderId ?: bookingReference ?: return null
    val orderStatus = orderStatus?.let { TicketStatus.valueOf(it.uppercase()) } ?: ACTIVE
    val ticketType = getDirectFulfillmentTicketTicketType(this, flavourProvider)

    // Unknown status strings fall back to AVAILABLE_TO_LOAD, the same value as
    // "DirectSmartcardAcknowledged".
    val itsoTicketStatus: Delivery.ItsoTicketStatus = when (status) {
        "DirectSmartcardAcknowledged" -> AVAILABLE_TO_LOAD
        "FulfilmentInProgress" -> Delivery.ItsoTicketStatus.FULFILMENT_IN_PROGRESS
        "FailedCtrSave" -> Delivery.ItsoTicketStatus.FAILED_CTR_SAVE
        "Completed" -> Delivery.ItsoTicketStatus.COMPLETED
        else -> AVAILABLE_TO_LOAD
    }

    val delivery = Delivery(
        method = Delivery.DeliveryMethod.LOAD_TO_CARD,
        collectionRef = bookingReference,
        itsoCardNumber = smartcardNumber,
        itsoFulfilmentRef = smartcardReference,
        itsoStatus = itsoTicketStatus
    )

    // Season information, when present, replaces outwardInformation. Both are built in the outward
    // orientation.
    val outwardService = when (seasonInformation) {
        null -> service(this.outwardInformation, this, true)
        else -> service(this.seasonInformation, this, true)
    }
    val inwardService = service(this.returnInformation, this, false)

    return UnifiedTicket(
        id = id,
        orderId = orderId,
        status = orderStatus,
        state = state,
        type = ticketType,
        adults = adults ?: 0,
        children = children ?: 0,
        totalPrice = price ?: 0,
        tripId = tripId ?: 1,
        delivery = delivery,
        outwardService = outwardService,
        returnService = inwardService,
        purchaseDate = purchaseDate,
    )
}

/**
 * Tickets collected at a station: always one adult and no children, and the smartcard status is
 * always AVAILABLE_TO_LOAD.
 */
fun ActionListTicket.toUnifiedTicket(flavourProvider: FlavourProvider): UnifiedTicket? {
    val orderId = orderId ?: bookingReference ?: return null
    val orderStatus = orderStatus?.let { TicketStatus.valueOf(it.uppercase()) } ?: ACTIVE
    val ticketType = getActionListTicketTicketType(this, flavourProvider)

    val delivery = Delivery(
        method = Delivery.DeliveryMethod.LOAD_AT_STATION,
        collectionStation = smartcardCollectionLocation,
        itsoCardNumber = smartcardNumber,
        itsoStatus = AVAILABLE_TO_LOAD
    )

    // todDepartureInformation, when present, takes priority over outboundInfo for the outward
    // service.
    val outwardService = when (todDepartureInformation) {
        null -> service(this.outboundInfo, this, true)
        else -> service(this.todDepartureInformation, this, true)
    }
    val inwardService = service(this.inboundInfo, this, false)

    return UnifiedTicket(
        id = id,
        orderId = orderId,
        status = orderStatus,
        state = state,
        type = ticketType,
        adults = 1,
        children = 0,
        totalPrice = price ?: 0,
        tripId = tripId ?: 1,
        delivery = delivery,
        outwardService = outwardService,
        returnService = inwardService,
        purchaseDate = purchasedDate,
    )
}
