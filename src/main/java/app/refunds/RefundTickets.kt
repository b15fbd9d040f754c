/*
 * Returns the first listed ticket whose origin equals this ticket's non-blank destination,
 * otherwise null.
 */
package app.refunds

fun RefundTicket.findMatchingTicket(tickets: List<RefundTicket>) : RefundTicket? {
    for (ticket in tickets){
        if (destination.isNotBlank() && destination == ticket.origin) {
            return ticket
        }
    }
    return null
}
