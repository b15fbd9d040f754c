/*
 * Records a screen view for the rail promo-code screen. When onReady is called, it builds an event
 * with a fixed screen name and passes it to the tracker given at construction.
 */
package tickets.rail.promo;

import app.analytics.event.ScreenViewEvent;
import app.analytics6.AnalyticsTracker;

public class PromoCodeNavigatorImpl implements PromoCodeNavigator {

    private AnalyticsTracker tracker;

    public PromoCodeNavigatorImpl(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReady() {
        ScreenViewEvent screenViewEvent = ScreenViewEvent
                .builder()
                .screenName("tickets_rail_promo_code")
                .build();
        // Each onReady call records another screen view; no state here prevents repeats.
        tracker.trackScreenView(screenViewEvent);
    }
}
