/*
 * Logs two fixed event names through ApptentiveClient, always with the Context captured at
 * construction. The strings are passed to logEvent as written, so editing one changes the event
 * that gets logged.
 */
package app.bus.tracking;

import android.content.Context;

import app.feedback.ApptentiveClient;

public class BusStopTrackerImpl implements BusStopTracker {
    private ApptentiveClient analytics;
    private Context context;

    public BusStopTrackerImpl(ApptentiveClient analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public void trackDepartureBoardExit() {
        analytics.logEvent(context, "busDepartureBoardExit");
    }

    @Override
    public void trackFavouriteBusStop() {
        analytics.logEvent(context, "FavouriteBusStop");
    }
}
