/*
 * Presenter-side contract for starting a route-details load by service reference. cancel is
 * inherited from Cancelable.
 */
package app.route.presenter;

import api.Cancelable;

public interface RouteDetailsView extends Cancelable {

    void loadRouteDetails(String serviceReference);

}
