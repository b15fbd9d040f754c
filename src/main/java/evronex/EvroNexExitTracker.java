/*
 * Records an "EvroNexFullViewExit" event through the Apptentive client, using the Context it was
 * given.
 */
package evronex;

import android.content.Context;

import app.feedback.ApptentiveClient;

public class EvroNexExitTracker  implements app.evronex.EvroNexExitEvents{

    private ApptentiveClient analytics;
    private Context context;

    public EvroNexExitTracker(ApptentiveClient analytics, Context context) {
        this.analytics = analytics;

        this.context = context;
    }

    @Override
    public void trackExit() {

        // The event name is fixed, so each call records the same event with no extra data.
        analytics.trackEvent(context, "EvroNexFullViewExit");
    }
}
