/*
 * Wraps a single nullable Boolean result named orderStatus.
 */
package app.order

data class PutTicketResponse(
    val orderStatus: Boolean?,
)
