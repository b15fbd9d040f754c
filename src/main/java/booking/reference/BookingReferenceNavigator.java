/*
 * Implements the booking-reference hooks by sending one screen-view event per call, each with a
 * fixed screen name, to the AnalyticsTracker given at construction.
 */
package booking.reference;

import app.analytics.event.ScreenViewEvent;

import app.analytics6.AnalyticsTracker;

public class BookingReferenceNavigator implements BookingReferenceActions{

    /**
     * Receives every event; a null tracker fails on the first call.
     */
    private AnalyticsTracker router;

    public BookingReferenceNavigator(AnalyticsTracker router) {
        this.router = router;
    }

    @Override
    public void openReturnBookingReference() {
        // A new event is built on each call, so repeated calls report repeated views.
        ScreenViewEvent screenViewEvent=ScreenViewEvent.builder().setScreenName("ToD_open_return_booking_reference_details").build();
        router.track(screenViewEvent);
    }

    @Override
    public void returnBookingReference() {
        ScreenViewEvent screenViewEvent=ScreenViewEvent.builder().setScreenName("ToD_return_booking_reference_details").build();
        router.track(screenViewEvent);
    }

    @Override
    public void singleBookingReference() {
        ScreenViewEvent screenViewEvent=ScreenViewEvent.builder().setScreenName("ToD_single_booking_reference_details").build();
        router.track(screenViewEvent);
    }

    @Override
    public void seasonBookingReference() {
        ScreenViewEvent screenViewEvent=ScreenViewEvent.builder().setScreenName("ToD_season_booking_reference_details").build();
        router.track(screenViewEvent);
    }
}
