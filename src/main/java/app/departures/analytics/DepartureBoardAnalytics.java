package app.departures.analytics;

/**
 * Screen views and button events of the rail departure and arrival boards.
 */
public interface DepartureBoardAnalytics {
    void trackShowAllServices();

    void trackFilteredArrivalsBoard();

    void trackFilteredDeparturesBoard();

    void trackFavouriteStation();

    void trackFilterByStation();

    void trackDeparturesBoard();

    void trackArrivalsBoard();
}
