package app.injection4

import androidx.lifecycle.ViewModel
import app.repository.ItemProvider
import app.ticketui.DepartureBoardMapper
import journey.stations.IncidentItem
import pidd.tracking.ActionsStore

/**
 * The service-status detail's view model: the incident with a given id from the last loaded
 * service status, mapped for the screen.
 */
class BookingService(
    private val getPiddByIdUseCase: ItemProvider,
    private val piddResponseMapper: DepartureBoardMapper,
    private val piddAnalytics: ActionsStore,
) : ViewModel() {

    /** Null when no service status has loaded yet or none of its incidents has this id. */
    fun incident(id: String): IncidentItem? =
        getPiddByIdUseCase.getItem(id)?.let { piddResponseMapper.mapIncident(it) }

    fun onStart() = piddAnalytics.trackDetailDisplayed()
}
