/*
 * Serializable journey leg joining origin and destination stations; departure and arrival times
 * stay as unparsed, possibly null strings.
 */
package app.welvidex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelviDexJourneyDto(
    val origin: WelviDexStationDto?,
    val destination: WelviDexStationDto?,
    @SerialName("public-departure-time") val publicDepartureTime: String?,
    @SerialName("public-arrival-time") val publicArrivalTime: String?,
)
