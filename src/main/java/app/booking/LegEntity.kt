/*
 * Holds one leg of a ticket: its trip, portion, outward flag, stop names, aimed times, operator,
 * mode, reservations and leg index, printed as labelled lines.
 */
package app.booking

data class LegEntity(
    val ticketId: String,
    val tripId: Long,
    val ticketPortion: String,
    val isOutward: Boolean,
    val originName: String?,
    val destinationName: String?,
    val aimedDepartureTime: String?,
    val aimedArrivalTime: String?,
    val operator: String?,
    val mode: String?,
    val reservations: String?,
    val legIndex: Long
) {
    /**
     * The operator property prints under the label operator_; every other label is the snake_case
     * form of its property name.
     */
    override fun toString(): String = """
    |LegEntity [
    |  ticket_id: $ticketId
    |  trip_id: $tripId
    |  ticket_portion: $ticketPortion
    |  is_outward: $isOutward
    |  origin_name: $originName
    |  destination_name: $destinationName
    |  aimed_departure_time: $aimedDepartureTime
    |  aimed_arrival_time: $aimedArrivalTime
    |  operator_: $operator
    |  mode: $mode
    |  reservations: $reservations
    |  leg_index: $legIndex
    |]
    """.trimMargin()
}
