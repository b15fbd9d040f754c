/*
 * Callback whose only action is to record a refresh tap through analytics.
 */
package dalrenia.rail.ui

internal class RefreshAction(private val presentation: RailPelvoNorPresentationImpl) : Function0<Unit> {
    override fun invoke() {
        presentation.analytics.trackRefreshTapped()
    }
}
