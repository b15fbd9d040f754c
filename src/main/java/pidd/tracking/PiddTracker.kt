/*
 * Sends screen, widget and click events to the injected analytics tracker. Each ActionsStore
 * method logs one AnalyticsEvent with a fixed name and no further data.
 */
package pidd.tracking

import app.analytics6.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PiddTracker : ActionsStore, KoinComponent {

    /**
     * Koin resolves this lazily on first use, so AnalyticsTracker must be registered before any
     * track method runs.
     */
    private val tracker by inject<AnalyticsTracker>()

    override fun trackListDisplayed() {
        tracker.logEvent(AnalyticsEvent("pidd_list_displayed"))
    }

    override fun trackDetailDisplayed() {
        tracker.logEvent(AnalyticsEvent("pidd_detail_displayed"))
    }

    override fun trackAccordionExpandClicked() {
        tracker.logEvent(AnalyticsEvent("pidd_accordion_expand_clicked"))
    }

    override fun trackWidgetItemClicked() {
        tracker.logEvent(AnalyticsEvent("pidd_item_clicked_from_widget"))
    }

    override fun trackRetryDisplayed() {
        tracker.logEvent(AnalyticsEvent("pidd_retry_state_displayed"))
    }

    override fun trackListItemClicked() {
        tracker.logEvent(AnalyticsEvent("pidd_item_clicked_from_list_screen"))
    }

    override fun trackImpression() {
        tracker.logEvent(AnalyticsEvent("pidd_widget_displayed"))
    }
}
