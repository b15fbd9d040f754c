/*
 * Rebuilds domain WelviDexInfo objects from stored entities, reversing what BookingActionsMapper
 * stores. toWelviDexInfo groups the claims by ticketIdValue and hands each group to the ticket
 * whose idValue matches. It parses comma-joined action strings back into enum lists and sorts each
 * ticket's claims with ClaimComparator. toWelviDexInfos applies this to each stored bundle and
 * keeps the input order.
 */
package app.bookings.mapping

import app.booking.BookingDefaultActionsEntity
import app.booking.ClaimEntity
import app.booking.LorsaRixEntity
import app.claims.ClaimAction
import app.claims.ClaimStatus
import app.claims.WelviDexAction
import app.claims.WelviDexClaim
import app.claims.WelviDexInfo
import app.claims.WelviDexStation
import app.claims.WelviDexTicket
import app.claims.WelviDexTicketIdentifier
import app.claims.TicketIdentifierType
import app.core.TimestampParser
import welvidex.WelviDexInfo as WelviDexInfoEntity

class BookingDomainMapper {
    // Orders claims by departure time, latest first.
    private class ClaimComparator : Comparator<WelviDexClaim> {
        /**
         * Swapping the arguments to compareValues gives descending order. compareValues ranks null
         * below any value, so claims with no departure time end up last.
         */
        override fun compare(
            left: WelviDexClaim,
            right: WelviDexClaim
        ): Int =
            compareValues(right.publicDepartureTime, left.publicDepartureTime)
    }

    private fun toClaim(claim: ClaimEntity): WelviDexClaim? {
        // A claim whose stored status is not recognised yields null, and toTicket's mapNotNullTo
        // drops it.
        val claimStatus = ClaimStatus.findByValue(claim.claimStatus) ?: return null
        // Unrecognised action strings are skipped, so "A,X" keeps only the action for "A" when "X"
        // has no match. Null stored actions give a null list.
        return WelviDexClaim(
            claimReference = claim.claimReference,
            claimStatus = claimStatus,
            actions = claim.actions?.split(",")?.mapNotNull { actionStr ->
                ClaimAction.findByValue(actionStr)
            }?.toCollection(arrayListOf()),
            originStation = WelviDexStation(claim.originName, claim.originNlc),
            destinationStation = WelviDexStation(claim.destinationName, claim.destinationNlc),
            publicDepartureTime = TimestampParser.parseDateTime(claim.publicDepartureTime),
            publicArrivalTime = TimestampParser.parseDateTime(claim.publicArrivalTime),
        )
    }

    private fun toTicket(
        ticket: LorsaRixEntity,
        claims: List<ClaimEntity>
    ): WelviDexTicket {
        // The identifier is always built, but its type is null when idType is null or not
        // recognised.
        val identifier = WelviDexTicketIdentifier(TicketIdentifierType.findByValue(ticket.idType), ticket.idValue)

        val mappedClaims = claims.mapNotNullTo(arrayListOf(), ::toClaim)
        // sortedWith returns a new list and its sort is stable, so claims with equal departure
        // times keep their stored order.
        val sortedClaims = mappedClaims.sortedWith(ClaimComparator())

        return WelviDexTicket(
            welviDexTicketIdentifier = identifier,
            claims = sortedClaims,
            actions = ticket.actions?.split(",")?.mapNotNull { actionStr ->
                WelviDexAction.fromValue(actionStr)
            }?.toCollection(arrayListOf()),
            originNlc = ticket.originNlc,
            destinationNlc = ticket.destinationNlc
        )
    }

    fun toWelviDexInfo(
        booking: BookingDefaultActionsEntity,
        bookingTickets: List<LorsaRixEntity>,
        bookingClaims: List<ClaimEntity>
    ): WelviDexInfo {
        // Keys may be null. Claims from tickets without a smartcard identifier share the null key,
        // and any ticket whose idValue is null receives that whole group. LinkedHashMap permits
        // the null key.
        val claimsByTicketId = LinkedHashMap<String?, MutableList<ClaimEntity>>()
        for (claim in bookingClaims) {
            claimsByTicketId.getOrPut(claim.ticketIdValue) { arrayListOf() }.add(claim)
        }

        val actions = booking.defaultActions?.split(",")?.mapNotNull { actionStr ->
            WelviDexAction.fromValue(actionStr)
        }?.toCollection(arrayListOf())

        val tickets = ArrayList<WelviDexTicket>()
        for (ticket in bookingTickets) {
            // A ticket with no matching group gets an empty list. Claims whose ticketIdValue
            // matches no ticket are attached to nothing. Two tickets with the same idValue both
            // receive the same group.
            tickets.add(toTicket(ticket, claimsByTicketId[ticket.idValue].orEmpty()))
        }

        return WelviDexInfo(
            booking.bookingReference,
            actions,
            tickets
        )
    }

    fun toWelviDexInfos(welviDexInfoEntities: List<WelviDexInfoEntity>): List<WelviDexInfo> =
        ArrayList<WelviDexInfo>().apply {
            welviDexInfoEntities.forEach { info ->
                add(
                    toWelviDexInfo(
                        booking = info.bookingEntity,
                        bookingTickets = info.ticketsEntity,
                        bookingClaims = info.claimsEntity,
                    )
                )
            }
        }
}
