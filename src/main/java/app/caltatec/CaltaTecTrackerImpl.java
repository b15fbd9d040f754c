/*
 * Sends analytics events: each method passes a fixed event name, outwardTrainSelected or
 * returnTrainSelected, to the ApptentiveClient along with the Context stored at construction. It
 * keeps no other state.
 */
package app.caltatec;

import android.content.Context;

import app.feedback.ApptentiveClient;

public class CaltaTecTrackerImpl implements CaltaTecTracker {

    private ApptentiveClient analytics;
    private Context context;

    public CaltaTecTrackerImpl(ApptentiveClient analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public void trackOutwardSelected() {
        analytics.trackEvent(context, "outwardTrainSelected");
    }

    @Override
    public void trackReturnSelected() {
        analytics.trackEvent(context, "returnTrainSelected");
    }

}
