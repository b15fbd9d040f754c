/*
 * Sends one analytics event when the journey-planning tip is shown. Each showTip call builds an
 * event with a fixed category, action and label and hands it to the tracker passed to the
 * constructor.
 */
package journey.planning;

import app.analytics.event.AnalyticsEvent;
import app.analytics6.AnalyticsTracker;

public class JourneyTipHandlerImpl implements JourneyTipHandler {

    private AnalyticsTracker tracker;

    public JourneyTipHandlerImpl(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void showTip() {

        AnalyticsEvent event = AnalyticsEvent
                .builder()
                .category("Journey Planning")
                .action("Tap on a search result place")
                .label("Button to search a specific location on the map and see the bus stops and rail stations around it")
                .build();

        tracker.trackEvent(event);
    }
}
