package app.refunds.basket

import kotlinx.coroutines.CoroutineScope

/**
 * RefreshStopCoroutine handles the logic for stopping ticket refresh in the ticket details screen.
 */
internal class RefreshStopCoroutine(private val presenter: TicketDetailsPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing when no view is attached; the result is discarded.
        presenter.view()?.showRefreshing(false)
    }
}
