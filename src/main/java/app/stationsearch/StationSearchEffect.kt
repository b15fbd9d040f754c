/*
 * One-shot effects the station search screen can emit: dismiss or close, an error given either as
 * a user-friendly exception or as two Int values, and returning the chosen stations.
 */
package app.stationsearch

import com.selridex.net.models.UserFriendlyException

sealed interface StationSearchEffect {
    object OnDismiss : StationSearchEffect
    object OnClose : StationSearchEffect

    data class OnUserFriendlyError(
        val error: UserFriendlyException
    ) : StationSearchEffect

    /**
     * The action defaults to a no-op lambda, so callers may omit it.
     */
    data class OnError(
        val title: Int,
        val message: Int,
        val action: () -> Unit = {}
    ) : StationSearchEffect

    data class OnReturnBackWithResult(val stations: TicketSearchStations) : StationSearchEffect
}
