/*
 * Turns tab navigation into analytics events. Each of the ten contract methods sends one fixed
 * event name, with the stored context, through the injected feedback client's logEvent. The names
 * come in selected and exit pairs for the tickets, live times, info, plan and settings tabs, and
 * nothing here changes after construction.
 */
package app.analytics;

import android.content.Context;

import app.feedback.ApptentiveClient;

public class TabAnalytics implements TabTrackerContract {

    /**
     * Both fields are set once by the constructor and passed unchanged to every logEvent call.
     */
    private ApptentiveClient tracker;
    private Context context;

    public TabAnalytics(ApptentiveClient tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void trackTicketsExit() {
        tracker.logEvent(context,"ticketsExit");
    }

    @Override
    public void trackLiveTimesExit() {
        tracker.logEvent(context,"LiveTimesExit");
    }

    @Override
    public void trackInfoSelected() {
        tracker.logEvent(context,"infoSelected");
    }

    @Override
    public void trackInfoExit() {
        tracker.logEvent(context,"infoExit");
    }

    @Override
    public void trackTicketsSelected() {
        tracker.logEvent(context,"ticketsSelected");
    }

    @Override
    public void trackSettingsExit() {
        tracker.logEvent(context,"settingsExit");
    }

    @Override
    public void trackPlanExit()
    {
        tracker.logEvent(context,"planExit");
    }

    @Override
    public void trackPlanSelected()
    {
        tracker.logEvent(context,"planSelected");
    }

    @Override
    public void trackLiveTimesSelected()
    {
        tracker.logEvent(context,"LiveTimesSelected");
    }

    @Override
    public void trackSettingsSelected()
    {
        tracker.logEvent(context,"settingsSelected");
    }
}
