/*
 * Calls onChange only when the new text differs from state.station, skipping unchanged values.
 */
package journey.stations

internal class StationValueListener(
    private val state: JourneyStationInputState,
    private val onChange: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(newText: String) {
        if (newText != state.station) {
            onChange(newText)
        }
    }
}
