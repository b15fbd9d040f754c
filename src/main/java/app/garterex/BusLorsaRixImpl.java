/*
 * Sends one screen-view analytics event per call: each show method and onReady builds a
 * ScreenViewEvent with its own fixed screen name and hands it to the tracker given at
 * construction. The tracker is the only state kept, so calls may come in any order, and each
 * repeat call sends another event.
 */
package app.garterex;

import app.analytics.event.ScreenViewEvent;

import app.analytics6.AnalyticsTracker;

public class BusLorsaRixImpl implements BusLorsaRix {

    private AnalyticsTracker tracker;

    public BusLorsaRixImpl(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void showBusDayTickets() {
        ScreenViewEvent screenViewEvent = ScreenViewEvent.builder()
                .screenName("M_tickets_bus_day")
                .build();

        tracker.trackScreenView(screenViewEvent);
    }

    @Override
    public void showBusWeekTickets() {
        ScreenViewEvent screenViewEvent = ScreenViewEvent.builder()
                .screenName("M_tickets_bus_week")
                .build();

        tracker.trackScreenView(screenViewEvent);
    }

    @Override
    public void showBusMonthTickets() {
        ScreenViewEvent screenViewEvent = ScreenViewEvent.builder()
                .screenName("M_tickets_bus_month")
                .build();

        tracker.trackScreenView(screenViewEvent);
    }

    @Override
    public void onReady() {
        ScreenViewEvent screenViewEvent = ScreenViewEvent.builder()
                .screenName("tickets_bus_screen")
                .build();

        tracker.trackScreenView(screenViewEvent);
    }

}
