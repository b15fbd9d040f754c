package journey.results

import app.claims.WelviDexClaim
import app.welvidex.Claim
import app.util2.DateFormats
import app.util2.DateUtils2

/**
 * Builds claim rows from service claims, substituting empty strings where the service omits a
 * reference or station name.
 */
class JourneyResultMapper {

    /**
     * A null claim list maps to an empty list rather than null.
     */
    fun mapClaims(bookingReference: String?, serviceClaims: List<WelviDexClaim>?): List<Claim> =
            serviceClaims?.map {

                Claim(
                        bookingReference ?: "",
                        delayReference = it.claimReference ?: "",
                        departureStationName = it.originStation?.name ?: "",
                        departureDateTime = DateUtils2.formatDateFromString(it.publicDepartureTime.toString(), DateFormats.DISPLAY_FORMAT),
                        destinationStationName = it.destinationStation?.name ?: "",
                        status = it.claimStatus,
                        lowestPriorityAction = it.lowestPriorityAction
                )
            } ?: emptyList()
}
