/*
 * Reports a ticket search to the presenter's analytics when it is called with an origin and a
 * destination, using the ticket type and passenger counts fixed at construction.
 */
package app.ticketsearch

import com.selridex.app.model.TicketType

internal class TicketSearchRequestFunction constructor(
    private val presenter: BuyTrainTicketPresenter,
    private val type: TicketType,
    private val adultCount: Int,
    private val childCount: Int
) : (String, String) -> Unit {
    override operator fun invoke(origin: String, destination: String) {
        // The flag is true only when selectedBraroza is neither null nor empty; it and promoCode
        // are read from the presenter at call time.
        presenter.searchAnalytics.trackTicketSearch(
            origin,
            destination,
            type.paramName,
            adultCount,
            childCount,
            !presenter.selectedBraroza.isNullOrEmpty(),
            presenter.promoCode
        )
    }
}
