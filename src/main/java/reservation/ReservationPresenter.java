/*
 * Presenter that sends one seat reservation request at a time and reports the outcome to a
 * ReserveSeatsView. makeReservation disposes any pending request, subscribes to the API call on
 * the io scheduler and delivers results on the Android main thread, either to onReservationSuccess
 * or to handleError. The only mutable state is the current Disposable, which cancel clears.
 */
package reservation;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationResult;
import com.selridex.net.models.ErrorItem;
import com.selridex.net.models.ExceptionsKt;
import com.selridex.net.models.FGErrorCode;
import com.selridex.net.models.FGErrorCodeException;
import com.selridex.net.models.UncategorisedErrorException;
import com.selridex.net.models.UserFriendlyException;

import api.AppApi;

import app.config2.ResourceProvider;

import app.reserve.inject.ReserveSeatsView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class ReservationPresenter implements ReservationView {
    private final ReserveSeatsView view;
    private final AppApi api;
    private Disposable subscription;
    private ResourceProvider resources;

    public ReservationPresenter(ReserveSeatsView view,
                                AppApi api,
                                ResourceProvider resources
    ) {
        this.api = api;
        this.view = view;
        this.resources = resources;
    }

    /**
     * Checks run in this order, so a throwable matching several types is handled by the first
     * match. The FGErrorCodeException and UncategorisedErrorException branches read only entry 0
     * of their error list, so they assume that list is not empty.
     */
    private void handleError(Throwable e) {
        if (e instanceof UserFriendlyException) {
            view.showUserError(((UserFriendlyException)e));
        } else if (e instanceof FGErrorCodeException) {
            String message = resources.getString(((FGErrorCodeException)e).getErrorList().get(0).getDescriptionResource());
            view.showError(message);
        } else if (e instanceof UncategorisedErrorException) {
            FGErrorCode errorCode = ((UncategorisedErrorException)e).getErrors().get(0).getErrorCode();
            // A missing error code leads to showError(null), and the getMessage fallback below can
            // also pass null.
            view.showError(errorCode == null ? null : errorCode.getErrorCode());
        } else {
            view.showError(e.getMessage());
        }
    }

    @Override
    public void makeReservation(int ticketIndex, MakeReservationRequest makeReservationRequest) {
        // Disposing first stops a slower earlier request from reaching the view after a newer one
        // has started.
        disposeSubscription(subscription);
        subscription = ExceptionsKt.failuresToException(api.makeReservation(ticketIndex, makeReservationRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReservationSuccess, this::handleError);
    }

    @Override
    public void cancel() {
        // disposeSubscription checks for null, so cancel can be called before any request or twice
        // in a row.
        disposeSubscription(subscription);
        subscription = null;
    }


    private void onReservationSuccess(MakeReservationResult makeReservationResult) {
        view.showReservation(makeReservationResult.getData());
    }

    private void disposeSubscription(Disposable sub) {
        if (sub != null) {
            sub.dispose();
        }
    }
}
