/*
 * Holds one ticket's trip, fare, passenger, fulfilment and journey data as an immutable value,
 * with computed properties that pick fields by delivery type. E-tickets are keyed by their id and
 * take journey times from legs, while other types use the booking reference, smartcard number and
 * portion times. needsDetailsFetch stays true for non-e-ticket, non-addon tickets until a copy
 * with hasFetchedDetails set to true is used in place of this instance.
 */
package app.order

import kotlinx.datetime.Instant

/**
 * adultsCount and childrenCount default to 0 but stay nullable, so a caller can still pass null
 * explicitly.
 */
data class KmmTicket(
    val id: String,
    val deliveryType: DeliveryType,
    val bookingReference: String,

    //Trip
    val tripId: Long,
    val originName: String?,
    val originPrintName: String?,
    val originCrs: String?,
    val originNlc: String?,
    val destinationName: String?,
    val destinationPrintName: String?,
    val destinationCrs: String?,
    val destinationNlc: String?,

    //Ticket
    val ticketTypeName: String?,
    val ticketTypePrintName: String?,
    val ticketTypeCode: String?,
    val ticketTypeJourneyType: KmmTicketType?,
    val garvoriaName: String?,
    val garvoriaPrintName: String?,
    val bookingPrice: Long?,
    val ticketPrice: Long?,
    val ticketPortion: TicketPortion,
    val readyToUseFrom: Instant?,
    val readyToUseTo: Instant?,
    val validFrom: Instant?,
    val validTo: Instant?,
    val purchasedDate: Instant?,
    val ticketNumber: String?,
    val barcodeValue: String?,
    val routeSummary: String?,
    val routePrintSummary: String?,
    val restrictions: String?,

    //TicketPassenger
    val passenger: KmmPassenger?,
    val adultsCount: Long? = 0,
    val childrenCount: Long? = 0,
    val purchaseStatus: OrderStatus?,
    val todCollectionStationName: String?,
    val smartcardNumber: String?,
    val smartcardFulfilmentReference: String?,
    val smartcardCollectionLocation: String?,
    val termsAndConditions: List<String>?,
    val isSeason: Boolean?,
    val seasonNormalSubType: SeasonTicketPeriod? = null,
    val isAdvanced: Boolean?,
    val isAmended: Boolean?,
    val isExcess: Boolean?,
    val excessReference: String?,
    val excessInformation: String?,
    val refundStatus: KmmRefundStatus?,
    val isPostSaleActive: Boolean?,

    // Portions
    val outwardPortion: Portion?,
    val returnPortion: Portion?,

    // Legs
    val outwardLegs: List<TicketLeg>?,
    val returnLegs: List<TicketLeg>?,

    val hasFetchedDetails: Boolean = false,
    val validityStatus: FareCategory? = null,
    val validFromAbsolute: Instant? = null,
    val validToAbsolute: Instant? = null,
    val isAdrEligible: Boolean? = null
) {
    // E-tickets are referenced by their own id; every other delivery type, addons included, uses
    // the booking reference.
    val reference: String get() = when (deliveryType) {
        DeliveryType.E_TICKET -> id
        else -> bookingReference
    }

    // Only e-tickets (id) and direct-fulfilment or action-list tickets (the nullable
    // smartcardNumber) yield an identifier; addons and any other type give null.
    val identifier: String? get() = if (isETicket) id else if (needsFulfilment) smartcardNumber else null

    // For e-tickets the start comes from the first outward leg's departure time, otherwise from the
    // outward portion's departure time; both are null when the legs list is null or empty or the
    // portion is absent.
    val startDate: Instant? get() = if (isETicket) {
        outwardLegs?.firstOrNull()?.aimedDepartureTime
    } else {
        outwardPortion?.departureTime
    }
    
    // Mirrors startDate: the last outward leg's arrival time for e-tickets, else the outward
    // portion's arrival time.
    val endDate: Instant? get() = if (isETicket) {
        outwardLegs?.lastOrNull()?.aimedArrivalTime
    } else {
        outwardPortion?.arrivalTime
    }

    // Unlike startDate, the return times ignore returnLegs and delivery type, so both are null
    // whenever returnPortion is absent.
    val returnStart: Instant? get() = returnPortion?.departureTime
    val returnEnd: Instant? get() = returnPortion?.arrivalTime

    // Combining id with tripId and ticketPortion gives distinct keys to tickets that share an id
    // but differ in trip or portion.
    val ticketKey: TicketKey get() = TicketKey(id, tripId, ticketPortion)

    val isETicket: Boolean get() = deliveryType == DeliveryType.E_TICKET
    val isAddon: Boolean get() = deliveryType == DeliveryType.ADDON
    val needsFulfilment: Boolean get() = deliveryType == DeliveryType.DIRECT_FULFILMENT || deliveryType == DeliveryType.ACTION_LIST
    // An ACTION_LIST ticket with hasFetchedDetails false needs a fetch, and the same ticket with
    // true does not; E_TICKET and ADDON tickets never do.
    val needsDetailsFetch: Boolean get() = !hasFetchedDetails && !isETicket && !isAddon
}
