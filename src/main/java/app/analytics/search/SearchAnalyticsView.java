/*
 * Search analytics callbacks: the analytics-ready signal plus one recent-search tap event.
 */
package app.analytics.search;

import app.analytics5.AnalyticsReadyListener;

public interface SearchAnalyticsView extends AnalyticsReadyListener {
    void trackRecentSearchTap();
}
