/*
 * Builds a domain TicketLeg from one leg DTO plus the ticket DTO that owns it. The ticket id, trip
 * id and portion come from the ticket; the route, times, operator, mode and reservations come from
 * the leg.
 */
package app.mapper

import app.core.TimestampParser
import app.order.JourneyLegReservationPlace
import app.order.Reservation
import app.order.TicketLeg
import app.order.TicketPortion
import app.wallet.remote.TicketDto
import app.wallet.remote.TicketLegDto

class TicketLegDtoMapper {

    /**
     * Leg index is the zero-based position within its direction's list, e.g. the second return leg
     * gets 1.
     */
    fun toTicketDto(model: TicketDto, index: Int, leg: TicketLegDto, outward: Boolean): TicketLeg {
        // The caller supplies the direction flag and the index, so nothing in the leg itself
        // decides whether it is outward or return.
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
            reservations = leg.reservations?.map {
                // Each reservation and each of its places is copied one to one into domain
                // objects. A null reservation list or null place list stays null.
                Reservation(
                    direction = it.direction,
                    places = it.places?.map { reservationPlace2 ->
                        JourneyLegReservationPlace(
                            coach = reservationPlace2.coach,
                            placeId = reservationPlace2.placeId
                        )
                    }
                )
            },
        )
    }
}
