package analytics;

/**
 * Events of the favourite boards' shared controls (app.favourites.FavouriteFragment).
 */
public interface FavouriteAnalytics {
    void trackTimeSelectorOpened();
}
