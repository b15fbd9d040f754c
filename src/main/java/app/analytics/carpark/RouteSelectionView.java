/*
 * Contract for a route selection screen: log its view, then show either the route list or the
 * empty state.
 */
package app.analytics.carpark;

import app.core.BaseView;

public interface RouteSelectionView extends BaseView {
	void trackScreenView();

	void showRouteList();

	void showEmptyState();
}
