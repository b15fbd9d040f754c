package app.mapper

import app.core.TimestampParser
import app.order.DeliveryType
import app.order.KmmPassenger
import app.order.KmmTicket
import app.order.OrderStatus
import app.order.RefundStatus2
import app.order.TicketPortion
import app.order.TicketType2
import app.wallet.remote.TicketDto

/**
 * Converts ticket DTOs into [KmmTicket]s.
 */
class TicketDtoMapper(
    private val portionDtoMapper: PortionMapper,
    private val ticketLegDtoMapper: TicketDtoMapper2,
) {

    /**
     * Timestamp parsing and enum lookups are not guarded, so a malformed field fails the whole
     * ticket mapping.
     */
    @Throws
    fun map(model: TicketDto): KmmTicket {
        // Season type, amended and refundable stay null here; unlike the stored path, no validity
        // or active dates are derived.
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
            journeyType = TicketType2.fromValue(model.journeyType),
            routeSummary = model.routeSummary,
            routePrintSummary = model.routePrintSummary,
            ticketNumber = model.ticketNumber,
            ticketPortion = TicketPortion.fromValue(model.ticketPortion),
            barcodeValue = model.barcodeValue,
            readyToUseFrom = TimestampParser.instance.parseDateTime(model.readyToUseFrom),
            readyToUseTo = TimestampParser.instance.parseDateTime(model.readyToUseTo),
            validFrom = TimestampParser.instance.parseDateTime(model.validFrom),
            validTo = TimestampParser.instance.parseDateTime(model.validTo),
            garvoriaName = model.garvoriaName,
            garvoriaPrintName = model.garvoriaPrintName,
            bookingPrice = model.bookingPrice,
            ticketPrice = model.ticketPrice,
            purchasedDate = TimestampParser.instance.parseDateTime(model.purchasedDate),
            restrictionCode = model.restrictionCode,
            passenger = model.passenger?.let { dto ->
                KmmPassenger(
                    name = dto.name,
                    photocardId = dto.photocardId,
                    kmmAgeGroup = KmmPassenger.KmmAgeGroup.fromValue(dto.ageGroup)
                )
            },
            adminFee = model.adminFee,
            deliveryFee = model.deliveryFee,
            purchaseStatus = OrderStatus.fromValue(model.purchaseStatus),
            transactionId = model.transactionId,
            supplierName = model.supplierName,
            supplierCode = model.supplierCode,
            sellerName = model.sellerName,
            refundStatus = RefundStatus2.fromValue(model.refundStatus),
            outwardPortion = model.outwardPortion?.let {  portionDtoMapper.map(it) },
            returnPortion = model.returnPortion?.let {  portionDtoMapper.map(it) },
            outwardLegs = model.outwardLegs?.mapIndexed { index, dto -> ticketLegDtoMapper.toTicketDto(model, index, dto, true) },
            returnLegs = model.returnLegs?.mapIndexed { index, dto -> ticketLegDtoMapper.toTicketDto(model, index, dto, false) },
            termsAndConditions = model.termsAndConditions,
            isValid = model.isValid,
            seasonType = null,
            isActive = model.isActive,
            isAmended = null,
            isFlexible = model.isFlexible,
            isRefundable = null,
            excessReference = model.excessReference,
            excessInformation = model.excessInformation,
            deliveryType = DeliveryType.fromValue(model.deliveryType),
        )
    }
}
