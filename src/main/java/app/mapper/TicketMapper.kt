/*
 * Rebuilds domain tickets from flat TicketDetailsEntity rows, where each row holds the ticket
 * columns plus the columns of one leg, which may be null. mapTickets groups the rows into tickets
 * and legs. toLegEntity pulls a row's leg columns out, TicketEntityMapper turns them into
 * TicketLegs, and buildTicket decodes the JSON-stored columns. buildTicket also asks
 * DeliveryDateCalculator for the overall validity window and status. Malformed JSON in any stored
 * column is logged, reported and treated as null rather than failing the ticket.
 */
package app.mapper

import app.booking.TicketDetailsEntity
import app.booking.LegEntity
import app.core.CrashReportingConfig
import app.core.TimestampParser
import app.log.Logger2
import app.state.DeliveryDateCalculator
import app.order.KmmPassenger
import app.order.KmmTicket
import app.order.OrderStatus
import app.order.KmmRefundStatus
import app.order.RefundUtils
import app.order.TicketLeg
import app.order.TicketPortion
import app.order.KmmTicketType
import app.order.DeliveryType
import app.order.Portion
import identity.LegKeys
import identity.TicketKeys
import kotlinx.serialization.decodeFromString

/**
 * legEntityMapper converts the extracted leg entities, jsonStringConverter supplies the Json
 * settings and crash logger, and kmmTicketUtils computes the validity window, the status and the
 * geoCode value.
 */
