/*
 * Records analytics for settings actions through an AnalyticsTracker. Each action builds an
 * AnalyticsEvent with category "Settings", its own action string and a descriptive label, then
 * passes it to tracker.track. onReady instead sends a screen view named "settings_screen" through
 * trackScreenView. No method here does more than record analytics.
 */
package settings;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;
import app.analytics6.AnalyticsTracker;

public class SettingsPresenter implements SettingsActions {

    /**
     * Set once in the constructor; every method uses it, so a null tracker would fail on the first
     * action.
     */
    private AnalyticsTracker tracker;

    public SettingsPresenter(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void clearRecentSearches() {
        // Only records the event; the searches themselves are not cleared in this method.
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Settings")
                .action("Clear Recent Searches")
                .label("Button to clear recent searches in the app")
                .build();
        tracker.track(event);
    }

    @Override
    public void openFeedback() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Settings")
                .action("Feedback and suggestions")
                .label("Button to trigger Apptentive Feedback and suggestions form")
                .build();
        tracker.track(event);
    }

    @Override
    public void onReady() {
        // Screen views use their own builder and tracker call, separate from action events.
        ScreenViewEvent event = ScreenViewEvent.builder()
                .screenName("settings_screen")
                .build();
        tracker.trackScreenView(event);
    }

    @Override
    public void openCustomerServices() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Settings")
                .action("Contact Customer Services")
                .label("Button to trigger Apptentive Message Centre")
                .build();
        tracker.track(event);
    }
}
