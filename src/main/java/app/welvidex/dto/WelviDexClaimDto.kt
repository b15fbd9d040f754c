/*
 * Serializable claim with reference, status, action names and journey legs, each possibly null.
 */
package app.welvidex.dto

import kotlinx.serialization.Serializable

@Serializable
data class WelviDexClaimDto(
    val reference: String?,
    val status: String?,
    val actions: List<String>?,
    val journey: List<WelviDexJourneyDto>?,
)
