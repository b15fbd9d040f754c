/*
 * Names SingleBackendData parameterised with Route as a concrete type for the route details
 * response.
 */
package com.selridex.app.model.route;

import com.selridex.app.model.backend.SingleBackendData;

public class RouteDetailsResult extends SingleBackendData<Route> {
}
