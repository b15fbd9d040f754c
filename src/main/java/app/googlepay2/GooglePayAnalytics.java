/*
 * Turns each booking reference details action into one analytics screen view. Every callback
 * builds a ScreenViewEvent carrying its own fixed screen name, for open return, season, return or
 * single bookings. It hands that event to the tracker given at construction, and there is no other
 * state.
 */
package app.googlepay2;

import app.analytics.event.ScreenViewEvent;
import app.analytics6.AnalyticsTracker;

public class GooglePayAnalytics implements GooglePayActions {

    private AnalyticsTracker tracker;

    public GooglePayAnalytics(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onOpenReturnDetails() {
        tracker.track(ScreenViewEvent.builder().screenName("Google_pay_open_return_booking_reference_details").build());
    }

    @Override
    public void onSeasonDetails() {
        tracker.track(ScreenViewEvent.builder().screenName("Google_pay_season_booking_reference_details").build());
    }

    @Override
    public void onReturnDetails() {
        tracker.track(ScreenViewEvent.builder().screenName("Google_pay_return_booking_reference_details").build());
    }

    @Override
    public void onSingleDetails() {
        tracker.track(ScreenViewEvent.builder().screenName("Google_pay_single_booking_reference_details").build());
    }
}
