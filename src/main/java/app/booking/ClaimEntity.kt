/*
 * Holds one claim: its id, claim and booking references, optional ticket id, origin and
 * destination names and codes, actions, status and public times.
 */
package app.booking

/**
 * Equality, hashing and copy come from all fourteen constructor properties.
 */
data class ClaimEntity(
    val id: Long,
    val claimReference: String,
    val bookingReference: String,
    val ticketIdValue: String?,
    val originName: String?,
    val originNlc: String?,
    val originCrs: String?,
    val destinationName: String?,
    val destinationNlc: String?,
    val destinationCrs: String?,
    val actions: String?,
    val claimStatus: String?,
    val publicDepartureTime: String?,
    val publicArrivalTime: String?,
) {
    /**
     * trimMargin strips each line up to its bar and drops the blank first and last lines, so
     * output starts with the class name; nulls print as null.
     */
    override fun toString(): String = """
    |ClaimEntity [
    |  id: $id
    |  claim_reference: $claimReference
    |  booking_reference: $bookingReference
    |  ticket_id_value: $ticketIdValue
    |  origin_name: $originName
    |  origin_nlc: $originNlc
    |  origin_crs: $originCrs
    |  destination_name: $destinationName
    |  destination_nlc: $destinationNlc
    |  destination_crs: $destinationCrs
    |  actions: $actions
    |  claim_status: $claimStatus
    |  public_departure_time: $publicDepartureTime
    |  public_arrival_time: $publicArrivalTime
    |]
    """.trimMargin()
}
