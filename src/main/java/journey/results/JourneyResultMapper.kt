/*
 * Maps service claims to display Claim models. A missing booking reference, claim reference or
 * station name becomes an empty string, and a null claim list yields an empty list.
 */
package journey.results

import app.claims.WelviDexClaim
import app.welvidex.Claim
import app.util2.DateFormats
import app.util2.DateUtils

class JourneyResultMapper {

    fun mapClaims(bookingReference: String?, serviceClaims: List<WelviDexClaim>?): List<Claim> =
            serviceClaims?.map {

                Claim(
                        bookingReference ?: "",
                        claimReference = it.claimReference ?: "",
                        departureName = it.originStation?.name ?: "",
                        arrivingTime = DateUtils.reformatFromUtc(it.publicArrivalTime.toString(), DateFormats.DISPLAY_FORMAT),
                        arrivalName = it.destinationStation?.name ?: "",
                        claimsStatus = it.claimStatus,
                        action = it.lowestPriorityAction
                )
            } ?: emptyList()
}
