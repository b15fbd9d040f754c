/*
 * Passes a ticket through only when its refund status reports itself refundable, leaving the whole
 * decision to isRefundable.
 */
package app.addon.filter

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.isRefundable

class RefundableFilter : AddonFilters.Predicate<BaseTicket> {
    override fun apply(ticket: BaseTicket): Boolean {
        return ticket.refundStatus.isRefundable()
    }
}
