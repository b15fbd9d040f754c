/*
 * Hands out the ticket repository's StateFlow of GetPiddResponse, whose current value callers can
 * read directly as well as collect.
 */
package app.repository

import app.lifecycle.LifecycleScopeProvider
import app.status.GetPiddResponse
import app.tickets.state.TicketRepository
import kotlinx.coroutines.flow.StateFlow

class StateFlowProvider(
    private val repository: TicketRepository,
) : LifecycleScopeProvider {

    fun observeState(): StateFlow<GetPiddResponse> {
        return repository.getState()
    }
}
