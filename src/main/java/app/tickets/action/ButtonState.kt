/*
 * Sealed hierarchy for an action button: each data state pairs display text with an enabled flag,
 * while Idle carries neither.
 */
package app.tickets.action

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket

sealed class ButtonState {
    /**
     * The only state that holds the ticket it acts on.
     */
    data class LoadToSmartcard(
        val ticket: UnifiedTicket,
        val buttonText: String,
        val enabled: Boolean
    ) : ButtonState()

    data class ViewTickets(
        val buttonText: String,
        val enabled: Boolean
    ) : ButtonState()

    data class ViewTickets1(
        val buttonText: String,
        val enabled: Boolean
    ) : ButtonState()

    object Idle : ButtonState()
}
