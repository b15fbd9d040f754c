package app.refunds.basket

import kotlinx.coroutines.CoroutineScope

/**
 * ClaimFailureMessageCoroutine hides progress and passes a message to the view.
 */
internal class ClaimFailureMessageCoroutine(
    private val presenter: TicketDetailsPresenter,
    private val message: String
) : suspend (CoroutineScope) -> Unit? {
    /**
     * Hides progress and displays the message.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Hide progress indicator
        presenter.view()?.showProgress(false)
        // Display message in view
        return presenter.view()?.showMessage(message)
    }
}
