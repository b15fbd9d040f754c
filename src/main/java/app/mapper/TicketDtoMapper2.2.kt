package app.mapper

import app.core.TimestampParser
import app.order.Reservation2
import app.order.ReservationPlace
import app.order.TicketLeg
import app.order.TicketPortion
import app.wallet.remote.TicketDto
import app.wallet.remote.TicketLegDto

/**
 * Builds one TicketLeg from a ticket and one of its legs. A ticket with outward and return legs is
 * mapped once per leg, with isOutward set by the caller.
 */
internal class TicketDtoMapper2 {

    /**
     * ticketDetailsId takes the id parameter, while the leg's own id comes from ticketDto.id, so
     * callers must pass the details row id here.
     */
    fun toTicketDto(
        ticketDto: TicketDto,
        id: Long,
        legDto: TicketLegDto,
        isOutward: Boolean
    ): TicketLeg = TicketLeg(
        id = ticketDto.id,
        tripId = ticketDto.tripId,
        ticketPortion = TicketPortion.toTicketPortionType(ticketDto.ticketPortion),
        isOutward = isOutward,
        ticketDetailsId = id,
        originName = legDto.originName,
        destinationName = legDto.destinationName,
        aimedDepartureTime = TimestampParser.parseDateTime(legDto.aimedDepartureTime),
        aimedArrivalTime = TimestampParser.parseDateTime(legDto.aimedArrivalTime),
        operator = legDto.operator,
        mode = legDto.mode,
        reservations = legDto.reservations?.map {
            // Null reservations or places stay null instead of becoming empty lists, which keeps
            // "unknown" apart from "none".
            Reservation2(
                direction = it.direction,
                places = it.places?.map { reservationPlace2 ->
                    ReservationPlace(
                        coach = reservationPlace2.coach,
                        placeName = reservationPlace2.placeId
                    )
                }
            )
        }
    )
}
