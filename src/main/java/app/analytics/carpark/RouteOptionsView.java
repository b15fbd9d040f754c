/*
 * Contract a route options screen implements to log its view and show or hide the options.
 */
package app.analytics.carpark;

import app.core.BaseView;

public interface RouteOptionsView extends BaseView {
	void trackScreenView();

	void showRouteOptions();

	void hideRouteOptions();
}
