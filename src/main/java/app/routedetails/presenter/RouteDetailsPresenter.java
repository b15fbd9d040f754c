/*
 * Reports route details interactions to analytics. Ticket searches and walking navigation each
 * send an AnalyticsEvent with category "Journey Planning", and onReady sends a screen view.
 * Opening the map goes to the separate EventLogger instead of the AnalyticsTracker. Both
 * collaborators are final and set once in the constructor.
 */
package app.routedetails.presenter;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;

import app.analytics5.EventLogger;

import app.analytics6.AnalyticsTracker;

public class RouteDetailsPresenter implements app.routedetails.presenter.RouteDetailsView {

	private final AnalyticsTracker analytics;
	private final EventLogger navigator;

	public RouteDetailsPresenter(final AnalyticsTracker analytics, final EventLogger navigator) {
		this.analytics = analytics;
		this.navigator = navigator;
	}


	@Override
	public void showSearchRailTicketsForLeg() {
		// The leg and journey ticket searches share a category but differ in action and label,
		// which keeps them separate in reports.
		AnalyticsEvent event = AnalyticsEvent.builder().category("Journey Planning").action("Search Rail Tickets for a rail leg").
				label("Button to search for rail tickets for a specific rail leg in route details screen").build();
		analytics.trackEvent(event);
	}

	@Override
	public void showSearchRailTicketsForJourney() {
		AnalyticsEvent event = AnalyticsEvent.builder().category("Journey Planning").action("Search Rail Tickets for a journey").
				label("Button to search for rail tickets for a specific journey end to end in route details screen").build();
		analytics.trackEvent(event);
	}

	@Override
	public void onReady() {
		// Sent from onReady, the analytics-ready callback, not when the screen is created.
		ScreenViewEvent event = ScreenViewEvent.builder().screenName("journey_planning_route_options").build();
		analytics.trackScreenView(event);
	}

	@Override
	public void showWalkingNavigation() {
		AnalyticsEvent event = AnalyticsEvent.builder().category("Journey Planning").action("Get walking legs navigation").
				label("Button to get walking legs navigation in the by-default installed map application").build();
		analytics.trackEvent(event);
	}

	@Override
	public void showRouteDetailsMap() {
		// Only this action uses the EventLogger, with the fixed name "route_details"; the rest go
		// through AnalyticsTracker.
		navigator.logEvent("route_details");
	}

}
