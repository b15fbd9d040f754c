/*
 * Runs location searches against AppApi and delivers the results to a LocationSearchView. Each
 * request is an Rx chain subscribed on the io scheduler and observed on the Android main thread,
 * so view callbacks run on the UI thread, and errors go to view.showError. Raw
 * LocationSearchResult objects are mapped to FirstGroupLocationResult before delivery. Three
 * Disposable fields track work in flight. Starting a request disposes the previous one in the same
 * field, so only the latest result of each kind reaches the view, and cancel disposes all three.
 */
package app.search;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.search.Attribution;
import com.selridex.app.model.search.Location;
import com.selridex.app.model.search.LocationSearchResult;
import com.selridex.app.model.search.PlaceDetails;
import com.selridex.net.models.ExceptionsKt;

import api.AppApi;

import app.tickets.info.UuidSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import location.LocationProvider;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchPresenter implements LocationSearcher {

    /**
     * Shared by searchLocations and searchPlace, so either one cancels the other's pending
     * request.
     */
    private Disposable searchSubscription;
    private Disposable detailsSubscription;
    /**
     * Shared by showStartLocations and showEndLocations, so starting one disposes an unfinished
     * request of the other.
     */
    private Disposable startSubscription;
    private app.ui.LocationSearchView view;
    private AppApi repository;
    private LocationProvider locationProvider;
    /**
     * Supplies the uuid that is sent with nearby searches.
     */
    private UuidSource preferences;

    public LocationSearchPresenter(app.ui.LocationSearchView view,
                                   AppApi repository,
                                   LocationProvider locationProvider,
                                   UuidSource preferences) {
        this.view = view;
        this.repository = repository;
        this.locationProvider = locationProvider;
        this.preferences = preferences;
    }

    @Override
    public void searchLocations(String terms, boolean fromCurrentLocation) {
        // Disposing first means a slower earlier response can no longer overwrite a newer one.
        if (searchSubscription != null) {
            searchSubscription.dispose();
        }

        // Both coordinates stay null unless the current location was requested and the provider
        // has one, so they are either both set or both null.
        Double latitude = null;
        Double longitude = null;
        android.location.Location location;
        // Short-circuit evaluation means the location provider is queried only when
        // fromCurrentLocation is true.
        if (fromCurrentLocation && (location = locationProvider.getLocation()) != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        final String uuidString = preferences.getCurrentUuid();
        // Longitude is passed before latitude here. Nearby results go through toFavouriteResult,
        // so each entry's value is a place_id string rather than a name.
        searchSubscription = ExceptionsKt.failuresToException(repository.searchLocationsNearby(terms, longitude, latitude, uuidString))
                .map(LocationSearchPresenter::toFavouriteResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSearchResult, view::showError);
    }

    @Override
    public void searchPlace(String terms) {
        // Always asks for the current location; the coordinates are still null if the provider has
        // none.
        searchLocations(terms, true);
    }

    @Override
    public void showPlaceDetails(String place) {
        if (detailsSubscription != null) {
            detailsSubscription.dispose();
        }

        detailsSubscription = ExceptionsKt.failuresToException(repository.getPlaceDetails(place))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDetails, view::showError);
    }

    @Override
    public void showStartLocations(String terms, String... validLocationTypes) {
        if (startSubscription != null) {
            startSubscription.dispose();
        }
        // Searches by the given terms and applies the type filter before mapping to the view's
        // result type.
        startSubscription = ExceptionsKt.failuresToException(repository.searchLocations(terms))
                .map(searchResult -> filterByTypes(validLocationTypes, searchResult))
                .map(this::toLocationResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStartResult, view::showError);
    }

    @Override
    public void showEndLocations(String terms, String... validLocationTypes) {
        if (startSubscription != null) {
            startSubscription.dispose();
        }
        // Same pipeline as showStartLocations, but it queries searchLocationsByCode and delivers
        // through showEndResult.
        startSubscription = ExceptionsKt.failuresToException(repository.searchLocationsByCode(terms))
                .map(searchResult -> filterSearchByTypes(validLocationTypes, searchResult))
                .map(this::toLocationResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showEndResult, view::showError);
    }


    private LocationSearchResult filterByTypes(String[] validLocationTypes, LocationSearchResult searchResult) {
        return filterLocations(searchResult, validLocationTypes);
    }

    private LocationSearchResult filterSearchByTypes(String[] validLocationTypes, LocationSearchResult searchResult) {
        return filterLocations(searchResult, validLocationTypes);
    }

    private LocationSearchResult filterLocations(LocationSearchResult result, String... types) {
        // With no types given, the result passes through untouched.
        if (types.length == 0) return result;

        List<Location> locations = new ArrayList<>();

        for(Location location: result.getLocations()) {
            boolean shouldAccept = false;
            for(String type: types) {
                if (type.equals(location.getType())) {
                    shouldAccept = true;
                }
            }
            if (!shouldAccept) {
                locations.add(location);
            }

        }

        // Replaces the list on the same result object and returns that object, rather than
        // building a new result.
        result.setLocations(locations);

        return result;
    }

    private void showDetails(PlaceDetails details) {
        view.onPlaceDetails(details);
    }

    private void showStartResult(FirstGroupLocationResult result) {
        view.onResults(result);
    }

    private void showEndResult(FirstGroupLocationResult result) {
        view.onResults(result);
    }

    /**
     * Builds place-style entries: the value is "place_id:" plus the location id, so id "abc"
     * becomes "place_id:abc", and CRS and NLC are null. Each attribution id is appended to the
     * providers in order.
     */
    private static FirstGroupLocationResult toFavouriteResult(LocationSearchResult result) {
        FirstGroupLocationResult result1 = new FirstGroupLocationResult();
        for(Location location: result.getLocations()) {
            FirstGroupLocation location1 = new FirstGroupLocation(
                    location.getId(),
                    location.getLocationAttributes().getName(),
                    "place_id:" + location.getId(),
                    null, null, location.getType(),
                    location.getLocationAttributes().isTod());
            result1.getFirstGroupLocations().add(location1);
        }
        for(Attribution attribution: result.getMetaData().getAttributions()) {
            result1.getProviders().add(attribution.getId());
        }
        return result1;
    }

    /**
     * Builds station-style entries: the name fills both title and value, and CRS and NLC come from
     * the location attributes.
     */
    private FirstGroupLocationResult toLocationResult(LocationSearchResult result) {
        FirstGroupLocationResult result1 = new FirstGroupLocationResult();
        for(Location location: result.getLocations()) {
            FirstGroupLocation location1 = new FirstGroupLocation(
                    location.getId(),
                    location.getLocationAttributes().getName(),
                    location.getLocationAttributes().getName(),
                    location.getLocationAttributes().getCrs(),
                    location.getLocationAttributes().getNlc(),
                    location.getType(),
                    location.getLocationAttributes().isTod());
            result1.getFirstGroupLocations().add(location1);
        }
        for(Attribution attribution: result.getMetaData().getAttributions()) {
            result1.getProviders().add(attribution.getId());
        }
        return result1;
    }

    /**
     * Stops every search and details request in flight, so no answer reaches the view after this.
     */
    @Override
    public void cancel() {
        // The fields are not cleared afterwards; disposing an already disposed Disposable has no
        // effect, so repeated cancel calls and later requests do no harm.
        for (Disposable subscription : new Disposable[]{searchSubscription, detailsSubscription, startSubscription}) {
            if (subscription != null) {
                subscription.dispose();
            }
        }
    }

    private void showSearchResult(FirstGroupLocationResult result) {
        view.onResults(result);
    }
}
