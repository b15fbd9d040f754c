/*
 * Each time onTodStationSelected runs, reports the todStationSelected event through
 * ApptentiveClient.engage, using the client and Context passed in at construction.
 */
package app.di.todstation;

import android.content.Context;

import app.feedback.ApptentiveClient;

public class TodStationSelectedAction implements TodStationListener
{
    private ApptentiveClient apptentiveClient;
    private Context context;

    public TodStationSelectedAction( ApptentiveClient apptentiveClient, Context context )
    {
        this.apptentiveClient = apptentiveClient;
        this.context = context;
    }

    @Override
    public void onTodStationSelected()
    {
        apptentiveClient.engage(context, "todStationSelected");

    }
}
