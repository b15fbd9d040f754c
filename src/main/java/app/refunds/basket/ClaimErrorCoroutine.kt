package app.refunds.basket

import app.claims.UserFriendlyError2
import app.navigation.Destination
import kotlinx.coroutines.CoroutineScope

/**
 * ClaimErrorCoroutine handles the logic for when creating a delay repay claim fails.
 */
internal class ClaimErrorCoroutine(
    private val presenter: TicketDetailsPresenter,
    private val throwable: Throwable
) : suspend (CoroutineScope) -> Unit? {
    /**
     * Handles the error logic: hides progress and shows the error in the view.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Hide progress indicator
        presenter.view()?.showProgress(false)
        // Determine the error to show based on error type
        var destination: Destination = Destination.Start
        // Only UserFriendlyError2 carries a title and detail; any other throwable falls back to
        // Destination.Start.
        if (throwable is UserFriendlyError2) {
            destination = Destination.JourneyStep(
                throwable.title,
                throwable.detail
            )
        }
        // Show the determined error
        return presenter.view()?.showClaimError(destination)
    }
}
