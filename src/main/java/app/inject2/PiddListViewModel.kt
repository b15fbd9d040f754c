/*
 * Turns the stream from getPiddUseCase into PiddState through the mapper and holds the latest
 * value for the screen. Refreshes start only through onIntent, and their results reach the UI only
 * through that stream. The remaining methods forward screen events to the analytics store without
 * changing any state.
 */
package app.inject2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.repository.RefreshProvider
import app.repository.StateFlowProvider
import app.ticketui.DepartureBoardMapper
import journey.stations.PiddState
import pidd.tracking.ActionsStore

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PiddListViewModel(
    private val refreshPiddUseCase: RefreshProvider,
    private val getPiddUseCase: StateFlowProvider,
    private val piddResponseMapper: DepartureBoardMapper,
    private val piddAnalytics: ActionsStore
) : ViewModel() {
    /**
     * This stateIn flow is built once and shared in viewModelScope; collection starts on the
     * first subscriber and lasts until the ViewModel is cleared.
     */
    val piddState: StateFlow<PiddState> = getPiddUseCase
            .observeState()
            .map { response -> piddResponseMapper.mapPiddResponse(response) }
            .stateIn(viewModelScope, SharingStarted.Lazily, PiddState())

    /**
     * The result of refresh is not used here, and the coroutine is cancelled if the ViewModel is
     * cleared first.
     */
    private fun refreshPidd() = viewModelScope.launch {
        refreshPiddUseCase.refresh()
    }

    fun onRetry() {
        piddAnalytics.retry()
    }

    /**
     * SentinelImpl is the only case handled, and each such intent starts a separate refresh.
     */
    fun onIntent(intent: Sentinel) {
        when (intent) {
            is Sentinel.SentinelImpl -> refreshPidd()
        }
    }

    /**
     * Only records analytics and does not load data.
     */
    fun onStart() {
        piddAnalytics.start()
    }

    fun onIncidentOpened() = piddAnalytics.trackListItemClicked()
}
