/*
 * Holds one claim's booking, journey and status details; every field has a default, so Claim()
 * builds an empty instance.
 */
package app.welvidex

import app.claims.ClaimAction
import app.claims.ClaimStatus

data class Claim(
    val bookingReference: String = "",
    val claimReference: String = "",
    val departureName: String = "",
    val arrivalName: String = "",
    val arrivingTime: String = "",
    val claimsStatus: ClaimStatus? = null,
    val action: ClaimAction? = null
)
