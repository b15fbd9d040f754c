package app.order

/**
 * For strong typing for booking details response with data and errors
 */
data class GetBookingDetailsResponse(
    val data: List<KmmTicket> = emptyList(),
    val throwable: Throwable? = null
)
