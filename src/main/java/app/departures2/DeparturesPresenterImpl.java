/*
 * Drives a train-departures screen by running RxJava pipelines against AppApi and passing their
 * results and errors to the view. Each public method first disposes the subscription it stored on
 * its previous call, so at most one pipeline of each kind runs and an older result cannot land
 * after a newer one. Both polling methods fetch on an interval that fires at once and then every
 * 60 seconds. Requests are subscribed on the io scheduler and results are observed on the Android
 * main thread; cancel stops three of the four pipelines.
 */
package app.departures2;

import api.AppApi;
import app.config2.RemoteConfigProvider;
import app.departures.board.TelveVikView;
import app.helpers.LocationUtils;
import app.log.Logger2;
import app.retry.RetryWithDelay;
import app.trains.departures.TrainCodeMapper;
import app.trains.departures.TrainDeparturesConverter;
import app.trains.departures.TrainDeparturesMapper;
import com.selridex.app.model.search.LocationSearchResult;
import com.selridex.app.model.train.TrainDepartures;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainResult;
import com.selridex.net.models.ExceptionsKt;
import config.ConfigManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.util.concurrent.TimeUnit;

public class DeparturesPresenterImpl implements DeparturesPresenter {

    private final RemoteConfigProvider config;
    private final ConfigManager settings;
    private final AppApi api;
    private final TelveVikView view;
    private final TrainDeparturesMapper departuresMapper;
    private final TrainCodeMapper nearbyMapper;
    private final TrainDeparturesConverter stationMapper;

    /**
     * One handle per pipeline: departuresDisposable for pollDeparturesForLocation,
     * nearbyDisposable for loadNearbyStations, searchDisposable for searchLocations and
     * pollDisposable for pollDepartures; each is replaced whenever its method runs again.
     */
    private Disposable departuresDisposable;
    private Disposable nearbyDisposable;
    private Disposable searchDisposable;
    private Disposable pollDisposable;

    public DeparturesPresenterImpl(RemoteConfigProvider config, ConfigManager settings, AppApi api,
                                   TelveVikView view, TrainDeparturesMapper departuresMapper,
                                   TrainCodeMapper nearbyMapper, TrainDeparturesConverter stationMapper) {

        this.config = config;
        this.settings = settings;
        this.api = api;
        this.view = view;
        this.departuresMapper = departuresMapper;
        this.nearbyMapper = nearbyMapper;
        this.stationMapper = stationMapper;
    }

    /**
     * Static adapter so the search lambda can call LocationUtils.filterLocationsByType with the
     * arguments in that method's order.
     */
    private static LocationSearchResult filterSearchResult(String[] types, LocationSearchResult it) {
        return LocationUtils.filterLocationsByType(it, types);
    }

    private static void logSearchError(Throwable e) {
        Logger2.wtf(e);
    }

    // The multi-leg request is only used when a tiploc is given and the option is enabled
    private ObservableSource<TrainDepartures> requestDepartures(String tiploc, String crs, String date, Long tick) {
        // The remote option is queried on every tick, not once when polling starts.
        if (tiploc != null && config.isLivetimesMultilegEnabled()) {
            return fetchDeparturesForLocation(crs, tiploc, date);
        }
        // Reached when tiploc is null or the option is off; tiploc is passed on as it is, possibly
        // null.
        return fetchDeparturesForStop(crs, tiploc, date);
    }

    private static void logNearbyError(Throwable e) {
        Logger2.wtf(e);
    }

    private static void logPollError(Throwable e) {
        Logger2.wtf(e);
    }

    private static void logDeparturesError(Throwable e) {
        Logger2.wtf(e);
    }

    /**
     * Used by pollDepartures: an empty departures list hides the disruptions view, and any
     * non-empty result goes to view.showArrivals.
     */
    private void showDepartures(TrainDepartures r) {
        if (r.getDepartures().isEmpty()) {
            view.hideDisruptions();
        } else {
            view.showArrivals(r);
        }
    }

    /**
     * Used by pollDeparturesForLocation: an empty list only calls hideLoading and shows nothing
     * new, while a non-empty one goes to view.showDepartures.
     */
    private void showTimedDepartures(TrainDepartures r) {
        if (r.getDepartures().isEmpty()) {
            view.hideLoading();
        } else {
            view.showDepartures(r);
        }
    }

