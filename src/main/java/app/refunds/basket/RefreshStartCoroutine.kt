package app.refunds.basket

import kotlinx.coroutines.CoroutineScope

/**
 * RefreshStartCoroutine handles the logic for starting ticket refresh in the ticket details screen.
 */
internal class RefreshStartCoroutine(private val presenter: TicketDetailsPresenter) : suspend (CoroutineScope) -> Unit? {
    /**
     * Returns null when no view is attached, so the call then does nothing.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return presenter.view()?.showRefreshing(true)
    }
}
