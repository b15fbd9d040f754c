/*
 * Route details hooks: the analytics-ready callback plus walking navigation, rail ticket searches
 * and the map.
 */
package app.routedetails.presenter;

import app.analytics5.AnalyticsReadyListener;

public interface RouteDetailsView extends AnalyticsReadyListener {
	void showWalkingNavigation();

	void showSearchRailTicketsForJourney();

	void showSearchRailTicketsForLeg();

	void showRouteDetailsMap();
}
