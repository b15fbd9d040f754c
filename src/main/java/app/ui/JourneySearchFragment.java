/*
 * Holds the origin and destination of a journey search and shows each change through the
 * StationsView's showFromStation and showToStation. It also logs analytics for each change.
 * Locations arrive from a location search result with request code 10, from swapLocations or from
 * resetToCurrentLocation, and they survive recreation as parcelables in the saved state. callbacks
 * and analytics must be assigned before any of these paths runs, since each path dereferences
 * them.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import searchanalytics.SearchAnalytics;
import app.di11.JourneySearchFragmentModule;
import app.journey.stations.StationsView;
import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.microsoft.appcenter.analytics.Analytics;
import com.southwesttrains.journeyplanner.R;

public abstract class JourneySearchFragment extends HostedFragment implements JourneyFieldListener {

    protected FirstGroupLocation origin;
    protected FirstGroupLocation destination;

    protected StationsView callbacks;

    protected SearchAnalytics analytics;

    private void logSavedSearch() {
        // Logs only when both ends are set. Each location appears in the event text through its
        // toString.
        if (origin != null && destination != null) {
            Analytics.trackEvent("SearchIncludeBaseFragment, Last search is saved - from: " + origin + " to: " + destination);
        }
    }

    @Override
    protected void setupFragmentViews() {
        App.getInstance().getAppComponent().plus(new JourneySearchFragmentModule(this)).injectInto(this);
    }

    /**
     * locationType picks the end to change, either "start_location" or "end_location". Any other
     * value changes nothing but still logs. A null location shows an empty title.
     */
    public void updateLocation(String locationType, FirstGroupLocation location) {
        switch (locationType) {
            case "start_location":
                this.origin = location;
                if (location != null) {
                    callbacks.showFromStation(location.getTitle());
                } else {
                    callbacks.showFromStation("");
                }
                break;

            case "end_location":
                this.destination = location;
                if (location != null) {
                    callbacks.showToStation(location.getTitle());
                } else {
                    callbacks.showToStation("");
                }
                break;
        }

        logSavedSearch();
    }

    protected void resetToCurrentLocation() {
        // origin must be non-null here. The origin is cleared unless its title already equals the
        // current-location string. The destination is cleared in every case.
        if (!origin.getTitle().equals(this.getString(R.string.current_location))) {
            updateLocation("start_location", null);
        }
        updateLocation("end_location", null);
    }

    @Override
    public void swapLocations() {
        // Example: origin A and destination null become origin null and destination A. The from
        // field then shows an empty title and the to field shows A's title.
        FirstGroupLocation start = origin;
        FirstGroupLocation end = destination;

        this.origin = end;
        this.destination = start;

        if (origin != null) {
            callbacks.showFromStation(origin.getTitle());
        } else {
            callbacks.showFromStation("");
        }

        if (destination != null) {
            callbacks.showToStation(destination.getTitle());
        } else {
            callbacks.showToStation("");
        }

        // The switch animation plays when at least one end is set. With both ends null, only the
        // empty titles are shown.
        if (origin != null || destination != null) {
            callbacks.animateSwitch();
        }
        logSavedSearch();
        analytics.trackStationsSwapped();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 with RESULT_OK is handled as a location search result. data must then be
        // non-null and carry "search_type" and "search_location", the keys that
        // LocationSearchActivity.returnLocation writes.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            String type = data.getExtras().getString("search_type");
            updateLocation(type, data.getExtras().getParcelable("search_location"));

            // The per-end analytics event fires after the location is applied. The completion
            // event is logged for any type.
            switch (type) {
                case "start_location":
                    analytics.logOriginSelected();
                    break;
                case "end_location":
                    analytics.logDestinationSelected();
                    break;
            }
            analytics.logSelectionComplete();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("location_origin", origin);
        outState.putParcelable("location_destination", destination);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callbacks.onViewCreated(view, savedInstanceState);

        // The saved locations go into the fields only. No showFromStation or showToStation call
        // follows here.
        if (savedInstanceState != null) {
            this.origin = savedInstanceState.getParcelable("location_origin");
            this.destination = savedInstanceState.getParcelable("location_destination");
        }
    }
}
