/*
 * Callback that receives a journey's stations, arrival first then departure.
 */
package app.recentsearch;

import com.selridex.app.model.business.FirstGroupLocation;

public interface JourneyListener {

  void showJourney(FirstGroupLocation arrivalStation, FirstGroupLocation departureStation);
}
