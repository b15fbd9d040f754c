/*
 * Builds the domain KmmTicket from a ticket DTO returned by the wallet API. Each outward and
 * return portion is handed to PortionMapper, and each leg to TicketLegDtoMapper. Scalar fields are
 * copied across and timestamp strings go through TimestampParser. Coded strings are turned into
 * their enums by their own parse or fromValue functions: journey type, ticket portion, purchase
 * status, refund status, delivery type and passenger age group.
 */
package app.mapper

import app.core.TimestampParser
import app.order.DeliveryType
import app.order.KmmPassenger
import app.order.KmmTicket
import app.order.OrderStatus
import app.order.KmmRefundStatus
import app.order.TicketPortion
import app.order.KmmTicketType
import app.wallet.remote.TicketDto

/**
 * Converts ticket DTOs into [KmmTicket]s.
 */
class TicketDtoMapper(
    private val portionDtoMapper: PortionMapper,
    private val ticketLegDtoMapper: TicketLegDtoMapper,
) {

    /**
     * Legs are numbered with mapIndexed separately for each direction, so the return list starts
     * again at 0. For example, two outward legs and one return leg get outward indexes 0 and 1 and
     * return index 0. The whole DTO goes to the leg mapper so that every leg carries the ticket's
     * id, trip id and portion.
     */
    @Throws
    fun map(model: TicketDto): KmmTicket {
        // A null portion or null leg list stays null rather than becoming empty. isAmended,
        // isPostSaleActive, todCollectionStationName and smartcardCollectionLocation are always
        // null on this path, and restrictions is filled from restrictionCode.
        return KmmTicket(
            id = model.id,
            bookingReference = model.bookingReference,
            tripId = model.tripId,
            originName = model.originName,
            originPrintName = model.originPrintName,
            originCrs = model.originCrs,
            originNlc = model.originNlc,
            destinationName = model.destinationName,
            destinationPrintName = model.destinationPrintName,
            destinationCrs = model.destinationCrs,
            destinationNlc = model.destinationNlc,
            ticketTypeName = model.ticketTypeName,
            ticketTypePrintName = model.ticketTypePrintName,
            ticketTypeCode = model.ticketTypeCode,
            ticketTypeJourneyType = KmmTicketType.parse(model.journeyType),
            routeSummary = model.routeSummary,
            routePrintSummary = model.routePrintSummary,
            ticketNumber = model.ticketNumber,
            ticketPortion = TicketPortion.fromValue(model.ticketPortion),
            barcodeValue = model.barcodeValue,
            readyToUseFrom = TimestampParser.parseDateTime(model.readyToUseFrom),
            readyToUseTo = TimestampParser.parseDateTime(model.readyToUseTo),
            validFrom = TimestampParser.parseDateTime(model.validFrom),
            validTo = TimestampParser.parseDateTime(model.validTo),
            garvoriaName = model.garvoriaName,
            garvoriaPrintName = model.garvoriaPrintName,
            bookingPrice = model.bookingPrice,
            ticketPrice = model.ticketPrice,
            purchasedDate = TimestampParser.parseDateTime(model.purchasedDate),
            restrictions = model.restrictionCode,
            passenger = model.passenger?.let { dto ->
                KmmPassenger(
                    fullName = dto.fullName,
                    photocardId = dto.photocardId,
                    ageGroup = KmmPassenger.KmmAgeGroup.fromValue(dto.ageGroup)
                )
            },
            purchaseStatus = OrderStatus.fromValue(model.purchaseStatus),
            refundStatus = KmmRefundStatus.fromValue(model.refundStatus),
            outwardPortion = model.outwardPortion?.let {  portionDtoMapper.map(it) },
            returnPortion = model.returnPortion?.let {  portionDtoMapper.map(it) },
            outwardLegs = model.outwardLegs?.mapIndexed { index, dto -> ticketLegDtoMapper.toTicketDto(model, index, dto, true) },
            returnLegs = model.returnLegs?.mapIndexed { index, dto -> ticketLegDtoMapper.toTicketDto(model, index, dto, false) },
            termsAndConditions = model.termsAndConditions,
            isAmended = null,
            isSeason = model.isSeason,
            isAdvanced = model.isAdvanced,
            isExcess = model.isExcess,
            isPostSaleActive = null,
            todCollectionStationName = null,
            smartcardNumber = model.smartcardNumber,
            smartcardFulfilmentReference = model.smartcardFulfilmentReference,
            smartcardCollectionLocation = null,
            excessReference = model.excessReference,
            excessInformation = model.excessInformation,
            deliveryType = DeliveryType.fromValue(model.deliveryType),
        )
    }
}
