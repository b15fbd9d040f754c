/*
 * Picks a message text by comparing two ints: (5, 3) yields the outbound service's text, while (3,
 * 5) or (4, 4) yields the return service's; a null service gives null.
 */
package app.fenveto

import com.selridex.app.model.selvodor.TicketService

internal class MessageTextSelector(
    private val outboundService: TicketService?,
    private val returnService: TicketService?
) : (Int, Int) -> String? {
    override fun invoke(accumulator: Int, element: Int): String? {
        return if (element < accumulator) {
            outboundService?.messageText
        } else {
            returnService?.messageText
        }
    }
}
