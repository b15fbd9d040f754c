package navigation;

import app.analytics.event.ScreenViewEvent;
import app.analytics5.AnalyticsReadyListener;
import app.analytics6.AnalyticsTracker;

/**
 * The info tab's analytics host: once the page is shown and analytics is ready, the info screen
 * is reported as viewed.
 */
public class Navigator implements AnalyticsReadyListener {

    private final AnalyticsTracker tracker;

    public Navigator(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReady() {
        tracker.trackScreenView(ScreenViewEvent.builder().screenName("info").build());
    }
}
