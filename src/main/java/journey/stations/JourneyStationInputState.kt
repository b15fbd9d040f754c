/*
 * Immutable display state for one station input: text, label, placeholder and icon flags.
 */
package journey.stations

data class JourneyStationInputState(
    val station: String,
    val label: String? = null,
    val placeHolderValue: String = "",
    val showClearIcon: Boolean = false,
    val isEditStationEnabled: Boolean = false
)
