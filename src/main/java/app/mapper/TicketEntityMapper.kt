/*
 * Converts ticket legs from the domain TicketLeg to the stored LegEntity and back again. On the
 * way in, timestamps are formatted to strings and the ticket portion is stored as its value; on
 * the way out they are parsed back. The reservation list is kept as one JSON string, using the
 * Json settings held by the injected CrashReportingConfig.
 */
package app.mapper

import app.booking.LegEntity
import app.core.CrashReportingConfig
import app.core.TimestampParser
import app.log.Logger2
import app.order.TicketLeg
import app.order.TicketPortion
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import app.order.Reservation

/**
 * @param jsonStringConverter the json string converter use to convert the reservations to string and vice versa
 */
class TicketEntityMapper(private val jsonStringConverter: CrashReportingConfig) {

    /**
     * Converts a [TicketLeg] to a [LegEntity]
     * @param domainModel a [TicketLeg] to convert into [LegEntity]
     * @return [LegEntity] object
     */
    fun toEntity(domainModel: TicketLeg): LegEntity {
        return LegEntity(
            ticketId = domainModel.ticketId,
            tripId = domainModel.tripId,
            ticketPortion = domainModel.ticketPortion.value,
            isOutward = domainModel.isOutward,
            originName = domainModel.originName,
            destinationName = domainModel.destinationName,
            aimedDepartureTime = TimestampParser.formatDateTime(domainModel.aimedDepartureTime),
            aimedArrivalTime = TimestampParser.formatDateTime(domainModel.aimedArrivalTime),
            operator = domainModel.operator,
            mode = domainModel.mode,
            reservations = domainModel.reservations?.let {
                // If serialising the reservations throws IllegalArgumentException, the error goes
                // to Logger2 and to the crash logger, and the leg is stored with null
                // reservations. A bad reservation list therefore does not stop the leg itself from
                // being saved.
                try {
                    jsonStringConverter.jsonConfig.encodeToString(
                        Json.serializersModule.serializer<List<Reservation>>(),
                        it
                    )
                } catch (illegalArgumentException: IllegalArgumentException) {
                    Logger2.error(illegalArgumentException, "Exception in encodeToString")
                    jsonStringConverter.crashLogger.logThrowable(illegalArgumentException)
                    null
                }
            },
            legIndex = domainModel.legIndex,
        )
    }

    /**
     * Converts a [LegEntity] to a [TicketLeg]
     * @param model a [LegEntity] to convert into a [TicketLeg]
     * @return [TicketLeg] object
     */
    fun toDomain(model: LegEntity): TicketLeg {
        // Mirrors toEntity. The ids and legIndex pass through unchanged, so a leg written and read
        // back keeps its place in its direction's list.
        return TicketLeg(
            ticketId = model.ticketId,
            tripId = model.tripId,
            ticketPortion = TicketPortion.fromValue(model.ticketPortion),
            isOutward = model.isOutward,
            legIndex = model.legIndex,
            aimedDepartureTime = TimestampParser.parseDateTime(model.aimedDepartureTime),
            aimedArrivalTime = TimestampParser.parseDateTime(model.aimedArrivalTime),
            destinationName = model.destinationName,
            operator = model.operator,
            mode = model.mode,
            originName = model.originName,
            reservations = model.reservations?.let {
                // kotlinx.serialization reports malformed input with exceptions that extend
                // IllegalArgumentException. Such a failure is logged and reported, and the leg
                // gets null reservations instead of the whole read failing.
                try {
                    jsonStringConverter.jsonConfig.decodeFromString<List<Reservation>?>(it)
                } catch (illegalArgumentException: IllegalArgumentException) {
                    Logger2.error(illegalArgumentException, "Exception in decodeFromString")
                    jsonStringConverter.crashLogger.logThrowable(illegalArgumentException)
                    null
                }
            },
        )
    }
}
