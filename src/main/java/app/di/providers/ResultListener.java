/*
 * Single-method callback that hands a StationSearchFragment to whoever implements onResult.
 */
package app.di.providers;

import app.stationsearch.StationSearchFragment;

public interface ResultListener {
    void onResult(StationSearchFragment fragment);
}
