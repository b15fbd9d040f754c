/*
 * Optional data plus loading and network-error flags, both false by default.
 */
package journey.stations

data class PiddState(
    val data: PiddItem? = null,
    val isLoading: Boolean = false,
    val hasNetworkError: Boolean = false,
    val updateTime: String = ""
)
