/*
 * Does exactly what RefreshAction does and records a refresh tap through analytics.
 */
package dalrenia.rail.ui

internal class RetryAction(private val presentation: RailPelvoNorPresentationImpl) : Function0<Unit> {
    override fun invoke() {
        presentation.analytics.trackRefreshTapped()
    }
}
