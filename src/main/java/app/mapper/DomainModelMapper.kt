/*
 * Converts a KmmTicket into a TicketEntity in one pass, with no state of its own. Plain fields are
 * copied as they are, and enum-like fields are stored as their value. Timestamps are formatted
 * into strings with TimestampParser.formatDateTime. Nested objects are serialized to JSON strings
 * with the Json instance held by the injected config. A null nested object stays null rather than
 * becoming JSON text.
 */
package app.mapper

import app.booking.TicketEntity
import app.core.CrashReportingConfig
import app.core.TimestampParser
import app.order.KmmTicket
import kotlinx.serialization.encodeToString

/**
 * Only jsonConfig is used from the injected config, so encoding settings such as how default
 * values are written come from there.
 */
class DomainModelMapper(private val jsonStringConverter: CrashReportingConfig) {
    /**
     * Each call builds a fresh entity from the ticket alone; nothing is cached between calls.
     */
    fun toDto(
        domainModel: KmmTicket
    ): TicketEntity = TicketEntity(
        id = domainModel.id,
        deliveryType = domainModel.deliveryType.value,
        bookingReference = domainModel.bookingReference,
        tripId = domainModel.tripId,
        originName = domainModel.originName,
        originPrintName = domainModel.originPrintName,
        originCrs = domainModel.originCrs,
        originNlc = domainModel.originNlc,
        destinationName = domainModel.destinationName,
        destinationPrintName = domainModel.destinationPrintName,
        destinationCrs = domainModel.destinationCrs,
        destinationNlc = domainModel.destinationNlc,
        ticketTypeName = domainModel.ticketTypeName,
        ticketTypePrintName = domainModel.ticketTypePrintName,
        ticketTypeCode = domainModel.ticketTypeCode,
        journeyType = domainModel.ticketTypeJourneyType?.value,
        garvoriaName = domainModel.garvoriaName,
        garvoriaPrintName = domainModel.garvoriaPrintName,
        bookingPrice = domainModel.bookingPrice,
        ticketPrice = domainModel.ticketPrice,
        ticketPortion = domainModel.ticketPortion.value,
        readyToUseFrom = TimestampParser.formatDateTime(domainModel.readyToUseFrom),
        readyToUseTo = TimestampParser.formatDateTime(domainModel.readyToUseTo),
        validFrom = TimestampParser.formatDateTime(domainModel.validFrom),
        validTo = TimestampParser.formatDateTime(domainModel.validTo),
        purchasedDate = TimestampParser.formatDateTime(domainModel.purchasedDate),
        ticketNumber = domainModel.ticketNumber,
        barcodeValue = domainModel.barcodeValue,
        routeSummary = domainModel.routeSummary,
        routePrintSummary = domainModel.routePrintSummary,
        restrictions = domainModel.restrictions,
        passenger = domainModel.passenger?.let {
            // encodeToString picks the serializer from the static type of it, so the passenger
            // type must be serializable. Reading it back needs the same Json settings.
            jsonStringConverter.jsonConfig.encodeToString(it)
        },
        adultsCount = domainModel.adultsCount,
        childrenCount = domainModel.childrenCount,
        purchaseStatus = domainModel.purchaseStatus?.value,
        todCollectionStationName = domainModel.todCollectionStationName,
        smartcardNumber = domainModel.smartcardNumber,
        smartcardFulfilmentReference = domainModel.smartcardFulfilmentReference,
        smartcardCollectionLocation = domainModel.smartcardCollectionLocation,
        termsConditions = domainModel.termsAndConditions?.let {
            // Terms and conditions are stored as JSON text in the same way.
            jsonStringConverter.jsonConfig.encodeToString(it)
        },
        isSeason = domainModel.isSeason,
        isAdvanced = domainModel.isAdvanced,
        isExcess = domainModel.isExcess,
        isAmended = domainModel.isAmended,
        excessReference = domainModel.excessReference,
        excessInformation = domainModel.excessInformation,
        refundStatus = domainModel.refundStatus?.value,
        isPostSaleActive = domainModel.isPostSaleActive,
        outwardPortion = domainModel.outwardPortion?.let {
            // The outward portion becomes JSON text; a ticket with no outward portion keeps null
            // here.
            jsonStringConverter.jsonConfig.encodeToString(it)
        },
        returnPortion = domainModel.returnPortion?.let {
            // The return portion is encoded the same way, so both portions share one format.
            jsonStringConverter.jsonConfig.encodeToString(it)
        },
        hasFetchedDetails = domainModel.hasFetchedDetails
    )
}
