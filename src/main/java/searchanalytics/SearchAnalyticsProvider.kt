package searchanalytics

import app.analytics.event.AnalyticsEvent
import app.analytics6.AnalyticsTracker
import javax.inject.Inject

/** [SearchAnalytics] sent through the app's analytics tracker. */
class SearchAnalyticsProvider @Inject constructor(
    private val tracker: AnalyticsTracker
) : SearchAnalytics {

    override fun trackStationsSwapped() {
        tracker.trackEvent(
            AnalyticsEvent.builder()
                .category("Journey search")
                .action("Swap stations")
                .build()
        )
    }

    override fun trackTicketSearch(
        origin: String,
        destination: String,
        journeyType: String,
        adults: Int,
        children: Int,
        hasBraroza: Boolean,
        promoCode: String?
    ) {
        tracker.trackEvent(
            AnalyticsEvent.builder()
                .category("Rail Tickets")
                .action("Ticket search")
                .label("$origin - $destination")
                .putParam("journey_type", journeyType)
                .putParam("adults", adults.toString())
                .putParam("children", children.toString())
                .putParam("railcard", hasBraroza.toString())
                .putParam("promo_code", if (promoCode.isNullOrEmpty()) "none" else "applied")
                .build()
        )
    }
}
