/*
 * Copies a portion DTO into the domain Portion: the four timestamp strings go through
 * TimestampParser, and the flexibility flag and ticket type name and code pass through unchanged.
 */
package app.mapper

import app.core.TimestampParser
import app.order.Portion
import app.wallet.remote.PortionDto

class PortionMapper {
    fun map(model: PortionDto): Portion {
        return Portion(
            departureIsFlexible = model.departureIsFlexible,
            departureTime = TimestampParser.parseDateTime(model.departureTime),
            arrivalTime = TimestampParser.parseDateTime(model.arrivalTime),
            validFrom = TimestampParser.parseDateTime(model.validFrom),
            validTo = TimestampParser.parseDateTime(model.validTo),
            ticketTypeName = model.ticketTypeName,
            ticketTypeCode = model.ticketTypeCode,
        )
    }
}
