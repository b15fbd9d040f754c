package journey.tracking;

import android.os.Bundle;

import java.util.HashMap;

import app.analytics6.AnalyticsTracker;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;
import app.analytics5.EventLogger;

/**
 * Responsible for setting up tracking items (analytics/events)
 * for the Journey Planner module.
 */

public class JourneyPlannerTrackerImpl implements JourneyPlannerTracker {


    private final AnalyticsTracker analytics;
    private final EventLogger eventLogger;

    public JourneyPlannerTrackerImpl(AnalyticsTracker analyticsTracker, EventLogger eventLogger) {
        analytics = analyticsTracker;
        this.eventLogger = eventLogger;
    }

    /**
     * Logs the destination search with its from and to values.
     *
     * @param from, the from search
     * @param to,   the to search
     */
    @Override
    public void trackDestinationSearch(final String from, final String to) {

        // This map is built and dropped without being used; only the Bundle below is logged.
        new HashMap<String, Object>() {
            {
                put("from_search", from);
                put("to_search", to);
            }
        };

        // Keys here match the map above: "from_search" and "to_search" carry the raw from and to
        // values, which may be null.
        Bundle payload = new Bundle();
        payload.putString("from_search", from);
        payload.putString("to_search", to);
        eventLogger.logEventWithParams("destination_search", payload);
    }

    /**
     * This will track one of two events (arriveBy|LeaveAt) and should only be called when the
     * selected time and date are applied to the journey search.
     *
     * @param leaveAt, mandatory to say whether or not time picker was for leaving at or arriving by, true value will be leaving at
     */

    @Override
    public void trackTimeSelection(boolean leaveAt) {

        // Only the action and label differ between the two branches; the category is "Journey
        // Planning" in both.
        AnalyticsEvent event = leaveAt ? AnalyticsEvent.builder().category("Journey Planning").action("Leave at").label("Button to select leave at time and date (Track only when time and date is applied to journey search)").build()
                : AnalyticsEvent.builder().category("Journey Planning").action("Arrive by").label("Button to select arrive by time and date (Track only when time and date is applied to journey search)").build();
        analytics.trackEvent(event);
    }

    @Override
    public void onReady() {

        // Runs when analytics report ready, and logs the route details screen view at that point.
        ScreenViewEvent screenEvent = ScreenViewEvent.builder().screenName("journey_planning_route_details").build();
        analytics.trackScreen(screenEvent);
    }


    /**
     * Logs that the journey options were shown.
     */

    @Override
    public void trackJourneyOptions() {
        // Logs a bare event name with no parameters.
        eventLogger.logEvent("journey_options");
    }

}
