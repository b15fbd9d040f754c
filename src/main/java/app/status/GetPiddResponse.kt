package app.status

/**
 * What the service-status source holds: the last status fetched (null before any), whether a
 * fetch is running, the last fetch's failure, and when the status was fetched (epoch ms).
 */
data class GetPiddResponse(
    val data: PiddStatus? = null,
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val updatedTime: Long = 0L,
)
