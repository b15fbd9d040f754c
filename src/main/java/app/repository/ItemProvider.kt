/*
 * Looks up one Incident by id through the ticket repository and returns its nullable result
 * unchanged.
 */
package app.repository

import app.lifecycle.LifecycleScopeProvider
import app.status.Incident
import app.tickets.state.TicketRepository

class ItemProvider(private val repository: TicketRepository) : LifecycleScopeProvider {
    fun getItem(id: String): Incident? {
        return repository.ticketFor(id)
    }
}
