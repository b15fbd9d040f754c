/*
 * Passes the ticket repository's observeTickets flow straight through, so callers can collect
 * GetPiddResponse updates without holding the repository.
 */
package app.repository

import app.lifecycle.LifecycleScopeProvider
import app.status.GetPiddResponse
import app.tickets.state.TicketRepository
import kotlinx.coroutines.flow.Flow

class FlowProvider(
    private val repository: TicketRepository
) : LifecycleScopeProvider {

    fun observeTickets(): Flow<GetPiddResponse> {
        return repository.observeTickets()
    }
}
