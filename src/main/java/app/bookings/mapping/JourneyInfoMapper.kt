/*
 * Converts a domain JourneyInfo into the journey DTO. Departure and arrival times are copied
 * unchanged, and station codes pass through the private toStation extension.
 */
package app.bookings.mapping

import app.claims.JourneyInfo
import app.claims.StationInfo
import app.welvidex.dto.WelviDexJourneyDto
import app.welvidex.dto.WelviDexStationDto

class JourneyInfoMapper {
    /**
     * The station name is always sent as null, and only the CRS and NLC codes carry over.
     */
    private fun StationInfo.toStation(): WelviDexStationDto {
        return WelviDexStationDto(
            crsCode = this.crsCode,
            nlcCode = this.nlcCode,
            name = null
        )
    }

    fun toJourney(journeyInfo: JourneyInfo): WelviDexJourneyDto =
        WelviDexJourneyDto(
            origin = journeyInfo.origin.toStation(),
            destination = journeyInfo.destination.toStation(),
            publicDepartureTime = journeyInfo.publicDepartureTime,
            publicArrivalTime = journeyInfo.publicArrivalTime,
        )
}
