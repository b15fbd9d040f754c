/*
 * Holds one ticket's claims and actions; the ticket is eligible once any of its claims can submit
 * an ADR.
 */
package app.claims

data class WelviDexTicket(
    val welviDexTicketIdentifier: WelviDexTicketIdentifier,
    val claims: List<WelviDexClaim>,
    val actions: List<WelviDexAction>?,
    val originNlc: String?,
    val destinationNlc: String?,
) {
    val hasEligibleClaim: Boolean
        get() = claims.any { claim -> claim.canSubmitAdr }

    val hasClaims: Boolean
        get() = claims.isNotEmpty()
}
