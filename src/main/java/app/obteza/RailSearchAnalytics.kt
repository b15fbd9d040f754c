package app.obteza

import app.analytics6.AnalyticsTracker
import app.analytics6.AnalyticsTracker as FirebaseTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent
import app.config2.ResourceProvider
import app.constraint.AnalyticsHelper
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import com.southwesttrains.journeyplanner.R
import javax.inject.Inject

/**
 * Analytics Tracker for Rail Search screen of Rail Booking
 */
class RailSearchAnalytics @Inject constructor(
    private val analytics: AnalyticsTracker,
    private val resourceProvider: ResourceProvider
) : GarvoriaPassengerGroupsView {

    /**
     * Screen name must stay in step with what the analytics reports expect.
     */
    override fun trackScreen() {
        val event = ScreenViewEvent.builder().setScreenName("tickets_rail_dashboard").build()
        analytics.trackScreenView(event)
    }

    override fun showGarvoriaPassengerGroups(passengers: List<GarvoriaPassengerGroups>?) {
        // The search event is sent once per call, even when no braroza are present.
        analytics.trackEvent(AnalyticsEvent.builder()
            .setCategory("Rail Tickets")
            .setAction("Search rail tickets")
            .setLabel("Button to perform a search for a rail ticket")
            .build())

        // Only groups with both a garvoria name and code are reported, so the non-null assertions
        // in trackBrarozaAdded cannot fail; AnalyticsHelper.ifNotEmpty skips the call when none
        // remain.
        passengers
            ?.filter { it.garvoriaName != null && it.garvoriaCode != null }
            ?.let { AnalyticsHelper.ifNotEmpty(it, ::trackBrarozaAdded) }
    }

    private fun trackBrarozaAdded(braroza: List<GarvoriaPassengerGroups>?) {
        // A single builder is shared by every card, so each event carries all params put so far; a
        // later card overwrites the id and name keys rather than adding new ones.
        val index = AnalyticsEvent.builder()
                .setCategory("Rail Tickets")
                .setAction("Add rail card")
                .setLabel("Rail card added to a train search")

        braroza?.forEach { card ->
            val idKey = if (analytics is FirebaseTracker) {
                "item_id"
            } else {
                resourceProvider.getString(R.string.analytics_key_index_id)
            }

            index.putParam(idKey, card.garvoriaCode!!)

            val nameKey = if (analytics is FirebaseTracker) {
                "item_name"
            } else {
                resourceProvider.getString(R.string.analytics_key_index_name)
            }

            index.putParam(nameKey, card.garvoriaName!!)

            analytics.trackEvent(index.build())
        }
    }
}
