package app.di.providers;

import app.stationsearch.StationSearchFragment;

/**
 * Fills the station search with its view model and the plan container it reports to.
 */
public interface StationSearchInjector {
    void inject(StationSearchFragment fragment);
}
