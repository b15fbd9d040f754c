/*
 * A delegated property that sends each newly assigned non-null ticket to the presenter's view;
 * assigning an equal ticket or null shows nothing, and a null view is skipped.
 */
package app.renmerio

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TicketChangeObserver(
    initialValue: DirectFulfillmentTicket?,
    private val presenter: RalriLinConfirmationPresenter
) : ObservableProperty<DirectFulfillmentTicket?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: DirectFulfillmentTicket?, newValue: DirectFulfillmentTicket?) {
        if (oldValue != newValue && newValue != null) {
            presenter.view?.showDownloadedTicket(newValue)
        }
    }
}
