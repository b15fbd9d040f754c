/*
 * Cancelable presenter that plans outbound or return journeys from text origin, destination and
 * date-time.
 */
package app.planroute;

import api.Cancelable;

public interface RoutePlanPresenter extends Cancelable {
    void planJourney(String src, String dest, String dateTime);

    void planReturnJourney(String src, String dest, String dateTime);

}