class TicketMapper(private val legEntityMapper: TicketEntityMapper,
private val jsonStringConverter: CrashReportingConfig,
private val kmmTicketUtils: DeliveryDateCalculator) {

    /**
     * Converts a [TicketDetailsEntity] to a [LegEntity]
     * @param h a [TicketDetailsEntity] to convert into a [LegEntity]
     * @return [LegEntity] object
     */
    private fun toLegEntity(h: TicketDetailsEntity): LegEntity? {
        // A row yields a leg only when ticketId, tripIdLong, isOutward and legIndex are all
        // non-null. Otherwise it returns null and mapTickets drops it, so a ticket whose rows
        // carry no leg ends up with empty leg lists.
        return if (
            h.ticketId != null &&
            h.tripIdLong != null &&
            h.isOutward != null &&
            h.legIndex != null
        ) {
            LegEntity(
                ticketId = h.ticketId,
                tripId = h.tripId,
                ticketPortion = h.ticketPortion,
                isOutward = h.isOutward,
                originName = h.originNameDetail,
                destinationName = h.destinationNameDetail,
                aimedDepartureTime = h.aimedDepartureTime,
                aimedArrivalTime = h.aimedArrivalTime,
                operator = h.operator,
                mode = h.mode,
                reservations = h.reservations,
                legIndex = h.legIndex
            )
        } else {
            null
        }
    }

    /**
     * list holds the already-converted legs of one ticket, and h is that ticket's first row. Every
     * ticket-level field is read from h alone, so ticket columns on the ticket's other rows are
     * ignored.
     */
    private fun buildTicket(h: TicketDetailsEntity, list: List<TicketLeg>): KmmTicket {
        // filter keeps the order of list, so each direction's legs stay in the order mapTickets
        // produced them.
        val kotlinOutwardLegs = list.filter { it.isOutward }
        val kotlinReturnLegs = list.filter { it.isOutward.not() }
        val deliveryType =  DeliveryType.fromValue(h.deliveryType)
        val journeyType = KmmTicketType.parse(h.journeyType)
        val readyToUseFrom = TimestampParser.parseDateTime(h.readyToUseFrom)
        val readyToUseTo =TimestampParser.parseDateTime(h.readyToUseTo)
        // Portions are stored as JSON. A decode failure gives a null portion, and that null is
        // passed on both to the window calculation and to the ticket.
        val outwardPortion = h.outwardPortion?.let {
            try {
                jsonStringConverter.jsonConfig.decodeFromString<Portion?>(it)
            } catch (illegalArgumentException: IllegalArgumentException) {
                Logger2.error(illegalArgumentException, "Exception in decodeFromString")
                jsonStringConverter.crashLogger.logThrowable(illegalArgumentException)
                null
            }
        }
        val returnPortion = h.returnPortion?.let {
            try {
                jsonStringConverter.jsonConfig.decodeFromString<Portion?>(it)
            } catch (illegalArgumentException: IllegalArgumentException) {
                Logger2.error(illegalArgumentException, "Exception in decodeFromString")
                jsonStringConverter.crashLogger.logThrowable(illegalArgumentException)
                null
            }
        }

        // The earliest start and latest end are worked out for the delivery type from the
        // ready-to-use window and both decoded portions. The same pair then feeds the validity
        // status, geoCode, validFromAbsolute and validToAbsolute.
        val outPortion = kmmTicketUtils.getEarliestStart(
            deliveryType = deliveryType,
            eTicketValidityStart = readyToUseFrom,
            outboundValidFrom = outwardPortion,
            inboundValidFrom = returnPortion,
        )
        val retPortion = kmmTicketUtils.getLatestEnd(
            deliveryType =  deliveryType,
            eTicketValidityEnd = readyToUseTo,
            outboundValidTo = outwardPortion,
            inboundValidTo = returnPortion,
        )
        // The row's isAmended flag and a check that the refund status is null or declined are
        // passed as the two extra inputs to the status.
        val validityStatus = kmmTicketUtils.getValidityStatus(
            deliveryType =  deliveryType,
            ticketType = journeyType,
            validFromAbsolute = outPortion, // Note we use the outPortion, retPortion here
            validToAbsolute = retPortion,
            hasStudentConcession = h.isAmended,
            isEmployeeServiceNumberVerified = RefundUtils.isNullOrDeclined(KmmRefundStatus.fromValue(h.refundStatus)),
        )
        val geoCode = kmmTicketUtils.getSeasonTicketType(
            ticketType = journeyType,
            validFromAbsolute = outPortion, // Note we use the outPortion, retPortion here
            validToAbsolute = retPortion,
        )
        // hasFetchedDetails becomes false when its column is null. The outward and return lists
        // are never null here, even when empty, unlike on the DTO path.
        return KmmTicket(
            id = h.id,
            deliveryType = deliveryType,
            bookingReference = h.bookingReference,
            tripId = h.tripId,
            originName = h.originName,
            originPrintName = h.originPrintName,
            originCrs = h.originCrs,
            originNlc =  h.originNlc,
            destinationName = h.destinationName,
            destinationPrintName = h.destinationPrintName,
            destinationCrs = h.destinationCrs,
            destinationNlc = h.destinationNlc,
            ticketTypeName = h.ticketTypeName,
            ticketTypePrintName = h.ticketTypePrintName,
            ticketTypeCode = h.ticketTypeCode,
            ticketTypeJourneyType = journeyType,
            routeSummary = h.routeSummary,
            routePrintSummary = h.routePrintSummary,
            ticketNumber = h.ticketNumber,
            ticketPortion = TicketPortion.fromValue(h.ticketPortion),
            barcodeValue = h.barcodeValue,
            readyToUseFrom =  readyToUseFrom,
            readyToUseTo = readyToUseTo,
            validFrom = TimestampParser.parseDateTime(h.validFrom),
            validTo = TimestampParser.parseDateTime(h.validTo),
            purchasedDate = TimestampParser.parseDateTime(h.purchasedDate),
            garvoriaName = h.garvoriaName,
            garvoriaPrintName = h.garvoriaPrintName,
            bookingPrice = h.bookingPrice,
            ticketPrice = h.ticketPrice,
            restrictions = h.restrictions,
            passenger = h.passenger?.let {
                // The passenger and terms-and-conditions columns are also JSON strings and follow
                // the same rule: a decode failure becomes null rather than an exception.
                try {
                    jsonStringConverter.jsonConfig.decodeFromString<KmmPassenger?>(it)
                } catch (illegalArgumentException: IllegalArgumentException) {
                    Logger2.error(illegalArgumentException, "Exception in decodeFromString")
                    jsonStringConverter.crashLogger.logThrowable(illegalArgumentException)
                    null
                }
            },
            purchaseStatus = OrderStatus.fromValue(h.purchaseStatus),
            refundStatus = KmmRefundStatus.fromValue(h.refundStatus),
            outwardPortion = outwardPortion,
            returnPortion = returnPortion,
            outwardLegs = kotlinOutwardLegs,
            returnLegs = kotlinReturnLegs,
            termsAndConditions = h.termsConditions?.let {
                try {
                    jsonStringConverter.jsonConfig.decodeFromString<List<String>?>(it)
                } catch (illegalArgumentException: IllegalArgumentException) {
                    Logger2.error(illegalArgumentException, "Exception in decodeFromString")
                    jsonStringConverter.crashLogger.logThrowable(illegalArgumentException)
                    null
                }
            },
            isAmended = h.isAmended,
            isSeason = h.isSeason,
            isAdvanced = h.isAdvanced,
            isExcess = h.isExcess,
            isPostSaleActive = h.isPostSaleActive,
            adultsCount = h.adultsCount,
            childrenCount = h.childrenCount,
            todCollectionStationName = h.todCollectionStationName,
            smartcardNumber = h.smartcardNumber,
            smartcardFulfilmentReference = h.smartcardFulfilmentReference,
            smartcardCollectionLocation = h.smartcardCollectionLocation,
            hasFetchedDetails = h.hasFetchedDetails ?: false,
            excessReference = h.excessReference,
            excessInformation = h.excessInformation,
            seasonNormalSubType = geoCode,
            validityStatus = validityStatus,
            validFromAbsolute = outPortion,
            validToAbsolute = retPortion,
        )
    }

    /**
     * Groups the flat ticket detail rows into tickets, each with its outward and return legs.
     */
    fun mapTickets(model: List<TicketDetailsEntity>): List<KmmTicket> {
        // Rows are first grouped by id, trip id and portion, so rows that share an id and trip id
        // but differ in portion become separate tickets. Inside each ticket, rows are grouped
        // again by leg key and only the first row per key is used, which merges repeated rows for
        // one leg. For example, three rows with leg keys (outward, 0), (outward, 0) and (return,
        // 0) give one outward leg and one return leg.
        return model
            .groupBy {
                TicketKeys(it.id, it.tripId, it.ticketPortion)
            }
            .mapNotNull {
                // values keeps the ticket's full row group, because inside run below this refers
                // to the leg list and buildTicket still needs the ticket's first row.
                var values = it.value
                it.value
                    .groupBy { leg ->
                        LegKeys(
                            ticketId = leg.ticketId,
                            tripId = leg.tripId,
                            ticketPortion = leg.ticketPortion,
                            outward = leg.isOutward,
                            legIndex = leg.legIndex,
                        )
                    }
                    .map {
                        // groupBy never produces an empty group, so firstOrNull always finds a row
                        // here. The leg is dropped only when toLegEntity rejects that row.
                        val h = it.value.firstOrNull()
                        if (h != null) {
                            toLegEntity(h)?.let { leg ->
                                legEntityMapper.toDomain(leg)
                            }
                        } else {
                            null
                        }
                    }
                    .filterNotNull()
                    .run {
                        // Because no group is empty, a ticket is built for every ticket key, even
                        // one whose rows held no valid leg.
                        val h = values.firstOrNull()
                        h?.let { buildTicket(it, this) }
                    }
            }
    }
}
