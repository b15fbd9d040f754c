package app.analytics;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;
import app.analytics6.AnalyticsTracker;

/**
 * App-wide feature events (here: the on-board entertainment being opened from the TV tab), and the
 * service list's shown price and fare classes as the select train events.
 */
public class AnalyticsImpl implements Analytics {

    private final AnalyticsTracker tracker;

    public AnalyticsImpl(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void trackEntertainmentOpened() {
        tracker.trackEvent(AnalyticsEvent.builder()
                .category("Entertainment")
                .action("Opened")
                .label("TV tab")
                .build());
    }

    /** A door-to-door route search between two places. */
    public void trackRouteSearch(String origin, String destination) {
        tracker.trackEvent(AnalyticsEvent.builder()
                .category("Journey Planning")
                .action("Route search")
                .label(origin + " - " + destination)
                .build());
    }

    /** Whether the plan stack's screen view has been reported since the last reset(). */
    private boolean screenTracked;

    /** Starts a new visit of the plan stack (EvvaRoFragment): its next track() reports the screen again. */
    public void reset() {
        screenTracked = false;
    }

    /** Reports the journey planner screen once per visit. */
    public void track() {
        if (!screenTracked) {
            screenTracked = true;
            trackScreenView();
        }
    }

    /** The journey planner (plan tab) shown. */
    public void trackScreenView() {
        tracker.trackScreenView(ScreenViewEvent.builder().screenName("journey_planner").build());
    }

    /** A ticket search from the plan tab: its stations, journey type, passengers and discounts. */
    public void trackSearch(String departure, String arrival, String journeyType, int adults, int children,
                            boolean braroza, String promoCode) {
        tracker.trackEvent(AnalyticsEvent.builder()
                .category("Rail Tickets")
                .action("Search")
                .label(departure + " - " + arrival + " (" + journeyType + ")")
                .putParam("adults", String.valueOf(adults))
                .putParam("children", String.valueOf(children))
                .putParam("railcards", String.valueOf(braroza))
                .putParam("promo_code", promoCode)
                .build());
    }

    @Override
    public void trackPrice(double amount, String dateTime) {
        tracker.trackEvent(AnalyticsEvent.builder().category("Select Train")
                .action("Price shown").label(amount + " " + dateTime).build());
    }

    @Override
    public void trackFareClasses() {
        tracker.trackEvent(AnalyticsEvent.builder().category("Select Train")
                .action("Fare classes shown").label("Fare classes").build());
    }
}
