/*
 * Holds fetched tickets, a loading flag and an optional error, defaulting to empty, idle and
 * error-free.
 */
package app.order

data class GetFttTicketsResponse(
    val data: List<KmmFttTicket> = emptyList(),
    val isLoading: Boolean = false,
    val throwable: Throwable? = null
)
