/*
 * Settings actions; extending AnalyticsReadyListener also requires onReady.
 */
package settings;

import app.analytics5.AnalyticsReadyListener;

public interface SettingsActions extends AnalyticsReadyListener {
    void clearRecentSearches();
    void openFeedback();
    void openCustomerServices();
}
