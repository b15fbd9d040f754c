package app.tickets.state

import app.status.GetPiddResponse
import app.status.Incident

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the latest ticket response, exposing it as a flow and as a state snapshot.
 */
interface TicketRepository {
    fun observeTickets(): Flow<GetPiddResponse>

    fun getState(): StateFlow<GetPiddResponse>

    /**
     * Suspending refresh that completes once the call finishes.
     */
    suspend fun refresh()

    fun ticketFor(ow: String): Incident?
}
