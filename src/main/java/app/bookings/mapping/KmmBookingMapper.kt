/*
 * Builds the actions request for a list of tickets. Customer id and title come from the injected
 * CustomerDetails, and tickets are grouped into one booking entry per bookingReference.
 * createBooking is the entry point, and groupTicketsIntoClaims does both the grouping and the
 * ticket conversion.
 */
package app.bookings.mapping

import app.claims.TicketIdentifierType
import app.client.CustomerDetails
import app.welvidex.dto.WelviDexIdentifierDto
import app.welvidex.dto.WelviDexTicketDto
import app.welvidex.request.WelviDexActionsRequestDto
import app.welvidex.request.WelviDexBookingRequestDto
import app.order.KmmTicket

class KmmBookingMapper(
    private val customerInfoProvider: CustomerDetails
) {
    private fun groupTicketsIntoClaims(tickets: List<KmmTicket>): List<WelviDexBookingRequestDto> {
        // The LinkedHashMap keeps bookings in the order each reference first appears in the input.
        val groups = LinkedHashMap<String, MutableList<KmmTicket>>()

        for (ticket in tickets) {
            groups.getOrPut(ticket.bookingReference) { ArrayList() }
                .add(ticket)
        }

        val bookings = LinkedHashMap<String, WelviDexBookingRequestDto>()
        for ((purchaseRef, tickets) in groups) {
            // A group is never empty, since it is created only when a ticket is added to it. The
            // purchase date and the needsFulfilment check come from this first ticket alone.
            val first = tickets.first()
            // When the first ticket does not need fulfilment, the whole booking is sent with null
            // tickets, whatever the other tickets hold.
            val bookingTickets = if (first.needsFulfilment) {
                // Each ticket is sent with one identifier of type SMARTCARD_ITSO. Collecting into
                // a set before toList drops DTOs that compare equal.
                tickets.mapTo(mutableSetOf()) { ticket ->
                    WelviDexTicketDto(
                        fareCode = ticket.ticketTypeCode,
                        priceInPence = ticket.bookingPrice,
                        identifiers = listOf(
                            WelviDexIdentifierDto(
                                idType = TicketIdentifierType.SMARTCARD_ITSO.value,
                                idValue = ticket.smartcardNumber
                            )
                        )
                    )
                }.toList()
            } else null

            // purchaseRef equals first.bookingReference, so each key is written exactly once.
            bookings[purchaseRef] = WelviDexBookingRequestDto(
                bookingReference = first.bookingReference,
                purchasedDate = first.purchasedDate.toString(),
                tickets = bookingTickets,
            )
        }

        return bookings.values.toList()
    }

    fun createBooking(kmmTickets: List<KmmTicket>): WelviDexActionsRequestDto =
        WelviDexActionsRequestDto(
            customerId = customerInfoProvider.customerId,
            customerTitle = customerInfoProvider.customerTitle,
            bookings = groupTicketsIntoClaims(kmmTickets),
        )
}
