package app.refunds.basket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * WelviDexActionsCoroutine handles the async logic for observing delay repay info and updating UI.
 */
internal class WelviDexActionsCoroutine(
    private val presenter: TicketDetailsPresenter,
    private val orderId: String,
    private val tripId: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collects delay repay info for the given orderId/tripId and updates the presenter/view accordingly.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the block still running for an earlier emission when a new one
        // arrives, so only the newest info reaches the render step.
        presenter.welviDexTicketDetailsUseCases.observeActions(orderId, tripId).collectLatest { info ->
            presenter.setJourneyStatus(info.data)
            presenter.setTrackClaim(true)
            // Rendering is switched to the main dispatcher, while the two setters before it run on
            // the collecting context.
            withContext(presenter.dispatcherProvider.main()) {
                presenter.renderTicketAfterUpgrade(presenter.unifiedTicket)
            }
        }
    }
}
