/*
 * Pairs a string id with an optional excess reference and prints both as a labelled block.
 */
package app.booking

data class GetExcessRefsAndTicketIdsByBookingRef(
    val id: String,
    val excessReference: String?
) {
    override fun toString(): String = """
    |GetExcessRefsAndTicketIdsByBookingRef [
    |  id: $id
    |  excess_reference: $excessReference
    |]
    """.trimMargin()
}
