/*
 * Shows train details for the first capacityMap key. first() throws NoSuchElementException when
 * the map is empty.
 */
package dalrenia.rail.ui

internal class SelectFirstCapacityAction(private val presentation: RailPelvoNorPresentationImpl) : Function0<Unit> {
    override fun invoke() {
        presentation.showTrainDetails(presentation.capacityMap.keys.first())
    }
}
