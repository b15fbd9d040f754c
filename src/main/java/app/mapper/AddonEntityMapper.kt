/*
 * Turns an add-on DTO from the wallet API into a KmmTicket with delivery type ADDON, so add-ons
 * use the same ticket model as ordinary tickets. Only the id, booking reference, region,
 * description, ready-to-use window, purchase time and passenger come from the DTO. Journey, route,
 * price, portion and leg fields are left null, and the journey type and ticket portion are fixed
 * at UNRECOGNISED and NONE.
 */
package app.mapper

import app.core.TimestampParser
import app.order.DeliveryType
import app.order.KmmPassenger
import app.order.KmmTicket
import app.order.TicketPortion
import app.order.KmmTicketType
import app.wallet.remote.AddonDto

class AddonEntityMapper {
    /**
     * The trip id is always 1L and is not read from the DTO. The DTO's region fills
     * originPrintName, while every other origin and destination field stays null.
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
        ticketTypeJourneyType = KmmTicketType.UNRECOGNISED,
        routeSummary = null,
        routePrintSummary = null,
        ticketNumber = null,
        ticketPortion = TicketPortion.NONE,
        barcodeValue = null,
        readyToUseFrom = TimestampParser.parseDateTime(model.readyToUseFrom),
        readyToUseTo = TimestampParser.parseDateTime(model.readyToUseTo),
        validFrom = null,
        validTo = null,
        purchasedDate = TimestampParser.parseDateTime(model.purchased),
        garvoriaName = null,
        garvoriaPrintName = null,
        bookingPrice = null,
        ticketPrice = null,
        restrictions = null,
        passenger = model.passenger?.let {
            // A passenger is built only when the DTO has one. Its age group comes from the add-on
            // DTO's own ageGroup rather than from the passenger object, and photocardId is always
            // null.
            KmmPassenger(
                fullName = it.fullName,
                photocardId = null,
                ageGroup = KmmPassenger.KmmAgeGroup.fromValue(model.ageGroup)
            )
        },
        purchaseStatus = null,
        termsAndConditions = null,
        isAmended = null,
        isSeason = null,
        isAdvanced = null,
        isExcess = null,
        isPostSaleActive = null,
        todCollectionStationName = null,
        smartcardNumber = null,
        smartcardFulfilmentReference = null,
        smartcardCollectionLocation = null,
        excessReference = null,
        excessInformation = null,
        refundStatus = null,
        outwardPortion = null,
        returnPortion = null,
        outwardLegs = null,
        returnLegs = null,
        validityStatus = null,
    )
}
