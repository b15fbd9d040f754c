/*
 * Reports bus ticket screen activity to analytics. onReady records a screen view, and each of the
 * two button callbacks records a "Bus Tickets" event. Only the download path also logs a named
 * event through the EventLogger before the analytics event.
 */
package busticket;

import app.analytics5.EventLogger;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;
import app.analytics6.AnalyticsTracker;

public class GarteRexPresenter implements GarteRexView {

    /**
     * Used only in showDownloadAppButton, to log the single named event.
     */
    private final EventLogger appLauncher;
    private final AnalyticsTracker analytics;

    public GarteRexPresenter(EventLogger appLauncher, AnalyticsTracker analyticsTracker) {
        this.appLauncher = appLauncher;
        this.analytics = analyticsTracker;
    }

    @Override
    public void showOpenAppButton() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Bus Tickets")
                .action("Open m-Ticket app")
                .label("Button to open bus m-Ticket app when it's installed on the device")
                .build();

        analytics.trackEvent(event);
    }

    @Override
    public void onReady() {
        ScreenViewEvent event = ScreenViewEvent.builder()
                .screenName("tickets_bus_screen")
                .build();

        analytics.trackScreenView(event);
    }

    @Override
    public void showDownloadAppButton() {
        // Logged before the analytics event, so both records come from one button callback.
        appLauncher.logEvent("google_play_app");

        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Bus Tickets")
                .action("Download m-Ticket app")
                .label("Button to download bus m-Ticket app when it is not installed on the device")
                .build();

        analytics.trackEvent(event);
    }
}
