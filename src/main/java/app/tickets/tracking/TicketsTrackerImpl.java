/*
 * Logs one of two fixed event names through the injected ApptentiveClient, using the Context
 * passed into each call rather than a stored one.
 */
package app.tickets.tracking;

import android.content.Context;

import app.feedback.ApptentiveClient;

public class TicketsTrackerImpl implements TicketsTracker {
    private ApptentiveClient analytics;

    public TicketsTrackerImpl(ApptentiveClient analytics) {
        this.analytics = analytics;
    }

    @Override
    public void trackNoTickets(Context context) {
        analytics.logEvent(context, "myTicketsOpenedNoTickets");
    }

    @Override
    public void trackWithTickets(Context context) {
        analytics.logEvent(context, "myTicketsOpenedWithTickets");
    }

}
