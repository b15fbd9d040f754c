package journey.tracking;

import app.analytics5.AnalyticsReadyListener;

/**
 * Responsible for setting up tracking items (analytics/events)
 * for the Journey Planner module.
 */

public interface JourneyPlannerTracker extends AnalyticsReadyListener {

    /**
     * Logs that the journey options were shown.
     */
    void trackJourneyOptions();

    /**
     * Logs the destination search with its from and to values.
     *
     * @param from, the from search
     * @param to,   the to search
     */
    void trackDestinationSearch(String from, String to);

    /**
     * This will track one of two events (arriveBy|LeaveAt) and should only be called when the
     * selected time and date are applied to the journey search.
     *
     * @param leaveAt, mandatory to say whether or not time picker was for leaving at or arriving by, true value will be leaving at
     */

    void trackTimeSelection(boolean leaveAt);
}
