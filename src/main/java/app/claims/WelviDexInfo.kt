/*
 * Aggregates a booking's tickets and default actions, chooses a display state from the tickets'
 * claims, and checks whether an order ticket has a claim ready for ADR submission. Ticket
 * eligibility comes from WelviDexTicket, which relies on each claim's canSubmitAdr.
 */
package app.claims

import app.order.KmmTicket
import common.util.containsText

data class WelviDexInfo(
    val bookingReference: String,
    val defaultActions: List<WelviDexAction>?,
    val tickets: List<WelviDexTicket>,
) {
    /**
     * The branches are checked in order, so a booking whose claims are all still PROCESSING gives
     * VIEW_CLAIMS even when CREATE_CLAIM is in the default actions.
     */
    val displayState: WelviDexDisplayState
        get() = when {
            tickets.any { ticket -> ticket.hasClaims }.and(other = tickets.any { ticket -> ticket.hasEligibleClaim }) -> WelviDexDisplayState.VIEW_CLAIMS_ADR
            tickets.any { ticket -> ticket.hasClaims } -> WelviDexDisplayState.VIEW_CLAIMS
            hasCreateClaimAction -> WelviDexDisplayState.CREATE_CLAIM
            else -> WelviDexDisplayState.HIDDEN
        }

    /**
     * distinct uses data-class equality, so an identical claim listed under two tickets appears
     * once.
     */
    val claims: List<WelviDexClaim>
        get() = tickets.flatMap { ticket -> ticket.claims }.distinct()

    val hasCreateClaimAction: Boolean
        get() = defaultActions?.contains(element = WelviDexAction.CREATE_CLAIM) == true

    /**
     * Without an identifier, any eligible claim anywhere in the booking counts; with one, only
     * tickets whose identifier value occurs in the order ticket's identifier are checked.
     */
    fun canClaimTicket(kmmTicket: KmmTicket): Boolean {
        val ticketId = kmmTicket.identifier
        return if (ticketId == null) {
            tickets.any { ticket -> ticket.hasEligibleClaim }
        } else {
            // A null originNlc or destinationNlc acts as a wildcard; otherwise the ticket's own NLC
            // must match.
            tickets
                .filter { idents ->
                    kmmTicket.identifier.containsText(idents.welviDexTicketIdentifier.identifierIdValue) &&
                        (idents.originNlc == null || kmmTicket.originNlc == idents.originNlc) &&
                        (idents.destinationNlc == null || kmmTicket.destinationNlc == idents.destinationNlc)
                }
                .any { ticket -> ticket.hasEligibleClaim }
        }
    }
}
