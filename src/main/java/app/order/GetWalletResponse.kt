package app.order

/**
 * For strong typing for wallet response with data, loading and errors
 */
data class GetWalletResponse(
    val data: List<KmmTicket> = emptyList(),
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val updatedTime: Long = 0,
)
