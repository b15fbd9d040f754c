/*
 * Widget state whose defaults give no focus, no stations and via/avoid enabled.
 */
package journey.stations

data class JourneyStationsWidgetState(
    val mode: StationEntryMode = StationEntryMode.DEFAULT,
    val focus: JourneyPointType? = null,
    val from: String? = null,
    val to: String? = null,
    val isViaAvoidEnabled: Boolean = true,
    val viaAvoid: ViaAvoidState = ViaAvoidState.empty(),
)
