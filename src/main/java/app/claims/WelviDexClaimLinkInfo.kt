/*
 * Pairs a claim action with its booking and claim references; only purchaseDate may be null.
 */
package app.claims

data class WelviDexClaimLinkInfo(
    val action: ClaimAction,
    val bookingRef: String,
    val purchaseDate: String?,
    val claimReference: String,
)
