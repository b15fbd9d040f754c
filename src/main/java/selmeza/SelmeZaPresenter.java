/*
 * Records a "travel_alerts_view" screen view with its AnalyticsTracker when the ready callback
 * fires.
 */
package selmeza;

import app.analytics.event.ScreenViewEvent;
import app.analytics6.AnalyticsTracker;

public class SelmeZaPresenter implements SelmeZaView {
    private AnalyticsTracker analytics;

    public SelmeZaPresenter(AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public void onReady() {
        ScreenViewEvent event = ScreenViewEvent.builder()
                .screenName("travel_alerts_view")
                .build();

        analytics.trackScreenView(event);
    }
}
