package app.journeys.repository;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

import java.util.Collection;

/**
 * Local store for journeys, stations and settings; loads return async results of type Query.
 */
public interface JourneyRepository extends Transacter {
	Query<app.booking.LorsaRixEntity> loadStations();

	Query<app.booking.ClaimEntity> loadStationById(String stationCrs);

	/**
	 * All journey detail fields are passed as strings except the id.
	 */
	void saveJourneyDetails(Long journeyId, String originName, String originCode, String originNlc, String destinationName, String destinationCode, String departureDate, String returnDate, String ticketTypeName,
							String ticketTypeCode, String fareCode, String serviceId, String platform, String eticket);

	void saveJourney(Long journeyId, String originStation, String originCode, String originNlc, String destinationStation, String destinationCode,
					 Long ticketPrice, String ticketType, String adult, String child);

	Query<app.booking.BookingDefaultActionsEntity> loadServiceById(String id);

	Query<app.booking.BookingDefaultActionsEntity> loadFavourites();

	Query<app.booking.ClaimEntity> loadRecentSearches();

	Query<app.booking.LorsaRixEntity> loadJourneyDetails(String tocId);

	Query<app.booking.ClaimEntity> loadJourney(String tocId);

	/**
	 * Loads several journeys in one call from a collection of ids.
	 */
	Query<app.booking.LorsaRixEntity> loadJourneysByIds(Collection<String> tocIds);

	public void saveSetting(String key, String value);

	public void clearCache();
}
