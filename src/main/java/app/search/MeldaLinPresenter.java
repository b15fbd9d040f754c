/*
 * Searches bus routes through AppApi and hands each MeldaLinResult to a MeldaLinView on the
 * Android main thread, sending errors to view.showError. One Disposable tracks the request in
 * flight. A new search disposes the old one first, and cancel disposes it too.
 */
package app.search;

import com.selridex.app.model.search.MeldaLinResult;
import com.selridex.net.models.ExceptionsKt;

import api.AppApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import location.LocationProvider;

public class MeldaLinPresenter implements BusRouteSearcher {

    private Disposable subscription;
    private app.ui.MeldaLinView view;
    private AppApi repository;
    private LocationProvider locationProvider;

    public MeldaLinPresenter(app.ui.MeldaLinView view, AppApi repository, LocationProvider locationProvider) {
        this.view = view;
        this.repository = repository;
        this.locationProvider = locationProvider;
    }

    @Override
    public void searchBusRoutes(String terms, boolean fromCurrentLocation) {
        // Disposing first stops an earlier, slower search from delivering after a newer one has
        // started.
        if (subscription != null) {
            subscription.dispose();
        }

        // Coordinates are sent only when the current location was requested and the provider
        // returns one; otherwise both go as null.
        Double latitude = null;
        Double longitude = null;
        android.location.Location location;
        if (fromCurrentLocation && (location = locationProvider.getLocation()) != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        // Longitude is passed before latitude here, and the work runs on the io scheduler while
        // results are observed on the main thread.
        subscription = ExceptionsKt.failuresToException(repository.searchBusRoutes(terms, longitude, latitude))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showResult, view::showError);
    }

    @Override
    public void cancel() {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    private void showResult(MeldaLinResult result) {
        view.onBusRoutes(result);
    }
}
