/*
 * Bundles the station widget's event callbacks; each defaults to a no-op, so callers pass only the
 * handlers they need, and focus changes report a JourneyPointType.
 */
package journey.stations

data class JourneyStationsWidgetActions(
    val onDepartureStationChanged: (String) -> Unit = {},
    val onDepartureStationClicked: () -> Unit = {},
    val onArrivalStationChanged: (String) -> Unit = {},
    val onArrivalStationClicked: () -> Unit = {},
    val onViaAvoidStationChanged: (String) -> Unit = {},
    val onViaAvoidButtonClicked: () -> Unit = {},
    val onSwapStations: () -> Unit = {},
    val onFocusChanged: (JourneyPointType) -> Unit = {},
)
