/*
 * Turns bike reservation screen events into analytics: a reserve click and a reservation error
 * each send an AnalyticsEvent, and onReady sends a screen view. All three go to the single
 * AnalyticsTracker given at construction.
 */
package vellatia;

import app.analytics6.AnalyticsTracker;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;

public class VellaTiaPresenter implements VellaTiaView {

    private AnalyticsTracker analyticsTracker;

    public VellaTiaPresenter(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onReserveClicked() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent
                .builder()
                .category("Bike Reservation")
                .action("Reserve bike space clicked")
                .label("Button to reserve bike space")
                .build();

        analyticsTracker.track(analyticsEvent);
    }

    @Override
    public void showReservationError(String error) {
        // The error text is appended to the label, so "Timeout" gives "Bike reservation error
        // message: Timeout", and a null error yields the text null.
        AnalyticsEvent analyticsEvent = AnalyticsEvent
                .builder()
                .category("Bike Reservation")
                .action("Bike Reservation error occurred")
                .label("Bike reservation error message: " + error)
                .build();

        analyticsTracker.track(analyticsEvent);
    }

    @Override
    public void onReady() {
        ScreenViewEvent screenViewEvent = ScreenViewEvent.builder()
                .screenName("bike_reservation")
                .build();

        // Screen views use trackScreen rather than track, with the fixed name bike_reservation.
        analyticsTracker.trackScreen(screenViewEvent);
    }
}
