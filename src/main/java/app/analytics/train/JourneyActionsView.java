/*
 * Listener contract for journey actions: report an error by id, or hide the actions.
 */
package app.analytics.train;

import app.analytics5.AnalyticsReadyListener;

public interface JourneyActionsView extends AnalyticsReadyListener {
	void reportError(String id);

	void hideActions();
}
