/*
 * Static setters that write a SearchAnalytics into a JourneySearchFragment's analytics field and a
 * StationsView into its callbacks field.
 */
package app.ui;

import searchanalytics.SearchAnalytics;
import app.journey.stations.StationsView;

public final class JourneySearchInjector {

    public static void setAnalytics(JourneySearchFragment fragment, SearchAnalytics analytics) {
        fragment.analytics = analytics;
    }

    public static void setCallbacks(JourneySearchFragment fragment, StationsView callbacks) {
        fragment.callbacks = callbacks;
    }
}
