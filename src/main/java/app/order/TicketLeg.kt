package app.order

import c30.d_2

/**
 * As a data class, two legs with the same ticketId but different reservations or times compare
 * unequal.
 */
data class TicketLeg(
    val ticketId: String,
    val tripId: Long,
    val ticketPortion: TicketPortion,
    val isOutward: Boolean,
    val legIndex: Long,
    val originName: String?,
    val destinationName: String?,
    val aimedDepartureTime: d_2?,
    val aimedArrivalTime: d_2?,
    val operator: String?,
    val mode: String?,
    val reservations: List<Reservation>?,
)
