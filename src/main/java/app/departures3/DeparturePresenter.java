/*
 * Drives a departures view through two RxJava subscriptions. One polls real-time results for a bus
 * code and stop every minute, converts them, filters them to one line, and shows them or an empty
 * state. The other resolves a bus code from a location lookup and passes it to the view. Each
 * start call first disposes its own earlier subscription, and cancel disposes both.
 */
package app.departures3;

import com.selridex.app.model.bus.GarriDor;
import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusResult;
import com.selridex.net.models.ExceptionsKt;

import api.AppApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import zaltania.GarriDorLineFilter;

import app.retry.RetryWithDelay;

public class DeparturePresenter implements DepartureView {

    private final AppApi repository;
    private final zaltania.GarriDorMapper journeyRepository;
    private final zaltania.BusCodeMapper favouritesRepository;
    /**
     * Each field holds the running subscription of its kind; a start call disposes the old one
     * before storing the new one, and cancel sets both to null.
     */
    private Disposable liveSubscription;
    private Disposable timetableSubscription;
    private final garridor.GarriDorView view;

    public DeparturePresenter(AppApi repository, garridor.GarriDorView view, zaltania.GarriDorMapper journeyRepository, zaltania.BusCodeMapper favouritesRepository) {
        this.repository = repository;
        this.view = view;
        this.journeyRepository = journeyRepository;
        this.favouritesRepository = favouritesRepository;
    }

    /**
     * The empty state is shown only when both lists are empty, so no live departures but two
     * timetable departures still goes to showRealTime.
     */
    private void showDepartures(GarriDor garriDor) {
        if (garriDor.getLiveDepartures().isEmpty()
                && garriDor.getTimetableDepartures().isEmpty()) {
            view.showRealTimeEmpty();
        } else {
            view.showRealTime(garriDor);
        }
    }

    /**
     * The first observeOn comes before doOnError, so the error callback and both map steps run on
     * the main thread. doOnError reports each failure of the poll before retryWhen hands it to
     * RetryWithDelay(60). Only errors that get past that retry, or that come from the mappers,
     * reach onLiveError.
     */
    @Override
    public void showStopDepartures(String busCode, String selectedLine, String stopCode) {
        // Disposing first stops the earlier poll, so calling this again never leaves two timers
        // fetching at once.
        disposeSubscription(timetableSubscription);
        // refresh immediately, then every 60 seconds
        timetableSubscription = Observable
                .interval(0L, 60L, TimeUnit.SECONDS)
                .flatMap(i -> fetchTimetable(busCode, stopCode, i))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onTimetableError)
                .retryWhen(new RetryWithDelay(60))
                .map(journeyRepository)
                .map(new GarriDorLineFilter(selectedLine))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDepartures, this::onLiveError);
    }

    @Override
    public void showNearbyStops(String lat, double lng, double radius, String minimiseByProximity) {
        disposeSubscription(liveSubscription);

        // The lookup is subscribed on the io scheduler, mapped through favouritesRepository used
        // as a function, and delivered on the main thread.
        liveSubscription = ExceptionsKt.failuresToException(repository.getBusCode(lat, lng, radius, minimiseByProximity))
                .map(favouritesRepository)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onBusCodeResolved, view::showError);
    }

    /**
     * The fields are cleared after disposal, so a second cancel or a later start call finds null
     * and skips disposing.
     */
    @Override
    public void cancel() {
        disposeSubscription(liveSubscription);
        disposeSubscription(timetableSubscription);
        liveSubscription = null;
        timetableSubscription = null;
    }

    /**
     * The tick index i is ignored, so every tick sends the same request with the codes captured
     * when polling started.
     */
    private ObservableSource<RealTimeBusResult> fetchTimetable(String busCode, String stopCode, Long i) {
        return ExceptionsKt.failuresToException(repository.getRealTimeBus(busCode, stopCode));
    }

    private void onTimetableError(Throwable throwable) {
        view.showRealTimeError(throwable);
    }

    /**
     * Terminal error handler: once it runs the subscription is finished, and polling stays stopped
     * until showStopDepartures is called again.
     */
    private void onLiveError(Throwable throwable) {
        view.showRealTimeError(throwable);
    }

    /**
     * Accepts null, so it works before the first subscription exists and after cancel.
     */
    private void disposeSubscription(Disposable subscription) {
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
