/*
 * Holds a booking reference with its optional default actions text, printed as a labelled
 * multi-line block.
 */
package app.booking

data class BookingDefaultActionsEntity(
    val bookingReference: String,
    val defaultActions: String?,
) {
    override fun toString(): String = """
    |BookingDefaultActionsEntity [
    |  booking_reference: $bookingReference
    |  default_actions: $defaultActions
    |]
    """.trimMargin()
}
