/*
 * Reports a route-option choice by sending the fixed event name journeyRouteOptionSelected to the
 * feedback client with the stored context.
 */
package journey.options;

import android.content.Context;

import app.feedback.ApptentiveClient;

public class RouteOptionTracker implements RouteOptionListener {
    private ApptentiveClient tracker;
    private Context context;

    public RouteOptionTracker(ApptentiveClient tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void trackSelection() {
        // Each call engages the event again; nothing here suppresses repeats.
        tracker.engage(context, "journeyRouteOptionSelected");
    }
}
