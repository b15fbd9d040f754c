/*
 * Pairs a nullable Boolean result with a nullable Throwable.
 */
package app.order

data class ReportLoadedTicketResponse(
    val orderStatus: Boolean?,
    val throwable: Throwable?
)
