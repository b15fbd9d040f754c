/*
 * Holds one claim with its status and actions, and derives the highest-ranked action and whether
 * an ADR can be submitted.
 */
package app.claims

import kotlinx.datetime.Instant

data class WelviDexClaim(
    val claimReference: String?,
    val claimStatus: ClaimStatus,
    val actions: List<ClaimAction>?,
    val originStation: WelviDexStation?,
    val destinationStation: WelviDexStation?,
    val publicDepartureTime: Instant?,
    val publicArrivalTime: Instant?,
) {
    /**
     * Picks the smallest priority number, so VIEW_CLAIM(4) and UPDATE_INFO(2) give UPDATE_INFO; a
     * null or empty list gives null.
     */
    val lowestPriorityAction: ClaimAction?
        get() = actions?.minByOrNull { it.priority }

    /**
     * Needs both the SUBMIT_ADR action and ADR_READY status; a null actions list counts as false.
     */
    val canSubmitAdr: Boolean
        get() = actions?.contains(ClaimAction.SUBMIT_ADR) == true && claimStatus == ClaimStatus.ADR_READY
}
