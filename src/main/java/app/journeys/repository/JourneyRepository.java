package app.journeys.repository;

import d00.a_2;
import d00.e_2;

import java.util.Collection;

/**
 * Local store for journeys, stations and settings; loads return async results of type a_2.
 */
public interface JourneyRepository extends e_2 {
	a_2<app.booking.LorsaRixEntity> loadStations();

	a_2<app.booking.ClaimEntity> loadStationById(String stationCrs);

	/**
	 * All journey detail fields are passed as strings except the id.
	 */
	void saveJourneyDetails(Long journeyId, String originName, String originCode, String originNlc, String destinationName, String destinationCode, String departureDate, String returnDate, String ticketTypeName,
							String ticketTypeCode, String fareCode, String serviceId, String platform, String eticket);

	void saveJourney(Long journeyId, String originStation, String originCode, String originNlc, String destinationStation, String destinationCode,
					 Long ticketPrice, String ticketType, String adult, String child);

	a_2<app.booking.BookingDefaultActionsEntity> loadServiceById(String id);

	a_2<app.booking.BookingDefaultActionsEntity> loadFavourites();

	a_2<app.booking.ClaimEntity> loadRecentSearches();

	a_2<app.booking.LorsaRixEntity> loadJourneyDetails(String tocId);

	a_2<app.booking.ClaimEntity> loadJourney(String tocId);

	/**
	 * Loads several journeys in one call from a collection of ids.
	 */
	a_2<app.booking.LorsaRixEntity> loadJourneysByIds(Collection<String> tocIds);

	public void saveSetting(String key, String value);

	public void clearCache();
}
