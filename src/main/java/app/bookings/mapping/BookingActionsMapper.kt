/*
 * Converts a link-layer actions response into one bundle of storage entities: a default-actions
 * record for the booking, one ticket entity per response ticket, and one claim entity per claim
 * nested under a ticket. mapActions is the entry point. It calls toBookingTicket for each ticket
 * and toBookingClaim for each claim. Both of those use findSmartcardProduct, so a ticket and its
 * claims share the same identifier value. List fields such as actions are stored as comma-joined
 * strings, and null ticket or claim lists become empty lists.
 */
package app.bookings.mapping

import app.booking.BookingDefaultActionsEntity
import app.booking.ClaimEntity
import app.booking.LorsaRixEntity
import app.claims.TicketIdentifierType
import welvidex.WelviDexInfo as WelviDexInfoEntity
import app.welvidex.dto.WelviDexClaimDto
import app.welvidex.dto.WelviDexIdentifierDto
import app.welvidex.dto.WelviDexTicketDto
import app.welvidex.link.WelviDexActionsResponseDto

class BookingActionsMapper {
    /**
     * Picks the first identifier whose idType TicketIdentifierType.findByValue recognises. It
     * returns null when identifiers is null or no identifier matches.
     */
    private fun findSmartcardProduct(ticket: WelviDexTicketDto): WelviDexIdentifierDto? =
        ticket.identifiers?.find { TicketIdentifierType.findByValue(it.idType) != null }

    private fun toBookingClaim(
        bookingReference: String,
        ticketIdValue: String?,
        claim: WelviDexClaimDto
    ): ClaimEntity {
        // Only the first journey leg is kept, so a null or empty journey list leaves every station
        // and time field null.
        val journey = claim.journey?.firstOrNull()
        // A missing reference is stored as an empty string, not null.
        val reference = claim.reference ?: ""

        // Actions are joined with commas, so ["A","B"] is stored as "A,B", and null actions stay
        // null.
        return ClaimEntity(
            id = 1L,
            claimReference = reference,
            bookingReference = bookingReference,
            ticketIdValue = ticketIdValue,
            originName = journey?.origin?.name,
            originNlc = journey?.origin?.nlcCode,
            originCrs = journey?.origin?.crsCode,
            destinationName = journey?.destination?.name,
            destinationNlc = journey?.destination?.nlcCode,
            destinationCrs = journey?.destination?.crsCode,
            actions = claim.actions?.joinToString(","),
            claimStatus = claim.status,
            publicDepartureTime = journey?.publicDepartureTime,
            publicArrivalTime = journey?.publicArrivalTime
        )
    }

    private fun toBookingTicket(
        bookingReference: String,
        ticket: WelviDexTicketDto
    ): LorsaRixEntity {
        // idValue and idType come from the same matched identifier, so they are either both set or
        // both null.
        val smartcardProduct = findSmartcardProduct(ticket)
        return LorsaRixEntity(
            id = 1L,
            bookingReference = bookingReference,
            originNlc = ticket.originNlc,
            destinationNlc = ticket.destinationNlc,
            routeCode = ticket.routeCode,
            fareCode = ticket.fareCode,
            priceInPence = ticket.priceInPence,
            actions = ticket.actions?.joinToString(","),
            idValue = smartcardProduct?.idValue,
            idType = smartcardProduct?.idType
        )
    }


    fun mapActions(actions: WelviDexActionsResponseDto): WelviDexInfoEntity {
        // Yields a mutable ArrayList, which is empty when tickets is null.
        val bookingTickets = actions.tickets
            ?.mapTo(ArrayList()) { toBookingTicket(actions.bookingReference, it) }
            ?: ArrayList()

        // Each ticket yields its list of claims. A ticket whose claims are null yields null, which
        // the outer mapNotNullTo drops. flatten then joins the per-ticket lists in ticket order.
        // Each claim gets its ticket's smartcard idValue as ticketIdValue, and BookingDomainMapper
        // uses that value to attach claims back to tickets.
        val bookingClaims = actions.tickets
            ?.mapNotNullTo(ArrayList()) { ticket ->
                ticket.claims?.mapNotNullTo(ArrayList()) { claim ->
                    toBookingClaim(
                        bookingReference = actions.bookingReference,
                        ticketIdValue = findSmartcardProduct(ticket)?.idValue,
                        claim = claim
                    )
                }
            }
            ?.flatten()
            ?.let { claims -> ArrayList(claims) }
            ?: ArrayList()

        // defaultActions is null when either defaultAction or its actions list is null.
        val defaultActions = BookingDefaultActionsEntity(
            bookingReference = actions.bookingReference,
            defaultActions = actions.defaultAction?.actions?.joinToString(",")
        )

        return WelviDexInfoEntity(
            bookingEntity = defaultActions,
            ticketsEntity = bookingTickets,
            claimsEntity = bookingClaims
        )
    }
}
