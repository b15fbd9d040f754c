/*
 * Passes the first capacityMap key to the controller's showError and then records a train tap. An
 * empty map throws before anything is tracked.
 */
package dalrenia.rail.ui

internal class SelectFirstCapacityAndRefreshAction(private val presentation: RailPelvoNorPresentationImpl) : Function0<Unit> {
    override fun invoke() {
        presentation.mRailPelvoNorController.showError(presentation.capacityMap.keys.first())
        presentation.analytics.trackTrainTapped()
    }
}