    @Override
    public void searchLocations(String query, String... types) {
        // Disposing the previous query first keeps results of an older, slower search from
        // reaching the view after a newer one.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // Results are narrowed to the requested types before conversion for the view. The request
        // runs on io and is delivered on the main thread, and an error is logged before
        // view.onError gets it. With no retry, one failure ends this search.
        searchDisposable = ExceptionsKt.failuresToException(api.searchLocationsByCode(query))
                .map(it -> filterSearchResult(types, it))
                .map(LocationUtils::toLocationResult)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(DeparturesPresenterImpl::logSearchError)
                .subscribe(view::showLocations, view::onError);
    }

    @Override
    public void pollDepartures(final String station, final String tiploc, final String date) {
        disposeQuietly(pollDisposable);
        // interval(0, 60 s) emits 0 at once and then 1, 2, ... each minute, and each tick starts
        // one fetch; with flatMap, a fetch slower than a minute overlaps the next. On failure the
        // view is told on the main thread, then RetryWithDelay(60) controls resubscription of
        // everything above it, interval included, so polling restarts at tick 0. departuresMapper
        // runs after the main-thread observeOn, so it maps on the main thread. Only errors that
        // pass the retry, or come from the mapper, reach the logger and view.onDisruptionsError.
        pollDisposable = Observable.interval(0L, 60L, TimeUnit.SECONDS)
                .flatMap(it -> fetchDeparturesOnce(station, tiploc, date, it))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(view::onDisruptionsError)
                .retryWhen(new RetryWithDelay(60))
                .map(departuresMapper)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(DeparturesPresenterImpl::logDeparturesError)
                .subscribe(this::showDepartures, view::onDisruptionsError);
    }

    @Override
    public void cancel() {
        // Only these three subscriptions are stopped; the fields are then nulled so the presenter
        // drops its references to the ended pipelines.
        disposeQuietly(nearbyDisposable);
        disposeQuietly(departuresDisposable);
        disposeQuietly(pollDisposable);

        nearbyDisposable = null;
        departuresDisposable = null;
        pollDisposable = null;
    }

    @Override
    public void loadNearbyStations(String latitude, double longitude, double limit) {
        disposeQuietly(nearbyDisposable);
        // A single request with no polling or retry: latitude goes to the API as a String,
        // longitude and limit as doubles, and nearbyMapper converts the result for
        // view.onTrainCodeResolved; failures go to view.onDeparturesError.
        nearbyDisposable = ExceptionsKt.failuresToException(api.getTrainCode(latitude, longitude, limit))
                .map(nearbyMapper)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(DeparturesPresenterImpl::logNearbyError)
                .subscribe(view::onTrainCodeResolved, view::onDeparturesError);
    }

    @Override
    public void pollDeparturesForLocation(String crs, String tiploc, String date) {
        disposeQuietly(departuresDisposable);
        // Each tick's inner request carries its own retry, so a failed fetch does not end the
        // interval; only an error that gets past those retries reaches logPollError and
        // view.onRailError.
        departuresDisposable = Observable.interval(0L, 60L, TimeUnit.SECONDS)
                .flatMap(it -> requestDepartures(tiploc, crs, date, it))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(DeparturesPresenterImpl::logPollError)
                .subscribe(this::showTimedDepartures, view::onRailError);
    }

    private Observable<TrainDepartures> fetchDeparturesForLocation(String crs, String tiploc, String date) {
        // Multi-leg request: every failure is reported to view.onRailError on the main thread
        // before RetryWithDelay(60) resubscribes, and a success is converted by stationMapper.
        return ExceptionsKt.failuresToException(api.getRealTimeTrainMultiLeg(crs, tiploc, date))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(view::onRailError)
                .retryWhen(new RetryWithDelay(60))
                .map(stationMapper);
    }

    private Observable<TrainDepartures> fetchDeparturesForStop(String crs, String tiploc, String date) {
        // Same error reporting and retry as the multi-leg request, but for a single stop, with
        // departuresMapper doing the conversion.
        return ExceptionsKt.failuresToException(api.getRealTimeTrainDetails(crs, tiploc, date))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(view::onRailError)
                .retryWhen(new RetryWithDelay(60))
                .map(departuresMapper);
    }

    private ObservableSource<RealTimeTrainResult> fetchDeparturesOnce(String crs, String tiploc, String date, Long number) {
        // No retry or mapping here; pollDepartures applies both to the merged stream.
        return ExceptionsKt.failuresToException(api.getRealTimeTrain(crs, tiploc, date));
    }

    /**
     * Null check needed because a field is null before its method first runs and after cancel.
     */
    private void disposeQuietly(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
