/*
 * Exposes the ticket repository's suspending refresh, so callers must invoke it from a coroutine.
 */
package app.repository

import app.lifecycle.LifecycleScopeProvider
import app.tickets.state.TicketRepository

class RefreshProvider(private val repository: TicketRepository) : LifecycleScopeProvider {

    suspend fun refresh() {
        repository.refresh()
    }
}
