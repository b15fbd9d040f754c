/*
 * Turns search data and service lists into analytics events and sends them through an
 * AnalyticsTracker. Each service list becomes one product-list parameter built from each
 * ServiceData's own parameters, while a search maps straight to its parameter list.
 */
package app.search2

import app.analytics6.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics7.EventParameter
import app.analytics7.Product
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

public class ItemListTracker : FirebaseEventLogger, KoinComponent {
    /**
     * Resolved from Koin on first use, so a missing binding fails at the first log call rather
     * than at construction.
     */
    private val analyticsTracker: AnalyticsTracker by inject()

    public override fun logServiceEvent(
        listParam: FirebaseServiceFlow,
        services: List<ServiceData>,
    ) {
        val tags = mutableListOf<EventParameter>()

        tags.add(EventParameter.StringParameter("item_list_id", listParam.id))
        tags.add(EventParameter.StringParameter("item_list_name", listParam.listName))
        // Each service's parameter list becomes one Product in the same order; an empty list still
        // logs the event, with an empty items list.
        val products = services.map(ServiceData::toEventParameters).map(::Product)
        tags.add(EventParameter.ProductListParameter("items", products))
        analyticsTracker.logEvent(AnalyticsEvent("view_item_list", tags))
    }

    public override fun logJourneyEvents(services: List<ServiceData>) {
        val tags = mutableListOf<EventParameter>()

        val products = services.map(ServiceData::toEventParameters).map(::Product)
        tags.add(EventParameter.ProductListParameter("items", products))
        analyticsTracker.logEvent(AnalyticsEvent("select_item", tags))
    }

    public override fun logEvent(search: SearchData) {
        analyticsTracker.logEvent(AnalyticsEvent("search", search.toEventParameters()))
    }
}
