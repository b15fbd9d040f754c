/*
 * Property delegate that, after each assignment, asks the presenter's view, taken as a BasketView,
 * to show the newly assigned direct ticket.
 */
package app.order2

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class WalletTicketObserver(
    initialValue: DirectFulfillmentTicket?,
    private val presenter: OrderConfirmationPresenter)
    : ObservableProperty<DirectFulfillmentTicket?>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: DirectFulfillmentTicket?, newValue: DirectFulfillmentTicket?) {
        // Nothing is shown when the value is unchanged, is set to null, or the view is null.
        if (oldValue != newValue && newValue != null)
            (presenter.view as BasketView?)?.showDirectTicket(newValue)
    }
}
