package tracking;

import android.content.Context;

import app.feedback.ApptentiveClient;

public class ElviRiaTracker implements AnalyticsTracker {
    private ApptentiveClient analytics;
    private Context context;

    public ElviRiaTracker(ApptentiveClient analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public void track() {
        // Each call sends one "elviRiaOpened" event; there is no deduplication here.
        analytics.trackEvent(context, "elviRiaOpened");
    }
}
