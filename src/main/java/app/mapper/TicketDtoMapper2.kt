package app.mapper

import app.core.TimestampParser
import app.order.TicketLeg
import app.order.TicketPortion
import app.wallet.remote.TicketDto
import app.wallet.remote.TicketLegDto

/**
 * Builds domain legs for a DTO ticket, taking ticket identity from the parent and position from
 * its list index.
 */
class TicketDtoMapper2 {

    /**
     * Leg index is the zero-based position within its direction's list, e.g. the second return leg
     * gets 1. Reservations are never mapped from the DTO.
     */
    fun toTicketDto(model: TicketDto, index: Int, leg: TicketLegDto, outward: Boolean): TicketLeg {
        return TicketLeg(
            ticketId = model.id,
            tripId = model.tripId,
            ticketPortion = TicketPortion.fromValue(model.ticketPortion),
            isOutward = outward,
            legIndex = index.toLong(),
            mode = leg.mode,
            originName = leg.originName,
            destinationName = leg.destinationName,
            aimedDepartureTime = TimestampParser.parseDateTime(leg.aimedDepartureTime),
            aimedArrivalTime = TimestampParser.parseDateTime(leg.aimedArrivalTime),
            operator = leg.operator,
            reservations = null,
        )
    }
}
