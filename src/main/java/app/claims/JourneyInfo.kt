/*
 * Pairs origin and destination stations with optional public arrival and departure times kept as
 * strings.
 */
package app.claims

data class JourneyInfo(
    val origin: StationInfo,
    val destination: StationInfo,
    val publicArrivalTime: String?,
    val publicDepartureTime: String?
)
