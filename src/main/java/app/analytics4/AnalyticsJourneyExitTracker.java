/*
 * Reports a journey exit by sending one fixed event name through the injected client, using the
 * context captured when the tracker was built.
 */
package app.analytics4;

import android.content.Context;

import app.feedback.ApptentiveClient;

public class AnalyticsJourneyExitTracker implements JourneyExitTracker {

	private ApptentiveClient analytics;
	private Context context;

	public AnalyticsJourneyExitTracker(ApptentiveClient analytics, Context context) {
		this.analytics = analytics;
		this.context = context;
	}

	@Override
	public void trackExit() {
		analytics.engage(context, "journeyRouteDetailsExit");
	}
}
