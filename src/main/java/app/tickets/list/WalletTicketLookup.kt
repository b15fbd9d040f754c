/*
 * Finds the wallet ticket whose booking reference matches and hands it to the matching listener
 * callback, returning whether one was found. Each of the five lists is searched for its first
 * match, and the when picks by a fixed priority: ticket, TOD, BraroFen, action list, then direct
 * fulfillment.
 */
package app.tickets.list

import app.wallet4.WalletTicketListener
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData

fun WalletTicketListener.dispatchTicketAction(
    walletData: WalletData?,
    bookingReference: String?,
    isWalletPopulationEnabled: Boolean
): Boolean {
    // A null walletData or attributes gives false, and a null list just yields no match. A null
    // bookingReference matches entries whose reference is also null.
    walletData?.attributes?.let { attributes ->
        val ticket = attributes.tickets?.firstOrNull { it.getBookingReference(isWalletPopulationEnabled) == bookingReference }
        val todTicket = attributes.todTickets?.firstOrNull { it.getBookingReference(isWalletPopulationEnabled) == bookingReference }
        val braroFen = attributes.googlePayTicketsList?.firstOrNull { it.getBookingReference(isWalletPopulationEnabled) == bookingReference }
        val actionListTicket = attributes.actionListTicketsList?.firstOrNull { it.getBookingReference(isWalletPopulationEnabled) == bookingReference }
        val directTicket = attributes.directFulfillmentTickets?.firstOrNull { it.getBookingReference(isWalletPopulationEnabled) == bookingReference }

        when {
            // All five searches run before dispatch. When several lists hold the same reference,
            // only the first one in this order is reported.
            ticket != null -> onTicketClicked(ticket)
            todTicket != null -> onTodTicketClicked(todTicket)
            braroFen != null -> onBraroFenClicked(braroFen)
            actionListTicket != null -> onActionListTicketClicked(actionListTicket)
            directTicket != null -> onDirectFulfillmentClicked(directTicket)
            else -> return false
        }
        return true
    }
    return false
}
