/*
 * Keeps one state flow holding the latest fetched response and refreshes it on a repeating loop.
 * observeTickets starts a refresh in the background and returns the flow at once. refresh cancels
 * any running loop, fetches once, then starts a new loop that waits the timer's elapsed time
 * before each further fetch. Each fetch first marks loading, then writes either the mapped
 * incidents or the error, copying the other fields from the current value.
 */
package pidd.data.repository

import app.config.DispatcherProvider
import app.incident.mapper.IncidentListMapper
import app.status.GetPiddResponse
import app.status.Incident
import app.tickets.state.TicketRepository
import app.timing.TimerControl
import data.DataFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import remote.model.RemoteResult

class PiddRepositoryImpl(
    private val piddRemoteDataSource: DataFetcher,
    private val piddStatusDtoMapper: IncidentListMapper,
    private val piddConfigs: TimerControl,
    private val cachedPidd: MutableStateFlow<GetPiddResponse> = MutableStateFlow(GetPiddResponse()),
    dispatcher: DispatcherProvider
    ) : TicketRepository {
    private var refreshJob: Job? = null
    /**
     * Work launched here runs in this scope's own Job rather than the caller's, so it is not
     * cancelled when the caller's scope ends.
     */
    private val scope = CoroutineScope(Job() + dispatcher.getDispatcher())


    private suspend fun refreshPiddData() {

        // Copying keeps the previous data visible to collectors while the fetch is in progress.
        cachedPidd.emit(cachedPidd.value.copy(isLoading = true))
        when (val result = piddRemoteDataSource.fetch()) {
            is RemoteResult.Success -> {
                // The timer is stopped before its start time is read as the update time.
                piddConfigs.stop()
                cachedPidd.emit(
                    cachedPidd.value.copy(
                        data = piddStatusDtoMapper.toIncidentList(result.data.piddStatus),
                        isLoading = false,
                        throwable = null,
                        updatedTime = piddConfigs.getStartTime()
                    )
                )
            }

            is RemoteResult.Error -> {
                // On error the previous incident data is kept, and only the error and time change.
                cachedPidd.emit(
                    cachedPidd.value.copy(
                        isLoading = false,
                        throwable = result.throwable,
                        updatedTime = piddConfigs.getStartTime()
                    )
                )
            }
        }
    }

    private fun cancelRefreshJob() {
        refreshJob?.cancel()
        refreshJob = null
    }

    private fun startRefreshJob() {
        refreshJob?.cancel()
        // Cancelling the earlier job first means a second call replaces the loop rather than
        // adding another.
        refreshJob = scope.launch {
            while (isActive) {
                delay(piddConfigs.getElapsedTime())
                if (isActive) refreshPiddData()
            }
        }
    }

    override fun observeTickets(): Flow<GetPiddResponse> {
        scope.launch {
            refresh()
        }
        return cachedPidd
    }

    override suspend fun refresh() {
        if (refreshJob != null) cancelRefreshJob()
        refreshPiddData()
        startRefreshJob()
    }

    override fun getState(): StateFlow<GetPiddResponse> = cachedPidd


    /**
     * Returns null when no data has loaded or no incident matches, and returns the first match
     * when ids repeat.
     */
    override fun ticketFor(id: String): Incident? =
        cachedPidd.value.data?.incidents?.find { it.id == id }
}
