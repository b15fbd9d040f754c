/*
 * Screen actions: start a station search, or act on a chosen station or service.
 */
package app.departures;

public interface DepartureBoardView
{
	void openStationSearch();

	void onStationSelected(String title, String code, String nlc, String text, String serviceId, boolean isTod);
}
