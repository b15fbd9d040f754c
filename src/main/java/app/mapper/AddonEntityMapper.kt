package app.mapper

import app.core.TimestampParser
import app.order.DeliveryType
import app.order.KmmPassenger
import app.order.KmmTicket
import app.order.TicketPortion
import app.order.TicketType2
import app.wallet.remote.AddonDto

/**
 * Maps an add-on DTO onto the shared ticket model, filling only the fields an add-on carries and
 * leaving the journey, pricing and status fields null.
 */
class AddonEntityMapper {
    /**
     * Timestamp parsing and the age-group lookup run while building the ticket, so a failure in
     * either propagates to the caller rather than being caught here.
     */
    @Throws
    fun map(model: AddonDto) = KmmTicket(
        id = model.id,
        deliveryType = DeliveryType.ADDON,
        bookingReference = model.bookingReference,
        tripId = 1L,
        originName = null,
        originPrintName = model.region,
        originCrs = null,
        originNlc = null,
        destinationPrintName = null,
        destinationCrs = null,
        destinationNlc = null,
        destinationName = null,
        ticketTypeName = model.ticketTypeDescription,
        ticketTypePrintName = null,
        ticketTypeCode = null,
        journeyType = TicketType2.UNRECOGNISED,
        routeSummary = null,
        routePrintSummary = null,
        ticketNumber = null,
        ticketPortion = TicketPortion.NONE,
        barcodeValue = null,
        readyToUseFrom = TimestampParser.instance.parseDateTime(model.readyToUseFrom),
        readyToUseTo = TimestampParser.instance.parseDateTime(model.readyToUseTo),
        validFrom = null,
        validTo = null,
        purchasedDate = TimestampParser.instance.parseDateTime(model.purchased),
        garvoriaName = null,
        garvoriaPrintName = null,
        bookingPrice = null,
        ticketPrice = null,
        restrictionCode = null,
        passenger = model.passenger?.let {
            // The age group comes from the add-on itself, not from the passenger object; the
            // photocard is always null for add-ons.
            KmmPassenger(
                name = it.name,
                photocardId = null,
                kmmAgeGroup = KmmPassenger.KmmAgeGroup.fromValue(model.ageGroup)
            )
        },
        adminFee = null,
        deliveryFee = null,
        purchaseStatus = null,
        transactionId = null,
        supplierName = null,
        supplierCode = null,
        sellerName = null,
        termsAndConditions = null,
        isValid = null,
        seasonType = null,
        isActive = null,
        isAmended = null,
        isFlexible = null,
        excessReference = null,
        excessInformation = null,
        refundStatus = null,
        isRefundable = null,
        outwardPortion = null,
        returnPortion = null,
        outwardLegs = null,
        returnLegs = null,
        validityStatus = null,
        activeFrom = null,
        activeTo = null,
    )
}
